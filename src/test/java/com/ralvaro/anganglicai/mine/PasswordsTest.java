/*
 * Robolectric tests of the password screens reached from settings: changing the login password,
 * setting a first trade password, and resetting it with phone, id card and SMS code. verified
 * prepares an account on the server through AppHost.call. pwdManage walks the UI from the mine tab
 * to the password screen. tradePwd asks the server whether a trade password is accepted. Each test
 * uses its own phone numbers, so each works on its own accounts.
 */
package com.ralvaro.anganglicai.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.ralvaro.anganglicai.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.AppHost;

@RunWith(RobolectricTestRunner.class)
public class PasswordsTest {

    /**
     * Id card given at real-name verification in verified; a trade-password reset passes only with
     * this same number.
     */
    static final String IDCARD = "11010119900307001X";

    /** A signed-in account with real name, bound card and branch done on the server (other jobs' steps). */
    static String verified(String phone) throws Exception {
        GesturePasswordTest.signedIn(phone);
        String sid = com.ralvaro.anganglicai.bean.UserInfo.sessionId;
        AppHost.call("c1_realname_auth", "sessionid", sid, "realname", "张三", "idcard", IDCARD);
        // The SMS code is requested before binding because the bind call passes the server's last
        // code for this phone as validcode.
        AppHost.call("c1_send_mobcode", "mobile", phone, "ctype", "13");
        AppHost.call("v151_bind_card", "sessionid", sid, "reserved_mobile", phone, "cardno", "6222020000000000001",
                "validcode", AppHost.server().lastCode(phone));
        AppHost.call("c2_modify_card_bankinfo", "sessionid", sid, "prov", "北京市", "city", "北京市", "branch", "中国工商银行北京西单支行");
        // The session id of the verified account, used for direct server calls; the UI works from
        // UserInfo.sessionId.
        return sid;
    }

    /** What the server says of a trade password (a zero withdrawal is refused after the password check). */
    static String tradePwd(String sid, String pwd) throws Exception {
        // Returns the server's "err" text: a wrong password stops at the password error, a right
        // one gets past it to the amount error.
        return AppHost.call("c1_withdraw", "sessionid", sid, "amount", "0", "tradepwd", pwd).get("err").getAsString();
    }

    static Activity pwdManage() throws Exception {
        // bt_set on the mine tab opens settings and ll_pwd_manage the password screen; the
        // instanceof check fails at once if the row leads elsewhere.
        Activity set = AppHost.tap(LoginTest.mine(LoginTest.mineTab().get(), R.id.bt_set));
        Activity manage = AppHost.tap(set, R.id.ll_pwd_manage);
        assertTrue(manage instanceof PwdManageActvity);
        return manage;
    }

    @Test
    public void changeLoginSetAndResetTradePassword() throws Exception {
        String sid = verified("13500000040");
        Activity manage = pwdManage();

        Activity change = AppHost.tap(manage, R.id.ll_change_login_pwd);
        assertEquals("13500000040", LoginTest.text(change, R.id.tx_phone));
        AppHost.tap(change, R.id.get_code);
        assertEquals("下发验证码成功", AppHost.toast());
        AppHost.type(change, R.id.ed_code, AppHost.server().lastCode("13500000040"));
        AppHost.type(change, R.id.ed_pwd1, "xyz789");
        AppHost.type(change, R.id.ed_pwd2, "xyz788");
        // A null tap result means no new screen opened, so the mismatch keeps the user here with a
        // toast.
        assertNull(AppHost.tap(change, R.id.tx_next));
        assertEquals("两次输的登录密码不一致!", AppHost.toast());
        AppHost.type(change, R.id.ed_pwd2, "xyz789");
        AppHost.tap(change, R.id.tx_next);
        assertEquals("修改登录密码成功", AppHost.toast());
        assertTrue(change.isFinishing());
        // The old login password now gets 300 while the new one logs in with 0.
        assertEquals(300, ForgetPasswordTest.login("13500000040", "abc123"));
        assertEquals(0, ForgetPasswordTest.login("13500000040", "xyz789"));

        // With no trade password yet this row opens the set screen and says none is set; once one
        // is set, the same row opens the reset screen below.
        Activity set = AppHost.tap(manage, R.id.ll_change_buy_pwd);
        assertTrue(set instanceof SetTradepwdActivity);
        assertEquals("您未设置交易密码!", AppHost.toast());
        AppHost.type(set, R.id.ed_num1, "135790");
        AppHost.type(set, R.id.ed_num2, "135790");
        AppHost.tap(set, R.id.submit_tv);
        assertEquals("已完成信息填写", AppHost.toast());
        assertTrue(set.isFinishing());
        // The amount error shows the new password passed the server's password check.
        assertEquals("提现金额错误", tradePwd(sid, "135790"));

        Activity reset = AppHost.tap(manage, R.id.ll_change_buy_pwd);
        assertTrue(reset instanceof ChangePwdActivity);
        AppHost.type(reset, R.id.ed_phone, "13500000040");
        AppHost.type(reset, R.id.ed_idcard, IDCARD);
        AppHost.tap(reset, R.id.get_code);
        assertEquals("下发验证码成功", AppHost.toast());
        AppHost.type(reset, R.id.ed_code, AppHost.server().lastCode("13500000040"));
        AppHost.type(reset, R.id.ed_pwd1, "246802");
        AppHost.type(reset, R.id.ed_pwd2, "246802");
        AppHost.tap(reset, R.id.tx_next);
        assertEquals("重置交易密码成功", AppHost.toast());
        assertTrue(reset.isFinishing());
        assertEquals("提现金额错误", tradePwd(sid, "246802"));
        // After the reset the first trade password is refused.
        assertEquals("交易密码错误", tradePwd(sid, "135790"));
    }

