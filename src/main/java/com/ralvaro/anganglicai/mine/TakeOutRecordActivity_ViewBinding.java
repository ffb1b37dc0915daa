/*
 * Connects TakeOutRecordActivity's annotated fields and its back-click handler to real views. The
 * constructor looks up back_rl and take_out_record_rl, by default in the window's decor view,
 * casts them and stores them on the activity. It also attaches a debouncing click listener that
 * calls onViewClicked. unbind clears those fields and the listener, and it throws if called again.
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

public class TakeOutRecordActivity_ViewBinding implements Unbinder {
  private TakeOutRecordActivity target;

  /**
   * Keeps the back view so unbind can remove its click listener.
   */
  private View view2131689641;

  @UiThread
  public TakeOutRecordActivity_ViewBinding(TakeOutRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TakeOutRecordActivity_ViewBinding(final TakeOutRecordActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent; the message names the field and method that need it.
    view = Utils.findRequiredView(source, R.id.back_rl, "field 'backRl' and method 'onViewClicked'");
    target.backRl = Utils.castView(view, R.id.back_rl, "field 'backRl'", RelativeLayout.class);
    view2131689641 = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.takeOutRecordRl = Utils.findRequiredViewAsType(source, R.id.take_out_record_rl, "field 'takeOutRecordRl'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TakeOutRecordActivity target = this.target;
    // The first unbind nulls target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backRl = null;
    target.takeOutRecordRl = null;

    view2131689641.setOnClickListener(null);
    view2131689641 = null;
  }
}
