/*
 * Shows a paged list of BonusBean items from the endpoint in the arguments; the service flag adds
 * filter parameters to every request. Each successful page is appended to list, and the fragment
 * then either rebuilds the adapter, footer and layout manager in initJX() or hands the whole list
 * to the existing adapter. A refresh nulls the adapter so that the next response starts the list
 * over. The footer and the empty-state row both open ExpireCardsActivity with the same service
 * value.
 */
package com.ralvaro.anganglicai.mine.mineFragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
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

public class JiaXiFragment extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener{


    @BindView(R.id.sale_cards_rv)
    RecyclerView saleCardsRv;

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    @BindView(R.id.img_empty)
    ImageView imgEmpty;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    /**
     * Stays null until the first build and is set to null again by each refresh; success() reads
     * it to decide whether to clear list.
     */
    private JiaXiAdapter jiaXiAdapter;
    /**
     * Counts initJX() builds; only the first build adds the spacing decoration.
     */
    private int count=0;
    private String url="";
    /**
     * 2 adds expire=0 and state=2 to requests, 0 adds type=0 and state=2, and other values add
     * neither.
     */
    private int service=0;
    private int pageNum=1;
    private int TOTAL_COUNTER = 0;
    private int mCurrentCounter = 0;

    /**
     * Every item loaded so far; the adapter is built on this same list.
     */
    private List<BonusBean> list=new ArrayList<>();
    private List<BonusBean> pageList=new ArrayList<>();

    /**
     * The layout manager from the most recent build, kept so a refresh can call
     * setScrollEnabled(false) on it.
     */
    private MyLinearLayoutManager manager;

