/*
 * Checks the cash-flow records screen, reached from the mine tab's amount figure, for its balance,
 * paging and type filter. Eleven deposits, one withdrawal and one purchase make thirteen records.
 * The first page shows ten, newest first, and showing the last row loads the other three. filter
 * opens the screen's popup, taps one type and returns how many rows the first page of that type
 * holds.
 */
package com.ralvaro.anganglicai.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;

import com.ralvaro.anganglicai.R;
import com.ralvaro.anganglicai.mine.MoneyRecordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.AppHost;

@RunWith(RobolectricTestRunner.class)
public class CashFlowTest {

    /** Picks a type in the screen's filter popup and returns the rows of the first page. */
    private static int filter(Activity screen, int type) {
        MoneySteps.tap(screen, R.id.img_xiala);
        // The popup is the latest one Robolectric saw shown in the application.
        PopupWindow popup = shadowOf(AppHost.app()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        MoneySteps.tap(popup.getContentView().findViewById(type));
        return ((RecyclerView) screen.findViewById(R.id.take_money_record_rl)).getAdapter().getItemCount();
    }

    @Test
    public void cashFlowPagesAndFilters() throws Exception {
        String phone = "13600000071";
        MoneySteps.account(phone, 4);
        for (int i = 0; i < 11; i++) {
            AppHost.server().deposit(phone, 100);
        }
        // 1100 deposited, less the 50 withdrawn and the 100 invested, gives the 950.00 balance
        // asserted below.
        MoneySteps.me("c1_withdraw", "amount", "50", "tradepwd", MoneySteps.TRADE);
        MoneySteps.me("c3_buy", "debtid", "1", "amount", "100", "rebateid", "");

        Activity accumulative = MoneySteps.tap(MoneySteps.mine(), R.id.text_amount);
        Activity screen = MoneySteps.tap(accumulative, R.id.bt_accumulate);
        assertTrue(screen instanceof MoneyRecordActivity);
        assertEquals("950.00", MoneySteps.text(screen, R.id.text_balance));
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.take_money_record_rl);
        // Records come newest first: the purchase, then the withdrawal, then the deposits.
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("投资", MoneySteps.text(MoneySteps.row(list, 0), R.id.tx_name));
        assertEquals("-100.00", MoneySteps.text(MoneySteps.row(list, 0), R.id.tx_money));
        assertEquals("提现", MoneySteps.text(MoneySteps.row(list, 1), R.id.tx_name));
        assertEquals("-50.00", MoneySteps.text(MoneySteps.row(list, 1), R.id.tx_money));
        assertEquals("充值", MoneySteps.text(MoneySteps.row(list, 2), R.id.tx_name));
        assertEquals("+100.00", MoneySteps.text(MoneySteps.row(list, 2), R.id.tx_money));
        // Showing the last row asks for the next page.
        MoneySteps.row(list, 9);
        MoneySteps.settle();
        // 11 deposits, 1 withdrawal and 1 purchase make 13 records in all.
        assertEquals(13, list.getAdapter().getItemCount());

        assertEquals(1, filter(screen, R.id.withdraw_txt));
        assertEquals("-50.00", MoneySteps.text(MoneySteps.row(list, 0), R.id.tx_money));
        assertEquals(1, filter(screen, R.id.buy_txt));
        assertEquals("投资", MoneySteps.text(MoneySteps.row(list, 0), R.id.tx_name));
        // There are eleven deposits, but only a first page of 10 shows after the filter changes;
        // the all filter also shows 10.
        assertEquals(10, filter(screen, R.id.recharge_txt));
        assertEquals(10, filter(screen, R.id.total_txt));
    }
}
