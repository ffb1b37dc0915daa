// Generated code from Butter Knife. Do not modify!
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
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds RealNameActivity's name and ID inputs and wires back_rl and next_tv to
 * onViewClicked(View).
 */
public class RealNameActivity_ViewBinding implements Unbinder {
  private RealNameActivity target;

  /**
   * The back_rl view, held so unbind can remove its listener.
   */
  private View view2131690172;

  /**
   * The next_tv view, held for the same reason.
   */
  private View view2131690236;

  @UiThread
  public RealNameActivity_ViewBinding(RealNameActivity target) {
    // The root is the decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealNameActivity_ViewBinding(final RealNameActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_rl, "field 'backRl' and method 'onViewClicked'");
    target.backRl = Utils.castView(view, R.id.back_rl, "field 'backRl'", RelativeLayout.class);
    view2131690172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners pass p0 to the same onViewClicked, which must branch on the view to tell
        // back from next.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_tv, "field 'nextTv' and method 'onViewClicked'");
    target.nextTv = Utils.castView(view, R.id.next_tv, "field 'nextTv'", TextView.class);
    view2131690236 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ed_name and ed_id are bound after the buttons. They only need to exist as EditText and get
    // no listener.
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
    target.edId = Utils.findRequiredViewAsType(source, R.id.ed_id, "field 'edId'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RealNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind throws.
    this.target = null;

    target.backRl = null;
    target.nextTv = null;
    target.edName = null;
    target.edId = null;

    // Detaching both listeners drops the captured activity from the views.
    view2131690172.setOnClickListener(null);
    view2131690172 = null;
    view2131690236.setOnClickListener(null);
    view2131690236 = null;
  }
}
