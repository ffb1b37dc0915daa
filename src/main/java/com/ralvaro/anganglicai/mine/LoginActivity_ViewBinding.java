// Generated code from Butter Knife. Do not modify!
package com.ralvaro.anganglicai.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.ralvaro.anganglicai.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Finds the LoginActivity's close icon, phone EditText, clear icon and complete text in a view
 * tree and stores them in the activity. Taps on the three icon and text views are sent to its
 * onClick. Those three views are also kept privately so unbind can detach their listeners after
 * the activity's fields are nulled.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View view2131690346;

  private View view2131690289;

  private View view2131690290;

  /**
   * Searches the decor view, so the content view must already be set or the lookups throw.
   */
  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if img_close is missing or not an ImageView, so a layout
    // mismatch shows up at bind time.
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onClick'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    view2131690346 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The phone field is only looked up and cast; nothing listens to it here.
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_clean, "field 'imgClean' and method 'onClick'");
    target.imgClean = Utils.castView(view, R.id.img_clean, "field 'imgClean'", ImageView.class);
    view2131690289 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_complete, "field 'textComplete' and method 'onClick'");
    target.textComplete = Utils.castView(view, R.id.text_complete, "field 'textComplete'", TextView.class);
    view2131690290 = view;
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
    LoginActivity target = this.target;
    // The first unbind nulls target, so any later call throws at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgClose = null;
    target.editPhone = null;
    target.imgClean = null;
    target.textComplete = null;

    // The private copies are needed here because the activity's fields were already cleared above.
    view2131690346.setOnClickListener(null);
    view2131690346 = null;
    view2131690289.setOnClickListener(null);
    view2131690289 = null;
    view2131690290.setOnClickListener(null);
    view2131690290 = null;
  }
}
