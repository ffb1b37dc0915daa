/*
 * Shows two lists of items fetched for one product and amount, and lets the user pick at most one
 * item from each list before opening BuyActivity. onCreate reads amount and debtid from the
 * launching Intent and starts initRebate. Its success callback fills the first list and starts
 * initRatecoupon, whose success appends the second list and calls init to build the adapter and
 * the click listener. Picks are kept as adapter positions in dikouPosition and jiaxiPosition, with
 * 100 meaning no pick. The next_tv click turns the picks back into beans and passes their ids and
 * amounts as extras.
 */
package com.ralvaro.anganglicai.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.ralvaro.anganglicai.R;
import com.ralvaro.anganglicai.adapter.PriviegeCardsAdapter;
import com.ralvaro.anganglicai.base.BaseActivity;
import com.ralvaro.anganglicai.bean.BonusBean;
import com.ralvaro.anganglicai.bean.UserInfo;
import com.ralvaro.anganglicai.invest.BuyActivity;
import com.ralvaro.anganglicai.lib.SpaceItemDecoration;
import com.ralvaro.anganglicai.utils.DisplayUtils;
import com.ralvaro.anganglicai.utils.HttpMapUtils;
import com.ralvaro.anganglicai.utils.JsonUtil;
import com.ralvaro.anganglicai.utils.NetUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class PrivilegeActivity extends BaseActivity {

    @BindView(R.id.sale_cards_rv)
    RecyclerView saleCardsRv;
    @BindView(R.id.next_tv)
    TextView nextTv;
    @BindView(R.id.back_rl)
    RelativeLayout backRl;
    private int service = 0;
    private int pageNum = 1;
    private String url = "";
    private List<BonusBean> list = new ArrayList<>();
    /**
     * dikouList and jiaxiList are replaced by the parsed responses. The click handler indexes into
     * them, so their sizes must match dikouSize and jiaxiSize.
     */
    private List<BonusBean> dikouList = new ArrayList<>();
    private List<BonusBean> jiaxiList = new ArrayList<>();
    private BonusBean dikouHeaderBean = new BonusBean();
    private BonusBean jiaxiHeaderBean = new BonusBean();
    private int initCount = 0;
    private int dikouSize;
    private int jiaxiSize;
    /**
     * The value 100 stands for "nothing picked" in both position fields. The click toggle and the
     * next_tv handler both compare against it.
     */
    private int dikouPosition=100;
    private int jiaxiPosition =100;
    private int clickPosition = 100;
    private String amount,debtid;
    private int dikou = 0;
    private int jiaxi = 0;
    private String dikouId="";
    private String dikouAmount="";
    private String jiaxiId="";
    private String jiaxiAmount="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privilege);
        DisplayUtils.hindStatusBar(this);
        ButterKnife.bind(this);
        // Both extras are sent unchanged as request parameters to both endpoints, and debtid is
        // also forwarded to BuyActivity as "id".
        amount = getIntent().getStringExtra("amount");
        debtid = getIntent().getStringExtra("debtid");
        initRebate();
    }

    private void initRebate() {
        // This local url shadows the field of the same name, so the field keeps its empty initial
        // value.
        String url = "c2_get_rebates";
        HashMap<String, String> map = HttpMapUtils.getMap(HttpMapUtils.MapType.STANDARD, url, new HttpMapUtils.HttpMap() {
            @Override
            public void addRequest(HashMap<String, String> map) {
                map.put("sessionid", UserInfo.sessionId);
                map.put("state", "2");
                map.put("amount", amount);
                map.put("debtid", debtid);
                map.put("type", debtid);
            }
        });
        // The second request starts only from this success callback, so dikouList's entries always sit
        // ahead of jiaxiList's in list. If either request fails, no adapter is ever set and the list
        // stays empty.
        NetUtils.connect(url, 1, this, map, "youhuidikou", new NetUtils.JudgeCode() {
            @Override
            public void success(JSONObject response) {
                String listString = JsonUtil.getFieldValue(response.toString(), "list");
                // The parsed response replaces the empty starting list. dikouSize is recorded
                // because both the adapter and the position mapping need to know where the first
                // group ends.
                dikouList = (List<BonusBean>) JsonUtil.parseJsonToList(listString, new TypeToken<List<BonusBean>>() {
                }.getType());
                dikouSize = dikouList.size();
                list.addAll(dikouList);
                initRatecoupon();
            }

            @Override
            public void error() {
            }
        });
    }

    private void initRatecoupon() {
        String url = "get_ratecouponWithDebtUseable";
        HashMap<String, String> map = HttpMapUtils.getMap(HttpMapUtils.MapType.STANDARD, url, new HttpMapUtils.HttpMap() {
            @Override
            public void addRequest(HashMap<String, String> map) {
                map.put("sessionid", UserInfo.sessionId);
                map.put("amount", amount);
                map.put("debtid", debtid);
            }
        });
        NetUtils.connect(url, 1, this, map, "youhuidikou", new NetUtils.JudgeCode() {
            @Override
            public void success(JSONObject response) {
                String listString = JsonUtil.getFieldValue(response.toString(), "list");
                jiaxiList = (List<BonusBean>) JsonUtil.parseJsonToList(listString, new TypeToken<List<BonusBean>>() {
                }.getType());
                jiaxiSize = jiaxiList.size();
                // The second group is appended after the first one, which was already added in
                // initRebate's callback.
                list.addAll(jiaxiList);
                // Two empty beans are appended after both groups, so list holds dikouSize +
                // jiaxiSize + 2 entries.
                list.add(dikouHeaderBean);
                list.add(jiaxiHeaderBean);
                init(clickPosition);
            }

            @Override
            public void error() {

            }
        });
    }

    private void init(int cPosition) {
        // initCount keeps the 20-unit SpaceItemDecoration from being added more than once. Each
        // added decoration stacks its spacing, so repeated init calls would widen the gaps.
        if(initCount==0) {
            saleCardsRv.addItemDecoration(new SpaceItemDecoration(20));
        }
        // The adapter shares the same list object rather than a copy, along with both group sizes.
        // Positions reported by its click callback are therefore read against these sizes.
        PriviegeCardsAdapter priviegeCardsAdapter = new PriviegeCardsAdapter(R.layout.item_privilege, list, dikouSize, jiaxiSize);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        saleCardsRv.setLayoutManager(manager);
        priviegeCardsAdapter.getItemCount();
        saleCardsRv.setAdapter(priviegeCardsAdapter);
        initCount++;
        // Picks live in this activity's fields rather than in the adapter. Each click sets or
        // clears at most one pick per group and leaves the other group's pick alone.
        priviegeCardsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                priviegeCardsAdapter.notifyDataSetChange(position);
                // Positions 1..dikouSize map to the first group and positions above dikouSize+1
                // map to the second; position 0 and dikouSize+1 change no pick. Clicking the
                // picked position again clears it back to 100.
                if(position>0&&position<=dikouSize){
                    if(dikouPosition == position) {
                        dikouPosition = 100;
                    }else{
                         dikouPosition = position;
                    }

                }else if(position>dikouSize+1&&position<=list.size()){
                    if(jiaxiPosition == position) {
                        jiaxiPosition = 100;
                    }else{
                        jiaxiPosition = position;
                    }

                }
            }
        });
    }

    @OnClick({R.id.next_tv, R.id.back_rl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.next_tv:
                // Both beans stay null unless a pick was made, which drives the 0/1 flags below.
                BonusBean dikouBean = null;
                BonusBean jiaxiBean = null;
                Log.i("QQQQQ",dikouPosition+"第一次position1");
                Log.i("QQQQQ",jiaxiPosition+"第一次position2");


                // Picks are turned back into group indexes. With 3 items in dikouList, position 2
                // gives dikouList index 1, and position 5 gives jiaxiList index 5 - 2 - 3 = 0.
                if(dikouPosition!=100){
                    dikouBean = dikouList.get(dikouPosition-1);
                }
                if(jiaxiPosition!=100){
                    jiaxiBean = jiaxiList.get(jiaxiPosition-2-dikouList.size());
                }
                // dikou and jiaxi are flags: 1 when a bean was picked, otherwise 0. If a later
                // press finds no pick, dikouId and jiaxiId may still hold values from an earlier
                // press. Those stale values are not sent, because the extras below are added only
                // when the flag is 1.
                if(dikouBean ==null){
                    dikou = 0;
                }else{
                    dikou = 1;
                    dikouId = dikouBean.get_id();
                    dikouAmount = dikouBean.getAmount();
                }
                if(jiaxiBean ==null){
                    jiaxi=0;
                }else{
                    jiaxi = 1;
                    jiaxiId = jiaxiBean.get_id();
                    // For the second group the amount passed on is the bean's couponper value, not
                    // its amount field.
                    jiaxiAmount = jiaxiBean.getCouponper();
                }
                // This activity is not finished when BuyActivity starts, so going back returns
                // here with the same picks still set.
                Intent intent = new Intent(this,BuyActivity.class);
                intent.putExtra("id",debtid);//BuyActivity's product, as PacKet/HikeOut send it back to NewBidInfoActivity
                intent.putExtra("dikou",dikou);
                intent.putExtra("jiaxi",jiaxi);
                Log.i("QQQQQ",dikou+"第一次dikou");
                Log.i("QQQQQ",jiaxi+"第一次jiaxi");
                 if(dikou==1)
                {
                    intent.putExtra("dikouId",dikouId);
                    intent.putExtra("dikouAmount",dikouAmount);
                }
                if(jiaxi ==1){
                    intent.putExtra("jiaxiId",jiaxiId);
                    intent.putExtra("jiaxiAmount",jiaxiAmount);
                }
                startActivity(intent);
                break;
            case R.id.back_rl:
                finish();
                break;
        }

    }

}
