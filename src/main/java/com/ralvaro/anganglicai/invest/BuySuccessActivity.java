/*
 * Purchase-success screen. It reads the paid amount, expected earnings and points from the
 * launching intent, shows them, and shows the sum of paid amount and earnings as the total return.
 * It makes two requests: queryAllProduct fills a two-column product grid, and getInvestmentSharing
 * decides whether a floating share button appears. Tapping a product that is on offer (state 1)
 * and in stock opens its detail screen. The share button opens a share board for WeChat and WeChat
 * Moments. Both requests are started from onCreate after the views are bound, because their
 * callbacks use those views.
 */
package com.ralvaro.anganglicai.invest;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.socks.library.KLog;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.ralvaro.anganglicai.R;
import com.ralvaro.anganglicai.adapter.BuySucGoodsAdapter;
import com.ralvaro.anganglicai.base.BaseActivity;
import com.ralvaro.anganglicai.base.CCApp;
import com.ralvaro.anganglicai.bean.BuySucGoddsBean;
import com.ralvaro.anganglicai.bean.ShareRebatesBean;
import com.ralvaro.anganglicai.bean.UserInfo;
import com.ralvaro.anganglicai.found.GoodsAcitivity;
import com.ralvaro.anganglicai.lib.GridSpaceItemDecoration;
import com.ralvaro.anganglicai.mine.NewInvestRecordActivity;
import com.ralvaro.anganglicai.shop.GoodsInfoActivity;
import com.ralvaro.anganglicai.utils.DisplayUtils;
import com.ralvaro.anganglicai.utils.HttpMapUtils;
import com.ralvaro.anganglicai.utils.JsonUtil;
import com.ralvaro.anganglicai.utils.LogUtil;
import com.ralvaro.anganglicai.utils.NetUtils;
import com.ralvaro.anganglicai.utils.NumUtils;
import com.ralvaro.anganglicai.view.BuySucFloatingView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

//购买成功页面
public class BuySuccessActivity extends BaseActivity {


    /**
     * Filled by BuySuccessActivity_ViewBinding when ButterKnife.bind runs in onCreate; they are
     * null before that call.
     */
    @BindView(R.id.back_rl)
    RelativeLayout backRl;
    @BindView(R.id.my_record_btn)
    TextView myRecordBtn;

    @BindView(R.id.recycle)
    RecyclerView recycle;

    @BindView(R.id.textJifen)
    TextView textJifen;
    @BindView(R.id.textShifu)
    TextView textShifu;
    @BindView(R.id.textHuikuan)
    TextView textHuikuan;
    @BindView(R.id.ll_goshopping)
    LinearLayout llGoshopping;
    /**
     * Read from the launching intent. shifu and shouyi have their commas stripped so
     * Double.parseDouble can read them.
     */
    private String shifu;
    private String shouyi;
    private String buyrecid;
    private String surety;
    private String debtid;
    private String integral;
    /**
     * Overlay added straight onto the decor view. It starts hidden and is shown only when the
     * share request returns a non-empty url.
     */
    private BuySucFloatingView mFloatingView;
    private FrameLayout mRootView;
    private BuySucGoodsAdapter buySucGoodsAdapter;
    /**
     * Set from the queryAllProduct response and passed to initData, whose click handler looks
     * items up by adapter position.
     */
    private List<BuySucGoddsBean> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before bind, since binding searches the decor view for the ids.
        setContentView(R.layout.activity_buy_success);
        DisplayUtils.hindStatusBar(this);
        ButterKnife.bind(this);
        // init() runs after bind because its response handler configures the bound recycle view.
        init();
        shifu = getIntent().getStringExtra("shifu");
        // getStringExtra returns null when the extra is absent, so the launcher must supply shifu
        // and shouyi or these replace calls throw; for example "1,000.50" becomes "1000.50".
        shifu = shifu.replace(",","");
        shouyi = getIntent().getStringExtra("shouyi");
        shouyi = shouyi.replace(",","");
        surety = getIntent().getStringExtra("surety");
        buyrecid = getIntent().getStringExtra("buyrecid");
        debtid = getIntent().getStringExtra("debtid");
        integral = getIntent().getStringExtra("integral");

