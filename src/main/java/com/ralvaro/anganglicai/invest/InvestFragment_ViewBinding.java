// Generated code from Butter Knife. Do not modify!
package com.ralvaro.anganglicai.invest;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.ralvaro.anganglicai.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds InvestFragment's "more" text, its refresh layout and its list. It only reads views, so no
 * click listeners need removing in unbind.
 */
public class InvestFragment_ViewBinding implements Unbinder {
  private InvestFragment target;

  @UiThread
  public InvestFragment_ViewBinding(InvestFragment target, View source) {
    this.target = target;

    // Throws if text_more, swipe_layout or invest_bid_rv is missing or has the wrong type.
    target.textMore = Utils.findRequiredViewAsType(source, R.id.text_more, "field 'textMore'", TextView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.investBidRv = Utils.findRequiredViewAsType(source, R.id.invest_bid_rv, "field 'investBidRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvestFragment target = this.target;
    // Unbind must run once only; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views of a destroyed view hierarchy.
    target.textMore = null;
    target.swipeLayout = null;
    target.investBidRv = null;
  }
}
