/*
 * Builds a discovery screen as a support Fragment that fills three areas from separate network
 * requests: a vertical list of activity sections, a horizontal row of points-shop products, and a
 * vertically scrolling headline marquee. It also runs a four-step guide on first entry and handles
 * the sign-in flow. Each success callback stores its parsed list in a field, and that field is
 * what the matching click handler later reads. In the sign-in flow, sign() first builds a
 * SignDialog and keeps its views in fields. initGif() then plays the coin GIF and shows the
 * dialog, and the Handler reveals the dialog's content once the animation is nearly over.
 */
package com.ralvaro.anganglicai.found;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.socks.library.KLog;
import com.umeng.analytics.MobclickAgent;
import com.ralvaro.anganglicai.R;
import com.ralvaro.anganglicai.adapter.FoundFirstAdapter;
import com.ralvaro.anganglicai.adapter.FoundSecondAdapter;
import com.ralvaro.anganglicai.base.CCApp;
import com.ralvaro.anganglicai.bean.Bean;
import com.ralvaro.anganglicai.bean.HelpCommonBean;
import com.ralvaro.anganglicai.bean.ProductIntegralBean;
import com.ralvaro.anganglicai.bean.SignInBean;
import com.ralvaro.anganglicai.bean.UserInfo;
import com.ralvaro.anganglicai.common.WapUrl;
import com.ralvaro.anganglicai.dialog.FoundGuidFourthDialog;
import com.ralvaro.anganglicai.dialog.FoundGuideFirstDialog;
import com.ralvaro.anganglicai.dialog.FoundGuideSecondDialog;
import com.ralvaro.anganglicai.dialog.FoundGuideThirdDialog;
import com.ralvaro.anganglicai.dialog.SignDialog;
import com.ralvaro.anganglicai.home.InviteActivity;
import com.ralvaro.anganglicai.lib.HorizontalItemDecoration;
import com.ralvaro.anganglicai.lib.SpaceItemDecoration;
import com.ralvaro.anganglicai.mine.LoginActivity;
import com.ralvaro.anganglicai.mine.WebActivity;
import com.ralvaro.anganglicai.shop.GoodsInfoActivity;
import com.ralvaro.anganglicai.utils.HttpMapUtils;
import com.ralvaro.anganglicai.utils.JsonUtil;
import com.ralvaro.anganglicai.utils.MyLinearLayoutManager;
import com.ralvaro.anganglicai.utils.NetUtils;
import com.ralvaro.anganglicai.utils.ToastUtils;
import com.ralvaro.anganglicai.view.VerticalMarqueeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class FoundFragment extends Fragment {
    /**
     * Products from the latest queryAllProduct response or its cached copy; reassigned on every
     * response and indexed by the horizontal list's click handler.
     */
    private List<ProductIntegralBean> list = new ArrayList<>();
    /**
     * Stays null until the first successful activity-section response assigns it.
     */
    private List<HelpCommonBean> activityList;
    private List<HelpCommonBean> headlineList = new ArrayList<>();
    /**
     * Marquee rows, rebuilt from headlineList so that row i always holds the title of headlineList
     * item i.
     */
    private List<Bean> beans = new ArrayList<>();
    private FoundFirstAdapter foundFirstAdapter;
    private FoundSecondAdapter foundSecondAdapter;
    //设置新手指引Dialog
    private boolean foundGuide;
    /**
     * Replaced on every sign-in reply; the button handlers and initGif() act on the most recent
     * instance.
     */
    private SignDialog signDialog;
    //布局控件
    private ImageView coinIv;
    private LinearLayout contentLl;
    /**
     * Created in onCreateView() and used by initGif() to post the delayed reveal message.
     */
    private Handler handler;
    @BindView(R.id.ry_horizontal)
    RecyclerView ryHorizontal;
    @BindView(R.id.ry_vertical)
    RecyclerView ryVertical;
    @BindView(R.id.vst_view)
    VerticalMarqueeLayout vstView;
    @BindView(R.id.found_text_more)
    LinearLayout foundTextMore;
    @BindView(R.id.ll_qiandao)
    LinearLayout llQiandao;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing false for attachToRoot lets the Fragment framework attach the view itself.
        View view = inflater.inflate(R.layout.fragment_found, container, false);
        //设置ButterKnife注入
        ButterKnife.bind(this, view);
        //请求网络数据
        initTopViewPager();
        initShoppDate();
        initNetHeadlineData();
        //判断用户是否首次进入
        SharedPreferences spUserInfo = getActivity().getSharedPreferences("Guide", Context.MODE_PRIVATE);
        // When the key is absent the default of true applies, so a fresh install shows the guide.
        foundGuide = spUserInfo.getBoolean("foundGuide", true);
        if (foundGuide) {
            //首次进入显示新手指引Dialog
            final FoundGuideFirstDialog foundGuideFirstDialog = new FoundGuideFirstDialog(getActivity(), R.style.dialog);
            final FoundGuideSecondDialog foundGuideSecondDialog = new FoundGuideSecondDialog(getActivity(), R.style.dialog);
            final FoundGuideThirdDialog foundGuideThirdDialog = new FoundGuideThirdDialog(getActivity(), R.style.dialog);
            final FoundGuidFourthDialog foundGuidFourthDialog = new FoundGuidFourthDialog(getActivity(), R.style.dialog);
            //第一个对话框点击以及取消监听
            foundGuideFirstDialog.show();
            // Cancelling a step (back key or outside touch) and tapping its image both lead to the
            // same next step.
            foundGuideFirstDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    foundGuideFirstDialog.dismiss();
                    foundGuideSecondDialog.show();
                }
            });
            ImageView imageView1 = foundGuideFirstDialog.findViewById(R.id.img_first);
            imageView1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    foundGuideFirstDialog.dismiss();
                    foundGuideSecondDialog.show();
                }
            });
            //第二个对话框点击以及取消监听
            foundGuideSecondDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    foundGuideSecondDialog.dismiss();
                    foundGuideThirdDialog.show();
                }
            });
            ImageView imageView2 = foundGuideSecondDialog.findViewById(R.id.img_second);
            imageView2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    foundGuideSecondDialog.dismiss();
                    foundGuideThirdDialog.show();
                }
            });
            //第三个对话框点击以及取消监听
            foundGuideThirdDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    foundGuideThirdDialog.dismiss();
                    foundGuidFourthDialog.show();
                }
            });
            ImageView imageView3 = foundGuideThirdDialog.findViewById(R.id.img_third);
            imageView3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    foundGuideThirdDialog.dismiss();
                    foundGuidFourthDialog.show();
                }
            });
            //第四个对话框点击以及取消监听
            foundGuidFourthDialog.setCancelable(false);
            foundGuidFourthDialog.setCanceledOnTouchOutside(true);
            ImageView imageView4 = foundGuidFourthDialog.findViewById(R.id.img_finish);
            imageView4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    foundGuidFourthDialog.dismiss();
                    // apply() writes asynchronously, and the next onCreateView() reads false and
                    // skips the guide.
                    SharedPreferences.Editor editor = spUserInfo.edit();
                    editor.putBoolean("foundGuide", false);
                    editor.apply();
                }
            });
        }

        //签到动画结束后
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 100:
                        contentLl.setVisibility(View.VISIBLE);
                        break;
                }
                super.handleMessage(msg);
            }
        };

        return view;
    }

    /**
     * 设置头条数据
     */
    private void initHeadlineData() {
        // An empty headline list leaves both the marquee and beans as they were.
        if (!headlineList.isEmpty()) {
            beans.clear();
            for (int i = 0; i < headlineList.size(); i++) {
                // Titles are added in headlineList order so that a clicked marquee position indexes back
                // into headlineList.
                beans.add(new Bean(headlineList.get(i).getTitle()));
            }
            // The builder binds each Bean title into R.layout.item. The click listener maps a
            // marquee position straight back to headlineList, which is why beans is rebuilt in the
            // same order.
            vstView.datas(beans, R.layout.item).
                    builder(Objects.requireNonNull(vstView).new OnItemBuilder() {
                @Override
                public void assemble(View view, Bean bean) {
                    TextView title = view.findViewById(R.id.title);
                    title.setText(bean.getTitle());
                }
            }).listener(new VerticalMarqueeLayout.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // Reads the field at click time, so a newer headline response changes what
                    // each position opens.
                    HelpCommonBean helpCommonBean = headlineList.get(position);
                    Intent intent = new Intent(getActivity(), WebActivity.class);
                    // Title and URL are trimmed before WebActivity receives them. A null title or
                    // URL would throw here.
                    intent.putExtra("title", helpCommonBean.getTitle().trim());
                    intent.putExtra("url", helpCommonBean.getUrl().trim());
                    startActivity(intent);
                }
            }).commit();
            vstView.startScroll();
        }
    }

    private void initNetHeadlineData() {
        String url = "c1_get_sections";
        //GET 请求参数
        HashMap<String, String> map = HttpMapUtils.getMap(HttpMapUtils.MapType.STANDARD, "c1_get_sections", new HttpMapUtils.HttpMap() {
            @Override
            public void addRequest(HashMap<String, String> map) {
                map.put("pn", "1");
                map.put("size", "10");
                map.put("code", WapUrl.CHENGCHENGGONGGAO);
            }
        });
        //请求网络
        NetUtils.connect(url, 1, getActivity(), map, "headline", new NetUtils.JudgeCode() {
            @Override
            public void success(JSONObject response) {
                String json = response.toString();
                String listString = JsonUtil.getFieldValue(json, "list");
                // Clearing first empties the old list object before the field points to the newly
                // parsed one.
                headlineList.clear();
                // headlineList is replaced by the parsed list, so the click handler reads the latest
                // response.
                headlineList = JsonUtil.parseJsonToList(listString, new TypeToken<List<HelpCommonBean>>() {
                }.getType());
                // Called only after the field is reassigned, so the marquee is built from the
                // fresh data.
                initHeadlineData();
            }

            @Override
            public void error() {

            }
        });
    }

    private void initTopViewPager() {
        String url = "c1_get_sections";
        //GET 请求参数
        HashMap<String, String> map = HttpMapUtils.getMap(HttpMapUtils.MapType.STANDARD, "c1_get_sections", new HttpMapUtils.HttpMap() {
            @Override
            public void addRequest(HashMap<String, String> map) {
                map.put("pn", "1");
                // This request uses the same endpoint as the headline request but a different
                // section code and no size parameter.
                map.put("code", "mob_discovery_activity");

            }
        });
        //请求网络
        NetUtils.connect(url, 1, getActivity(), map, "c1_get_sections", new NetUtils.JudgeCode() {
            @Override
            public void success(JSONObject response) {
                KLog.json(response.toString());
                String array = "";
                try {
                    // If the response has no "list" field, array stays an empty string, and Gson
                    // returns null for empty input.
                    array = response.getString("list");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Gson gson = new Gson();
                activityList = gson.fromJson(array, new TypeToken<List<HelpCommonBean>>() {
                }.getType());
                // A new SpaceItemDecoration(30) is added on each successful reply, along with a
                // new adapter and layout manager.
                ryVertical.addItemDecoration(new SpaceItemDecoration(30));
                //初始化列表数据
                foundSecondAdapter = new FoundSecondAdapter(R.layout.item_found_second, activityList);
                MyLinearLayoutManager linearLayoutManager = new MyLinearLayoutManager(getActivity(), MyLinearLayoutManager.VERTICAL, false);
                ryVertical.setLayoutManager(linearLayoutManager);
                ryVertical.setAdapter(foundSecondAdapter);
                //点击事件
                foundSecondAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int postion) {
                        // Items whose URL is empty or null are ignored. Otherwise WebActivity
                        // opens with that item's URL and title.
                        String url = activityList.get(postion).getUrl();
                        if (!TextUtils.isEmpty(url)) {
                            startActivity(new Intent(getActivity(), WebActivity.class).putExtra("url", url).putExtra("title", activityList.get(postion).getTitle()));
                        }
                    }
                });
            }

            @Override
            public void error() {

            }
        });
    }

    /**
     * 请求积分商城数据
     */
    private void initShoppDate() {
        // The HttpMap callback adds nothing, so only the standard parameters built for
        // queryAllProduct are sent.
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
                // Products come from the "results" field here, not "list" as in the section
                // requests.
                String listString = JsonUtil.getFieldValue(json, "results");
                list = JsonUtil.parseJsonToList(listString, new TypeToken<List<ProductIntegralBean>>() {
                }.getType());
                // An empty result changes nothing, so rows already on screen stay. A non-empty one
                // either swaps the data in the existing adapter or builds the list the first time.
                if (list.size() > 0) {
                    if (foundFirstAdapter != null) {
                        foundFirstAdapter.setNewData(list);
                    } else {
                        init(list);
                    }
                }
            }

            @Override
            public void error() {
                //网络失败时读取缓存数据
                if (CCApp.getHttpQueues().getCache().get("1:" + CCApp.baseUrl + "queryAllProduct") != null) {

                    // The cached bytes are turned into a String with the platform default charset
                    // and then parsed the same way as a live response.
                    String data = new String(CCApp.getHttpQueues().getCache().get("1:" + CCApp.baseUrl + "queryAllProduct").data);

                    String listString = JsonUtil.getFieldValue(data, "results");
                    list = JsonUtil.parseJsonToList(listString, new TypeToken<List<ProductIntegralBean>>() {
                    }.getType());
                    // Unlike the success path, this branch does not check for an empty list, so
                    // init() can run with an empty list.
                    if (foundFirstAdapter != null) {
                        foundFirstAdapter.setNewData(list);
                    } else {
                        init(list);
                    }
                }
            }
        });
    }


    private void init(final List<ProductIntegralBean> list) {
        //添加横向控制器
        if (!list.isEmpty()) {
            // The spacing decoration is added only when there is at least one product; adapter,
            // layout manager and click listener are set up either way.
            ryHorizontal.addItemDecoration(new HorizontalItemDecoration(4));
        }
        //初始化列表数据
        foundFirstAdapter = new FoundFirstAdapter(R.layout.item_found_first, list);
        MyLinearLayoutManager linearLayoutManager = new MyLinearLayoutManager(getActivity(), MyLinearLayoutManager.HORIZONTAL, false);
        ryHorizontal.setLayoutManager(linearLayoutManager);
        ryHorizontal.setAdapter(foundFirstAdapter);
        //点击事件跳转商品详情
        ryHorizontal.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int postion) {
                // Reads the field rather than the parameter, so after setNewData() with a newer
                // list the click indexes into the current data.
                ProductIntegralBean productIntegralBean = FoundFragment.this.list.get(postion);
                // Detail opens only for products whose state is 1 and whose stock is non-zero; any
                // other item ignores the tap.
                if (productIntegralBean != null && productIntegralBean.getState() == 1 && productIntegralBean.getStock() != 0) {
                    Intent intent = new Intent(getActivity(), GoodsInfoActivity.class);
                    intent.putExtra("appDesc", productIntegralBean.getAppDesc());
                    intent.putExtra("appProcess", productIntegralBean.getAppProcess());
                    intent.putExtra("appTips", productIntegralBean.getAppTips());
                    intent.putExtra("name", productIntegralBean.getName());
                    intent.putExtra("productid", productIntegralBean.get_id());
                    intent.putExtra("type", productIntegralBean.getType());
                    intent.putExtra("integral", productIntegralBean.getIntegral());
                    // The extra key "iamge" is the name the detail screen receives. Its value is
                    // CCApp.imageUrl with the product's image path appended.
                    intent.putExtra("iamge", CCApp.imageUrl + productIntegralBean.getImage());
                    startActivity(intent);
                }
            }
        });
    }

    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause() so the "MainScreen" page time is recorded for each
        // resume-to-pause span.
        MobclickAgent.onPageStart("MainScreen"); //统计页面
    }

    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MainScreen");
    }

    @OnClick({R.id.fx_yaoqing, R.id.ll_qiandao, R.id.ll_fkbz, R.id.ll_thgn, R.id.found_text_more, R.id.ll_huodong})
    public void onClick(View view) {
        // Six view ids are bound, but only five have a case here, so a click on ll_huodong falls
        // through without any action.
        switch (view.getId()) {
            case R.id.fx_yaoqing://好友邀请
                startActivity(new Intent(getActivity(), InviteActivity.class));
                break;
            case R.id.ll_qiandao://签到
                // Sign-in needs a non-empty UserInfo.sessionId; without one the user gets a toast
                // and goes to LoginActivity.
                if (!TextUtils.isEmpty(UserInfo.sessionId)) {
                    initSignNet();
                } else {
                    ToastUtils.longToast("您尚未登录!");
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.ll_fkbz://风控保障
                Intent feng = new Intent(getActivity(), WebActivity.class);
                feng.putExtra("url", CCApp.webUrl + "/public/information?key=security");
                feng.putExtra("title", "风控保障");
                startActivity(feng);
                break;
            case R.id.ll_thgn:
                Intent intent = new Intent(getActivity(), SampleFeedsActivity.class);
                startActivity(intent);
                break;
            case R.id.found_text_more://更多商品

                Intent intentShop = new Intent(getActivity(), GoodsAcitivity.class);
                startActivity(intentShop);
                break;

        }
    }


    /**
     * Because the adapter is cleared here, the next products response after the view is recreated
     * goes through init(), which binds a new adapter to the new ryHorizontal.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The adapter belongs to this view's list; the next view builds its own.
        foundFirstAdapter = null;
    }

    /**
     * 签到网络请求
     */
    private void initSignNet() {
        String url = "signIn";
        //GET 请求参数
        HashMap<String, String> map = HttpMapUtils.getMap(HttpMapUtils.MapType.STANDARD, url, new HttpMapUtils.HttpMap() {
            @Override
            public void addRequest(HashMap<String, String> map) {
                // The session id checked in onClick() is sent as "sessionid". A failed request
                // does nothing, so no dialog appears.
                map.put("sessionid", UserInfo.sessionId);
            }
        });
        //请求网络
        NetUtils.connect(url, 1, getActivity(), map, "signin", new NetUtils.JudgeCode() {
            @Override
            public void success(JSONObject response) {
                String jsonString = response.toString();
                // The parsed bean goes to sign() even if parsing produced null; sign() returns
                // early in that case.
                SignInBean signInBean = JsonUtil.parseJsonToBean(jsonString, SignInBean.class);
                sign(signInBean);
            }

            @Override
            public void error() {

            }
        });
    }

    private void sign(SignInBean signInBean) {
        if (signInBean != null) {
            // Views are looked up on the dialog before show() is called, so the dialog must
            // inflate its content when it is constructed.
            signDialog = new SignDialog(getActivity(), R.style.dialog);
            TextView text_rate = signDialog.findViewById(R.id.text_rate);
            TextView text_sign = signDialog.findViewById(R.id.text_sign);
            coinIv = signDialog.findViewById(R.id.dialog_coin_iv);
            contentLl = signDialog.findViewById(R.id.dialog_content_ll);
            TextView okTv = signDialog.findViewById(R.id.dialog_ok_tv);
            TextView text_shop = signDialog.findViewById(R.id.text_shop);
            okTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    signDialog.dismiss();
                }
            });
            //进入到我的积分商城
            text_shop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), GoodsAcitivity.class);
                    startActivity(intent);
                    signDialog.dismiss();
                }
            });

            // Only two outcomes show the dialog: a success object, or the exact error text for
            // "already signed in today". Any other reply builds the dialog but never shows it,
            // because show() is called only from initGif().
            if (signInBean.getSuccess() != null) {
                text_rate.setText("恭喜您获得了" + signInBean.getSuccess().getRate() + "个积分");
                // The balance is kept as a decimal string. For example, "120" plus a rate of 5
                // stores "125". A non-numeric value makes Integer.parseInt throw.
                UserInfo.integral = (Integer.parseInt(UserInfo.integral) + signInBean.getSuccess().getRate()) + "";
                initGif();
            } else if (signInBean.getErr().equals("今日已签到!")) {
                text_rate.setText("您已经进行过签到了");
                text_sign.setText("已签到");
                initGif();
            }
        }
    }

    /**
     * 动画Gif
     */
    private void initGif() {
        // The GIF is cached with its source data on disk. The listener returns false in both
        // callbacks, so Glide still delivers the drawable to coinIv.
        Glide.with(getActivity()).load(R.mipmap.sign_succ).diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .listener(new RequestListener<Integer, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, Integer model, Target<GlideDrawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, Integer model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        // This cast assumes the resource decodes as an animated GIF. One loop
                        // lasts the sum of every frame's delay.
                        GifDrawable drawable = (GifDrawable) resource;
                        GifDecoder decoder = drawable.getDecoder();
                        long duration = 0;
                        for (int i = 0; i < drawable.getFrameCount(); i++) {
                            duration += decoder.getDelay(i);
                        }
                        // Content is revealed 450 ms before the single loop ends. For example,
                        // frame delays adding up to 1500 ms post message 100 after 1050 ms.
                        // Handler treats a negative delay as zero, so loops shorter than 450 ms
                        // reveal at once.
                        handler.sendEmptyMessageDelayed(100, duration - 450);
                        return false;
                    }
                }).into(new GlideDrawableImageViewTarget(coinIv, 1));
        // The dialog shows immediately while the GIF loads; the GlideDrawableImageViewTarget built
        // with a count of 1 plays the animation once.
        signDialog.show();
    }

}
