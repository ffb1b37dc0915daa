// Generated code from Butter Knife. Do not modify!
package com.ralvaro.anganglicai.found;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.ralvaro.anganglicai.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds SampleFeedsActivity's back row, with a click listener calling its no-argument onClick, and
 * the frame that hosts its content; unbind clears both fields and the listener once.
 */
public class SampleFeedsActivity_ViewBinding implements Unbinder {
  private SampleFeedsActivity target;

  private View view2131690172;

  @UiThread
  public SampleFeedsActivity_ViewBinding(SampleFeedsActivity target) {
    // Roots the lookup at the window's decor view, which holds the content only after it is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SampleFeedsActivity_ViewBinding(final SampleFeedsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_rl, "field 'backRl' and method 'onClick'");
    target.backRl = Utils.castView(view, R.id.back_rl, "field 'backRl'", RelativeLayout.class);
    view2131690172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // Stored without a listener; a missing id throws after the back listener has already been
    // attached.
    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SampleFeedsActivity target = this.target;
    // Fails fast on a second unbind, before the nulled target would be dereferenced.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backRl = null;
    target.fragmentContainer = null;

    // Detaches the listener that captured the activity, so the view no longer keeps it reachable.
    view2131690172.setOnClickListener(null);
    view2131690172 = null;
  }
}
