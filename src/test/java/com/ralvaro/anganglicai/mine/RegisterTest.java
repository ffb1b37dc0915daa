/*
 * Robolectric tests of registration from the mine tab: for a number the server does not know, the
 * login screen opens the registration screen and a code is sent. registerScreen logs out and walks
 * there. registerWithInviteCode finishes with an inviter's code and the gesture step, then checks
 * the new account on the server. codeAgreementAndInviteRules covers a short or wrong code, the
 * unticked agreement and an unknown invite code.
 */
package com.ralvaro.anganglicai.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.ralvaro.anganglicai.R;
import com.ralvaro.anganglicai.bean.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.AppHost;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    /** From the mine tab's login row to the registration screen of a new number. */
    static Activity registerScreen(String phone) throws Exception {
        // Logging out first makes the mine tab show its login row, which the next line taps.
        UserInfo.doAfterLogout(AppHost.app());
        Activity login = AppHost.tap(LoginTest.mine(LoginTest.mineTab().get(), R.id.rl_login));
        AppHost.type(login, R.id.edit_phone, phone);
        Activity register = AppHost.tap(login, R.id.text_complete);
        assertTrue(register instanceof RegisterActivity);
        assertEquals(phone, LoginTest.text(register, R.id.text_phone));
        // The toast on arrival shows a code was sent, so lastCode has one to read.
        assertEquals("下发验证码成功", AppHost.toast());
        return register;
    }

    @Test
    public void registerWithInviteCode() throws Exception {
        AppHost.register("13500000010", "abc123");
        String inviter = AppHost.call("c1_login", "mobile", "13500000010", "pwd", "abc123").get("sessionid").getAsString();
        // The inviter's own invite code, read from the server, is what the new user types later.
        String code = AppHost.call("c1_get_userinfo", "sessionid", inviter).get("invite_code").getAsString();

        Activity register = registerScreen("13500000011");
        AppHost.type(register, R.id.edit_code, AppHost.server().lastCode("13500000011"));
        AppHost.type(register, R.id.edit_pwd, "pass5678");
        Activity invite = AppHost.tap(register, R.id.text_complete);
        assertTrue(invite instanceof LoginInviteActivity);
        assertEquals("注册成功", AppHost.toast());
        AppHost.type(invite, R.id.edit_code, code);
        Activity gesture = AppHost.tap(invite, R.id.text_complete);
        assertTrue(gesture instanceof SetFingerPwdActivity);
        // A new user may skip the gesture; the flow goes on to real-name verification.
        assertTrue(AppHost.tap(gesture, R.id.text_skip) instanceof RealNameActivity);

        // The session id the app saved after registration, under key "id" of the "UserInfo"
        // preferences; an empty string if none was saved.
        String sid = AppHost.app().getSharedPreferences("UserInfo", 0).getString("id", "");
        JsonObject me = AppHost.call("c1_get_userinfo", "sessionid", sid);
        assertEquals("13500000011", me.get("mobile").getAsString());
        assertEquals("***", me.get("realname").getAsString());
        // The number is now known to the server.
        assertEquals(1, AppHost.call("validateMobile", "mobile", "13500000011").get("exist").getAsInt());
        // The inviter's count rose to 1, so the invite code was recorded against the new account.
        assertEquals(1, AppHost.call("c1_get_userinfo", "sessionid", inviter).get("total_invite").getAsInt());
        // The password typed at registration logs in with errcode 0.
        assertEquals(0, AppHost.call("c1_login", "mobile", "13500000011", "pwd", "pass5678").get("errcode").getAsInt());
    }

    @Test
    public void codeAgreementAndInviteRules() throws Exception {
        Activity register = registerScreen("13500000012");
        String code = AppHost.server().lastCode("13500000012");
        AppHost.type(register, R.id.edit_pwd, "pass5678");
        // One character short of the code keeps the complete button unclickable.
        AppHost.type(register, R.id.edit_code, code.substring(1));
        assertFalse(register.findViewById(R.id.text_complete).isClickable());

        // A wrong code of the right length is refused by the server; no account is made.
        AppHost.type(register, R.id.edit_code, code.equals("000000") ? "111111" : "000000");
        assertTrue(register.findViewById(R.id.text_complete).isClickable());
        // Null means no next screen opened.
        assertNull(AppHost.tap(register, R.id.text_complete));
        assertEquals("验证码错误", AppHost.toast());
        // exist stays 0, so the refused code made no account.
        assertEquals(0, AppHost.call("validateMobile", "mobile", "13500000012").get("exist").getAsInt());

        // With the agreement unticked nothing is sent.
        AppHost.type(register, R.id.edit_code, code);
        // The first tap unticks the agreement and the second ticks it again.
        AppHost.tap(register, R.id.img_check);
        assertNull(AppHost.tap(register, R.id.text_complete));
        assertEquals("请同意盎盎理财协议!", AppHost.toast());
        AppHost.tap(register, R.id.img_check);
        Activity invite = AppHost.tap(register, R.id.text_complete);
        assertTrue(invite instanceof LoginInviteActivity);

        // An unknown invite code is refused; closing the step goes on without one.
        AppHost.type(invite, R.id.edit_code, "Y999999");
        assertNull(AppHost.tap(invite, R.id.text_complete));
        assertEquals("邀请码不存在", AppHost.toast());
        // Closing the invite step goes straight to the gesture screen with no code.
        assertTrue(AppHost.tap(invite, R.id.img_close) instanceof SetFingerPwdActivity);
    }
}
