/*
 * Shows a paged news list fetched from the server, with pull-to-refresh and load-more at the
 * list's end. initNewsNetData requests the page in pageNum and, on success, appends it to list.
 * The first page after a start or refresh builds the adapter in init, and later pages hand the
 * grown list to the same adapter. onLoadMoreRequested raises pageNum and requests again until the
 * received count reaches the server's total. The refresh listener clears the list and counters and
 * fetches page 1 again, and tapping an item opens its link in WebActivity.
 */
package com.ralvaro.anganglicai.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.ralvaro.anganglicai.R;
import com.ralvaro.anganglicai.adapter.NewsAdapter;
import com.ralvaro.anganglicai.base.BaseActivity;
import com.ralvaro.anganglicai.bean.NewsListBean;
import com.ralvaro.anganglicai.mine.WebActivity;
import com.ralvaro.anganglicai.utils.DisplayUtils;
import com.ralvaro.anganglicai.utils.HttpMapUtils;
import com.ralvaro.anganglicai.utils.JsonUtil;
import com.ralvaro.anganglicai.utils.MyLinearLayoutManager;
import com.ralvaro.anganglicai.utils.NetUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class NewsActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.back_rl)
    RelativeLayout backRl;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.news_rv)
    RecyclerView newsRv;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;

    /**
     * Sent as pn. Starts at 1, refresh sets it back to 1, and load-more raises it (a failed one
     * takes it back).
     */
    private int pageNum = 1;
    private NewsAdapter newsAdapter;

    /**
     * list holds every item since the last refresh and backs the adapter; pageList holds only the
     * latest page.
     */
    private List<NewsListBean.NewsBean> list = new ArrayList<>();
    private List<NewsListBean.NewsBean> pageList = new ArrayList<>();


    /**
     * Total item count reported by the server in the latest response; load-more stops once
     * mCurrentCounter reaches it.
     */
    private int TOTAL_COUNTER = 0;
    /**
     * Number of items received since the last refresh, summed page by page; pages of 15, 15 and 10
     * give 40.
     */
    private int mCurrentCounter = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news);
        DisplayUtils.hindStatusBar(this);
        ButterKnife.bind(this);

        // Loads page 1 before any adapter exists; init attaches one once that page arrives with at
        // least one item.
        initNewsNetData();

        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //清空list数据
                list.clear();
                if (newsAdapter != null) {
                    // Load-more is off during a refresh so it can't ask for a later page while
                    // page 1 is being refetched; the adapter is told its list is now empty.
                    newsAdapter.setEnableLoadMore(false);
                    newsAdapter.notifyDataSetChanged();
                }
                // Both counters go back to the start so the next success is treated as a first
                // page and rebuilds the adapter through init.
                pageNum = 1;
                mCurrentCounter = 0;
                initNewsNetData();
            }
        });

    }

    private void initNewsNetData() {
        String url = "c1_get_sections";
        // The page number at send time is kept so the reply can be checked against pageNum when it
        // arrives.
        final int page = pageNum;

        HashMap<String, String> params = HttpMapUtils.getMap(HttpMapUtils.MapType.STANDARD, url, new HttpMapUtils.HttpMap() {
            @Override
            public void addRequest(HashMap<String, String> map) {
                map.put("code", "new");
                map.put("pn", pageNum + "");
                // A page size of 15 is also the threshold that success uses to tell a first page
                // from a later one.
                map.put("size", "15");
            }
        });

        NetUtils.connect(url, 1, this, params, "newsData", new NetUtils.JudgeCode() {
            @Override
            public void success(JSONObject response) {
                // A page asked for before a pull-to-refresh is dropped.
                if (page != pageNum) {
                    return;
                }
                String data = response.toString();
                if (data != null) {
                    String total = JsonUtil.parseJsonToBean(data, NewsListBean.class).getTotal() + "";
                    if (total != null) {
                        TOTAL_COUNTER = Integer.parseInt(total);
                    }
                }

                String listString = JsonUtil.getFieldValue(data, "list");
                pageList = JsonUtil.parseJsonToList(listString, new TypeToken<List<NewsListBean.NewsBean>>() {
                }.getType());
                // Pages are appended, so list grows by up to 15 items with each successful
                // load-more.
                list.addAll(pageList);

                //累加
                mCurrentCounter = mCurrentCounter + pageList.size();
                //刷新完成
                if (mCurrentCounter > 15 && TOTAL_COUNTER > 10) {
                    swipeLayout.setRefreshing(false);
                    newsAdapter.setNewData(list);
                } else {
                    swipeLayout.setRefreshing(false);
                    init(list);
                }
            }

            @Override
            public void error() {
                // The spinner stops on any failure, including a failed page 1, which leaves list
                // empty until the next refresh.
                swipeLayout.setRefreshing(false);
                // A failed next page is asked for again on the next sight of the list's end.
                if (pageNum > 1) {
                    pageNum--;
                    newsAdapter.loadMoreFail();
                }
            }
        });
    }

    /**
     * Runs for each first page. It makes a new adapter over the shared list, so later appends to
     * list show through it, and attaches it with load-more and click handling. On an empty list
     * nothing is built or attached.
     */
    private void init(final List<NewsListBean.NewsBean> list) {
        if (!list.isEmpty()) {

            newsAdapter = new NewsAdapter(R.layout.item_news, list);
            MyLinearLayoutManager linearLayoutManager = new MyLinearLayoutManager(this);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            newsAdapter.setOnLoadMoreListener(this, newsRv);
            newsRv.setLayoutManager(linearLayoutManager);
            newsRv.setAdapter(newsAdapter);

            newsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // position indexes the same list the adapter shows, so it picks the tapped
                    // item's url.
                    String url = list.get(position).getUrl();
                    String title = list.get(position).getTitle();
                    Intent intent = new Intent(NewsActivity.this, WebActivity.class);
                    intent.putExtra("url", url);
                    intent.putExtra("title", "新闻详情");
                    startActivity(intent);
                }
            });

        }
    }


    @OnClick(R.id.back_rl)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is off only while this method runs and is turned back on before it
        // returns.
        swipeLayout.setEnabled(false);
        // With fewer than 4 items the end is marked with its end view hidden, and no page is
        // requested.
        if (newsAdapter.getData().size() < 4) {
            newsAdapter.loadMoreEnd(true);
        } else {
            if (mCurrentCounter >= TOTAL_COUNTER) {
                //数据全部加载完毕
                newsAdapter.loadMoreEnd(false);
            } else {
                pageNum++;
                initNewsNetData();
            }
        }
        swipeLayout.setEnabled(true);
    }
}
