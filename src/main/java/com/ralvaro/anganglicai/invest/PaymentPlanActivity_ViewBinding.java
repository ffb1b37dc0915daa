/*
 * Connects PaymentPlanActivity's annotated view fields and its back-button handler to the layout,
 * and undoes that in unbind. Each required view is looked up by id under the source view and cast
 * to its field's type, and the binding fails at once if the layout lacks one.
 */
package com.ralvaro.anganglicai.invest;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvaro.anganglicai.R;

public class PaymentPlanActivity_ViewBinding implements Unbinder {
  private PaymentPlanActivity target;

  private View view2131689641;

  @UiThread
  public PaymentPlanActivity_ViewBinding(PaymentPlanActivity target) {
    // Uses the activity window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentPlanActivity_ViewBinding(final PaymentPlanActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_rl, "field 'backRl' and method 'onViewClicked'");
    target.backRl = Utils.castView(view, R.id.back_rl, "field 'backRl'", RelativeLayout.class);
    // Kept so unbind can remove the click listener later.
    view2131689641 = view;
    // A debouncing listener ignores rapid repeat clicks, so a burst of taps on the back area calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.returnState = Utils.findRequiredViewAsType(source, R.id.return_state, "field 'returnState'", TextView.class);
    target.returnAmount = Utils.findRequiredViewAsType(source, R.id.return_amount, "field 'returnAmount'", TextView.class);
    target.returnEarn = Utils.findRequiredViewAsType(source, R.id.return_earn, "field 'returnEarn'", TextView.class);
    target.returnTitle = Utils.findRequiredViewAsType(source, R.id.return_title, "field 'returnTitle'", TextView.class);
    target.returnTime = Utils.findRequiredViewAsType(source, R.id.return_time, "field 'returnTime'", TextView.class);
    target.returnNum = Utils.findRequiredViewAsType(source, R.id.return_num, "field 'returnNum'", TextView.class);
    target.returnAllAmount = Utils.findRequiredViewAsType(source, R.id.return_all_amount, "field 'returnAllAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentPlanActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backRl = null;
    target.returnState = null;
    target.returnAmount = null;
    target.returnEarn = null;
    target.returnTitle = null;
    target.returnTime = null;
    target.returnNum = null;
    target.returnAllAmount = null;

    // Detaches the listener so the view no longer calls into the activity.
    view2131689641.setOnClickListener(null);
    view2131689641 = null;
  }
}
