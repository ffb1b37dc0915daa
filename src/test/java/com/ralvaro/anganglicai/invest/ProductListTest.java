/*
 * Robolectric tests of the investment product lists: the invest tab's list, an older list fragment
 * added by hand to the main activity's content area, and the home screen's product cards. Each
 * test asks the backend directly through AppHost.call for totals and amounts, then checks the
 * views against those numbers. The three static helpers read a row's text, find a row by the
 * private title field of its bean, and fire a pull-to-refresh without a gesture. The tests cover
 * loading every page, reloading after a purchase, a page load failing while the server is stopped,
 * and a refresh while a page is still arriving.
 */
package com.ralvaro.anganglicai.invest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.ralvaro.anganglicai.R;
import com.ralvaro.anganglicai.bean.UserInfo;
import com.ralvaro.anganglicai.utils.NetUtils;

import host.AppHost;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ProductListTest {

    /**
     * Casts the found view to TextView, so an id that names another kind of view throws
     * ClassCastException, and a missing id fails with a NullPointerException.
     */
    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Reads the adapter's data list and compares each bean's private title field, so the adapter
     * must be a BaseQuickAdapter. It throws AssertionError rather than returning -1, so a missing
     * product fails with its name instead of passing a bad position to a row lookup.
     */
    static int index(RecyclerView rv, String title) {
        List<?> rows = ((BaseQuickAdapter) rv.getAdapter()).getData();
        for (int i = 0; i < rows.size(); i++) {
            if (title.equals(ReflectionHelpers.getField(rows.get(i), "title"))) {
                return i;
            }
        }
        throw new AssertionError("no row " + title);
    }

    /**
     * Takes the SwipeRefreshLayout's private listener and calls onRefresh on it, which runs the
     * same reload a pull-down would start but needs no touch events.
     */
    public static void refresh(View swipe) {
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(swipe, "mListener")).onRefresh();
    }

    @Test
    public void investTabListsRefreshesAndPages() throws Exception {
        // Clears any signed-in user first, so a session left by an earlier test does not change
        // the list.
        UserInfo.doAfterLogout(AppHost.app());
        final Activity main = BuyTest.investTab();
        RecyclerView rv = (RecyclerView) main.findViewById(R.id.invest_bid_rv);
        // The server's own total is the expected item count once every page has been loaded.
        int total = AppHost.call("c1_getnew_debtlist").getAsJsonObject("debt").get("total").getAsInt();
        // Asking for row total - 1 needs every page before it loaded, so the count check below
        // also tests paging.
        BuyTest.row(rv, total - 1);
        assertEquals(total, rv.getAdapter().getItemCount());
        View first = BuyTest.row(rv, 0);
        assertEquals("新手专区", text(first, R.id.text_title1));
        assertEquals("新手专享15天", text(first, R.id.text_title));
        assertEquals("10.00", text(first, R.id.text_rate1));
        assertEquals("15天", text(first, R.id.text_date1));

        // someone buys 10000 of a product; pulling the list down shows it
        JsonObject debt = AppHost.call("c1_get_debt", "id", "4");
        // The amount still open, in units of 10000. For example, an amount of 1,000,000 with
        // 200,000 in the box gives 80.00, and the purchase of 10000 below should lower it by
        // exactly 1.00.
        double left = (debt.get("amount").getAsDouble() - debt.get("inbox").getAsDouble()) / 10000;
        assertEquals(String.format("%.2f", left), text(BuyTest.row(rv, index(rv, "稳盈90天")), R.id.text_amount1));
        // The purchase goes straight to the server under another account, so the list can only
        // learn of it by reloading.
        String sid = BuyTest.account("13700000101", true, 10000);
        AppHost.call("c3_buy", "sessionid", sid, "debtid", "4", "amount", "10000");
        // The reload installs a new adapter, so waiting until the adapter is no longer this one
        // tells when the reload has finished.
        final RecyclerView.Adapter before = rv.getAdapter();
        refresh(main.findViewById(R.id.swipe_layout));
        rv.scrollBy(0, -3000);  // the person scrolls while it reloads
        BuyTest.until(() -> ((RecyclerView) main.findViewById(R.id.invest_bid_rv)).getAdapter() != before);
        // Both the wait and the checks after it look the view up again by id instead of reusing
        // the old reference.
        rv = (RecyclerView) main.findViewById(R.id.invest_bid_rv);
        assertEquals(String.format("%.2f", left - 1), text(BuyTest.row(rv, index(rv, "稳盈90天")), R.id.text_amount1));

        // the next page fails while the network is down, and comes once it is back; past the total nothing is asked
        AppHost.server().stop();
        // With the server stopped, the page load started by scrolling here fails.
        rv.scrollToPosition(9);
        AppHost.idle(1000);
        AppHost.restart(null);
        rv.getAdapter().notifyItemChanged(9);   // the library's retry row, tapped
        // With the server back, reaching the last row needs the remaining pages to load.
        BuyTest.row(rv, total - 1);
        AppHost.idle(1000);
        // NetUtils.request holds the last request made. If it is the same object after a further
        // second, nothing was asked for once all total rows were present.
        Object last = NetUtils.request;
        AppHost.idle(1000);
        assertSame(last, NetUtils.request);
        assertEquals(total, rv.getAdapter().getItemCount());

        // the money box entry above the list
        assertTrue(AppHost.tap(main, R.id.img_lingqian) instanceof MoneyBoxActivity);
    }

    /**
     * The older invest list (c1_get_debts, which nothing shows now), put where a tab's content goes: the
     * in-progress run at its top refreshed, the next page, and a pull-to-refresh that drops a page still
     * on its way.
     */
    @Test
    public void olderInvestListPagesAndRefreshes() throws Exception {
        // Starts logged out and waits for the main activity to settle before a fragment is added
        // to it.
        UserInfo.doAfterLogout(AppHost.app());
        FragmentActivity main = (FragmentActivity) AppHost.main();
        AppHost.settle();
        Fragment list = new InvestFragment();
        // commitNow attaches the fragment at once, so its view exists for the lookups on the next
        // two lines.
        main.getSupportFragmentManager().beginTransaction().add(R.id.content_fl, list).commitNow();
        final RecyclerView rv = (RecyclerView) list.getView().findViewById(R.id.invest_bid_rv);
        View swipe = list.getView().findViewById(R.id.swipe_layout);
        // pn is the page number and size the page size. The first page of 10 gives the server's
        // total.
        int total = AppHost.call("c1_get_debts", "pn", "1", "size", "10").get("total").getAsInt();
        BuyTest.row(rv, total - 1);
        AppHost.settle();
        assertEquals(total, rv.getAdapter().getItemCount());

        final RecyclerView.Adapter first = rv.getAdapter();
        refresh(swipe);
        rv.scrollBy(0, -3000);
        BuyTest.until(() -> rv.getAdapter() != first);
        AppHost.settle();
        // After a refresh only the first page is loaded, so the count goes back to 10. This needs
        // a total of at least 10.
        assertEquals(10, rv.getAdapter().getItemCount());

        // page 2 is asked for and answered, and the person pulls to refresh before the list takes it
        Object before = NetUtils.request;
        rv.scrollToPosition(9);
        // Idles the main looper in 10 ms steps until a new request to c1_get_debts appears, which
        // is the page-2 request. The wait is capped at 20 seconds of wall time.
        for (long end = System.currentTimeMillis() + 20000; (NetUtils.request == before
                || !NetUtils.request.getUrl().endsWith("c1_get_debts")) && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        // This wait sleeps on the test thread and does not idle the main looper, so nothing is run
        // on the main thread while the answer arrives.
        for (long end = System.currentTimeMillis() + 20000; !NetUtils.request.hasHadResponseDelivered() && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
        }
        Thread.sleep(200);
        final RecyclerView.Adapter second = rv.getAdapter();
        // The refresh is fired before the looper has run again, so it overtakes the page-2 answer.
        refresh(swipe);
        BuyTest.until(() -> rv.getAdapter() != second);
        AppHost.settle();
        assertEquals(10, rv.getAdapter().getItemCount());
        // The first row is still the newbie product and there are still 10 rows, so the late page
        // was neither appended nor put in place of the refreshed one.
        assertEquals("新手专享15天", ReflectionHelpers.getField(((BaseQuickAdapter) rv.getAdapter()).getData().get(0), "title"));
    }

    @Test
    public void homeCardsOpenTheirProducts() throws Exception {
        // A fresh account with no purchase, which the home screen offers the newbie product.
        BuyTest.account("13700000102", false, 0);
        final Activity main = BuyTest.tab(R.id.tab_home_ll);
        // The home cards fill in after their data loads, so the test waits until both the newbie
        // card and the second short-term card have text.
        BuyTest.until(() -> BuyTest.text(main, R.id.text_new1).length() > 0 && BuyTest.text(main, R.id.text_min_rate2).length() > 0);
        // a new account is offered the newbie product
        assertEquals("新手专享", text(main.getWindow().getDecorView(), R.id.text_new1));
        assertEquals("15天", text(main.getWindow().getDecorView(), R.id.text_new_date));
        Activity detail = BuyTest.loaded(AppHost.tap(main, R.id.bt_new));
        assertEquals("新手专享15天", BuyTest.text(detail, R.id.biao_head));

        // the two open products with the shortest periods
        assertEquals("7.50", BuyTest.text(main, R.id.text_min_rate1));
        assertEquals("30天预期收益", BuyTest.text(main, R.id.text_min_date1));
        assertEquals("%+1.00%", BuyTest.text(main, R.id.text_min_rate4));
        assertEquals("60天预期收益", BuyTest.text(main, R.id.text_min_date2));
        // The second short-term card opens the detail of its own product.
        detail = BuyTest.loaded(AppHost.tap(main, R.id.ll_min2));
        assertEquals("双旦加息60天", BuyTest.text(detail, R.id.biao_head));
    }
}
