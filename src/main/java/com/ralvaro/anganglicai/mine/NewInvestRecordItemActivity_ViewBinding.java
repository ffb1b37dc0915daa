/*
 * Wires the activity's annotated view fields and click handlers to views found in a layout, and
 * undoes this on unbind. The constructor looks up each required view by id and casts it to its
 * field's type. For the detail button, the contract text and the back row it also installs a
 * debouncing listener that forwards to onViewClicked. It keeps those three views so unbind can
 * detach their listeners. unbind clears the target first, so a second call throws, and then nulls
 * every bound field.
 */
package com.ralvaro.anganglicai.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvaro.anganglicai.R;

public class NewInvestRecordItemActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the bindings as already
   * cleared.
   */
  private NewInvestRecordItemActivity target;

  /**
   * Clickable views kept only so unbind can remove the listeners that the constructor put on them.
   */
  private View llBtnXqView;
  private View textHtView;
  private View backRlView;

  /**
   * Uses the activity's decor view as the search root, so every id must be found somewhere in the
   * activity's window.
   */
  @UiThread
  public NewInvestRecordItemActivity_ViewBinding(NewInvestRecordItemActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewInvestRecordItemActivity_ViewBinding(final NewInvestRecordItemActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view has another type; the quoted
    // field name is used in that failure's message.
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.imageView2 = Utils.findRequiredViewAsType(source, R.id.imageView2, "field 'imageView2'", ImageView.class);
    // Views that are both a field and a click target are found once, then cast for the field and
    // given a listener, so both uses share the same view.
    view = Utils.findRequiredView(source, R.id.ll_btn_xq, "field 'llBtnXq' and method 'onViewClicked'");
    target.llBtnXq = Utils.castView(view, R.id.ll_btn_xq, "field 'llBtnXq'", LinearLayout.class);
    llBtnXqView = view;
    // The debouncing listener passes only one click on to doClick within its debounce window, so
    // fast double taps do not start two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textYuqi1 = Utils.findRequiredViewAsType(source, R.id.text_yuqi1, "field 'textYuqi1'", TextView.class);
    target.textLilvNumber = Utils.findRequiredViewAsType(source, R.id.text_lilv_number, "field 'textLilvNumber'", TextView.class);
    target.textXmqxNumber = Utils.findRequiredViewAsType(source, R.id.text_xmqx_number, "field 'textXmqxNumber'", TextView.class);
    target.textMbjdT = Utils.findRequiredViewAsType(source, R.id.text_mbjd_t, "field 'textMbjdT'", TextView.class);
    target.textMbjdNumberT = Utils.findRequiredViewAsType(source, R.id.text_mbjd_number_t, "field 'textMbjdNumberT'", TextView.class);
    target.textMbjdNumber = Utils.findRequiredViewAsType(source, R.id.text_mbjd_number, "field 'textMbjdNumber'", TextView.class);
    target.textGmjsNumber = Utils.findRequiredViewAsType(source, R.id.text_gmjs_number, "field 'textGmjsNumber'", TextView.class);
    target.textTzjeNumber = Utils.findRequiredViewAsType(source, R.id.text_tzje_number, "field 'textTzjeNumber'", TextView.class);
    target.textSfjeNumber = Utils.findRequiredViewAsType(source, R.id.text_sfje_number, "field 'textSfjeNumber'", TextView.class);
    target.textDkhbNumber = Utils.findRequiredViewAsType(source, R.id.text_dkhb_number, "field 'textDkhbNumber'", TextView.class);
    target.textJxjNumber = Utils.findRequiredViewAsType(source, R.id.text_jxj_number, "field 'textJxjNumber'", TextView.class);
    target.textSfsyNumber = Utils.findRequiredViewAsType(source, R.id.text_sfsy_number, "field 'textSfsyNumber'", TextView.class);
    target.textYhsyNumber = Utils.findRequiredViewAsType(source, R.id.text_yhsy_number, "field 'textYhsyNumber'", TextView.class);
    target.textTzzt = Utils.findRequiredViewAsType(source, R.id.text_tzzt, "field 'textTzzt'", TextView.class);
    target.rlMbjd = Utils.findRequiredViewAsType(source, R.id.rl_mbjd, "field 'rlMbjd'", RelativeLayout.class);
    target.rlHksj = Utils.findRequiredViewAsType(source, R.id.rl_hksj, "field 'rlHksj'", RelativeLayout.class);
    target.textMbjd = Utils.findRequiredViewAsType(source, R.id.text_mbjd, "field 'textMbjd'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.textHb1 = Utils.findRequiredViewAsType(source, R.id.text_hb_1, "field 'textHb1'", TextView.class);
    target.textJx1 = Utils.findRequiredViewAsType(source, R.id.text_jx_1, "field 'textJx1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_ht, "field 'textHt' and method 'onViewClicked'");
    target.textHt = Utils.castView(view, R.id.text_ht, "field 'textHt'", TextView.class);
    textHtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textMbjd1 = Utils.findRequiredViewAsType(source, R.id.text_mbjd1, "field 'textMbjd1'", TextView.class);
    target.textYuqi2 = Utils.findRequiredViewAsType(source, R.id.text_yuqi2, "field 'textYuqi2'", TextView.class);
    target.textYuqi = Utils.findRequiredViewAsType(source, R.id.text_yuqi, "field 'textYuqi'", TextView.class);
    // The back row has no field, only a click handler, so it is kept just as a view for unbinding.
    view = Utils.findRequiredView(source, R.id.back_rl, "method 'onViewClicked'");
    backRlView = view;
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
    NewInvestRecordItemActivity target = this.target;
    // Reading the target and then nulling it makes unbind usable only once; any later call ends
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.imageView2 = null;
    target.llBtnXq = null;
    target.textYuqi1 = null;
    target.textLilvNumber = null;
    target.textXmqxNumber = null;
    target.textMbjdT = null;
    target.textMbjdNumberT = null;
    target.textMbjdNumber = null;
    target.textGmjsNumber = null;
    target.textTzjeNumber = null;
    target.textSfjeNumber = null;
    target.textDkhbNumber = null;
    target.textJxjNumber = null;
    target.textSfsyNumber = null;
    target.textYhsyNumber = null;
    target.textTzzt = null;
    target.rlMbjd = null;
    target.rlHksj = null;
    target.textMbjd = null;
    target.progress = null;
    target.textHb1 = null;
    target.textJx1 = null;
    target.textHt = null;
    target.textMbjd1 = null;
    target.textYuqi2 = null;
    target.textYuqi = null;

    // Removing the listeners drops their references to the activity, because each forwarding
    // listener holds the target.
    llBtnXqView.setOnClickListener(null);
    llBtnXqView = null;
    textHtView.setOnClickListener(null);
    textHtView = null;
    backRlView.setOnClickListener(null);
    backRlView = null;
  }
}
