// Generated code from Butter Knife. Do not modify!
package com.ralvaro.anganglicai.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.ralvaro.anganglicai.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the withdrawal screen's views to its fields and routes clicks on six of them to the
 * activity's onClick(View).
 */
public class TakeOutActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind() has run; unbind() checks it to reject a second call.
   */
  private TakeOutActivity target;

  /**
   * The six View fields below keep every view that got a listener so unbind() can clear each one.
   */
  private View view2131690172;

  private View view2131690447;

  private View view2131690443;

  private View view2131690446;

  private View view2131690445;

  private View view2131690438;

  @UiThread
  public TakeOutActivity_ViewBinding(TakeOutActivity target) {
    // Uses the decor view as the root for the lookups, so setContentView must come first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TakeOutActivity_ViewBinding(final TakeOutActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and castView throw IllegalStateException naming the field when the view is
    // missing or has the wrong type.
    view = Utils.findRequiredView(source, R.id.back_rl, "field 'backRl' and method 'onClick'");
    target.backRl = Utils.castView(view, R.id.back_rl, "field 'backRl'", RelativeLayout.class);
    view2131690172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view on this screen calls the same onClick, so the handler separates
        // them by p0's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.queren, "field 'queren' and method 'onClick'");
    target.queren = Utils.castView(view, R.id.queren, "field 'queren'", TextView.class);
    view2131690447 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The balance, amount, bank icon, bank name, number and password views are bound without
    // listeners, for the activity to read or fill.
    target.txbalance2 = Utils.findRequiredViewAsType(source, R.id.balance2, "field 'txbalance2'", TextView.class);
    target.edMoney = Utils.findRequiredViewAsType(source, R.id.ed_money, "field 'edMoney'", EditText.class);
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
    target.bankname = Utils.findRequiredViewAsType(source, R.id.bankname, "field 'bankname'", TextView.class);
    target.weihao = Utils.findRequiredViewAsType(source, R.id.weihao, "field 'weihao'", TextView.class);
    target.edPwd = Utils.findRequiredViewAsType(source, R.id.ed_pwd, "field 'edPwd'", EditText.class);
    // The clickable views are not bound next to each other: this one and the three below come
    // after the display fields.
    view = Utils.findRequiredView(source, R.id.text_all, "field 'textAll' and method 'onClick'");
    target.textAll = Utils.castView(view, R.id.text_all, "field 'textAll'", TextView.class);
    view2131690443 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rule, "field 'rule' and method 'onClick'");
    target.rule = Utils.castView(view, R.id.rule, "field 'rule'", TextView.class);
    view2131690446 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget, "field 'forget' and method 'onClick'");
    target.forget = Utils.castView(view, R.id.forget, "field 'forget'", TextView.class);
    view2131690445 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last clickable view is wired the same way, with a debounced listener that forwards to
    // onClick.
    view = Utils.findRequiredView(source, R.id.check, "field 'check' and method 'onClick'");
    target.check = Utils.castView(view, R.id.check, "field 'check'", TextView.class);
    view2131690438 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TakeOutActivity target = this.target;
    // Throws on a second call instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twelve bound fields are nulled, so the activity must not use any of them after unbind().
    target.backRl = null;
    target.queren = null;
    target.txbalance2 = null;
    target.edMoney = null;
    target.imgIcon = null;
    target.bankname = null;
    target.weihao = null;
    target.edPwd = null;
    target.textAll = null;
    target.rule = null;
    target.forget = null;
    target.check = null;

    // Listeners are removed from all six stored views so none of them keeps the activity alive.
    view2131690172.setOnClickListener(null);
    view2131690172 = null;
    view2131690447.setOnClickListener(null);
    view2131690447 = null;
    view2131690443.setOnClickListener(null);
    view2131690443 = null;
    view2131690446.setOnClickListener(null);
    view2131690446 = null;
    view2131690445.setOnClickListener(null);
    view2131690445 = null;
    view2131690438.setOnClickListener(null);
    view2131690438 = null;
  }
}
