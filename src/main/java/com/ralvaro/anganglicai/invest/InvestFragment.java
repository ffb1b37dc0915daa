/*
 * Loads the paged project list, refreshes the live figures of its leading in-progress projects one
 * request at a time, and then shows the list. initProjectListNetData fetches a page and appends it
 * to projectList. It counts how many projects at the start are in progress and passes that count
 * to initRefreshNetData. That method walks netPosition up to the count, copying inbox values into
 * each project before it requests the next one. The list is then shown: by init while 10 or fewer
 * items are loaded, and by setNewData after that. Pull-to-refresh resets the page and position
 * counters and reloads page 1; load-more asks for the next page while items remain.
 */
package com.ralvaro.anganglicai.invest;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;
import com.ralvaro.anganglicai.R;
import com.ralvaro.anganglicai.adapter.ProjectListAdapter;
import com.ralvaro.anganglicai.bean.ProjectDetailBean;
import com.ralvaro.anganglicai.bean.ProjectListBean;
import com.ralvaro.anganglicai.bean.RefreshPriceBean;
import com.ralvaro.anganglicai.utils.HttpMapUtils;
import com.ralvaro.anganglicai.utils.JsonUtil;
import com.ralvaro.anganglicai.utils.MyLinearLayoutManager;
import com.ralvaro.anganglicai.utils.NetUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * describe：invest Fragment
 */

