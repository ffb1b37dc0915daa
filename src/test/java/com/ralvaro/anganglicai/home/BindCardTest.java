/*
 * Binds a bank card from the recharge entry of an account that has none, then reads the card back.
 * The first test follows the whole path: a toast and a redirect to the binding screen, the
 * prefilled name, the service agreement page, and a code sent to the phone and typed from the
 * server's record. It then reaches the trade password screen, opens the card screen from settings
 * and checks the grouped card number and the bank's limits. The second test checks the refusals
 * for a missing card number, a wrong code and an unsupported card, and that the server's binding
 * flag stays 0.
 */
package com.ralvaro.anganglicai.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import com.ralvaro.anganglicai.R;
import com.ralvaro.anganglicai.mine.BindCardActivity;
import com.ralvaro.anganglicai.mine.MyBankCardActivity;
import com.ralvaro.anganglicai.mine.SetTradepwdActivity;
import com.ralvaro.anganglicai.mine.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.AppHost;

@RunWith(RobolectricTestRunner.class)
public class BindCardTest {

    @Test
    public void bindCardThenSeeItWithItsLimits() throws Exception {
        String phone = "13600000011";
        MoneySteps.account(phone, 1);
        Activity screen = MoneySteps.tap(MoneySteps.mine(), R.id.text_chongzhi);
        // With no card bound, the recharge entry shows a toast and opens the binding screen
        // instead.
        assertEquals("您尚未绑定银行卡!", AppHost.toast());
        assertTrue(screen instanceof BindCardActivity);
        assertEquals(MoneySteps.NAME, MoneySteps.text(screen, R.id.tx_name));
        Activity agreement = MoneySteps.tap(screen, R.id.text_protocol);
        assertTrue(agreement instanceof WebActivity);
        assertTrue(shadowOf((WebView) agreement.findViewById(R.id.webview)).getLastLoadedUrl().endsWith("help?code=serviceprotocol"));
        AppHost.type(screen, R.id.ed_bank, MoneySteps.CARD);
        AppHost.type(screen, R.id.ed_phone, phone);
        // The code goes to the typed phone, and the server records it so the test can type it
        // back.
        MoneySteps.tap(screen, R.id.text_get_code);
        assertEquals("下发验证码成功", AppHost.toast());
        AppHost.type(screen, R.id.ed_code, AppHost.server().lastCode(phone));
        // A right code binds the card and moves on to setting a trade password.
        assertTrue(MoneySteps.tap(screen, R.id.next_tv) instanceof SetTradepwdActivity);
        assertEquals("绑定银行卡成功", AppHost.toast());

        Activity set = MoneySteps.tap(MoneySteps.mine(), R.id.bt_set);
        Activity card = MoneySteps.tap(set, R.id.ll_bank_card);
        assertTrue(card instanceof MyBankCardActivity);
        assertEquals("中国工商银行", MoneySteps.text(card, R.id.text_name));
        // The card number is shown in groups of four separated by two spaces.
        assertEquals("6222  0212  3456  7890  123", MoneySteps.text(card, R.id.text_id));
        assertEquals("单笔限额: 50000元", MoneySteps.text(card, R.id.danbi));
        assertEquals("单日限额: 200000元", MoneySteps.text(card, R.id.danri));
        assertEquals(View.VISIBLE, card.findViewById(R.id.changeinfo).getVisibility());
    }

    @Test
    public void wrongCodeOrUnknownBankIsRefused() throws Exception {
        String phone = "13600000012";
        MoneySteps.account(phone, 1);
        Activity screen = MoneySteps.tap(MoneySteps.mine(), R.id.text_chongzhi);
        AppHost.type(screen, R.id.ed_phone, phone);
        // Asking for a code with a phone number but no card number is refused.
        MoneySteps.tap(screen, R.id.text_get_code);
        assertEquals("银行卡号或手机号不能为空!", AppHost.toast());
        AppHost.type(screen, R.id.ed_bank, MoneySteps.CARD);
        MoneySteps.tap(screen, R.id.text_get_code);
        String code = AppHost.server().lastCode(phone);
        // Whatever the real code is, this types one of two fixed codes that differs from it.
        AppHost.type(screen, R.id.ed_code, code.equals("000000") ? "111111" : "000000");
        assertNull(MoneySteps.tap(screen, R.id.next_tv));
        assertEquals("验证码错误", AppHost.toast());
        // The right code with an unknown card number is refused because of the bank.
        AppHost.type(screen, R.id.ed_bank, "9999001234567890");
        AppHost.type(screen, R.id.ed_code, code);
        assertNull(MoneySteps.tap(screen, R.id.next_tv));
        assertEquals("暂不支持该银行的银行卡", AppHost.toast());
        assertEquals("0", MoneySteps.me("c1_get_userinfo").get("binding").getAsString());
    }
}
