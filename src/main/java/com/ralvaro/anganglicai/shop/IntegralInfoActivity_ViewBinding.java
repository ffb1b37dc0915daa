// Generated code from Butter Knife. Do not modify!
package com.ralvaro.anganglicai.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.ralvaro.anganglicai.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the back area, the list and the swipe-refresh layout of an IntegralInfoActivity onto its
 * fields, searching either the window's decor view or a given root, and makes a tap on the back
 * area call onViewClicked() with no argument. unbind nulls the three fields, takes the listener
 * off the back area and throws if run a second time.
 */
public class IntegralInfoActivity_ViewBinding implements Unbinder {
  private IntegralInfoActivity target;

  private View view2131690172;

  @UiThread
  public IntegralInfoActivity_ViewBinding(IntegralInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralInfoActivity_ViewBinding(final IntegralInfoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_rl, "field 'backRl' and method 'onViewClicked'");
    target.backRl = Utils.castView(view, R.id.back_rl, "field 'backRl'", RelativeLayout.class);
    // Kept only so unbind can remove the listener set below.
    view2131690172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no view, since the back area is the only clickable view bound here.
        target.onViewClicked();
      }
    });
    target.integralRv = Utils.findRequiredViewAsType(source, R.id.integral_rv, "field 'integralRv'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backRl = null;
    target.integralRv = null;
    target.swipeLayout = null;

    view2131690172.setOnClickListener(null);
    view2131690172 = null;
  }
}
