/*
 * Checks the mine tab in both states. Logged out, the figures show zeros, and every row but the
 * points shop sends to the login screen. Logged in, each figure is compared with the user info
 * that the server returns for the same session, and the rows open their own screens, or the next
 * setup step the account still lacks. Screens are reached through LoginTest's helpers, which find
 * views inside the mine tab's fragment because the home tab reuses some of its ids.
 */
package com.ralvaro.anganglicai.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.google.gson.JsonObject;
import com.ralvaro.anganglicai.R;
import com.ralvaro.anganglicai.bean.UserInfo;
import com.ralvaro.anganglicai.found.GoodsAcitivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.AppHost;

@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    @Test
    public void loggedOutShowsZerosAndSendsToLogin() throws Exception {
        UserInfo.doAfterLogout(AppHost.app());
        Activity main = LoginTest.mineTab().get();
        assertEquals(View.VISIBLE, LoginTest.mine(main, R.id.rl_login).getVisibility());
        assertEquals(View.GONE, LoginTest.mine(main, R.id.text_amount).getVisibility());
        assertEquals(View.GONE, LoginTest.mine(main, R.id.text_message).getVisibility());
        assertEquals("可用余额：0.00", LoginTest.text(LoginTest.mine(main, R.id.text_balance)));
        assertEquals("累计收益：0.00", LoginTest.text(LoginTest.mine(main, R.id.text_accumulative)));
        assertEquals("0", LoginTest.text(LoginTest.mine(main, R.id.text_mine_jifen)));
        assertEquals("我的投资记录当前共0笔", LoginTest.text(LoginTest.mine(main, R.id.text_licai1)));

        // Ten tappable views, each of which must open LoginActivity when logged out.
        int[] rows = {R.id.rl_login, R.id.bt_set, R.id.rl_message, R.id.text_accumulative, R.id.text_tixian,
                R.id.text_chongzhi, R.id.button_calendar, R.id.ll_salecard, R.id.ll_licai, R.id.ll_kefu};
        for (int row : rows) {
            Activity next = AppHost.tap(LoginTest.mine(main, row));
            // The resource name in the message tells which view failed.
            assertTrue(main.getResources().getResourceEntryName(row), next instanceof LoginActivity);
        }
        // Checked once after the loop, when the last tap has shown its toast.
        assertEquals("您尚未登录!", AppHost.toast());
        // The points shop is open to all.
        assertTrue(AppHost.tap(LoginTest.mine(main, R.id.ll_goods)) instanceof GoodsAcitivity);
    }

    @Test
    public void loggedInShowsServerFigures() throws Exception {
        GesturePasswordTest.signedIn("13500000070");
        AppHost.server().deposit("13500000070", 1234.5);
        Activity main = LoginTest.mineTab().get();
        JsonObject me = AppHost.call("c1_get_userinfo", "sessionid", UserInfo.sessionId);
        assertEquals(View.GONE, LoginTest.mine(main, R.id.rl_login).getVisibility());
        // The deposit of 1234.5 shows with thousands grouping and two decimals.
        assertEquals("1,234.50", LoginTest.text(LoginTest.mine(main, R.id.text_amount)));
        assertEquals("可用余额: 1,234.50", LoginTest.text(LoginTest.mine(main, R.id.text_balance)));
        assertEquals("累计收益: 0.00", LoginTest.text(LoginTest.mine(main, R.id.text_accumulative)));
        assertEquals(me.get("integral").getAsString(), LoginTest.text(LoginTest.mine(main, R.id.text_mine_jifen)));
        assertEquals(me.get("bonusCount").getAsString(), LoginTest.text(LoginTest.mine(main, R.id.text_salecard)));
        // The badge is the sum of own and system unread messages; a new account has at least two,
        // so the badge cannot pass as zero.
        int unread = me.get("newMessageCount").getAsInt() + me.get("sysmsgunread").getAsInt();
        assertTrue(unread >= 2);
        assertEquals(String.valueOf(unread), LoginTest.text(LoginTest.mine(main, R.id.text_message)));
        assertEquals("今日剩余回款0.00元", LoginTest.text(LoginTest.mine(main, R.id.text_calendar1)));

        // Logged in, the rows open their screens (or the next missing step).
        assertTrue(AppHost.tap(LoginTest.mine(main, R.id.bt_set)) instanceof SetActivity);
        assertTrue(AppHost.tap(LoginTest.mine(main, R.id.rl_message)) instanceof MessageCenterActivity);
        // This account has no real-name check, so a top-up sends to that step first and explains
        // why in a toast.
        assertTrue(AppHost.tap(LoginTest.mine(main, R.id.text_chongzhi)) instanceof RealNameActivity);
        assertEquals("您尚未实名认证!", AppHost.toast());
    }
}
