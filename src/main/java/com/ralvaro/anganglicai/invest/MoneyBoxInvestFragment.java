/*
 * Shows a paged list of money-box lending records fetched from an endpoint named by the url
 * argument. newInstance stores that name in the arguments. onCreateView reads it and loads page 1
 * when it is non-empty; an empty name shows the empty image instead. Each reply is appended to
 * list, and mCurrentCounter and TOTAL_COUNTER decide how the list is shown and whether load-more
 * asks for another page. Pull-to-refresh clears the list, the counter and the page number, then
 * loads page 1 again.
 */
package com.ralvaro.anganglicai.invest;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.ralvaro.anganglicai.R;
import com.ralvaro.anganglicai.adapter.MessageAdapter;
import com.ralvaro.anganglicai.bean.UserInfo;
import com.ralvaro.anganglicai.bean.UserMessageBean;
import com.ralvaro.anganglicai.bean.UserMessageListBean;
import com.ralvaro.anganglicai.utils.HttpMapUtils;
import com.ralvaro.anganglicai.utils.JsonUtil;
import com.ralvaro.anganglicai.utils.NetUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * describe：钱盒子出借记录
 */

public class MoneyBoxInvestFragment extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.sale_cards_rv)
    RecyclerView messageRv;

    @BindView(R.id.img_empty)
    ImageView imgEmpty;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout srlLayout;

    private MessageAdapter messageAdapter;

    /**
     * The url becomes both the endpoint and the tag of every request this fragment sends.
     */
    public static MoneyBoxInvestFragment newInstance(String url) {
        MoneyBoxInvestFragment newFragment = new MoneyBoxInvestFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        newFragment.setArguments(bundle);
        return newFragment;
    }

    /**
     * Endpoint name read from the arguments; it stays empty when none was given.
     */
    private String url = "";
    /**
     * 当前页
     */
    private int pageNum = 1;
    /**
     * 个数
     */
    private int pageSize = 10;

    private int count = 0;
    /**
     * 全部数据量
     */
    private int TOTAL_COUNTER = 0;
    /**
     * 当前数据量
     */
    private int mCurrentCounter = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null) {
            // getString returns null for a missing key, and TextUtils.isEmpty below treats null
            // the same as empty.
            url = args.getString("url");
        }
        View view = inflater.inflate(R.layout.fragment_message, container, false);
        ButterKnife.bind(this, view);
        if (!TextUtils.isEmpty(url)) {
            initData(url);
        } else {
            imgEmpty.setVisibility(View.VISIBLE);
            messageRv.setVisibility(View.GONE);
        }
        srlLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (messageAdapter != null) {
                    // Load-more is switched off while page 1 reloads, and the list and counters
                    // are reset so the reply starts a fresh list.
                    messageAdapter.setEnableLoadMore(false);
                }
                list.clear();
                mCurrentCounter = 0;
                pageNum = 1;
                if (!TextUtils.isEmpty(url)) {
                    initData(url);
                } else {
                    // With no endpoint nothing is sent, so the spinner is stopped right here.
                    srlLayout.setRefreshing(false);
                }
            }
        });

        return view;
    }

    private List<UserMessageBean> list = new ArrayList<>();
    private List<UserMessageBean> pageList = new ArrayList<>();

    private void initData(final String URL) {
        HashMap<String, String> map = HttpMapUtils.getMap(HttpMapUtils.MapType.STANDARD, URL, new HttpMapUtils.HttpMap() {
            @Override
            public void addRequest(HashMap<String, String> map) {
                map.put("sessionid", UserInfo.sessionId);
                // Load-more raises pageNum before it calls initData, so this field carries the
                // next page number.
                map.put("pn", "" + pageNum);
                map.put("size", String.valueOf(pageSize));

            }
        });
        NetUtils.connect(URL, 1, getActivity(), map, URL, new NetUtils.JudgeCode() {
            @Override
            public void success(JSONObject response) {
                String messageJson = response.toString();
                String messageList = JsonUtil.getFieldValue(messageJson, "list");
                Log.i("QQQQQ", messageList);
                if (messageJson != null) {
                    UserMessageListBean messageListBean = JsonUtil.parseJsonToBean(messageJson, UserMessageListBean.class);
                    String total = messageListBean.getTotal();
                    if (total != null) {
                        // Total record count; refresh does not reset it, so it holds until a reply
                        // with a total replaces it.
                        TOTAL_COUNTER = Integer.parseInt(total);
                    }
                }
                pageList = (List<UserMessageBean>) JsonUtil.parseJsonToList(messageList, new TypeToken<List<UserMessageBean>>() {
                }.getType());
                // list holds every page received, and pageList holds only the latest page.
                list.addAll(pageList);
                // The empty image shows only while no page so far has brought any record.
                if (list.size() == 0) {
                    imgEmpty.setVisibility(View.VISIBLE);
                    messageRv.setVisibility(View.GONE);
                } else {
                    imgEmpty.setVisibility(View.GONE);
                    messageRv.setVisibility(View.VISIBLE);
                }
                mCurrentCounter = mCurrentCounter + pageList.size();
                // After the first 10-record page mCurrentCounter is 10, so the list goes to init.
                // Once a later page lifts it above 10 and the total exceeds 10, the existing
                // adapter gets the grown list through setNewData.
                if (TOTAL_COUNTER > 10) {
                    if (mCurrentCounter > 10) {
                        messageAdapter.setNewData(list);
                    } else {
                        init(list);
                    }
                } else {
                    init(list);
                }
                // The spinner stops after every successful reply, whether it came from the first
                // load, a refresh or load-more.
                srlLayout.setRefreshing(false);

            }

            @Override
            public void error() {
                srlLayout.setRefreshing(false);

            }
        });

    }

    private void init(List<UserMessageBean> list) {
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onLoadMoreRequested() {
        srlLayout.setEnabled(false);
        // Fewer than 4 items ends load-more with the footer hidden. Once TOTAL_COUNTER records are
        // loaded, it ends with the footer shown; otherwise the next page is requested.
        if (messageAdapter.getData().size() < 4) {
            //数据不足一页不加载更多
            messageAdapter.loadMoreEnd(true);
        } else if (mCurrentCounter >= TOTAL_COUNTER) {
            //数据全部加载完毕
            messageAdapter.loadMoreEnd(false);
        } else {
            pageNum = pageNum + 1;
            initData(url);
        }
        srlLayout.setEnabled(true);
    }

}
