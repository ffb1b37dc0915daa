/*
 * Tests the gesture lock. It is set from settings after the login password is checked, unlocked at
 * the next start from the launch or splash screen, held to its drawing rules with five tries that
 * end in a dialog that logs out, and changed, reset or turned off. draw sends one finger stroke
 * across the 3x3 pad, and saved reads the stored pattern from the fingerPwd preference. In that
 * preference each cell is written as row*column with a trailing comma, so cell 5 becomes 1*2.
 */
package com.ralvaro.anganglicai.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.ralvaro.anganglicai.R;
import com.ralvaro.anganglicai.bean.UserInfo;
import com.ralvaro.anganglicai.dialog.FingerPwdRemindDialog;
import com.ralvaro.anganglicai.home.LaunchActivity;
import com.ralvaro.anganglicai.home.MainActivity;
import com.ralvaro.anganglicai.home.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import host.AppHost;

@RunWith(RobolectricTestRunner.class)
public class GesturePasswordTest {

    // Cells are numbered 0..8, row by row.
    static final int[] A = {0, 1, 2, 5}, B = {0, 3, 6, 7, 8}, C = {2, 4, 6, 7};

    /** Draws a pattern over the screen's 3x3 pad with a finger: down on the first cell, moves, up. */
    static Activity draw(Activity screen, int... cells) {
        View pad = screen.findViewById(R.id.lockpatternview);
        assertTrue("the pad is laid out", pad.getWidth() > 0);
        // The size of one cell inside the pad's padding.
        float w = (pad.getWidth() - pad.getPaddingLeft() - pad.getPaddingRight()) / 3f;
        float h = (pad.getHeight() - pad.getPaddingTop() - pad.getPaddingBottom()) / 3f;
        long down = SystemClock.uptimeMillis();
        // Runs cells.length + 1 times. The first step is DOWN on the first cell, each later cell
        // gets a MOVE, and the last step is UP on the last cell, whose index is clamped by
        // Math.min. For A this is DOWN 0, MOVE 1, MOVE 2, MOVE 5, UP 5, each 20 ms after the one
        // before.
        for (int i = 0; i <= cells.length; i++) {
            int c = cells[Math.min(i, cells.length - 1)];
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == cells.length ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent e = MotionEvent.obtain(down, down + 20 * i, action,
                    pad.getPaddingLeft() + w * (c % 3 + 0.5f), pad.getPaddingTop() + h * (c / 3 + 0.5f), 0);
            pad.dispatchTouchEvent(e);
            // The event has been dispatched, so it goes back to MotionEvent's pool.
            e.recycle();
        }
        // Waits up to 300 ms for the next screen. The tests assert null where a drawing should
        // open nothing.
        return AppHost.next(300);
    }

    static String saved() {
        // Returns "" when no gesture is stored.
        return AppHost.app().getSharedPreferences("UserInfo", 0).getString("fingerPwd", "");
    }

    static String signedIn(String phone) throws Exception {
        UserInfo.doAfterLogout(AppHost.app());
        AppHost.register(phone, "abc123");
        AppHost.signIn(phone, "abc123");
        // Returns the phone so that a caller can pass it on.
        return phone;
    }

