// Generated code from Butter Knife. Do not modify!
package com.ralvaro.anganglicai.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.ralvaro.anganglicai.R;
import com.ralvaro.anganglicai.view.LockPatternView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the LoginFingerPwdActivity layout: the LockPatternView, the remind and phone TextViews,
 * and two tappable views, text_forget and img_close, whose taps are sent to the activity's
 * onClick. The tappable views are also held privately so unbind can remove their listeners. unbind
 * nulls all five activity fields and can run only once.
 */
public class LoginFingerPwdActivity_ViewBinding implements Unbinder {
  private LoginFingerPwdActivity target;

  private View view2131690291;

  private View view2131690346;

  /**
   * Uses the decor view as the root, so it needs setContentView to have run first.
   */
  @UiThread
  public LoginFingerPwdActivity_ViewBinding(LoginFingerPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginFingerPwdActivity_ViewBinding(final LoginFingerPwdActivity target, View source) {
    this.target = target;

    View view;
    // The lookup fails with IllegalStateException unless lockpatternview exists and is an instance
    // of LockPatternView.
    target.mLockPatternView = Utils.findRequiredViewAsType(source, R.id.lockpatternview, "field 'mLockPatternView'", LockPatternView.class);
    target.textRemind = Utils.findRequiredViewAsType(source, R.id.text_remind, "field 'textRemind'", TextView.class);
    // Unlike the pattern view, text_forget takes taps; it is also stored in view2131690291 for
    // unbind.
    view = Utils.findRequiredView(source, R.id.text_forget, "field 'textForget' and method 'onClick'");
    target.textForget = Utils.castView(view, R.id.text_forget, "field 'textForget'", TextView.class);
    view2131690291 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textPhone = Utils.findRequiredViewAsType(source, R.id.text_phone, "field 'textPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onClick'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    view2131690346 = view;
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
    LoginFingerPwdActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLockPatternView = null;
    target.textRemind = null;
    target.textForget = null;
    target.textPhone = null;
    target.imgClose = null;

    // Removing the listeners stops the views from holding the activity through the captured
    // target.
    view2131690291.setOnClickListener(null);
    view2131690291 = null;
    view2131690346.setOnClickListener(null);
    view2131690346 = null;
  }
}
