// Generated code from Butter Knife. Do not modify!
package com.ralvaro.anganglicai.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.ralvaro.anganglicai.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds PwdManageActvity's back button and three rows (change login password, change buy password
 * and fingerprint) and sends every click to onClick(View).
 */
public class PwdManageActvity_ViewBinding implements Unbinder {
  private PwdManageActvity target;

  /**
   * These four fields keep the clickable views only so unbind can reach them after the activity's
   * fields are cleared.
   */
  private View view2131690172;

  private View view2131690394;

  private View view2131690395;

  private View view2131690396;

  @UiThread
  public PwdManageActvity_ViewBinding(PwdManageActvity target) {
    // Looks views up in the decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PwdManageActvity_ViewBinding(final PwdManageActvity target, View source) {
    this.target = target;

    View view;
    // If back_rl is missing, Utils throws IllegalStateException with this description in its
    // message.
    view = Utils.findRequiredView(source, R.id.back_rl, "field 'backRl' and method 'onClick'");
    target.backRl = Utils.castView(view, R.id.back_rl, "field 'backRl'", RelativeLayout.class);
    view2131690172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_change_login_pwd, "field 'llChangeLoginPwd' and method 'onClick'");
    // castView requires a LinearLayout. A RelativeLayout under this id would fail the cast and
    // throw.
    target.llChangeLoginPwd = Utils.castView(view, R.id.ll_change_login_pwd, "field 'llChangeLoginPwd'", LinearLayout.class);
    view2131690394 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same onClick(View), so that method tells the rows apart by
        // the p0 each one passes.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_change_buy_pwd, "field 'llChangeBuyPwd' and method 'onClick'");
    target.llChangeBuyPwd = Utils.castView(view, R.id.ll_change_buy_pwd, "field 'llChangeBuyPwd'", LinearLayout.class);
    view2131690395 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fingerpwd, "field 'llFingerpwd' and method 'onClick'");
    target.llFingerpwd = Utils.castView(view, R.id.ll_fingerpwd, "field 'llFingerpwd'", LinearLayout.class);
    view2131690396 = view;
    // DebouncingOnClickListener shares its enabled flag across all its instances. A tap on another
    // row arriving before the previous click is released is therefore ignored too.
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
    PwdManageActvity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so unbind can complete only once.
    this.target = null;

    target.backRl = null;
    target.llChangeLoginPwd = null;
    target.llChangeBuyPwd = null;
    target.llFingerpwd = null;

    // Removing the listeners releases the activity reference captured by each anonymous listener.
    view2131690172.setOnClickListener(null);
    view2131690172 = null;
    view2131690394.setOnClickListener(null);
    view2131690394 = null;
    view2131690395.setOnClickListener(null);
    view2131690395 = null;
    view2131690396.setOnClickListener(null);
    view2131690396 = null;
  }
}
