/*
 * Checks what a product's detail screen shows, comparing its text with the server's own
 * c1_get_debt record and driving it through BuyTest's helpers and raw touch events. One test reads
 * a product signed out, a product being repaid and the pull up to the description page; the other
 * buys a product's whole remainder, reopens it from the invest list marked sold out, and sees the
 * server refuse further buys.
 */
package com.ralvaro.anganglicai.invest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.ralvaro.anganglicai.R;
import com.ralvaro.anganglicai.bean.UserInfo;
import com.ralvaro.anganglicai.dialog.BidInfoDialog;
import com.ralvaro.anganglicai.dialog.DiscountsDialog;

import host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ProductDetailTest {

    @Test
    public void detailShowsTheProductAndItsDescription() throws Exception {
        // Signed out, so biao_user_money shows 0.00.
        UserInfo.doAfterLogout(AppHost.app());
        // Product 4's server record gives the expected remaining amount and description link for
        // the 稳盈90天 screen.
        JsonObject debt = AppHost.call("c1_get_debt", "id", "4");
        Activity detail = BuyTest.openProduct(BuyTest.investTab(), "稳盈90天");
        assertEquals("编号WY20240104", BuyTest.text(detail, R.id.biao_number));
        assertEquals("8.50%", BuyTest.text(detail, R.id.biao_expect));
        assertEquals("90天", BuyTest.text(detail, R.id.biao_time));
        // The remaining amount is worked from inboxtmp rather than inbox.
        assertEquals((debt.get("amount").getAsInt() - debt.get("inboxtmp").getAsInt()) + " 元", BuyTest.text(detail, R.id.biao_sheng_money));
        // 10000 is the amount the field starts with, and the 209.59 below is worked from it: 10000
        // × 0.085 × 90 / 365 = 209.589.
        assertEquals("10000", BuyTest.text(detail, R.id.biao_pay_money));
        assertEquals("209.59", BuyTest.text(detail, R.id.biao_shou_money));  // 10000 at 8.5% for 90 days
        assertEquals("0.00", BuyTest.text(detail, R.id.biao_user_money));
        assertEquals(debt.get("desc_link").getAsString(), shadowOf((WebView) detail.findViewById(R.id.webview)).getLastLoadedUrl());

        // a product being repaid is not for sale
        detail = BuyTest.openProduct(BuyTest.investTab(), "稳盈60天");
        assertEquals("回款中", BuyTest.text(detail, R.id.info_buy_tv));
        // Selling stops by making the pay button unclickable and the amount field unable to take
        // input.
        assertFalse(detail.findViewById(R.id.ll_pay).isClickable());
        assertFalse(detail.findViewById(R.id.biao_pay_money).isEnabled());

        // pulling up from the end of the first page to the description, with no field focused
        ViewGroup pages = (ViewGroup) detail.findViewById(R.id.ptlm);
        // Scrolled far past the end so the first page sits at its bottom, where a pull up can move
        // to the next page.
        pages.getChildAt(0).scrollTo(0, 100000);
        float x = pages.getWidth() / 2f, h = pages.getHeight();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        // The finger goes from 90% to 20% of the height through DOWN, two MOVEs and UP, 10 ms
        // apart: a 70% pull upward.
        float[] ys = {h * 0.9f, h * 0.6f, h * 0.2f, h * 0.2f};
        for (int i = 0; i < 4; i++) {
            pages.dispatchTouchEvent(MotionEvent.obtain(0, i * 10, actions[i], x, ys[i], 0));
        }
        // Read by reflection; page 1 is the description page.
        assertEquals(1, (int) ReflectionHelpers.getField(pages, "currentPage"));
    }

    @Test
    public void soldOutProductStopsSelling() throws Exception {
        // 2000 covers the 1000 that remains of the product.
        String sid = BuyTest.account("13700000201", true, 2000);
        Activity detail = BuyTest.openProduct(BuyTest.investTab(), "稳盈365天");
        assertEquals("1000", BuyTest.text(detail, R.id.biao_pay_money));  // all that is left
        detail.findViewById(R.id.ll_pay).performClick();
        BuyTest.dialog(DiscountsDialog.class).findViewById(R.id.dialog_next_tv).performClick();
        BuyTest.dialog(BidInfoDialog.class).findViewById(R.id.dialog_btn).performClick();
        assertTrue(BuyTest.next() instanceof BuySuccessActivity);
        // The purchase went to product 11 and changed its state on the server.
        assertEquals("11", AppHost.call("c1_get_debt", "id", "11").get("state").getAsString());

        // A fresh invest tab loads the list again after the buy.
        Activity main = BuyTest.investTab();
        RecyclerView rv = (RecyclerView) main.findViewById(R.id.invest_bid_rv);
        View row = BuyTest.row(rv, ProductListTest.index(rv, "稳盈365天"));
        assertEquals(View.VISIBLE, row.findViewById(R.id.ll_state).getVisibility());
        // 0.10万 is 1000 in units of ten thousand, the whole of the product.
        assertEquals("融资总额0.10万元", ProductListTest.text(row, R.id.text_state1));
        detail = BuyTest.loaded(AppHost.tap(row));
        assertEquals("已售罄", BuyTest.text(detail, R.id.info_buy_tv));
        assertEquals("已售100%", BuyTest.text(detail, R.id.progress_text));
        assertFalse(detail.findViewById(R.id.ll_pay).isClickable());
        // The server refuses on its own, apart from the screen.
        assertEquals("该项目已停止投资", AppHost.call("c3_buy", "sessionid", sid, "debtid", "11", "amount", "100").get("err").getAsString());
    }
}
