/*
 * Shows one paged message list inside a pull-to-refresh layout, fetched from the endpoint whose
 * name arrives as the "url" argument. The name "getMessage" selects the system-message path, and
 * any other name selects the personal-message path. Each path requests page pageNum of pageSize
 * rows, appends the parsed rows to the shared list, adds them to mCurrentCounter, records the
 * server total in TOTAL_COUNTER and reports the unread count to its listener. The first page
 * builds a new adapter and later pages hand list to it. Pull-to-refresh resets list and the
 * counters, and onLoadMoreRequested advances pageNum until mCurrentCounter reaches the total.
 */
package com.ralvaro.anganglicai.mine.mineFragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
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
import com.ralvaro.anganglicai.adapter.MessageSysAdapter;
import com.ralvaro.anganglicai.bean.MessageStateBean;
import com.ralvaro.anganglicai.bean.SystemMessageBean;
import com.ralvaro.anganglicai.bean.UserInfo;
import com.ralvaro.anganglicai.bean.UserMessageBean;
import com.ralvaro.anganglicai.bean.UserMessageListBean;
import com.ralvaro.anganglicai.lib.SpaceItemDecoration;
import com.ralvaro.anganglicai.mine.MessageActivity;
import com.ralvaro.anganglicai.mine.WebActivity;
import com.ralvaro.anganglicai.utils.HttpMapUtils;
import com.ralvaro.anganglicai.utils.JsonUtil;
import com.ralvaro.anganglicai.utils.MyLinearLayoutManager;
import com.ralvaro.anganglicai.utils.NetUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * Implements the adapter's load-more callback. The adapter registers this fragment in init and
 * initSystemMsg, so onLoadMoreRequested can only fire once a first page has built an adapter.
 */
