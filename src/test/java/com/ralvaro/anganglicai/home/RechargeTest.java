/*
 * Drives recharges from the mine tab on accounts that have a name, card and trade password. The
 * quick-pay path asks for a code sent to the card's reserved mobile, and completing it must raise
 * the balance, the totals and the cash flow. The checks on amount, mobile and code must leave the
 * balance at 0. Two more tests cover channels that never take money: one reached as the server's
 * recommended channel, from a rewritten copy of the stub data, and two chosen by touching rows.
 */
package com.ralvaro.anganglicai.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralvaro.anganglicai.R;
import com.ralvaro.anganglicai.mine.ConfirRechargeReapalNewActivity;
import com.ralvaro.anganglicai.mine.TakeInActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.AppHost;

@RunWith(RobolectricTestRunner.class)
public class RechargeTest {

    @Test
    public void reapalQuickPayRaisesTheBalance() throws Exception {
        String phone = "13600000031";
        // Level 3 stops before the bank branch, which the recharge entry does not ask for.
        MoneySteps.account(phone, 3);
        Activity screen = MoneySteps.tap(MoneySteps.mine(), R.id.text_chongzhi);
        assertTrue(screen instanceof TakeInActivity);
        // The last four digits of the bound card number.
        assertEquals("尾号 0123", MoneySteps.text(screen, R.id.text_weihao));
        assertEquals("中国工商银行", MoneySteps.text(screen, R.id.tx_name));
        RecyclerView channels = (RecyclerView) screen.findViewById(R.id.recycleview);
        assertEquals(4, channels.getAdapter().getItemCount());
        // Row 3 must be laid out by MoneySteps.row before its views can be read; its rl_rongbao
        // part is expected hidden.
        assertEquals(View.INVISIBLE, MoneySteps.row(channels, 3).findViewById(R.id.rl_rongbao).getVisibility());
        AppHost.type(screen, R.id.ed_amount, "500");
        Activity confirm = MoneySteps.tap(screen, R.id.take_in_tv);
        assertTrue(confirm instanceof ConfirRechargeReapalNewActivity);
        AppHost.type(confirm, R.id.phone_edt, phone);
        MoneySteps.tap(confirm, R.id.code_btn);
        assertEquals("下发验证码成功", AppHost.toast());
        // The code is read from the server's record of what it sent to this mobile.
        AppHost.type(confirm, R.id.code_edt, AppHost.server().lastCode(phone));
        assertTrue(MoneySteps.tap(confirm, R.id.complete_btn) instanceof MainActivity);
        assertEquals("充值成功", AppHost.toast());
        assertEquals("可用余额: 500.00", MoneySteps.text(MoneySteps.mine(), R.id.text_balance));
        JsonObject user = MoneySteps.me("c1_get_userinfo");
        assertEquals("500.00", user.get("total_recharge").getAsString());
        assertEquals(phone, user.get("smsMobile").getAsString());
        assertEquals("1", user.get("bindIdStatus").getAsString());
        // The first cash-flow row of type 50 must carry the 500 as income.
        JsonObject row = MoneySteps.me("c1_get_cashflow", "type", "50").getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals("500.00", row.get("income").getAsString());
    }

