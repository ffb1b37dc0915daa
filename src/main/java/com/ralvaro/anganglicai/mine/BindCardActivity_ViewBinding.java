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
 * Binds the text, input and button views of a BindCardActivity layout to its fields, and routes
 * four clickable views to the activity's onClick and onViewClicked handlers.
 */
public class BindCardActivity_ViewBinding implements Unbinder {
  private BindCardActivity target;

  /**
   * Each clickable view gets its own field so unbind() can detach its listener; the four fields
   * match the four listeners set in the constructor.
   */
  private View view2131690234;

  private View view2131690172;

  private View view2131690235;

  private View view2131690236;

  @UiThread
  public BindCardActivity_ViewBinding(BindCardActivity target) {
    // The decor view is the lookup root, so this constructor works only once the content view is
    // in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindCardActivity_ViewBinding(final BindCardActivity target, View source) {
    this.target = target;

    View view;
    // The name, id and input views get no listeners, so unbind() only nulls them and keeps no
    // separate reference to them.
    target.txName = Utils.findRequiredViewAsType(source, R.id.tx_name, "field 'txName'", TextView.class);
    target.txId = Utils.findRequiredViewAsType(source, R.id.tx_id, "field 'txId'", TextView.class);
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
    target.edBank = Utils.findRequiredViewAsType(source, R.id.ed_bank, "field 'edBank'", EditText.class);
    target.edCode = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'edCode'", EditText.class);
    // The get-code view calls onClick(p0) with the clicked view, which lets the activity tell its
    // sources apart by id.
    view = Utils.findRequiredView(source, R.id.text_get_code, "field 'textGetCode' and method 'onClick'");
    target.textGetCode = Utils.castView(view, R.id.text_get_code, "field 'textGetCode'", TextView.class);
    view2131690234 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The local view variable is reused for each lookup; each clickable view is copied into its
    // own field before the next lookup overwrites the local.
    view = Utils.findRequiredView(source, R.id.back_rl, "field 'backRl' and method 'onViewClicked'");
    target.backRl = Utils.castView(view, R.id.back_rl, "field 'backRl'", RelativeLayout.class);
    view2131690172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The protocol view is wired to two handlers: one debounced click calls onViewClicked first
    // and then onClick, so both run, in that order, for each click.
    view = Utils.findRequiredView(source, R.id.text_protocol, "field 'textProtocol', method 'onViewClicked', and method 'onClick'");
    target.textProtocol = Utils.castView(view, R.id.text_protocol, "field 'textProtocol'", TextView.class);
    view2131690235 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
        target.onClick(p0);
      }
    });
    // The next view shares onViewClicked with the back and protocol views, so that handler must
    // branch on p0's id.
    view = Utils.findRequiredView(source, R.id.next_tv, "field 'nextTv' and method 'onViewClicked'");
    target.nextTv = Utils.castView(view, R.id.next_tv, "field 'nextTv'", TextView.class);
    view2131690236 = view;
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
    BindCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind() call hit the check above and throw.
    this.target = null;

    target.txName = null;
    target.txId = null;
    target.edPhone = null;
    target.edBank = null;
    target.edCode = null;
    target.textGetCode = null;
    target.backRl = null;
    target.textProtocol = null;
    target.nextTv = null;

    // Listeners are removed in the order they were set, and each view field is nulled right after
    // its listener, so the binding keeps no view references once this returns.
    view2131690234.setOnClickListener(null);
    view2131690234 = null;
    view2131690172.setOnClickListener(null);
    view2131690172 = null;
    view2131690235.setOnClickListener(null);
    view2131690235 = null;
    view2131690236.setOnClickListener(null);
    view2131690236 = null;
  }
}
