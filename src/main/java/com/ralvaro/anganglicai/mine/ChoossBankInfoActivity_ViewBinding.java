// Generated code from Butter Knife. Do not modify!
package com.ralvaro.anganglicai.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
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
 * Binds a ChoossBankInfoActivity layout's list, search input and two buttons to its fields, with
 * both buttons calling the activity's onClick(View).
 */
public class ChoossBankInfoActivity_ViewBinding implements Unbinder {
  private ChoossBankInfoActivity target;

  /**
   * Only the back and next views get listeners, so only these two view fields are needed for
   * unbind().
   */
  private View view2131690172;

  private View view2131690236;

  @UiThread
  public ChoossBankInfoActivity_ViewBinding(ChoossBankInfoActivity target) {
    // Relies on the decor view holding the activity's content, so setContentView must come first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoossBankInfoActivity_ViewBinding(final ChoossBankInfoActivity target, View source) {
    this.target = target;

    View view;
    // Back clicks go to onClick(p0); the same handler serves next, so it must check p0's id.
    view = Utils.findRequiredView(source, R.id.back_rl, "field 'backRl' and method 'onClick'");
    target.backRl = Utils.castView(view, R.id.back_rl, "field 'backRl'", RelativeLayout.class);
    view2131690172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list is bound as a RecyclerView without any listener; setting its adapter and layout is
    // left to the activity.
    target.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", RecyclerView.class);
    target.edSearch = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'edSearch'", EditText.class);
    // Clicks on next are debounced, so rapid taps reach onClick(p0) once.
    view = Utils.findRequiredView(source, R.id.next_tv, "field 'nextTv' and method 'onClick'");
    target.nextTv = Utils.castView(view, R.id.next_tv, "field 'nextTv'", TextView.class);
    view2131690236 = view;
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
    ChoossBankInfoActivity target = this.target;
    // Throws if unbind() is called again after the bindings were cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backRl = null;
    target.info = null;
    target.edSearch = null;
    target.nextTv = null;

    // Removing both listeners releases the activity that the anonymous listeners capture.
    view2131690172.setOnClickListener(null);
    view2131690172 = null;
    view2131690236.setOnClickListener(null);
    view2131690236 = null;
  }
}
