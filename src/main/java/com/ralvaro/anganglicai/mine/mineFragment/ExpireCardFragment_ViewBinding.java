// Generated code from Butter Knife. Do not modify!
package com.ralvaro.anganglicai.mine.mineFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.ralvaro.anganglicai.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the expired-card fragment's list and empty-state image; no view on it gets a click
 * listener.
 */
public class ExpireCardFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(), which uses the null value to detect a repeat call.
   */
  private ExpireCardFragment target;

  @UiThread
  public ExpireCardFragment_ViewBinding(ExpireCardFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the view is missing or has the
    // wrong type.
    target.saleCardsRv = Utils.findRequiredViewAsType(source, R.id.sale_cards_rv, "field 'saleCardsRv'", RecyclerView.class);
    target.imgEmpty = Utils.findRequiredViewAsType(source, R.id.img_empty, "field 'imgEmpty'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpireCardFragment target = this.target;
    // A second unbind() throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's fields are null until the view is bound again.
    target.saleCardsRv = null;
    target.imgEmpty = null;
  }
}
