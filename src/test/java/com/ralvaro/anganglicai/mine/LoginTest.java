package com.ralvaro.anganglicai.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.ralvaro.anganglicai.R;
import com.ralvaro.anganglicai.bean.UserInfo;
import com.ralvaro.anganglicai.home.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import host.AppHost;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /** The main screen, logged out or with the session signIn kept, showing the mine tab. */
    static ActivityController<MainActivity> mineTab() throws Exception {
        AppHost.server();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        AppHost.idle(1000);
        main.get().findViewById(R.id.tab_mine_ll).performClick();
        AppHost.idle(2000);
        while (org.robolectric.Shadows.shadowOf(AppHost.app()).getNextStartedActivity() != null) {
            // what the main screen asked for on its own (permissions, popups)
        }
        return main;
    }

    /** The person comes back to the main screen: it resumes and the mine tab reloads. */
    static void back(ActivityController<MainActivity> main) {
        main.pause().resume();
        AppHost.idle(2000);
    }

    static String text(Activity screen, int id) {
        return text(screen.findViewById(id));
    }

    static String text(View view) {
        return ((android.widget.TextView) view).getText().toString();
    }

    /** A view of the mine tab (the home tab reuses some of its ids). */
    static View mine(Activity main, int id) {
        for (android.support.v4.app.Fragment f : ((MainActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof NewMineFragment) {
                return f.getView().findViewById(id);
            }
        }
        throw new AssertionError("the mine tab is not shown");
    }

    @Test
    public void logInFromMineTab() throws Exception {
        UserInfo.doAfterLogout(AppHost.app());
        AppHost.register("13500000001", "abc123");
        ActivityController<MainActivity> main = mineTab();
        Activity main0 = main.get();
        assertEquals(View.VISIBLE, mine(main0, R.id.rl_login).getVisibility());

        Activity login = AppHost.tap(mine(main0, R.id.rl_login));
        assertTrue(login instanceof LoginActivity);
        AppHost.type(login, R.id.edit_phone, "13500000001");
        Activity pwd = AppHost.tap(login, R.id.text_complete);
        assertTrue(pwd instanceof LoginSecActivity);
        assertEquals("13500000001", text(pwd, R.id.text_phone));
        AppHost.type(pwd, R.id.edit_pwd, "abc123");
        Activity gesture = AppHost.tap(pwd, R.id.text_complete);
        assertTrue(gesture instanceof SetFingerPwdActivity);
        assertEquals("登录成功", AppHost.toast());

        // The session is kept where the app keeps it, and the server answers it.
        String sid = AppHost.app().getSharedPreferences("UserInfo", 0).getString("id", "");
        assertEquals(sid, UserInfo.sessionId);
        assertEquals("13500000001", AppHost.call("c1_get_userinfo", "sessionid", sid).get("mobile").getAsString());

        // Skipping the gesture step goes back to the mine tab, now logged in.
        assertNull(AppHost.tap(gesture, R.id.text_skip));
        assertTrue(gesture.isFinishing());
        back(main);
        assertEquals(View.GONE, mine(main0, R.id.rl_login).getVisibility());
        assertEquals(View.VISIBLE, mine(main0, R.id.text_amount).getVisibility());
    }

    @Test
    public void numberAndPasswordRules() throws Exception {
        UserInfo.doAfterLogout(AppHost.app());
        AppHost.register("13500000002", "abc123");
        Activity login = AppHost.tap(mine(mineTab().get(), R.id.rl_login));

        // The button waits for 11 characters; a number of 11 digits of the wrong form is refused.
        AppHost.type(login, R.id.edit_phone, "1350000000");
        assertFalse(login.findViewById(R.id.text_complete).isClickable());
        for (String bad : new String[]{"15412345678", "14712345678", "1350000000a"}) {
            AppHost.type(login, R.id.edit_phone, bad);
            assertTrue(login.findViewById(R.id.text_complete).isClickable());
            assertNull(AppHost.tap(login, R.id.text_complete));
            assertEquals("请输入正确的手机号", AppHost.toast());
        }
        // A number the server does not know goes to registration.
        AppHost.type(login, R.id.edit_phone, "13500000099");
        assertTrue(AppHost.tap(login, R.id.text_complete) instanceof RegisterActivity);

        // A known one to the password step: under 6 characters the button stays off; a wrong
        // password is refused with the server's message and nothing is kept.
        login = AppHost.start(new android.content.Intent(AppHost.app(), LoginActivity.class));
        AppHost.type(login, R.id.edit_phone, "13500000002");
        Activity pwd = AppHost.tap(login, R.id.text_complete);
        AppHost.type(pwd, R.id.edit_pwd, "  abc  ");
        assertFalse(pwd.findViewById(R.id.text_complete).isClickable());
        AppHost.type(pwd, R.id.edit_pwd, "abc124");
        assertNull(AppHost.tap(pwd, R.id.text_complete));
        assertEquals("登录密码错误", AppHost.toast());
        assertEquals("", AppHost.app().getSharedPreferences("UserInfo", 0).getString("id", ""));
        assertFalse(UserInfo.isLogined());
    }
}
