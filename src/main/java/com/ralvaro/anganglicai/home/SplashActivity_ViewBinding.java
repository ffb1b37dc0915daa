// Generated code from Butter Knife. Do not modify!
package com.ralvaro.anganglicai.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.ralvaro.anganglicai.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds SplashActivity's image, its text and the tappable pass_ll container. Taps on pass_ll are
 * routed to the activity's onClick().
 */
public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  /**
   * Keeps pass_ll so unbind can remove the listener it received.
   */
  private View view2131690427;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    // The decor view is the search root, so bind after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    // Lookups throw if img_net or pass_tx is missing or has the wrong view type.
    target.imgNet = Utils.findRequiredViewAsType(source, R.id.img_net, "field 'imgNet'", ImageView.class);
    target.passTx = Utils.findRequiredViewAsType(source, R.id.pass_tx, "field 'passTx'", TextView.class);
    // pass_ll is the only view here with a click handler; it is stored in passLl and also kept in
    // view2131690427.
    view = Utils.findRequiredView(source, R.id.pass_ll, "field 'passLl' and method 'onClick'");
    target.passLl = Utils.castView(view, R.id.pass_ll, "field 'passLl'", LinearLayout.class);
    view2131690427 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // DebouncingOnClickListener drops rapid repeat taps, so onClick() runs once per tap.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    // Clearing target makes any later unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgNet = null;
    target.passTx = null;
    target.passLl = null;

    // Detaching the listener keeps pass_ll from holding the splash activity after unbind.
    view2131690427.setOnClickListener(null);
    view2131690427 = null;
  }
}
