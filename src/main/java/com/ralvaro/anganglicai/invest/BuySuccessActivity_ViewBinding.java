/*
 * Butter Knife view binding for BuySuccessActivity. It finds the required views in the given root,
 * assigns them to the activity's fields, and wires three click listeners. back_rl and
 * my_record_btn call onViewClicked(View), and ll_goshopping calls the no-argument onClick().
 * unbind() clears the fields and detaches the listeners, and it may run only once.
 */
package com.ralvaro.anganglicai.invest;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvaro.anganglicai.R;

public class BuySuccessActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(), which is how a second call is detected.
   */
  private BuySuccessActivity target;

  /**
   * These three fields keep the clickable views, so their listeners can be removed after the
   * activity's fields are cleared.
   */
  private View view2131689641;

  private View view2131689732;

  private View view2131689727;

  /**
   * Searches the window's decor view, so the content view must already be set.
   */
  @UiThread
  public BuySuccessActivity_ViewBinding(BuySuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuySuccessActivity_ViewBinding(final BuySuccessActivity target, View source) {
    this.target = target;

    View view;
    // Both back_rl and my_record_btn route to onViewClicked, which branches on the view id.
    view = Utils.findRequiredView(source, R.id.back_rl, "field 'backRl' and method 'onViewClicked'");
    target.backRl = Utils.castView(view, R.id.back_rl, "field 'backRl'", RelativeLayout.class);
    view2131689641 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_record_btn, "field 'myRecordBtn' and method 'onViewClicked'");
    target.myRecordBtn = Utils.castView(view, R.id.my_record_btn, "field 'myRecordBtn'", TextView.class);
    view2131689727 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views get no listener, so only the activity field holds them.
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.textJifen = Utils.findRequiredViewAsType(source, R.id.textJifen, "field 'textJifen'", TextView.class);
    target.textShifu = Utils.findRequiredViewAsType(source, R.id.textShifu, "field 'textShifu'", TextView.class);
    target.textHuikuan = Utils.findRequiredViewAsType(source, R.id.textHuikuan, "field 'textHuikuan'", TextView.class);
    // The target method takes no argument, so the clicked view p0 is dropped when forwarding.
    view = Utils.findRequiredView(source, R.id.ll_goshopping, "field 'llGoshopping' and method 'onClick'");
    target.llGoshopping = Utils.castView(view, R.id.ll_goshopping, "field 'llGoshopping'", LinearLayout.class);
    view2131689732 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  /**
   * Nulls the seven activity fields, then removes the three listeners so the views no longer keep
   * the activity reachable.
   */
  @Override
  @CallSuper
  public void unbind() {
    BuySuccessActivity target = this.target;
    // A repeated call throws here instead of dereferencing view fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backRl = null;
    target.myRecordBtn = null;
    target.recycle = null;
    target.textJifen = null;
    target.textShifu = null;
    target.textHuikuan = null;
    target.llGoshopping = null;

    // Listeners are removed through the kept references, because the activity's fields were just
    // set to null.
    view2131689641.setOnClickListener(null);
    view2131689641 = null;
    view2131689727.setOnClickListener(null);
    view2131689727 = null;
    view2131689732.setOnClickListener(null);
    view2131689732 = null;
  }
}