    public static JiaXiFragment newInstance(String url,int service){

        Bundle bundle=new Bundle();

        JiaXiFragment fragment=new JiaXiFragment();

        bundle.putString("url",url);
        bundle.putInt("service",service);

        fragment.setArguments(bundle);

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        Bundle bundle=getArguments();
        if (bundle!=null){
            url=bundle.getString("url");
            service=bundle.getInt("service");
        }

        View view=inflater.inflate(R.layout.fragment_hongbao,container,false);

         ButterKnife.bind(this,view);

        // Clears data and counters from an earlier view before page 1 is requested.
        list.clear();
        mCurrentCounter=0;
        pageNum=1;
        count=0;
        initJiaxi(url,service);

        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The request goes out before jiaXiAdapter is nulled; the success handler sees the
                // null and clears list, so page 1 replaces the old items.
                pageNum=1;
                mCurrentCounter=0;
                initJiaxi(url,service);
                jiaXiAdapter=null;

                if (manager!=null){
                    manager.setScrollEnabled(false);
                }
            }
        });


        return view;
    }

    private void initJiaxi(String url, final int service) {

        HashMap<String, String> map = HttpMapUtils.getMap(HttpMapUtils.MapType.STANDARD, url, new HttpMapUtils.HttpMap() {
            @Override
            public void addRequest(HashMap<String, String> map) {
                map.put("sessionid", UserInfo.sessionId);
                map.put("pn", String.valueOf(pageNum));
                // The page size is fixed at "10" here, matching the >10 checks in success().
                map.put("size", "10");
                if (service==2){
                    map.put("expire", "0");
                    map.put("state", "2");
                }
                if (service==0){
                    map.put("type", "0");
                    map.put("state", "2");
                }

            }
        });

        NetUtils.connect(url, 1, getActivity(), map, url, new NetUtils.JudgeCode() {
            @Override
            public void success(JSONObject response) {
                String jsonString = response.toString();

                if (jsonString!=null){
                    BonusListBean saleCardsListBean= JsonUtil.parseJsonToBean(jsonString, BonusListBean.class);
                    String total=saleCardsListBean.getTotal();
                    if (total!=null){
                        TOTAL_COUNTER=Integer.parseInt(total);
                    }
                }

                String listString = JsonUtil.getFieldValue(jsonString, "list");

                // pageList holds only this page, so its size is what gets added to
                // mCurrentCounter.
                pageList=(List<BonusBean>) JsonUtil.parseJsonToList(listString,new TypeToken<List<BonusBean>>(){}.getType());

                if (jiaXiAdapter==null){
                    list.clear();
                }

                list.addAll(pageList);

                // With no items, the empty image and ll_search are shown and the whole swipe
                // layout is hidden.
                if (list.size()==0){
                    imgEmpty.setVisibility(View.VISIBLE);
                    llSearch.setVisibility(View.VISIBLE);
                    swipeLayout.setVisibility(View.GONE);

                }else {
                    imgEmpty.setVisibility(View.GONE);
                    llSearch.setVisibility(View.GONE);
                    swipeLayout.setVisibility(View.VISIBLE);
                }

                mCurrentCounter=mCurrentCounter+pageList.size();

                // Example with total 23: page 1 brings 10, and since 10 is not >10 initJX() builds
                // the list. Page 2 makes the count 20 with 23 > 10, so setNewData(list) is used.
                // Page 3 makes it 23.
                if (mCurrentCounter>10&&TOTAL_COUNTER>10){
                    swipeLayout.setRefreshing(false);
                    jiaXiAdapter.setNewData(list);
                }else {
                    swipeLayout.setRefreshing(false);
                    initJX();
                }
            }

            @Override
            public void error() {
                swipeLayout.setRefreshing(false);
                // A failed next page is given back and the adapter told, so it is asked for
                // again.
                if (pageNum>1){
                    pageNum--;
                    jiaXiAdapter.loadMoreFail();
                }
            }
        });
    }

    /**
     * The decoration is added only on the first build of each view. Each build creates a new
     * adapter, a new footer and a new layout manager.
     */
    private void initJX() {
        // count is only raised at the end of the method, so it is still 0 during the first build.
        if (count==0) {
            saleCardsRv.addItemDecoration(new SpaceItemDecoration(20));
        }

        jiaXiAdapter = new JiaXiAdapter(R.layout.item_no_red_adapter, list,service);

        // A new footer is inflated for each build and added to the new adapter, so a view can only
        // carry one footer from this method.
        View view = View.inflate(getActivity(), R.layout.footview_salecard, null);

        LinearLayout linearLayout=(LinearLayout) view.findViewById(R.id.ll_search);

        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), ExpireCardsActivity.class).putExtra("service", service));
            }
        });

        jiaXiAdapter.addFooterView(view);

        manager = new MyLinearLayoutManager(getActivity());
        manager.setOrientation(MyLinearLayoutManager.VERTICAL);

        // Registers this fragment's onLoadMoreRequested for scrolls on saleCardsRv.
        jiaXiAdapter.setOnLoadMoreListener(this,saleCardsRv);

        saleCardsRv.setLayoutManager(manager);
        saleCardsRv.setAdapter(jiaXiAdapter);

        count++;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onLoadMoreRequested() {
        swipeLayout.setEnabled(false);
        // An empty adapter ends loading with loadMoreEnd(true), hiding the end footer. Once
        // mCurrentCounter reaches TOTAL_COUNTER (23 of 23), loading ends with the footer shown.
        if (jiaXiAdapter.getData().size()<1){
            jiaXiAdapter.loadMoreEnd(true);
        }else if (mCurrentCounter>=TOTAL_COUNTER){
            jiaXiAdapter.loadMoreEnd(false);
        }else {
            // The page number is raised before the request; error() lowers it again if that page
            // fails.
            pageNum++;
            initJiaxi(url,service);
        }
        swipeLayout.setEnabled(true);
    }

    /**
     * Stops the refresh spinner so it is not left running while the fragment is paused.
     */
    @Override
    public void onPause() {
        super.onPause();
        swipeLayout.setRefreshing(false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        swipeLayout.setRefreshing(false);
    }

    /**
     * The ll_search row in the fragment's own layout, shown only when the list is empty, opens the
     * same screen as the footer.
     */
    @OnClick(R.id.ll_search)
    public void onClick() {
        startActivity(new Intent(getActivity(),ExpireCardsActivity.class).putExtra("service",service));
    }
}
