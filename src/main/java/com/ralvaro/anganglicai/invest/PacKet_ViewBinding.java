// Generated code from Butter Knife. Do not modify!
package com.ralvaro.anganglicai.invest;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.ralvaro.anganglicai.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds PacKet's listOn list and two click-only views, back_rl and ll_check. Both views report
 * taps to onViewClicked.
 */
public class PacKet_ViewBinding implements Unbinder {
  private PacKet target;

  /**
   * back_rl has no field on PacKet; it is kept only so unbind can remove its listener.
   */
  private View view2131690172;

  /**
   * ll_check is kept for the same reason as back_rl.
   */
  private View view2131690391;

  @UiThread
  public PacKet_ViewBinding(PacKet target) {
    // Searches the decor view, so bind after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PacKet_ViewBinding(final PacKet target, View source) {
    this.target = target;

    View view;
    // Throws if list_on is missing or is not a RecyclerView.
    target.listOn = Utils.findRequiredViewAsType(source, R.id.list_on, "field 'listOn'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back_rl, "method 'onViewClicked'");
    view2131690172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on so that onViewClicked can tell back_rl from ll_check.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_check, "method 'onViewClicked'");
    view2131690391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PacKet target = this.target;
    // A second unbind call throws, since target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listOn = null;

    // Both listeners are removed so the views do not hold the activity after unbind.
    view2131690172.setOnClickListener(null);
    view2131690172 = null;
    view2131690391.setOnClickListener(null);
    view2131690391 = null;
  }
}