    @Test
    public void tradePasswordChecks() throws Exception {
        // Without real name the trade password row sends the user there first.
        GesturePasswordTest.signedIn("13500000041");
        // This account is only signed in, with no real-name step, so the row sends it to
        // verification.
        assertTrue(AppHost.tap(pwdManage(), R.id.ll_change_buy_pwd) instanceof RealNameActivity);
        assertEquals("您未实名认证!", AppHost.toast());

        String sid = verified("13500000042");
        Activity set = AppHost.tap(pwdManage(), R.id.ll_change_buy_pwd);
        // Each row holds both entries and the toast expected: both empty, five digits, then two
        // different six-digit passwords.
        String[][] refused = {{"", "", "两次输入的密码不能为空!"}, {"12345", "12345", "密码长度必须为6位"},
                {"135790", "135791", "两次输入的密码不一致!"}};
        for (String[] r : refused) {
            AppHost.type(set, R.id.ed_num1, r[0]);
            AppHost.type(set, R.id.ed_num2, r[1]);
            assertNull(AppHost.tap(set, R.id.submit_tv));
            assertEquals(r[2], AppHost.toast());
        }
        AppHost.type(set, R.id.ed_num1, "135790");
        AppHost.type(set, R.id.ed_num2, "135790");
        AppHost.tap(set, R.id.submit_tv);

        // Resetting it needs the account's own phone, id card and a fresh code.
        Activity reset = AppHost.start(new android.content.Intent(AppHost.app(), ChangePwdActivity.class));
        AppHost.type(reset, R.id.ed_phone, "13500000042");
        // An id card that differs from the one the account was verified with.
        AppHost.type(reset, R.id.ed_idcard, "110101199003070028");
        AppHost.tap(reset, R.id.get_code);
        String code = AppHost.server().lastCode("13500000042");
        AppHost.type(reset, R.id.ed_code, code);
        AppHost.type(reset, R.id.ed_pwd1, "246802");
        AppHost.type(reset, R.id.ed_pwd2, "246803");
        AppHost.tap(reset, R.id.tx_next);
        // The mismatch between the two entries is reported before the id card is checked.
        assertEquals("两次输的交易密码不一致!", AppHost.toast());
        AppHost.type(reset, R.id.ed_pwd2, "246802");
        AppHost.tap(reset, R.id.tx_next);
        assertEquals("身份证号码不正确", AppHost.toast());
        AppHost.type(reset, R.id.ed_idcard, IDCARD);
        // A code of the same length that always differs from the one sent.
        AppHost.type(reset, R.id.ed_code, code.equals("000000") ? "111111" : "000000");
        AppHost.tap(reset, R.id.tx_next);
        assertEquals("验证码错误", AppHost.toast());
        // The first trade password still passes, so none of the refused resets changed it.
        assertEquals("提现金额错误", tradePwd(sid, "135790"));
    }
}
