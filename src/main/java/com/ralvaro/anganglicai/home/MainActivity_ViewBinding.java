// Generated code from Butter Knife. Do not modify!
package com.ralvaro.anganglicai.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.ralvaro.anganglicai.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds MainActivity's content container and its four bottom tabs. It also keeps each tab view
 * that received a click listener, so that unbind can detach those listeners again.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * This field and the next three keep the tab views that got listeners; unbind removes each
   * listener and then drops the reference.
   */
  private View view2131690351;

  private View view2131690352;

  private View view2131690353;

  private View view2131690354;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the root, so the activity must already have called
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.contentFl = Utils.findRequiredViewAsType(source, R.id.content_fl, "field 'contentFl'", FrameLayout.class);
    // The home tab is assigned to tabHomeLl and also gets a click listener; the message names both
    // so that a failure points to both uses.
    view = Utils.findRequiredView(source, R.id.tab_home_ll, "field 'tabHomeLl' and method 'onViewClicked'");
    target.tabHomeLl = Utils.castView(view, R.id.tab_home_ll, "field 'tabHomeLl'", LinearLayout.class);
    view2131690351 = view;
    // DebouncingOnClickListener swallows rapid repeat taps, so one tap is not delivered twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four tabs call the same onViewClicked with the clicked view, so MainActivity tells
        // the tabs apart from that view.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_invest_ll, "field 'tabInvestLl' and method 'onViewClicked'");
    target.tabInvestLl = Utils.castView(view, R.id.tab_invest_ll, "field 'tabInvestLl'", LinearLayout.class);
    view2131690352 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_shop_ll, "field 'tabShopLl' and method 'onViewClicked'");
    target.tabShopLl = Utils.castView(view, R.id.tab_shop_ll, "field 'tabShopLl'", LinearLayout.class);
    view2131690353 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_mine_ll, "field 'tabMineLl' and method 'onViewClicked'");
    target.tabMineLl = Utils.castView(view, R.id.tab_mine_ll, "field 'tabMineLl'", LinearLayout.class);
    view2131690354 = view;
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
    MainActivity target = this.target;
    // Because target is nulled just below, a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentFl = null;
    target.tabHomeLl = null;
    target.tabInvestLl = null;
    target.tabShopLl = null;
    target.tabMineLl = null;

    // Detaching the listeners stops the tab views from keeping the closed activity reachable
    // through the anonymous listener classes.
    view2131690351.setOnClickListener(null);
    view2131690351 = null;
    view2131690352.setOnClickListener(null);
    view2131690352 = null;
    view2131690353.setOnClickListener(null);
    view2131690353 = null;
    view2131690354.setOnClickListener(null);
    view2131690354 = null;
  }
}
