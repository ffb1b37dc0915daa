// Generated code from Butter Knife. Do not modify!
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
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds a ChangePhoneNumOneActivity layout's mobile, code and password inputs and its three
 * buttons, and sends every click to the activity's onClick(View).
 */
public class ChangePhoneNumOneActivity_ViewBinding implements Unbinder {
  private ChangePhoneNumOneActivity target;

  /**
   * These three view fields mirror the three listeners, so unbind() can undo each one.
   */
  private View view2131690172;

  private View view2131690264;

  private View view2131690236;

  @UiThread
  public ChangePhoneNumOneActivity_ViewBinding(ChangePhoneNumOneActivity target) {
    // Depends on the content view already being attached to the decor view, or the required
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePhoneNumOneActivity_ViewBinding(final ChangePhoneNumOneActivity target,
      View source) {
    this.target = target;

    View view;
    // The back, get-code and next views all call the same onClick(p0), so the activity must branch
    // on p0's id to know which one was tapped.
    view = Utils.findRequiredView(source, R.id.back_rl, "field 'backRl' and method 'onClick'");
    target.backRl = Utils.castView(view, R.id.back_rl, "field 'backRl'", RelativeLayout.class);
    view2131690172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The new-mobile and code inputs are plain required views; a missing one throws
    // IllegalStateException here.
    target.edNewMobile = Utils.findRequiredViewAsType(source, R.id.ed_new_mobile, "field 'edNewMobile'", EditText.class);
    target.edCode = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'edCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.get_code, "field 'getCode' and method 'onClick'");
    target.getCode = Utils.castView(view, R.id.get_code, "field 'getCode'", TextView.class);
    view2131690264 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two password inputs are bound in the same way, with no listeners.
    target.edPwd1 = Utils.findRequiredViewAsType(source, R.id.ed_pwd1, "field 'edPwd1'", EditText.class);
    target.edPwd2 = Utils.findRequiredViewAsType(source, R.id.ed_pwd2, "field 'edPwd2'", EditText.class);
    // The debouncing listener drops repeat taps on next while an earlier click is still being
    // handled, so onClick(p0) runs once per burst.
    view = Utils.findRequiredView(source, R.id.next_tv, "field 'nextTv' and method 'onClick'");
    target.nextTv = Utils.castView(view, R.id.next_tv, "field 'nextTv'", TextView.class);
    view2131690236 = view;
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
    ChangePhoneNumOneActivity target = this.target;
    // Throws on a second call, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backRl = null;
    target.edNewMobile = null;
    target.edCode = null;
    target.getCode = null;
    target.edPwd1 = null;
    target.edPwd2 = null;
    target.nextTv = null;

    // Detaching the listeners drops the captured activity from each clickable view before the view
    // fields are nulled.
    view2131690172.setOnClickListener(null);
    view2131690172 = null;
    view2131690264.setOnClickListener(null);
    view2131690264 = null;
    view2131690236.setOnClickListener(null);
    view2131690236 = null;
  }
}
