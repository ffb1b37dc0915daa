/*
 * Connects NewHomeFragment's view fields and click handler to its layout as a ButterKnife
 * Unbinder. The constructor looks up each id under the source view and writes the result into the
 * fragment's package-visible fields. Eight of those views also get a listener that forwards clicks
 * to the fragment's onClick. unbind undoes this: it clears the fragment's fields, then detaches
 * and drops the listener views kept here, and it may run only once per binding.
 */
package com.ralvaro.anganglicai.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.stx.xhb.xbanner.XBanner;
import com.ralvaro.anganglicai.R;

public class NewHomeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private NewHomeFragment target;

  /**
   * Each view* field keeps a clickable view only so unbind can remove its listener; views without
   * a click handler are not kept.
   */
  private View viewLlMin1;

  private View viewLlMin2;

  private View viewBtNew;

  private View viewLlBtnNew;

  private View viewLlBtnSign;

  private View viewTextSalecard;

  private View viewImgSalecard;

  private View viewLlAaZjye;

  @UiThread
  public NewHomeFragment_ViewBinding(final NewHomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted string names the field in that error.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", XBanner.class);
    target.textAmount1 = Utils.findRequiredViewAsType(source, R.id.text_amount1, "field 'textAmount1'", TextView.class);
    target.textMoney = Utils.findRequiredViewAsType(source, R.id.text_money, "field 'textMoney'", TextView.class);
    // For clickable views, the view is found once, cast into the field, stored for unbind and then
    // given a listener, so the field and the listener share the same instance.
    view = Utils.findRequiredView(source, R.id.ll_min1, "field 'llMin1' and method 'onClick'");
    target.llMin1 = Utils.castView(view, R.id.ll_min1, "field 'llMin1'", LinearLayout.class);
    viewLlMin1 = view;
    // DebouncingOnClickListener drops clicks that arrive while an earlier one is still being
    // handled. doClick forwards the clicked view, so onClick must tell the buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_min2, "field 'llMin2' and method 'onClick'");
    target.llMin2 = Utils.castView(view, R.id.ll_min2, "field 'llMin2'", LinearLayout.class);
    viewLlMin2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llMin = Utils.findRequiredViewAsType(source, R.id.ll_min, "field 'llMin'", LinearLayout.class);
    target.textMinShengyu1 = Utils.findRequiredViewAsType(source, R.id.text_min_shengyu1, "field 'textMinShengyu1'", TextView.class);
    target.textMinRate1 = Utils.findRequiredViewAsType(source, R.id.text_min_rate1, "field 'textMinRate1'", TextView.class);
    target.textMinDate1 = Utils.findRequiredViewAsType(source, R.id.text_min_date1, "field 'textMinDate1'", TextView.class);
    target.textMinShengyu2 = Utils.findRequiredViewAsType(source, R.id.text_min_shengyu2, "field 'textMinShengyu2'", TextView.class);
    target.textMinRate2 = Utils.findRequiredViewAsType(source, R.id.text_min_rate2, "field 'textMinRate2'", TextView.class);
    target.textMinDate2 = Utils.findRequiredViewAsType(source, R.id.text_min_date2, "field 'textMinDate2'", TextView.class);
    target.textNew1 = Utils.findRequiredViewAsType(source, R.id.text_new1, "field 'textNew1'", TextView.class);
    target.textNew2 = Utils.findRequiredViewAsType(source, R.id.text_new2, "field 'textNew2'", TextView.class);
    target.textNewDate = Utils.findRequiredViewAsType(source, R.id.text_new_date, "field 'textNewDate'", TextView.class);
    // btNew is typed as TextView but receives the same forwarding listener as the LinearLayout
    // containers.
    view = Utils.findRequiredView(source, R.id.bt_new, "field 'btNew' and method 'onClick'");
    target.btNew = Utils.castView(view, R.id.bt_new, "field 'btNew'", TextView.class);
    viewBtNew = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_btn_new, "field 'llBtnNew' and method 'onClick'");
    target.llBtnNew = Utils.castView(view, R.id.ll_btn_new, "field 'llBtnNew'", LinearLayout.class);
    viewLlBtnNew = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_btn_sign, "field 'llBtnSign' and method 'onClick'");
    target.llBtnSign = Utils.castView(view, R.id.ll_btn_sign, "field 'llBtnSign'", LinearLayout.class);
    viewLlBtnSign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // imgBtn and textJiaobiao are bound for display only and have no click handler here.
    target.imgBtn = Utils.findRequiredViewAsType(source, R.id.img_btn, "field 'imgBtn'", ImageView.class);
    target.textJiaobiao = Utils.findRequiredViewAsType(source, R.id.text_jiaobiao, "field 'textJiaobiao'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_salecard, "field 'textSalecard' and method 'onClick'");
    target.textSalecard = Utils.castView(view, R.id.text_salecard, "field 'textSalecard'", TextView.class);
    viewTextSalecard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_salecard, "field 'imgSalecard' and method 'onClick'");
    target.imgSalecard = Utils.castView(view, R.id.img_salecard, "field 'imgSalecard'", ImageView.class);
    viewImgSalecard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llSalecard gets no listener; of the sale-card views, only textSalecard and imgSalecard
    // forward clicks.
    target.llSalecard = Utils.findRequiredViewAsType(source, R.id.ll_salecard, "field 'llSalecard'", LinearLayout.class);
    target.textMinRate3 = Utils.findRequiredViewAsType(source, R.id.text_min_rate3, "field 'textMinRate3'", TextView.class);
    target.textMinRate4 = Utils.findRequiredViewAsType(source, R.id.text_min_rate4, "field 'textMinRate4'", TextView.class);
    // Last of the eight click targets. Adding another one needs a field, a listener here and
    // matching cleanup in unbind.
    view = Utils.findRequiredView(source, R.id.ll_aa_zjye, "field 'llAaZjye' and method 'onClick'");
    target.llAaZjye = Utils.castView(view, R.id.ll_aa_zjye, "field 'llAaZjye'", LinearLayout.class);
    viewLlAaZjye = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewHomeFragment target = this.target;
    // A second call finds target already null and fails instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's references lets its views be collected once the fragment's view
    // hierarchy is gone.
    target.banner = null;
    target.textAmount1 = null;
    target.textMoney = null;
    target.llMin1 = null;
    target.llMin2 = null;
    target.llMin = null;
    target.textMinShengyu1 = null;
    target.textMinRate1 = null;
    target.textMinDate1 = null;
    target.textMinShengyu2 = null;
    target.textMinRate2 = null;
    target.textMinDate2 = null;
    target.textNew1 = null;
    target.textNew2 = null;
    target.textNewDate = null;
    target.btNew = null;
    target.llBtnNew = null;
    target.llBtnSign = null;
    target.imgBtn = null;
    target.textJiaobiao = null;
    target.textSalecard = null;
    target.imgSalecard = null;
    target.llSalecard = null;
    target.textMinRate3 = null;
    target.textMinRate4 = null;
    target.llAaZjye = null;

    // Listeners are removed before the stored views are dropped, because each listener still
    // refers to the fragment through target.
    viewLlMin1.setOnClickListener(null);
    viewLlMin1 = null;
    viewLlMin2.setOnClickListener(null);
    viewLlMin2 = null;
    viewBtNew.setOnClickListener(null);
    viewBtNew = null;
    viewLlBtnNew.setOnClickListener(null);
    viewLlBtnNew = null;
    viewLlBtnSign.setOnClickListener(null);
    viewLlBtnSign = null;
    viewTextSalecard.setOnClickListener(null);
    viewTextSalecard = null;
    viewImgSalecard.setOnClickListener(null);
    viewImgSalecard = null;
    viewLlAaZjye.setOnClickListener(null);
    viewLlAaZjye = null;
  }
}
