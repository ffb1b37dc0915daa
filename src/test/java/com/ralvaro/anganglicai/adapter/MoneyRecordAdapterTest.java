/*
 * Robolectric tests that bind app adapters to a RecyclerView in a bare Activity and read the shown
 * text and state back from the rows. JSON fixtures are parsed with JsonUtil into the beans each
 * adapter takes. bind builds the screen and lets one layout pass run, row and text read views by
 * id, and sections scrolls row by row to collect section headers. A last test checks the two
 * number formatters on negative input.
 */
package com.ralvaro.anganglicai.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.ralvaro.anganglicai.R;
import com.ralvaro.anganglicai.bean.MoneyFlowBean;
import com.ralvaro.anganglicai.bean.NewInvestListBean;
import com.ralvaro.anganglicai.bean.ProductIntegralBean;
import com.ralvaro.anganglicai.bean.ProjectDetailBean;
import com.ralvaro.anganglicai.bean.SystemMessageBean;
import com.ralvaro.anganglicai.utils.JsonUtil;
import com.ralvaro.anganglicai.utils.Number1Utils;
import com.ralvaro.anganglicai.utils.NumUtils;

import java.lang.reflect.Type;
import java.util.List;
import java.util.TimeZone;

import host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MoneyRecordAdapterTest {

    @Test
    @SuppressWarnings("unchecked")
    public void cashFlowRowsShowTheirNameDateAndSignedGroupedAmount() {
        // The expected date in the first row depends on this zone; the default stays changed for
        // later tests in the same JVM.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+08:00"));
        // The two rows use different field variants: typeN with a millisecond tradedate and
        // positive income, then type with a text regdate and a negative payout.
        String json = "{\"errcode\":0,\"total\":\"2\",\"list\":["
                + "{\"typeN\":\"充值\",\"tradedate\":1797472800000,\"income\":\"1234567.456\",\"payout\":\"0\"},"
                + "{\"type\":\"投资\",\"regdate\":\"2026-12-18\",\"memo\":\"m\",\"income\":0,\"payout\":-50}]}";
        List<MoneyFlowBean> rows = (List<MoneyFlowBean>) JsonUtil.parseJsonToList(JsonUtil.getFieldValue(json, "list"),
                new TypeToken<List<MoneyFlowBean>>() {
                }.getType());

        RecyclerView list = bind(new MoneyRecordAdapter(R.layout.item_money_record_adapter, rows));

        // 1234567.456 is shown grouped by thousands with two decimals and a plus sign; a payout of
        // -50 shows as "-50.00".
        assertEquals("充值|2026-12-17 10:00:00|+1,234,567.46", row(list, 0));
        assertEquals("投资|2026-12-18|-50.00", row(list, 1));
    }

    /** The product list's section headers, row by row, when it has no hot items (newbie, activity and funded ones). */
    @Test
    public void productSectionsWithoutHotItems() {
        // Each variant is built by text replacement: activity changes type 33 to 36, and funded
        // changes state 10 to 20 and type 33 to 0.
        String newbie = "{\"id\":\"1\",\"title\":\"n\",\"state\":10,\"type\":33,\"amount\":50,\"inbox\":0,\"activity_lable\":\"1\"}";
        String activity = newbie.replace("33", "36");
        String funded = newbie.replace("10", "20").replace("33", "0");
        // Each result lists per row the header text, or "" when the header is hidden, so a section
        // title appears only on the first row of its group and in the order the groups arrive.
        assertEquals("新手专区|筹款成功", sections(newbie, funded));
        assertEquals("新手专区|活动专享|筹款成功", sections(newbie, activity, funded));
        assertEquals("活动专享|新手专区|筹款成功", sections(activity, newbie, funded));
    }

    /** Rows show their own data: fewer goods than the preview's four, a read system message, a sold-out product in grey. */
    @Test
    public void rowsShowTheirOwnState() {
        List<ProductIntegralBean> goods = parse("[{\"name\":\"g\",\"integral\":\"1\"},{\"name\":\"h\",\"integral\":\"2\"}]",
                new TypeToken<List<ProductIntegralBean>>() {
                }.getType());
        // Two goods give two rows, not the four a full preview would hold.
        assertEquals(2, bind(new FoundFirstAdapter(R.layout.item_found_first, goods)).getChildCount());

        List<SystemMessageBean.ListBean> messages = parse("[{\"sendtime\":\"t\",\"state\":1,\"message\":[{\"title\":\"a\",\"msg\":\"b\"}]}]",
                new TypeToken<List<SystemMessageBean.ListBean>>() {
                }.getType());
        RecyclerView list = bind(new MessageSysAdapter(R.layout.item_sysmessage_adapter, messages));
        // A message with state 1 keeps its state mark hidden.
        assertFalse(list.getChildAt(0).findViewById(R.id.message_state).getVisibility() == View.VISIBLE);

        List<ProjectDetailBean> products = parse("[{\"title\":\"p\",\"rate\":\"8\",\"bonusPer\":\"0\",\"amount\":\"100\",\"inbox\":\"100\","
                + "\"inboxtmp\":\"100\",\"state\":\"11\",\"byday\":\"31\",\"start\":\"0\"}]", new TypeToken<List<ProjectDetailBean>>() {
                }.getType());
        list = bind(new ProjectListAdapter(R.layout.item_bid_adapter, products));
        // A product with state "11" gets the grey title color.
        assertEquals(0xFFA4B2BB, ((TextView) list.getChildAt(0).findViewById(R.id.text1)).getCurrentTextColor());
    }

    @Test
    public void negativeAmountsKeepTheirSign() {
        // NumUtils keeps two decimals with grouping and Number1Utils one decimal, rounding -0.46
        // to -0.5, and both keep the minus sign.
        assertEquals("-0.50|-1,234.00|-0.5|-5.0", NumUtils.addNum("-0.5") + "|" + NumUtils.addNum("-1234")
                + "|" + Number1Utils.addNum("-0.46") + "|" + Number1Utils.addNum("-5"));
    }

    private static String sections(String... items) {
        List<NewInvestListBean.DebtBean.ListBean> rows = parse("[" + String.join(",", items) + "]",
                new TypeToken<List<NewInvestListBean.DebtBean.ListBean>>() {
                }.getType());
        // NewProjectListAdapter takes an Activity of its own, separate from the one bind creates
        // for the list.
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = bind(new NewProjectListAdapter(R.layout.item_invest_new, rows, screen));
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < rows.size(); i++) {
            // Scrolling and idling lays the row out first; findViewHolderForAdapterPosition would
            // return null for a row that was never shown.
            list.scrollToPosition(i);
            AppHost.idle(100);
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            out.append(i > 0 ? "|" : "").append(row.findViewById(R.id.ll_title).getVisibility() == View.VISIBLE ? text(row, R.id.text_title1) : "");
        }
        return out.toString();
    }

    @SuppressWarnings("unchecked")
    private static <T> List<T> parse(String json, Type type) {
        return (List<T>) JsonUtil.parseJsonToList(json, type);
    }

    private static RecyclerView bind(RecyclerView.Adapter<?> adapter) {
        // A fresh Activity per call; setting the list as content lets it be measured, and the idle
        // lets the layout pass bind the visible rows.
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(screen);
        list.setLayoutManager(new LinearLayoutManager(screen));
        list.setAdapter(adapter);
        screen.setContentView(list);
        AppHost.idle(100);
        return list;
    }

    private static String row(RecyclerView list, int i) {
        View v = list.getChildAt(i);
        // Joined with "|" in the form the assertions expect.
        return text(v, R.id.tx_name) + "|" + text(v, R.id.tx_date) + "|" + text(v, R.id.tx_money);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
