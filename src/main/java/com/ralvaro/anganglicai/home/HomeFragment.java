/*
 * Builds the app's home screen. It fills a banner carousel, a scrolling headline strip, a short
 * product list and an investment total, each from its own request sent through NetUtils.connect.
 * Each request's callback parses the JSON reply with Gson or JsonUtil and then calls a matching
 * init method that binds the views. A bonus-expiry reminder is requested at most once per calendar
 * day, tracked in the "UserInfo" preferences. A daily sign-in starts from a click and runs through
 * initSignNet, sign and initGif, where a Handler reveals the dialog content once the animation
 * finishes.
 */
package com.ralvaro.anganglicai.home;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.socks.library.KLog;
import com.stx.xhb.xbanner.XBanner;
import com.umeng.analytics.MobclickAgent;
import com.ralvaro.anganglicai.R;
import com.ralvaro.anganglicai.adapter.ProjectListAdapter;
import com.ralvaro.anganglicai.base.CCApp;
import com.ralvaro.anganglicai.bean.Banner;
import com.ralvaro.anganglicai.bean.Bean;
import com.ralvaro.anganglicai.bean.BonusExpiredMsgBean;
import com.ralvaro.anganglicai.bean.HelpCommonBean;
import com.ralvaro.anganglicai.bean.ProjectDetailBean;
import com.ralvaro.anganglicai.bean.ProjectListBean;
import com.ralvaro.anganglicai.bean.ShowDateBean;
import com.ralvaro.anganglicai.bean.SignInBean;
import com.ralvaro.anganglicai.bean.UserInfo;
import com.ralvaro.anganglicai.common.WapUrl;
import com.ralvaro.anganglicai.dialog.BonusExpireDialog;
import com.ralvaro.anganglicai.dialog.SignDialog;
import com.ralvaro.anganglicai.invest.NewBidInfoActivity;
import com.ralvaro.anganglicai.mine.LoginActivity;
import com.ralvaro.anganglicai.mine.WebActivity;
import com.ralvaro.anganglicai.utils.CommonUtils;
import com.ralvaro.anganglicai.utils.HttpMapUtils;
import com.ralvaro.anganglicai.utils.JsonUtil;
import com.ralvaro.anganglicai.utils.NetUtils;
import com.ralvaro.anganglicai.utils.NumUtils;
import com.ralvaro.anganglicai.utils.ToastUtils;
import com.ralvaro.anganglicai.view.VerticalMarqueeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Its view fields are bound by ButterKnife in onCreateView, so they can only be used after that
 * call. The network callbacks write fields such as showDateBean and signInBean, which the init
 * methods then read.
 */
public class HomeFragment extends Fragment {
    /**
     * Page size sent as "size" in the product-list request, so at most this many products are
     * asked for per load.
     */
    private static int PAGESIZE = 4;
    @BindView(R.id.banner)
    XBanner banner;
    private View view;

    /**
     * Replaced with a new list on each successful product-list reply; item clicks index into it by
     * adapter position.
     */
    private List<ProjectDetailBean> projectList = new ArrayList<>();

    //头条
    private List<HelpCommonBean> headlineList = new ArrayList<>();
    @BindView(R.id.home_bid_rv)
    RecyclerView homeBidRv;
    @BindView(R.id.news_ll)
    LinearLayout newsLl;
    @BindView(R.id.safe_ll)
    LinearLayout safeLl;
    @BindView(R.id.share_ll)
    LinearLayout shareLl;
    @BindView(R.id.vst_view)
    VerticalMarqueeLayout vstView;

    private ProjectDetailBean proDetailBean = new ProjectDetailBean();
    /**
     * Holds the marquee rows built from headlineList titles; rows are appended to this list and
     * never cleared.
     */
    private List<Bean> beans = new ArrayList<>();

    private ProjectListBean projectListBean;
    private List<HelpCommonBean> list3 = new ArrayList<>();
    private ShowDateBean showDateBean;
    @BindView(R.id.text_money)
    TextView textMoney;
    @BindView(R.id.sign_ll)
    LinearLayout signLl;