public class InvestFragment extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.text_more)
    TextView textMore;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.invest_bid_rv)
    RecyclerView investBidRv;
    private ProjectListAdapter projectListAdapter;
    //当前页
    private int pageNum = 1;
    //每页最小数据量
    private int pageSize = 10;
    //产品type分类
    private String mKey = "";
    private View view;
    /**
     * i is the scan index and n counts the run of in-progress projects at the start of projectList,
     * counted afresh over projectList after each page.
     */
    private int i = 1;
    private int n = 0;
    /**
     * Holds the latest refresh reply; only its inbox and inboxtmp values are read.
     */
    private RefreshPriceBean refreshPriceBean;
    /**
     * 当前刷新的项目位置
     */
    private int netPosition = 0;

    /**
     * 当前数据量
     */
    private int mCurrentCounter = 0;

    /**
     * 全部数据量
     */
    private int TOTAL_COUNTER;
    /**
     * Every page loaded since the last refresh, in order. The adapter is given this same list.
     */
    private List<ProjectDetailBean> projectList = new ArrayList<>();
    /**
     * Replaced by each parsed page before that page is appended to projectList.
     */
    private List<ProjectDetailBean> pageList = new ArrayList<>();
    private ProjectDetailBean proDetailBean = new ProjectDetailBean();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_invest, container, false);
        ButterKnife.bind(this, view);
        initProjectListNetData(pageNum);
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                projectList.clear();
                if (projectListAdapter != null) {
                    // Load-more is disabled while page 1 reloads, so the two requests don't both
                    // append to projectList; the adapter is told its list is now empty.
                    projectListAdapter.setEnableLoadMore(false);
                    projectListAdapter.notifyDataSetChanged();
                }
                pageNum = 1;
                netPosition = 0;
                n = 0;
                i = 1;
                mCurrentCounter = 0;
                initProjectListNetData(pageNum);
            }
        });

        return view;
    }

    /**
     * 获取项目列表数据
     */
    private void initProjectListNetData(int num) {
        final String url = "c1_get_debts";
        HashMap<String, String> map = HttpMapUtils.getMap(HttpMapUtils.MapType.STANDARD, "c1_get_debts", new HttpMapUtils.HttpMap() {
            @Override
            public void addRequest(HashMap<String, String> map) {
                map.put("pn", "" + num);
                map.put("size", String.valueOf(pageSize));
                map.put("key", mKey);
            }
        });
        NetUtils.connect(url, 1, getActivity(), map, "projectList", new NetUtils.JudgeCode() {
            @Override
            public void success(JSONObject response) {
                // A page asked for before a pull-to-refresh is dropped.
                if (num != pageNum) {
                    return;
                }
                String json = response.toString();
                // The list field is taken out as its own JSON string so it can be parsed into
                // beans apart from the total.
                String listString = JsonUtil.getFieldValue(json, "list");
                if (json != null) {
                    ProjectListBean projectListBean = JsonUtil.parseJsonToBean(json, ProjectListBean.class);
                    String total = projectListBean.getTotal();
                    if (total != null) {
                        // Total count across all pages. It is compared with mCurrentCounter to
                        // choose how the list is shown and whether load-more goes on.
                        TOTAL_COUNTER = Integer.parseInt(total);
                    }
                }
                pageList = (ArrayList<ProjectDetailBean>) JsonUtil.parseJsonToList(listString, new TypeToken<List<ProjectDetailBean>>() {
                }.getType());
                // projectList collects every page loaded so far, and mCurrentCounter tracks its growth.
                projectList.addAll(pageList);
                mCurrentCounter += pageList.size();
                if (projectList.isEmpty()) {
                    swipeLayout.setRefreshing(false);
                } else {
                    //统计开头连续的进行中项目数
                    n = 0;
                    // Counts the projects in state 进行中 from index 0. For states in progress, in
                    // progress, ended, the loop counts 2, then sets i past the end to stop, and
                    // starts the refresh chain with 2.
                    for (i = 0; i < projectList.size(); i++) {
                        if (projectList.get(i).getStateN().equals("进行中")) {
                            n++;
                        } else {
                            i = projectList.size();
                            initRefreshNetData(n);
                        }
                    }
                    //全部为进行中时在此请求刷新
                    if (n == projectList.size()) {
                        initRefreshNetData(n);
                    }
                }

            }

            @Override
            public void error() {
                swipeLayout.setRefreshing(false);

            }
        });
    }


    /**
     * 嵌套网络请求
     */
    private void initRefreshNetData(int position) {
        // An empty list sends no request.
        if (projectList.isEmpty()) {
        } else {
            final String url = "c1_refreash_debt";
            HashMap<String, String> map = HttpMapUtils.getMap(HttpMapUtils.MapType.STANDARD, "c1_refreash_debt", new HttpMapUtils.HttpMap() {
                @Override
                public void addRequest(HashMap<String, String> map) {
                    // The id comes from netPosition, not from the parameter, so each call in the
                    // chain asks about the next project.
                    map.put("debtid", projectList.get(netPosition).getId());
                }
            });
            NetUtils.connect(url, 1, getActivity(), map, "projectList123", new NetUtils.JudgeCode() {
                @Override
                public void success(JSONObject response) {
                    // position is the length of the leading in-progress run. With position 2, the
                    // reply for index 0 is stored and netPosition becomes 1, so another request
                    // goes out. The reply for index 1 brings netPosition to 2, and the list is
                    // shown.
                    if (netPosition < position) {
                        String inbox = response.toString();
                        refreshPriceBean = JsonUtil.parseJsonToBean(inbox, RefreshPriceBean.class);
                        projectList.get(netPosition).setInbox(refreshPriceBean.getInbox());
                        projectList.get(netPosition).setInboxtmp(refreshPriceBean.getInboxtmp());
                        netPosition++;
                        if (netPosition == position) {
                            // After the first 10-item page mCurrentCounter is 10, which is not
                            // above 10, so init builds the adapter. After a second page it is 20,
                            // and if the total also exceeds 10 the existing adapter just gets the
                            // grown list.
                            if (mCurrentCounter > 10 && TOTAL_COUNTER > 10) {
                                swipeLayout.setRefreshing(false);
                                projectListAdapter.setNewData(projectList);
                            } else {
                                swipeLayout.setRefreshing(false);
                                init();
                            }
                        } else {
                            // n is passed on here; when the call comes from the page loop it
                            // equals position, so the end of the walk stays the same.
                            initRefreshNetData(n);
                        }
                    } else {
                        // Reached when netPosition is already at or past position. That happens
                        // when the first project is not in progress (position 0), or when a later
                        // page does not lengthen the leading run. The reply is then not stored,
                        // and the list is shown at once.
                        if (mCurrentCounter > 10 && TOTAL_COUNTER > 10) {
                            swipeLayout.setRefreshing(false);
                            projectListAdapter.setNewData(projectList);
                        } else {
                            swipeLayout.setRefreshing(false);
                            init();
                        }
                    }
                }

                @Override
                public void error() {
                    // A failed refresh stops the spinner but leaves the chain where it is, so this
                    // request does not show the list.
                    swipeLayout.setRefreshing(false);
                }
            });

        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * 初始化界面
     */
    private void init() {
        if (projectList.isEmpty()) {
        } else {
            // Each run builds a new adapter over projectList and attaches load-more and item
            // clicks to it.
            projectListAdapter = new ProjectListAdapter(R.layout.item_bid_adapter, projectList);
            MyLinearLayoutManager myLinearLayoutManager = new MyLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            investBidRv.setLayoutManager(myLinearLayoutManager);
            investBidRv.setAdapter(projectListAdapter);
            projectListAdapter.setOnLoadMoreListener(this, investBidRv);
            projectListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    //设置显示百分比
                        proDetailBean = projectList.get(position);
                        String inboxStr = proDetailBean.getInbox();
                        String inboxTmpStr = proDetailBean.getInboxtmp();
                        double inboxTmp = 0;
                        // Progress is inboxtmp divided by amount; it stays 0 when inbox or
                        // inboxtmp is empty.
                        if (!"".equals(inboxStr) && inboxStr.length() > 0) {
                            if (!"".equals(inboxTmpStr) && inboxTmpStr.length() > 0) {
                                inboxTmp = Double.parseDouble(inboxTmpStr);
                            }
                        }
                        double amount = Double.parseDouble(proDetailBean.getAmount());
                        double ratio = inboxTmp / amount;
                        // The ratio is capped at 1, and states 20 and 11 count as full. Inboxtmp
                        // 2500 over amount 10000 gives 0.25 and num 25, while state 20 gives 100
                        // whatever the figures.
                        if (ratio > 1) {
                            ratio = 1;
                        } else if (proDetailBean.getState().equals("20")) {
                            ratio = 1;
                        } else if (proDetailBean.getState().equals("11")){
                            ratio = 1;
                        }
                        // The cast truncates, so a ratio of 0.999 becomes 99.
                        int num = (int) (ratio * 100);
                        String id = projectList.get(position).getId();
                        Intent intent = new Intent(getActivity(), NewBidInfoActivity.class);
                        intent.putExtra("id", id);
                        intent.putExtra("num", num);
                        startActivity(intent);
                    }

            });

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("MainScreen"); //统计页面
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MainScreen");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onLoadMoreRequested() {
        // Swiping is off while the next step is chosen. It comes back on at the end of this
        // method, which is right after the request is sent, not when the reply arrives.
        swipeLayout.setEnabled(false);
        // Fewer than 4 loaded items ends load-more with the footer hidden (true). Once
        // TOTAL_COUNTER items are loaded, it ends with the footer shown (false).
        if (projectListAdapter.getData().size() < 4) {
            //数据不足一页不加载更多
            projectListAdapter.loadMoreEnd(true);
        } else if (mCurrentCounter >= TOTAL_COUNTER) {
            //数据全部加载完毕
            projectListAdapter.loadMoreEnd(false);
        } else {
            // pageNum is raised before the request. If a refresh resets it to 1 in the meantime,
            // the success handler drops this reply.
            pageNum = pageNum + 1;
            initProjectListNetData(pageNum);
        }
        swipeLayout.setEnabled(true);
    }
}
