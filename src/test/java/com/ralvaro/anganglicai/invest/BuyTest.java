/*
 * Drives the app's investing screens under Robolectric against the server behind AppHost, and
 * holds the public static helpers the other tests in this package reuse. A test usually makes an
 * account on the server with account, opens the main screen with tab or investTab, finds a product
 * with openProduct, then taps through dialogs and follows the screens asked for with next and
 * backTo. Most waits go through until, which advances the app's looper and sleeps in real time so
 * server answers can arrive. Tests check both what the screens show and what the server's own
 * calls report afterwards.
 */
package com.ralvaro.anganglicai.invest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.ralvaro.anganglicai.R;
import com.ralvaro.anganglicai.bean.UserInfo;
import com.ralvaro.anganglicai.dialog.BidInfoDialog;
import com.ralvaro.anganglicai.dialog.BuyUserinfoDialog;
import com.ralvaro.anganglicai.dialog.DiscountsDialog;
import com.ralvaro.anganglicai.dialog.YuEDialog;
import com.ralvaro.anganglicai.mine.BindCardActivity;
import com.ralvaro.anganglicai.mine.LoginActivity;
import com.ralvaro.anganglicai.mine.RealNameActivity;
import com.ralvaro.anganglicai.mine.SetTradepwdActivity;
import com.ralvaro.anganglicai.mine.TakeInActivity;
import com.ralvaro.anganglicai.shop.GoodsInfoActivity;
import com.ralvaro.anganglicai.utils.GetUserInfo;
import com.ralvaro.anganglicai.utils.NetUtils;

import host.AppHost;

