/*
 * Builds the points shop screen: the user's point balance, a two-image rotating banner, and a
 * two-column grid of products from the "queryAllProduct" service. initShoppDate sends the request
 * and hands the parsed "results" array to init, which attaches the grid adapter and an item click
 * handler. When the request fails, the answer stored in the Volley cache for the same URL is
 * parsed instead. Tapping a product that is on sale and in stock opens GoodsInfoActivity with its
 * details. The points-detail link opens IntegralInfoActivity, or LoginActivity for a signed-out
 * user, and onResume and onPause bracket the page for Umeng page statistics.
 */
package com.ralvaro.anganglicai.shop;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Cache;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.reflect.TypeToken;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.LoopPagerAdapter;
import com.socks.library.KLog;
import com.umeng.analytics.MobclickAgent;
import com.ralvaro.anganglicai.R;
import com.ralvaro.anganglicai.adapter.GoodsAdapter;
import com.ralvaro.anganglicai.base.CCApp;
import com.ralvaro.anganglicai.bean.ProductIntegralBean;
import com.ralvaro.anganglicai.bean.UserInfo;
import com.ralvaro.anganglicai.lib.GridSpaceItemDecoration;
import com.ralvaro.anganglicai.mine.LoginActivity;
import com.ralvaro.anganglicai.utils.HttpMapUtils;
import com.ralvaro.anganglicai.utils.JsonUtil;
import com.ralvaro.anganglicai.utils.NetUtils;
import com.ralvaro.anganglicai.utils.ToastUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * 商场fragment
 */

public class ShopFragment extends Fragment {
    @BindView(R.id.shop_rv)
    RecyclerView shopRv;
    private View view;
    @BindView(R.id.integral_info_tv)
    TextView integralInfoTv;
    @BindView(R.id.viewpager)
    RollPagerView viewpager;
    @BindView(R.id.text_integer)
    TextView textInteger;

    /**
     * Products from the latest answer or the cached one; each load replaces this list rather than
     * merging into it.
     */
    private List<ProductIntegralBean> list = new ArrayList<>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_shop, container, false);
        ButterKnife.bind(this, view);
        // Shows the stored balance at once; onResume sets it again and falls back to "0" when
        // there is no session.
        textInteger.setText(UserInfo.integral);
        initShoppDate();
        // 设置轮播图
        initCarousel();
        return view;
    }

    private void initCarousel() {
        viewpager.setAdapter(new MyPagerAdapter(viewpager));
        //设置指示器
        viewpager.setHintView(null);
        //设置播放时间间隔
        viewpager.setPlayDelay(5000);

    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Read again on every return to the fragment, so a balance changed elsewhere or a sign-out
        // shows up here.
        if (!TextUtils.isEmpty(UserInfo.sessionId)) {
            textInteger.setText(UserInfo.integral);
        } else {
            textInteger.setText("0");
        }
        // Paired with onPageEnd in onPause under the same page name.
        MobclickAgent.onPageStart("MainScreen"); //统计页面
    }


    //查询所有商品
    private void initShoppDate() {
        // No parameters are added to the standard map for this call.
        HashMap<String, String> map = HttpMapUtils.getMap(HttpMapUtils.MapType.STANDARD, "queryAllProduct", new HttpMapUtils.HttpMap() {
            @Override
            public void addRequest(HashMap<String, String> map) {

            }
        });
        NetUtils.connect("queryAllProduct", 1, getActivity(), map, "getShopDate", new NetUtils.JudgeCode() {
            @Override
            public void success(JSONObject response) {
                String json = response.toString();
                KLog.json(json);
                String value = JsonUtil.getFieldValue(json, "results");
                Type listType = new TypeToken<List<ProductIntegralBean>>() {
                }.getType();
                list = (ArrayList) JsonUtil.parseJsonToList(value, listType);
                init(list);
            }

            @Override
            public void error() {
                // 请求失败时使用缓存数据
                Cache.Entry entry = CCApp.getHttpQueues().getCache().get("1:" + CCApp.baseUrl + "queryAllProduct");
                if (entry != null) {
                    String result = new String(entry.data);
                    String value = JsonUtil.getFieldValue(result, "results");
                    Type listType = new TypeToken<List<ProductIntegralBean>>() {
                    }.getType();
                    list = (ArrayList) JsonUtil.parseJsonToList(value, listType);
                    init(list);
                }
            }
        });
    }

    private void init(final List<ProductIntegralBean> list) {
        // The spacing decoration is added only when there are products, and each call to init adds
        // one more decoration to shopRv.
        if (!list.isEmpty()) {
            shopRv.addItemDecoration(new GridSpaceItemDecoration(3));
        }

        GoodsAdapter goodsAdapter = new GoodsAdapter(R.layout.item_shop_adapter, list, getActivity());
        // Two columns, filled top to bottom.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        manager.setOrientation(RecyclerView.VERTICAL);
        shopRv.setLayoutManager(manager);
        shopRv.setAdapter(goodsAdapter);

        shopRv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Click positions index the list passed to init, which is the same list given to
                // GoodsAdapter.
                ProductIntegralBean bean = list.get(position);
                // Only products with state 1 and non-zero stock open the details screen; taps on
                // any other product do nothing.
                if (bean != null && bean.getState() == 1 && bean.getStock() != 0) {
                    Intent intent = new Intent(getActivity(), GoodsInfoActivity.class);
                    intent.putExtra("appDesc", bean.getAppDesc());
                    intent.putExtra("appProcess", bean.getAppProcess());
                    intent.putExtra("appTips", bean.getAppTips());
                    intent.putExtra("name", bean.getName());
                    intent.putExtra("productid", bean.get_id());
                    intent.putExtra("type", bean.getType());
                    intent.putExtra("integral", bean.getIntegral());
                    // The image extra is the image base URL plus the product's image path, stored
                    // under the key "iamge", which the receiving screen must read with that exact
                    // spelling.
                    intent.putExtra("iamge", CCApp.imageUrl + bean.getImage());
                    startActivity(intent);
                }
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick(R.id.integral_info_tv)
    public void onViewClicked() {
        // A signed-out user gets a toast and the login screen instead of the points history.
        if (!UserInfo.isLogined()) {
            ToastUtils.longToast("您尚未登录!");
            startActivity(new Intent(getActivity(), LoginActivity.class));
        } else {
            startActivity(new Intent(getActivity(), IntegralInfoActivity.class));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MainScreen");
    }

    /**
     * Looping banner over two local drawables, each shown full size and center-cropped.
     */
    public class MyPagerAdapter extends LoopPagerAdapter {
        private int[] imgs = {R.mipmap.shopping, R.mipmap.icon_shopping};

        public MyPagerAdapter(RollPagerView viewPager) {
            super(viewPager);
        }

        @Override
        public View getView(ViewGroup container, int position) {
            ImageView view = new ImageView(container.getContext());
            view.setImageResource(imgs[position]);
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return view;

        }

        @Override
        public int getRealCount() {
            // The number of distinct banner pages is taken from imgs, so adding a drawable to the
            // array needs no other change here.
            return imgs.length;
        }
    }

}
