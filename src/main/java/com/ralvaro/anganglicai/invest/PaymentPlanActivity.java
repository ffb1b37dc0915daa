/*
 * Loads a debt's repayment plan and fills this screen with it. onCreate reads the debt id and a
 * state label from the intent and calls initReturnPlanNetData. Its success handler parses the
 * response's list field into CreditorPlanBean entries and then calls init. The header and the row
 * click handler both read the list field, which only the success handler replaces. If the request
 * fails, nothing is drawn.
 */
package com.ralvaro.anganglicai.invest;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.ralvaro.anganglicai.R;
import com.ralvaro.anganglicai.adapter.ReturnMoneyAdapter;
import com.ralvaro.anganglicai.base.BaseActivity;
import com.ralvaro.anganglicai.bean.CreditorPlanBean;
import com.ralvaro.anganglicai.mine.ReturnMoneyPlanActivity;
import com.ralvaro.anganglicai.utils.DateUtils;
import com.ralvaro.anganglicai.utils.DisplayUtils;
import com.ralvaro.anganglicai.utils.HttpMapUtils;
import com.ralvaro.anganglicai.utils.JsonUtil;
import com.ralvaro.anganglicai.utils.NetUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * Shows the first entry of a debt's repayment plan, then every entry as a row that opens
 * ReturnMoneyPlanActivity. The state text comes from the caller.
 */
public class PaymentPlanActivity extends BaseActivity {

    @BindView(R.id.back_rl)
    RelativeLayout backRl;
    @BindView(R.id.return_state)
    TextView returnState;
    @BindView(R.id.return_amount)
    TextView returnAmount;
    @BindView(R.id.return_earn)
    TextView returnEarn;
    @BindView(R.id.return_title)
    TextView returnTitle;
    @BindView(R.id.return_time)
    TextView returnTime;
    @BindView(R.id.return_num)
    TextView returnNum;
    @BindView(R.id.return_all_amount)
    TextView returnAllAmount;
    /**
     * Debt id from the intent extra "id", sent as debtid.
     */
    private String id;
    private List<CreditorPlanBean> list = new ArrayList<>();
    /**
     * State label passed in by the caller under stateN and shown as given.
     */
    private String stateN;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_plan);
        DisplayUtils.hindStatusBar(this);
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("id");
        stateN = getIntent().getStringExtra("stateN");
        initReturnPlanNetData(id);
    }

    private void initReturnPlanNetData(String id) {
        String url = "c1_get_debt_plan";
        HashMap<String, String> map = HttpMapUtils.getMap(HttpMapUtils.MapType.STANDARD, "c1_get_debt_plan", new HttpMapUtils.HttpMap() {
            @Override
            public void addRequest(HashMap<String, String> map) {
                map.put("debtid", id);
                // Only the first page of 10 entries is requested; the first entry is shown on top.
                map.put("pn", "1");
                map.put("size", "10");
            }
        });
        NetUtils.connect(url, 1, this, map, "returnPlan", new NetUtils.JudgeCode() {
            @Override
            public void success(JSONObject jsonObject) {
                String json = jsonObject.toString();
                String listString = JsonUtil.getFieldValue(json, "list");
                // Replaces the empty initial list. A response with no entries leaves init with
                // nothing to draw.
                list = (List<CreditorPlanBean>) JsonUtil.parseJsonToList(listString, new TypeToken<List<CreditorPlanBean>>() {
                }.getType());
                init();
            }

            @Override
            public void error() {

            }
        });
    }

    private void init() {
        // 没有还款计划时不显示
        if (list == null || list.isEmpty()) {
            return;
        }
        // Entry 0 fills the header, while the state label comes from the caller rather than the
        // bean.
        CreditorPlanBean bean = list.get(0);
        returnState.setText(stateN);
        returnAmount.setText(bean.getPrincipal());
        returnEarn.setText(bean.getInterest());
        returnTitle.setText(bean.getTitle());
        // plandate is a numeric string; Long.parseLong throws NumberFormatException if it holds
        // anything else.
        returnTime.setText(DateUtils.getDateToString(Long.parseLong(bean.getPlandate())));
        returnNum.setText(bean.getSeq());
        returnAllAmount.setText(bean.getAmount());
        //每一期，点开看回款详情
        RecyclerView recycle = (RecyclerView) findViewById(R.id.recycle);
        recycle.setLayoutManager(new LinearLayoutManager(this));
        ReturnMoneyAdapter returnMoneyAdapter = new ReturnMoneyAdapter(R.layout.item_return_money, list);
        recycle.setAdapter(returnMoneyAdapter);
        returnMoneyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Each row passes its whole CreditorPlanBean as an extra, so the bean must be
                // Serializable or Parcelable for putExtra to accept it.
                startActivity(new Intent(PaymentPlanActivity.this, ReturnMoneyPlanActivity.class).putExtra("bean", list.get(position)));
            }
        });
    }

    @OnClick(R.id.back_rl)
    public void onViewClicked() {
        finish();
    }
}
