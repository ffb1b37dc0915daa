/*
 * Draws one month as a week-title row over a 6 by 7 grid of days starting on Sunday, with days of
 * the neighbouring months filled in grey, and reports taps and month changes to listeners.
 * showCalendar writes the 42 yyyy-MM-dd texts into dates, and both onDraw and onTouchEvent read
 * cells through that array, which ties what is drawn to what a tap reports. Backgrounds and marks
 * live in maps keyed by the same date text, so they appear on whichever page shows that day. The
 * view opens on the current month.
 */
package com.ralvaro.anganglicai.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 日历控件：一个月一页，6行7列(周日开头)，前后月份的日期以灰色补齐
 */
public class KCalendar extends View {

    /**
     * Headers in grid column order, starting with Sunday to match the first column that
     * showCalendar fills.
     */
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int COLOR_WEEK = Color.parseColor("#999999");
    private static final int COLOR_DAY = Color.parseColor("#333333");
    private static final int COLOR_OTHER_MONTH = Color.parseColor("#CCCCCC");
    private static final int COLOR_TODAY = Color.parseColor("#F45B3F");
    private static final int COLOR_MARK = Color.parseColor("#F45B3F");

    private int calendarYear;
    /**
     * 1 to 12, as in the date texts.
     */
    private int calendarMonth;
    /**
     * The yyyy-MM-dd text of each of the 6 x 7 cells on the current page.
     */
    private String[][] dates = new String[6][7];
    /**
     * Date text to a drawable resource drawn behind that day's cell; a later call for the same
     * date replaces the earlier drawable.
     */
    private Map<String, Integer> dayBgColorMap = new HashMap<>();
    /**
     * Date text to the mark's drawable id, with 0 meaning a dot; the shown methods only add to
     * this map and never remove from it.
     */
    private Map<String, Integer> marksMap = new HashMap<>();
    private OnCalendarClickListener onCalendarClickListener;
    private OnCalendarDateChangedListener onCalendarDateChangedListener;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Pixels per dp, read once here and used to scale the week row, both text sizes and the marks.
     */
    private float density;

    public KCalendar(Context context) {
        this(context, null);
    }