import java.util.concurrent.Callable;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class BuyTest {

    // ---------------------------------------------------------------- helpers (shared by other tests)

    /** An account made on the server (welcome coupons), with real name, card and trade password if kyc, money, signed in as the app's login leaves it. */
    public static String account(String phone, boolean kyc, double money) throws Exception {
        AppHost.register(phone, "abc123");
        AppHost.signIn(phone, "abc123");
        // The session id is read from the static UserInfo field the sign-in fills, and every
        // server call below passes it.
        String sid = UserInfo.sessionId;
        if (kyc) {
            // The steps meet the buy screen's checks in the order amountChecksRefuseBeforeBuying
            // walks them: real name, card, trade password.
            AppHost.call("c1_realname_auth", "sessionid", sid, "realname", "张三", "idcard", "110101199001011234");
            // The code must be asked for first: the card binding below reads it back from the
            // server with lastCode, so these two calls can't swap.
            AppHost.call("c1_send_mobcode", "mobile", phone, "ctype", "13");
            AppHost.call("v151_bind_card", "sessionid", sid, "reserved_mobile", phone, "validcode", AppHost.server().lastCode(phone),
                    "cardno", "6222021234567890123");
            AppHost.call("c3_set_tradepwd", "sessionid", sid, "tradepwd", "123456");
        }
        // Zero or less deposits nothing.
        if (money > 0) {
            AppHost.server().deposit(phone, money);
        }
        // The app decides from UserInfo, not from the server, so it is reloaded after the
        // server-side changes; without this the screens would still see the state from before
        // them.
        refresh();
        return sid;
    }

    public static JsonObject user(String sid) throws Exception {
        return AppHost.call("c1_get_userinfo", "sessionid", sid);
    }

    /** The invest tab of a fresh main screen. */
    public static Activity investTab() throws Exception {
        return tab(R.id.tab_invest_ll);
    }

    /** A tab of a fresh main screen, on a device that granted the phone permission the app asks for. */
    public static Activity tab(final int id) throws Exception {
        // ButterKnife's DebouncingOnClickListener switches this static flag off on a tap and back
        // on with a posted task; if a test ends between the two, every later performClick would be
        // swallowed.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);  // a failed test may leave taps off
        // Granted before the main screen starts, so its start-up finds the permission already
        // held.
        shadowOf(AppHost.app()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        Settings.System.putString(AppHost.app().getContentResolver(), Settings.System.ANDROID_ID, "9774d56d682e549c");
        final Activity main = AppHost.main();
        AppHost.idle(1000);
        // Screens the main screen asked for while starting are taken off Robolectric's
        // started-activity queue, so later next and backTo calls see only what the test's own taps
        // ask for.
        while (shadowOf(AppHost.app()).getNextStartedActivity() != null) {
            AppHost.idle(100);
        }
        main.findViewById(id).performClick();
        AppHost.idle(1000);
        // openProduct and row read this list's adapter right away, so the invest tab is returned
        // only once one is set.
        if (id == R.id.tab_invest_ll) {
            until(() -> ((RecyclerView) main.findViewById(R.id.invest_bid_rv)).getAdapter() != null);
        }
        return main;
    }

    /** The row of a list at a position, scrolled into view. */
    public static View row(final RecyclerView rv, final int position) {
        // scrolling down to the last row loaded asks for the next page, as a person's scrolling does
        until(() -> rv.getAdapter() != null && (rv.getAdapter().getItemCount() > position
                || scrollTo(rv, rv.getAdapter().getItemCount() - 1)));
        // The wait above has made sure the adapter holds the position; scrolling only asks for the
        // row, and its view holder exists after a layout pass, which the next wait idles for.
        rv.scrollToPosition(position);
        until(() -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Always false, so inside row's condition it scrolls as a side effect without ever ending the
     * wait by itself: with 20 rows loaded and position 25, each pass scrolls to row 19 until a
     * later page lifts the count above 25.
     */
    private static boolean scrollTo(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        return false;
    }

    /** Lets the app run (and the server answer, on a busy machine) until the condition holds, up to 20 s. */
    public static void until(Callable<Boolean> done) {
        try {
            // The deadline is wall time: each pass advances the app's clock 100 ms through
            // AppHost.idle, then sleeps 30 ms so threads outside the main looper can deliver. On
            // timeout it returns quietly, so callers that need the condition assert it afterwards,
            // as shows and dialog do.
            for (long end = System.currentTimeMillis() + 20000; !done.call() && System.currentTimeMillis() < end; ) {
                AppHost.idle(100);
                Thread.sleep(30);
            }
        } catch (Exception e) {
            // Any exception, including one thrown by the condition or the interrupted sleep, fails
            // the test as an AssertionError with it as cause.
            throw new AssertionError(e);
        }
    }

    /** Taps the invest tab's row of a product and returns its detail screen. */
    public static Activity openProduct(Activity main, String title) {
        RecyclerView rv = (RecyclerView) main.findViewById(R.id.invest_bid_rv);
        int i = 0;
        // Rows are matched on the item's title field, read by reflection from the adapter's data;
        // each miss goes through row for the next index, which also pulls in the next page when
        // the index passes the loaded rows, so products beyond the first page can be reached.
        while (!title.equals(ReflectionHelpers.getField(((BaseQuickAdapter) rv.getAdapter()).getData().get(i), "title"))) {
            row(rv, ++i);
        }
        // The row is fetched again because a match at index 0 ends the search without it ever
        // being scrolled into view.
        return loaded(AppHost.tap(row(rv, i)));
    }

    /** A product's detail once it shows the product and, signed in, the user's money. */
    public static Activity loaded(final Activity detail) {
        shadowOf((TelephonyManager) detail.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("860000000000007");
        // The screen counts as loaded once biao_head has text and the latest dialog is not a
        // showing BuyUserinfoDialog; on timeout the screen is returned anyway.
        until(() -> text(detail, R.id.biao_head).length() > 0
                && !(ShadowDialog.getLatestDialog() instanceof BuyUserinfoDialog && ShadowDialog.getLatestDialog().isShowing()));
        return detail;
    }

    /** The screen the app asks for next is one already open (singleTask, or CLEAR_TOP): the system hands it the intent. */
    public static void backTo(Activity screen) throws Exception {
        Intent intent = null;
        // At most 30 polls of 100 ms of app time each for the intent the app asked to start.
        for (int t = 0; intent == null && t < 30; t++) {
            AppHost.idle(100);
            intent = shadowOf(AppHost.app()).getNextStartedActivity();
        }
        assertEquals(screen.getClass().getName(), intent.getComponent().getClassName());
        ActivityInfo info = AppHost.app().getPackageManager().getActivityInfo(intent.getComponent(), 0);
        // Without CLEAR_TOP or a singleTask launch mode the system would make a new instance
        // rather than hand the intent to the open one, so delivering it here would not match a
        // device.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 || info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK);
        // Robolectric only records the request, so the protected onNewIntent is called by
        // reflection; the idle after it lets the screen apply what the intent carries.
        ReflectionHelpers.callInstanceMethod(Activity.class, screen, "onNewIntent", ReflectionHelpers.ClassParameter.from(Intent.class, intent));
        AppHost.idle(1000);
    }

    /** The next screen the app asks for, started, waiting for the server's answer that leads to it. */
    public static Activity next() {
        // A one-element array lets the lambda store the intent it takes off the queue, since a
        // lambda can capture only effectively final locals.
        final Intent[] intent = new Intent[1];
        until(() -> (intent[0] = shadowOf(AppHost.app()).getNextStartedActivity()) != null);
        // The queue only records the request; AppHost.start brings the screen up from it.
        return AppHost.start(intent[0]);
    }

    /** Asserts what a view shows once the app's answer has come. */
    public static void shows(final Activity screen, final int id, final String expected) {
        until(() -> expected.equals(text(screen, id)));
        // Asserting again after the wait gives a failure message with the text actually shown,
        // since until returns quietly on timeout.
        assertEquals(expected, text(screen, id));
    }

    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    public static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    public static Dialog dialog(final Class<?> type) {
        // Only the latest dialog Robolectric recorded is checked, so one hidden under a newer
        // dialog never matches.
        until(() -> type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing());
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue("showing " + d, type.isInstance(d) && d.isShowing());
        return d;
    }

    public static boolean hasCoupon(String sid, String service, String id) throws Exception {
        // The id is searched with its quotes in the list's JSON text, so an id that is only part
        // of a longer one does not match; the query is for a 1000 buy of product 3, the buy
        // buyWithBothCouponsFromTheInvestTab makes.
        return AppHost.call(service, "sessionid", sid, "amount", "1000", "debtid", "3").get("list").toString().contains("\"" + id + "\"");
    }

    // ---------------------------------------------------------------- buying and its rules

    @Test
    public void buyWithBothCouponsFromTheInvestTab() throws Exception {
        // 5000 on a fully checked account, so a 1000 buy passes every check on the buy screen.
        String sid = account("13700000301", true, 5000);
        // The sold amount before the buy, so the check at the end doesn't depend on what other
        // tests bought.
        int sold = AppHost.call("c1_get_debt", "id", "3").get("inbox").getAsInt();
        Activity detail = openProduct(investTab(), "稳盈30天");
        AppHost.type(detail, R.id.biao_pay_money, "1000");

        Activity packet = AppHost.tap(detail, R.id.rl_dikoujuan);
        RecyclerView coupons = (RecyclerView) packet.findViewById(R.id.list_on);
        assertEquals(2, coupons.getAdapter().getItemCount());  // the 10 yuan one fits 1000, the 50 yuan one needs 10000
        // Kept to check afterwards that the server no longer offers this coupon.
        String rebateId = ReflectionHelpers.getField(((BaseQuickAdapter) coupons.getAdapter()).getData().get(0), "_id");
        row(coupons, 0).performClick();
        // Picking a coupon hands the choice back to the open detail screen rather than starting a
        // new one, which backTo checks and delivers.
        backTo(detail);
        Activity hikeOut = AppHost.tap(detail, R.id.rl_jiaxijuan);
        RecyclerView rates = (RecyclerView) hikeOut.findViewById(R.id.recyclerview);
        String rateId = ReflectionHelpers.getField(((BaseQuickAdapter) rates.getAdapter()).getData().get(0), "_id");
        row(rates, 0).performClick();
        backTo(detail);
        assertEquals("-10.00元", text(detail, R.id.biao_dikou_text_red_money));
        assertEquals("+1%", text(detail, R.id.biao_jiaxi_text_red_hike));

        detail.findViewById(R.id.ll_pay).performClick();
        Dialog confirm = dialog(BidInfoDialog.class);
        // 990.00 is the 1000 typed less the 10 yuan coupon; the rate coupon changes the return,
        // not the price.
        assertEquals("990.00元", text(confirm, R.id.dialog_shifu_money));
        confirm.findViewById(R.id.dialog_btn).performClick();
        Activity result = next();
        assertTrue(result instanceof BuySuccessActivity);
        assertEquals("990.00元", text(result, R.id.textShifu));
        // Consistent with buyWithoutCouponsThenGoodsSuggestions, where a 100000 buy gives 1000
        // points.
        assertEquals("+10", text(result, R.id.textJifen));
        // sharing the purchase: the floating button, then the share board of the Umeng stand-in, which sends nothing
        ViewGroup decor = (ViewGroup) result.getWindow().getDecorView();
        // The share button is taken as the last view added to the window's decor view.
        final View share = decor.getChildAt(decor.getChildCount() - 1);
        until(() -> share.getVisibility() == View.VISIBLE);
        // Its position comes from the private frame field; a DOWN then UP at the frame's centre
        // goes through dispatchTouchEvent, so the view's own touch handling decides that it was
        // tapped.
        Rect frame = ReflectionHelpers.getField(share, "frame");
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            share.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, frame.centerX(), frame.centerY(), 0));
        }
        // Item 0 of the share board is picked; the board reports the share as cancelled, which the
        // toast checks.
        shadowOf((AlertDialog) dialog(AlertDialog.class)).clickOnItem(0);
        assertEquals("分享取消了", AppHost.toast());

        JsonObject u = user(sid);
        // 5000 less the 990 actually paid.
        assertEquals("4010.00", u.get("balance2").getAsString());
        assertEquals(1, u.get("investcounts").getAsInt());
        assertFalse(hasCoupon(sid, "c3_get_rebates", rebateId));
        assertFalse(hasCoupon(sid, "get_ratecouponWithDebtUseable2", rateId));
        // The sold amount grows by the full 1000, not the 990 paid: the coupon comes off the
        // price, not off the sum invested.
        assertEquals(sold + 1000, AppHost.call("c1_get_debt", "id", "3").get("inbox").getAsInt());
        assertEquals(1, AppHost.call("c1_get_buys_withDebtMessage", "sessionid", sid).get("total").getAsInt());
    }

    /**
     * The worked returns here are 1000 × 0.075 × 30 / 365 = 6.164 for the rate and 1000 × 0.01 ×
     * 30 / 365 = 0.822 for the 1% coupon.
     */
    @Test
    public void couponArithmeticShownBeforeBuying() throws Exception {
        account("13700000302", true, 5000);
        Activity detail = openProduct(investTab(), "稳盈30天");
        AppHost.type(detail, R.id.biao_pay_money, "1000");
        // 1000 at 7.5% for 30 days: 6.16 yuan
        assertEquals("6.16", text(detail, R.id.biao_shou_money));
        // 0.00 before any coupon is picked: this field holds only what the coupons add.
        assertEquals("0.00", text(detail, R.id.biao_you_money));
        row((RecyclerView) AppHost.tap(detail, R.id.rl_dikoujuan).findViewById(R.id.list_on), 0).performClick();
        backTo(detail);
        row((RecyclerView) AppHost.tap(detail, R.id.rl_jiaxijuan).findViewById(R.id.recyclerview), 0).performClick();
        backTo(detail);
        // the 1% coupon's share (0.82) and the 10 yuan deduction are shown apart from the rate's return
        shows(detail, R.id.biao_you_money, "10.82");
        // The base return stays as it was after the rate coupon is picked.
        assertEquals("6.16", text(detail, R.id.biao_shou_money));
        detail.findViewById(R.id.ll_pay).performClick();
        Dialog confirm = dialog(BidInfoDialog.class);
        assertEquals("1000元", text(confirm, R.id.dialog_pay_money));
        assertEquals("-10.00元", text(confirm, R.id.dialog_dikou_money));
        assertEquals("990.00元", text(confirm, R.id.dialog_shifu_money));
        // 16.99 is the sum of the unrounded parts rounded once: 6.164 + 0.822 + 10 = 16.986;
        // adding the rounded 6.16, 0.82 and 10 would give 16.98.
        assertEquals("16.99元", text(confirm, R.id.dialog_shou_money));

        // typing an amount below a coupon's minimum drops it from what is shown and paid
        confirm.findViewById(R.id.dialog_off).performClick();
        AppHost.type(detail, R.id.biao_pay_money, "500");
        detail.findViewById(R.id.ll_pay).performClick();
        confirm = dialog(BidInfoDialog.class);
        assertEquals("0.00元", text(confirm, R.id.dialog_dikou_money));
        // The full 500: no deduction, and the rate coupon never changes the price.
        assertEquals("500.00元", text(confirm, R.id.dialog_shifu_money));
    }

    @Test
    public void amountChecksRefuseBeforeBuying() throws Exception {
        // Signed out, so the first tap on pay leads to the login screen.
        UserInfo.doAfterLogout(AppHost.app());
        Activity detail = openProduct(investTab(), "稳盈90天");
        assertTrue(AppHost.tap(detail, R.id.ll_pay) instanceof LoginActivity);

        // kyc false and no money: none of the checks is met yet, so each tap below stops at the
        // next one missing.
        String sid = account("13700000303", false, 0);
        detail = openProduct(investTab(), "稳盈90天");
        AppHost.type(detail, R.id.biao_pay_money, "");
        // Neither an empty amount nor 50 starts a screen; only the toast answers.
        assertTrue(AppHost.tap(detail, R.id.ll_pay) == null && "投资金额需大于起投金额".equals(AppHost.toast()));
        AppHost.type(detail, R.id.biao_pay_money, "50");
        assertTrue(AppHost.tap(detail, R.id.ll_pay) == null && "投资金额需大于起投金额".equals(AppHost.toast()));
        AppHost.type(detail, R.id.biao_pay_money, "1000");
        // From here each step meets one check and the next tap stops at the following one: real
        // name, card, trade password, then balance.
        assertTrue(AppHost.tap(detail, R.id.ll_pay) instanceof RealNameActivity);
        AppHost.call("c1_realname_auth", "sessionid", sid, "realname", "李四", "idcard", "110101199001012345");
        // Refreshed after every server-side change, since the screen decides from UserInfo.
        refresh();
        assertTrue(AppHost.tap(detail, R.id.ll_pay) instanceof BindCardActivity);
        AppHost.call("c1_send_mobcode", "mobile", "13700000303", "ctype", "13");
        AppHost.call("v151_bind_card", "sessionid", sid, "reserved_mobile", "13700000303",
                "validcode", AppHost.server().lastCode("13700000303"), "cardno", "6222021234567890124");
        refresh();
        assertTrue(AppHost.tap(detail, R.id.ll_pay) instanceof SetTradepwdActivity);
        AppHost.call("c3_set_tradepwd", "sessionid", sid, "tradepwd", "123456");
        // 999.50 is half a yuan short of the 1000 typed, so the next tap reaches the balance
        // check.
        AppHost.server().deposit("13700000303", 999.5);
        refresh();
        // 1000 is above the balance of 999.50: the top-up dialog leads to the recharge screen
        assertTrue(AppHost.tap(detail, R.id.ll_pay) == null);
        assertTrue(AppHost.tap(dialog(YuEDialog.class).findViewById(R.id.dialog_next_tv)) instanceof TakeInActivity);
        // the server keeps the minimum too
        assertEquals("投资金额不能低于起投金额100元", AppHost.call("c3_buy", "sessionid", sid, "debtid", "3", "amount", "99").get("err").getAsString());
        // The refused 99 took nothing: the balance is still the 999.50 deposited.
        assertEquals("999.50", user(sid).get("balance2").getAsString());
    }

    /** What the screens' onResume does after the person comes back: the user's info again. */
    public static void refresh() {
        // Clearing realname first makes its return to non-null the sign that fresh user info has
        // been stored, so callers never read the values from before their change.
        UserInfo.realname = null;
        new GetUserInfo(AppHost.app()).getUserInfo();
        until(() -> UserInfo.realname != null);
    }

    /** A first purchase (the ad tracking call after it) opens its result without the phone permission, and when that call fails. */
    @Test
    public void firstPurchaseResultWithoutPhonePermissionOrTracking() throws Exception {
        account("13700000305", true, 5000);
        Activity detail = openProduct(investTab(), "稳盈30天");
        // The telephony service now refuses the phone-state permission although the app holds it,
        // so reading the device id after the purchase must do without it.
        shadowOf((TelephonyManager) detail.getSystemService(Context.TELEPHONY_SERVICE)).setReadPhoneStatePermission(false);
        confirmBuy(detail);
        assertTrue(next() instanceof BuySuccessActivity);

        // A second new account, for a second first purchase.
        account("13700000306", true, 5000);
        confirmBuy(openProduct(investTab(), "稳盈30天"));
        // the purchase is answered, and the network goes down before the app reads the answer
        for (long end = System.currentTimeMillis() + 20000; !NetUtils.request.hasHadResponseDelivered() && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
        }
        // 200 ms more after the buy's answer is delivered before the server stops, so the stop
        // hits the calls after the purchase rather than the purchase itself.
        Thread.sleep(200);
        AppHost.server().stop();
        final Intent[] result = new Intent[1];
        // The result intent is only taken off the queue, never started, so nothing of the result
        // screen runs against the stopped server.
        until(() -> (result[0] = shadowOf(AppHost.app()).getNextStartedActivity()) != null);
        AppHost.restart(null);
        assertEquals(BuySuccessActivity.class.getName(), result[0].getComponent().getClassName());
    }

    /**
     * Expects the DiscountsDialog reminder before the confirm dialog, as new accounts here hold
     * welcome coupons; each dialog wait fails if its dialog never shows.
     */
    private static void confirmBuy(Activity detail) {
        AppHost.type(detail, R.id.biao_pay_money, "1000");
        detail.findViewById(R.id.ll_pay).performClick();
        dialog(DiscountsDialog.class).findViewById(R.id.dialog_next_tv).performClick();
        dialog(BidInfoDialog.class).findViewById(R.id.dialog_btn).performClick();
    }

    @Test
    public void buyWithoutCouponsThenGoodsSuggestions() throws Exception {
        // 200000 covers the 100000 server-side buy and the 2000 one.
        String sid = account("13700000304", true, 200000);
        AppHost.call("c3_buy", "sessionid", sid, "debtid", "4", "amount", "100000");  // 1000 points from an earlier purchase
        refresh();
        Activity detail = openProduct(investTab(), "双旦加息60天");
        AppHost.type(detail, R.id.biao_pay_money, "2000");
        detail.findViewById(R.id.ll_pay).performClick();
        // No coupon was picked, so the app reminds of the unused ones; its next button goes on
        // without them.
        Dialog reminder = dialog(DiscountsDialog.class);
        assertEquals("您还有未使用的优惠券", text(reminder, R.id.dialog_message_tv));
        reminder.findViewById(R.id.dialog_next_tv).performClick();
        dialog(BidInfoDialog.class).findViewById(R.id.dialog_btn).performClick();
        Activity result = next();
        assertEquals("2,000.00元", text(result, R.id.textShifu));
        // 200000 − 100000 − 2000: the full amount, since no coupon came off.
        assertEquals("98000.00", user(sid).get("balance2").getAsString());
        RecyclerView goods = (RecyclerView) result.findViewById(R.id.recycle);
        // The first goods row opens that item's screen with its name in the intent.
        Activity info = AppHost.tap(row(goods, 0));
        assertTrue(info instanceof GoodsInfoActivity);
        assertEquals("10元话费", info.getIntent().getStringExtra("name"));
    }
}
