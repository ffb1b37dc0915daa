/*
 * Drives withdrawals from the mine tab on fully set-up accounts with money deposited on the
 * server. It checks the success path, the refusals and the under-100 rule. The last test walks
 * accounts from level 0 to 4 and checks which screen the withdraw and recharge entries open at
 * each level.
 */
package com.ralvaro.anganglicai.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.ralvaro.anganglicai.R;
import com.ralvaro.anganglicai.mine.BindCardActivity;
import com.ralvaro.anganglicai.mine.RealNameActivity;
import com.ralvaro.anganglicai.mine.SetBankInfoActivity;
import com.ralvaro.anganglicai.mine.SetTradepwdActivity;
import com.ralvaro.anganglicai.mine.TakeInActivity;
import com.ralvaro.anganglicai.mine.TakeOutActivity;
import com.ralvaro.anganglicai.mine.TakeOutRuleActivtiy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.AppHost;

@RunWith(RobolectricTestRunner.class)
public class WithdrawTest {

    /**
     * Fills in the amount and trade password and taps confirm, returning the screen that opened;
     * the tests expect null when a refusal keeps the person here.
     */
    private static Activity withdraw(Activity screen, String amount, String pwd) {
        AppHost.type(screen, R.id.ed_money, amount);
        AppHost.type(screen, R.id.ed_pwd, pwd);
        return MoneySteps.tap(screen, R.id.queren);
    }

    @Test
    public void withdrawLowersTheBalance() throws Exception {
        String phone = "13600000041";
        // Withdrawal needs level 4; at level 3 the entry leads to the bank-info screen instead.
        MoneySteps.account(phone, 4);
        AppHost.server().deposit(phone, 1000);
        Activity screen = MoneySteps.tap(MoneySteps.mine(), R.id.text_tixian);
        assertTrue(screen instanceof TakeOutActivity);
        // The screen groups thousands, while the server reports 1000.00 without grouping.
        assertEquals("1,000.00", MoneySteps.text(screen, R.id.balance2));
        assertEquals("尾号 0123", MoneySteps.text(screen, R.id.weihao));
        Activity rules = MoneySteps.tap(screen, R.id.rule);
        assertTrue(rules instanceof TakeOutRuleActivtiy);
        assertTrue(shadowOf((WebView) rules.findViewById(R.id.webview)).getLastLoadedUrl().endsWith("help?code=m-rules"));
        withdraw(screen, "300", MoneySteps.TRADE);
        assertEquals("恭喜提现成功", AppHost.toast());
        // A successful withdrawal closes the withdraw screen.
        assertTrue(screen.isFinishing());
        assertEquals("可用余额: 700.00", MoneySteps.text(MoneySteps.mine(), R.id.text_balance));
        JsonObject user = MoneySteps.me("c1_get_userinfo");
        // The 300 stays frozen until the server pays it out.
        assertEquals("300.00", user.get("freeze_withdraw").getAsString());
        assertEquals("300.00", user.get("total_withdraw").getAsString());
    }

    @Test
    public void amountAndTradePasswordAreChecked() throws Exception {
        String phone = "13600000042";
        MoneySteps.account(phone, 4);
        AppHost.server().deposit(phone, 1000);
        Activity screen = MoneySteps.tap(MoneySteps.mine(), R.id.text_tixian);
        assertNull(MoneySteps.tap(screen, R.id.queren));
        assertEquals("提现金额不能为空!", AppHost.toast());
        // One cent over the balance.
        assertNull(withdraw(screen, "1000.01", MoneySteps.TRADE));
        assertEquals("可用余额不足", AppHost.toast());
        assertNull(withdraw(screen, "300", "000000"));
        assertEquals("交易密码错误", AppHost.toast());
        // None of the three refusals moved any money.
        assertEquals("1000.00", MoneySteps.me("c1_get_userinfo").get("balance2").getAsString());
        MoneySteps.tap(screen, R.id.text_all);
        // The all button fills in the full balance in the screen's grouped format.
        assertEquals("1,000.00", MoneySteps.text(screen, R.id.ed_money));
        AppHost.type(screen, R.id.ed_pwd, MoneySteps.TRADE);
        MoneySteps.tap(screen, R.id.queren);
        assertEquals("恭喜提现成功", AppHost.toast());
        // At or under 100 yuan the whole balance must go at once.
        AppHost.server().deposit(phone, 80);
        screen = MoneySteps.tap(MoneySteps.mine(), R.id.text_tixian);
        assertNull(withdraw(screen, "50", MoneySteps.TRADE));
        assertEquals("余额小于100需一次性提完", AppHost.toast());
        withdraw(screen, "80", MoneySteps.TRADE);
        assertEquals("恭喜提现成功", AppHost.toast());
        assertEquals("0", MoneySteps.me("c1_get_userinfo").get("balance2").getAsString());
    }

    @Test
    public void mineTabGatesWithdrawAndRecharge() throws Exception {
        // Indexed by level, these give the expected withdraw screen, recharge screen and gate
        // toast for an account at that level.
        Class<?>[] out = {RealNameActivity.class, BindCardActivity.class, SetTradepwdActivity.class, SetBankInfoActivity.class, TakeOutActivity.class};
        // Recharge needs only name, card and trade password, so levels 3 and 4 both reach the
        // recharge screen.
        Class<?>[] in = {RealNameActivity.class, BindCardActivity.class, SetTradepwdActivity.class, TakeInActivity.class, TakeInActivity.class};
        String[] said = {"您尚未实名认证!", "您尚未绑定银行卡!", "您未设置交易密码!"};
        for (int level = 0; level <= 4; level++) {
            // Phones 13600000050 to 13600000054, one fresh account per level.
            MoneySteps.account("1360000005" + level, level);
            Activity main = MoneySteps.mine();
            assertEquals(out[level], MoneySteps.tap(main, R.id.text_tixian).getClass());
            // Only levels 0 to 2 are checked for a gate toast.
            if (level < 3) {
                assertEquals(said[level], AppHost.toast());
            }
            assertEquals(in[level], MoneySteps.tap(main, R.id.text_chongzhi).getClass());
        }
    }
}
