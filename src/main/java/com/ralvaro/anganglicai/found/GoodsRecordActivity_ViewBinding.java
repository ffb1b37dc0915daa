// Generated code from Butter Knife. Do not modify!
package com.ralvaro.anganglicai.found;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.ralvaro.anganglicai.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds GoodsRecordActivity's refresh layout, list, back row and empty-state image, with one click
 * listener on the back row; unbind reverses this once.
 */
public class GoodsRecordActivity_ViewBinding implements Unbinder {
  private GoodsRecordActivity target;

  private View view2131690172;

  @UiThread
  public GoodsRecordActivity_ViewBinding(GoodsRecordActivity target) {
    // Uses the window's decor view as root, so the content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsRecordActivity_ViewBinding(final GoodsRecordActivity target, View source) {
    this.target = target;

    View view;
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back_rl, "field 'backRl' and method 'onClick'");
    target.backRl = Utils.castView(view, R.id.back_rl, "field 'backRl'", RelativeLayout.class);
    view2131690172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument onClick, so the activity's handler receives no View and this is
        // its only bound click source.
        target.onClick();
      }
    });
    // Looked up after the listener is attached; if this id is missing, the constructor throws with
    // the back listener already in place.
    target.imgEmpty = Utils.findRequiredViewAsType(source, R.id.img_empty, "field 'imgEmpty'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsRecordActivity target = this.target;
    // Null here means bindings were already cleared; unbind is one-shot.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeLayout = null;
    target.recycleview = null;
    target.backRl = null;
    target.imgEmpty = null;

    // Detaching the listener drops the reference to the activity it captured.
    view2131690172.setOnClickListener(null);
    view2131690172 = null;
  }
}
