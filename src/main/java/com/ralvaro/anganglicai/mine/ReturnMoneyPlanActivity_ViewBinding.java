/*
 * Connects ReturnMoneyPlanActivity's annotated fields to views in its layout and routes back_rl
 * clicks to onClick(). The constructor looks up each view by id and assigns it to the activity.
 * unbind() clears those references and the click listener, and it may run only once.
 */
package com.ralvaro.anganglicai.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvaro.anganglicai.R;

public class ReturnMoneyPlanActivity_ViewBinding implements Unbinder {
  private ReturnMoneyPlanActivity target;

  /**
   * The back view is kept separately so unbind() can detach its listener after the activity's
   * field has been nulled.
   */
  private View backRlView;

  @UiThread
  public ReturnMoneyPlanActivity_ViewBinding(ReturnMoneyPlanActivity target) {
    // With only an activity given, the window's decor view serves as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReturnMoneyPlanActivity_ViewBinding(final ReturnMoneyPlanActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails at bind time when the id is absent. The description string names the
    // field and method for that error message.
    view = Utils.findRequiredView(source, R.id.back_rl, "field 'backRl' and method 'onClick'");
    target.backRl = Utils.castView(view, R.id.back_rl, "field 'backRl'", RelativeLayout.class);
    backRlView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so one burst finishes the activity only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.huikuanIcon = Utils.findRequiredViewAsType(source, R.id.imageView_huikuan_icon, "field 'huikuanIcon'", ImageView.class);
    target.stateNTxt = Utils.findRequiredViewAsType(source, R.id.backplan_detail_txt_status, "field 'stateNTxt'", TextView.class);
    target.principalTxt = Utils.findRequiredViewAsType(source, R.id.backplan_detail_txt_moneyplan, "field 'principalTxt'", TextView.class);
    target.interestTxt = Utils.findRequiredViewAsType(source, R.id.backplan_detail_txt_bonusplan, "field 'interestTxt'", TextView.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.backplan_detail_txt_title, "field 'titleTxt'", TextView.class);
    target.plandateTxt = Utils.findRequiredViewAsType(source, R.id.backplan_detail_txt_time, "field 'plandateTxt'", TextView.class);
    target.seqTxt = Utils.findRequiredViewAsType(source, R.id.backplan_detail_txt_order, "field 'seqTxt'", TextView.class);
    target.totalTxt = Utils.findRequiredViewAsType(source, R.id.backplan_detail_txt_total, "field 'totalTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReturnMoneyPlanActivity target = this.target;
    // A second unbind, or one after the target is cleared, fails here instead of dereferencing
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backRl = null;
    target.huikuanIcon = null;
    target.stateNTxt = null;
    target.principalTxt = null;
    target.interestTxt = null;
    target.titleTxt = null;
    target.plandateTxt = null;
    target.seqTxt = null;
    target.totalTxt = null;

    // Removing the listener stops its anonymous class from holding the activity after unbinding.
    backRlView.setOnClickListener(null);
    backRlView = null;
  }
}
