/*
 * Links TakeInRecordActivity's annotated fields and click handler to its views. The constructor
 * looks up back_rl and take_in_record_rl in the given root, failing if either is missing or of the
 * wrong type, and makes back_rl call onViewClicked through a debouncing listener. unbind clears
 * the fields and the listener, and may run only once.
 */
package com.ralvaro.anganglicai.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvaro.anganglicai.R;

public class TakeInRecordActivity_ViewBinding implements Unbinder {
  private TakeInRecordActivity target;

  private View backRlView;

  @UiThread
  public TakeInRecordActivity_ViewBinding(TakeInRecordActivity target) {
    // Uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TakeInRecordActivity_ViewBinding(final TakeInRecordActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_rl, "field 'backRl' and method 'onViewClicked'");
    target.backRl = Utils.castView(view, R.id.back_rl, "field 'backRl'", RelativeLayout.class);
    // Kept so unbind can remove the click listener later.
    backRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.takeInRecordRl = Utils.findRequiredViewAsType(source, R.id.take_in_record_rl, "field 'takeInRecordRl'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TakeInRecordActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backRl = null;
    target.takeInRecordRl = null;

    backRlView.setOnClickListener(null);
    backRlView = null;
  }
}
