// Generated code from Butter Knife. Do not modify!
package com.ralvaro.anganglicai.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.ralvaro.anganglicai.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds MoneyRecordActivity's title bar, balance text, record list, swipe-refresh layout and
 * empty-state image, and wires clicks on back_rl and img_xiala.
 */
public class MoneyRecordActivity_ViewBinding implements Unbinder {
  private MoneyRecordActivity target;

  /**
   * The back_rl view, kept so unbind can remove its listener.
   */
  private View view2131690172;

  /**
   * The img_xiala view, kept for the same reason.
   */
  private View view2131690365;

  @UiThread
  public MoneyRecordActivity_ViewBinding(MoneyRecordActivity target) {
    // Binds against the window's decor view, so it must be called after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoneyRecordActivity_ViewBinding(final MoneyRecordActivity target, View source) {
    this.target = target;

    View view;
    // Two handlers are bound to back_rl, which is why the message names both methods.
    view = Utils.findRequiredView(source, R.id.back_rl, "field 'backRl', method 'onViewClicked', and method 'onClick'");
    target.backRl = Utils.castView(view, R.id.back_rl, "field 'backRl'", RelativeLayout.class);
    view2131690172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // On each click, onViewClicked() runs first without the view, then onClick(p0) runs with
        // it. Swapping these lines changes which handler acts first on a back press.
        target.onViewClicked();
        target.onClick(p0);
      }
    });
    target.txTitle = Utils.findRequiredViewAsType(source, R.id.tx_title, "field 'txTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_xiala, "field 'imgXiala' and method 'onClick'");
    target.imgXiala = Utils.castView(view, R.id.img_xiala, "field 'imgXiala'", ImageView.class);
    view2131690365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // img_xiala reaches the same onClick(View) as back_rl, so that handler must check p0 to
        // tell the two apart.
        target.onClick(p0);
      }
    });
    target.textBalance = Utils.findRequiredViewAsType(source, R.id.text_balance, "field 'textBalance'", TextView.class);
    // take_money_record_rl must be a RecyclerView even though its name ends like the
    // RelativeLayout fields. The cast follows the class passed here, not the name.
    target.takeMoneyRecordRl = Utils.findRequiredViewAsType(source, R.id.take_money_record_rl, "field 'takeMoneyRecordRl'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.imgEmpty = Utils.findRequiredViewAsType(source, R.id.img_empty, "field 'imgEmpty'", ImageView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoneyRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind throws.
    this.target = null;

    target.backRl = null;
    target.txTitle = null;
    target.imgXiala = null;
    target.textBalance = null;
    target.takeMoneyRecordRl = null;
    target.swipeLayout = null;
    target.imgEmpty = null;
    target.rlTitle = null;

    // Listeners are detached only after the activity's fields are nulled. This is why the
    // clickable views are also held in fields of this class.
    view2131690172.setOnClickListener(null);
    view2131690172 = null;
    view2131690365.setOnClickListener(null);
    view2131690365 = null;
  }
}
