package com.ralvaro.anganglicai.home;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.google.gson.JsonObject;
import com.ralvaro.anganglicai.R;
import com.ralvaro.anganglicai.base.CCApp;
import com.ralvaro.anganglicai.bean.UserInfo;

import java.io.IOException;

import host.AppHost;

/** Steps shared by the money jobs' tests: accounts in a given state, the mine tab, list rows. */
final class MoneySteps {
    static final String PWD = "abc12345";
    static final String TRADE = "135790";
    static final String NAME = "张三";
    static final String IDCARD = "11010519491231002X";
    static final String CARD = "6222021234567890123";

    private MoneySteps() {
    }

    /** A fresh signed-in account; level 1 adds the real name, 2 the card, 3 the trade password, 4 the branch. */
    static void account(String phone, int level) throws IOException {
        UserInfo.doAfterLogout(AppHost.app());
        AppHost.register(phone, PWD);
        AppHost.signIn(phone, PWD);
        if (level >= 1) {
            me("c1_realname_auth", "realname", NAME, "idcard", IDCARD);
        }
        if (level >= 2) {
            AppHost.call("c1_send_mobcode", "mobile", phone, "ctype", "13");
            me("v151_bind_card", "reserved_mobile", phone, "validcode", AppHost.server().lastCode(phone), "cardno", CARD);
        }
        if (level >= 3) {
            me("c3_set_tradepwd", "tradepwd", TRADE);
        }
        if (level >= 4) {
            me("c2_modify_card_bankinfo", "prov", "北京市", "city", "北京市", "bank", "中国工商银行", "branch", "中国工商银行北京西单支行");
        }
    }

    /** A service call in the signed-in account's session. */
    static JsonObject me(String service, String... fields) throws IOException {
        String[] all = new String[fields.length + 2];
        all[0] = "sessionid";
        all[1] = UserInfo.sessionId;
        System.arraycopy(fields, 0, all, 2, fields.length);
        return AppHost.call(service, all);
    }

    /** Taps as AppHost.tap does, then lets the app's requests (those the tap and the screen it opens sent) be answered. */
    static Activity tap(Activity screen, int id) {
        return tap(screen.findViewById(id));
    }

    static Activity tap(View view) {
        Activity next = AppHost.tap(view);
        settle();
        return next;
    }

    /** Runs the app's clock until the request queue has delivered every answer (at most 30 s of it). */
    static void settle() {
        final int[] pending = {1};
        for (int t = 0; t < 30000 && pending[0] > 0; t += 100) {
            AppHost.idle(100);
            pending[0] = 0;
            CCApp.getHttpQueues().cancelAll(new RequestQueue.RequestFilter() {
                @Override
                public boolean apply(Request<?> request) {
                    pending[0]++;
                    return false;
                }
            });
        }
    }

    /** The main screen on its mine tab, with the account's figures loaded. */
    static Activity mine() throws IOException {
        // The person granted the phone-state permission the main screen asks for on an earlier start.
        shadowOf(AppHost.app()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
        Activity main = AppHost.main();
        tap(main, R.id.tab_mine_ll);
        return main;
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The row at a position of a list, laid out. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** Taps a row of a list that listens to touches (a finger down and up on it). */
    static Activity touch(RecyclerView list, int position) {
        View row = row(list, position);
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        Activity next = AppHost.next(1000);
        settle();
        return next;
    }

    /** The screen the app brings back to the front with a new intent (a single-task screen it already shows). */
    static void bringBack(Activity screen) {
        Intent intent = shadowOf(AppHost.app()).getNextStartedActivity();
        if (intent == null || !intent.getComponent().getClassName().equals(screen.getClass().getName())) {
            throw new AssertionError("the app did not go back to " + screen.getClass().getSimpleName() + ": " + intent);
        }
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(screen, intent);
        AppHost.idle(300);
    }
}
