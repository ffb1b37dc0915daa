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
import com.github.mikephil.charting.charts.PieChart;
import com.ralvaro.anganglicai.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the views of an AccumulativeActivity layout into that activity's fields, and sends clicks
 * on the back view to target.onClick(); unbind() undoes both steps.
 */
public class AccumulativeActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(); a null value means the binding has already
   * been released.
   */
  private AccumulativeActivity target;

  /**
   * Holds the back view so unbind() can still remove its click listener after the activity's own
   * field has been nulled.
   */
  private View view2131690172;

  @UiThread
  public AccumulativeActivity_ViewBinding(AccumulativeActivity target) {
    // The window's decor view is the lookup root, so this must run after the activity has set its
    // content view, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccumulativeActivity_ViewBinding(final AccumulativeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if source has no view with this id; the
    // message names the field and method that needed it.
    view = Utils.findRequiredView(source, R.id.back_rl, "field 'backRl' and method 'onClick'");
    target.backRl = Utils.castView(view, R.id.back_rl, "field 'backRl'", RelativeLayout.class);
    view2131690172 = view;
    // The debouncing listener drops a click that arrives while an earlier debounced click is still
    // being handled, so a burst of taps reaches onClick() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // Each required lookup finds and casts in one step; a missing view or a view of another type
    // throws instead of leaving the field null.
    target.textAmount = Utils.findRequiredViewAsType(source, R.id.text_amount, "field 'textAmount'", TextView.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.text3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'text3'", TextView.class);
    target.text4 = Utils.findRequiredViewAsType(source, R.id.text4, "field 'text4'", TextView.class);
    target.text5 = Utils.findRequiredViewAsType(source, R.id.text5, "field 'text5'", TextView.class);
    target.text6 = Utils.findRequiredViewAsType(source, R.id.text6, "field 'text6'", TextView.class);
    target.text7 = Utils.findRequiredViewAsType(source, R.id.text7, "field 'text7'", TextView.class);
    // The chart is bound like the text views, so the layout's piechart view must really be a
    // PieChart or the cast fails here.
    target.mChart = Utils.findRequiredViewAsType(source, R.id.piechart, "field 'mChart'", PieChart.class);
    target.hongbaoPercent = Utils.findRequiredViewAsType(source, R.id.hongbao_percent, "field 'hongbaoPercent'", TextView.class);
    target.daishouPercent = Utils.findRequiredViewAsType(source, R.id.daishou_percent, "field 'daishouPercent'", TextView.class);
    target.yishouPercent = Utils.findRequiredViewAsType(source, R.id.yishou_percent, "field 'yishouPercent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccumulativeActivity target = this.target;
    // A second call fails here because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backRl = null;
    target.textAmount = null;
    target.text1 = null;
    target.text2 = null;
    target.text3 = null;
    target.text4 = null;
    target.text5 = null;
    target.text6 = null;
    target.text7 = null;
    target.mChart = null;
    target.hongbaoPercent = null;
    target.daishouPercent = null;
    target.yishouPercent = null;

    // Removing the listener detaches the anonymous listener, which captures the activity, from the
    // view; without it the view would keep the activity reachable.
    view2131690172.setOnClickListener(null);
    view2131690172 = null;
  }
}
