/*
 * Shows a paged list of debt projects fetched from the c1_getnew_debtlist endpoint, with
 * pull-to-refresh and load-more. onCreateView sends the first request. Each response is parsed,
 * optionally regrouped, added to projectList and handed to the adapter, which initList builds on
 * the first response and again after each refresh. The request, refresh and load-more paths share
 * pn, the group counts and mCurrentCounter, so a refresh must reset all of them before it asks for
 * page 1 again. Tapping a row opens NewBidInfoActivity with the project's id and a progress
 * percentage.
 */
package com.ralvaro.anganglicai.invest;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;
import com.ralvaro.anganglicai.R;
import com.ralvaro.anganglicai.adapter.NewProjectListAdapter;
import com.ralvaro.anganglicai.bean.Bid;
import com.ralvaro.anganglicai.bean.NewInvestListBean;
import com.ralvaro.anganglicai.bean.UserInfo;
import com.ralvaro.anganglicai.lib.SpaceItemDecoration;
import com.ralvaro.anganglicai.utils.HttpMapUtils;
import com.ralvaro.anganglicai.utils.JsonUtil;
import com.ralvaro.anganglicai.utils.LogUtil;
import com.ralvaro.anganglicai.utils.MyLinearLayoutManager;
import com.ralvaro.anganglicai.utils.NetUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 新投资列表
 */

public class NewInvestFragment extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener{

