/*
 * Shows the user's recharge history. onCreate binds the views and requests page 1 of
 * c1_get_recharges with up to 50 rows. On success the parsed rows fill a vertical list through
 * TakeInRecordAdapter, and the back button finishes the activity.
 */
package com.ralvaro.anganglicai.mine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.ralvaro.anganglicai.R;
import com.ralvaro.anganglicai.adapter.TakeInRecordAdapter;
import com.ralvaro.anganglicai.base.BaseActivity;
import com.ralvaro.anganglicai.bean.DepositHistoryBean;
import com.ralvaro.anganglicai.bean.UserInfo;
import com.ralvaro.anganglicai.lib.SpaceItemDecoration;
import com.ralvaro.anganglicai.utils.DisplayUtils;
import com.ralvaro.anganglicai.utils.HttpMapUtils;
import com.ralvaro.anganglicai.utils.JsonUtil;
import com.ralvaro.anganglicai.utils.NetUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * 充值记录界面
 */

public class TakeInRecordActivity extends BaseActivity {

    @BindView(R.id.back_rl)
    RelativeLayout backRl;
    @BindView(R.id.take_in_record_rl)
    RecyclerView takeInRecordRl;
    /**
     * Sent as "pn". Nothing in this class changes it, so only the first page is ever requested.
     */
    private int pageNum = 1;
    private List<DepositHistoryBean> list=new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_take_in_record);
        DisplayUtils.hindStatusBar(this);
        ButterKnife.bind(this);
        initTakeInData();
    }

    private void initTakeInData() {
        String url = "c1_get_recharges";
        HashMap<String, String> map = HttpMapUtils.getMap(HttpMapUtils.MapType.STANDARD, "c1_get_recharges", new HttpMapUtils.HttpMap() {
            @Override
            public void addRequest(HashMap<String, String> map) {
                // Concatenating with "" sends the text "null" when no session id is set.
                map.put("sessionid", "" + UserInfo.sessionId);
                map.put("pn", String.valueOf(pageNum));
                map.put("size", "50");
            }
        });
        NetUtils.connect(url, 1, this, map, "takeinrecord", new NetUtils.JudgeCode() {
            @Override
            public void success(JSONObject response) {
                String listString = JsonUtil.getFieldValue(response.toString(),"list");
                // Replaces list with the parsed "list" field before init() builds the adapter over
                // it. The error callback leaves the list empty and unshown.
                list= (List<DepositHistoryBean>) JsonUtil.parseJsonToList(listString,new TypeToken<List<DepositHistoryBean>>(){}.getType());
                init();
            }

            @Override
            public void error() {

            }
        });
    }

    /**
     * Adds a SpaceItemDecoration built with 3 and a new adapter over the current list. Decorations
     * add up, so each extra call adds more spacing.
     */
    private void init() {
        takeInRecordRl.addItemDecoration(new SpaceItemDecoration(3));
        TakeInRecordAdapter takeInRecordAdapter = new TakeInRecordAdapter(R.layout.item_take_in_record_adapter, list);
        LinearLayoutManager manager = new LinearLayoutManager(TakeInRecordActivity.this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        takeInRecordRl.setLayoutManager(manager);
        takeInRecordRl.setAdapter(takeInRecordAdapter);
    }

    @OnClick(R.id.back_rl)
    public void onViewClicked() {
        finish();
    }
}
