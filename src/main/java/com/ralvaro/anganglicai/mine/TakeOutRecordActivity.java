/*
 * Shows the user's withdrawal records in a vertical list. On creation it binds the views and
 * requests page pageNum with up to 50 records for the static session id. The success callback
 * parses the response's "list" field into DepositHistoryBean items, then init builds the
 * RecyclerView and its adapter over them. The back button closes the screen.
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
import com.ralvaro.anganglicai.adapter.TakeOutRecordAdapter;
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
 * 描述：提现记录
 */

public class TakeOutRecordActivity extends BaseActivity {

    @BindView(R.id.back_rl)
    RelativeLayout backRl;
    @BindView(R.id.take_out_record_rl)
    RecyclerView takeOutRecordRl;
    /**
     * Sent as "pn"; it starts at 1 and nothing here changes it, so the first page is requested.
     */
    private int pageNum=1;
    /**
     * Starts empty and is replaced by the parsed records before init hands it to the adapter.
     */
    private List<DepositHistoryBean> list=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_take_out_record);
        DisplayUtils.hindStatusBar(this);
        ButterKnife.bind(this);
        initTakeOutData();
    }

    private void initTakeOutData() {
        String url = "c1_get_withdraws";
        HashMap<String, String> map = HttpMapUtils.getMap(HttpMapUtils.MapType.STANDARD, url, new HttpMapUtils.HttpMap() {
            @Override
            public void addRequest(HashMap<String, String> map) {
                // Concatenating with an empty string makes the value a String whatever sessionId
                // holds.
                map.put("sessionid", "" + UserInfo.sessionId);
                map.put("pn", String.valueOf(pageNum));
                map.put("size", "50");
            }
        });
        NetUtils.connect(url, 1, this, map, "takeoutrecord", new NetUtils.JudgeCode() {
            @Override
            public void success(JSONObject response) {

                String string=response.toString();
                String listString=JsonUtil.getFieldValue(string,"list");
                list = JsonUtil.parseJsonToList(listString, new TypeToken<List<DepositHistoryBean>>() {
                }.getType());
                // init runs only after the list is assigned, because the adapter is built over
                // that list.
                init();
            }

            @Override
            public void error() {

            }
        });
    }

    /**
     * Runs once per successful response; it attaches the spacing decoration, a vertical
     * LinearLayoutManager and a TakeOutRecordAdapter that uses the item_record row layout.
     */
    private void init() {
        takeOutRecordRl.addItemDecoration(new SpaceItemDecoration(3));
        TakeOutRecordAdapter takeOutRecordAdapter = new TakeOutRecordAdapter(R.layout.item_record, list);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        takeOutRecordRl.setLayoutManager(manager);
        takeOutRecordRl.setAdapter(takeOutRecordAdapter);
    }

    @OnClick(R.id.back_rl)
    public void onViewClicked() {
        finish();
    }
}
