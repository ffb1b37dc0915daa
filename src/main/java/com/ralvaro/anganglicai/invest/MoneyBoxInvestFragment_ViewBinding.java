// Generated code from Butter Knife. Do not modify!
package com.ralvaro.anganglicai.invest;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.ralvaro.anganglicai.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds MoneyBoxInvestFragment's list, empty-state image and refresh layout from the fragment's
 * root view.
 */
public class MoneyBoxInvestFragment_ViewBinding implements Unbinder {
  private MoneyBoxInvestFragment target;

  /**
   * source must be the fragment's inflated root, because there is no window-based constructor
   * here.
   */
  @UiThread
  public MoneyBoxInvestFragment_ViewBinding(MoneyBoxInvestFragment target, View source) {
    this.target = target;

    // The field names do not follow the ids: messageRv is bound from R.id.sale_cards_rv, and
    // srlLayout from R.id.swipeLayout.
    target.messageRv = Utils.findRequiredViewAsType(source, R.id.sale_cards_rv, "field 'messageRv'", RecyclerView.class);
    target.imgEmpty = Utils.findRequiredViewAsType(source, R.id.img_empty, "field 'imgEmpty'", ImageView.class);
    target.srlLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'srlLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoneyBoxInvestFragment target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the old views be collected after the fragment's views are
    // destroyed.
    target.messageRv = null;
    target.imgEmpty = null;
    target.srlLayout = null;
  }
}
