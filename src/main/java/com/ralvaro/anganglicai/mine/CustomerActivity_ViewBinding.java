// Generated code from Butter Knife. Do not modify!
package com.ralvaro.anganglicai.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.ralvaro.anganglicai.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds a CustomerActivity layout's back view and two containers, and wires the back view to the
 * activity's no-argument onClick().
 */
public class CustomerActivity_ViewBinding implements Unbinder {
  private CustomerActivity target;

  /**
   * The only clickable view, kept so unbind() can remove its listener.
   */
  private View view2131690172;

  @UiThread
  public CustomerActivity_ViewBinding(CustomerActivity target) {
    // Uses the decor view as the root, so it must run after the activity's layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerActivity_ViewBinding(final CustomerActivity target, View source) {
    this.target = target;

    View view;
    // The back view calls onClick() without a view argument, so that handler has a single source.
    view = Utils.findRequiredView(source, R.id.back_rl, "field 'backRl' and method 'onClick'");
    target.backRl = Utils.castView(view, R.id.back_rl, "field 'backRl'", RelativeLayout.class);
    view2131690172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // Both containers are cast to RelativeLayout, so the layout must declare ll_layout as a
    // RelativeLayout too, or the cast throws.
    target.rlLayout = Utils.findRequiredViewAsType(source, R.id.rl_layout, "field 'rlLayout'", RelativeLayout.class);
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerActivity target = this.target;
    // Throws when the bindings were already cleared by an earlier unbind().
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backRl = null;
    target.rlLayout = null;
    target.llLayout = null;

    // Detaching the listener releases the activity captured by the anonymous click listener.
    view2131690172.setOnClickListener(null);
    view2131690172 = null;
  }
}