        textJifen.setText("+" + integral);
        textShifu.setText(NumUtils.addNum(shifu) + "元");
        // The total return is paid amount plus earnings. For example shifu "1000" and shouyi
        // "12.5" give the double 1012.5, which is concatenated to the string "1012.5" and then
        // passed to NumUtils.addNum.
        textHuikuan.setText("" + NumUtils.addNum(Double.parseDouble(shifu) + Double.parseDouble(shouyi)+""));

        // The decor view is cast to FrameLayout so the floating view can be layered over the whole
        // window.
        mRootView = (FrameLayout) getWindow().getDecorView();
        mFloatingView = new BuySucFloatingView(this);
        mRootView.addView(mFloatingView);
        mFloatingView.setVisibility(View.GONE);

        // Called only after mFloatingView exists, because the success handler shows or hides it.
        initShare(buyrecid);

    }

    /**
     * Sends sessionid and buyrecid. On success it parses a ShareRebatesBean and shows the floating
     * button only when that bean carries a url. An empty error handler, a null bean or an empty
     * url all leave the button hidden.
     */
    private void initShare(String buyrecid) {
        final String url = "getInvestmentSharing";
        HashMap<String, String> map = HttpMapUtils.getMap(HttpMapUtils.MapType.STANDARD, url, new HttpMapUtils.HttpMap() {
            @Override
            public void addRequest(HashMap<String, String> map) {
                map.put("sessionid", UserInfo.sessionId);
                map.put("buyrecid", buyrecid);
            }
        });
        NetUtils.connect(url, 1, this, map, url, new NetUtils.JudgeCode() {
            @Override
            public void success(JSONObject json) {
                final String jsonString = json.toString();
                final ShareRebatesBean shareRebatesBean = JsonUtil.parseJsonToBean(jsonString, ShareRebatesBean.class);
                if (shareRebatesBean != null) {

                    if (shareRebatesBean.getUrl() != null && !TextUtils.isEmpty(shareRebatesBean.getUrl())) {
                        mFloatingView.setVisibility(View.VISIBLE);
                        // The listener captures the parsed bean, so every tap shares the same
                        // title, content and url.
                        mFloatingView.setOnFloatViewListener(new BuySucFloatingView.OnFloatViewListener() {
                            @Override
                            public void onClick() {
                                share(shareRebatesBean.getTitle(), shareRebatesBean.getContent(), shareRebatesBean.getUrl());
                            }
                        });
                    } else {
                        mFloatingView.setVisibility(View.GONE);
                    }

                }
            }

            @Override
            public void error() {

            }
        });
    }


    /**
     * Builds a web card (title, launcher icon as thumbnail, description, url) and opens a share
     * board limited to WeChat and WeChat Moments. When a platform is picked, the board callback
     * builds its own card and shares it through a new ShareAction aimed at that platform.
     */
    private void share(final String title, final String content, final String url) {
        final UMImage image = new UMImage(this, R.mipmap.ic_launcher);//资源文件
        UMWeb  web = new UMWeb(url);
        web.setTitle(title);//标题
        web.setThumb(image);  //缩略图
        web.setDescription(content);//描述
        new ShareAction(BuySuccessActivity.this)
                .setDisplayList(
                        SHARE_MEDIA.WEIXIN,
                        SHARE_MEDIA.WEIXIN_CIRCLE)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        UMImage image = new UMImage(BuySuccessActivity.this, R.mipmap.ic_launcher);//资源文件
                        UMWeb  web = new UMWeb(url);
                        web.setTitle(title);//标题
                        web.setThumb(image);  //缩略图
                        web.setDescription(content);//描述
                        // Both paths report through umShareListener, so the user gets a toast on
                        // success, failure or cancel.
                        new ShareAction(BuySuccessActivity.this).setPlatform(share_media).setCallback(umShareListener)
                                .withMedia(web)
                                .share();

                    }
                })
                .setCallback(umShareListener).withMedia(web).open();

    }

    /**
     * Created as a field initializer, so it already exists before share() can be called.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(BuySuccessActivity.this, "分享成功",Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // A single message covers both a failed share and the target app not being installed.
            Toast.makeText(BuySuccessActivity.this,"分享失败或未安装该应用",Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(BuySuccessActivity.this,"分享取消了",Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Requests the product list, sending the user's current points. The "results" field of the
     * response is parsed into beans and handed to initData. Errors are ignored, which leaves the
     * grid empty.
     */
    private void init() {
        final String url = "queryAllProduct";
        HashMap<String, String> map = HttpMapUtils.getMap(HttpMapUtils.MapType.STANDARD, url, new HttpMapUtils.HttpMap() {
            @Override
            public void addRequest(HashMap<String, String> map) {
                map.put("integral",UserInfo.integral);
            }
        });
        NetUtils.connect(url, 1, this, map, url, new NetUtils.JudgeCode() {
            @Override
            public void success(JSONObject json) {
                final String jsonString = json.toString();

                KLog.json(jsonString);

                String listString = JsonUtil.getFieldValue(jsonString,"results");
                // The TypeToken keeps the generic element type, so Gson creates BuySucGoddsBean
                // objects rather than maps.
                list = (ArrayList<BuySucGoddsBean>) JsonUtil.parseJsonToList(listString,new
                        TypeToken<List<BuySucGoddsBean>>() {
                        }.getType());
                initData(list);
            }

            @Override
            public void error() {
            }
        });
    }

    /**
     * Shows the products in a vertical grid with two columns. The spacing decoration is added only
     * when the list has items.
     */
    private void initData(final List<BuySucGoddsBean> list) {
        if (!list.isEmpty()) {
            recycle.addItemDecoration(new GridSpaceItemDecoration(3));
        }
        buySucGoodsAdapter = new BuySucGoodsAdapter(R.layout.item_buysucshop_adapter, list,this);
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        manager.setOrientation(OrientationHelper.VERTICAL);
        recycle.setLayoutManager(manager);
        recycle.setAdapter(buySucGoodsAdapter);
        buySucGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the same list the adapter was built with, so the position maps
                // straight to the tapped bean.
                BuySucGoddsBean bean = list.get(position);
                LogUtil.e("===========",bean.toString());
                // Items whose state is not 1, or whose stock is 0, ignore the tap.
                if (bean != null && bean.getState() == 1 && bean.getStock() != 0) {
                    Intent intent = new Intent(BuySuccessActivity.this, GoodsInfoActivity.class);
                    intent.putExtra("appDesc",bean.getAppDesc());
                    intent.putExtra("appProcess",bean.getAppProcess());
                    intent.putExtra("appTips",bean.getAppTips());
                    intent.putExtra("name", bean.getName());
                    intent.putExtra("productid", bean.get_id());
                    intent.putExtra("type", bean.getType());
                    intent.putExtra("integral",bean.getIntegral());//积分
                    // Extra keys are passed exactly as written, including "iamge", so any reader
                    // must use the same spelling. The image value is CCApp.imageUrl followed by
                    // the bean's image path.
                    intent.putExtra("iamge", CCApp.imageUrl+bean.getImage());
                    intent.putExtra("buysuc", "1");
                    startActivity(intent);
                }
            }
        });
    }

    @OnClick({R.id.back_rl, R.id.my_record_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_rl:
                finish();
                break;
            // finish() comes before startActivity, so the record screen replaces this one rather
            // than stacking above it; back from there skips this screen.
            case R.id.my_record_btn:
                finish();
                startActivity(new Intent(this, NewInvestRecordActivity.class));
                break;
        }
    }



    /**
     * This screen is not finished here, so back from the goods screen returns to it.
     */
    @OnClick(R.id.ll_goshopping)
    public void onClick() {
        startActivity(new Intent(this, GoodsAcitivity.class));
    }
}
