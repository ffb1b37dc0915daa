/*
 * Butter Knife view binding for BuyActivity. The constructor finds each required view in the given
 * root and stores it in the matching field of the activity. For the clickable views it also
 * attaches a listener that calls the activity's onViewClicked(View) or onClick(View). unbind()
 * clears the activity fields, then removes those listeners. Construct the binding after the
 * activity's layout is set, and call unbind() only once.
 */
package com.ralvaro.anganglicai.invest;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvaro.anganglicai.R;

public class BuyActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled in. unbind() sets this to null, which is how it detects that it has
   * already been called.
   */
  private BuyActivity target;

  /**
   * Each of these seven fields keeps a clickable view, so unbind() can detach its listener after
   * the activity's own fields have been set to null.
   */
  private View view2131689641;

  private View view2131689726;

  private View view2131689725;

  private View view2131689714;

  private View view2131689715;

  private View view2131689719;

  private View view2131689724;

  /**
   * Uses the window's decor view as the search root, so this only succeeds once the activity's
   * content view has been set.
   */
  @UiThread
  public BuyActivity_ViewBinding(BuyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required: Butter Knife throws if an id is missing, and the description
   * string names the field and method in that error.
   */
  @UiThread
  public BuyActivity_ViewBinding(final BuyActivity target, View source) {
    this.target = target;

    View view;
    // Views that are both fields and click targets are found as a plain View first, so the same
    // reference can be cast into the field and kept for the listener.
    view = Utils.findRequiredView(source, R.id.back_rl, "field 'backRl' and method 'onViewClicked'");
    target.backRl = Utils.castView(view, R.id.back_rl, "field 'backRl'", RelativeLayout.class);
    view2131689641 = view;
    // The debouncing listener drops a rapid repeat click before it reaches the activity, so one
    // tap cannot submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // back_rl and buy_submit_tv share one handler, so onViewClicked must branch on the view's
        // id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buy_submit_tv, "field 'buySubmitTv' and method 'onViewClicked'");
    target.buySubmitTv = Utils.castView(view, R.id.buy_submit_tv, "field 'buySubmitTv'", TextView.class);
    view2131689726 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without listeners are found and cast in one call, and no extra reference is kept for
    // them.
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.textShengyu = Utils.findRequiredViewAsType(source, R.id.text_shengyu, "field 'textShengyu'", TextView.class);
    target.textBuymin = Utils.findRequiredViewAsType(source, R.id.text_buymin, "field 'textBuymin'", TextView.class);
    target.edNum1 = Utils.findRequiredViewAsType(source, R.id.ed_num1, "field 'edNum1'", EditText.class);
    target.textInterest = Utils.findRequiredViewAsType(source, R.id.text_interest, "field 'textInterest'", TextView.class);
    // The next five clickable views (ll_choose, ll_dikou, ll_jiaxi, text_angang, img_select) all
    // go to onClick(View), which must tell them apart by id.
    view = Utils.findRequiredView(source, R.id.ll_choose, "field 'llChoose' and method 'onClick'");
    target.llChoose = Utils.castView(view, R.id.ll_choose, "field 'llChoose'", LinearLayout.class);
    view2131689714 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textDikou = Utils.findRequiredViewAsType(source, R.id.text_dikou, "field 'textDikou'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_dikou, "field 'llDikou' and method 'onClick'");
    target.llDikou = Utils.castView(view, R.id.ll_dikou, "field 'llDikou'", LinearLayout.class);
    view2131689715 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textJiaxi = Utils.findRequiredViewAsType(source, R.id.text_jiaxi, "field 'textJiaxi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_jiaxi, "field 'llJiaxi' and method 'onClick'");
    target.llJiaxi = Utils.castView(view, R.id.ll_jiaxi, "field 'llJiaxi'", LinearLayout.class);
    view2131689719 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_angang, "field 'textAngang' and method 'onClick'");
    target.textAngang = Utils.castView(view, R.id.text_angang, "field 'textAngang'", TextView.class);
    view2131689725 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_select, "field 'imgSelect' and method 'onClick'");
    target.imgSelect = Utils.castView(view, R.id.img_select, "field 'imgSelect'", ImageView.class);
    view2131689724 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // line is bound as a plain View with no cast, so any view type in the layout is accepted.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.txShifu = Utils.findRequiredViewAsType(source, R.id.tx_shifu, "field 'txShifu'", TextView.class);
    target.imgDikou = Utils.findRequiredViewAsType(source, R.id.img_dikou, "field 'imgDikou'", ImageView.class);
    target.imgJiaxi = Utils.findRequiredViewAsType(source, R.id.img_jiaxi, "field 'imgJiaxi'", ImageView.class);
  }

  /**
   * Nulls the activity's fields so it no longer holds the views, then detaches the seven listeners
   * so the views no longer reference the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    BuyActivity target = this.target;
    // A second call finds target already null and throws instead of dereferencing the cleared view
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backRl = null;
    target.buySubmitTv = null;
    target.textTitle = null;
    target.textShengyu = null;
    target.textBuymin = null;
    target.edNum1 = null;
    target.textInterest = null;
    target.llChoose = null;
    target.textDikou = null;
    target.llDikou = null;
    target.textJiaxi = null;
    target.llJiaxi = null;
    target.textAngang = null;
    target.imgSelect = null;
    target.line = null;
    target.txShifu = null;
    target.imgDikou = null;
    target.imgJiaxi = null;

    // Listeners are removed through the fields kept here, because the activity's copies were
    // cleared just above.
    view2131689641.setOnClickListener(null);
    view2131689641 = null;
    view2131689726.setOnClickListener(null);
    view2131689726 = null;
    view2131689714.setOnClickListener(null);
    view2131689714 = null;
    view2131689715.setOnClickListener(null);
    view2131689715 = null;
    view2131689719.setOnClickListener(null);
    view2131689719 = null;
    view2131689725.setOnClickListener(null);
    view2131689725 = null;
    view2131689724.setOnClickListener(null);
    view2131689724 = null;
  }
}