    private SignDialog signDialog;
    private TextView text_rate;
    private TextView text_sign;
    private SignInBean signInBean;
    private ImageView coinIv;
    private LinearLayout contentLl;
    private TextView okTv;
    private TextView text_shop;
    /**
     * Created in initGif right after the GIF load is started; it handles message 100 by revealing
     * the sign dialog's content.
     */
    private Handler handler;
    private List<Banner> picList = new ArrayList<>();
    private SignInBean.SuccessBean successBean;
    //过期提示红包
    private BonusExpiredMsgBean bonusExpiredMsgBean;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates without attaching to the container, because the Fragment framework attaches the
        // returned view itself.
        view = inflater.inflate(R.layout.fragment_home, container, false);
        // Binding must come before the init calls below, since their callbacks write into the
        // bound views.
        ButterKnife.bind(this, view);
        //顶部轮播图
        initTopViewPager();
        // Headlines are loaded once per view creation, unlike the product list, which is also
        // reloaded in onResume.
        initNetHeadlineData();
        //首款产品list
        initProjectListNetData();
        //投资金额
        initNetInvestAmount();

        //红包过期提示
        SharedPreferences spUserInfo = getActivity().getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
        // The stored value is the last day the expiry check ran; the empty default makes the first
        // run always differ from today.
        String expireDate = spUserInfo.getString("expireDate", "");
        String dateStrNow = CommonUtils.msToDateAccurateToDay(System.currentTimeMillis());
        // The day is written as soon as the request is sent, whatever the outcome, so a failed
        // request is not retried until the date string changes.
        if (!dateStrNow.equals(expireDate)) {
            //请求网络, 判断红包过期提示
            initBonusExpireMsg();
            SharedPreferences.Editor editor = spUserInfo.edit();
            editor.putString("expireDate", dateStrNow);
            editor.apply();
        }
        return view;
    }

    //请求网络, 判断红包过期提示
    private void initBonusExpireMsg() {
        // The same method name serves as URL, request-map key and request tag passed to NetUtils.
        String url = "c1_getRemindedBonus";
        HashMap<String, String> map = HttpMapUtils.getMap(HttpMapUtils.MapType.STANDARD, "c1_getRemindedBonus", new HttpMapUtils.HttpMap() {
            @Override
            public void addRequest(HashMap<String, String> map) {
                // Sends the current session so the server can answer for the logged-in user.
                map.put("sessionid", UserInfo.sessionId);
            }
        });
        NetUtils.connect(url, 1, getActivity(), map, "c1_getRemindedBonus",
                new NetUtils.JudgeCode() {
                    @Override
                    public void success(JSONObject response) {
                        String jsonString = response.toString();
                        // Parses the whole response into the bean; the dialog only appears when
                        // the message it carries is non-empty.
                        bonusExpiredMsgBean = JsonUtil.parseJsonToBean(jsonString, BonusExpiredMsgBean.class);
                        if (!TextUtils.isEmpty(bonusExpiredMsgBean.getMsg())) {
                            //弹出过期提示dialog
                            initBonusExpireDialog(bonusExpiredMsgBean);
                        }
                    }

                    @Override
                    public void error() {
                    }
                });
    }

    /**
     * Fills the dialog's text view with the server message and wires the close button to dismiss
     * it. Views are looked up through the dialog itself, so its layout must contain both ids.
     */
    private void initBonusExpireDialog(BonusExpiredMsgBean bonusExpiredMsgBean) {
        BonusExpireDialog bonusExpireDialog = new BonusExpireDialog(getActivity(), R.style.transparentdialog);
        TextView textView = (TextView) bonusExpireDialog.findViewById(R.id.bonus_expire_textView);
        Button button = (Button) bonusExpireDialog.findViewById(R.id.btn_hongbao_close);
        textView.setText(bonusExpiredMsgBean.getMsg());
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bonusExpireDialog.dismiss();
            }
        });

        bonusExpireDialog.show();
    }

    //轮播图
    private void initTopViewPager() {
        // Banner and headline requests share this method name; only the "code" value tells the two
        // sections apart.
        String url = "c1_get_sections";
        HashMap<String, String> map = HttpMapUtils.getMap(HttpMapUtils.MapType.STANDARD, "c1_get_sections", new HttpMapUtils.HttpMap() {
            @Override
            public void addRequest(HashMap<String, String> map) {
                map.put("pn", "1");
                map.put("code", WapUrl.SHOUYELUNBO);
            }
        });
        // The callback pulls the "list" array and hands it to the banner. Clicks open the entry's
        // URL in WebActivity, adding session details when the user is logged in.
        NetUtils.connect(url, 1, getActivity(), map, "c1_get_sections",
                new NetUtils.JudgeCode() {
                    @Override
                    public void success(JSONObject response) {
                        KLog.json(response.toString());
                        // If "list" is missing, the JSONException is caught and the empty string
                        // stays, so Gson gets an empty input.
                        String array = "";
                        try {
                            array = response.getString("list");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        Gson gson = new Gson();
                        // The list is final so the anonymous adapter and click listener below can
                        // keep reading it by position.
                        final List<HelpCommonBean> list = gson.fromJson(array, new com.google.gson.reflect.TypeToken<List<HelpCommonBean>>() {
                        }.getType());
                        // Passes the bean list as the banner's models; images are loaded in
                        // loadBanner instead of from a tip list, hence the null.
                        banner.setData(list, null);
                        banner.setmAdapter(new XBanner.XBannerAdapter() {
                            @Override
                            public void loadBanner(XBanner banner, Object model, View view, int position) {
                                // Loads each page's picture with Glide from the same list position
                                // the banner reports.
                                Glide.with(getActivity()).load(list.get(position).getPic()).into(((ImageView) view));
                            }
                        });
                        banner.setOnItemClickListener(new XBanner.OnItemClickListener() {
                            @Override
                            public void onItemClick(XBanner banner, int position) {

                                // Entries with an empty URL do nothing on click.
                                String url = list.get(position).getUrl();
                                if (!TextUtils.isEmpty(url)) {
                                    if (!TextUtils.isEmpty(UserInfo.sessionId)) {
                                        // Picks the separator by whether a query string already
                                        // exists. For example, "page?a=1" becomes
                                        // "page?a=1&version=…&sessionid=…&mer_id=…", while "page"
                                        // gets "?version=…".
                                        if (url.contains("?")) {
                                            url += "&version=" + getAppVersionCode(getActivity()) + "&sessionid=" + UserInfo.sessionId + "&mer_id=" + CCApp.mer_id;
                                        } else {
                                            url += "?version=" + getAppVersionCode(getActivity()) + "&sessionid=" + UserInfo.sessionId + "&mer_id=" + CCApp.mer_id;
                                        }

                                        startActivity(new Intent(getActivity(), WebActivity.class).putExtra("url",
                                                url).putExtra("title", list.get(position).getTitle()));
                                    } else {
                                        // Logged-out users get the raw URL with no version,
                                        // session or mer_id appended.
                                        startActivity(new Intent(getActivity(), WebActivity.class).putExtra("url",
                                                url).putExtra("title", list.get(position).getTitle()));
                                    }

                                }

                            }
                        });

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
     * Reloads the product list each time the page comes back to the foreground, so progress
     * figures are refreshed.
     */
    @Override
    public void onResume() {
        super.onResume();
        initProjectListNetData();
        // Page timing for analytics starts here and is closed by onPageEnd in onPause under the
        // same page name.
        MobclickAgent.onPageStart("MainScreen"); //手动统计页面("首页")
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MainScreen");
    }

    //网上请求头条/预告数据
    private void initNetHeadlineData() {
        String url = "c1_get_sections";
        // Requests the first page of up to 10 items for the headline section code.
        HashMap<String, String> map = HttpMapUtils.getMap(HttpMapUtils.MapType.STANDARD, "c1_get_sections", new HttpMapUtils.HttpMap() {
            @Override
            public void addRequest(HashMap<String, String> map) {
                map.put("pn", "1");
                map.put("size", "10");
                map.put("code", WapUrl.CHENGCHENGGONGGAO);
            }
        });
        NetUtils.connect(url, 1, getActivity(), map, "headline",
                new NetUtils.JudgeCode() {
                    @Override
                    public void success(JSONObject response) {
                        String listString = JsonUtil.getFieldValue(response.toString(), "list");
                        //解析列表数据
                        headlineList.clear();
                        // Replaces the list with the parsed one; the cast assumes JsonUtil returns
                        // an ArrayList.
                        headlineList = (ArrayList<HelpCommonBean>) JsonUtil.parseJsonToList(listString, new com.google.gson.reflect.TypeToken<List<HelpCommonBean>>() {
                        }.getType());
                        //动画循环展示
                        initHeadlineData();
                    }

                    @Override
                    public void error() {
                    }
                });


    }

    //滚动显示头条信息
    private void initHeadlineData() {
        // An empty reply leaves the marquee unconfigured and not scrolling.
        if (!headlineList.isEmpty()) {
            for (int i = 0; i < headlineList.size(); i++) {
                // Copies only titles into Bean rows; the full HelpCommonBean stays in headlineList
                // for the click handler.
                beans.add(new Bean(headlineList.get(i).getTitle()));
            }
            //数据准备，构建Builder
            vstView.datas(beans, R.layout.item)
                    .builder(vstView.new OnItemBuilder() {
                        @Override
                        public void assemble(View view, Bean bean) {
                            TextView title = (TextView) view.findViewById(R.id.title);
                            title.setText(bean.getTitle());
                        }
                    })
                    .listener(new VerticalMarqueeLayout.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            // The marquee position is used to index headlineList, relying on beans
                            // and headlineList sharing the same order.
                            HelpCommonBean helpCommonBean = headlineList.get(position);
                            Intent intent = new Intent(getActivity(), WebActivity.class);
                            intent.putExtra("title", helpCommonBean.getTitle().trim());
                            // Title and URL are trimmed before being passed to WebActivity.
                            intent.putExtra("url", helpCommonBean.getUrl().trim());
                            startActivity(intent);
                        }
                    })
                    .commit();
            //循环执行
            vstView.startScroll();
        }

    }

    //首款产品list
    private void initProjectListNetData() {
        String url = "c1_get_debts";
        // Asks for page 1 with PAGESIZE items and the fixed key "one".
        HashMap<String, String> map = HttpMapUtils.getMap(HttpMapUtils.MapType.STANDARD, "c1_get_debts", new HttpMapUtils.HttpMap() {
            @Override
            public void addRequest(HashMap<String, String> map) {
                map.put("pn", "1");
                map.put("size", String.valueOf(PAGESIZE));
                map.put("key", "one");
            }
        });
        NetUtils.connect(url, 1, getActivity(), map, "projectList",
                new NetUtils.JudgeCode() {
                    @Override
                    public void success(JSONObject response) {
                        String listString = JsonUtil.getFieldValue(response.toString(), "list");
                        //解析列表数据
                        projectList = (ArrayList<ProjectDetailBean>) JsonUtil.parseJsonToList(listString, new com.google.gson.reflect.TypeToken<List<ProjectDetailBean>>() {
                        }.getType());
                        // Runs only on success; on error the previous list and adapter stay on
                        // screen.
                        initProjectListData();

                    }

                    @Override
                    public void error() {
                    }
                });

    }

    //投资金额
    private void initNetInvestAmount() {
        // This request sends an empty parameter map, unlike the others, which are built by
        // HttpMapUtils.
        Map<String, String> map = new HashMap<>();
        String url = "getShowData";
        NetUtils.connect(url, 1, getActivity(), map, "investAmount",
                new NetUtils.JudgeCode() {
                    @Override
                    public void success(JSONObject response) {
                        String jsonString = response.toString();
                        showDateBean = JsonUtil.parseJsonToBean(jsonString, ShowDateBean.class);
                        initInvestAmount();
                    }

                    @Override
                    public void error() {
                    }
                });

    }

    //设置投资金额
    private void initInvestAmount() {
        // Does nothing while no reply has arrived; an empty stat shows "0", otherwise the value is
        // formatted by NumUtils.addNum.
        if (showDateBean != null) {
            if (!TextUtils.isEmpty(showDateBean.getInvestStat())) {
                textMoney.setText(NumUtils.addNum(showDateBean.getInvestStat()));
            } else {
                textMoney.setText("0");
            }
        }

    }


    //设置List
    private void initProjectListData() {
        // Creates a new adapter and layout manager on every load; an empty reply leaves the
        // RecyclerView as it was.
        if (!projectList.isEmpty()) {
            ProjectListAdapter projectListAdapter = new ProjectListAdapter(R.layout.item_bid_adapter, projectList);
            LinearLayoutManager manager = new LinearLayoutManager(getActivity());
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            homeBidRv.setLayoutManager(manager);
            homeBidRv.setAdapter(projectListAdapter);
            projectListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Computes a fill percentage for the tapped product and passes it with the id
                    // to NewBidInfoActivity.
                    proDetailBean = projectList.get(position);
                    String inboxStr = proDetailBean.getInbox();//流入
                    String inboxTmpStr = proDetailBean.getInboxtmp();
                    double inbox = 0;
                    // The inflow figure comes from inboxtmp, and only when inbox is non-empty too;
                    // otherwise it stays 0.
                    if (!"".equals(inboxStr) && inboxStr.length() > 0) {
                        if (!"".equals(inboxTmpStr) && inboxTmpStr.length() > 0) {
                            inbox = Double.parseDouble(inboxTmpStr);
                        }
                    }
                    // Ratio of inflow to amount. For example, inboxtmp "2500" and amount "10000"
                    // give p = 0.25.
                    double p = inbox / Double.parseDouble(proDetailBean.getAmount());
                    // Caps the ratio at 1, and forces it to 1 when state is "20". So inboxtmp
                    // 12000 against amount 10000 gives 1.2, which becomes 1.
                    if (p > 1 || proDetailBean.getState().equals("20")) {
                        p = 1;
                    }
                    p = p * 100;
                    // Truncates toward zero: 0.256 becomes 25.6, then 25; a full product yields
                    // 100.
                    int num = (int) p;
                    String id = projectList.get(position).getId();
                    Intent intent = new Intent(getActivity(), NewBidInfoActivity.class);
                    intent.putExtra("id", id);
                    intent.putExtra("num", num);
                    startActivity(intent);
                }
            });
        }

    }


    /**
     * Runs after a sign-in reply and builds a new SignDialog each time. Its view references are
     * kept in fields for initGif and the Handler to use.
     */
    private void sign() {
        // Without a parsed reply, no dialog is built or shown.
        if (signInBean != null) {
            signDialog = new SignDialog(getActivity(), R.style.dialog);
            text_rate = (TextView) signDialog.findViewById(R.id.text_rate);
            text_sign = (TextView) signDialog.findViewById(R.id.text_sign);
            coinIv = (ImageView) signDialog.findViewById(R.id.dialog_coin_iv);
            contentLl = (LinearLayout) signDialog.findViewById(R.id.dialog_content_ll);
            okTv = (TextView) signDialog.findViewById(R.id.dialog_ok_tv);
            text_shop = (TextView) signDialog.findViewById(R.id.text_shop);
            okTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    signDialog.dismiss();
                }
            });
            text_shop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Switches the host activity to its shop tab; the cast requires the host to be
                    // MainActivity.
                    MainActivity mainActivity = (MainActivity) getActivity();
                    mainActivity.renderTab(mainActivity.tabShopLl);
                    signDialog.dismiss();
                }
            });
            // A non-null success object means the sign-in was accepted now; otherwise the error
            // text is compared with the fixed already-signed-in message.
            if (signInBean.getSuccess() != null) {
                //说明签到成功
                text_rate.setText("恭喜您获得了" + signInBean.getSuccess().getRate() + "个积分");
                // Updates the cached integral string by combining the parsed current value with
                // the awarded rate.
                UserInfo.integral = ("" + (Integer.parseInt(UserInfo.integral) + signInBean.getSuccess().getRate()));
                initGif();
            } else if (signInBean.getErr().equals("今日已签到!")) {
                text_rate.setText("您已经进行过签到了");
                text_sign.setText("已签到");
                initGif();
            }
        }


    }

    /**
     * Plays the sign animation once, shows the dialog, and reveals the content row near the end of
     * the animation through the Handler.
     */
    private void initGif() {
        Glide
                .with(getActivity())
                .load(R.mipmap.sign_succ)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .listener(new RequestListener<Integer, GlideDrawable>() {

                    @Override
                    public boolean onException(Exception e, Integer model, Target<GlideDrawable> target, boolean isFirstResource) {
                        // Returning false lets Glide carry on with its default failure handling.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, Integer model,
                                                   Target<GlideDrawable> target,
                                                   boolean isFromMemoryCache, boolean isFirstResource) {
                        // Assumes the resource is animated; the cast holds only while
                        // R.mipmap.sign_succ is a GIF.
                        GifDrawable gifDrawable = (GifDrawable) resource;
                        GifDecoder decoder = gifDrawable.getDecoder();
                        long duration = 0;
                        //计算出gif的完整的显示时间
                        for (int i = 0; i < gifDrawable.getFrameCount(); i++) {
                            duration += decoder.getDelay(i);
                        }
                        // Posts message 100 450 ms before the summed frame delays end. For
                        // example, 20 frames of 50 ms make 1000 ms, so the content appears at 550
                        // ms.
                        handler.sendEmptyMessageDelayed(100, duration - 450);
                        // Returning false lets the target below still receive and show the
                        // drawable.
                        return false;
                    }
                })//播放几次
                .into(new GlideDrawableImageViewTarget(coinIv, 1));
        // The dialog is shown at once; contentLl is revealed only when message 100 arrives.
        signDialog.show();
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Only message 100 has an effect, making contentLl visible.
                switch (msg.what) {
                    case 100:
                        contentLl.setVisibility(View.VISIBLE);
                        break;
                }
                super.handleMessage(msg);
            }
        };
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    /**
     * ButterKnife routes clicks on these four bound layouts here.
     */
    @OnClick({R.id.news_ll, R.id.safe_ll, R.id.share_ll, R.id.sign_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.news_ll:
                startActivity(new Intent(getActivity(), NewsActivity.class));
                break;
            case R.id.safe_ll:
                startActivity(new Intent(getActivity(), SafeActivity.class));
                break;
            case R.id.share_ll:
                // Sharing and sign-in both need a session; without one the user sees a toast and
                // is sent to LoginActivity.
                if (!TextUtils.isEmpty(UserInfo.sessionId)) {
                    startActivity(new Intent(getActivity(), ShareActivity.class));
                } else {
                    ToastUtils.longToast("您尚未登录!");
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }

                break;
            case R.id.sign_ll:
                if (!TextUtils.isEmpty(UserInfo.sessionId)) {
                    initSignNet();
                } else {
                    ToastUtils.longToast("您尚未登录!");
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }

                break;
        }
    }

    /**
     * Sends the session to "signIn" and, on success, parses the reply into signInBean before
     * calling sign(). Errors are ignored, so no dialog appears.
     */
    private void initSignNet() {
        String url = "signIn";
        HashMap<String, String> map = HttpMapUtils.getMap(HttpMapUtils.MapType.STANDARD, url, new HttpMapUtils.HttpMap() {
            @Override
            public void addRequest(HashMap<String, String> map) {
                map.put("sessionid", UserInfo.sessionId);
            }
        });
        NetUtils.connect(url, 1, getActivity(), map,
                "signin",
                new NetUtils.JudgeCode() {
                    @Override
                    public void success(JSONObject response) {
                        String jsonString = response.toString();
                        signInBean = JsonUtil.parseJsonToBean(jsonString, SignInBean.class);
                        sign();
                    }

                    @Override
                    public void error() {
                    }
                });
    }

    /**
     * Returns the installed package's version code, or 0 if the lookup throws. Banner URLs carry
     * it as "version".
     */
    public int getAppVersionCode(Context context) {
        int versionCode = 0;
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionCode = pi.versionCode;
        } catch (Exception e) {
        }
        return versionCode;
    }
}