    public KCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        paint.setTextAlign(Paint.Align.CENTER);
        Calendar today = Calendar.getInstance();
        // Calendar.MONTH counts from 0, so 1 is added to keep calendarMonth in 1 to 12; no
        // listener can be set yet, so this first page is not reported.
        showCalendar(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1);
    }

    public int getCalendarYear() {
        return calendarYear;
    }

    public int getCalendarMonth() {
        return calendarMonth;
    }

    /**
     * lastMonth and nextMonth wrap across years, going from 1 to 12 of the year before and from 12
     * to 1 of the year after, and both report the new page through showCalendar.
     */
    public void lastMonth() {
        if (calendarMonth == 1) {
            showCalendar(calendarYear - 1, 12);
        } else {
            showCalendar(calendarYear, calendarMonth - 1);
        }
    }

    public void nextMonth() {
        if (calendarMonth == 12) {
            showCalendar(calendarYear + 1, 1);
        } else {
            showCalendar(calendarYear, calendarMonth + 1);
        }
    }

    /**
     * Fills the grid for the month and reports the change to the date listener.
     */
    private void showCalendar(int year, int month) {
        calendarYear = year;
        calendarMonth = month;
        Calendar calendar = Calendar.getInstance();
        // clear resets every field, so the date is built only from the year, month and day set
        // next, at midnight.
        calendar.clear();
        calendar.set(year, month - 1, 1);
        // Steps back to the Sunday on or before the 1st: DAY_OF_WEEK is 1 for Sunday, so a month
        // whose 1st is a Wednesday (4) moves back 3 days, and a month starting on Sunday does not
        // move.
        calendar.add(Calendar.DAY_OF_MONTH, -(calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY));
        // 42 cells always cover the whole month, since at most 6 leading days plus 31 days make
        // 37; the remaining cells take the next month's days.
        for (int row = 0; row < 6; row++) {
            for (int col = 0; col < 7; col++) {
                dates[row][col] = format(calendar);
                calendar.add(Calendar.DAY_OF_MONTH, 1);
            }
        }
        // The listener is told only after the fields and grid are updated, so it can read
        // getCalendarYear and getCalendarMonth and see the new page.
        invalidate();
        if (onCalendarDateChangedListener != null) {
            onCalendarDateChangedListener.onCalendarDateChanged(year, month);
        }
    }

    private static String format(Calendar calendar) {
        // Locale.US keeps the digits ASCII and zero-padded, so the texts match the keys callers
        // pass and the substring and prefix checks in onDraw.
        return String.format(Locale.US, "%04d-%02d-%02d", calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * Draws the drawable behind the day's cell, on every page that shows that day.
     */
    public void setCalendarDayBgColor(String date, int drawableRes) {
        // The date must use the same zero-padded yyyy-MM-dd form as the grid, or no cell will
        // match it.
        dayBgColorMap.put(date, drawableRes);
        invalidate();
    }

    public void removeAllBgColor() {
        dayBgColorMap.clear();
        invalidate();
    }

    /**
     * Marks the days. id is a drawable drawn under the day number; 0 draws a small dot instead.
     */
    public void addMarks(List<String> date, int id) {
        // Every date gets the same id; a date that was already marked takes the new id.
        for (String day : date) {
            marksMap.put(day, id);
        }
        invalidate();
    }

    public void setOnCalendarClickListener(OnCalendarClickListener onCalendarClickListener) {
        this.onCalendarClickListener = onCalendarClickListener;
    }

    public void setOnCalendarDateChangedListener(OnCalendarDateChangedListener onCalendarDateChangedListener) {
        this.onCalendarDateChangedListener = onCalendarDateChangedListener;
    }

    /**
     * The week row is a fixed 30 dp; the six day rows share whatever height remains.
     */
    private float weekHeight() {
        return 30 * density;
    }

    private float cellWidth() {
        return getWidth() / 7f;
    }

    private float cellHeight() {
        return (getHeight() - weekHeight()) / 6f;
    }

    /**
     * Cells are as high as 5/6 of their width unless the layout fixes the height.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height;
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        } else {
            // Example: a width of 700 px gives cells 100 px wide and about 83.3 px high, so the
            // six rows add 500 px below the 30 dp week row.
            height = (int) (weekHeight() + 6 * (width / 7f) * 5 / 6);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellWidth = cellWidth();
        float cellHeight = cellHeight();
        float weekHeight = weekHeight();
        paint.setTextSize(13 * density);
        paint.setColor(COLOR_WEEK);
        for (int col = 0; col < 7; col++) {
            // Subtracting half of ascent plus descent centers the glyphs vertically; ascent is
            // negative, so the baseline lands a little below the row's middle.
            canvas.drawText(WEEK[col], cellWidth * (col + 0.5f), weekHeight / 2 - (paint.ascent() + paint.descent()) / 2, paint);
        }
        // Today is worked out on every draw, so the highlight moves to the new day the next time
        // the view is redrawn.
        String today = format(Calendar.getInstance());
        // Prefix shared by all texts of the shown month; a cell that does not start with it
        // belongs to a neighbouring month.
        String thisMonth = String.format(Locale.US, "%04d-%02d", calendarYear, calendarMonth);
        paint.setTextSize(15 * density);
        for (int row = 0; row < 6; row++) {
            for (int col = 0; col < 7; col++) {
                String date = dates[row][col];
                // Edges are cast to whole pixels the same way for both neighbours, so the right
                // edge of one cell equals the left edge of the next.
                int left = (int) (cellWidth * col);
                int top = (int) (weekHeight + cellHeight * row);
                int right = (int) (cellWidth * (col + 1));
                int bottom = (int) (weekHeight + cellHeight * (row + 1));
                Integer bg = dayBgColorMap.get(date);
                if (bg != null) {
                    // The 2 px inset leaves a small gap between the backgrounds of neighbouring
                    // cells.
                    drawDrawable(canvas, bg, left + 2, top + 2, right - 2, bottom - 2);
                }
                float centerX = (left + right) / 2f;
                float centerY = (top + bottom) / 2f;
                // The grey check comes first, so today shown among a neighbouring month's days is
                // not highlighted.
                if (!date.startsWith(thisMonth)) {
                    paint.setColor(COLOR_OTHER_MONTH);
                } else if (date.equals(today)) {
                    paint.setColor(COLOR_TODAY);
                } else {
                    paint.setColor(COLOR_DAY);
                }
                // Characters from index 8 are the day; parsing drops the leading zero, so 05 is
                // drawn as 5.
                canvas.drawText(String.valueOf(Integer.parseInt(date.substring(8))), centerX,
                        centerY - (paint.ascent() + paint.descent()) / 2, paint);
                Integer mark = marksMap.get(date);
                if (mark != null) {
                    // Marks sit 12 dp below the cell center, under the day number.
                    float markY = centerY + 12 * density;
                    // Comparing the Integer with the int 0 unboxes it, so this tests the value,
                    // not the object.
                    if (mark == 0) {
                        paint.setColor(COLOR_MARK);
                        canvas.drawCircle(centerX, markY, 2.5f * density, paint);
                    } else {
                        // The mark drawable is fitted into an 8 dp square centered on the mark
                        // point.
                        int half = (int) (4 * density);
                        drawDrawable(canvas, mark, (int) centerX - half, (int) markY - half,
                                (int) centerX + half, (int) markY + half);
                    }
                }
            }
        }
    }

    private void drawDrawable(Canvas canvas, int res, int left, int top, int right, int bottom) {
        // The drawable is loaded again on each draw for each cell that uses it; a null result
        // draws nothing.
        Drawable drawable = ContextCompat.getDrawable(getContext(), res);
        if (drawable != null) {
            drawable.setBounds(left, top, right, bottom);
            drawable.draw(canvas);
        }
    }

    /**
     * A tap on a day cell reports its row, column and yyyy-MM-dd text; the week row is ignored.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Claiming the down event is what makes the view receive the matching up event.
                return true;
            case MotionEvent.ACTION_UP:
                // y is measured from the top of the first day row; a tap on the week row is
                // negative and reports nothing.
                float y = event.getY() - weekHeight();
                if (y >= 0) {
                    // Row and column are clamped so a release on the last pixel or dragged outside
                    // the view still names a real cell: y equal to the full grid height gives row
                    // 6, clamped to 5, and a negative x gives column 0.
                    int row = Math.min((int) (y / cellHeight()), 5);
                    int col = Math.min(Math.max((int) (event.getX() / cellWidth()), 0), 6);
                    // performClick lets an attached click listener and accessibility services see
                    // the tap as well.
                    performClick();
                    if (onCalendarClickListener != null) {
                        onCalendarClickListener.onCalendarClick(row, col, dates[row][col]);
                    }
                }
                return true;
        }
        // Other actions, such as a move, fall back to the View's default handling.
        return super.onTouchEvent(event);
    }

    public interface OnCalendarClickListener {
        /**
         * dateFormat is the tapped cell's yyyy-MM-dd text, which can belong to a neighbouring
         * month.
         */
        void onCalendarClick(int row, int col, String dateFormat);
    }

    public interface OnCalendarDateChangedListener {
        /**
         * month is 1 to 12.
         */
        void onCalendarDateChanged(int year, int month);
    }
}
