/*
 * Buys part of a product, waits for the server to start repaying it, then follows the UI from the
 * mine tab's investment records to the record, its payment plan and the plan's first entry,
 * checking the amounts each shows. BuyTest supplies account setup, tab and row lookup, text
 * reading and the until wait. The server runs in real time, so the test polls it with Thread.sleep
 * before touching the UI.
 */
package com.ralvaro.anganglicai.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import com.ralvaro.anganglicai.R;
import com.ralvaro.anganglicai.invest.BuyTest;
import com.ralvaro.anganglicai.invest.PaymentPlanActivity;

import host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import static com.ralvaro.anganglicai.invest.BuyTest.account;
import static com.ralvaro.anganglicai.invest.BuyTest.row;
import static com.ralvaro.anganglicai.invest.BuyTest.tab;
import static com.ralvaro.anganglicai.invest.BuyTest.text;
import static com.ralvaro.anganglicai.invest.BuyTest.until;

@RunWith(RobolectricTestRunner.class)
public class PaymentPlanTest {

    @Test
    public void recordPlanRowOpensThePlanAndAnEntry() throws Exception {
        String sid = account("13700000501", true, 2000);
        AppHost.call("c3_buy", "sessionid", sid, "debtid", "12", "amount", "1000");
        // the product is sold out; the server audits it a minute later and repayment begins
        for (int t = 0; t < 80 && !"20".equals(AppHost.call("c1_get_debt", "id", "12").get("state").getAsString()); t++) {
            Thread.sleep(1000);
        }
        Activity records = AppHost.tap(tab(R.id.tab_mine_ll), R.id.ll_licai);
        records.findViewById(R.id.invest_back_tv).performClick();
        AppHost.idle(1000);
        RecyclerView rv = null;
        // Picks the fragment whose private isInvestSuccess field, read by reflection, is 4; if
        // none matches, rv stays null and the row lookup fails.
        for (Fragment f : ((FragmentActivity) records).getSupportFragmentManager().getFragments()) {
            if ((int) ReflectionHelpers.getField(f, "isInvestSuccess") == 4) {
                rv = (RecyclerView) f.getView().findViewById(R.id.invest_ing_rv);
            }
        }
        Activity record = AppHost.tap(row(rv, 0));
        final Activity plan = AppHost.tap(record, R.id.rl_hksj);
        assertTrue(plan instanceof PaymentPlanActivity);
        // The plan screen fills in after its data loads, so the test waits for a title before
        // asserting.
        until(() -> text(plan, R.id.return_title).length() > 0);
        assertEquals("优选120天", text(plan, R.id.return_title));
        assertEquals("回款中", text(plan, R.id.return_state));
        assertEquals("1000.00", text(plan, R.id.return_amount));
        assertEquals("29.59", text(plan, R.id.return_earn));  // 1000 at 9% for 120 days
        // Principal plus earnings: 1000.00 + 29.59, where 1000 × 0.09 × 120 / 365 = 29.589… is
        // shown rounded to two places.
        assertEquals("1029.59", text(plan, R.id.return_all_amount));

        RecyclerView rows = (RecyclerView) plan.findViewById(R.id.recycle);
        assertEquals("待回款", ((android.widget.TextView) row(rows, 0).findViewById(R.id.textView_state)).getText().toString());
        Activity entry = AppHost.tap(row(rows, 0));
        assertEquals("优选120天", text(entry, R.id.backplan_detail_txt_title));
        assertEquals("待还款", text(entry, R.id.backplan_detail_txt_status));
        // The entry's total equals the plan's whole total, so this entry repays principal and
        // earnings together.
        assertEquals("1029.59元", text(entry, R.id.backplan_detail_txt_total));
    }
}
