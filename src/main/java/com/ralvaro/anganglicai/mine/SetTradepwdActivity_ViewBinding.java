/*
 * Connects SetTradepwdActivity's four view fields to the views found under a root view, and sends
 * clicks on back_rl and submit_tv to the activity's onClick. unbind() clears those fields and both
 * listeners, and it can be called only once per binding.
 */
package com.ralvaro.anganglicai.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvaro.anganglicai.R;

public class SetTradepwdActivity_ViewBinding implements Unbinder {
  private SetTradepwdActivity target;

  /**
   * Kept so unbind() can remove the back button's listener; the other field does the same for the
   * submit view.
   */
  private View view2131689641;

  private View view2131689945;

  @UiThread
  public SetTradepwdActivity_ViewBinding(SetTradepwdActivity target) {
    // With no root given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetTradepwdActivity_ViewBinding(final SetTradepwdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is missing, and the quoted text names the field and method
    // in that failure.
    view = Utils.findRequiredView(source, R.id.back_rl, "field 'backRl' and method 'onClick'");
    target.backRl = Utils.castView(view, R.id.back_rl, "field 'backRl'", RelativeLayout.class);
    view2131689641 = view;
    // DebouncingOnClickListener drops clicks that arrive too soon after the previous one before
    // forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edNum1 = Utils.findRequiredViewAsType(source, R.id.ed_num1, "field 'edNum1'", EditText.class);
    target.edNum2 = Utils.findRequiredViewAsType(source, R.id.ed_num2, "field 'edNum2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit_tv, "field 'submitTv' and method 'onClick'");
    target.submitTv = Utils.castView(view, R.id.submit_tv, "field 'submitTv'", TextView.class);
    view2131689945 = view;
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
    SetTradepwdActivity target = this.target;
    // Clearing target first makes a second unbind() throw instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backRl = null;
    target.edNum1 = null;
    target.edNum2 = null;
    target.submitTv = null;

    view2131689641.setOnClickListener(null);
    view2131689641 = null;
    view2131689945.setOnClickListener(null);
    view2131689945 = null;
  }
}
