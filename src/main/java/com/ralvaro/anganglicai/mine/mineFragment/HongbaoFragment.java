/*
 * Shows a paged list of bonus cards, ten per request, with pull-to-refresh and load-more.
 * onCreateView and the refresh listener reset paging and call initHongBaoData. Its success
 * callback appends the page to list and then either builds a new SaleCardsAdapter through init or,
 * once more than ten items have arrived, hands the grown list to the existing adapter.
 * onLoadMoreRequested, called by that adapter, raises pageNum and requests the next page until the
 * received count reaches the server total. While a refresh runs, scrolling is switched off through
 * the layout manager and switched back on in both callbacks.
 */
package com.ralvaro.anganglicai.mine.mineFragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.ralvaro.anganglicai.R;
import com.ralvaro.anganglicai.adapter.JiaXiAdapter;
import com.ralvaro.anganglicai.adapter.SaleCardsAdapter;
import com.ralvaro.anganglicai.bean.BonusBean;
import com.ralvaro.anganglicai.bean.BonusListBean;
import com.ralvaro.anganglicai.bean.UserInfo;
import com.ralvaro.anganglicai.lib.SpaceItemDecoration;
import com.ralvaro.anganglicai.mine.ExpireCardsActivity;
import com.ralvaro.anganglicai.utils.HttpMapUtils;
import com.ralvaro.anganglicai.utils.JsonUtil;
import com.ralvaro.anganglicai.utils.MyLinearLayoutManager;
import com.ralvaro.anganglicai.utils.NetUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class HongbaoFragment extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener{
    @BindView(R.id.sale_cards_rv)
    RecyclerView saleCardsRv;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.img_empty)
    ImageView imgEmpty;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    /**
     * Number of times init has run; the spacing decoration is added only while it is zero.
     */
    private int count = 0;
    private String url = "";
    private int service = 0;
    private int pageNum = 1;
    /**
     * Cards accumulated across pages; the adapter is built on this list and is later given it
     * again through setNewData.
     */
    private List<BonusBean> list = new ArrayList<>();
    /**
     * Total card count taken from the response's total field; it keeps its last value when total
     * is missing.
     */
    private int TOTAL_COUNTER = 0;
    /**
     * Cards received since the last reset; compared with TOTAL_COUNTER to decide whether more
     * pages exist.
     */
    private int mCurrentCounter = 0;
    /**
     * Cards from the most recent response only.
     */
    private List<BonusBean> pageList = new ArrayList<>();
    private SaleCardsAdapter saleCardsAdapter;
    private JiaXiAdapter jiaXiAdapter;
    private MyLinearLayoutManager manager;

    public static HongbaoFragment newInstance(String url, int service) {

        HongbaoFragment newFragment = new HongbaoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putInt("service", service);
        newFragment.setArguments(bundle);

        return newFragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null) {
            url = args.getString("url");
            service = args.getInt("service");
        }
        View view = inflater.inflate(R.layout.fragment_hongbao, container, false);
        ButterKnife.bind(this, view);
        list.clear();
        // Reset before the first request so a recreated view starts again from page 1 with a zero
        // count.
        mCurrentCounter = 0; pageNum = 1;
        initHongBaoData(url, service);
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNum =1; mCurrentCounter = 0;
                // Clearing the adapter reference makes the next success callback empty list before
                // adding, so the refreshed page replaces old data instead of being appended to it.
                saleCardsAdapter = null;
                if (manager !=null){
                    // Scrolling is held off during the refresh; both the success and error
                    // callbacks turn it back on.
                    manager.setScrollEnabled(false);
                }
                initHongBaoData(url, service);
            }
        });
        return view;
    }

    private void initHongBaoData(String url, int service) {
        HashMap<String, String> map = HttpMapUtils.getMap(HttpMapUtils.MapType.STANDARD, url, new HttpMapUtils.HttpMap() {
            @Override
            public void addRequest(HashMap<String, String> map) {
                map.put("sessionid", UserInfo.sessionId);
                map.put("pn", String.valueOf(pageNum));
                // Ten cards per page; the greater-than-10 check in the success callback compares
                // against this page size.
                map.put("size", "10");
                if (service ==2){
                    map.put("expire","0");
                    map.put("state","2");
                }
                if (service ==0) {
                    map.put("type","0");
                    map.put("state","2");
                }
            }
        });

        NetUtils.connect(url, 1, getActivity(), map, url, new NetUtils.JudgeCode() {
            @Override
            public void success(JSONObject response) {
                String jsonString = response.toString();
                if (jsonString!=null){
                    BonusListBean bonusListBean = JsonUtil.parseJsonToBean(jsonString, BonusListBean.class);
                    String total = bonusListBean.getTotal();
                    // Integer.parseInt throws NumberFormatException if total is present but not
                    // numeric.
                    if (total!=null){
                        TOTAL_COUNTER = Integer.parseInt(total);
                    }
                }
                String listString = JsonUtil.getFieldValue(jsonString, "list");
                pageList = (List<BonusBean>) JsonUtil.parseJsonToList(listString, new TypeToken<List<BonusBean>>() {}.getType());
                // A null adapter means a first load or a refresh, so earlier pages are dropped
                // before this page is added.
                if (saleCardsAdapter ==null){
                    list.clear();
                }
                list.addAll(pageList);
                if (list.size() ==0){
                    imgEmpty.setVisibility(View.VISIBLE); llSearch.setVisibility(View.VISIBLE);
                    swipeLayout.setVisibility(View.GONE); }
                else {
                    imgEmpty.setVisibility(View.GONE); llSearch.setVisibility(View.GONE);
                    swipeLayout.setVisibility(View.VISIBLE); }

                // Beyond the first page the existing adapter is refreshed instead of rebuilt
                mCurrentCounter = mCurrentCounter + pageList.size();
                // Example with a total of 25: page 1 brings 10, and a count of 10 is not above 10,
                // so init builds the adapter. Page 2 brings 10, count 20 and total 25 are both
                // above 10, so setNewData reuses the adapter. Page 3 brings 5, count 25, and the
                // next load-more ends. A total of 10 or less always goes through init.
                if (mCurrentCounter>10&&TOTAL_COUNTER>10){
                    swipeLayout.setRefreshing(false);
                    if (manager !=null){
                        manager.setScrollEnabled(true);} saleCardsAdapter.setNewData(list); }
                else {
                    swipeLayout.setRefreshing(false);
                    if (manager !=null){
                        manager.setScrollEnabled(true);} init(); }

            }

            @Override
            public void error() {
                swipeLayout.setRefreshing(false);
                if (manager !=null){
                    manager.setScrollEnabled(true);
                }
                // A failed next page is given back and the adapter told, so it is asked for
                // again.
                if (pageNum > 1) {
                    pageNum--;
                    saleCardsAdapter.loadMoreFail();
                }
            }
        });
    }

    private void init(){
        if (count == 0) {
            saleCardsRv.addItemDecoration(new SpaceItemDecoration(20));
        }
        // Each init builds a new adapter around list, registers this fragment for load-more and
        // replaces manager, the reference the scroll toggles use.
        saleCardsAdapter = new SaleCardsAdapter(R.layout.item_no_red_adapter, list, service);
        View view = View.inflate(getActivity(), R.layout.footview_salecard, null);
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.ll_search);
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), ExpireCardsActivity.class).putExtra("service", service));
            }
        });
        // The footer that opens ExpireCardsActivity is added for every service except 1.
        if (service !=1) {
            saleCardsAdapter.addFooterView(view);
        }
        manager = new MyLinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        saleCardsAdapter.setOnLoadMoreListener(this, saleCardsRv);
        saleCardsRv.setLayoutManager(manager);
        saleCardsRv.setAdapter(saleCardsAdapter);
        count++;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is switched off only for the span of this method; the page request
        // finishes later, in its callback.
        swipeLayout.setEnabled(false);
        // For an empty adapter, loadMoreEnd(true) hides BaseQuickAdapter's load-more view;
        // loadMoreEnd(false) ends loading with the view kept once every card counted in
        // TOTAL_COUNTER has arrived.
        if (saleCardsAdapter.getData().size() < 1) {
            saleCardsAdapter.loadMoreEnd(true);
        } else if (mCurrentCounter >=TOTAL_COUNTER){
            saleCardsAdapter.loadMoreEnd(false);
        } else {
                // The page number is raised before the request, and the error callback steps it
                // back.
                pageNum++;
                initHongBaoData(url, service);
        }
        swipeLayout.setEnabled(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any refresh spinner still running when the fragment leaves the foreground.
        swipeLayout.setRefreshing(false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        swipeLayout.setRefreshing(false);
    }

    /**
     * The ll_search view in the fragment layout, shown when list is empty, opens
     * ExpireCardsActivity with the same service value that the footer passes.
     */
    @OnClick(R.id.ll_search)
    public void onClick() {
        startActivity(new Intent(getActivity(),ExpireCardsActivity.class).putExtra("service",service));
    }
}
