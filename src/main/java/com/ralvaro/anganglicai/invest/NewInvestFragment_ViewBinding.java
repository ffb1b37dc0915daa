// Generated code from Butter Knife. Do not modify!
package com.ralvaro.anganglicai.invest;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.ralvaro.anganglicai.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds NewInvestFragment's bid list and refresh layout, plus the img_lingqian image. Taps on that
 * image are forwarded to onClick().
 */
public class NewInvestFragment_ViewBinding implements Unbinder {
  private NewInvestFragment target;

  /**
   * Keeps img_lingqian so unbind can remove the listener it was given.
   */
  private View view2131690526;

  /**
   * Fragment binding: source is the fragment's root view, and every id is searched below it.
   */
  @UiThread
  public NewInvestFragment_ViewBinding(final NewInvestFragment target, View source) {
    this.target = target;

    View view;
    target.investBidRv = Utils.findRequiredViewAsType(source, R.id.invest_bid_rv, "field 'investBidRv'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    // img_lingqian is stored as an ImageView and also made clickable; the lookup throws if it is
    // absent.
    view = Utils.findRequiredView(source, R.id.img_lingqian, "field 'imgLingqian' and method 'onClick'");
    target.imgLingqian = Utils.castView(view, R.id.img_lingqian, "field 'imgLingqian'", ImageView.class);
    view2131690526 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // DebouncingOnClickListener drops rapid repeat taps before they reach onClick.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewInvestFragment target = this.target;
    // target is cleared here, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.investBidRv = null;
    target.swipeLayout = null;
    target.imgLingqian = null;

    // The listener is detached so the image no longer holds the fragment after its views are gone.
    view2131690526.setOnClickListener(null);
    view2131690526 = null;
  }
}
