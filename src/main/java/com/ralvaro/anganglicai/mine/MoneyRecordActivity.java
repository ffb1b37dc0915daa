/*
 * Shows the signed-in user's cash-flow records in a paged list with pull-to-refresh, load-more and
 * a type filter picked from a drop-down popup. Every fetch goes through initData, which asks for
 * page pageNum of 10 records of the current type. In its callback it appends the page to list,
 * adds the page size to mCurrentCounter and stores the server's total in TOTAL_COUNTER. Refresh
 * and each filter choice clear list and reset pageNum to 1 and mCurrentCounter to 0 before
 * fetching, while onLoadMoreRequested only advances pageNum, so list holds pages 1 through pageNum
 * of the current type.
 */
package com.ralvaro.anganglicai.mine;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.ralvaro.anganglicai.R;
import com.ralvaro.anganglicai.adapter.MoneyRecordAdapter;
import com.ralvaro.anganglicai.base.BaseActivity;
import com.ralvaro.anganglicai.base.CCApp;
import com.ralvaro.anganglicai.bean.MoneyFlowBean;
import com.ralvaro.anganglicai.bean.MoneyFlowListBean;
import com.ralvaro.anganglicai.bean.UserInfo;
import com.ralvaro.anganglicai.lib.SpaceItemDecoration;
import com.ralvaro.anganglicai.utils.DisplayUtils;
import com.ralvaro.anganglicai.utils.HttpMapUtils;
import com.ralvaro.anganglicai.utils.JsonUtil;
import com.ralvaro.anganglicai.utils.MyLinearLayoutManager;
import com.ralvaro.anganglicai.utils.NetUtils;
import com.ralvaro.anganglicai.utils.NumUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class MoneyRecordActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.back_rl)
    RelativeLayout backRl;
    @BindView(R.id.tx_title)
    TextView txTitle;
    @BindView(R.id.img_xiala)
    ImageView imgXiala;

    @BindView(R.id.text_balance)
    TextView textBalance;
    @BindView(R.id.take_money_record_rl)
    RecyclerView takeMoneyRecordRl;
    /**
     * Built anew by init() each time a response takes that branch; later pages reuse it through
     * setNewData.
     */
    private MoneyRecordAdapter moneyRecordAdapter;
    /**
     * Page number sent as pn, starting at 1 and reset to 1 whenever list is cleared.
     */
    private int pageNum = 1;
    private List<MoneyFlowBean> list = new ArrayList<>();
    /**
     * Holds only the records of the most recent response; list accumulates all pages.
     */
    private List<MoneyFlowBean> pageList = new ArrayList<>();
    /**
     * Ensures init() adds the item decoration once. init() runs again after every reset, and each
     * extra SpaceItemDecoration would add more spacing between rows.
     */
    private int count = 0;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.img_empty)
    ImageView imgEmpty;
    /**
     * Total record count reported by the server for the current filter; load-more stops once
     * mCurrentCounter reaches it.
     */
    private int TOTAL_COUNTER = 0;
    /**
     * Number of records received since the last reset, summed over pages.
     */
    private int mCurrentCounter = 0;
    private PopupWindow popupWindow;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    private String type = "";
    /**
     * Filter codes sent as the request's type parameter. type starts as TYPE_ALL, so the first
     * load and the popup's initial check mark use the all-records filter.
     */
    private static final String TYPE_ALL = "";
    private static final String TYPE_RECHARGE = "50";
    private static final String TYPE_WHITDRAW = "51";
    private static final String TYPE_BUY = "65";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money_record);
        DisplayUtils.hindStatusBar(MoneyRecordActivity.this);
        ButterKnife.bind(this);
        // The popup is built before the first fetch, and setPopView reads type to place the
        // initial check mark.
        initPopUpWindow();
        initData(type);
        textBalance.setText(NumUtils.addNum(UserInfo.balance2));
        //刷新
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The adapter stays null until the first response has run init(). Load-more is
                // turned off so it cannot advance pageNum while page 1 is fetched again.
                if (moneyRecordAdapter != null) {
                    moneyRecordAdapter.setEnableLoadMore(false);
                }
                list.clear();
                pageNum = 1;
                mCurrentCounter = 0;
                initData(type);
            }
        });
    }

    /**
     * The parameter shadows the field of the same name and callers pass the field; pageNum must
     * already hold the wanted page when this is called, because the request reads it.
     */
    private void initData(final String type) {
        String url = "c1_get_cashflow";
        HashMap<String, String> map = HttpMapUtils.getMap(HttpMapUtils.MapType.STANDARD, "c1_get_cashflow", new HttpMapUtils.HttpMap() {
            @Override
            public void addRequest(HashMap<String, String> map) {
                map.put("sessionid", UserInfo.sessionId + "");
                map.put("type", type);
                map.put("pn", String.valueOf(pageNum));
                map.put("size", "10");
            }
        });
        NetUtils.connect(url, 1, CCApp.getAppContext(), map, "cashflow", new NetUtils.JudgeCode() {
            @Override
            public void success(JSONObject response) {
                String json = response.toString();
                if (json != null) {
                    // When the response carries no total, TOTAL_COUNTER keeps its previous value.
                    String total = JsonUtil.parseJsonToBean(json, MoneyFlowListBean.class).getTotal();
                    if (total != null) {
                        TOTAL_COUNTER = Integer.parseInt(total);
                    }
                }
                String filedValue = JsonUtil.getFieldValue(json, "list");
                pageList = (List<MoneyFlowBean>) JsonUtil.parseJsonToList(filedValue, new TypeToken<List<MoneyFlowBean>>() {
                }.getType());
                // Pages are appended, never replaced, so any caller that starts over must clear
                // list first or records from the old filter would remain.
                list.addAll(pageList);
                mCurrentCounter = mCurrentCounter + pageList.size();

                // Shows the empty image instead of the list when no records have arrived since the
                // last reset.
                if (list.size() == 0) {
                    takeMoneyRecordRl.setVisibility(View.GONE);
                    imgEmpty.setVisibility(View.VISIBLE);
                } else {
                    takeMoneyRecordRl.setVisibility(View.VISIBLE);
                    imgEmpty.setVisibility(View.GONE);
                }
                // Chooses between rebuilding and updating the adapter. With a total of 25: page 1
                // brings 10, so mCurrentCounter is 10 and init() builds a fresh adapter; page 2
                // brings it to 20, over 10 with a total over 10, so setNewData(list) updates the
                // existing adapter; page 3 reaches 25 the same way. A total of 10 or less always
                // goes through init().
                if (mCurrentCounter > 10 && TOTAL_COUNTER > 10) {
                    swipeLayout.setRefreshing(false);
                    moneyRecordAdapter.setNewData(list);
                } else {
                    swipeLayout.setRefreshing(false);
                    init();
                }
            }

            @Override
            public void error() {
                swipeLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Builds the filter popup once; the same view and listeners are reused on every
     * showAsDropDown.
     */
    private void initPopUpWindow() {
        View view = getLayoutInflater().inflate(R.layout.layout_moneyflow_popwindow, null);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        //设置点击弹窗外部时候可以取消弹窗
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        setPopView(view);
    }

    /**
     * Finds the four filter rows and their check-mark images. Only the check mark matching type at
     * build time is shown here. Each click moves the mark with setImageViewVisible, then resets
     * paging and refetches with the chosen filter.
     */
    private void setPopView(View view) {
        TextView totalTxt = (TextView) view.findViewById(R.id.total_txt);
        TextView rechargeTxt = (TextView) view.findViewById(R.id.recharge_txt);
        TextView withdrawTxt = (TextView) view.findViewById(R.id.withdraw_txt);
        TextView buyTxt = (TextView) view.findViewById(R.id.buy_txt);
        final ImageView totalImg = (ImageView) view.findViewById(R.id.logo_total_img);
        final ImageView rechargeImg = (ImageView) view.findViewById(R.id.logo_recharge_img);
        final ImageView withdrawImg = (ImageView) view.findViewById(R.id.logo_withdraw_img);
        final ImageView buyImg = (ImageView) view.findViewById(R.id.logo_buy_img);
        if (TYPE_ALL.equals(type)) {
            totalImg.setVisibility(View.VISIBLE);
        } else if (TYPE_BUY.equals(type)) {
            buyImg.setVisibility(View.VISIBLE);
        } else if (TYPE_WHITDRAW.equals(type)) {
            withdrawImg.setVisibility(View.VISIBLE);
        } else if (TYPE_RECHARGE.equals(type)) {
            rechargeImg.setVisibility(View.VISIBLE);
        }

        totalTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setImageViewVisible(totalImg, rechargeImg, withdrawImg, buyImg);
                // Same reset as pull-to-refresh: list, mCurrentCounter and pageNum go back to
                // their start values before initData, so the new filter starts from page 1.
                type = TYPE_ALL;
                list.clear();
                mCurrentCounter = 0;
                pageNum = 1;
                initData(type);
                popupWindow.dismiss();
            }
        });

        rechargeTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setImageViewVisible(rechargeImg, totalImg, withdrawImg, buyImg);
                type = TYPE_RECHARGE;
                list.clear();
                mCurrentCounter = 0;
                pageNum = 1;
                initData(type);
                popupWindow.dismiss();
            }
        });

        withdrawTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setImageViewVisible(withdrawImg, totalImg, rechargeImg, buyImg);
                type = TYPE_WHITDRAW;
                list.clear();
                mCurrentCounter = 0;
                pageNum = 1;
                initData(type);
                popupWindow.dismiss();
            }
        });

        buyTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setImageViewVisible(buyImg, totalImg, rechargeImg, withdrawImg);
                type = TYPE_BUY;
                list.clear();
                mCurrentCounter = 0;
                pageNum = 1;
                initData(type);
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Marks the selected filter; the order of the arguments decides which image is shown and which
     * three are hidden.
     */
    private void setImageViewVisible(ImageView visibleImg, ImageView img1, ImageView img2, ImageView img3) {
        visibleImg.setVisibility(View.VISIBLE);
        img1.setVisibility(View.GONE);
        img2.setVisibility(View.GONE);
        img3.setVisibility(View.GONE);
    }

    private void init() {
        if (count == 0) {
            takeMoneyRecordRl.addItemDecoration(new SpaceItemDecoration(3));
            count++;
        }

        // A new adapter and layout manager are attached on every call. Load-more is registered on
        // the RecyclerView again so onLoadMoreRequested keeps firing for the new adapter.
        moneyRecordAdapter = new MoneyRecordAdapter(R.layout.item_money_record_adapter, list);
        MyLinearLayoutManager manager = new MyLinearLayoutManager(MoneyRecordActivity.this);
        manager.setOrientation(OrientationHelper.VERTICAL);
        moneyRecordAdapter.setOnLoadMoreListener(MoneyRecordActivity.this, takeMoneyRecordRl);

        takeMoneyRecordRl.setLayoutManager(manager);
        takeMoneyRecordRl.setAdapter(moneyRecordAdapter);
    }

    @OnClick(R.id.back_rl)
    public void onViewClicked() {
        this.finish();
    }

    @OnClick({R.id.back_rl, R.id.img_xiala})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_rl:
                finish();
                break;
            // Opens the filter popup directly under the title bar.
            case R.id.img_xiala:
                popupWindow.showAsDropDown(rlTitle);
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is disabled while deciding. initData returns before its response
        // arrives, so refresh is re-enabled right after the request is sent.
        swipeLayout.setEnabled(false);
        if (moneyRecordAdapter.getData().size() < 4) {
            moneyRecordAdapter.loadMoreEnd(true);
        } else {
            if (mCurrentCounter >= TOTAL_COUNTER) {
                moneyRecordAdapter.loadMoreEnd(false);
            } else {
                pageNum++;
                initData(type);
            }
        }
        swipeLayout.setEnabled(true);
    }
}
