/*
 * Binds the views of NewMineFragment's layout to the fragment's fields and routes their clicks
 * back to the fragment, then undoes all of it in unbind. The constructor looks up each id under
 * source, casts it to the field's type and stores it on target. For the 13 clickable views it also
 * keeps the view in a private field and attaches a debouncing listener that forwards to
 * target.onClick. unbind must follow the constructor exactly once: it nulls every bound field and
 * detaches the listeners through the kept views.
 */
package com.ralvaro.anganglicai.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvaro.anganglicai.R;

/**
 * Acts as the Unbinder that the binding call returns, so the owner calls unbind when the
 * fragment's views go away.
 */
public class NewMineFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind runs. Null here marks the bindings as already cleared, and
   * unbind checks it to refuse a second call.
   */
  private NewMineFragment target;

  /**
   * These 13 fields keep each view that got a click listener, and only those, because unbind has
   * to reach the views again to detach the listeners after target's fields are nulled.
   */
  private View buttonCalendarView;
  private View textAmountView;
  private View btSetView;
  private View textBalanceView;
  private View textAccumulativeView;
  private View textTixianView;
  private View textChongzhiView;
  private View llSalecardView;
  private View llLicaiView;
  private View llKefuView;
  private View rlLoginView;
  private View llGoodsView;
  private View rlMessageView;

  /**
   * The source view must contain every id below with a matching view type. ButterKnife's required
   * lookups and casts throw IllegalStateException naming the field in the description string if a
   * view is missing or has the wrong class, so binding fails before any click is wired.
   */
  @UiThread
  public NewMineFragment_ViewBinding(final NewMineFragment target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the click method, and is used only in the
    // error message if the id is absent.
    view = Utils.findRequiredView(source, R.id.button_calendar, "field 'buttonCalendar' and method 'onClick'");
    // The cast is done separately from the lookup because the same untyped view is also kept for
    // listener cleanup.
    target.buttonCalendar = Utils.castView(view, R.id.button_calendar, "field 'buttonCalendar'", LinearLayout.class);
    buttonCalendarView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click has been
    // released. A fast double tap therefore reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is passed through so the fragment's single onClick can tell the sources
        // apart, for example by id.
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_amount, "field 'textAmount' and method 'onClick'");
    target.textAmount = Utils.castView(view, R.id.text_amount, "field 'textAmount'", TextView.class);
    textAmountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_set, "field 'btSet' and method 'onClick'");
    target.btSet = Utils.castView(view, R.id.bt_set, "field 'btSet'", ImageView.class);
    btSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_balance, "field 'textBalance' and method 'onClick'");
    target.textBalance = Utils.castView(view, R.id.text_balance, "field 'textBalance'", TextView.class);
    textBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_accumulative, "field 'textAccumulative' and method 'onClick'");
    target.textAccumulative = Utils.castView(view, R.id.text_accumulative, "field 'textAccumulative'", TextView.class);
    textAccumulativeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_tixian, "field 'textTixian' and method 'onClick'");
    target.textTixian = Utils.castView(view, R.id.text_tixian, "field 'textTixian'", TextView.class);
    textTixianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_chongzhi, "field 'textChongzhi' and method 'onClick'");
    target.textChongzhi = Utils.castView(view, R.id.text_chongzhi, "field 'textChongzhi'", TextView.class);
    textChongzhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_salecard, "field 'llSalecard' and method 'onClick'");
    target.llSalecard = Utils.castView(view, R.id.ll_salecard, "field 'llSalecard'", LinearLayout.class);
    llSalecardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_licai, "field 'llLicai' and method 'onClick'");
    target.llLicai = Utils.castView(view, R.id.ll_licai, "field 'llLicai'", LinearLayout.class);
    llLicaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_kefu, "field 'llKefu' and method 'onClick'");
    target.llKefu = Utils.castView(view, R.id.ll_kefu, "field 'llKefu'", LinearLayout.class);
    llKefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Views bound with findRequiredViewAsType get no listener, so no private view field is kept
    // for them, and unbind only nulls the fragment field.
    target.imgMessage = Utils.findRequiredViewAsType(source, R.id.img_message, "field 'imgMessage'", ImageView.class);
    target.textCalendar1 = Utils.findRequiredViewAsType(source, R.id.text_calendar1, "field 'textCalendar1'", TextView.class);
    target.textCalendar2 = Utils.findRequiredViewAsType(source, R.id.text_calendar2, "field 'textCalendar2'", TextView.class);
    target.textSalecard = Utils.findRequiredViewAsType(source, R.id.text_salecard, "field 'textSalecard'", TextView.class);
    target.textLicai1 = Utils.findRequiredViewAsType(source, R.id.text_licai1, "field 'textLicai1'", TextView.class);
    target.textLicai2 = Utils.findRequiredViewAsType(source, R.id.text_licai2, "field 'textLicai2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_login, "field 'rlLogin' and method 'onClick'");
    target.rlLogin = Utils.castView(view, R.id.rl_login, "field 'rlLogin'", RelativeLayout.class);
    rlLoginView = view;
    // The rl_login listener calls the no-argument onClick overload, so the fragment is not told
    // which view was clicked on this path.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Unlike the other listeners, this one calls target.onClick() with no argument.
        target.onClick();
      }
    });
    target.textMineJifen = Utils.findRequiredViewAsType(source, R.id.text_mine_jifen, "field 'textMineJifen'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_goods, "field 'llGoods' and method 'onClick'");
    target.llGoods = Utils.castView(view, R.id.ll_goods, "field 'llGoods'", LinearLayout.class);
    llGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.textMessage = Utils.findRequiredViewAsType(source, R.id.text_message, "field 'textMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_message, "field 'rlMessage' and method 'onClick'");
    target.rlMessage = Utils.castView(view, R.id.rl_message, "field 'rlMessage'", RelativeLayout.class);
    rlMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.btLogin = Utils.findRequiredViewAsType(source, R.id.bt_login, "field 'btLogin'", TextView.class);
    target.textLingqian1 = Utils.findRequiredViewAsType(source, R.id.text_lingqian1, "field 'textLingqian1'", TextView.class);
    target.textLingqian2 = Utils.findRequiredViewAsType(source, R.id.text_lingqian2, "field 'textLingqian2'", TextView.class);
    target.buttonLingqian = Utils.findRequiredViewAsType(source, R.id.button_lingqian, "field 'buttonLingqian'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the nulling below still
    // reaches the fragment.
    NewMineFragment target = this.target;
    // A second unbind call throws here instead of dereferencing the kept views, which were already
    // set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the 25 fragment fields drops the fragment's references to the layout's views. Any
    // fragment code that reads these fields after unbind sees null.
    target.buttonCalendar = null;
    target.textAmount = null;
    target.btSet = null;
    target.textBalance = null;
    target.textAccumulative = null;
    target.textTixian = null;
    target.textChongzhi = null;
    target.llSalecard = null;
    target.llLicai = null;
    target.llKefu = null;
    target.imgMessage = null;
    target.textCalendar1 = null;
    target.textCalendar2 = null;
    target.textSalecard = null;
    target.textLicai1 = null;
    target.textLicai2 = null;
    target.rlLogin = null;
    target.textMineJifen = null;
    target.llGoods = null;
    target.textMessage = null;
    target.rlMessage = null;
    target.btLogin = null;
    target.textLingqian1 = null;
    target.textLingqian2 = null;
    target.buttonLingqian = null;

    // Each anonymous listener captures target. Clearing the listener stops a late click from
    // calling into a fragment whose views are unbound, and nulling the field releases the view.
    buttonCalendarView.setOnClickListener(null);
    buttonCalendarView = null;
    textAmountView.setOnClickListener(null);
    textAmountView = null;
    btSetView.setOnClickListener(null);
    btSetView = null;
    textBalanceView.setOnClickListener(null);
    textBalanceView = null;
    textAccumulativeView.setOnClickListener(null);
    textAccumulativeView = null;
    textTixianView.setOnClickListener(null);
    textTixianView = null;
    textChongzhiView.setOnClickListener(null);
    textChongzhiView = null;
    llSalecardView.setOnClickListener(null);
    llSalecardView = null;
    llLicaiView.setOnClickListener(null);
    llLicaiView = null;
    llKefuView.setOnClickListener(null);
    llKefuView = null;
    rlLoginView.setOnClickListener(null);
    rlLoginView = null;
    llGoodsView.setOnClickListener(null);
    llGoodsView = null;
    rlMessageView.setOnClickListener(null);
    rlMessageView = null;
  }
}
