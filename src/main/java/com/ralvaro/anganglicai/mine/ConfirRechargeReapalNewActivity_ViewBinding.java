/*
 * Connects ConfirRechargeReapalNewActivity's annotated fields to views found under a root view and
 * routes clicks on back_rl, code_btn and complete_btn to its onClick(View). The constructor does
 * the binding and unbind undoes it: the fields are set to null and the three stored views lose
 * their listeners. The stored views view2131689641, view2131689911 and view2131689912 are kept so
 * unbind can reach them.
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

public class ConfirRechargeReapalNewActivity_ViewBinding implements Unbinder {
  private ConfirRechargeReapalNewActivity target;

  private View view2131689641;

  private View view2131689911;

  private View view2131689912;

  @UiThread
  public ConfirRechargeReapalNewActivity_ViewBinding(ConfirRechargeReapalNewActivity target) {
    // Binds against the window's decor view, so the layout must already be set, as it is after
    // setContentView in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirRechargeReapalNewActivity_ViewBinding(final ConfirRechargeReapalNewActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, using the description text in its message.
    view = Utils.findRequiredView(source, R.id.back_rl, "field 'backRl' and method 'onClick'");
    target.backRl = Utils.castView(view, R.id.back_rl, "field 'backRl'", RelativeLayout.class);
    view2131689641 = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // which limits double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.phoneEdt = Utils.findRequiredViewAsType(source, R.id.phone_edt, "field 'phoneEdt'", EditText.class);
    target.codeEdt = Utils.findRequiredViewAsType(source, R.id.code_edt, "field 'codeEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.code_btn, "field 'codeBtn' and method 'onClick'");
    target.codeBtn = Utils.castView(view, R.id.code_btn, "field 'codeBtn'", TextView.class);
    view2131689911 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.complete_btn, "field 'completeBtn' and method 'onClick'");
    target.completeBtn = Utils.castView(view, R.id.complete_btn, "field 'completeBtn'", TextView.class);
    view2131689912 = view;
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
    ConfirRechargeReapalNewActivity target = this.target;
    // A second unbind throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backRl = null;
    target.phoneEdt = null;
    target.codeEdt = null;
    target.codeBtn = null;
    target.completeBtn = null;

    view2131689641.setOnClickListener(null);
    view2131689641 = null;
    view2131689911.setOnClickListener(null);
    view2131689911 = null;
    view2131689912.setOnClickListener(null);
    view2131689912 = null;
  }
}
