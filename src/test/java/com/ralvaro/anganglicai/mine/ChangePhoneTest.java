/*
 * Tests for changing an account's mobile number. First an identity check with name, ID number and
 * an SMS code, then the new number with its own code and a new password, which ends logged out on
 * the login screen. identityScreen prepares a signed-in account whose real name is on the server
 * and opens the check screen from settings. Expected codes come from the server's record of the
 * last code sent to each number, and wrong ones are made by wrong.
 */
package com.ralvaro.anganglicai.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.ralvaro.anganglicai.R;
import com.ralvaro.anganglicai.bean.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.AppHost;

@RunWith(RobolectricTestRunner.class)
public class ChangePhoneTest {

    /** A signed-in account with its real name on the server, at the identity check opened from settings. */
    static Activity identityScreen(String phone) throws Exception {
        // Logs out, registers this number with a fixed password, and signs in.
        GesturePasswordTest.signedIn(phone);
        // Stores the real name and ID number on the server, so the check screen has values to
        // compare the typed ones against.
        AppHost.call("c1_realname_auth", "sessionid", UserInfo.sessionId, "realname", "张三", "idcard", PasswordsTest.IDCARD);
        Activity set = AppHost.tap(LoginTest.mine(LoginTest.mineTab().get(), R.id.bt_set));
        Activity check = AppHost.tap(set, R.id.ll_change_phone);
        assertTrue(check instanceof ChangePhoneNumActivity);
        // The check screen shows the current number before anything is typed.
        assertEquals(phone, LoginTest.text(check, R.id.text_mobile));
        return check;
    }

    /**
     * Returns a six-digit code that always differs from the given one. For example, "482913" gives
     * "000000", and "000000" gives "111111".
     */
    static String wrong(String code) {
        return code.equals("000000") ? "111111" : "000000";
    }

    @Test
    public void changeNumberThenLogInWithIt() throws Exception {
        Activity check = identityScreen("13500000050");
        AppHost.type(check, R.id.ed_name, "张三");
        AppHost.type(check, R.id.ed_id, PasswordsTest.IDCARD);
        AppHost.tap(check, R.id.text_code);
        assertEquals("下发验证码成功", AppHost.toast());
        // The code the server last sent to this number.
        AppHost.type(check, R.id.ed_code, AppHost.server().lastCode("13500000050"));
        Activity change = AppHost.tap(check, R.id.next_tv);
        assertTrue(change instanceof ChangePhoneNumOneActivity);
        assertEquals("身份认证成功", AppHost.toast());

        AppHost.type(change, R.id.ed_new_mobile, "13500000059");
        AppHost.tap(change, R.id.get_code);
        assertEquals("下发验证码成功", AppHost.toast());
        AppHost.type(change, R.id.ed_code, AppHost.server().lastCode("13500000059"));
        AppHost.type(change, R.id.ed_pwd1, "new555");
        AppHost.type(change, R.id.ed_pwd2, "new555");
        Activity login = AppHost.tap(change, R.id.next_tv);
        assertTrue(login instanceof LoginActivity);
        assertEquals("更换手机号成功", AppHost.toast());
        // A successful change ends the session, so the next login must use the new number.
        assertFalse(UserInfo.isLogined());

        // The login screen holds the new number; the next login takes it and the new password; the old number is gone.
        assertEquals("13500000059", LoginTest.text(login, R.id.edit_phone));
        // The login screen's button, with the number already filled in, leads on to the password
        // screen.
        Activity pwd = AppHost.tap(login, R.id.text_complete);
        assertTrue(pwd instanceof LoginSecActivity);
        AppHost.type(pwd, R.id.edit_pwd, "new555");
        assertTrue(AppHost.tap(pwd, R.id.text_complete) instanceof SetFingerPwdActivity);
        assertTrue(UserInfo.isLogined());
        // The server now returns the new number for this session, and the old number is no longer
        // registered.
        assertEquals("13500000059", AppHost.call("c1_get_userinfo", "sessionid", UserInfo.sessionId).get("mobile").getAsString());
        assertEquals(0, AppHost.call("validateMobile", "mobile", "13500000050").get("exist").getAsInt());
    }

    @Test
    public void identityCodeAndNumberChecks() throws Exception {
        // Registers a second number so that it is already taken when entered as the new number
        // below.
        AppHost.register("13500000058", "abc123");
        Activity check = identityScreen("13500000051");
        AppHost.tap(check, R.id.text_code);
        // Empty fields are refused before any code is sent.
        assertEquals("填写信息不能为空!", AppHost.toast());
        AppHost.type(check, R.id.ed_name, "李四");
        AppHost.type(check, R.id.ed_id, PasswordsTest.IDCARD);
        AppHost.tap(check, R.id.text_code);
        String code = AppHost.server().lastCode("13500000051");
        AppHost.type(check, R.id.ed_code, code);
        // The right code with a name that does not match the stored real name is refused, and no
        // screen opens.
        assertNull(AppHost.tap(check, R.id.next_tv));
        assertEquals("姓名或身份证号码不正确", AppHost.toast());
        AppHost.type(check, R.id.ed_name, "张三");
        // With the name corrected, only the code is wrong now, so this refusal comes from the code
        // check.
        AppHost.type(check, R.id.ed_code, wrong(code));
        assertNull(AppHost.tap(check, R.id.next_tv));
        assertEquals("验证码错误", AppHost.toast());
        AppHost.type(check, R.id.ed_code, code);
        Activity change = AppHost.tap(check, R.id.next_tv);

        // The new number must be free; passwords must match; its own code is needed.
        AppHost.type(change, R.id.ed_new_mobile, "13500000058");
        AppHost.tap(change, R.id.get_code);
        assertEquals("该手机号已注册", AppHost.toast());
        AppHost.type(change, R.id.ed_new_mobile, "13500000057");
        AppHost.tap(change, R.id.get_code);
        code = AppHost.server().lastCode("13500000057");
        AppHost.type(change, R.id.ed_code, code);
        AppHost.type(change, R.id.ed_pwd1, "new555");
        AppHost.type(change, R.id.ed_pwd2, "new556");
        assertNull(AppHost.tap(change, R.id.next_tv));
        assertEquals("两次输入的密码不一致!", AppHost.toast());
        AppHost.type(change, R.id.ed_pwd2, "new555");
        AppHost.type(change, R.id.ed_code, wrong(code));
        assertNull(AppHost.tap(change, R.id.next_tv));
        assertEquals("验证码错误", AppHost.toast());
        // After every refusal the account is still signed in and the old number is still
        // registered.
        assertTrue(UserInfo.isLogined());
        assertEquals(1, AppHost.call("validateMobile", "mobile", "13500000051").get("exist").getAsInt());
    }
}
