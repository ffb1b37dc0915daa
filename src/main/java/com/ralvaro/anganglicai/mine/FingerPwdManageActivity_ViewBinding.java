// Generated code from Butter Knife. Do not modify!
package com.ralvaro.anganglicai.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.ralvaro.anganglicai.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the FingerPwdManageActivity layout: finds back_rl, view, img_btn, ll_change and ll_return
 * in a view tree and assigns them to the activity's fields. Taps on every bound view except view
 * are sent to the activity's onClick. The clickable views are also held privately so unbind can
 * detach their listeners. Once unbind has cleared the fields it cannot be called again.
 */
public class FingerPwdManageActivity_ViewBinding implements Unbinder {
  private FingerPwdManageActivity target;

  private View view2131690172;

  private View view2131690292;

  private View view2131690294;

  private View view2131690295;

  /**
   * Uses the decor view as the root, so it needs the content view already set or the required
   * lookups throw.
   */
  @UiThread
  public FingerPwdManageActivity_ViewBinding(FingerPwdManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FingerPwdManageActivity_ViewBinding(final FingerPwdManageActivity target, View source) {
    this.target = target;

    View view;
    // Fails with IllegalStateException if back_rl is missing or is not a RelativeLayout, rather
    // than leaving backRl null.
    view = Utils.findRequiredView(source, R.id.back_rl, "field 'backRl' and method 'onClick'");
    target.backRl = Utils.castView(view, R.id.back_rl, "field 'backRl'", RelativeLayout.class);
    view2131690172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // No cast is done for this field, so any widget class with this id is accepted, and no
    // listener is attached to it.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    view = Utils.findRequiredView(source, R.id.img_btn, "field 'imgBtn' and method 'onClick'");
    target.imgBtn = Utils.castView(view, R.id.img_btn, "field 'imgBtn'", ImageView.class);
    view2131690292 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_change, "field 'llChange' and method 'onClick'");
    target.llChange = Utils.castView(view, R.id.ll_change, "field 'llChange'", LinearLayout.class);
    view2131690294 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_return, "field 'llReturn' and method 'onClick'");
    target.llReturn = Utils.castView(view, R.id.ll_return, "field 'llReturn'", LinearLayout.class);
    view2131690295 = view;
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
    FingerPwdManageActivity target = this.target;
    // The first unbind nulls target, so a repeated call lands here and throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backRl = null;
    target.view = null;
    target.imgBtn = null;
    target.llChange = null;
    target.llReturn = null;

    // Removing each listener drops the captured reference to the activity that the view would
    // otherwise keep.
    view2131690172.setOnClickListener(null);
    view2131690172 = null;
    view2131690292.setOnClickListener(null);
    view2131690292 = null;
    view2131690294.setOnClickListener(null);
    view2131690294 = null;
    view2131690295.setOnClickListener(null);
    view2131690295 = null;
  }
}
