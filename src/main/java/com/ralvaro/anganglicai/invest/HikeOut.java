/*
 * Shows the rate-increase coupons that fit one debt and one lend amount, and sends the picked
 * coupon back to NewBidInfoActivity. onCreate reads the debt id, the amount and any earlier pick
 * from the intent. initJXnum then asks the server for the usable and unusable coupons. initdata
 * builds the list and its click handler only when that reply arrives, so nothing can be clicked
 * before a successful response. keyong, the usable count taken before the two lists are merged,
 * decides which rows can be clicked.
 */
package com.ralvaro.anganglicai.invest;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralvaro.anganglicai.R;
import com.ralvaro.anganglicai.adapter.HikeOutAdapter;
import com.ralvaro.anganglicai.base.BaseActivity;
import com.ralvaro.anganglicai.bean.BonusBean;
import com.ralvaro.anganglicai.bean.BonusListBean;
import com.ralvaro.anganglicai.bean.UserInfo;
import com.ralvaro.anganglicai.lib.SpaceItemDecoration;
import com.ralvaro.anganglicai.utils.HttpMapUtils;
import com.ralvaro.anganglicai.utils.JsonUtil;
import com.ralvaro.anganglicai.utils.LogUtil;
import com.ralvaro.anganglicai.utils.MyLinearLayoutManager;
import com.ralvaro.anganglicai.utils.NetUtils;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * describe：加息券选择页
 */

public class HikeOut extends BaseActivity {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    private HikeOut content;
    private String id = "";
    private String biaoPayMoney;//出借金额
    /**
     * Row index of the coupon picked earlier, passed to the adapter; it is -1 when the intent
     * carries none.
     */
    private int jiaxiPosition = -1;
    private List<BonusBean> jxList;//可用
    private List<BonusBean> jxUnusableList;//不可用
    private HikeOutAdapter hikeOutAdapter;
    /**
     * Number of usable coupons from the server reply. Usable coupons come first in jxList, so rows
     * 0 to keyong-1 are exactly the usable ones.
     */
    private int keyong;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_hike_out);
        ButterKnife.bind(this);
        content = this;
        id = getIntent().getStringExtra("debtid");
        biaoPayMoney = getIntent().getStringExtra("amount");
        jiaxiPosition = getIntent().getIntExtra("jiaxiPosition", -1);
        initJXnum();
    }

    /**
     * 初始化数据
     */
    private void initdata() {
        // Unusable coupons go after the usable ones in the same list. The adapter shows both
        // kinds, and indices below keyong still point at usable entries.
        jxList.addAll(jxUnusableList);
        recyclerview.addItemDecoration(new SpaceItemDecoration(20));
        hikeOutAdapter = new HikeOutAdapter(R.layout.item_juan_on, jxList, jiaxiPosition);
        MyLinearLayoutManager myLinearLayoutManager = new MyLinearLayoutManager(content);
        myLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(myLinearLayoutManager);
        recyclerview.setAdapter(hikeOutAdapter);
        hikeOutAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only usable rows react. With keyong 3, positions 0, 1 and 2 open the bid page,
                // and position 3 and beyond do nothing.
                if (position <= keyong - 1) {
                    BonusBean jxDeatailBean = jxList.get(position);
                    LogUtil.e(jxDeatailBean.toString());
                    Intent intent = new Intent(content, NewBidInfoActivity.class);
                    intent.putExtra("youhui", "jiaxi");
                    intent.putExtra("id", id);
                    intent.putExtra("jiaxiAmount", jxDeatailBean.getCouponper());
                    intent.putExtra("Buymin", jxDeatailBean.getBuymin());
                    intent.putExtra("jiaxiId", jxDeatailBean.get_id());
                    // The row index goes back as well, so the next opening of this page can mark
                    // the same coupon through jiaxiPosition.
                    intent.putExtra("jiaxiPosition", position);
                    startActivity(intent);
                    finish();
                }
            }
        });
    }

    /**
     * 加息券可用个数
     */

    private void initJXnum() {
        final String url = "get_ratecouponWithDebtUseable2";
        HashMap<String, String> map = HttpMapUtils.getMap(HttpMapUtils.MapType.STANDARD, url, new HttpMapUtils.HttpMap() {
            @Override
            public void addRequest(HashMap<String, String> map) {
                map.put("sessionid", UserInfo.sessionId);
                // The amount and the debt id are what the server uses to split coupons into usable
                // and unusable.
                map.put("amount", biaoPayMoney);
                map.put("debtid", id);
            }
        });
        NetUtils.connect(url, 1, content, map, "get_ratecouponWithDebtUseable2", new NetUtils.JudgeCode() {
            @Override
            public void success(JSONObject response) {
                String jxnumMessage = response.toString();
                LogUtil.e(jxnumMessage);
                BonusListBean bonusListBean = JsonUtil.parseJsonToBean(jxnumMessage, BonusListBean.class);
                jxList = bonusListBean.getList();
                // Read before initdata appends the unusable list, so it counts usable coupons
                // only.
                keyong = jxList.size();
                jxUnusableList = bonusListBean.getUnUseList();
                initdata();

            }

            // On failure nothing is built, so the list stays empty and no row can be picked.
            @Override
            public void error() {

            }
        });
    }

    @OnClick({R.id.back_rl, R.id.ll_check})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_rl:
                finish();
                break;
            case R.id.ll_check:
                //不使用加息
                Intent intent = new Intent(content, NewBidInfoActivity.class);
                // Only the youhui marker is sent, with no debt id and no coupon fields.
                intent.putExtra("youhui", "quxiaojiaxi");
                startActivity(intent);
                finish();
                break;
        }
    }
}