    View view;
    @BindView(R.id.invest_bid_rv)
    RecyclerView investBidRv;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.img_lingqian)
    ImageView imgLingqian;
    private NewProjectListAdapter newProjectListAdapter;

    private List<Bid> list = new ArrayList<>();
    /**
     * Page number sent as pn. It starts at 1, is raised by onLoadMoreRequested, is set back by a
     * failed next-page load and is reset to 1 on refresh.
     */
    private int pn = 1;
    /**
     * Page size sent as ps with every request.
     */
    private int ps = 10;
    /**
     * Becomes 1 once initList has added the spacing decoration, so later initList calls after a
     * refresh do not add another one; the refresh never resets it.
     */
    private int count = 0;// 设置最外层布局的margin
    /**
     * Every item received since the last refresh, in display order. It is passed to initList and
     * setNewData, and the item click handler indexes into it by adapter position, so it is cleared
     * on refresh rather than replaced.
     */
    private ArrayList<NewInvestListBean.DebtBean.ListBean> projectList = new ArrayList<>();
    /**
     * Items of the latest response only, replaced on each success.
     */
    private ArrayList<NewInvestListBean.DebtBean.ListBean> pageList = new ArrayList<>();
    /**
     * Holds 50 until the first response overwrites it with the server's total, which
     * onLoadMoreRequested compares against.
     */
    private int TOTAL_COUNTER = 50;

    /**
     * Running count of raw items received since the last refresh.
     */
    private int mCurrentCounter = 0;
    //排序位置
    private int count1 = 0;
    private int count2 = 0;
    private int count3 = 0;
    /**
     * Stores isAllNew from the first response after creation or after a refresh.
     */
    private boolean listnew = false;
    /**
     * Zero until the first response of a session has been handled.
     */
    private int first = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_invest_new, container, false);
        // Binding must come before the listener setup and the first response, which use
        // swipeLayout and investBidRv.
        ButterKnife.bind(this, view);

        // First load of page 1; the list appears only when its response arrives.
        initInvestListData();

        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing the adapter makes the next response go through initList, which builds a
                // fresh adapter. Resetting first makes that response store isAllNew again. The old
                // adapter, still shown until then, is told its list is now empty.
                projectList.clear();
                if (newProjectListAdapter != null) {
                    newProjectListAdapter.notifyDataSetChanged();
                }
                newProjectListAdapter =null;
                pn=1;
                mCurrentCounter = 0;
                count1 = 0;
                count2 = 0;
                count3 = 0;
                first=0;
                // The spinner stays on until the response or an error calls setRefreshing(false).
                initInvestListData();

            }
        });
        return view;
    }

    private void initInvestListData() {
        String url = "c1_getnew_debtlist";
        // Captured now because a load-more or a refresh can change pn before the response arrives.
        final int page = pn;
        HashMap<String, String> map = HttpMapUtils.getMap(HttpMapUtils.MapType.STANDARD, "c1_getnew_debtlist", new HttpMapUtils.HttpMap() {
            @Override
            public void addRequest(HashMap<String, String> map) {
                map.put("pn", "" + pn);
                map.put("ps", "" + ps);
                // sessionid is sent only when a session exists, so the list still loads without
                // one.
                if (!TextUtils.isEmpty(UserInfo.sessionId)) {
                    map.put("sessionid", UserInfo.sessionId);
                }
            }
        });
        NetUtils.connect(url, 1, getActivity(), map, "c1_getnew_debtlist", new NetUtils.JudgeCode() {
            @Override
            public void success(JSONObject jsonObject) {
                // A page asked for before a pull-to-refresh is dropped.
                if (page != pn) {
                    return;
                }
                String json = jsonObject.toString();
                // The items sit under debt.list, and debt itself also carries the total and the
                // isAllNew flag.
                String netBidList = JsonUtil.getFieldValue(json, "debt");
                String listString = JsonUtil.getFieldValue(netBidList, "list");
                pageList  =  (ArrayList<NewInvestListBean.DebtBean.ListBean>) JsonUtil.parseJsonToList(listString, new TypeToken<List<NewInvestListBean.DebtBean.ListBean>>() {
                }.getType());
                NewInvestListBean.DebtBean bean = JsonUtil.parseJsonToBean(netBidList, NewInvestListBean.DebtBean.class);
                TOTAL_COUNTER = bean.getTotal();
                ArrayList<NewInvestListBean.DebtBean.ListBean> listbean1 = new ArrayList<NewInvestListBean.DebtBean.ListBean>();
                ArrayList<NewInvestListBean.DebtBean.ListBean> listbean2 = new ArrayList<NewInvestListBean.DebtBean.ListBean>();
                ArrayList<NewInvestListBean.DebtBean.ListBean> listbean3 = new ArrayList<NewInvestListBean.DebtBean.ListBean>();
                ArrayList<NewInvestListBean.DebtBean.ListBean> listbean4 = new ArrayList<NewInvestListBean.DebtBean.ListBean>();
                // Splits the page into four groups: state 10 with type 33, state 10 with type 36,
                // state 10 with any other type, and every other state. Example: a page of [state
                // 10/type 36, state 5/type 33, state 10/type 1] puts the first in listbean2, the
                // second in listbean4 and the third in listbean3.
                for(int i = 0;i<pageList.size();i++){
                    if((pageList.get(i).getState()==10)&&(pageList.get(i).getType()==33)){//可投且是贴息标的数据
                        NewInvestListBean.DebtBean.ListBean little=pageList.get(i);
                        LogUtil.e(little.toString());
                        listbean1.add(little);
                    }else if((pageList.get(i).getState()==10)&&(pageList.get(i).getType()==36)){//可投且是智能智赚标的数据
                        NewInvestListBean.DebtBean.ListBean little=pageList.get(i);
                        LogUtil.e(little.toString());
                        listbean2.add(little);
                    }
                    else if((pageList.get(i).getState()==10)&&(pageList.get(i).getType()!=33)&&(pageList.get(i).getType()!=36)){//可投且不是贴息标的数据
                        NewInvestListBean.DebtBean.ListBean little=pageList.get(i);
                        LogUtil.e(little.toString());
                        listbean3.add(little);
                    }
                    else{//其他状态的标的数据(不可投)
                        NewInvestListBean.DebtBean.ListBean little=pageList.get(i);
                        LogUtil.e(little.toString());
                        listbean4.add(little);
                    }
                }
                // The counts add up across pages until a refresh. count2 takes listbean3 and
                // count3 takes listbean2, in the order the adapter's setCounts expects.
                count1=count1+listbean1.size();
                count2=count2+listbean3.size();
                count3=count3+listbean2.size();
                if(first != 0){
                    if(!(listnew==bean.isAllNew())){
                    }
                }else{
                    listnew =  bean.isAllNew();
                    first++;
                }
                // With isAllNew, each page is reordered as type 36, other investable types, type
                // 33, then non-investable. The regrouping is done per page, so page 2's type-36
                // items come after page 1's non-investable ones. Without isAllNew, the server's
                // order is kept.
                if(bean.isAllNew()){
                    projectList.addAll(listbean2);
                    projectList.addAll(listbean3);
                    projectList.addAll(listbean1);
                    projectList.addAll(listbean4);
                }else{
                    projectList.addAll(pageList);
                }
                // Counts the raw items received, not the grouped ones. Load-more stops once they
                // reach the server's total.
                mCurrentCounter = mCurrentCounter+pageList.size();
                if(newProjectListAdapter!=null) {
                    newProjectListAdapter.setCounts(count1,count2,count3);
                    // projectList holds every page so far, so the whole list is handed over, not just
                    // the new page.
                    newProjectListAdapter.setNewData(projectList);
                }else{
                    // First response since creation or refresh: builds the adapter over
                    // projectList.
                    initList(projectList);
                }
                // Stops the spinner whether this was a refresh, the first load or a next page.
                swipeLayout.setRefreshing(false);
            }

            @Override
            public void error() {
                swipeLayout.setRefreshing(false);
                // A failed next page is asked for again on the next sight of the list's end.
                if (pn > 1) {
                    pn--;
                    newProjectListAdapter.loadMoreFail();
                }
            }
        });
    }

    private void initList(final List<NewInvestListBean.DebtBean.ListBean> list) {
        if (count == 0) {
            investBidRv.addItemDecoration(new SpaceItemDecoration(3));
            count++;
        }
        newProjectListAdapter = new NewProjectListAdapter(R.layout.item_invest_new, list,getActivity());
        MyLinearLayoutManager layoutManager = new MyLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        // Makes the adapter call this fragment's onLoadMoreRequested when it wants the next page.
        newProjectListAdapter.setOnLoadMoreListener(this, investBidRv);
        investBidRv.setLayoutManager(layoutManager);
        investBidRv.setAdapter(newProjectListAdapter);
        newProjectListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes projectList, which is the same list the adapter shows.
                if(projectList.size() == 0){

                }else{
                    NewInvestListBean.DebtBean.ListBean bean = projectList.get(position);
                    double progress = bean.getInbox()/bean.getAmount();
                    // Items funded past their amount, and any item not in state 10, are shown as
                    // full.
                    if(progress > 1 || bean.getState() != 10){
                        progress = 1;
                    }else{

                    }
                    // The cast truncates: a progress of 0.456 becomes 45, and a capped 1 becomes
                    // 100.
                    int finalProgress = (int)(progress*100);
                    String id = bean.getId();
                    Intent intent = new Intent(getActivity(),NewBidInfoActivity.class);
                    intent.putExtra("id",id);
                    intent.putExtra("num",finalProgress);
                    startActivity(intent);
                }

            }
        });

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Analytics page tracking. Each onPageStart here is paired with onPageEnd in onPause under
        // the same name.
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
        swipeLayout.setEnabled(false);

        if (newProjectListAdapter.getData().size() < 4) {
            //数据不足4项
            //不足4项时，不调用setNewData或notifyDataSetChanged也不刷新到recyclerView
            //这里调用该方法结束上拉加载流程
            newProjectListAdapter.loadMoreEnd(true);

        } else if (mCurrentCounter >= TOTAL_COUNTER) {
            //数据全部加载完毕
            newProjectListAdapter.loadMoreEnd(false);
        } else {
            //加载下一页
                pn++;
                // Example with a server total of 23 and ps 10: after page 1 mCurrentCounter is 10,
                // so page 2 is requested. After page 2 it is 20, so page 3 is requested. After
                // page 3 it is 23, so the next call ends load-more instead.
                initInvestListData();
        }
        swipeLayout.setEnabled(true);
    }

    @OnClick(R.id.img_lingqian)
    public void onClick() {
        // Opens the money box screen from the image button.
        startActivity(new Intent(getActivity(), MoneyBoxActivity.class));
    }
}
