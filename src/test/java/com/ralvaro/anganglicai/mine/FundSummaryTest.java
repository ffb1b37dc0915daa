/*
 * Tests the money figures on the mine tab, the fund breakdown screen and the earnings screen, for
 * an account with purchase history and for an empty one. slices draws the pie chart onto a
 * bitmap-backed canvas and reads the sweep of each arc that Robolectric's ShadowCanvas recorded,
 * so slice sizes can be checked without looking at pixels.
 */
package com.ralvaro.anganglicai.mine;

import static com.ralvaro.anganglicai.mine.InvestRecordsTest.open;
import static com.ralvaro.anganglicai.mine.InvestRecordsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.github.mikephil.charting.charts.PieChart;
import com.ralvaro.anganglicai.R;

import host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCanvas;

@RunWith(RobolectricTestRunner.class)
public class FundSummaryTest {

    /** The sweeps of the slices the chart draws, in the order of its colours (legend: available, frozen, pending, grey). */
    static float[] slices(Activity screen) {
        // Lets 1.5 seconds of looper time pass before the chart is read and drawn.
        AppHost.idle(1500);
        PieChart chart = (PieChart) screen.findViewById(R.id.piechart);
        assertEquals(View.VISIBLE, chart.getVisibility());
        // The 400x400 bitmap only gives the chart somewhere to draw. Only the recorded arcs are
        // read.
        Canvas canvas = new Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888));
        chart.draw(canvas);
        ShadowCanvas drawn = Shadow.extract(canvas);
        // One entry for each arc drawn. The tests expect four: three parts and the grey ring.
        float[] sweeps = new float[drawn.getArcPaintHistoryCount()];
        for (int i = 0; i < sweeps.length; i++) {
            sweeps[i] = drawn.getDrawnArc(i).sweepAngle;
        }
        return sweeps;
    }

    @Test
    public void fundSummaryAndEarnings() throws Exception {
        InvestRecordsTest.history();
        InvestRecordsTest.audited();
        Activity main = InvestRecordsTest.mineTab();
        // cash 10000 - 100 - (2000 - 10) - 3000 - 1000 - 11 * 100, + 100 repaid; frozen 2100 raising;
        // pending 5000 with interest 2000 * 9% * 120 / 365 + 3000 * 9.8% * 180 / 365 = 59.18 + 144.99
        assertEquals("10,214.16", text(main, R.id.text_amount));
        Activity funds = open(main, R.id.text_amount);
        assertTrue(funds instanceof MineAccumulativeActivity);
        assertEquals("10,214.16", text(funds, R.id.text1));
        assertEquals("2,910.00", text(funds, R.id.text2));
        assertEquals("2,100.00", text(funds, R.id.text3));
        assertEquals("0.00", text(funds, R.id.text4));
        assertEquals("5,000.00", text(funds, R.id.text5));
        assertEquals("204.16", text(funds, R.id.text6));
        assertEquals("2,910.00", text(funds, R.id.text_chart1));
        assertEquals("2,100.00", text(funds, R.id.text_chart2));
        // The third chart figure is the pending principal plus its interest: 5000 + 204.16.
        assertEquals("5,204.16", text(funds, R.id.text_chart3));
        float[] sweeps = slices(funds);
        assertEquals(4, sweeps.length);
        // Each sweep is 360 times its share of the total. For example, 2910 / 10214.16 gives about
        // 102.6 degrees, 2100 about 74.0, and 5204.16 about 183.4, which together make 360 and
        // leave nothing for the grey slice.
        assertEquals(360 * 2910 / 10214.16f, sweeps[0], 0.5f);
        assertEquals(360 * 2100 / 10214.16f, sweeps[1], 0.5f);
        assertEquals(360 * 5204.16f / 10214.16f, sweeps[2], 0.5f);
        assertEquals(0, sweeps[3], 0.01f);

        funds.finish();
        // All 204.16 of interest is still to be received, so the earnings so far are 0.00 and the
        // pending part is 100%.
        assertEquals("累计收益: 0.00", text(main, R.id.text_accumulative));
        Activity earnings = open(main, R.id.text_accumulative);
        assertTrue(earnings instanceof AccumulativeActivity);
        assertEquals("+0.00元", text(earnings, R.id.text_amount));
        assertEquals("204.16元", text(earnings, R.id.text4));
        assertEquals("+204.16元", text(earnings, R.id.text5));
        assertEquals("+0.00元", text(earnings, R.id.text6));
        assertEquals("待收利息 100.00%", text(earnings, R.id.daishou_percent));
        sweeps = slices(earnings);
        // With earnings at zero, the slice at index 1 fills the whole circle.
        assertEquals(360, sweeps[1], 0.5f);
    }

    @Test
    public void emptyAccountShowsZerosAndTheGreyRing() throws Exception {
        AppHost.register("13800008002", InvestRecordsTest.PWD);
        AppHost.signIn("13800008002", InvestRecordsTest.PWD);
        Activity main = InvestRecordsTest.mineTab();
        assertEquals("0.00", text(main, R.id.text_amount));
        Activity funds = open(main, R.id.text_amount);
        assertEquals("0.00", text(funds, R.id.text1));
        assertEquals("0.00", text(funds, R.id.text_chart3));
        float[] sweeps = slices(funds);
        // For an account with no money, the three parts are all zero and the grey ring alone makes
        // the full circle.
        assertEquals(0, sweeps[0] + sweeps[1] + sweeps[2], 0.01f);
        assertEquals(360, sweeps[3], 0.01f);
    }
}
