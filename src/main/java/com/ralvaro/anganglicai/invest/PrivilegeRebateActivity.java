/*
 * Lists the coupons that can be used on a purchase and sends the user's choice back to
 * BuyActivity. onCreate reads the "amount" and "debtid" extras and then calls initCoupons.
 * initCoupons posts sessionid, amount, debtid and any subclass params to the configured service;
 * on success, init fills the RecyclerView. Subclasses supply the layout, the service and the kind
 * through the protected constructor, and change the request, the adapter and the chosen value
 * through addParams, adapter and select. Every result goes through backToBuy, which hands
 * BuyActivity an intent carrying "youhui".
 */
package com.ralvaro.anganglicai.invest;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralvaro.anganglicai.R;
import com.ralvaro.anganglicai.adapter.PriviegeRebateAdapter;
import com.ralvaro.anganglicai.base.BaseActivity;
import com.ralvaro.anganglicai.bean.BonusBean;
import com.ralvaro.anganglicai.bean.BonusListBean;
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
 * 抵扣券选择页 for BuyActivity ("amount", "debtid"). Lists the usable deduction coupons; a tap, or
 * "不使用抵扣券", goes back to the BuyActivity below, whose onNewIntent reads "youhui".
 * PrivilegeRatecouponActivity is the same page for rate coupons.
 */
public class PrivilegeRebateActivity extends BaseActivity {
    private final int layout;
    /**
     * Used both as the request's service name and as the key passed to NetUtils.connect.
     */
    private final String service;
    /** "dikou" or "jiaxi": the "youhui" value and the prefix of the extras BuyActivity reads. */
    private final String kind;
    private RecyclerView recyclerview;
    private View textEmpty;
    private String amount, debtid;
    /**
     * Starts empty, so a response without a list still shows the empty hint instead of failing.
     */
    private List<BonusBean> list = new ArrayList<>();

    /**
     * The default configuration is deduction coupons: activity_privilege_rebate, c3_get_rebates
     * and kind "dikou".
     */
    public PrivilegeRebateActivity() {
        this(R.layout.activity_privilege_rebate, "c3_get_rebates", "dikou");
    }

    protected PrivilegeRebateActivity(int layout, String service, String kind) {
        this.layout = layout;
        this.service = service;
        this.kind = kind;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layout);
        DisplayUtils.hindStatusBar(this);
        // Read before initCoupons runs, because the request callback copies these fields into the
        // request map.
        amount = getIntent().getStringExtra("amount");
        debtid = getIntent().getStringExtra("debtid");
        recyclerview = (RecyclerView) findViewById(R.id.recyclerview);
        textEmpty = findViewById(R.id.text_empty);
        findViewById(R.id.back_rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // "Don't use" sends "quxiao" + kind, for example "quxiaodikou", with no amount or id.
        findViewById(R.id.ll_check).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //不使用
                backToBuy(new Intent().putExtra("youhui", "quxiao" + kind));
            }
        });
        initCoupons();
    }

    private void initCoupons() {
        String url = service;
        // The callback fills sessionid, amount and debtid, then lets addParams add or change
        // entries for the subclass.
        HashMap<String, String> map = HttpMapUtils.getMap(HttpMapUtils.MapType.STANDARD, url, new HttpMapUtils.HttpMap() {
            @Override
            public void addRequest(HashMap<String, String> map) {
                map.put("sessionid", UserInfo.sessionId);
                map.put("amount", amount);
                map.put("debtid", debtid);
                addParams(map);
            }
        });
        NetUtils.connect(url, 1, this, map, url, new NetUtils.JudgeCode() {
            @Override
            public void success(JSONObject response) {
                // If parsing fails or the list is null, list keeps its previous value, which is
                // empty on first load.
                BonusListBean bean = JsonUtil.parseJsonToBean(response.toString(), BonusListBean.class);
                if (bean != null && bean.getList() != null) {
                    list = bean.getList();
                }
                init();
            }

            @Override
            public void error() {
            }
        });
    }

    private void init() {
        // The empty hint is shown only when the list has no coupons.
        textEmpty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        final BaseQuickAdapter adapter = adapter(list);
        recyclerview.addItemDecoration(new SpaceItemDecoration(20));
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // position indexes the same list the adapter was built from, so the tapped row and
                // the bean match.
                BonusBean bean = list.get(position);
                // For kind "dikou" this sends "youhui"="dikou", "dikouAmount" with the value from
                // select, and "dikouId" with the coupon's id.
                backToBuy(new Intent().putExtra("youhui", kind)
                        .putExtra(kind + "Amount", select(adapter, position, bean))
                        .putExtra(kind + "Id", bean.get_id()));
            }
        });
    }

    /**
     * Deduction coupons are filtered by state "2" and by type set to the debt id.
     */
    protected void addParams(HashMap<String, String> map) {
        map.put("state", "2");
        map.put("type", debtid);
    }

    /**
     * Subclasses return their own adapter; select must cast back to the same adapter type.
     */
    protected BaseQuickAdapter adapter(List<BonusBean> list) {
        return new PriviegeRebateAdapter(R.layout.item_privilege_coupon, list);
    }

    /** Marks the chosen row and returns the coupon's amount as BuyActivity reads it. */
    protected String select(BaseQuickAdapter adapter, int position, BonusBean bean) {
        ((PriviegeRebateAdapter) adapter).notifyDataSetChange(position);
        // The deduction amount becomes the "dikouAmount" extra.
        return bean.getAmount();
    }

    /**
     * CLEAR_TOP delivers the intent to the BuyActivity below through onNewIntent instead of
     * starting a second one.
     */
    private void backToBuy(Intent intent) {
        intent.setClass(this, BuyActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }
}
