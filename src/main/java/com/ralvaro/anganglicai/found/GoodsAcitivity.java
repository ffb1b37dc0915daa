/*
 * Shows the points-exchange goods in a two-column grid together with the user's current points
 * balance, and sends taps to goods details, points history or exchange records. onCreate binds the
 * views and loads the goods list, and a swipe refresh reloads it. onResume fetches the balance
 * each time the screen comes back to the front. The first successful goods response builds the
 * adapter through init, and later ones only swap the adapter's data. The list field always holds
 * the latest server result, which item taps read by position, and the two record screens first
 * check login and open LoginActivity otherwise.
 */
package com.ralvaro.anganglicai.found;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.socks.library.KLog;
import com.ralvaro.anganglicai.R;
import com.ralvaro.anganglicai.adapter.GoodsAdapter;
import com.ralvaro.anganglicai.base.BaseActivity;
import com.ralvaro.anganglicai.base.CCApp;
import com.ralvaro.anganglicai.bean.ProductIntegralBean;
import com.ralvaro.anganglicai.bean.UserFinanceBean;
import com.ralvaro.anganglicai.bean.UserInfo;
import com.ralvaro.anganglicai.common.AppConstants;
import com.ralvaro.anganglicai.lib.GridSpaceItemDecoration;
import com.ralvaro.anganglicai.mine.LoginActivity;
import com.ralvaro.anganglicai.shop.GoodsInfoActivity;
import com.ralvaro.anganglicai.shop.IntegralInfoActivity;
import com.ralvaro.anganglicai.utils.DisplayUtils;
import com.ralvaro.anganglicai.utils.HttpMapUtils;
import com.ralvaro.anganglicai.utils.JsonUtil;
import com.ralvaro.anganglicai.utils.LogUtil;
import com.ralvaro.anganglicai.utils.NetUtils;
import com.ralvaro.anganglicai.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class GoodsAcitivity extends BaseActivity{
    @BindView(R.id.shop_rv)
    RecyclerView shopRv;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;
    /**
     * Null until the first successful goods response; initShoppDate uses that null to decide
     * between building the grid and replacing its data.
     */
    private GoodsAdapter goodsAdapter;
    /**
     * Replaced, not mutated, by each successful goods response, so it matches the data the adapter
     * was last given.
     */
    private List<ProductIntegralBean> list = new ArrayList<>();
    @BindView(R.id.integral_info_tv)
    TextView integralInfoTv;
    @BindView(R.id.text_integer)
    TextView textInteger;
    @BindView(R.id.back_rl)
    RelativeLayout backRl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DisplayUtils.hindStatusBar(this);
        setContentView(R.layout.activity_goods);
        ButterKnife.bind(this);
        // Loads goods once at creation; the refresh listener below reuses the same call and relies
        // on its callbacks to stop the spinner.
        initShoppDate();

        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initShoppDate();
            }

        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetched in onResume rather than onCreate, so the balance is requested again every time
        // the activity returns to the front, for example after LoginActivity or the goods detail
        // screen finishes.
        initJifen();
    }

    private void initJifen() {
        final String url = "c1_get_userinfo";
        // The request carries the session id and the user type; the same url string names the
        // endpoint in both the map and the connect call.
        HashMap<String,String> map = HttpMapUtils.getMap(HttpMapUtils.MapType.STANDARD, url, new HttpMapUtils.HttpMap() {
            @Override
            public void addRequest(HashMap<String, String> map) {
                map.put("sessionid", UserInfo.sessionId);
                map.put("type",AppConstants.USERTYPE);
            }
        });
        NetUtils.connect(url, 1, this, map, "userInfo", new NetUtils.JudgeCode() {
            @Override
            public void success(JSONObject response) {
                String jsonString = response.toString();
                UserFinanceBean userFinanceBean = JsonUtil.parseJsonToBean(jsonString, UserFinanceBean.class);
                // A response that fails to parse leaves the shown balance unchanged, and error()
                // does nothing either, so a failed request keeps the old text.
                if (null != userFinanceBean){
                    textInteger.setText(userFinanceBean.getIntegral());
                }
            }

            @Override
            public void error() {

            }
        });

    }

    @OnClick({R.id.back_rl, R.id.ll_btn_jf,R.id.integral_info_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_rl:
                finish();
                break;
            case R.id.ll_btn_jf: //积分明细
                // When not logged in, a toast is shown and LoginActivity is opened, and the break
                // skips the target screen; the exchange-record case below follows the same rule.
                if (!UserInfo.isLogined()) {
                    ToastUtils.longToast("您尚未登录!");
                    startActivity(new Intent(this, LoginActivity.class));
                    break;
                }
                startActivity(new Intent(this, IntegralInfoActivity.class));
                break;
            case R.id.integral_info_tv://兑换记录
                if (!UserInfo.isLogined()) {
                    ToastUtils.longToast("您尚未登录!");
                    startActivity(new Intent(this, LoginActivity.class));
                    break;
                }
                startActivity(new Intent(this, GoodsRecordActivity.class));
                break;
        }
    }

    private void initShoppDate() {
        // The goods query adds no parameters of its own beyond what the STANDARD map type
        // supplies.
        HashMap<String, String> map = HttpMapUtils.getMap(HttpMapUtils.MapType.STANDARD, "queryAllProduct", new HttpMapUtils.HttpMap() {
            @Override
            public void addRequest(HashMap<String, String> map) {

            }
        });
        NetUtils.connect("queryAllProduct", 1, this, map, "getShopDate", new NetUtils.JudgeCode() {
            @Override
            public void success(JSONObject response) {
                String jsonString = response.toString();
                KLog.json(jsonString);
                // Only the results array of the response is parsed into product beans.
                String listString = JsonUtil.getFieldValue(jsonString, "results");
                list = (ArrayList<ProductIntegralBean>) JsonUtil.parseJsonToList(listString, new TypeToken<List<ProductIntegralBean>>() {
                }.getType());
                // The first success builds the grid via init, and every later one, such as a
                // refresh, only replaces the adapter data; both branches stop the refresh spinner.
                if (goodsAdapter != null) {
                    goodsAdapter.setNewData(list);
                    swipeLayout.setRefreshing(false);
                } else {
                    init(list);
                    swipeLayout.setRefreshing(false);
                }
            }

            @Override
            public void error() {
                // On failure only the spinner stops; the previous list and grid stay as they were.
                swipeLayout.setRefreshing(false);
            }
        });

    }

    /**
     * Called only while goodsAdapter is null, and it sets goodsAdapter, so it runs once per
     * activity instance.
     */
    private void init(final List<ProductIntegralBean> list) {
        // Spacing is added only when the first loaded list has items; because init does not run
        // again, an empty first load leaves the grid without this decoration even after a refresh
        // fills it.
        if (!list.isEmpty()) {
            shopRv.addItemDecoration(new GridSpaceItemDecoration(3));
        }
        goodsAdapter = new GoodsAdapter(R.layout.item_shop_adapter, list, this);
        final GridLayoutManager manager = new GridLayoutManager(this, 2);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        shopRv.setLayoutManager(manager);

        shopRv.setAdapter(goodsAdapter);
        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // the field holds the list currently shown, also after a refresh
                ProductIntegralBean bean = GoodsAcitivity.this.list.get(position);
                LogUtil.e("===========",bean.toString());
                /**
                 * 1.应该是判断产品一定要上架状态，库存为0也不可选购。
                 */
                if (bean != null && bean.getState() == 1 && bean.getStock() != 0){
                    Intent intent = new Intent(GoodsAcitivity.this,GoodsInfoActivity.class);
                    intent.putExtra("appDesc",bean.getAppDesc());
                    intent.putExtra("appProcess",bean.getAppProcess());
                    intent.putExtra("appTips",bean.getAppTips());
                    intent.putExtra("name",bean.getName());
                    intent.putExtra("productid",bean.get_id());
                    intent.putExtra("type",bean.getType());
                    intent.putExtra("integral",bean.getIntegral());
                    // The image extra is a full address built by prefixing CCApp.imageUrl to the
                    // bean's image value, stored under the key iamge as spelled, which the detail
                    // screen must read with the same key.
                    intent.putExtra("iamge",CCApp.imageUrl +bean.getImage());
                    startActivity(intent);
                }

            }
        });

    }





}
