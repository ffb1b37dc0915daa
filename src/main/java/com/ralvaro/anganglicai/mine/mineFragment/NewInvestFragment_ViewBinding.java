// Generated code from Butter Knife. Do not modify!
package com.ralvaro.anganglicai.mine.mineFragment;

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
 * Looks up the fragment's list, empty-state image and swipe-refresh layout under the given root
 * view and stores them in the fragment's fields, and unbind sets those fields back to null. Each
 * lookup throws if its id is absent from the layout or the view has another type, so the layout
 * must hold all three. A binding can be unbound only once; a second unbind throws.
 */
public class NewInvestFragment_ViewBinding implements Unbinder {
  private NewInvestFragment target;

  @UiThread
  public NewInvestFragment_ViewBinding(NewInvestFragment target, View source) {
    this.target = target;

    target.investIngRv = Utils.findRequiredViewAsType(source, R.id.invest_ing_rv, "field 'investIngRv'", RecyclerView.class);
    target.imgEmpty = Utils.findRequiredViewAsType(source, R.id.img_empty, "field 'imgEmpty'", ImageView.class);
    target.srlLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'srlLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewInvestFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields marks this binding as used up, which is what makes a later
    // unbind fail at the null check.
    this.target = null;

    target.investIngRv = null;
    target.imgEmpty = null;
    target.srlLayout = null;
  }
}
