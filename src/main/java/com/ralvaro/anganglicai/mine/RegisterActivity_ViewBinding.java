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
 * Binds RegisterActivity's phone, code and password fields and seven clickable views: close, get
 * code, clean, check, the two agreement texts and complete.
 */
public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * The seven view fields match the seven listeners below. unbind detaches each one in the order
   * it was bound.
   */
  private View view2131690346;

  private View view2131690272;

  private View view2131690289;

  private View view2131690397;

  private View view2131690398;

  private View view2131690399;

  private View view2131690290;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the decor view as the root, so this runs only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // img_close is the first required lookup, so a layout without it fails before any other field
    // is set.
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onClick'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    view2131690346 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Six of the seven listeners forward p0 to onClick(View). That method tells close, code,
        // clean, check and the two agreement texts apart by the view.
        target.onClick(p0);
      }
    });
    // text_phone gets no listener and only has to exist as a TextView.
    target.textPhone = Utils.findRequiredViewAsType(source, R.id.text_phone, "field 'textPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_code, "field 'textCode' and method 'onClick'");
    target.textCode = Utils.castView(view, R.id.text_code, "field 'textCode'", TextView.class);
    view2131690272 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // editCode and editPwd must each be an EditText. They are bound between text_code and
    // img_clean, so a failure here leaves the later clickable fields unset.
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
    target.editPwd = Utils.findRequiredViewAsType(source, R.id.edit_pwd, "field 'editPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_clean, "field 'imgClean' and method 'onClick'");
    target.imgClean = Utils.castView(view, R.id.img_clean, "field 'imgClean'", ImageView.class);
    view2131690289 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_check, "field 'imgCheck' and method 'onClick'");
    target.imgCheck = Utils.castView(view, R.id.img_check, "field 'imgCheck'", ImageView.class);
    view2131690397 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_xieyi1, "field 'textXieyi1' and method 'onClick'");
    // The two agreement texts have separate ids and listeners but reach the same handler.
    target.textXieyi1 = Utils.castView(view, R.id.text_xieyi1, "field 'textXieyi1'", TextView.class);
    view2131690398 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_xieyi2, "field 'textXieyi2' and method 'onClick'");
    target.textXieyi2 = Utils.castView(view, R.id.text_xieyi2, "field 'textXieyi2'", TextView.class);
    view2131690399 = view;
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
        // text_complete calls the no-argument onClick(), a separate overload, so it never passes
        // through onClick(View).
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind throws.
    this.target = null;

    target.imgClose = null;
    target.textPhone = null;
    target.textCode = null;
    target.editCode = null;
    target.editPwd = null;
    target.imgClean = null;
    target.imgCheck = null;
    target.textXieyi1 = null;
    target.textXieyi2 = null;
    target.textComplete = null;

    // All seven listeners are removed, so no view keeps the captured activity reachable.
    view2131690346.setOnClickListener(null);
    view2131690346 = null;
    view2131690272.setOnClickListener(null);
    view2131690272 = null;
    view2131690289.setOnClickListener(null);
    view2131690289 = null;
    view2131690397.setOnClickListener(null);
    view2131690397 = null;
    view2131690398.setOnClickListener(null);
    view2131690398 = null;
    view2131690399.setOnClickListener(null);
    view2131690399 = null;
    view2131690290.setOnClickListener(null);
    view2131690290 = null;
  }
}
