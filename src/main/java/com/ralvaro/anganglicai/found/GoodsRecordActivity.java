/*
 * Lists the user's exchange records page by page, 10 per request, with pull-to-refresh and
 * load-more. initData posts the session id, the page number pn and the size. It reads the total
 * count and the page's records, appends them to recordList, and shows either the empty image or
 * the list. pn, mCurrentCounter and recordList are shared paging state: a refresh resets them to
 * the first page, and onLoadMoreRequested advances pn until mCurrentCounter reaches TOTAL_COUNTER.
 * Whether a response rebuilds the RecyclerView or only replaces the adapter's data depends on both
 * counters exceeding 10.
 */
package com.ralvaro.anganglicai.found;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.ralvaro.anganglicai.R;
import com.ralvaro.anganglicai.adapter.GoodsRecordAdapter;
import com.ralvaro.anganglicai.base.BaseActivity;
import com.ralvaro.anganglicai.bean.CreditsBean;
import com.ralvaro.anganglicai.bean.GoodsRecordBean;
import com.ralvaro.anganglicai.bean.UserInfo;
import com.ralvaro.anganglicai.utils.DisplayUtils;
import com.ralvaro.anganglicai.utils.HttpMapUtils;
import com.ralvaro.anganglicai.utils.JsonUtil;
import com.ralvaro.anganglicai.utils.LogUtil;
import com.ralvaro.anganglicai.utils.MyLinearLayoutManager;
import com.ralvaro.anganglicai.utils.NetUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class GoodsRecordActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener{
   @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.back_rl)
    RelativeLayout backRl;
    @BindView(R.id.img_empty)
    ImageView imgEmpty;
    private GoodsRecordAdapter goodsRecordAdapter;
    private List<CreditsBean> list = new ArrayList<>();
    private List<CreditsBean> recordList = new ArrayList<>();
    /**
     * Records received since the last refresh; compared against TOTAL_COUNTER to decide when
     * load-more ends.
     */
    private int mCurrentCounter = 0;
    /**
     * Total record count reported by the server in the latest response.
     */
    private int TOTAL_COUNTER = 0;
    /**
     * One-based page number sent as the page parameter; a refresh resets it to 1.
     */
    private int pn = 1;
    private int size = 10;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DisplayUtils.hindStatusBar(this);
        setContentView(R.layout.activity_goodsrecord);
        ButterKnife.bind(this);
        initData();
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Load-more is switched off for the refresh, and the paging state is reset before
                // initData, so the refresh fetches page 1 into an empty record list.
                if (goodsRecordAdapter != null) {
                    goodsRecordAdapter.setEnableLoadMore(false);
                }
                recordList.clear();
                pn = 1;
                mCurrentCounter = 0;

                initData();
            }

        });
    }

    private void initData() {
        final String url = "queryAllExchange";
        HashMap<String,String> map = HttpMapUtils.getMap(HttpMapUtils.MapType.STANDARD, url, new HttpMapUtils.HttpMap() {
            @Override
            public void addRequest(HashMap<String, String> map) {
                map.put("sessionid", UserInfo.sessionId);
                map.put("page", "" + pn);
                map.put("size", "" + size);

            }
        });
        NetUtils.connect(url, 1, this, map, url, new NetUtils.JudgeCode() {
            @Override
            public void success(JSONObject response) {
                String jsonString = response.toString();
                if (jsonString != null){
                    GoodsRecordBean goodsRecordBean = JsonUtil.parseJsonToBean(jsonString, GoodsRecordBean.class);
                    TOTAL_COUNTER = goodsRecordBean.getTotal();
                }
                String listString = JsonUtil.getFieldValue(jsonString, "list");
                LogUtil.e("listString",listString.toString());
                list = (ArrayList<CreditsBean>) JsonUtil.parseJsonToList(listString, new TypeToken<List<CreditsBean>>() {
                }.getType());
                mCurrentCounter += list.size();
                // list holds only the latest page; recordList accumulates every page since the last
                // refresh.
                recordList.addAll(list);
                // Visibility follows all accumulated records, not just this page, so an empty
                // later page does not hide records already shown.
                if (recordList.size() == 0){
                    imgEmpty.setVisibility(View.VISIBLE);
                    recycleview.setVisibility(View.GONE);
                }else {
                    imgEmpty.setVisibility(View.GONE);
                    recycleview.setVisibility(View.VISIBLE);
                }
                // Example with a total of 25: page 1 brings 10 records, and mCurrentCounter 10 is
                // not above 10, so initRecycleview builds the list. Page 2 brings the counter to
                // 20, both counters exceed 10, and setNewData shows all 20 accumulated records. A
                // total of 10 or less always takes the initRecycleview branch.
                if (TOTAL_COUNTER > 10  && mCurrentCounter > 10  ){
                    goodsRecordAdapter.setNewData(recordList);
                }else {
                    initRecycleview(recordList);
                }
                swipeLayout.setRefreshing(false);

            }

            @Override
            public void error() {
                swipeLayout.setRefreshing(false);
            }
        });
    }

    private void initRecycleview(List<CreditsBean> list) {
        // Nothing is built for an empty list; initData has already shown the empty image for that
        // case.
        if(list.size() > 0){
            goodsRecordAdapter = new GoodsRecordAdapter(R.layout.item_goods_record, this.list, this);
            MyLinearLayoutManager myLinearLayoutManager = new MyLinearLayoutManager(this);
            // Registers this activity as the load-more listener, so reaching the end of the list
            // calls onLoadMoreRequested.
            goodsRecordAdapter.setOnLoadMoreListener(this,recycleview);
            myLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recycleview.setLayoutManager(myLinearLayoutManager);
            recycleview.setAdapter(goodsRecordAdapter);
        }
    }

    @OnClick(R.id.back_rl)
    public void onClick() {
        finish();

    }

    @Override
    public void onLoadMoreRequested() {
        // initData only starts the request; the next page is appended later in its success
        // callback, after this method has already re-enabled swipe refresh.
        swipeLayout.setEnabled(false);
        // An adapter with no data ends load-more with the end view hidden, and reaching
        // TOTAL_COUNTER ends it with the end view shown; otherwise the next page is requested.
        // Continuing the example, once 25 of 25 records have arrived, loadMoreEnd(false) is
        // called.
        if (goodsRecordAdapter.getData().size() < 1) {
            goodsRecordAdapter.loadMoreEnd(true);
        } else if (mCurrentCounter >= TOTAL_COUNTER) {
            goodsRecordAdapter.loadMoreEnd(false);
        } else {//还有下一页
            pn++;
            initData();
        }
        swipeLayout.setEnabled(true);
    }
}
