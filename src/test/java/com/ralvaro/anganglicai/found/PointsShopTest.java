/*
 * Drives the points shop end to end through the app's screens against the test server. earnPoints
 * gives a fresh account its points, openShop reaches the shop from the mine tab, and row and cell
 * read or tap list rows. exchangeForAddress buys a physical good with an address and checks the
 * server's user, stock and record lists. recordsPageAgainAfterAFailedPage checks that a failed
 * second page is asked for again. refusals covers a failed refresh, goods that can't be opened or
 * bought, phone-number checks and a refusal from the server.
 */
package com.ralvaro.anganglicai.found;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.DialogInterface;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ralvaro.anganglicai.R;
import com.ralvaro.anganglicai.bean.UserInfo;
import com.ralvaro.anganglicai.dialog.BuyGoodsDialog;
import com.ralvaro.anganglicai.dialog.BuyGoodsResultDialog;
import com.ralvaro.anganglicai.dialog.BuyTelePhoneDialog;
import com.ralvaro.anganglicai.home.HomeTabTest;
import com.ralvaro.anganglicai.invest.ProductListTest;
import com.ralvaro.anganglicai.shop.AddAddressActivity;
import com.ralvaro.anganglicai.shop.GoodsInfoActivity;
import com.ralvaro.anganglicai.shop.IntegralInfoActivity;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import host.AppHost;

import static com.ralvaro.anganglicai.home.HomeTabTest.shown;
import static com.ralvaro.anganglicai.home.HomeTabTest.text;

@RunWith(RobolectricTestRunner.class)
public class PointsShopTest {

    /** Mine tab → points shop → a physical good, with an address picked on the CityPicker, for all the user's points; then the records. */
    @Test
    public void exchangeForAddress() throws Exception {
        // 299500 yuan give 2995 points and the day's sign-in 5 more, 3000 in all, which is the
        // figure the shop header must show.
        String sid = earnPoints("13900000301", 299500);
        Activity shop = openShop();
        assertEquals("3000", text(shop, R.id.text_integer));
        RecyclerView grid = (RecyclerView) shop.findViewById(R.id.shop_rv);
        // Five goods laid out in two columns; the tests below reach each one by its adapter
        // position.
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(5, grid.getAdapter().getItemCount());

        // Position 1 is the cup, and tapping it opens its detail screen.
        Activity goods = AppHost.tap(row(grid, 1));
        assertTrue(goods instanceof GoodsInfoActivity);
        assertEquals("保温杯", text(goods, R.id.product_name));
        // Buying with no address set is refused with a toast and opens nothing.
        AppHost.tap(goods, R.id.goods_buy_tv);
        assertEquals("请填写您的收货信息", AppHost.toast());

        Activity address = AppHost.tap(goods, R.id.address_ll);
        assertTrue(address instanceof AddAddressActivity);
        AppHost.type(address, R.id.edit_name, "王小明");
        AppHost.type(address, R.id.edit_phone, "13900000301");
        AppHost.type(address, R.id.edit_address, "文一路100号");
        // The area row opens the city picker as an alert dialog, and its positive button accepts
        // the picker's preset choice, read back below as 萧山区.
        AppHost.tap(address, R.id.select_area_ll);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The idle lets the dialog's click reach the address screen before the area text is read.
        AppHost.idle(300);
        assertEquals("萧山区", text(address, R.id.text_area));
        AppHost.tap(address, R.id.save_address_tv);
        assertEquals("保存地址成功", AppHost.toast());
        // Saving closes the address screen.
        assertTrue(address.isFinishing());
        // Pausing and resuming the goods screen by hand takes it through a return to the
        // foreground, and only then is its address line checked, with province, city and district
        // joined by spaces.
        Instrumentation instrumentation = new Instrumentation();
        instrumentation.callActivityOnPause(goods);
        instrumentation.callActivityOnResume(goods);
        assertEquals("浙江省 杭州市 萧山区", text(goods, R.id.tx_address));

        // With an address saved, the same buy button now opens the confirmation dialog, which
        // carries the street address typed above.
        AppHost.tap(goods, R.id.goods_buy_tv);
        BuyGoodsDialog confirm = shown(BuyGoodsDialog.class);
        assertEquals("文一路100号", ((TextView) confirm.findViewById(R.id.detailed_address)).getText().toString());
        AppHost.tap(confirm.findViewById(R.id.dialog_buy_submit_btn));
        BuyGoodsResultDialog result = shown(BuyGoodsResultDialog.class);
        assertEquals("兑换成功", ((TextView) result.findViewById(R.id.exchange_state)).getText().toString());

        // The server must agree: all 3000 points spent, the address stored on the user, and the
        // stock of the good with _id 2 down to 19.
        JsonObject user = AppHost.call("c1_get_userinfo", "sessionid", sid);
        assertEquals(0, user.get("integral").getAsInt());
        assertEquals("文一路100号", user.get("recaddress").getAsString());
        assertEquals(19, goods(2).get("stock").getAsInt());

        // The exchange records screen shows the single exchange as name times count, marked as not
        // yet shipped.
        Activity records = AppHost.tap(shop, R.id.integral_info_tv);
        AppHost.idle(1000);
        RecyclerView list = (RecyclerView) records.findViewById(R.id.recycleview);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("保温杯*1", cell(row(list, 0), R.id.text_jfjl_title));
        assertEquals("未发货", cell(row(list, 0), R.id.text_jfjl_zt));

        // The points history runs newest first: the exchange's -3000, then the sign-in's +5, then
        // the investment's +2995.
        Activity points = AppHost.tap(shop, R.id.ll_btn_jf);
        assertTrue(points instanceof IntegralInfoActivity);
        AppHost.idle(1000);
        list = (RecyclerView) points.findViewById(R.id.integral_rv);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("兑换保温杯", cell(row(list, 0), R.id.exchange_ditch));
        assertEquals("-3000", cell(row(list, 0), R.id.integral_num));
        assertEquals("+5", cell(row(list, 1), R.id.integral_num));
        assertEquals("+2995", cell(row(list, 2), R.id.integral_num));

        // pulled down: the rows shown stay the adapter's until the answer comes
        ProductListTest.refresh(points.findViewById(R.id.swipe_layout));
        assertEquals(list.getChildCount(), list.getAdapter().getItemCount());
        AppHost.settle();
        // Once the refresh answer has come, the list holds the same three entries.
        assertEquals(3, ((RecyclerView) points.findViewById(R.id.integral_rv)).getAdapter().getItemCount());
    }

