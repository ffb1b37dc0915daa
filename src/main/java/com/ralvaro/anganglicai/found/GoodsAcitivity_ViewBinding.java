// Generated code from Butter Knife. Do not modify!
package com.ralvaro.anganglicai.found;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.ralvaro.anganglicai.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Wires a GoodsAcitivity to its layout, taking views either from the activity's window or from a
 * given root. A list, a refresh layout, two text views and a back row are stored on the activity,
 * and three views get click listeners that forward to target.onClick(View). unbind clears those
 * fields and detaches the listeners, and may run only once.
 */
public class GoodsAcitivity_ViewBinding implements Unbinder {
  private GoodsAcitivity target;

  private View view2131690296;

  private View view2131690172;

  private View view2131690297;

  @UiThread
  public GoodsAcitivity_ViewBinding(GoodsAcitivity target) {
    // Looks up views under the window's decor view, so it must run after the activity has set its
    // content, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsAcitivity_ViewBinding(final GoodsAcitivity target, View source) {
    this.target = target;

    View view;
    target.shopRv = Utils.findRequiredViewAsType(source, R.id.shop_rv, "field 'shopRv'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    // This view is both stored and clickable, so it is found once and then cast, keeping one
    // lookup for both roles.
    view = Utils.findRequiredView(source, R.id.integral_info_tv, "field 'integralInfoTv' and method 'onClick'");
    target.integralInfoTv = Utils.castView(view, R.id.integral_info_tv, "field 'integralInfoTv'", TextView.class);
    view2131690296 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textInteger = Utils.findRequiredViewAsType(source, R.id.text_integer, "field 'textInteger'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_rl, "field 'backRl' and method 'onClick'");
    target.backRl = Utils.castView(view, R.id.back_rl, "field 'backRl'", RelativeLayout.class);
    view2131690172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Click-only binding; no field on the activity refers to this view.
    view = Utils.findRequiredView(source, R.id.ll_btn_jf, "method 'onClick'");
    view2131690297 = view;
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
    GoodsAcitivity target = this.target;
    // A second unbind fails fast here instead of touching fields already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shopRv = null;
    target.swipeLayout = null;
    target.integralInfoTv = null;
    target.textInteger = null;
    target.backRl = null;

    // Removing listeners matters because each one holds the activity through the captured target
    // parameter.
    view2131690296.setOnClickListener(null);
    view2131690296 = null;
    view2131690172.setOnClickListener(null);
    view2131690172 = null;
    view2131690297.setOnClickListener(null);
    view2131690297 = null;
  }
}
