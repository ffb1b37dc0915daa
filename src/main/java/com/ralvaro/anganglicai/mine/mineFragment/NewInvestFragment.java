/*
 * Shows one user's invest records as a paged, pull-to-refresh list and opens a detail screen for a
 * tapped row. newInstance stores the request URL and the isInvestSuccess value as arguments, and
 * onCreateView reads them, resets paging state and loads page 1. A swipe reloads from page 1.
 * initNetData requests a page and on success appends the parsed rows to list, building the adapter
 * through init on the first non-empty result and otherwise handing the adapter the grown list.
 * onLoadMoreRequested asks for the next page until the rows received reach the total the server
 * reports.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.ralvaro.anganglicai.R;
import com.ralvaro.anganglicai.adapter.NewInvestRecordAdapter;
import com.ralvaro.anganglicai.bean.NewInvestRecordBean;
import com.ralvaro.anganglicai.bean.UserInfo;
import com.ralvaro.anganglicai.lib.SpaceItemDecoration;
import com.ralvaro.anganglicai.mine.NewInvestRecordItemActivity;
import com.ralvaro.anganglicai.utils.HttpMapUtils;
import com.ralvaro.anganglicai.utils.JsonUtil;
import com.ralvaro.anganglicai.utils.LogUtil;
import com.ralvaro.anganglicai.utils.MyLinearLayoutManager;
import com.ralvaro.anganglicai.utils.NetUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class NewInvestFragment extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener{
    /**
     * Endpoint read from the arguments in onCreateView; it is passed to both HttpMapUtils.getMap
     * and NetUtils.connect.
     */
    private String url="";
    @BindView(R.id.invest_ing_rv)
    RecyclerView investIngRv;

    /**
     * Sent to the server as the isInvestSuccess parameter and passed on to the adapter and the
     * detail screen; 0 suppresses the first automatic load.
     */
    private int isInvestSuccess;
    private NewInvestRecordAdapter investRecordAdapter;
    private MyLinearLayoutManager manager;
    /**
     * Page being requested, counted from 1; onLoadMoreRequested raises it, a failed next page
     * lowers it again, and create and refresh reset it to 1.
     */
    private int pageNum=1;
    private int pageSize=10;
    private int count=0;
    @BindView(R.id.img_empty)
    ImageView imgEmpty;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout srlLayout;

    /**
     * Total row count from the response bean; paging stops once mCurrentCounter reaches it.
     * Example: a total of 25 with pageSize 10 gives pages of 10, 10 and 5, after which 25 >= 25
     * ends loading.
     */
    private int TOTAL_COUNTER = 0;
    /**
     * Rows received so far across all pages since the last reset.
     */
    private int mCurrentCounter = 0;
    /**
     * All rows shown, in page order; listRefresh holds only the page parsed last.
     */
    private List<NewInvestRecordBean.ListBean> list=new ArrayList<>();
    private List<NewInvestRecordBean.ListBean> listRefresh=new ArrayList<>();

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


    }

    public NewInvestFragment() {

    }


    /**
     * Values go into the arguments Bundle rather than constructor parameters, so a re-created
     * fragment can read them back in onCreateView.
     */
    public static NewInvestFragment newInstance(String url,int isInvestSuccess){
        NewInvestFragment newFragment = new NewInvestFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url",url);
        bundle.putInt("isInvestSuccess",isInvestSuccess);
        newFragment.setArguments(bundle);
        return newFragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Dropping the old adapter makes the first successful load on this new view build a fresh
        // one through init, bound to the newly inflated RecyclerView.
        investRecordAdapter=null;
        Bundle args = getArguments();
        if(args != null){
            url = args.getString("url");
            isInvestSuccess = args.getInt("isInvestSuccess");
        }
        View view = inflater.inflate(R.layout.fragment_invest_record_new,container,false);
        ButterKnife.bind(this,view);
        list.clear();
        mCurrentCounter=0;
        pageNum=1;
        // With count back at 0, init adds the spacing decoration to the new RecyclerView.
        count=0;
        // Bundle.getInt yields 0 when the arguments or the key are missing, so without a usable
        // value nothing loads until a pull to refresh.
        if (isInvestSuccess!=0){
            initNetData(isInvestSuccess,pageNum);
        }
        srlLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting the page, the counter and the list (the adapter told) makes the
                // refreshed page replace the old rows instead of being appended to them. Scrolling
                // stays off until success or error turns it back on.
                pageNum=1;
                mCurrentCounter=0;
                list.clear();
                if (investRecordAdapter!=null){
                    investRecordAdapter.notifyDataSetChanged();
                }
                initNetData(isInvestSuccess,pageNum);
                if (manager!=null){
                    manager.setScrollEnabled(false);
                }
            }
        });
        return view;
    }


    private void initNetData(final int isInvestSuccess, final int pageNum) {
        // Page number, page size, session id and the isInvestSuccess value are added as string
        // parameters on top of what HttpMapUtils builds for the URL.
        final HashMap<String, String> map = HttpMapUtils.getMap(HttpMapUtils.MapType.STANDARD, url, new HttpMapUtils.HttpMap() {
            @Override
            public void addRequest(HashMap<String, String> params) {
                params.put("sessionid",UserInfo.sessionId);
                params.put("pn",""+pageNum);
                params.put("size",""+pageSize);
                params.put("isInvestSuccess",""+isInvestSuccess);

            }
        });
        NetUtils.connect(url, 1, getActivity(), map, url, new NetUtils.JudgeCode() {
            @Override
            public void success(JSONObject response) {
                String jsonString = response.toString();
                LogUtil.e("jsonString", jsonString);
                NewInvestRecordBean bean = JsonUtil.parseJsonToBean(jsonString, NewInvestRecordBean.class);
                String list_string = JsonUtil.getFieldValue(jsonString,"list");
                if (jsonString!=null){
                    if (bean!=null){
                        TOTAL_COUNTER=bean.getTotal();

                    }
                    // Gson's TypeToken carries the generic element type, so the list field of the
                    // response is parsed into ListBean items.
                    listRefresh = (ArrayList<NewInvestRecordBean.ListBean>) JsonUtil.parseJsonToList(list_string, new TypeToken<List<NewInvestRecordBean.ListBean>>(){}.getType());
                    list.addAll(listRefresh);
                    // Checked after appending, so an empty later page keeps earlier rows visible;
                    // the empty image shows only when nothing at all has been loaded since the
                    // last reset.
                    if (list.size()==0){
                        imgEmpty.setVisibility(View.VISIBLE);
                        investIngRv.setVisibility(View.GONE);
                    }else{
                        imgEmpty.setVisibility(View.GONE);
                        investIngRv.setVisibility(View.VISIBLE);
                    }
                    mCurrentCounter=mCurrentCounter+listRefresh.size();
                    if (investRecordAdapter!=null){
                        investRecordAdapter.setNewData(list);
                        srlLayout.setRefreshing(false);
                        if (manager!=null){
                            manager.setScrollEnabled(true);
                        }
                    }else{
                        // With an empty list init builds nothing, so the adapter stays null and
                        // the next successful load tries init again.
                        init();
                        srlLayout.setRefreshing(false);
                        if (manager!=null){
                            manager.setScrollEnabled(true);
                        }

                    }
                }else{
                    srlLayout.setRefreshing(false);
                    if (manager!=null){
                        manager.setScrollEnabled(true);
                    }
                }

            }

            @Override
            public void error() {
                srlLayout.setRefreshing(false);
                if (manager!=null){
                    manager.setScrollEnabled(true);
                }
                // A failed next page is given back and the adapter told, so it is asked for
                // again.
                if (pageNum>1){
                    // The callback's pageNum parameter shadows the field, so the check uses the
                    // page that was requested while the decrement goes to the field.
                    NewInvestFragment.this.pageNum--;
                    investRecordAdapter.loadMoreFail();
                }
            }
        });

    }

    private void init() {
        // No adapter, layout manager or load-more listener exists until the first non-empty page
        // arrives.
        if (list.size()>0){
            investRecordAdapter =new NewInvestRecordAdapter(R.layout.item_invest_record_newt_adapter,list,getActivity(),isInvestSuccess);
            manager = new MyLinearLayoutManager(getActivity());
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            investIngRv.setLayoutManager(manager);
            // Ties loading more to this RecyclerView, with this fragment's onLoadMoreRequested as
            // the callback.
            investRecordAdapter.setOnLoadMoreListener(this,investIngRv);
            //总数量
            mCurrentCounter = investRecordAdapter.getData().size();
            investIngRv.setAdapter(investRecordAdapter);
            investRecordAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Reads the row from list, which holds rows in display order because each page
                    // is appended to it before the adapter receives it.
                    NewInvestRecordBean.ListBean listBean = list.get(position);
                    Intent intent=new Intent(getActivity(), NewInvestRecordItemActivity.class);
                    intent.putExtra("NewInvestRecordBean",listBean);
                    intent.putExtra("isInvestSuccess",isInvestSuccess);
                    startActivity(intent);
                }
            });

            // count keeps the spacing decoration from being added more than once per view.
            // Each extra addItemDecoration call would stack more spacing.
            if (count==0){
                investIngRv.addItemDecoration(new SpaceItemDecoration(2));
                count++;
            }
        }

    }


    @Override
    public void onLoadMoreRequested() {
        investIngRv.setEnabled(false);
        // No rows ends loading with the end footer hidden (the true flag); all rows received ends
        // it with the footer shown. Otherwise the next page is requested, and its rows are
        // appended on success.
        if (investRecordAdapter.getData().size() < 1) {
            investRecordAdapter.loadMoreEnd(true);
        } else if (mCurrentCounter >=TOTAL_COUNTER) {//数据全部加载完毕
            investRecordAdapter.loadMoreEnd(false);
        } else {
            pageNum++;
            initNetData(isInvestSuccess,pageNum);
        }
        investIngRv.setEnabled(true);
    }


}