    @Test
    public void amountPhoneAndCodeAreChecked() throws Exception {
        String phone = "13600000032";
        MoneySteps.account(phone, 3);
        Activity screen = MoneySteps.tap(MoneySteps.mine(), R.id.text_chongzhi);
        assertNull(MoneySteps.tap(screen, R.id.take_in_tv));
        assertEquals("充值金额不能为空", AppHost.toast());
        // 49 is one under the 50 minimum; the 50 below passes.
        AppHost.type(screen, R.id.ed_amount, "49");
        assertNull(MoneySteps.tap(screen, R.id.take_in_tv));
        assertEquals("充值金额50元起", AppHost.toast());
        AppHost.type(screen, R.id.ed_amount, "50");
        Activity confirm = MoneySteps.tap(screen, R.id.take_in_tv);
        // Ten digits, so it is refused as malformed.
        AppHost.type(confirm, R.id.phone_edt, "1360000003");
        MoneySteps.tap(confirm, R.id.code_btn);
        assertEquals("手机号码格式错误", AppHost.toast());
        // Well formed, but not the mobile reserved with the bank card.
        AppHost.type(confirm, R.id.phone_edt, "13900000000");
        MoneySteps.tap(confirm, R.id.code_btn);
        assertEquals("手机号与银行预留手机号不一致", AppHost.toast());
        AppHost.type(confirm, R.id.phone_edt, phone);
        // Lets 61 s of the app's clock pass before asking for a code again, so a resend wait from
        // the earlier taps does not hold the request back.
        AppHost.idle(61000);
        MoneySteps.tap(confirm, R.id.code_btn);
        assertEquals("下发验证码成功", AppHost.toast());
        // A five-digit code is refused as malformed on the screen.
        AppHost.type(confirm, R.id.code_edt, "12345");
        MoneySteps.tap(confirm, R.id.complete_btn);
        assertEquals("验证码格式错误", AppHost.toast());
        String code = AppHost.server().lastCode(phone);
        // A six-digit code sure to differ from the one sent: 111111 if the real one is 000000,
        // else 000000.
        AppHost.type(confirm, R.id.code_edt, code.equals("000000") ? "111111" : "000000");
        assertNull(MoneySteps.tap(confirm, R.id.complete_btn));
        assertEquals("验证码错误", AppHost.toast());
        assertEquals("0", MoneySteps.me("c1_get_userinfo").get("balance2").getAsString());
    }

    /** A charge with no row tapped takes the channel the server recommends, the one shown selected. */
    @Test
    public void chargeTakesTheRecommendedChannel() throws Exception {
        // Copies the stub server's data with payList.recommend set to 1 into a temp file, and
        // restarts the server on it.
        JsonObject data = new JsonParser().parse(new String(Files.readAllBytes(Paths.get("stubs/server/data.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        data.getAsJsonObject("payList").addProperty("recommend", 1);
        File lianLian = File.createTempFile("data", ".json");
        Files.write(lianLian.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
        AppHost.restart(lianLian.getPath());
        try {
            MoneySteps.account("13600000034", 3);
            Activity screen = MoneySteps.tap(MoneySteps.mine(), R.id.text_chongzhi);
            AppHost.type(screen, R.id.ed_amount, "100");
            assertNull(MoneySteps.tap(screen, R.id.take_in_tv));
            assertEquals("连连支付组件不可用，请选择其他充值方式", AppHost.toast());
        } finally {
            // Restarts on the default data even when an assert fails, so later tests see the usual
            // channels.
            AppHost.restart(null);
        }
    }

    @Test
    public void lianLianAndFuiouNeverPay() throws Exception {
        MoneySteps.account("13600000033", 3);
        Activity screen = MoneySteps.tap(MoneySteps.mine(), R.id.text_chongzhi);
        RecyclerView channels = (RecyclerView) screen.findViewById(R.id.recycleview);
        AppHost.type(screen, R.id.ed_amount, "100");
        // The rows react to touch events, so MoneySteps.touch sends a finger down and up on them.
        MoneySteps.touch(channels, 2);
        assertNull(MoneySteps.tap(screen, R.id.take_in_tv));
        assertEquals("连连支付组件不可用，请选择其他充值方式", AppHost.toast());
        MoneySteps.touch(channels, 1);
        assertNull(MoneySteps.tap(screen, R.id.take_in_tv));
        // The person comes back from the pay company's screen.
        InstrumentationRegistry.getInstrumentation().callActivityOnStart(screen);
        assertEquals("富友支付暂不可用", AppHost.toast());
        JsonObject user = MoneySteps.me("c1_get_userinfo");
        assertEquals("0", user.get("balance2").getAsString());
        assertEquals("0", user.get("total_recharge").getAsString());
        // The newest recharge stays unpaid.
        assertEquals("待支付", MoneySteps.me("c1_get_recharges").getAsJsonArray("list").get(0).getAsJsonObject().get("stateN").getAsString());
    }
}