    /** The second page of points records fails to come (no network); the next sight of the list's end asks for it again. */
    @Test
    public void recordsPageAgainAfterAFailedPage() throws Exception {
        // 1000 yuan give 10 points plus 5 for signing in, and nine more purchases of 100 yuan add
        // a point each. That makes 11 records, one more than a first page of 10.
        String sid = earnPoints("13900000303", 1000);
        AppHost.server().deposit("13900000303", 900);
        for (int i = 0; i < 9; i++) {
            AppHost.call("c3_buy", "sessionid", sid, "amount", "100", "debtid", "4", "rebateid", "");
        }
        Activity points = AppHost.tap(openShop(), R.id.ll_btn_jf);
        AppHost.settle();
        RecyclerView list = (RecyclerView) points.findViewById(R.id.integral_rv);
        assertEquals(10, list.getAdapter().getItemCount());
        // With the server stopped, showing the last row asks for page two, and that request fails.
        AppHost.server().stop();
        row(list, 9);
        AppHost.settle();
        // The server comes back before the last row is shown again.
        AppHost.restart(null);
        list.getAdapter().notifyItemChanged(9);   // the library's retry row, tapped: here the last row shown again
        AppHost.settle();
        // Page two holds the oldest record, the +10 from the first investment, because the list
        // runs newest first.
        assertEquals(11, list.getAdapter().getItemCount());
        assertEquals("+10", cell(row(list, 10), R.id.integral_num));
    }

    /**
     * A pull-to-refresh without network ends; goods out of stock don't open; dearer goods can't be bought; a
     * top-up needs a right number; points spent meanwhile refuse it.
     */
    @Test
    public void refusals() throws Exception {
        // 100000 yuan give 1000 points plus 5 for the sign-in, 1005 in all.
        String sid = earnPoints("13900000302", 100000);
        Activity shop = openShop();
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) shop.findViewById(R.id.swipe_layout);
        AppHost.server().stop();
        // Marking the layout as refreshing first lets the test see the failed request end the
        // refresh.
        swipe.setRefreshing(true);
        ProductListTest.refresh(swipe);
        AppHost.idle(1000);
        AppHost.restart(null);
        assertFalse(swipe.isRefreshing());
        RecyclerView grid = (RecyclerView) shop.findViewById(R.id.shop_rv);
        // The good at position 4 opens no screen, so tap returns null.
        assertNull(AppHost.tap(row(grid, 4)));

        // The earphone screen shows its can't-buy button in place of the buy button.
        Activity earphone = AppHost.tap(row(grid, 3));
        assertEquals(View.VISIBLE, earphone.findViewById(R.id.goods_buy_no).getVisibility());
        assertEquals(View.GONE, earphone.findViewById(R.id.goods_buy_tv).getVisibility());

