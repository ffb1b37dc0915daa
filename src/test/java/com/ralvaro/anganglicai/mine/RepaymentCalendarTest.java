/*
 * Checks the repayment calendar against the server's pending repayments for the signed-in account.
 * plans asks the server for them, keyed by day. marks renders the KCalendar onto a canvas and maps
 * each drawn circle back to a day, while tapDay maps a day forward to a cell and sends a touch
 * there. Both rely on firstCell and on a layout of one 30 dp row above six rows of seven cells.
 * turnTo pages with the arrows until the wanted month shows, and InvestRecordsTest prepares the
 * investments and supplies the screen helpers.
 */
package com.ralvaro.anganglicai.mine;

import static com.ralvaro.anganglicai.mine.InvestRecordsTest.open;
import static com.ralvaro.anganglicai.mine.InvestRecordsTest.row;
import static com.ralvaro.anganglicai.mine.InvestRecordsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;

import com.google.gson.JsonElement;
import com.ralvaro.anganglicai.R;
import com.ralvaro.anganglicai.bean.UserInfo;
import com.ralvaro.anganglicai.view.KCalendar;

import host.AppHost;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCanvas;

@RunWith(RobolectricTestRunner.class)
public class RepaymentCalendarTest {

    /**
     * Milliseconds in one day.
     */
    private static final long DAY = 24 * 3600 * 1000L;

    /** The pending repayments the server keeps for the signed-in account: day -> title. */
    static TreeMap<String, String> plans() throws Exception {
        // Keyed by "yyyy-MM-dd", so firstKey and lastKey are the earliest and latest repayment;
        // two repayments on one day would keep just the last title read.
        TreeMap<String, String> plans = new TreeMap<String, String>();
        // One page of size 999 fetches every pending plan in a single request.
        for (JsonElement e : AppHost.call("c1_get_creditor_plan", "sessionid", UserInfo.sessionId, "pn", "1", "size", "999", "state", "2")
                .getAsJsonArray("list")) {
            plans.put(day(e.getAsJsonObject().get("plandate").getAsLong()), e.getAsJsonObject().get("title").getAsString());
        }
        return plans;
    }

