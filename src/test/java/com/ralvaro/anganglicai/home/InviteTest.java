/*
 * Checks the invite path end to end. A fresh account signs in, and the main screen's floating
 * button is touched. The invite screen that opens must show the invite code and link the server
 * reports for that session. The link must answer HTTP 200 when fetched, and the copy action must
 * raise its toast and leave that link as the clipboard's first item.
 */
package com.ralvaro.anganglicai.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.JsonObject;
import com.ralvaro.anganglicai.R;
import com.ralvaro.anganglicai.bean.UserInfo;
import com.ralvaro.anganglicai.view.FloatingView;

import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.AppHost;

@RunWith(RobolectricTestRunner.class)
public class InviteTest {

    /** The floating invite button opens the user's invite code and link, which copies. */
    @Test
    public void inviteFromFloatingButton() throws Exception {
        AppHost.register("13900000701", "abc123");
        AppHost.signIn("13900000701", "abc123");
        HomeTabTest.grantPhoneState();
        Activity main = AppHost.main();
        AppHost.idle(1000);
        View decor = main.getWindow().getDecorView();
        // The floating view is found by type in the window's view tree, and its root is the touch
        // target.
        View button = HomeTabTest.find(decor, FloatingView.class).findViewById(R.id.root);
        int[] at = new int[2];
        button.getLocationInWindow(at);
        // Aims at the button's centre in window coordinates; a button at (900, 1500) sized 120×120
        // gives (960, 1560).
        float x = at[0] + button.getWidth() / 2f, y = at[1] + button.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // The touch goes through the decor view, down and then up 50 ms later, so it reaches the
        // button through the view tree as a finger would rather than through performClick.
        decor.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        decor.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        Activity invite = AppHost.next(2000);
        assertTrue(invite instanceof InviteActivity);

        // The expected code and link come from the server for the current session, not from
        // constants.
        JsonObject user = AppHost.call("c1_get_userinfo", "sessionid", UserInfo.sessionId);
        String link = user.get("invite_link").getAsString();
        assertEquals(user.get("invite_code").getAsString(), HomeTabTest.text(invite, R.id.text_invite_code));
        assertEquals(link, HomeTabTest.text(invite, R.id.text_invite_link));
        // Fetches the link for real, so the server that issued it must be reachable.
        assertEquals(200, ((HttpURLConnection) new URL(link).openConnection()).getResponseCode());
        AppHost.tap(invite, R.id.text_copy);
        assertEquals("邀请链接已复制，快去分享给好友吧", AppHost.toast());
        ClipboardManager clipboard = (ClipboardManager) invite.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(link, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
