/*
 * Drives the investment records screens under Robolectric against the server that AppHost reaches,
 * and holds setup helpers that the other mine tests reuse. history builds one account with fifteen
 * purchases once per run and stores in soldOut when three products sold out, so audited can wait
 * for the server's audit before the repaying and finished tabs are read. The helpers open screens
 * by tapping and then idling until answers arrive, find views through fragments or pager tags, and
 * scroll lists until paging stops. clicksOn must run before the first tap of a test; account,
 * history and drain each call it.
 */
package com.ralvaro.anganglicai.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ralvaro.anganglicai.R;
import com.ralvaro.anganglicai.bean.UserInfo;
import com.ralvaro.anganglicai.invest.NewBidInfoActivity;
import com.ralvaro.anganglicai.invest.ProductListTest;
import com.ralvaro.anganglicai.view.BuySucFloatingView;

import host.AppHost;

import java.io.IOException;
import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class InvestRecordsTest {

    /**
     * Shared with the other mine tests, which register their accounts with the same password.
     */
    public static final String PWD = "abc12345";
    private static final String OWNER = "13800008001";
    /**
     * Zero until history has built the account; audited measures its wait from this moment.
     */
    private static long soldOut;

    /** A fresh account through real name, card and trade password, signed in, with money (setup through the server API). */
    public static void account(String phone, double money) throws IOException {
        clicksOn();
        AppHost.register(phone, PWD);
        AppHost.signIn(phone, PWD);
        String sid = UserInfo.sessionId;
        AppHost.call("c1_realname_auth", "sessionid", sid, "realname", "王小明", "idcard", "110101199003071234");
        // The code sent here is read back from the server on the next call, so this send must come
        // first.
        AppHost.call("c1_send_mobcode", "mobile", phone, "ctype", "13");
        AppHost.call("v151_bind_card", "sessionid", sid, "reserved_mobile", phone,
                "validcode", AppHost.server().lastCode(phone), "cardno", "6222020200112233445");
        AppHost.call("c3_set_tradepwd", "sessionid", sid, "tradepwd", "135790");
        // The deposit comes last, once the account is fully set up.
        AppHost.server().deposit(phone, money);
    }

    public static String buy(String debtid, int amount, String... coupon) throws IOException {
        // With a coupon, coupon[0] names the field and coupon[1] gives the id, as in buy("9",
        // 2000, "rebateid", id). Without one, the request still carries rebateid, but with an
        // empty value.
        JsonObject r = AppHost.call("c3_buy", "sessionid", UserInfo.sessionId, "debtid", debtid, "amount", String.valueOf(amount),
                coupon.length > 0 ? coupon[0] : "rebateid", coupon.length > 0 ? coupon[1] : "");
        // Any nonzero errcode fails the test, and the failure message is the whole server answer.
        assertEquals(r.toString(), 0, r.get("errcode").getAsInt());
        return r.get("buyrecid").getAsString();
    }

    public static String couponId(String service, String debtid, int amount) throws IOException {
        // Takes the first coupon in the list the service returns for this product and amount.
        return AppHost.call(service, "sessionid", UserInfo.sessionId, "state", "2", "amount", String.valueOf(amount), "debtid", debtid)
                .getAsJsonArray("list").get(0).getAsJsonObject().get("_id").getAsString();
    }

    /**
     * The account with a history, made once per run: 10000 deposited; the 100-yuan newbie product (0 days)
     * and the 2000 (120 days, with the 10-yuan rebate) and 3000 (180 days) products bought out; on the
     * open 30-day product one buy of 1000 with the rate coupon and eleven of 100. Signed in.
     */
    public static synchronized String history() throws IOException {
        clicksOn();
        // Only the first call builds the account; later calls just sign it in again.
        if (soldOut == 0) {
            account(OWNER, 10000);
            buy("8", 100);
            buy("9", 2000, "rebateid", couponId("c3_get_rebates", "9", 2000));
            buy("10", 3000);
            // Recorded after the three buy-outs and before the buys on product 3, which stays
            // open, so audited waits from the moment the last product sold out.
            soldOut = System.currentTimeMillis();
            // Fifteen buys in all: three buy-outs, then one of 1000 and eleven of 100 on product
            // 3, twelve raising records in all.
            buy("3", 1000, "ratecouponid", couponId("get_ratecouponWithDebtUseable2", "3", 1000));
            for (int i = 0; i < 11; i++) {
                buy("3", 100);
            }
        }
        AppHost.signIn(OWNER, PWD);
        return OWNER;
    }

    /** Waits for the audit of the bought-out products (the server audits a minute after a product sells out). */
    public static void audited() {
        // If soldOut was 10 s ago, this gives 61000 - 10000 = 51000 ms of sleep. If history never
        // ran, soldOut is 0, wait is far below zero and nothing sleeps.
        long wait = soldOut + 61000 - System.currentTimeMillis();
        if (wait > 0) {
            try {
                Thread.sleep(wait);
            } catch (InterruptedException e) {
                // Restores the interrupt flag so the runner can still see the interruption.
                Thread.currentThread().interrupt();
            }
        }
    }

    /** The main screen on its mine tab, its figures loaded. */
    public static Activity mineTab() throws IOException {
        Activity main = AppHost.main();
        main.findViewById(R.id.tab_mine_ll).performClick();
        // The tab loads its figures while the looper idles; drain then drops the screens the home
        // tab opened on its own.
        AppHost.idle(1500);
        drain();
        return main;
    }

    /**
     * Turns butterknife's click debouncer back on: a click turns it off until a post to the main looper,
     * which is dropped when a test ends right after a click, so the next test's taps would go unheard.
     */
    public static void clicksOn() {
        try {
            Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            // The field is static, so no instance is passed.
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Forgets the screens the app asked for on its own so far (the home tab's popups); clicks on. */
    public static void drain() {
        clicksOn();
        // Each call removes one recorded start; the loop ends when none are left.
        while (shadowOf(AppHost.app()).getNextStartedActivity() != null) {
            // dropped
        }
    }

    /** Taps a view and returns the screen it opens once that screen has its data. */
    public static Activity open(View view) {
        Activity screen = AppHost.tap(view);
        AppHost.idle(1200);
        return screen;
    }

    public static Activity open(Activity screen, int id) {
        return open(screen.findViewById(id));
    }

    public static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** The mine tab's own views (the hidden home tab has views of the same ids). */
    public static View mine(Activity main) {
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof NewMineFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no mine tab");
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static View page(Activity screen, int position) {
        // FragmentPagerAdapter tags its pages "android:switcher:<pager id>:<position>", so page 0
        // is the first tab.
        Fragment f = ((FragmentActivity) screen).getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + position);
        return f.getView();
    }

    public static View row(RecyclerView list, int position) {
        // The holder exists only once its row is laid out, so the list scrolls and idles before
        // the lookup.
        list.scrollToPosition(position);
        AppHost.idle(300);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Scrolls to the end of the list until it stops growing, as a person does; returns the rows loaded. */
    public static int scrollToEnd(RecyclerView list) {
        int n;
        do {
            // Example: 10 rows, the scroll loads a page and the count reaches 12; the next pass
            // sees no growth and returns 12.
            n = list.getAdapter().getItemCount();
            list.scrollToPosition(n - 1);
            AppHost.idle(1500);
        } while (list.getAdapter().getItemCount() > n);
        return n;
    }

    @Test
    public void investmentRecords() throws Exception {
        history();
        audited();
        Activity main = mineTab();
        // One row for each of the fifteen buys in history.
        assertEquals("15笔", text(main, R.id.text_licai2));
        Activity records = open(main, R.id.ll_licai);
        assertTrue(records instanceof NewInvestRecordActivity);

        RecyclerView raising = (RecyclerView) page(records, 0).findViewById(R.id.invest_ing_rv);
        // Twelve raising buys, but the first page holds only ten.
        assertEquals(10, raising.getAdapter().getItemCount());
        View first = row(raising, 0);
        assertEquals("稳盈30天", text(first, R.id.text_title));
        assertEquals("100.00元", text(first, R.id.text_content1));
        assertEquals("30天", text(first, R.id.text_content2));
        // its product page gets the progress its detail shows
        Activity raisingDetail = open(first);
        // The detail shows the progress with a percent sign, and the product page receives it as a
        // whole number in the "num" extra, hence the int cast below.
        double shown = Double.parseDouble(text(raisingDetail, R.id.text_mbjd_number_t).replace("%", ""));
        raisingDetail.findViewById(R.id.ll_btn_xq).performClick();
        AppHost.idle(100);
        assertEquals((int) shown, shadowOf(AppHost.app()).getNextStartedActivity().getIntExtra("num", -1));
        raisingDetail.finish();

        records.findViewById(R.id.invest_finish_tv).performClick();
        AppHost.idle(500);
        // The finished tab is pager page 2 and the repaying tab is page 1; a tap on each tab label
        // selects it first.
        RecyclerView finished = (RecyclerView) page(records, 2).findViewById(R.id.invest_ing_rv);
        assertEquals(1, finished.getAdapter().getItemCount());
        assertEquals("新手体验标", text(row(finished, 0), R.id.text_title));
        assertEquals("100.00元", text(row(finished, 0), R.id.text_content2));

        records.findViewById(R.id.invest_back_tv).performClick();
        AppHost.idle(500);
        RecyclerView repaying = (RecyclerView) page(records, 1).findViewById(R.id.invest_ing_rv);
        // The 120-day and 180-day buy-outs, now audited.
        assertEquals(2, repaying.getAdapter().getItemCount());
        View second = row(repaying, 1);
        assertEquals("稳盈120天", text(second, R.id.text_title));
        // principal plus 9% for 120 days: 2000 + 59.18
        assertEquals("2,059.18元", text(second, R.id.text_content2));

        Activity detail = open(second);
        assertTrue(detail instanceof NewInvestRecordItemActivity);
        assertEquals("回款中", text(detail, R.id.text_tzzt));
        View d = detail.getWindow().getDecorView();
        assertEquals("2000", text(d, R.id.text_tzje_number));
        // The 10.00 rebate: 1990.00 paid for 2000 invested, and the expected 69.18 is the 59.18
        // interest plus the rebate.
        assertEquals("10.00", text(d, R.id.text_dkhb_number));
        assertEquals("1990.00", text(d, R.id.text_sfje_number));
        assertEquals("69.18元", text(d, R.id.text_yuqi1));

        Activity contract = AppHost.tap(detail, R.id.text_ht);
        assertTrue(contract instanceof PdfWebActivity);
        WebView web = (WebView) contract.findViewById(R.id.webview);
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("/public/contract?buyrecid="));

        BuySucFloatingView share = null;
        // Scans the decor view's direct children and keeps the last BuySucFloatingView it finds.
        for (int i = 0; i < ((android.view.ViewGroup) d).getChildCount(); i++) {
            View v = ((android.view.ViewGroup) d).getChildAt(i);
            share = v instanceof BuySucFloatingView ? (BuySucFloatingView) v : share;
        }
        assertNotNull(share);
        assertEquals(View.VISIBLE, share.getVisibility());
        View button = share.findViewById(R.id.root);
        int[] at = new int[2];
        button.getLocationOnScreen(at);
        // Aims at the center of the button in screen coordinates.
        float x = at[0] + button.getWidth() / 2f, y = at[1] + button.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // A down and an up 50 ms apart at one point go through the floating view's own touch
        // dispatch.
        share.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        share.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // The share choices appear as the latest dialog, with two entries; picking the first ends
        // with the cancelled-share toast.
        AlertDialog board = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(2, board.getListView().getAdapter().getCount());
        board.getListView().performItemClick(null, 0, 0);
        AppHost.idle(300);
        assertEquals("分享取消了", AppHost.toast());

        detail.findViewById(R.id.ll_btn_xq).performClick();
        AppHost.idle(100);
        Intent product = shadowOf(AppHost.app()).getNextStartedActivity();
        assertEquals(NewBidInfoActivity.class.getName(), product.getComponent().getClassName());
        // Product 9 is the 120-day product whose record this detail shows.
        assertEquals("9", product.getStringExtra("id"));
    }

    @Test
    public void pagingEndsAtTheServersTotal() throws Exception {
        history();
        audited();
        Activity records = AppHost.start(new Intent(AppHost.app(), NewInvestRecordActivity.class));
        AppHost.idle(1000);
        // Asks the server directly for the first page of raising records; its total is the count
        // the list should reach.
        JsonObject first = AppHost.call("c1_get_buys_withDebtMessage", "sessionid", UserInfo.sessionId, "pn", "1", "size", "10",
                "isInvestSuccess", "3");
        assertEquals(12, first.get("total").getAsInt());
        RecyclerView raising = (RecyclerView) page(records, 0).findViewById(R.id.invest_ing_rv);
        assertEquals(10, raising.getAdapter().getItemCount());
        assertEquals(12, scrollToEnd(raising));
        int thousand = 0;
        // Only the one 1000 buy shows that amount; the other eleven raising rows are 100.
        for (int i = 0; i < 12; i++) {
            thousand += text(row(raising, i), R.id.text_content1).equals("1,000.00元") ? 1 : 0;
        }
        assertEquals(1, thousand);

        // the older records screen (nothing opens it now): held (raising and repaying) and finished
        mineTab();
        Activity older = AppHost.start(new Intent(AppHost.app(), InvestRecordActivity.class));
        AppHost.idle(1000);
        View held = page(older, 0);
        // 5,000.00 is the two bought-out products (2000 + 3000); 2,100.00 is the raising money
        // (1000 + 11 × 100).
        assertEquals("5,000.00", text(held, R.id.text_benjin));
        assertEquals("2,100.00", text(held, R.id.text_dongjie));
        RecyclerView heldRows = (RecyclerView) held.findViewById(R.id.invest_ing_rv);
        assertEquals(10, heldRows.getAdapter().getItemCount());
        // Twelve raising rows plus two repaying ones.
        assertEquals(14, scrollToEnd(heldRows));
        // a pull to refresh, and a scroll before its answer: the list starts again from its first page
        ProductListTest.refresh(held.findViewById(R.id.srl_layout));
        heldRows.scrollBy(0, -2000);
        AppHost.idle(1000);
        // Back to one page of ten rows, so rows loaded before the refresh were not kept.
        assertEquals(10, heldRows.getAdapter().getItemCount());
        older.findViewById(R.id.invest_finish_tv).performClick();
        AppHost.idle(500);
        RecyclerView done = (RecyclerView) page(older, 1).findViewById(R.id.invest_ing_rv);
        assertEquals(1, done.getAdapter().getItemCount());
        assertEquals("新手体验标", text(row(done, 0), R.id.text_title));
    }
}
