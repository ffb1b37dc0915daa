/*
 * Tests the two ways to reset a forgotten login password. One is the forget link on the login
 * password screen, which sends a code as it opens and logs in with the new password. The other is
 * the separate reset screen, which takes the phone, a code and the password twice, and ends logged
 * out. login checks the result on the server after each step.
 */
package com.ralvaro.anganglicai.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.ralvaro.anganglicai.R;
import com.ralvaro.anganglicai.bean.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.AppHost;

@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordTest {

    /**
     * Calls the server's login directly and returns its errcode. These tests expect 0 for the
     * current password and 300 for one that has been replaced.
     */
    static int login(String phone, String pwd) throws Exception {
        return AppHost.call("c1_login", "mobile", phone, "pwd", pwd).get("errcode").getAsInt();
    }

    @Test
    public void resetFromLoginScreen() throws Exception {
        UserInfo.doAfterLogout(AppHost.app());
        AppHost.register("13500000030", "old123");
        Activity login = AppHost.tap(LoginTest.mine(LoginTest.mineTab().get(), R.id.rl_login));
        AppHost.type(login, R.id.edit_phone, "13500000030");
        Activity pwd = AppHost.tap(login, R.id.text_complete);
        Activity forget = AppHost.tap(pwd, R.id.text_forget);
        assertTrue(forget instanceof LoginForgetPwdActivity);
        // The code is sent when the forget screen opens, with no button tapped.
        assertEquals("下发验证码成功", AppHost.toast());
        AppHost.type(forget, R.id.edit_code, AppHost.server().lastCode("13500000030"));
        AppHost.type(forget, R.id.edit_pwd, "new456");
        // The new password is set and used at once to log in.
        Activity gesture = AppHost.tap(forget, R.id.text_complete);
        assertTrue(gesture instanceof SetFingerPwdActivity);
        assertEquals("登录成功", AppHost.toast());
        assertTrue(UserInfo.isLogined());
        // The new session id is also saved in the UserInfo preferences under id.
        assertEquals(UserInfo.sessionId, AppHost.app().getSharedPreferences("UserInfo", 0).getString("id", ""));
        assertEquals(300, login("13500000030", "old123"));
        assertEquals(0, login("13500000030", "new456"));
    }

    @Test
    public void codeAndPasswordChecks() throws Exception {
        UserInfo.doAfterLogout(AppHost.app());
        AppHost.register("13500000031", "old123");
        Activity forget = AppHost.start(new Intent(AppHost.app(), ForgetLoginPwdAcitivity.class));
        // An unregistered number is refused before any code is sent.
        AppHost.type(forget, R.id.ed_phone, "13500000039");
        AppHost.tap(forget, R.id.get_code);
        assertEquals("该手机号未注册", AppHost.toast());
        AppHost.type(forget, R.id.ed_phone, "13500000031");
        AppHost.tap(forget, R.id.get_code);
        assertEquals("下发验证码成功", AppHost.toast());
        String code = AppHost.server().lastCode("13500000031");

        AppHost.type(forget, R.id.ed_code, code);
        AppHost.type(forget, R.id.ed_pwd1, "new456");
        AppHost.type(forget, R.id.ed_pwd2, "new457");
        // The refusals run in this order: passwords that differ, then a wrong code, then a
        // password of only five characters. None of them opens a screen.
        assertNull(AppHost.tap(forget, R.id.tx_next));
        assertEquals("两次输的登录密码不一致!", AppHost.toast());
        AppHost.type(forget, R.id.ed_pwd2, "new456");
        AppHost.type(forget, R.id.ed_code, code.equals("000000") ? "111111" : "000000");
        assertNull(AppHost.tap(forget, R.id.tx_next));
        assertEquals("验证码错误", AppHost.toast());
        AppHost.type(forget, R.id.ed_pwd1, "new45");
        AppHost.type(forget, R.id.ed_pwd2, "new45");
        AppHost.type(forget, R.id.ed_code, code);
        assertNull(AppHost.tap(forget, R.id.tx_next));
        assertEquals("密码不能少于6位", AppHost.toast());
        // After all the refusals the old password still logs in.
        assertEquals(0, login("13500000031", "old123"));

        AppHost.type(forget, R.id.ed_pwd1, "new456");
        AppHost.type(forget, R.id.ed_pwd2, "new456");
        assertTrue(AppHost.tap(forget, R.id.tx_next) instanceof LoginActivity);
        assertEquals("修改登录密码成功", AppHost.toast());
        // A reset from this screen ends logged out, unlike the path from the login screen.
        assertFalse(UserInfo.isLogined());
        assertEquals(300, login("13500000031", "old123"));
        assertEquals(0, login("13500000031", "new456"));
    }
}
