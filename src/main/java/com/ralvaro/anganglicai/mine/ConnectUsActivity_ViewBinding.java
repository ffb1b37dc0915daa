// Generated code from Butter Knife. Do not modify!
package com.ralvaro.anganglicai.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.ralvaro.anganglicai.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds a ConnectUsActivity layout's phone label and three clickable views, sending the back click
 * to onClick() and the other two to onClick(View).
 */
public class ConnectUsActivity_ViewBinding implements Unbinder {
  private ConnectUsActivity target;

  /**
   * Three view fields, one per listener, kept so unbind() can detach them.
   */
  private View view2131690172;

  private View view2131690279;

  private View view2131690280;

  @UiThread
  public ConnectUsActivity_ViewBinding(ConnectUsActivity target) {
    // Needs the content view in place under the decor view before it runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConnectUsActivity_ViewBinding(final ConnectUsActivity target, View source) {
    this.target = target;

    View view;
    // The back view calls the no-argument onClick(), a separate overload from the onClick(p0) used
    // by the phone and feedback rows.
    view = Utils.findRequiredView(source, R.id.back_rl, "field 'backRl' and method 'onClick'");
    target.backRl = Utils.castView(view, R.id.back_rl, "field 'backRl'", RelativeLayout.class);
    view2131690172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // The phone label is bound without a listener; taps are taken by the ll_phone row below
    // instead.
    target.textPhone = Utils.findRequiredViewAsType(source, R.id.text_phone, "field 'textPhone'", TextView.class);
    // The phone row is cast to LinearLayout and calls onClick(p0), so the activity must branch on
    // p0's id for it.
    view = Utils.findRequiredView(source, R.id.ll_phone, "field 'llPhone' and method 'onClick'");
    target.llPhone = Utils.castView(view, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    view2131690279 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The feedback row shares onClick(p0) with the phone row, which makes that handler responsible
    // for both ids.
    view = Utils.findRequiredView(source, R.id.ll_fankui, "field 'llFankui' and method 'onClick'");
    target.llFankui = Utils.castView(view, R.id.ll_fankui, "field 'llFankui'", LinearLayout.class);
    view2131690280 = view;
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
    ConnectUsActivity target = this.target;
    // A cleared target means unbind() already ran, and calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backRl = null;
    target.textPhone = null;
    target.llPhone = null;
    target.llFankui = null;

    // Each listener is removed before its field is nulled, releasing the captured activity from
    // all three views.
    view2131690172.setOnClickListener(null);
    view2131690172 = null;
    view2131690279.setOnClickListener(null);
    view2131690279 = null;
    view2131690280.setOnClickListener(null);
    view2131690280 = null;
  }
}
