/*
 * Shows one combined list of bonus cards fetched by two chained requests to the same url. The
 * first response's "list" is appended to allList, and only when that request succeeds does the
 * second request run and append its own list. After the second response, either the empty image or
 * the RecyclerView is shown, and a fresh ExpireCardsAdapter is attached and told how many leading
 * entries came from the first request. The service argument chooses which filter parameters each
 * request sends. Both requests read the shared url, service and pageNum fields, so onCreateView
 * must read the arguments before initExpire runs.
 */
package com.ralvaro.anganglicai.mine.mineFragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.ralvaro.anganglicai.R;
import com.ralvaro.anganglicai.adapter.ExpireCardsAdapter;
import com.ralvaro.anganglicai.bean.BonusBean;
import com.ralvaro.anganglicai.bean.UserInfo;
import com.ralvaro.anganglicai.lib.SpaceItemDecoration;
import com.ralvaro.anganglicai.utils.HttpMapUtils;
import com.ralvaro.anganglicai.utils.JsonUtil;
import com.ralvaro.anganglicai.utils.MyLinearLayoutManager;
import com.ralvaro.anganglicai.utils.NetUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class ExpireCardFragment extends Fragment {

    /**
     * Bound by ButterKnife in onCreateView, so it is null until then; the response callbacks show,
     * hide and configure it.
     */
    @BindView(R.id.sale_cards_rv)
    RecyclerView saleCardsRv;
    /**
     * Number of init calls since the last onCreateView; zero means the current view has no spacing
     * decoration yet.
     */
    private int count = 0;

    private String url = "";
    private int service = 0;
    private int pageNum = 1;
    /**
     * Holds the first response's cards; its size becomes the boundary index handed to the adapter,
     * so it must be reassigned before init runs.
     */
    private List<BonusBean> expireList = new ArrayList<>();
    private List<BonusBean> usedList = new ArrayList<>();
    /**
     * Backing list for the adapter: first-request entries followed by second-request entries, in
     * that order.
     */
    private List<BonusBean> allList = new ArrayList<>();
    @BindView(R.id.img_empty)
    ImageView imgEmpty;

    /**
     * Stores url and service in the argument bundle because the framework keeps arguments when it
     * recreates the fragment, and onCreateView reads them back from there.
     */
    public static ExpireCardFragment newInstance(String url, int service) {
        ExpireCardFragment newFragment = new ExpireCardFragment();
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
        // Without arguments the field defaults stay in place: an empty url and service 0.
        if (args != null) {
            url = args.getString("url");
            service = args.getInt("service");
        }
        // Every time the view is created, both requests run again, into an emptied list and a
        // new view that gets its spacing.
        View view = inflater.inflate(R.layout.fragment_expire_card, container, false);
        ButterKnife.bind(this, view);
        allList.clear();
        count = 0;
        initExpire();
        return view;
    }



    // Loads the expired cards first, then chains to the used ones
    private void initExpire() {
        HashMap<String, String> map = HttpMapUtils.getMap(HttpMapUtils.MapType.STANDARD, url, new HttpMapUtils.HttpMap() {
            @Override
            public void addRequest(HashMap<String, String> map) {
                map.put("sessionid", UserInfo.sessionId);
                map.put("pn", String.valueOf(pageNum));
                // A size of 999999 with pn left at 1 asks for everything in one page, so no
                // further paging follows.
                map.put("size", "999999");
                // Services 2 and 0 add different filters; any other service value sends only the
                // session, page and size.
                if (service ==2){
                    map.put("expire","1");
                    map.put("state","2");
                }
                if (service ==0) {
                    map.put("type","0");
                    map.put("state","3");
                }
            }
        });

        NetUtils.connect(url, 1, getActivity(), map, url, new NetUtils.JudgeCode() {
            @Override
            public void success(JSONObject response) {
                String jsonString = response.toString();
                String listString = JsonUtil.getFieldValue(jsonString, "list");
                // The parsed list replaces expireList rather than being merged into it, so its
                // size counts only this response.
                expireList = (List<BonusBean>) JsonUtil.parseJsonToList(listString, new TypeToken<List<BonusBean>>() {}.getType());
                allList.addAll(expireList);
                // The second request is started only from here, after the first list is already in
                // allList, which is what keeps expired entries ahead of used ones.
                initUsed();
            }

            @Override
            public void error() {
            }
        });
    }

    private void initUsed() {
        HashMap<String, String> map = HttpMapUtils.getMap(HttpMapUtils.MapType.STANDARD, url, new HttpMapUtils.HttpMap() {
            @Override
            public void addRequest(HashMap<String, String> map) {
                map.put("sessionid", UserInfo.sessionId);
                map.put("pn", String.valueOf(pageNum));
                map.put("size", "999999");
                // Same url and paging as the first request; only the state filter differs, and
                // service 2 no longer sends the expire flag.
                if (service ==2){
                    map.put("state","1");
                }
                if (service ==0) {
                    map.put("type","0");
                    map.put("state","1");
                }
            }
        });

        NetUtils.connect(url, 1, getActivity(), map, url, new NetUtils.JudgeCode() {
            @Override
            public void success(JSONObject response) {
                String jsonString = response.toString();
                String listString = JsonUtil.getFieldValue(jsonString, "list");
                usedList = (List<BonusBean>) JsonUtil.parseJsonToList(listString, new TypeToken<List<BonusBean>>() {}.getType());
                allList.addAll(usedList);
                // Emptiness is judged on both responses together; for example, 0 expired and 3
                // used entries still show the list.
                if (allList.size() ==0){
                    imgEmpty.setVisibility(View.VISIBLE);
                    saleCardsRv.setVisibility(View.GONE);
                }else {
                    imgEmpty.setVisibility(View.GONE);
                    saleCardsRv.setVisibility(View.VISIBLE);
                }
                init();
            }

            @Override
            public void error() {
            }
        });
    }
    private void init(){
        // The count check adds the spacing decoration only once per view; decorations would
        // otherwise stack on each rebuild.
        if (count == 0) {
            saleCardsRv.addItemDecoration(new SpaceItemDecoration(20));
        }
        // The adapter gets the number of expired entries, which come first in allList
        ExpireCardsAdapter expireCardsAdapter = new ExpireCardsAdapter(R.layout.item_sale_expirecards_new_adapter, allList,service,expireList.size());
        // A new layout manager and a new adapter are built on every init call, so each reload
        // replaces the previous ones.
        MyLinearLayoutManager manager = new MyLinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        saleCardsRv.setLayoutManager(manager);

        saleCardsRv.setAdapter(expireCardsAdapter);
        count++;
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
}
