// Generated code from Butter Knife. Do not modify!
package com.ralvaro.anganglicai.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.ralvaro.anganglicai.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds a ChangePhoneNumActivity layout's inputs, labels and buttons to its fields and wires five
 * clickable views to the activity's click handlers.
 */
public class ChangePhoneNumActivity_ViewBinding implements Unbinder {
  private ChangePhoneNumActivity target;

  /**
   * Five view fields, one per listener set below, so unbind() can detach each listener later.
   */
  private View view2131690172;

  private View view2131690272;

  private View view2131690273;

  private View view2131690236;

  private View view2131690274;

  @UiThread
  public ChangePhoneNumActivity_ViewBinding(ChangePhoneNumActivity target) {
    // Looks views up under the window's decor view, so the activity's content view must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePhoneNumActivity_ViewBinding(final ChangePhoneNumActivity target, View source) {
    this.target = target;

    View view;
    // The back view passes the clicked view to onViewClicked(p0); the code, next and other views
    // use the same method.
    view = Utils.findRequiredView(source, R.id.back_rl, "field 'backRl' and method 'onViewClicked'");
    target.backRl = Utils.castView(view, R.id.back_rl, "field 'backRl'", RelativeLayout.class);
    view2131690172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The name, id and code inputs are bound without listeners; if any is missing from the layout,
    // this step throws.
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
    target.edId = Utils.findRequiredViewAsType(source, R.id.ed_id, "field 'edId'", EditText.class);
    target.edCode = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'edCode'", EditText.class);
    // Clicks on the code view also go to onViewClicked(p0), so that handler must branch on p0's id
    // to tell this view from the back, next and other views.
    view = Utils.findRequiredView(source, R.id.text_code, "field 'textCode' and method 'onViewClicked'");
    target.textCode = Utils.castView(view, R.id.text_code, "field 'textCode'", TextView.class);
    view2131690272 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view calls the no-argument onClick(), so that handler cannot learn which view fired it
    // and serves only this one view.
    view = Utils.findRequiredView(source, R.id.shengming, "field 'shengming' and method 'onClick'");
    target.shengming = Utils.castView(view, R.id.shengming, "field 'shengming'", TextView.class);
    view2131690273 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.next_tv, "field 'nextTv' and method 'onViewClicked'");
    target.nextTv = Utils.castView(view, R.id.next_tv, "field 'nextTv'", TextView.class);
    view2131690236 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The fourth view routed to onViewClicked(p0); adding another view to that method means adding
    // another id case in the activity.
    view = Utils.findRequiredView(source, R.id.other_tv, "field 'otherTv' and method 'onViewClicked'");
    target.otherTv = Utils.castView(view, R.id.other_tv, "field 'otherTv'", TextView.class);
    view2131690274 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // textMobile is bound last and without a listener, so the order of lookups does not matter for
    // it.
    target.textMobile = Utils.findRequiredViewAsType(source, R.id.text_mobile, "field 'textMobile'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePhoneNumActivity target = this.target;
    // Throws when the bindings were already cleared, so unbind() may run only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backRl = null;
    target.edName = null;
    target.edId = null;
    target.edCode = null;
    target.textCode = null;
    target.shengming = null;
    target.nextTv = null;
    target.otherTv = null;
    target.textMobile = null;

    // Each listener is removed before its field is nulled; the order among the five views does not
    // matter, because each is handled on its own.
    view2131690172.setOnClickListener(null);
    view2131690172 = null;
    view2131690272.setOnClickListener(null);
    view2131690272 = null;
    view2131690273.setOnClickListener(null);
    view2131690273 = null;
    view2131690236.setOnClickListener(null);
    view2131690236 = null;
    view2131690274.setOnClickListener(null);
    view2131690274 = null;
  }
}
