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
 * Binds MineAccumulativeActivity's back button, accumulate button, record row, pie chart and text
 * views by layout id. Both buttons go to one onClick(View), and unbind clears everything exactly
 * once.
 */
public class MineAccumulativeActivity_ViewBinding implements Unbinder {
  private MineAccumulativeActivity target;

  /**
   * The back_rl view, held only so unbind can remove its listener.
   */
  private View view2131690172;

  /**
   * The bt_accumulate view, held for the same reason.
   */
  private View view2131690362;

  @UiThread
  public MineAccumulativeActivity_ViewBinding(MineAccumulativeActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineAccumulativeActivity_ViewBinding(final MineAccumulativeActivity target, View source) {
    this.target = target;

    View view;
    // The description string becomes the message of the IllegalStateException thrown when back_rl
    // is missing from the layout.
    view = Utils.findRequiredView(source, R.id.back_rl, "field 'backRl' and method 'onClick'");
    target.backRl = Utils.castView(view, R.id.back_rl, "field 'backRl'", RelativeLayout.class);
    view2131690172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both buttons pass the clicked view to the same onClick, so that method has to tell them
        // apart from p0.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_accumulate, "field 'btAccumulate' and method 'onClick'");
    // castView checks the class: a Button passes, since Button extends TextView, but an ImageView
    // with this id would throw IllegalStateException.
    target.btAccumulate = Utils.castView(view, R.id.bt_accumulate, "field 'btAccumulate'", TextView.class);
    view2131690362 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlRecord = Utils.findRequiredViewAsType(source, R.id.rl_record, "field 'rlRecord'", RelativeLayout.class);
    // The MPAndroidChart PieChart is looked up and cast in one step, like the plain TextViews
    // below. Each of these must exist and match its class.
    target.mChart = Utils.findRequiredViewAsType(source, R.id.piechart, "field 'mChart'", PieChart.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.text3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'text3'", TextView.class);
    target.text4 = Utils.findRequiredViewAsType(source, R.id.text4, "field 'text4'", TextView.class);
    target.text5 = Utils.findRequiredViewAsType(source, R.id.text5, "field 'text5'", TextView.class);
    target.text6 = Utils.findRequiredViewAsType(source, R.id.text6, "field 'text6'", TextView.class);
    target.textChart1 = Utils.findRequiredViewAsType(source, R.id.text_chart1, "field 'textChart1'", TextView.class);
    target.textChart2 = Utils.findRequiredViewAsType(source, R.id.text_chart2, "field 'textChart2'", TextView.class);
    target.textChart3 = Utils.findRequiredViewAsType(source, R.id.text_chart3, "field 'textChart3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineAccumulativeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields makes a second unbind throw instead of running
    // again.
    this.target = null;

    target.backRl = null;
    target.btAccumulate = null;
    target.rlRecord = null;
    target.mChart = null;
    target.text1 = null;
    target.text2 = null;
    target.text3 = null;
    target.text4 = null;
    target.text5 = null;
    target.text6 = null;
    target.textChart1 = null;
    target.textChart2 = null;
    target.textChart3 = null;

    // Detaching both listeners releases the target they captured, so the views no longer keep the
    // activity reachable.
    view2131690172.setOnClickListener(null);
    view2131690172 = null;
    view2131690362.setOnClickListener(null);
    view2131690362 = null;
  }
}
