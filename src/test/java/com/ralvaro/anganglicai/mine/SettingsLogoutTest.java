/*
 * Signs in, gives the account a trade password on the server and a saved gesture pattern, then
 * checks that each settings row opens its screen and that logging out clears the session, the
 * trade-password flag and the gesture. Back on the mine tab it checks the logged-out view and that
 * the login screen keeps the last number.
 */
package com.ralvaro.anganglicai.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.ralvaro.anganglicai.R;
import com.ralvaro.anganglicai.bean.UserInfo;
import com.ralvaro.anganglicai.home.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import host.AppHost;

@RunWith(RobolectricTestRunner.class)
public class SettingsLogoutTest {

    @Test
    public void settingsRowsAndLogout() throws Exception {
        GesturePasswordTest.signedIn("13500000060");
        AppHost.call("c3_set_tradepwd", "sessionid", UserInfo.sessionId, "tradepwd", "123456");
        // A gesture pattern stored under "fingerPwd" so that logout has one to clear; commit
        // writes it at once.
        AppHost.app().getSharedPreferences("UserInfo", 0).edit().putString("fingerPwd", "0*0,0*1,0*2,1*2,").commit();
        ActivityController<MainActivity> main = LoginTest.mineTab();
        Activity set = AppHost.tap(LoginTest.mine(main.get(), R.id.bt_set));
        assertTrue(set instanceof SetActivity);
        // rows and screens are paired by index, and each tap must open exactly that class.
        int[] rows = {R.id.ll_pwd_manage, R.id.ll_finger_pwd, R.id.ll_change_phone, R.id.ll_bank_card, R.id.ll_contact_us};
        Class<?>[] screens = {PwdManageActvity.class, FingerPwdManageActivity.class, ChangePhoneNumActivity.class,
                MyBankCardActivity.class, ContactUsActivity.class};
        for (int i = 0; i < rows.length; i++) {
            assertEquals(screens[i], AppHost.tap(set, rows[i]).getClass());
        }

        AppHost.tap(set, R.id.text_logout);
        assertEquals("已退出登录", AppHost.toast());
        assertTrue(set.isFinishing());
        assertFalse(UserInfo.isLogined());
        assertFalse(UserInfo.isTradePwdAdded());   // the next user starts with none of this one's
        // After logout "id" holds an empty string; the null default would show only if the key
        // were removed.
        assertEquals("", AppHost.app().getSharedPreferences("UserInfo", 0).getString("id", null));
        assertEquals("", GesturePasswordTest.saved());

        // Back on the mine tab: the logged-out state, and the login screen keeps the number.
        LoginTest.back(main);
        assertEquals(View.VISIBLE, LoginTest.mine(main.get(), R.id.rl_login).getVisibility());
        assertEquals(View.GONE, LoginTest.mine(main.get(), R.id.text_amount).getVisibility());
        assertEquals("可用余额：0.00", LoginTest.text(LoginTest.mine(main.get(), R.id.text_balance)));
        // With no one signed in, the settings button opens the login screen instead.
        Activity login = AppHost.tap(LoginTest.mine(main.get(), R.id.bt_set));
        assertTrue(login instanceof LoginActivity);
        assertEquals("13500000060", LoginTest.text(login, R.id.edit_phone));
    }
}
