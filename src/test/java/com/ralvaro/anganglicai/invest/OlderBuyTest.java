/*
 * Tests BuyActivity, started straight from an intent holding a product id, and its coupon pickers,
 * including PrivilegeActivity, which hands both kinds of coupon back at once. Each test makes its
 * account through BuyTest.account, opens the screen with buyScreen, sends picks back to the open
 * buy screen through BuyTest.backTo, and checks the balance on the server afterwards.
 */
package com.ralvaro.anganglicai.invest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ralvaro.anganglicai.R;
import com.ralvaro.anganglicai.dialog.BuyDialog;
import com.ralvaro.anganglicai.mine.PrivilegeActivity;

import host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OlderBuyTest {

    /** BuyActivity for a product, as a caller opens it with the product's "id". */
    static Activity buyScreen() throws Exception {
        // Product 3 is the one the coupon tests here expect, so its title is checked before the
        // 1000 is typed.
        Activity buy = buyScreen("3");
        assertEquals("稳盈30天", BuyTest.text(buy, R.id.text_title));
        AppHost.type(buy, R.id.ed_num1, "1000");
        return buy;
    }

    static Activity buyScreen(String id) throws Exception {
        // Opening the tab first does what tab sets up (taps on, phone permission, a drained start
        // queue) before BuyActivity is started on its own.
        BuyTest.tab(R.id.tab_invest_ll);
        final Activity buy = AppHost.start(new Intent(AppHost.app(), BuyActivity.class).putExtra("id", id));
        // text_shengyu getting text is taken as the product having loaded.
        BuyTest.until(() -> BuyTest.text(buy, R.id.text_shengyu).length() > 0);
        return buy;
    }

    /** The last 100 of a product (a tail lot, bought whole) still needs the agreement ticked. */
    @Test
    public void tailLotNeedsTheAgreement() throws Exception {
        String sid = BuyTest.account("13700000403", true, 20000);
        // What is still unsold is the amount less the sold inbox; the server-side buy below takes
        // all of it but the last 100.
        int left = AppHost.call("c1_get_debt", "id", "5").get("amount").getAsInt() - AppHost.call("c1_get_debt", "id", "5").get("inbox").getAsInt();
        AppHost.call("c3_buy", "sessionid", sid, "debtid", "5", "amount", String.valueOf(left - 100));
        Activity buy = buyScreen("5");
        AppHost.type(buy, R.id.ed_num1, "100");
        // This tap leaves the agreement unticked, as the refusal toast below shows.
        buy.findViewById(R.id.img_select).performClick();
        AppHost.idle(100);
        buy.findViewById(R.id.buy_submit_tv).performClick();
        BuyTest.dialog(BuyDialog.class).findViewById(R.id.dialog_next_tv).performClick();
        assertEquals("请同意盎盎投资协议!", AppHost.toast());
        AppHost.settle();
        // Only the server-side buy was taken: 20000 − (left − 100); with left at 5000 that is
        // 15100.00, so the refused 100 never left the balance.
        assertEquals(String.format("%.2f", 20000 - left + 100.0), BuyTest.user(sid).get("balance2").getAsString());
    }

    @Test
    public void buyScreenWithItsCouponPickers() throws Exception {
        String sid = BuyTest.account("13700000401", true, 5000);
        Activity buy = buyScreen();
        Activity rebates = AppHost.tap(buy, R.id.ll_dikou);
        assertTrue(rebates instanceof PrivilegeRebateActivity);
        BuyTest.row((RecyclerView) rebates.findViewById(R.id.recyclerview), 0).performClick();
        BuyTest.backTo(buy);
        Activity rates = AppHost.tap(buy, R.id.ll_jiaxi);
        BuyTest.row((RecyclerView) rates.findViewById(R.id.recyclerview), 0).performClick();
        BuyTest.backTo(buy);
        assertEquals("10.00元抵扣券", BuyTest.text(buy, R.id.text_dikou));
        assertEquals("1%加息卷", BuyTest.text(buy, R.id.text_jiaxi));
        // 1000 less the 10 yuan coupon.
        assertEquals("990.00", BuyTest.text(buy, R.id.tx_shifu));
        assertEquals("6.99", BuyTest.text(buy, R.id.text_interest));  // 1000 at 7.5% + 1% for 30 days

        buy.findViewById(R.id.buy_submit_tv).performClick();
        BuyTest.dialog(BuyDialog.class).findViewById(R.id.dialog_next_tv).performClick();
        Activity result = BuyTest.next();
        assertEquals("990.00元", BuyTest.text(result, R.id.textShifu));
        // The payout is the full 1000 invested plus the 6.99, not the 990 paid.
        assertEquals("1,006.99", BuyTest.text(result, R.id.textHuikuan));
        // 5000 less 990.
        assertEquals("4010.00", BuyTest.user(sid).get("balance2").getAsString());
    }

    @Test
    public void privilegeActivityHandsBothPicksBack() throws Exception {
        BuyTest.account("13700000402", true, 5000);
        Activity buy = buyScreen();
        // the older picker lists both kinds: header, deduction coupons, header, rate coupons
        Activity picker = AppHost.start(new Intent(AppHost.app(), PrivilegeActivity.class).putExtra("amount", "1000").putExtra("debtid", "3"));
        RecyclerView rv = (RecyclerView) picker.findViewById(R.id.sale_cards_rv);
        // Rows 0 and 2 are headers; row 1 is a deduction coupon and row 3, as the asserts below
        // show, the 1% rate coupon.
        BuyTest.row(rv, 1).performClick();
        BuyTest.row(rv, 3).performClick();
        // next_tv hands both picks back together to the buy screen.
        picker.findViewById(R.id.next_tv).performClick();
        BuyTest.backTo(buy);
        assertEquals("10.00元抵扣券", BuyTest.text(buy, R.id.text_dikou));
        assertEquals("1%加息卷", BuyTest.text(buy, R.id.text_jiaxi));
        assertEquals("990.00", BuyTest.text(buy, R.id.tx_shifu));

        // picking nothing there takes both back off
        picker = AppHost.start(new Intent(AppHost.app(), PrivilegeActivity.class).putExtra("amount", "1000").putExtra("debtid", "3"));
        // row only waits for the list to load; nothing is tapped, so next_tv hands back an empty
        // pick.
        BuyTest.row((RecyclerView) picker.findViewById(R.id.sale_cards_rv), 0);
        picker.findViewById(R.id.next_tv).performClick();
        BuyTest.backTo(buy);
        // Both labels go INVISIBLE, not GONE, so they keep their space in the layout.
        assertEquals(View.INVISIBLE, buy.findViewById(R.id.text_dikou).getVisibility());
        assertEquals(View.INVISIBLE, buy.findViewById(R.id.text_jiaxi).getVisibility());
        // The price returns to the full 1000.
        assertEquals("1,000.00", BuyTest.text(buy, R.id.tx_shifu));
    }
}
