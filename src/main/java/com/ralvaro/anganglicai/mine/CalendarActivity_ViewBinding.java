/*
 * Connects CalendarActivity's layout to its fields and click handlers. The constructor looks up
 * each required view by id, casts it to the field's type, and attaches debounced click listeners:
 * back_rl calls onClick(), and the two month buttons call onClick(View) with the clicked view. The
 * three clickable views are kept in fields so that unbind can detach their listeners after
 * clearing every bound field of the activity.
 */
package com.ralvaro.anganglicai.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvaro.anganglicai.R;
import com.ralvaro.anganglicai.view.KCalendar;

public class CalendarActivity_ViewBinding implements Unbinder {
  private CalendarActivity target;

  /**
   * These keep the clickable views: back_rl, the previous-month button and the next-month button,
   * in that order.
   */
  private View view2131689641;

  private View view2131689733;

  private View view2131689735;

  @UiThread
  public CalendarActivity_ViewBinding(CalendarActivity target) {
    // The lookup root is the window's decor view, so the activity's content view must already be
    // set when this runs, as onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CalendarActivity_ViewBinding(final CalendarActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, with a message naming both the field and the
    // handler method.
    view = Utils.findRequiredView(source, R.id.back_rl, "field 'backRl' and method 'onClick'");
    target.backRl = Utils.castView(view, R.id.back_rl, "field 'backRl'", RelativeLayout.class);
    view2131689641 = view;
    // The debouncing listener routes the click to the activity's no-argument onClick, which
    // finishes the screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.calendar = Utils.findRequiredViewAsType(source, R.id.popupwindow_calendar, "field 'calendar'", KCalendar.class);
    target.popupwindow_calendar_month = Utils.findRequiredViewAsType(source, R.id.popupwindow_calendar_month, "field 'popupwindow_calendar_month'", TextView.class);
    view = Utils.findRequiredView(source, R.id.popupwindow_calendar_last_month, "field 'popupwindowCalendarLastMonth' and method 'onClick'");
    target.popupwindowCalendarLastMonth = Utils.castView(view, R.id.popupwindow_calendar_last_month, "field 'popupwindowCalendarLastMonth'", RelativeLayout.class);
    view2131689733 = view;
    // Both month buttons share onClick(View), which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.popupwindow_calendar_next_month, "field 'popupwindowCalendarNextMonth' and method 'onClick'");
    target.popupwindowCalendarNextMonth = Utils.castView(view, R.id.popupwindow_calendar_next_month, "field 'popupwindowCalendarNextMonth'", RelativeLayout.class);
    view2131689735 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textDay = Utils.findRequiredViewAsType(source, R.id.text_day, "field 'textDay'", TextView.class);
    target.textMonth = Utils.findRequiredViewAsType(source, R.id.text_month, "field 'textMonth'", TextView.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CalendarActivity target = this.target;
    // A second unbind fails here because the target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backRl = null;
    target.calendar = null;
    target.popupwindow_calendar_month = null;
    target.popupwindowCalendarLastMonth = null;
    target.popupwindowCalendarNextMonth = null;
    target.textDay = null;
    target.textMonth = null;
    target.recycle = null;

    // The listeners are cleared through the stored views, because the activity's fields have
    // already been set to null above.
    view2131689641.setOnClickListener(null);
    view2131689641 = null;
    view2131689733.setOnClickListener(null);
    view2131689733 = null;
    view2131689735.setOnClickListener(null);
    view2131689735 = null;
  }
}
