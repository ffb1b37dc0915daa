/*
 * Shows one page-by-page list of investment records, fetched from the endpoint passed in the
 * arguments, above one of two headers picked by isInvestSuccess: 1 fills two totals from UserInfo,
 * 2 requests account figures from c1_get_userInvestorAccount. onCreateView resets the paging state
 * and starts the first request. Each successful page is appended to list, and the fragment then
 * either builds the adapter through init() or hands it the whole list again. Swipe-to-refresh
 * restarts from page 1 and load-more asks for the next page. All of these share list, pageNum,
 * mCurrentCounter and TOTAL_COUNTER.
 */
package com.ralvaro.anganglicai.mine.mineFragment;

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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralvaro.anganglicai.R;
import com.ralvaro.anganglicai.adapter.InvestRecordAdapter;
import com.ralvaro.anganglicai.bean.FreezeMoneyBean;
import com.ralvaro.anganglicai.bean.InvestRecordBean;
import com.ralvaro.anganglicai.bean.UserInfo;
import com.ralvaro.anganglicai.lib.SpaceItemDecoration;
import com.ralvaro.anganglicai.utils.HttpMapUtils;
import com.ralvaro.anganglicai.utils.JsonUtil;
import com.ralvaro.anganglicai.utils.MyLinearLayoutManager;
import com.ralvaro.anganglicai.utils.NetUtils;
import com.ralvaro.anganglicai.utils.NumUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class InvestFragment extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener {


    @BindView(R.id.text_zong)
    TextView textZong;
    @BindView(R.id.text_benjin)
    TextView textBenjin;
    @BindView(R.id.text_shouyi)
    TextView textShouyi;
    @BindView(R.id.text_yue)
    TextView textYue;
    @BindView(R.id.text_dongjie)
    TextView textDongjie;
    @BindView(R.id.invest_ing_ll)
    LinearLayout investIngLl;
    @BindView(R.id.text_total1)
    TextView textTotal1;
    @BindView(R.id.text_total2)
    TextView textTotal2;
    @BindView(R.id.invest_finish_ll)
    LinearLayout investFinishLl;
    @BindView(R.id.invest_ing_rv)
    RecyclerView investIngRv;
    @BindView(R.id.srl_layout)
    SwipeRefreshLayout srlLayout;

    @BindView(R.id.img_empty)
    ImageView imgEmpty;
    private FreezeMoneyBean freezeMoneyBean;

    /**
     * Endpoint name read from the arguments; it is used both as the request name and as the tag
     * passed to NetUtils.connect.
     */
    private String url="";

    /**
     * Page to request next, starting at 1; load-more raises it and a failed later page lowers it
     * again.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private InvestRecordAdapter investRecordAdapter;

    /**
     * Becomes non-zero once the spacing decoration has been added to the RecyclerView.
     */
    private int count = 0;
    /**
     * Row count reported in the server's "total" field; it stays at its last value when a response
     * has none.
     */
    private int TOTAL_COUNTER = 0;
    /**
     * Rows received since the last reset, compared against pageSize and TOTAL_COUNTER to pick the
     * next step.
     */
    private int mCurrentCounter = 0;

    /**
     * All rows loaded so far; the adapter built in init() is given this same list.
     */
    private List<InvestRecordBean.ListBean> list = new ArrayList<>();
    /**
     * Rows from the most recent page only.
     */
    private List<InvestRecordBean.ListBean> listRefresh = new ArrayList<>();
    /**
     * Taken from the arguments; any value other than 1 or 2 starts no request at creation, and
     * only a refresh fetches data.
     */
    private int isInvestSuccess = 0;

    /**
     * Stores url and isInvestSuccess in the arguments so onCreateView can read them back when the
     * view is built.
     */
    public static InvestFragment newInstance(String url,int isInvestSuccess) {

        Bundle args = new Bundle();

        InvestFragment fragment = new InvestFragment();

        args.putString("url",url);
        args.putInt("isInvestSuccess",isInvestSuccess);

        fragment.setArguments(args);

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        Bundle bundle=getArguments();

        if (bundle!=null){
            url=bundle.getString("url");
            isInvestSuccess=bundle.getInt("isInvestSuccess");
        }


        View view = inflater.inflate(R.layout.fragment_invest_record, container, false);
        ButterKnife.bind(this, view);
        // Clears rows and counters left from an earlier view of this instance, so the first page
        // is not appended after stale data.
        list.clear();
        mCurrentCounter = 0;
        pageNum = 1;
        count = 0;

        // Mode 1 shows invest_finish_ll with the UserInfo totals; mode 2 shows invest_ing_ll and
        // asks the server for the account figures.
        if (isInvestSuccess == 1) {
            initTotal();
            initNetData(isInvestSuccess,pageNum);
            investIngLl.setVisibility(View.GONE);
            investFinishLl.setVisibility(View.VISIBLE);
        } else if (isInvestSuccess == 2) {
            initFreezeNetData();
            initNetData(isInvestSuccess,pageNum);
            investIngLl.setVisibility(View.VISIBLE);
            investFinishLl.setVisibility(View.GONE);
        }

        srlLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (investRecordAdapter != null) {
                    investRecordAdapter.setEnableLoadMore(false);
                }
                // Resetting mCurrentCounter to 0 makes the first page satisfy mCurrentCounter <=
                // pageSize, so init() rebuilds the adapter.
                pageNum = 1;
                mCurrentCounter = 0;
                // The list is cleared before page 1 is fetched; otherwise the fresh rows would be
                // appended after the old ones. The adapter showing it is told.
                list.clear();
                if (investRecordAdapter != null) {
                    investRecordAdapter.notifyDataSetChanged();
                }
                initNetData(isInvestSuccess, pageNum);
            }
        });

        return view;
    }

    /**
     * A value of exactly "0" is shown as "0.00"; any other value is passed through
     * NumUtils.addNum.
     */
    private void initTotal() {
        if (UserInfo.total_principle.equals("0")) {
            textTotal1.setText("0.00");
        } else {
            textTotal1.setText(NumUtils.addNum(UserInfo.total_principle));
        }

        if (UserInfo.total_interest.equals("0")) {
            textTotal2.setText("0.00");
        } else {
            textTotal2.setText(NumUtils.addNum(UserInfo.total_interest));
        }
    }

    private void initFreezeNetData() {

        // This local endpoint hides the url field, so the account request always goes to
        // c1_get_userInvestorAccount and never to the list endpoint.
        String url = "c1_get_userInvestorAccount";

        HashMap<String, String> map = HttpMapUtils.getMap(HttpMapUtils.MapType.STANDARD, "c1_get_userInvestorAccount", new HttpMapUtils.HttpMap() {

            @Override
            public void addRequest(HashMap<String, String> map) {
                map.put("sessionid", UserInfo.sessionId);
            }
        });

        NetUtils.connect(url, 1, getActivity(), map, "freezedata", new NetUtils.JudgeCode() {

            @Override
            public void success(JSONObject response) {
                String jsonString = response.toString();
                Gson gson = new Gson();
                // The whole response is mapped onto FreezeMoneyBean, and the result is kept in the
                // field before the header is filled.
                freezeMoneyBean = gson.fromJson(jsonString, FreezeMoneyBean.class);

                initFreezeData(freezeMoneyBean);
            }

            @Override
            public void error() {

            }
        });
    }

    /**
     * A null bean puts "0.00" in all five header fields.
     */
    private void initFreezeData(FreezeMoneyBean freezeMoneyBean) {
        if (freezeMoneyBean != null) {
            textBenjin.setText(NumUtils.addNum(freezeMoneyBean.getDebtamountPrincipal()));
            textShouyi.setText(NumUtils.addNum(freezeMoneyBean.getDebtamountInterest()));

            // Both frozen amounts must be numeric strings; parseDouble throws on null or
            // non-numeric text.
            double buy = Double.parseDouble(freezeMoneyBean.getFreezeBuy());
            double withDraw = Double.parseDouble(freezeMoneyBean.getFreezeWithdraw());

            double zong = buy + withDraw;
            // The sum goes through its String form with every "-" removed, so a negative total
            // shows unsigned; for example -150.0 + 0.0 gives "-150.0", shown from "150.0".
            textDongjie.setText(NumUtils.addNum((zong + "").replaceAll("-", "")));
            textZong.setText(NumUtils.addNum(freezeMoneyBean.getTotalBalance()));
            textYue.setText(NumUtils.addNum(freezeMoneyBean.getBalance2()));
        } else {
            textBenjin.setText("0.00");
            textShouyi.setText("0.00");
            textDongjie.setText("0.00");
            textZong.setText("0.00");
            textYue.setText("0.00");
        }
    }

    /**
     * Page number and mode are passed in and sent as "pn" and "isInvestSuccess", with pageSize
     * sent as "size".
     */
    private void initNetData(int isInvestSuccess, int pageNum) {

        HashMap<String, String> map = HttpMapUtils.getMap(HttpMapUtils.MapType.STANDARD, url, new HttpMapUtils.HttpMap() {
            @Override
            public void addRequest(HashMap<String, String> map) {
                map.put("sessionid", UserInfo.sessionId);
                map.put("pn", pageNum + "");
                map.put("size", pageSize + "");
                map.put("isInvestSuccess", isInvestSuccess + "");
            }
        });

        NetUtils.connect(url, 1, getActivity(), map, url, new NetUtils.JudgeCode() {

            @Override
            public void success(JSONObject response) {

                String jsonString = response.toString();
                // The "list" field is taken out as text and parsed separately from the bean that
                // supplies "total".
                String listString = JsonUtil.getFieldValue(jsonString, "list");

                if (jsonString != null) {
                    InvestRecordBean investRecordBean = JsonUtil.parseJsonToBean(jsonString, InvestRecordBean.class);
                    String total = investRecordBean.getTotal();
                    if (total != null) {
                        TOTAL_COUNTER = Integer.parseInt(total);
                    }
                }

                listRefresh = (ArrayList<InvestRecordBean.ListBean>) JsonUtil.parseJsonToList(listString, new TypeToken<List<InvestRecordBean.ListBean>>() {
                }.getType());
                // Rows are appended rather than replaced; a refresh clears list first.
                list.addAll(listRefresh);

                // Visibility depends on all rows loaded so far, not only on this page.
                if (list.size() == 0) {
                    imgEmpty.setVisibility(View.VISIBLE);
                    investIngRv.setVisibility(View.GONE);
                } else {
                    imgEmpty.setVisibility(View.GONE);
                    investIngRv.setVisibility(View.VISIBLE);
                }

                mCurrentCounter = mCurrentCounter + listRefresh.size();

                // Example with pageSize 10 and total 25: page 1 brings 10 rows, 10 <= 10, so
                // init() builds the adapter. Page 2 makes the count 20, so the existing adapter
                // gets setNewData(list). Page 3 makes it 25.
                if (TOTAL_COUNTER <= 0 || mCurrentCounter <= pageSize) {
                    init();
                    srlLayout.setRefreshing(false);
                } else {
                    investRecordAdapter.setNewData(list);
                    srlLayout.setRefreshing(false);
                }
            }

            @Override
            public void error() {
                // The check reads the page number this request was sent with, and the decrement
                // acts on the field, so the next load-more asks for the same page again.
                srlLayout.setRefreshing(false);
                // A failed next page is given back and the adapter told, so it is asked for
                // again.
                if (pageNum > 1) {
                    InvestFragment.this.pageNum--;
                    investRecordAdapter.loadMoreFail();
                }
            }
        });

    }

    /**
     * Does nothing while list is empty, so no adapter exists until a page brings rows.
     */
    private void init() {
        if (list.size() > 0) {
            // count makes sure the spacing decoration is added only once per view, because each
            // addItemDecoration call adds another decoration.
            if (count == 0) {
                investIngRv.addItemDecoration(new SpaceItemDecoration(20));
                count++;
            }
            // Each call builds a new adapter and layout manager around the shared list and
            // registers this fragment as the load-more listener.
            investRecordAdapter = new InvestRecordAdapter(R.layout.item_invest_record_new_adapter, list,getActivity());
            MyLinearLayoutManager manager = new MyLinearLayoutManager(getActivity());
            manager.setOrientation(MyLinearLayoutManager.VERTICAL);
            investIngRv.setLayoutManager(manager);
            investRecordAdapter.setOnLoadMoreListener(this, investIngRv);
            // Syncs the counter with the number of rows the new adapter holds.
            mCurrentCounter = investRecordAdapter.getData().size();
            investIngRv.setAdapter(investRecordAdapter);
        }
    }

    @Override
    public void onLoadMoreRequested() {

        // The RecyclerView is disabled while the next step is chosen; the request itself finishes
        // later in its callback.
        investIngRv.setEnabled(false);

        // Fewer than 4 rows ends loading with loadMoreEnd(true), which hides the end footer. With
        // 25 of 25 rows loaded, the second branch ends with the footer shown.
        if (investRecordAdapter.getData().size() < 4) {
            investRecordAdapter.loadMoreEnd(true);
        } else if (mCurrentCounter >= TOTAL_COUNTER) {
            investRecordAdapter.loadMoreEnd(false);
        } else {
            pageNum++;
            initNetData(isInvestSuccess, pageNum);
        }
        investIngRv.setEnabled(true);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
}