    static String day(long ms) {
        // Formats in the JVM's default time zone, the one Calendar.getInstance uses in firstCell.
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(ms));
    }

    /** The first cell of the page: the Sunday on or before the 1st of the month shown. */
    static Calendar firstCell(KCalendar cal) {
        Calendar c = Calendar.getInstance();
        // clear drops the time of day so the first cell starts at midnight; the calendar's month
        // is 1-based and Calendar's is 0-based, hence the minus one.
        c.clear();
        c.set(cal.getCalendarYear(), cal.getCalendarMonth() - 1, 1);
        // Example: a 1st on a Wednesday (DAY_OF_WEEK 4) adds 1 − 4 = −3 days and lands on the
        // Sunday before; a 1st on a Sunday adds 0.
        c.add(Calendar.DAY_OF_MONTH, Calendar.SUNDAY - c.get(Calendar.DAY_OF_WEEK));
        return c;
    }

    static float week(KCalendar cal) {
        // Height in pixels of the row above the day cells: 30 dp, so 60 px at density 2.
        return 30 * cal.getResources().getDisplayMetrics().density;
    }

    /** The days the page marks with a dot, read from what the calendar draws. */
    static Set<String> marks(KCalendar cal) {
        // Draws into a bitmap of the calendar's size so the shadow canvas records every circle
        // drawn.
        Canvas canvas = new Canvas(Bitmap.createBitmap(cal.getWidth(), cal.getHeight(), Bitmap.Config.ARGB_8888));
        cal.draw(canvas);
        ShadowCanvas drawn = Shadow.extract(canvas);
        Set<String> days = new TreeSet<String>();
        for (int i = 0; i < drawn.getCirclePaintHistoryCount(); i++) {
            ShadowCanvas.CirclePaintHistoryEvent dot = drawn.getDrawnCircle(i);
            // Example: width 700 gives cells 100 px wide, so a dot at x 350 is column 3; with
            // height 660 at density 2, rows are (660 − 60) / 6 = 100 px, so y 260 is row 2, and
            // the day is firstCell plus 2 × 7 + 3 = 17.
            int col = (int) (dot.centerX / (cal.getWidth() / 7f));
            int row = (int) ((dot.centerY - week(cal)) / ((cal.getHeight() - week(cal)) / 6f));
            Calendar c = firstCell(cal);
            c.add(Calendar.DAY_OF_MONTH, row * 7 + col);
            days.add(day(c.getTimeInMillis()));
        }
        return days;
    }

    /** Turns the months with the arrows until the calendar shows the month of the day. */
    static void turnTo(Activity screen, KCalendar cal, String day) {
        // Zero-padded "yyyy-MM" strings compare in date order, so this pages forward while the
        // shown month is earlier, and the next loop pages back while it is later.
        while (String.format("%04d-%02d", cal.getCalendarYear(), cal.getCalendarMonth()).compareTo(day.substring(0, 7)) < 0) {
            screen.findViewById(R.id.popupwindow_calendar_next_month).performClick();
            AppHost.idle(100);
        }
        while (String.format("%04d-%02d", cal.getCalendarYear(), cal.getCalendarMonth()).compareTo(day.substring(0, 7)) > 0) {
            screen.findViewById(R.id.popupwindow_calendar_last_month).performClick();
            AppHost.idle(100);
        }
        // The month label shows year and month without zero padding.
        assertEquals(cal.getCalendarYear() + "-" + cal.getCalendarMonth(), text(screen, R.id.popupwindow_calendar_month));
    }

    /** Taps the day's cell, as a finger does. */
    static void tapDay(KCalendar cal, String day) throws Exception {
        // Adding half a day before the integer division rounds to the nearest whole day, so an
        // hour gained or lost at a daylight-saving change does not shift the index.
        long index = (new SimpleDateFormat("yyyy-MM-dd").parse(day).getTime() - firstCell(cal).getTimeInMillis() + DAY / 2) / DAY;
        // Centre of the cell: index 17 gives x = (3 + 0.5) × 700 / 7 = 350 and y = 60 + (2 + 0.5)
        // × 100 = 310.
        float x = (index % 7 + 0.5f) * cal.getWidth() / 7f;
        float y = week(cal) + (index / 7 + 0.5f) * (cal.getHeight() - week(cal)) / 6f;
        long t = SystemClock.uptimeMillis();
        // A down and an up 80 ms apart at one point make a tap; the idle lets the screen load that
        // day's repayments.
        cal.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        cal.dispatchTouchEvent(MotionEvent.obtain(t, t + 80, MotionEvent.ACTION_UP, x, y, 0));
        AppHost.idle(1000);
    }

    @Test
    public void repaymentCalendar() throws Exception {
        InvestRecordsTest.history();
        InvestRecordsTest.audited();
        TreeMap<String, String> plans = plans();
        // The investment history leaves exactly two pending repayments.
        assertEquals(2, plans.size());
        String due = plans.firstKey();
        assertEquals("稳盈120天", plans.get(due));
        // the audit a minute after selling out, plus the 120 days
        assertTrue(Math.abs(new SimpleDateFormat("yyyy-MM-dd").parse(due).getTime() - (System.currentTimeMillis() + 120 * DAY)) < 2 * DAY);

        Activity main = InvestRecordsTest.mineTab();
        Activity screen = open(main, R.id.button_calendar);
        assertTrue(screen instanceof CalendarActivity);
        KCalendar cal = (KCalendar) screen.findViewById(R.id.popupwindow_calendar);
        turnTo(screen, cal, due);
        // Only the first repayment's day is marked, so the other repayment falls outside this
        // page's cells.
        assertEquals(Collections.singleton(due), marks(cal));

        tapDay(cal, due);
        // 2000 + 2000 * 9% * 120 / 365
        assertEquals("2,059.18", text(screen, R.id.text_day));
        // Month total equals the day's, so the month holds only this repayment: 2000 × 0.09 × 120
        // / 365 = 59.178…, rounded to 59.18, plus the 2,000 principal.
        assertEquals("2,059.18", text(screen, R.id.text_month));
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.recycle);
        // One row, for the single repayment on that day.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("稳盈120天", text(row(list, 0), R.id.text_title));

        Activity record = open(row(list, 0));
        assertTrue(record instanceof NewInvestRecordItemActivity);
        assertEquals("稳盈120天", text(record, R.id.text_title));
        assertEquals("回款中", text(record, R.id.text_tzzt));
    }

    @Test
    public void marksFollowTheMonthShown() throws Exception {
        InvestRecordsTest.history();
        InvestRecordsTest.audited();
        TreeMap<String, String> plans = plans();
        Activity screen = AppHost.start(new Intent(AppHost.app(), CalendarActivity.class));
        AppHost.idle(1000);
        KCalendar cal = (KCalendar) screen.findViewById(R.id.popupwindow_calendar);
        String today = day(System.currentTimeMillis());
        // The current month's page, before any paging, marks nothing.
        assertEquals(Collections.emptySet(), marks(cal));
        // month by month up to the last repayment: each page marks just its own month's repayments
        for (String month = today.substring(0, 7); month.compareTo(plans.lastKey()) < 0; ) {
            Set<String> expected = new TreeSet<String>(), shown = new TreeSet<String>();
            for (String d : plans.keySet()) {
                if (d.startsWith(month)) {
                    expected.add(d);
                }
            }
            // Leading and trailing cells show days of the neighbouring months, so only the shown
            // month's days are compared.
            for (String d : marks(cal)) {
                if (d.startsWith(month)) {
                    shown.add(d);
                }
            }
            assertEquals(month, expected, shown);
            screen.findViewById(R.id.popupwindow_calendar_next_month).performClick();
            AppHost.idle(100);
            // Month read back from the calendar after paging.
            month = String.format("%04d-%02d", cal.getCalendarYear(), cal.getCalendarMonth());
        }
        // a day without repayments in the month of the first: nothing that day, the month's sum
        String due = plans.firstKey();
        turnTo(screen, cal, due);
        // Another day of the same month: the 16th if the repayment falls on the 15th, otherwise
        // the 15th.
        String other = due.substring(0, 8) + (due.endsWith("-15") ? "16" : "15");
        tapDay(cal, other);
        assertEquals("0.00", text(screen, R.id.text_day));
        // The month sum is unchanged by which day is tapped.
        assertEquals("2,059.18", text(screen, R.id.text_month));
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.recycle)).getAdapter().getItemCount());

        // another account's calendar has none of these marks
        AppHost.register("13800008003", InvestRecordsTest.PWD);
        AppHost.signIn("13800008003", InvestRecordsTest.PWD);
        screen = AppHost.start(new Intent(AppHost.app(), CalendarActivity.class));
        AppHost.idle(1000);
        cal = (KCalendar) screen.findViewById(R.id.popupwindow_calendar);
        turnTo(screen, cal, due);
        assertEquals(Collections.emptySet(), marks(cal));
    }
}