    @Test
    public void setInSettingsThenUnlockAtNextStart() throws Exception {
        signedIn("13500000020");
        Activity set = AppHost.tap(LoginTest.mine(LoginTest.mineTab().get(), R.id.bt_set));
        Activity manage = AppHost.tap(set, R.id.ll_finger_pwd);
        assertEquals(View.GONE, manage.findViewById(R.id.ll_change).getVisibility());
        Activity check = AppHost.tap(manage, R.id.img_btn);
        assertTrue(check instanceof FingerLoginSecActivity);
        AppHost.type(check, R.id.edit_pwd, "abc123");
        Activity gesture = AppHost.tap(check, R.id.text_complete);
        assertTrue(gesture instanceof SetFingerPwdActivity);
        assertNull(draw(gesture, A));
        assertEquals("请再次绘制手势密码", LoginTest.text(gesture, R.id.text_remind));
        assertNull(draw(gesture, A));
        assertEquals("手势密码设置成功", AppHost.toast());
        assertTrue(gesture.isFinishing());
        assertEquals("0*0,0*1,0*2,1*2,", saved());

        // The next start (the guide was seen before): the launch screen asks for the gesture.
        AppHost.app().getSharedPreferences("Guide", 0).edit().putBoolean("isFirst", false).commit();
        // Only the session id in memory is cleared. The stored login and gesture stay in
        // preferences, so the start acts like a new launch of a signed-in app.
        UserInfo.sessionId = "";
        assertTrue(AppHost.launch() instanceof LaunchActivity);
        Activity unlock = AppHost.next(5000);
        assertTrue(unlock instanceof LoginFingerPwdActivity);
        // The number is masked: the first three and the last four digits are kept, and four stars
        // go between them.
        assertEquals("135****0020", LoginTest.text(unlock, R.id.text_phone));
        assertEquals(View.GONE, unlock.findViewById(R.id.img_close).getVisibility());
        assertNull(draw(unlock, B));
        // The saved pattern is A, so B is one wrong try and four of the five are left.
        assertEquals("手势密码绘制错误，还可以绘制4次", LoginTest.text(unlock, R.id.text_remind));
        Activity main = draw(unlock, A);
        assertTrue(main instanceof MainActivity);
        main.findViewById(R.id.tab_mine_ll).performClick();
        AppHost.idle(2000);
        assertTrue(UserInfo.isLogined());
        assertEquals(View.GONE, LoginTest.mine(main, R.id.rl_login).getVisibility());
    }

    @Test
    public void patternRulesAndFiveTries() throws Exception {
        signedIn("13500000021");
        // Setting: at least four cells, and the second drawing must match the first.
        Activity gesture = AppHost.start(new Intent(AppHost.app(), SetFingerPwdActivity.class));
        assertEquals(View.GONE, gesture.findViewById(R.id.text_skip).getVisibility());
        // Three cells are too few for a gesture.
        draw(gesture, 0, 1, 2);
        assertEquals("至少连接4个点，请重新绘制", LoginTest.text(gesture, R.id.text_remind));
        draw(gesture, A);
        draw(gesture, C);
        assertEquals("两次绘制不一致，请重新绘制手势密码", LoginTest.text(gesture, R.id.text_remind));
        // Nothing is saved until a second drawing matches the first.
        assertEquals("", saved());
        draw(gesture, C);
        draw(gesture, C);
        // C is stored as "0*2,1*1,2*0,2*1,".
        assertEquals("0*2,1*1,2*0,2*1,", saved());

        // The splash screen (when the server gives one) routes to the gesture as the launch screen does,
        // also by its skip button; left with back, it opens nothing afterwards.
        AppHost.app().getSharedPreferences("Guide", 0).edit().putBoolean("isFirst", false).commit();
        Activity skipped = AppHost.tap(AppHost.start(new Intent(AppHost.app(), SplashActivity.class)), R.id.pass_ll);
        assertEquals(View.GONE, skipped.findViewById(R.id.img_close).getVisibility());
        // A splash screen left with back and then destroyed must not open anything, not even the
        // gesture screen, within the next 6 seconds.
        ActivityController<SplashActivity> left = Robolectric.buildActivity(SplashActivity.class).setup();
        left.get().onBackPressed();
        left.pause().stop().destroy();
        assertNull(AppHost.next(6000));
        Activity unlock = AppHost.start(new Intent(AppHost.app(), SplashActivity.class));
        // A splash screen left alone moves on to the unlock screen by itself within 6 seconds.
        unlock = AppHost.next(6000);
        assertTrue(unlock instanceof LoginFingerPwdActivity);

        // Too short a drawing is not counted; five wrong ones end in the reminder dialog.
        draw(unlock, 0, 1);
        assertEquals("输入长度不够，请重试", AppHost.toast());
        // The saved pattern is C, so A is wrong each time, and the remaining count goes 4, 3, 2,
        // 1.
        for (int i = 1; i <= 4; i++) {
            draw(unlock, A);
            assertEquals("手势密码绘制错误，还可以绘制" + (5 - i) + "次", LoginTest.text(unlock, R.id.text_remind));
        }
        assertNull(ShadowDialog.getLatestDialog());
        // The fifth wrong drawing brings up the reminder dialog in place of another count.
        draw(unlock, B);
        Dialog remind = ShadowDialog.getLatestDialog();
        assertTrue(remind instanceof FingerPwdRemindDialog && remind.isShowing());
        AppHost.idle(2500);
        // After 2.5 seconds the pad no longer takes drawings.
        assertFalse(unlock.findViewById(R.id.lockpatternview).isEnabled());

        // Its button logs out and clears the gesture; the login screen opens.
        Activity login = AppHost.tap(remind.findViewById(R.id.text_btn));
        assertTrue(login instanceof LoginActivity);
        assertEquals("1", login.getIntent().getStringExtra("NoMainActivity"));
        SharedPreferences prefs = AppHost.app().getSharedPreferences("UserInfo", 0);
        // The session id is set to "" rather than removed. A removed key would make getString
        // return the default, null.
        assertEquals("", prefs.getString("id", null));
        assertEquals("", saved());
        assertFalse(UserInfo.isLogined());
    }

