/*
 * Connects ShopFragment's annotated fields to the views in its inflated layout and routes taps on
 * integral_info_tv to onViewClicked. The constructor looks up each view by id. unbind later clears
 * those references and the click listener, so the fragment no longer holds its views.
 */
package com.ralvaro.anganglicai.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jude.rollviewpager.RollPagerView;
import com.ralvaro.anganglicai.R;

public class ShopFragment_ViewBinding implements Unbinder {
  private ShopFragment target;

  private View integralInfoTvView;

  @UiThread
  public ShopFragment_ViewBinding(final ShopFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if the id is missing or the view
    // has the wrong type.
    target.shopRv = Utils.findRequiredViewAsType(source, R.id.shop_rv, "field 'shopRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.integral_info_tv, "field 'integralInfoTv' and method 'onViewClicked'");
    target.integralInfoTv = Utils.castView(view, R.id.integral_info_tv, "field 'integralInfoTv'", TextView.class);
    // Kept so that unbind can remove the click listener.
    integralInfoTvView = view;
    // Taps in quick succession are debounced into a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", RollPagerView.class);
    target.textInteger = Utils.findRequiredViewAsType(source, R.id.text_integer, "field 'textInteger'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopFragment target = this.target;
    // A second unbind call throws instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shopRv = null;
    target.integralInfoTv = null;
    target.viewpager = null;
    target.textInteger = null;

    integralInfoTvView.setOnClickListener(null);
    integralInfoTvView = null;
  }
}