public class MessageFragment extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.img_empty)
    ImageView imgEmpty;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout srlLayout;
    @BindView(R.id.sale_cards_rv)
    RecyclerView messageRv;
    /**
     * Endpoint name, also handed to each adapter. It stays empty until onCreateView reads the
     * argument, and while it is empty the refresh handler only stops the spinner.
     */
    private String url = "";
    private MessageAdapter messageAdapter;
    /**
     * 1-based page to ask for next. onLoadMoreRequested raises it, refresh resets it to 1, and it
     * steps back when a later page fails.
     */
    private int pageNum = 1;
    /**
     * Rows asked for per page, sent as "size". It matches the literal 10 that both success
     * handlers use to decide whether to rebuild the adapter.
     */
    private int pageSize = 10;
    /**
     * Guards the item decoration. init and initSystemMsg run again on each refresh, and without
     * this flag each run would add another spacing of 20 on top of the last.
     */
    private int count = 0;
    private MessageSysAdapter messageSysAdapter;
    /**
     * Total rows the server reports for this list, taken from its "total" field. Load-more stops
     * once mCurrentCounter reaches it.
     */
    private int TOTAL_COUNTER = 0;
    /**
     * Rows received since the last refresh, summed from each page's size rather than taken from
     * list.size().
     */
    private int mCurrentCounter = 0;
    /**
     * Every row loaded so far across pages. The adapter is built over this list, and the item
     * handlers index into it by position.
     */
    private List<UserMessageBean> list = new ArrayList<>();
    /**
     * Rows of the most recent page only, used to advance mCurrentCounter.
     */
    private List<UserMessageBean> pageList = new ArrayList<>();
    private List<SystemMessageBean.ListBean> list2 = new ArrayList<>();
    private List<SystemMessageBean.ListBean> list3 = new ArrayList<>();

    /**
     * Stores the endpoint name under "url" in the arguments bundle. "getMessage" gives the
     * system-message list and anything else gives the personal one. Unlike a constructor field,
     * fragment arguments are kept when the fragment is re-created.
     */
    public static MessageFragment newInstance(String url) {
        MessageFragment newFragment = new MessageFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        newFragment.setArguments(bundle);
        return newFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null) {
            url = args.getString("url");
        }
        View view = inflater.inflate(R.layout.fragment_message, container, false);
        // Views are bound before the first request because both success handlers write to
        // imgEmpty, messageRv and srlLayout.
        ButterKnife.bind(this, view);
        if (url.equals("getMessage")) {
            initSystemMessage(url);
        } else {
            initMessageNetData(url);
        }
        srlLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Load-more is switched off on the current adapter so that a footer request cannot
                // advance pageNum while page one is fetched again. Page one then builds a new
                // adapter with its own load-more listener.
                if (messageAdapter != null) {
                    messageAdapter.setEnableLoadMore(false);
                }
                // Rows are appended on each success, so they are cleared here, and the adapter
                // showing them is told. Otherwise a refresh would repeat page one after the rows
                // already loaded.
                list.clear();//清空原有的数据
                if (messageAdapter != null) {
                    messageAdapter.notifyDataSetChanged();
                }
                // The counters restart together with the list, so onLoadMoreRequested compares the
                // total against freshly counted rows.
                mCurrentCounter = 0;
                pageNum=1;
                if (!TextUtils.isEmpty(url)) {
                    if (url.equals("getMessage")) {
                        initSystemMessage(url);
                    } else {
                        initMessageNetData(url);
                    }
                } else {
                    srlLayout.setRefreshing(false);
                }
            }
        });

        return view;
    }

    /**
     * Fetches one page of system messages for pageNum. The response holds total and unread at the
     * top level and the rows under "list". The rows parse into the same UserMessageBean type used
     * for personal messages.
     */
    private void initSystemMessage(final String url) {
        HashMap<String, String> map = HttpMapUtils.getMap(HttpMapUtils.MapType.STANDARD, url,
                new HttpMapUtils.HttpMap() {
                    @Override
                    public void addRequest(HashMap<String, String> map) {
                        map.put("sessionid", UserInfo.sessionId);
                        map.put("pn", pageNum + "");
                        map.put("size", String.valueOf(pageSize));

                    }
                });
        NetUtils.connect(url, 1, getActivity(), map, url, new NetUtils.JudgeCode() {
            @Override
            public void success(JSONObject response) {
                String jsonString = response.toString();
                String listString = JsonUtil.getFieldValue(jsonString,"list");
                Log.i("系统消息",jsonString);
                if (jsonString != null) {
                    String total = JsonUtil.parseJsonToBean(jsonString, SystemMessageBean.class).getTotal();
                    // A missing total leaves the previous TOTAL_COUNTER in place.
                    if (total != null) {
                        TOTAL_COUNTER = Integer.parseInt(total);
                    }
                    // The system listener is called without a null check, so
                    // setSystemMessageCountListener must run before the first response arrives.
                    systemMessageCountListener.getSystemMessageCount(JsonUtil.parseJsonToBean(jsonString,SystemMessageBean.class).getUnread());
                }
                pageList = JsonUtil.parseJsonToList(listString, new TypeToken<List<UserMessageBean>>() {
                }.getType());
                // Pages are appended and never replaced; only a refresh empties list.
                list.addAll(pageList);
                // The empty image depends on the accumulated list, so an empty later page leaves
                // the rows already loaded on screen.
                if (list.size() == 0) {
                    imgEmpty.setVisibility(View.VISIBLE);
                    messageRv.setVisibility(View.GONE);
                } else {
                    imgEmpty.setVisibility(View.GONE);
                    messageRv.setVisibility(View.VISIBLE);
                }
                mCurrentCounter = mCurrentCounter + pageList.size();
                // Example with a total of 25 and pages of 10: page one makes mCurrentCounter 10,
                // which is not above 10, so initSystemMsg builds the adapter. Page two makes it
                // 20, so the existing adapter just receives list, and page three makes it 25. With
                // a total of 10 or less, every response rebuilds the adapter.
                if (TOTAL_COUNTER > 10){
                    if (mCurrentCounter > 10){
                        messageAdapter.setNewData(list);
                    }else {
                        initSystemMsg(list);
                    }
                }else {
                    initSystemMsg(list);
                }
                // The spinner stops only after the rows are shown.
                srlLayout.setRefreshing(false);
            }

            @Override
            public void error() {
                srlLayout.setRefreshing(false);
                // A failed next page is given back and the adapter told, so it is asked for
                // again.
                if (pageNum > 1) {
                    pageNum--;
                    messageAdapter.loadMoreFail();
                }
            }
        });

    }

    /**
     * Same paging flow as initSystemMessage, but for personal messages. The top-level fields parse
     * as UserMessageListBean, unread goes to personMessageCountListener, and pages go to init
     * instead of initSystemMsg.
     */
    private void initMessageNetData(final String url) {
        HashMap<String, String> map = HttpMapUtils.getMap(HttpMapUtils.MapType.STANDARD, url,
                new HttpMapUtils.HttpMap() {
                    @Override
                    public void addRequest(HashMap<String, String> map) {
                        map.put("sessionid", UserInfo.sessionId);
                        map.put("pn", pageNum + "");
                        map.put("size", String.valueOf(pageSize));
                    }
                });
        NetUtils.connect(url, 1, getActivity(), map, url, new NetUtils.JudgeCode() {
            @Override
            public void success(JSONObject response) {
                String jsonString = response.toString();
                String listString = JsonUtil.getFieldValue(jsonString, "list");
                Log.i("QQQQQ", listString);
                if (jsonString != null) {
                    String total = JsonUtil.parseJsonToBean(jsonString, UserMessageListBean.class).getTotal();
                    if (total != null) {
                        TOTAL_COUNTER = Integer.parseInt(total);
                    }
                    // Called without a null check, so setPersonMessageCountListener must run
                    // before the first response arrives.
                    personMessageCountListener.getPersonMessageCount(JsonUtil.parseJsonToBean(jsonString,UserMessageListBean.class).getUnread());
                }
                pageList = JsonUtil.parseJsonToList(listString, new TypeToken<List<UserMessageBean>>() {
                }.getType());
                list.addAll(pageList);
                if (list.size() == 0) {
                    imgEmpty.setVisibility(View.VISIBLE);
                    messageRv.setVisibility(View.GONE);
                } else {
                    imgEmpty.setVisibility(View.GONE);
                    messageRv.setVisibility(View.VISIBLE);
                }
                mCurrentCounter = mCurrentCounter + pageList.size();
                //超过一页时只刷新数据，否则重新创建适配器
                if (TOTAL_COUNTER > 10){
                    if (mCurrentCounter > 10){
                        messageAdapter.setNewData(list);
                    }else {
                        init(list);
                    }
                }else {
                    init(list);
                }
                srlLayout.setRefreshing(false);
            }

            @Override
            public void error() {
                srlLayout.setRefreshing(false);
                // A failed next page is given back and the adapter told, so it is asked for
                // again.
                if (pageNum > 1) {
                    pageNum--;
                    messageAdapter.loadMoreFail();
                }
            }
        });
    }

    /**
     * Builds a fresh adapter over list for system rows, with a new layout manager and this
     * fragment as load-more listener. Rows open on a tap anywhere on the item.
     */
    private void initSystemMsg(final List<UserMessageBean> list) {
        if (count == 0) {
            messageRv.addItemDecoration(new SpaceItemDecoration(20));
            count++;
        }
        messageAdapter = new MessageAdapter(R.layout.item_sysmessage_adapter, list, url);
        MyLinearLayoutManager manager = new MyLinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        // The load-more listener lives on the adapter, so each rebuilt adapter has to be
        // registered again against messageRv.
        messageAdapter.setOnLoadMoreListener(this,messageRv);
        messageRv.setLayoutManager(manager);
        messageRv.setAdapter(messageAdapter);
        messageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position indexes the list passed in, which is the list the adapter was built
                // over.
                UserMessageBean listBean = list.get(position);
                // The read request goes out with the row's _id, while ChangeMessageState updates
                // the row on screen at once. The server reply then passes the new unread count to
                // the system listener.
                initSysState(listBean);
                messageAdapter.ChangeMessageState(position);
                // Only the first entry of the row's message list is read, so that list must hold
                // at least one item. A msgtype of "0" opens the text in MessageActivity with the
                // row's sendtime; any other value opens that entry's url in WebActivity.
                if (listBean.getMessage().get(0).getMsgtype().equals("0")){
                    String toPersonTitle = listBean.getMessage().get(0).getTitle();
                    String toPersonMsg = listBean.getMessage().get(0).getMsg();
                    String toPersonCreatetime = listBean.getSendtime();
                    Intent intent = new Intent(getActivity(), MessageActivity.class);
                    intent.putExtra("title", toPersonTitle);
                    intent.putExtra("msg", toPersonMsg);
                    intent.putExtra("createtime", toPersonCreatetime);
                    startActivity(intent);
                }else {
                    startActivity(new Intent(getActivity(), WebActivity.class)
                            .putExtra("url", listBean.getMessage().get(0).getUrl())
                            .putExtra("title", listBean.getMessage().get(0).getTitle()));
                }
            }
        });
    }

    /**
     * Builds the adapter for personal rows. Besides a tap on the whole item, it handles two child
     * views: the delete control and the content area.
     */
    private void init(final List<UserMessageBean> list) {
        if (count == 0) {
            messageRv.addItemDecoration(new SpaceItemDecoration(20));
            count++;
        }
        messageAdapter = new MessageAdapter(R.layout.item_message_adapter, list, url);
        MyLinearLayoutManager manager = new MyLinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
            messageAdapter.setOnLoadMoreListener(this,messageRv);
        messageRv.setLayoutManager(manager);
        messageRv.setAdapter(messageAdapter);
        messageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The delete request is sent before the row is removed from the adapter, because
                // the request reads the row's id from list by position.
                if (view.getId() == R.id.delete) {
                    initDeleteMessage(position);
                    messageAdapter.remove(position);
                } else if (view.getId() == R.id.ll_content) {
                    // Opening a message through the content area also sends a read request with
                    // type "1" and updates the row on screen.
                    initMessageState(position);
                    messageAdapter.ChangeMessageState(position);
                    UserMessageBean user = list.get(position);
                    String title = user.getTitle();
                    String msg = user.getMsg();
                    String createtime = user.getCreatetime();
                    Intent intent = new Intent(getActivity(), MessageActivity.class);
                    intent.putExtra("title", title);
                    intent.putExtra("msg", msg);
                    intent.putExtra("createtime", createtime);
                    startActivity(intent);
                }
            }
        });
        // A tap elsewhere on the item opens the same detail screen with the same three extras, but
        // sends no state change.
        messageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                UserMessageBean user = list.get(position);
                String title = user.getTitle();
                String msg = user.getMsg();
                String createtime = user.getCreatetime();
                Intent intent = new Intent(getActivity(), MessageActivity.class);
                intent.putExtra("title", title);
                intent.putExtra("msg", msg);
                intent.putExtra("createtime", createtime);
                startActivity(intent);
            }
        });
    }

    /**
     * Asks the server to delete the row at position, with type "2". The reply's unread count goes
     * to the person listener. A failed request does nothing here, and the row already removed from
     * the adapter is not put back.
     */
    private void initDeleteMessage(final int position) {
        final String url = "c5_updateUserMessageInfo";
        HashMap<String, String> map = HttpMapUtils.getMap(HttpMapUtils.MapType.STANDARD, url,
                new HttpMapUtils.HttpMap() {
                    @Override
                    public void addRequest(HashMap<String, String> map) {
                        map.put("sessionid", UserInfo.sessionId);
                        map.put("ids", list.get(position).getId());
                        map.put("type", "2");
                    }
                });
        NetUtils.connect(url, 1, getActivity(), map, "c5_updateUserMessageInfo", new NetUtils.JudgeCode() {
            @Override
            public void success(JSONObject response) {
                MessageStateBean messageStateBean = JsonUtil.parseJsonToBean(response.toString(), MessageStateBean.class);
                int unread = messageStateBean.getUnread();
                personMessageCountListener.getPersonMessageCount(unread);
            }

            @Override
            public void error() {

            }
        });

    }

    /**
     * Uses the same endpoint as initDeleteMessage but with type "1", and is sent when a personal
     * message is opened. The reply's unread count updates the person listener, and errors are
     * ignored.
     */
    private void initMessageState(final int position) {
        final String url = "c5_updateUserMessageInfo";
        HashMap<String, String> map = HttpMapUtils.getMap(HttpMapUtils.MapType.STANDARD, url,
                new HttpMapUtils.HttpMap() {
                    @Override
                    public void addRequest(HashMap<String, String> map) {
                        map.put("sessionid", UserInfo.sessionId);
                        map.put("ids", list.get(position).getId());
                        map.put("type", "1");
                    }
                });
        NetUtils.connect(url, 1, getActivity(), map, "c5_updateUserMessageInfo", new NetUtils.JudgeCode() {
            @Override
            public void success(JSONObject response) {
                MessageStateBean messageStateBean = JsonUtil.parseJsonToBean(response.toString(), MessageStateBean.class);
                int unread = messageStateBean.getUnread();
                personMessageCountListener.getPersonMessageCount(unread);
            }

            @Override
            public void error() {

            }
        });

    }

    /**
     * Marks one system message through a separate endpoint, using its _id. The reply's unread
     * count goes to the system listener.
     */
    private void initSysState(final UserMessageBean listBean) {
        final String url = "changeMessageState";
        HashMap<String, String> map = HttpMapUtils.getMap(HttpMapUtils.MapType.STANDARD, url,
                new HttpMapUtils.HttpMap() {
                    @Override
                    public void addRequest(HashMap<String, String> map) {
                        map.put("sessionid", UserInfo.sessionId);
                        map.put("id", listBean.get_id());
                    }
                });
        NetUtils.connect(url, 1, getActivity(), map, "changeMessageState", new NetUtils.JudgeCode() {
            @Override
            public void success(JSONObject response) {
                MessageStateBean messageStateBean = JsonUtil.parseJsonToBean(response.toString(), MessageStateBean.class);
                int unread = messageStateBean.getUnread();
                systemMessageCountListener.getSystemMessageCount(unread);
            }

            @Override
            public void error() {

            }
        });

    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Called by the adapter when its footer scrolls into view. Pull-to-refresh is disabled while
     * the next step is chosen.
     */
    @Override
    public void onLoadMoreRequested() {
        srlLayout.setEnabled(false);
                // With fewer than 4 rows, load-more ends at once. The call passes true, which in
                // this library hides the end footer.
                if (messageAdapter.getData().size() < 4) {
                    messageAdapter.loadMoreEnd(true);
                } else {
                    // Example: with a total of 25 and 20 rows loaded, page 3 is requested. Once it
                    // arrives, 25 >= 25 ends load-more, and passing false keeps the end footer
                    // visible.
                    if (mCurrentCounter >= TOTAL_COUNTER) {
                        //数据全部加载完毕
                        messageAdapter.loadMoreEnd(false);
                    } else {
                        //请求下一页数据
                        pageNum++;
                            if (url.equals("getMessage")) {
                                initSystemMessage(url);
                            } else {
                                initMessageNetData(url);
                            }
                    }
                }
        // Refresh is turned back on as soon as the request call returns, so it is blocked only
        // while this method runs.
        srlLayout.setEnabled(true);
    }

    /**
     * Receives the personal unread count after each page and after each read or delete, so the
     * host must set it before loading.
     */
    private PersonMessageCountListener personMessageCountListener;

    public interface PersonMessageCountListener{
        void getPersonMessageCount(int count);
    }

    public void setPersonMessageCountListener(PersonMessageCountListener personMessageCountListener) {
        this.personMessageCountListener = personMessageCountListener;
    }

    /**
     * Receives the system unread count after each page and after each system message is marked.
     */
    private SystemMessageCountListener systemMessageCountListener;

    public interface SystemMessageCountListener{
        void getSystemMessageCount(int count);
    }

    public void setSystemMessageCountListener(SystemMessageCountListener systemMessageCountListener) {
        this.systemMessageCountListener = systemMessageCountListener;
    }
}
