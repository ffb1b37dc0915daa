/*
 * Builds an account with one successful recharge, one pending recharge and one withdrawal, then
 * reads both record lists through the mine tab. It then waits on the real clock for the server to
 * pay the withdrawal out. Last, it reopens the withdrawal list to check the paid state and that
 * nothing stays frozen.
 */
package com.ralvaro.anganglicai.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ralvaro.anganglicai.R;
import com.ralvaro.anganglicai.mine.TakeInRecordActivity;
import com.ralvaro.anganglicai.mine.TakeOutRecordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.AppHost;

@RunWith(RobolectricTestRunner.class)
public class MoneyRecordsTest {

    @Test
    public void rechargeAndWithdrawalRecordsListWhatWasDone() throws Exception {
        String phone = "13600000061";
        MoneySteps.account(phone, 4);
        AppHost.server().deposit(phone, 500);
        // An empty orderId leaves this 100 recharge unpaid, so the list gets a pending row beside
        // the 500 deposit.
        MoneySteps.me("reapalQuick_debit", "phone", phone, "amount", "100", "orderId", "");
        // Wall-clock time, since the wait below runs on the real clock, not the app's.
        long withdrawn = System.currentTimeMillis();
        MoneySteps.me("c1_withdraw", "amount", "200", "tradepwd", MoneySteps.TRADE);

        Activity records = MoneySteps.tap(MoneySteps.tap(MoneySteps.mine(), R.id.text_chongzhi), R.id.take_in_record_tv);
        assertTrue(records instanceof TakeInRecordActivity);
        RecyclerView list = (RecyclerView) records.findViewById(R.id.take_in_record_rl);
        // Newest first: the pending 100 is at position 0 and the 500 deposit at 1.
        assertEquals(2, list.getAdapter().getItemCount());
        View row = MoneySteps.row(list, 0);
        assertEquals("+100.00", MoneySteps.text(row, R.id.tx_amount));
        assertEquals("待支付", MoneySteps.text(row, R.id.tx_stateN));
        row = MoneySteps.row(list, 1);
        assertEquals("+500.00", MoneySteps.text(row, R.id.tx_amount));
        assertEquals("充值成功", MoneySteps.text(row, R.id.tx_stateN));
        assertTrue(MoneySteps.text(row, R.id.tx_date).matches("申请日期:\\d{4}-\\d{2}-\\d{2}"));

        records = MoneySteps.tap(MoneySteps.tap(MoneySteps.mine(), R.id.text_tixian), R.id.check);
        assertTrue(records instanceof TakeOutRecordActivity);
        list = (RecyclerView) records.findViewById(R.id.take_out_record_rl);
        assertEquals(1, list.getAdapter().getItemCount());
        row = MoneySteps.row(list, 0);
        assertEquals("提现200.00", MoneySteps.text(row, R.id.tx_amount));
        assertEquals("处理中", MoneySteps.text(row, R.id.tx_stateN));
        // 500 deposited minus 200 withdrawn leaves 300; the pending 100 adds nothing.
        assertEquals("300.00", MoneySteps.me("c1_get_userinfo").get("balance2").getAsString());

        // The server pays a withdrawal out a minute after it was asked for.
        Thread.sleep(Math.max(0, withdrawn + 61000 - System.currentTimeMillis()));
        records = MoneySteps.tap(MoneySteps.tap(MoneySteps.mine(), R.id.text_tixian), R.id.check);
        row = MoneySteps.row((RecyclerView) records.findViewById(R.id.take_out_record_rl), 0);
        assertEquals("提现成功", MoneySteps.text(row, R.id.tx_stateN));
        assertTrue(MoneySteps.text(row, R.id.tx_date2).matches("到账日期:\\d{4}-\\d{2}-\\d{2}"));
        assertEquals("0", MoneySteps.me("c1_get_userinfo").get("freeze_withdraw").getAsString());
    }
}
