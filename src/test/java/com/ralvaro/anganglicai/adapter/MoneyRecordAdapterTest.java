package com.ralvaro.anganglicai.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.ralvaro.anganglicai.R;
import com.ralvaro.anganglicai.bean.MoneyFlowBean;
import com.ralvaro.anganglicai.utils.JsonUtil;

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
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+08:00"));
        String json = "{\"errcode\":0,\"total\":\"2\",\"list\":["
                + "{\"typeN\":\"充值\",\"tradedate\":1797472800000,\"income\":\"1234567.456\",\"payout\":\"0\"},"
                + "{\"type\":\"投资\",\"regdate\":\"2026-12-18\",\"memo\":\"m\",\"income\":0,\"payout\":-50}]}";
        List<MoneyFlowBean> rows = (List<MoneyFlowBean>) JsonUtil.parseJsonToList(JsonUtil.getFieldValue(json, "list"),
                new TypeToken<List<MoneyFlowBean>>() {
                }.getType());

        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(screen);
        list.setLayoutManager(new LinearLayoutManager(screen));
        list.setAdapter(new MoneyRecordAdapter(R.layout.item_money_record_adapter, rows));
        screen.setContentView(list);
        AppHost.idle(100);

        assertEquals("充值|2026-12-17 10:00:00|+1,234,567.46", row(list, 0));
        assertEquals("投资|2026-12-18|-50.00", row(list, 1));
    }

    private static String row(RecyclerView list, int i) {
        android.view.View v = list.getChildAt(i);
        return text(v, R.id.tx_name) + "|" + text(v, R.id.tx_date) + "|" + text(v, R.id.tx_money);
    }

    private static String text(android.view.View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