    @Test
    public void changeResetAndTurnOff() throws Exception {
        signedIn("13500000022");
        // Stores A directly in preferences instead of drawing it, so the management screen opens
        // with a gesture already set.
        AppHost.app().getSharedPreferences("UserInfo", 0).edit().putString("fingerPwd", "0*0,0*1,0*2,1*2,").commit();
        Activity set = AppHost.tap(LoginTest.mine(LoginTest.mineTab().get(), R.id.bt_set));
        Activity manage = AppHost.tap(set, R.id.ll_finger_pwd);
        assertEquals(View.VISIBLE, manage.findViewById(R.id.ll_change).getVisibility());

        // Change: the old gesture first, then the new one twice.
        Activity old = AppHost.tap(manage, R.id.ll_change);
        assertEquals(View.INVISIBLE, old.findViewById(R.id.text_forget).getVisibility());
        // A wrong old gesture opens nothing, and the new-gesture screen only opens after A.
        assertNull(draw(old, B));
        Activity gesture = draw(old, A);
        assertTrue(gesture instanceof SetFingerPwdActivity);
        draw(gesture, B);
        draw(gesture, B);
        assertEquals("0*0,1*0,2*0,2*1,2*2,", saved());

        // Reset: the login password instead of the old gesture; a wrong one is refused.
        Activity check = AppHost.tap(manage, R.id.ll_return);
        // A wrong login password is refused, and the gesture screen does not open.
        AppHost.type(check, R.id.edit_pwd, "abc999");
        assertNull(AppHost.tap(check, R.id.text_complete));
        assertEquals("登录密码错误", AppHost.toast());
        AppHost.type(check, R.id.edit_pwd, "abc123");
        gesture = AppHost.tap(check, R.id.text_complete);
        draw(gesture, C);
        draw(gesture, C);
        assertEquals("0*2,1*1,2*0,2*1,", saved());

        // Turning it off asks for the gesture, then clears it.
        Activity off = AppHost.tap(manage, R.id.img_btn);
        // A wrong gesture leaves the stored one as it was. The current one, C, clears it and
        // closes the screen.
        draw(off, B);
        assertEquals("0*2,1*1,2*0,2*1,", saved());
        draw(off, C);
        assertTrue(off.isFinishing());
        assertEquals("", saved());
        manage = AppHost.tap(set, R.id.ll_finger_pwd);
        // With no gesture stored, the change row is hidden again.
        assertEquals(View.GONE, manage.findViewById(R.id.ll_change).getVisibility());
    }
}
