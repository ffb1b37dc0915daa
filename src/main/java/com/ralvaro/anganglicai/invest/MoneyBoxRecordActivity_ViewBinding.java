// Generated code from Butter Knife. Do not modify!
package com.ralvaro.anganglicai.invest;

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
 * Binds MoneyBoxRecordActivity's back button, its list and its refresh layout. Taps on the back
 * button go to onClick().
 */
public class MoneyBoxRecordActivity_ViewBinding implements Unbinder {
  private MoneyBoxRecordActivity target;

  /**
   * Keeps back_rl so unbind can detach its click listener.
   */
  private View view2131690172;

  @UiThread
  public MoneyBoxRecordActivity_ViewBinding(MoneyBoxRecordActivity target) {
    // Searches from the decor view, so it must be called after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoneyBoxRecordActivity_ViewBinding(final MoneyBoxRecordActivity target, View source) {
    this.target = target;

    View view;
    // back_rl is stored in backRl and also wired to onClick; the lookup throws if the id is
    // missing or is not a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.back_rl, "field 'backRl' and method 'onClick'");
    target.backRl = Utils.castView(view, R.id.back_rl, "field 'backRl'", RelativeLayout.class);
    view2131690172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClick takes no view argument, because back_rl is its only source here.
        target.onClick();
      }
    });
    // The recycle and swipe_layout lookups throw on a missing id or a wrong view type.
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoneyBoxRecordActivity target = this.target;
    // A repeated unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backRl = null;
    target.recycle = null;
    target.swipeLayout = null;

    // Removing the listener keeps back_rl from holding the finished activity.
    view2131690172.setOnClickListener(null);
    view2131690172 = null;
  }
}