        // Position 0 is the phone top-up, which asks for a number before anything is sent.
        Activity topUp = AppHost.tap(row(grid, 0));
        assertEquals(View.VISIBLE, topUp.findViewById(R.id.goods_buy_tv).getVisibility());
        AppHost.tap(topUp, R.id.goods_buy_tv);
        assertEquals("请输入手机号", AppHost.toast());
        // Ten digits, one short of the eleven-digit number used below, is refused as a wrong
        // number.
        AppHost.type(topUp, R.id.edit_telephone_num, "1390000030");
        AppHost.tap(topUp, R.id.goods_buy_tv);
        assertEquals("请输入正确的手机号", AppHost.toast());

        // the same points spent meanwhile elsewhere (another phone of the user's)
        AppHost.call("exchange", "sessionid", sid, "productid", "1", "type", "1", "num", "1", "mobile", "13900000302");
        AppHost.type(topUp, R.id.edit_telephone_num, "13900000302");
        AppHost.tap(topUp, R.id.goods_buy_tv);
        // The app still opens the confirmation; the refusal comes from the server.
        BuyTelePhoneDialog confirm = shown(BuyTelePhoneDialog.class);
        AppHost.tap(confirm.findViewById(R.id.dialog_buy_submit_btn));
        assertFalse(confirm.isShowing());   // no second tap, no second exchange
        BuyGoodsResultDialog result = shown(BuyGoodsResultDialog.class);
        assertEquals("兑换失败", ((TextView) result.findViewById(R.id.exchange_state)).getText().toString());
        // The exchange made above took 1000 of the 1005 points and left 5, and the refused one
        // took nothing.
        assertEquals(5, AppHost.call("c1_get_userinfo", "sessionid", sid).get("integral").getAsInt());
        // The server lists only the exchange made through the direct call.
        assertEquals(1, AppHost.call("queryAllExchange", "sessionid", sid, "page", "1", "size", "10").get("total").getAsInt());
    }

    /** A fresh account that invested yuan (a point a 100 yuan) and signed in today (5 points), logged in as the app keeps it. */
    public static String earnPoints(String phone, long yuan) throws IOException {
        // Registering and signing in first make UserInfo.sessionId hold the session that every
        // later call uses.
        AppHost.register(phone, "abc123");
        AppHost.signIn(phone, "abc123");
        String sid = UserInfo.sessionId;
        // The real-name check runs first, then a code is sent to the phone, then the card is
        // bound; this order matters because the binding reads the code the server has just
        // recorded.
        AppHost.call("c1_realname_auth", "sessionid", sid, "realname", "王小明", "idcard", "11010519900101123X");
        AppHost.call("c1_send_mobcode", "mobile", phone, "ctype", "13");
        AppHost.call("v151_bind_card", "sessionid", sid, "reserved_mobile", phone, "validcode", AppHost.server().lastCode(phone),
                "cardno", "6222020000000000001");
        // The deposit covers exactly the purchase of debt 4 made next, and that purchase is what
        // earns the points.
        AppHost.server().deposit(phone, yuan);
        AppHost.call("c3_buy", "sessionid", sid, "amount", String.valueOf(yuan), "debtid", "4", "rebateid", "");
        // The day's sign-in adds the 5 points.
        AppHost.call("signIn", "sessionid", sid);
        return sid;
    }

    /** The mine tab's points shop entry. */
    private static Activity openShop() throws IOException {
        // Granting the phone permission first keeps MainActivity from asking for it.
        HomeTabTest.grantPhoneState();
        Activity main = AppHost.main();
        AppHost.idle(1000);
        // The test opens the mine tab, then its points shop entry, and each idle lets the screen
        // load before the next tap.
        main.findViewById(R.id.tab_mine_ll).performClick();
        AppHost.idle(500);
        Activity shop = AppHost.tap(main, R.id.ll_goods);
        AppHost.idle(1000);
        return shop;
    }

    /**
     * Searches the server's full product list for the entry with that _id; if none matches, the
     * test fails with an AssertionError naming the id.
     */
    private static JsonObject goods(int id) throws IOException {
        for (JsonElement g : AppHost.call("queryAllProduct").getAsJsonArray("results")) {
            if (g.getAsJsonObject().get("_id").getAsInt() == id) {
                return g.getAsJsonObject();
            }
        }
        throw new AssertionError("no goods " + id);
    }

    private static View row(RecyclerView list, int position) {
        // Scrolling and then idling lets the list bind the row. Showing a list's last row this way
        // also triggers its next page in the tests above. If the row is still not bound, the
        // holder is null and this line throws.
        list.scrollToPosition(position);
        AppHost.idle(200);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Returns the text of one TextView inside a row.
     */
    private static String cell(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
