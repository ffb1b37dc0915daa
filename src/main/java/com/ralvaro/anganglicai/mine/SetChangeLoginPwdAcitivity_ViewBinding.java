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
 * Binds the login-password change screen's views to its fields, and sends clicks on five of them
 * to the activity's onClick(View).
 */
public class SetChangeLoginPwdAcitivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind(); a null value means the bindings are already
   * released.
   */
  private SetChangeLoginPwdAcitivity target;

  /**
   * These fields keep each clickable view so unbind() can remove the listener that was set on it.
   */
  private View view2131690172;

  private View view2131690235;

  private View view2131690267;

  private View view2131690268;

  private View view2131690264;

  @UiThread
  public SetChangeLoginPwdAcitivity_ViewBinding(SetChangeLoginPwdAcitivity target) {
    // Looks up views from the window's decor view, so setContentView must have run before this
    // constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetChangeLoginPwdAcitivity_ViewBinding(final SetChangeLoginPwdAcitivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming this field if the layout has no such
    // view, and castView throws if the view is not a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.back_rl, "field 'backRl' and method 'onClick'");
    target.backRl = Utils.castView(view, R.id.back_rl, "field 'backRl'", RelativeLayout.class);
    view2131690172 = view;
    // DebouncingOnClickListener drops a click that arrives before an earlier click has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five clickable views call the same onClick, so the activity has to tell them apart
        // by p0's id.
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step; a view bound this way gets
    // no listener.
    target.txPhone = Utils.findRequiredViewAsType(source, R.id.tx_phone, "field 'txPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_protocol, "field 'textProtocol' and method 'onClick'");
    target.textProtocol = Utils.castView(view, R.id.text_protocol, "field 'textProtocol'", TextView.class);
    view2131690235 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img, "field 'img' and method 'onClick'");
    target.img = Utils.castView(view, R.id.img, "field 'img'", ImageView.class);
    view2131690267 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_next, "field 'txNext' and method 'onClick'");
    target.txNext = Utils.castView(view, R.id.tx_next, "field 'txNext'", TextView.class);
    view2131690268 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.get_code, "field 'getCode' and method 'onClick'");
    target.getCode = Utils.castView(view, R.id.get_code, "field 'getCode'", TextView.class);
    view2131690264 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The code and the two password fields are bound for reading input only and get no click
    // listeners.
    target.edCode = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'edCode'", EditText.class);
    target.edPwd1 = Utils.findRequiredViewAsType(source, R.id.ed_pwd1, "field 'edPwd1'", EditText.class);
    target.edPwd2 = Utils.findRequiredViewAsType(source, R.id.ed_pwd2, "field 'edPwd2'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetChangeLoginPwdAcitivity target = this.target;
    // Calling unbind() a second time throws, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released; the activity must not use these fields after
    // unbind().
    target.backRl = null;
    target.txPhone = null;
    target.textProtocol = null;
    target.img = null;
    target.txNext = null;
    target.getCode = null;
    target.edCode = null;
    target.edPwd1 = null;
    target.edPwd2 = null;

    // Removing each listener drops the anonymous listener and its reference to the target
    // activity.
    view2131690172.setOnClickListener(null);
    view2131690172 = null;
    view2131690235.setOnClickListener(null);
    view2131690235 = null;
    view2131690267.setOnClickListener(null);
    view2131690267 = null;
    view2131690268.setOnClickListener(null);
    view2131690268 = null;
    view2131690264.setOnClickListener(null);
    view2131690264 = null;
  }
}
