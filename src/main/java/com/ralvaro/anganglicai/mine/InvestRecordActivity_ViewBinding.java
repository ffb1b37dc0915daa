// Generated code from Butter Knife. Do not modify!
package com.ralvaro.anganglicai.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.ralvaro.anganglicai.R;
import com.ralvaro.anganglicai.mine.mineFragment.MyViewPager;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the InvestRecordActivity layout: back_rl and the two tab labels invest_ing_tv and
 * invest_finish_tv get taps sent to the activity's onViewClicked, and viewpager is stored as a
 * MyViewPager. The tappable views are also kept privately so unbind can remove their listeners.
 * unbind clears the four activity fields and can run only once.
 */
public class InvestRecordActivity_ViewBinding implements Unbinder {
  private InvestRecordActivity target;

  private View view2131690172;

  private View view2131690316;

  private View view2131690317;

  /**
   * Uses the decor view as the search root, so it must follow setContentView or the lookups throw.
   */
  @UiThread
  public InvestRecordActivity_ViewBinding(InvestRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvestRecordActivity_ViewBinding(final InvestRecordActivity target, View source) {
    this.target = target;

    View view;
    // Unlike the other bindings here, taps go to onViewClicked, not onClick; renaming that method
    // requires changing this call too.
    view = Utils.findRequiredView(source, R.id.back_rl, "field 'backRl' and method 'onViewClicked'");
    target.backRl = Utils.castView(view, R.id.back_rl, "field 'backRl'", RelativeLayout.class);
    view2131690172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // All three listeners pass the tapped view to the same onViewClicked, so that argument is the
    // only thing that identifies which label was tapped.
    view = Utils.findRequiredView(source, R.id.invest_ing_tv, "field 'investIngTv' and method 'onViewClicked'");
    target.investIngTv = Utils.castView(view, R.id.invest_ing_tv, "field 'investIngTv'", TextView.class);
    view2131690316 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.invest_finish_tv, "field 'investFinishTv' and method 'onViewClicked'");
    target.investFinishTv = Utils.castView(view, R.id.invest_finish_tv, "field 'investFinishTv'", TextView.class);
    view2131690317 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // castView fails with IllegalStateException if the layout's viewpager is not a MyViewPager,
    // for example a plain ViewPager left in the XML.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", MyViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvestRecordActivity target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backRl = null;
    target.investIngTv = null;
    target.investFinishTv = null;
    target.viewpager = null;

    // Detaching each listener drops the captured activity reference held by the view.
    view2131690172.setOnClickListener(null);
    view2131690172 = null;
    view2131690316.setOnClickListener(null);
    view2131690316 = null;
    view2131690317.setOnClickListener(null);
    view2131690317 = null;
  }
}
