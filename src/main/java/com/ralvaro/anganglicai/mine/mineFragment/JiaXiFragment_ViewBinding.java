// Generated code from Butter Knife. Do not modify!
package com.ralvaro.anganglicai.mine.mineFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.ralvaro.anganglicai.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the interest-coupon fragment's list, refresh layout, empty image and search row, and sends
 * clicks on the search row to the fragment's onClick().
 */
public class JiaXiFragment_ViewBinding implements Unbinder {
  private JiaXiFragment target;

  /**
   * Keeps the search row so unbind() can clear its listener.
   */
  private View view2131690490;

  /**
   * The source is the fragment's inflated root; a missing view or a wrong type makes a lookup
   * throw IllegalStateException with the field name.
   */
  @UiThread
  public JiaXiFragment_ViewBinding(final JiaXiFragment target, View source) {
    this.target = target;

    View view;
    // The first three views only fill fields; the fragment sets up the adapter and refresh
    // handling.
    target.saleCardsRv = Utils.findRequiredViewAsType(source, R.id.sale_cards_rv, "field 'saleCardsRv'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.imgEmpty = Utils.findRequiredViewAsType(source, R.id.img_empty, "field 'imgEmpty'", ImageView.class);
    // The search row is the one view here whose clicks reach the fragment.
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onClick'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    view2131690490 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The fragment's onClick() takes no view, because only one view calls it.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JiaXiFragment target = this.target;
    // Rejects a repeat call, since the first unbind() set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment must not use these fields once they are nulled here.
    target.saleCardsRv = null;
    target.swipeLayout = null;
    target.imgEmpty = null;
    target.llSearch = null;

    // Clearing the listener releases the anonymous object that holds the fragment.
    view2131690490.setOnClickListener(null);
    view2131690490 = null;
  }
}
