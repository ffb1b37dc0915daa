/*
 * Connects GoodsInfoActivity's annotated fields and click handlers to its layout. The constructor
 * looks up each required view by id, casts it to the field's type and stores it in the target, and
 * it wraps the clicks of four views in debouncing listeners that call onViewClicked. unbind
 * reverses this by clearing the fields and listeners, and a second call throws.
 */
package com.ralvaro.anganglicai.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvaro.anganglicai.R;

public class GoodsInfoActivity_ViewBinding implements Unbinder {
  private GoodsInfoActivity target;

  private View backRlView;
  private View addressLlView;
  private View goodsBuyTvView;
  private View linearTelephoneNumView;

  @UiThread
  public GoodsInfoActivity_ViewBinding(GoodsInfoActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set;
    // onCreate calls setContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsInfoActivity_ViewBinding(final GoodsInfoActivity target, View source) {
    this.target = target;

    View view;
    // Fails when the id is missing from the layout, and the description text names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.back_rl, "field 'backRl' and method 'onViewClicked'");
    target.backRl = Utils.castView(view, R.id.back_rl, "field 'backRl'", RelativeLayout.class);
    // The view is kept so unbind can remove its listener later.
    backRlView = view;
    // The debouncing listener ignores further clicks until it re-enables itself, so a rapid double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.address_ll, "field 'addressLl' and method 'onViewClicked'");
    target.addressLl = Utils.castView(view, R.id.address_ll, "field 'addressLl'", LinearLayout.class);
    addressLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_buy_tv, "field 'goodsBuyTv' and method 'onViewClicked'");
    target.goodsBuyTv = Utils.castView(view, R.id.goods_buy_tv, "field 'goodsBuyTv'", TextView.class);
    goodsBuyTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.editTelephoneNum = Utils.findRequiredViewAsType(source, R.id.edit_telephone_num, "field 'editTelephoneNum'", EditText.class);
    // This row forwards to the no-argument onViewClicked, unlike the other three clickable views.
    view = Utils.findRequiredView(source, R.id.linear_telephone_num, "field 'linearTelephoneNum' and method 'onViewClicked'");
    target.linearTelephoneNum = Utils.castView(view, R.id.linear_telephone_num, "field 'linearTelephoneNum'", LinearLayout.class);
    linearTelephoneNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.productName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'productName'", TextView.class);
    target.productIntegral = Utils.findRequiredViewAsType(source, R.id.product_integral, "field 'productIntegral'", TextView.class);
    target.productDescribe = Utils.findRequiredViewAsType(source, R.id.product_describe, "field 'productDescribe'", TextView.class);
    target.exchangeFlow = Utils.findRequiredViewAsType(source, R.id.exchange_flow, "field 'exchangeFlow'", TextView.class);
    target.warmPrompt = Utils.findRequiredViewAsType(source, R.id.warm_prompt, "field 'warmPrompt'", TextView.class);
    target.product_image = Utils.findRequiredViewAsType(source, R.id.product_image, "field 'product_image'", ImageView.class);
    target.goodsBuyNo = Utils.findRequiredViewAsType(source, R.id.goods_buy_no, "field 'goodsBuyNo'", TextView.class);
    target.txAddress = Utils.findRequiredViewAsType(source, R.id.tx_address, "field 'txAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsInfoActivity target = this.target;
    // Clearing target first makes any later unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backRl = null;
    target.addressLl = null;
    target.goodsBuyTv = null;
    target.textTitle = null;
    target.editTelephoneNum = null;
    target.linearTelephoneNum = null;
    target.productName = null;
    target.productIntegral = null;
    target.productDescribe = null;
    target.exchangeFlow = null;
    target.warmPrompt = null;
    target.product_image = null;
    target.goodsBuyNo = null;
    target.txAddress = null;

    // Removing the listeners stops these views from holding anonymous classes that reference the
    // activity.
    backRlView.setOnClickListener(null);
    backRlView = null;
    addressLlView.setOnClickListener(null);
    addressLlView = null;
    goodsBuyTvView.setOnClickListener(null);
    goodsBuyTvView = null;
    linearTelephoneNumView.setOnClickListener(null);
    linearTelephoneNumView = null;
  }
}
