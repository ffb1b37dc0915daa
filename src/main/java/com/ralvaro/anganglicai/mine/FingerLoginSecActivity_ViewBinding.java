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
 * Looks up the FingerLoginSecActivity screen's widgets inside a view tree and stores them in the
 * activity's fields. Taps on img_back, img_clean, text_complete and text_forget are all sent to
 * the activity's single onClick method. The constructor fills the fields and unbind later clears
 * them. Each tappable view is also kept in a private field of its own, so unbind can still detach
 * its listener after the activity's fields have been nulled.
 */
public class FingerLoginSecActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. The first unbind call sets it to null, so any second call throws.
   */
  private FingerLoginSecActivity target;

  private View view2131690287;

  private View view2131690289;

  private View view2131690290;

  private View view2131690291;

  /**
   * Searches from the window's decor view, so call it only after the activity's content view is
   * set; otherwise the required lookups find nothing and throw.
   */
  @UiThread
  public FingerLoginSecActivity_ViewBinding(FingerLoginSecActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FingerLoginSecActivity_ViewBinding(final FingerLoginSecActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting the given description, if the layout
    // lacks the view. castView throws if the view is not an ImageView. Either way a layout
    // mismatch fails here instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    view2131690287 = view;
    // The anonymous listener captures target, so the view keeps the activity reachable until
    // unbind removes the listener. The debouncing base class drops repeat taps that arrive before
    // it re-enables clicking.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are found and cast in one call and get no private field,
    // because unbind has no listener to remove from them.
    target.textPhone = Utils.findRequiredViewAsType(source, R.id.text_phone, "field 'textPhone'", TextView.class);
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
    view = Utils.findRequiredView(source, R.id.text_complete, "field 'textComplete' and method 'onClick'");
    target.textComplete = Utils.castView(view, R.id.text_complete, "field 'textComplete'", TextView.class);
    view2131690290 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_forget, "field 'textForget' and method 'onClick'");
    target.textForget = Utils.castView(view, R.id.text_forget, "field 'textForget'", TextView.class);
    view2131690291 = view;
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
    FingerLoginSecActivity target = this.target;
    // Because target is nulled before anything else is cleared, unbind runs only once; a second
    // call stops at this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.textPhone = null;
    target.editPwd = null;
    target.imgClean = null;
    target.textComplete = null;
    target.textForget = null;

    // Listeners are removed through the private copies, since the activity's own fields were
    // nulled just above.
    view2131690287.setOnClickListener(null);
    view2131690287 = null;
    view2131690289.setOnClickListener(null);
    view2131690289 = null;
    view2131690290.setOnClickListener(null);
    view2131690290 = null;
    view2131690291.setOnClickListener(null);
    view2131690291 = null;
  }
}
