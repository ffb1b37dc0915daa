// Generated code from Butter Knife. Do not modify!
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
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the address form's views onto an AddAddressActivity's fields and sends clicks on the back
 * area, the save text and the area row to the activity's single onViewClicked(View). The
 * one-argument constructor searches the window's decor view, so it must run after the activity has
 * set its content view. The three clickable views are also kept in fields of this binding, because
 * unbind nulls the activity's fields first and still needs them to detach the listeners. Any
 * missing id or wrong view type throws during construction, and a second unbind throws.
 */
public class AddAddressActivity_ViewBinding implements Unbinder {
  private AddAddressActivity target;

  /**
   * Kept only so unbind can take the back area's click listener off again; the next two fields do
   * the same for the save text and the area row.
   */
  private View view2131690172;

  private View view2131690193;

  private View view2131690186;

  @UiThread
  public AddAddressActivity_ViewBinding(AddAddressActivity target) {
    // The decor view is the root of the window's view tree, so every view of the content layout
    // lies under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView gives the plain View so the same object can be cast into the field and also
    // receive the listener; the text names the field and method in the exception thrown when the
    // id is absent.
    view = Utils.findRequiredView(source, R.id.back_rl, "field 'backRl' and method 'onViewClicked'");
    target.backRl = Utils.castView(view, R.id.back_rl, "field 'backRl'", RelativeLayout.class);
    view2131690172 = view;
    // The debouncing listener drops a click that arrives right after one was just delivered, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on because all three clickable views share this one handler,
        // which must tell them apart.
        target.onViewClicked(p0);
      }
    });
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    target.selectAddress = Utils.findRequiredViewAsType(source, R.id.select_address, "field 'selectAddress'", TextView.class);
    target.imageArrow = Utils.findRequiredViewAsType(source, R.id.image_arrow, "field 'imageArrow'", ImageView.class);
    target.editAddress = Utils.findRequiredViewAsType(source, R.id.edit_address, "field 'editAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.save_address_tv, "field 'saveAddressTv' and method 'onViewClicked'");
    target.saveAddressTv = Utils.castView(view, R.id.save_address_tv, "field 'saveAddressTv'", TextView.class);
    view2131690193 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textArea = Utils.findRequiredViewAsType(source, R.id.text_area, "field 'textArea'", TextView.class);
    view = Utils.findRequiredView(source, R.id.select_area_ll, "field 'selectAreaLl' and method 'onViewClicked'");
    target.selectAreaLl = Utils.castView(view, R.id.select_area_ll, "field 'selectAreaLl'", LinearLayout.class);
    view2131690186 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textCity = Utils.findRequiredViewAsType(source, R.id.text_city, "field 'textCity'", TextView.class);
    target.textPro = Utils.findRequiredViewAsType(source, R.id.text_pro, "field 'textPro'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backRl = null;
    target.editName = null;
    target.editPhone = null;
    target.selectAddress = null;
    target.imageArrow = null;
    target.editAddress = null;
    target.saveAddressTv = null;
    target.textArea = null;
    target.selectAreaLl = null;
    target.textCity = null;
    target.textPro = null;

    // The anonymous listeners refer to the activity, so they are removed from the kept views;
    // otherwise the views would keep the unbound activity reachable.
    view2131690172.setOnClickListener(null);
    view2131690172 = null;
    view2131690193.setOnClickListener(null);
    view2131690193 = null;
    view2131690186.setOnClickListener(null);
    view2131690186 = null;
  }
}
