/*
 * Shows the signed-in user's points history as a paged list with pull-to-refresh and load-more.
 * initIntegralDetail requests page pageNum, with 10 rows per page, for UserInfo.sessionId. Its
 * success callback appends the page to list and records the server total. It then either builds
 * the adapter through initIntegrationDate or pushes the grown list into the existing adapter.
 * onLoadMoreRequested advances pageNum and repeats the request until mCurrentCounter reaches
 * TOTAL_COUNTER, and the refresh listener resets the paging fields to start again from page 1.
 */
package com.ralvaro.anganglicai.shop;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.ralvaro.anganglicai.R;
import com.ralvaro.anganglicai.adapter.IntegralInfoAdapter;
import com.ralvaro.anganglicai.base.BaseActivity;
import com.ralvaro.anganglicai.bean.IntegrationRecBean;
import com.ralvaro.anganglicai.bean.IntegrationRecListBean;
import com.ralvaro.anganglicai.bean.UserInfo;
import com.ralvaro.anganglicai.utils.DisplayUtils;
import com.ralvaro.anganglicai.utils.HttpMapUtils;
import com.ralvaro.anganglicai.utils.JsonUtil;
import com.ralvaro.anganglicai.utils.MyLinearLayoutManager;
import com.ralvaro.anganglicai.utils.NetUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * 积分明细详情activity
 */

public class IntegralInfoActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.back_rl)
    RelativeLayout backRl;
    @BindView(R.id.integral_rv)
    RecyclerView integralRv;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;
    private IntegralInfoAdapter integralInfoAdapter;
    /**
     * One-based page number sent as "pn"; it is raised before each load-more request and lowered
     * again when that request fails, so the next try asks for the same page.
     */
    private int pageNum = 1;
    /**
     * Every row received since the last refresh, in arrival order; the adapter is built on this
     * list and is later handed it again through setNewData.
     */
    private List<IntegrationRecBean> list = new ArrayList<>();
    private List<IntegrationRecBean> pageList = new ArrayList<>();
    /**
     * Total row count taken from the reply's "total"; it keeps its previous value when the reply
     * has none.
     */
    private int TOTAL_COUNTER = 0;
    /**
     * Rows received so far, compared with TOTAL_COUNTER to decide when load-more should stop.
     */
    private int mCurrentCounter = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_info);
        DisplayUtils.hindStatusBar(this);
        ButterKnife.bind(this);
        initIntegralDetail();
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (integralInfoAdapter != null) {
                    integralInfoAdapter.setEnableLoadMore(false);
                }
                // A refresh restarts from page 1 with a new, empty list; the adapter keeps showing
                // the old one until the answer builds a new adapter. Load-more is turned off first
                // so it cannot fire against the list while it is being rebuilt.
                mCurrentCounter = 0;
                list = new ArrayList<>();
                pageNum = 1;
                initIntegralDetail();

            }
        });
    }

    private void initIntegralDetail() {
        // The request carries the session id, the current page and a fixed page size of 10.
        HashMap<String, String> map = HttpMapUtils.getMap(HttpMapUtils.MapType.STANDARD, "c2_get_integral", new HttpMapUtils.HttpMap() {
            @Override
            public void addRequest(HashMap<String, String> map) {
                map.put("sessionid", UserInfo.sessionId);
                map.put("pn", String.valueOf(pageNum));
                map.put("size", "10");
            }
        });
        NetUtils.connect("c2_get_integral", 1, this, map, "get_integral", new NetUtils.JudgeCode() {
            @Override
            public void success(JSONObject response) {
                String json = response.toString();
                if (json != null) {
                    IntegrationRecListBean recListBean =
                            JsonUtil.parseJsonToBean(json, IntegrationRecListBean.class);
                    String total = recListBean.getTotal();
                    if (total != null) {
                        TOTAL_COUNTER = Integer.parseInt(total);
                    }
                }
                String value = JsonUtil.getFieldValue(json, "list");
                Type listType = new TypeToken<List<IntegrationRecBean>>() {
                }.getType();
                pageList = (List<IntegrationRecBean>) JsonUtil.parseJsonToList(value, listType);
                mCurrentCounter += pageList.size();
                list.addAll(pageList);
                // With a page size of 10, a first page takes the else branch and builds the
                // adapter, while later pages only swap in the grown list; for example page 1 with
                // 10 rows gives 10 > 10 false, so a new adapter is made, and page 2 with 10 more
                // of 25 gives 20 > 10 and 25 > 10, so setNewData runs.
                if (mCurrentCounter > 10 && TOTAL_COUNTER > 10) {
                    integralInfoAdapter.setNewData(list);
                    swipeLayout.setRefreshing(false);
                }else {
                    initIntegrationDate();
                    swipeLayout.setRefreshing(false);
                }

            }

            @Override
            public void error() {
                swipeLayout.setRefreshing(false);
                // Only a failed load-more touches the adapter; a failed first page or refresh just
                // stops the spinner, since no adapter may exist yet.
                if (pageNum > 1) {//加载更多失败：下次重新请求这一页
                    pageNum--;
                    integralInfoAdapter.loadMoreFail();
                }
            }
        });
    }


    private void initIntegrationDate() {
        // With an empty list no adapter or layout manager is attached, so an empty history shows
        // an empty RecyclerView and load-more is never wired.
        if (!list.isEmpty()) {
            integralInfoAdapter = new IntegralInfoAdapter(R.layout.item_integral_info, list);
            MyLinearLayoutManager manager = new MyLinearLayoutManager(this);
            manager.setOrientation(RecyclerView.VERTICAL);
            // Registering with integralRv makes the adapter call onLoadMoreRequested when the list
            // is scrolled to its end.
            integralInfoAdapter.setOnLoadMoreListener(this, integralRv);
            integralRv.setLayoutManager(manager);
            integralRv.setAdapter(integralInfoAdapter);
        }

    }

    @OnClick(R.id.back_rl)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is off only while this method decides; it is turned back on below,
        // before the asynchronous request answers.
        swipeLayout.setEnabled(false);
        // Fewer than 4 rows end loading with the footer hidden (loadMoreEnd(true)), while a
        // complete list ends it with the footer still shown (loadMoreEnd(false)).
        if (integralInfoAdapter.getData().size() < 4) {
            integralInfoAdapter.loadMoreEnd(true);
        } else {
            if (mCurrentCounter >= TOTAL_COUNTER) {//数据全部加载完毕
                integralInfoAdapter.loadMoreEnd(false);
            } else {
                //请求下一页数据
                pageNum++;
                initIntegralDetail();

            }
        }
        swipeLayout.setEnabled(true);
    }
}
