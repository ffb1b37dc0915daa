/*
 * Opens the main screen twice for a new account and expects the daily sign-in only once: one
 * sign-in dialog, 5 points shown in the shop and one points record.
 */
package com.ralvaro.anganglicai.home;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;

import com.google.gson.JsonObject;
import com.ralvaro.anganglicai.R;
import com.ralvaro.anganglicai.bean.UserInfo;
import com.ralvaro.anganglicai.dialog.SignNewDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import host.AppHost;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    /** The home tab signs a logged-in user in once a day: points and the sign-in dialog the first time, nothing after. */
    @Test
    public void dailySignIn() throws Exception {
        AppHost.register("13900000201", "abc123");
        AppHost.signIn("13900000201", "abc123");
        HomeTabTest.grantPhoneState();
        Activity main = AppHost.main();
        AppHost.idle(1000);
        // Exactly one sign-in dialog after the first open.
        assertEquals(1, signDialogs());
        main.findViewById(R.id.tab_mine_ll).performClick();
        AppHost.idle(500);
        Activity shop = AppHost.tap(main, R.id.ll_goods);
        AppHost.idle(1000);
        assertEquals("5", HomeTabTest.text(shop, R.id.text_integer));

        // Opening the main screen again must add no dialog, since the count covers every dialog
        // shown so far.
        AppHost.main();
        AppHost.idle(1000);
        assertEquals(1, signDialogs());
        // Still 5 points, so the second open awarded nothing.
        assertEquals(5, AppHost.call("c1_get_userinfo", "sessionid", UserInfo.sessionId).get("integral").getAsInt());
        JsonObject records = AppHost.call("c2_get_integral", "sessionid", UserInfo.sessionId, "pn", "1", "size", "10");
        assertEquals("1", records.get("total").getAsString());
        assertEquals("每日签到", records.getAsJsonArray("list").get(0).getAsJsonObject().get("memo").getAsString());
    }

    /**
     * Counts sign-in dialogs among all the dialogs Robolectric recorded as shown during this test.
     */
    private static int signDialogs() {
        int n = 0;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            n += d instanceof SignNewDialog ? 1 : 0;
        }
        return n;
    }
}
