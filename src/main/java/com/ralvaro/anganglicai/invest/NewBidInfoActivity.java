/*
 * Shows one investment project and lets the user pick an amount, an optional dikou coupon
 * (subtracted from the payment) and an optional jiaxi coupon (added to the yearly rate), then buy.
 * Every "c1_get_debt" answer runs initNewData, which adds a TextWatcher to the amount field and
 * calls init. Those answers are requested from onCreate, onResume and onNewIntent. The watcher and
 * init both recompute the estimates from the shared coupon fields, and coupon picks arrive through
 * onNewIntent. Buying is a callback chain: the ll_pay click checks login, minimum, identity, card,
 * trade password and balance, then initJXnum, initDKnum, IsPay, ShowPay and initBuy each start the
 * next.
 */
package com.ralvaro.anganglicai.invest;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralvaro.anganglicai.R;
import com.ralvaro.anganglicai.base.BaseActivity;
import com.ralvaro.anganglicai.base.CCApp;
import com.ralvaro.anganglicai.common.WapUrl;
import com.ralvaro.anganglicai.bean.BonusBean;
import com.ralvaro.anganglicai.bean.BonusListBean;
import com.ralvaro.anganglicai.bean.BuyRecordBean;
import com.ralvaro.anganglicai.bean.BuyResultBean;
import com.ralvaro.anganglicai.bean.ProjectDetailBean;
import com.ralvaro.anganglicai.bean.UserFinanceBean;
import com.ralvaro.anganglicai.bean.UserInfo;
import com.ralvaro.anganglicai.common.AppConstants;
import com.ralvaro.anganglicai.dialog.BidInfoDialog;
import com.ralvaro.anganglicai.dialog.BuyUserinfoDialog;
import com.ralvaro.anganglicai.dialog.DiscountsDialog;
import com.ralvaro.anganglicai.dialog.YuEDialog;
import com.ralvaro.anganglicai.mine.BindCardActivity;
import com.ralvaro.anganglicai.mine.LoginActivity;
import com.ralvaro.anganglicai.mine.RealNameActivity;
import com.ralvaro.anganglicai.mine.SetTradepwdActivity;
import com.ralvaro.anganglicai.mine.TakeInActivity;
import com.ralvaro.anganglicai.mine.WebActivity;
import com.ralvaro.anganglicai.utils.GetUserInfo;
import com.ralvaro.anganglicai.utils.HttpMapUtils;
import com.ralvaro.anganglicai.utils.JsonUtil;
import com.ralvaro.anganglicai.utils.LogUtil;
import com.ralvaro.anganglicai.utils.NetUtils;
import com.ralvaro.anganglicai.utils.NumUtils;
import com.ralvaro.anganglicai.utils.ToastUtils;
import com.ralvaro.anganglicai.view.PullUpToLoadMore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class NewBidInfoActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.biao_user_money)
    TextView biaoUserMoney;
    @BindView(R.id.biao_count)
    TextView biaoCount;
    @BindView(R.id.biao_stop)
    TextView biaoStop;
    @BindView(R.id.biao_start)
    TextView biaoStart;
    @BindView(R.id.biao_chong)
    TextView biaoChong;
    @BindView(R.id.biao_head)
    TextView biaoHead;
    @BindView(R.id.biao_number)
    TextView biaoNumber;
    @BindView(R.id.biao_time)
    TextView biaoTime;
    @BindView(R.id.biao_sheng_money)
    TextView biaoShengMoney;
    @BindView(R.id.biao_shou_time)
    TextView biaoShouTime;
    @BindView(R.id.biao_shou_money)
    TextView biaoShouMoney;
    @BindView(R.id.info_buy_tv)
    TextView infoBuyTv;
    @BindView(R.id.biao_you_money)
    TextView biaoYouMoney;
    @BindView(R.id.biao_dikou_text_red_money)
    TextView biaoDikouTextRedMoney;
    @BindView(R.id.biao_dikou_text_red_message)
    TextView biaoDikouTextRedMessage;
    @BindView(R.id.biao_jiaxi_text_red_hike)
    TextView biaoJiaxiTextRedHike;
    @BindView(R.id.biao_jiaxi_text_red_hike_message)
    TextView biaoJiaxiTextRedHikeMessage;
    @BindView(R.id.biao_dikou_text)
    TextView biaoDikouText;
    @BindView(R.id.biao_jiaxi_text)
    TextView biaoJiaxiText;
    @BindView(R.id.img_minus)
    ImageView imgMinus;
    @BindView(R.id.biao_pay_money)
    EditText biaoPayMoney;
    @BindView(R.id.img_add)
    ImageView imgAdd;

    @BindView(R.id.quan1)
    ImageView quan1;
    @BindView(R.id.quan2)
    ImageView quan2;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.biao_expect)
    TextView biaoExpect;
    @BindView(R.id.biao_all)
    TextView biaoAll;
    @BindView(R.id.progress_text)
    TextView progressText;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.ll_pay)
    LinearLayout llPay;
    @BindView(R.id.ptlm)
    PullUpToLoadMore ptlm;
    @BindView(R.id.rl_dikoujuan)
    RelativeLayout rlDikoujuan;
    @BindView(R.id.rl_dikoujuan2)
    RelativeLayout rlDikoujuan2;
    @BindView(R.id.rl_jiaxijuan)
    RelativeLayout rlJiaxijuan;
    @BindView(R.id.rl_jiaxijuan2)
    RelativeLayout rlJiaxijuan2;


    /**
     * Project id taken from the launching intent's "id" extra. It is sent as "id" when loading the
     * project and as "debtid" in the coupon, buy and success-screen requests.
     */
    private String id = "";
    private ProjectDetailBean projectDetailBean;
    private int num;
    private int pageNum;
    private List<BuyRecordBean> list = new ArrayList<BuyRecordBean>();
    private List<BuyRecordBean> list1 = new ArrayList<BuyRecordBean>();
    /**
     * Yearly rate as a fraction. For example, rate "8" plus bonusPer "1" gives 0.09. The watcher
     * and init overwrite it on every recalculation.
     */
    private double rate;//利率
    /**
     * Estimated interest over the project's period at the current rate, including any jiaxi
     * coupon. ShowPay adds the dikou amount to it for the confirmation dialog, so a calculation
     * must have run before ShowPay.
     */
    private Double ed_interest;

    private UserFinanceBean userFinanceBean;
    private BuyResultBean buyResultBean;
    private String shengyu;
    /**
     * Percentage text of the jiaxi coupon in effect. It is empty when none is chosen or the amount
     * is below Buymin. initBuy sends ratecouponid only while this is non-empty.
     */
    private String increase_rate = "";
    /**
     * Amount text of the dikou coupon in effect, empty when none applies. Several paths set it to
     * "0.00" when empty so that it parses as a number, and after that the emptiness checks see a
     * value.
     */
    private String increase_red = "";
    /**
     * Amount actually paid, as text: the pay amount minus the dikou amount, passed through
     * NumUtils.addNum. It is shown in the confirmation dialog.
     */
    private String biaoShiFu = "";
    private int count = 1;
    private int dikou = 0;
    private int jiaxi = 0;
    /**
     * Ids of the coupons in effect, sent by initBuy as rebateid and ratecouponid.
     */
    private String dikouId = "";
    private String jiaxiId = "";
    /**
     * Action extra read by onNewIntent: "dikou", "quxiaodikou", "jiaxi" or "quxiaojiaxi". Any
     * other value changes no coupon.
     */
    private String youhui = "";
    /**
     * List positions of the chosen coupons, passed back to the picker screens. -1 means none, and
     * IsPay reads -1 as not chosen when deciding whether to remind the user.
     */
    private int jiaxiPosition = -1;
    private int dikouPosition = -1;
    /**
     * Minimum investments of the chosen jiaxi and dikou coupons, compared by the amount watcher.
     * They are empty when no coupon of that kind is chosen, which skips the check.
     */
    private String Buymin = "";
    private String Buymindikou = "";
    /**
     * Copies of the chosen coupon values that the amount watcher never clears. This lets it drop
     * the active values when the amount falls below a minimum and restore them when it rises
     * again.
     */
    private String increase_red2 = "";
    private String increase_rate2 = "";
    private String dikouId2 = "";
    private String jiaxiId2 = "";
    /**
     * True until init first fills the amount field with a default. Later reloads of the project
     * then leave the user's amount in place.
     */
    private boolean pay = true;
    private boolean isEdit = true;
    /**
     * The amount as a number, parsed by the watcher for the coupon minimum checks. An empty field
     * counts as 0.
     */
    private double youhuimoney;
    private int keyong;

    /**
     * Views of the confirmation dialog, set in ShowPay. Both purchase success paths read their
     * text, with the 元 suffix removed, as the "shifu" and "shouyi" extras.
     */
    private TextView dialog_shou_money;
    private TextView dialog_shifu_money;
    private BidInfoDialog bidInfoDialog;
    /**
     * Coupon lists filled by initDKnum and initJXnum. IsPay reads both, so it runs only after both
     * requests have succeeded.
     */
    private List<BonusBean> dkList;
    private List<BonusBean> jxList;
    /**
     * Alias of this activity, set in onCreate before any request uses it as context.
     */
    private NewBidInfoActivity content;
    /**
     * Touch tracking for the WebView: y is taken at finger down, yNew during the move, and yCha is
     * their difference, positive when the finger moves down.
     */
    private int yNew;
    private int y;
    private int yCha;
    private int screenHeight = 0;//屏幕高度

    /**
     * Binds views, starts loading the project and sets up the coupon rows from the counts in
     * UserInfo. It also configures the WebView and the page listener; the project answer later
     * runs initNewData.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bid_info_new);
        content = this;
        // Must come before initCouponBoxes and the WebView setup, which use the bound views. It
        // also attaches the @OnClick handlers that the coupon setup may later make unclickable.
        ButterKnife.bind(this);
        LogUtil.e(UserInfo.rebateCount + "抵扣");
        LogUtil.e(UserInfo.ratecouponsCount + "加息券");
        id = getIntent().getStringExtra("id");
        num = getIntent().getIntExtra("num", 0);
        // The answer arrives asynchronously. onResume sends the same request again, so a fresh
        // launch loads the project twice and each answer runs initNewData.
        initProjectInfoNetData(id, num);
        initCouponBoxes();
        // JavaScript is on and the cache is bypassed. A default WebViewClient keeps navigation
        // inside this WebView. The page URL itself is loaded in init.
        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webview.setWebViewClient(new WebViewClient());
        // Decides per touch whether the parent may intercept the gesture, using the start point
        // and the latest move.
        webview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        y = (int) event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        yNew = (int) event.getY();
                        yCha = yNew - y;
                        break;
                }

                // WebView在顶部且向下拉时交给父布局处理，否则由WebView自己滚动
                if (webview.getScrollY() != 0 || yCha <= 0) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                } else {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
                // Returning false leaves the event to the WebView's own scrolling. The listener
                // only sets whether the parent may intercept.
                return false;
            }
        });
        // Hides the soft keyboard whenever PullUpToLoadMore reports a page change, using the decor
        // view's window token.
        ptlm.setOnScrollListener(new PullUpToLoadMore.ScrollListener() {
            @Override
            public int onPageChanged(int count) {
                //收起键盘
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(content.getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                return 1;
            }
        });

    }

    /**
     * Reloads the project on every return to the screen, and the user's finances too when there is
     * a session. It then adds listeners for the keyboard closing and for taps on the amount field.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // With a session id, a non-cancelable loading dialog blocks input until initUserNetData
        // dismisses it on success or error.
        if (!TextUtils.isEmpty(UserInfo.sessionId)) {
            // 加载个人资产信息的时候加载框
            final BuyUserinfoDialog buyUserinfoDialog = new BuyUserinfoDialog(NewBidInfoActivity.this, R.style.transparentdialog);
            buyUserinfoDialog.setCancelable(false);
            buyUserinfoDialog.show();
            initProjectInfoNetData(id, num);
            initUserNetData(buyUserinfoDialog);
        } else {
            initProjectInfoNetData(id, num);
        }

        screenHeight = this.getWindow().getDecorView().getHeight();
        // Each layout change compares the window's visible frame with the decor view's bottom edge
        // to tell when the soft keyboard has closed.
        getWindow().getDecorView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                Rect r = new Rect();
                //判断窗口可见区域大小
                getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                // Example: a decor bottom of 1920 with the keyboard up and the visible frame
                // ending at 1100 gives loss 820, so nothing happens. After closing, the frame ends
                // at 1920, loss is 0 and the branch runs.
                int loss = bottom - r.bottom;

                // 软键盘收起后，金额为空时填入默认金额
                if (bottom != 0 && oldBottom != 0 && loss <= 0) {

                    // Setting "100" fires the amount watcher, which enables the minus button.
                    // Disabling it afterwards, in this order, is what leaves it disabled.
                    if (biaoPayMoney.getText().toString().equals("")) {
                        biaoPayMoney.setText("100");
                        imgMinus.setClickable(false);
                        imgMinus.setImageResource(R.drawable.disabled_minus);
                    }
                    biaoPayMoney.setCursorVisible(true);
                }
            }
        });
        // Tapping the field brings back its cursor and focus so typing can resume.
        biaoPayMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                biaoPayMoney.setCursorVisible(true);
                biaoPayMoney.setFocusable(true);
                biaoPayMoney.setFocusableInTouchMode(true);
                biaoPayMoney.requestFocus();

            }
        });


    }

    /**
     * Fetches the logged-in user's account with "c1_get_userinfo". On success it parses the
     * answer, stores it into UserInfo through GetUserInfo and shows balance2; later balance checks
     * read UserInfo.balance2. The loading dialog is dismissed on both success and error.
     */
    private void initUserNetData(final BuyUserinfoDialog buyUserinfoDialog) {
        // 获取个人账户信息
        if (!TextUtils.isEmpty(UserInfo.sessionId)) {
            String url = "c1_get_userinfo";
            HashMap<String, String> map = HttpMapUtils.getMap(HttpMapUtils.MapType.STANDARD, url,
                    new HttpMapUtils.HttpMap() {
                        @Override
                        public void addRequest(HashMap<String, String> map) {
                            map.put("sessionid", UserInfo.sessionId);
                            map.put("type", AppConstants.USERTYPE);
                        }
                    });
            NetUtils.connect(url, 1, content, map, "userInfo", new NetUtils.JudgeCode() {
                @Override
                public void success(JSONObject result) {
                    String json = result.toString();
                    userFinanceBean = JsonUtil.parseJsonToBean(json, UserFinanceBean.class);
                    new GetUserInfo(content).initUserInfo(userFinanceBean);
                    biaoUserMoney.setText(userFinanceBean.getBalance2());
                    // Dismissed last so the dialog stays up while the answer is parsed and shown.
                    buyUserinfoDialog.dismiss();
                }

                @Override
                public void error() {
                    // 获取用户信息失败
                    buyUserinfoDialog.dismiss();
                }
            });
        }
    }

    /**
     * 加载项目详情
     */
    private void initProjectInfoNetData(String id, int num) {
        // Loads the project detail for the given id. On success it parses it into
        // projectDetailBean and runs initNewData. On error nothing changes, so the page keeps its
        // last project data, or none on first load.
        String url = "c1_get_debt";
        HashMap<String, String> map = HttpMapUtils.getMap(HttpMapUtils.MapType.STANDARD, url,
                new HttpMapUtils.HttpMap() {
                    @Override
                    public void addRequest(HashMap<String, String> map) {
                        map.put("id", id);
                    }
                });
        NetUtils.connect(url, 1, content, map, "projectInfo", new NetUtils.JudgeCode() {
            @Override
            public void success(JSONObject result) {
                String json = result.toString();
                projectDetailBean = JsonUtil.parseJsonToBean(json, ProjectDetailBean.class);
                initNewData();
            }

            @Override
            public void error() {
            }
        });
    }

    /**
     * Applies a coupon choice or cancellation delivered as a new intent to this activity. It then
     * reloads the project so init recomputes the labels with that choice.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent is needed because getIntent would otherwise keep returning the original launch
        // intent, and the coupon extras below would be missed.
        setIntent(intent);//activity得到新的intent
        youhui = getIntent().getStringExtra("youhui");
        //抵扣券
        if ("dikou".equals(youhui)) {
            increase_red = getIntent().getStringExtra("dikouAmount");
            // Both the active value and its copy take the pick. This puts it in effect at once and
            // keeps it available for the watcher after edits that dip below Buymindikou.
            increase_red2 = increase_red;
            dikouId = getIntent().getStringExtra("dikouId");
            dikouId2 = dikouId;
            quan1.setImageResource(R.drawable.quan1);
            Buymindikou = getIntent().getStringExtra("Buymindikou");
            biaoDikouTextRedMoney.setText("-" + increase_red + "元");
            biaoDikouTextRedMessage.setText("投资≥" + Buymindikou + "元可用");
            rlDikoujuan.setVisibility(View.GONE);
            rlDikoujuan2.setVisibility(View.VISIBLE);
            dikouPosition = getIntent().getIntExtra("dikouPosition", -1);
        } else if ("quxiaodikou".equals(youhui)) {
            // Cancelling clears the active values, their copies and the minimum, so the watcher no
            // longer re-applies this coupon.
            increase_red = "";
            dikouId = "";
            dikouId2 = "";
            Buymindikou = "";
            increase_red2 = "";
            quan1.setImageResource(R.drawable.quan11);
            biaoDikouText.setText("请选择抵扣券>>");
            rlDikoujuan.setVisibility(View.VISIBLE);
            rlDikoujuan2.setVisibility(View.GONE);
            dikouPosition = -1;
        }//加息券
        else if ("jiaxi".equals(youhui)) {
            increase_rate = getIntent().getStringExtra("jiaxiAmount");
            // Same pairing as for dikou: the copy lets the watcher restore the jiaxi coupon once
            // the amount reaches Buymin again.
            increase_rate2 = increase_rate;
            jiaxiId = getIntent().getStringExtra("jiaxiId");
            jiaxiId2 = jiaxiId;
            Buymin = getIntent().getStringExtra("Buymin");
            biaoJiaxiTextRedHike.setText("+" + increase_rate + "%");
            biaoJiaxiTextRedHikeMessage.setText("投资≥" + Buymin + "元可用");
            rlJiaxijuan2.setVisibility(View.VISIBLE);
            quan2.setImageResource(R.drawable.quan2);
            rlJiaxijuan.setVisibility(View.GONE);
            jiaxiPosition = getIntent().getIntExtra("jiaxiPosition", -1);
            Log.i("QQQQQ", "拿到了加息券");
            Log.i("QQQQQ", increase_rate + "看这里");

        } else if ("quxiaojiaxi".equals(youhui)) {
            increase_rate = "";
            jiaxiId = "";
            jiaxiId2 = "";
            Buymin = "";
            increase_rate2 = "";
            quan2.setImageResource(R.drawable.quan22);
            biaoJiaxiText.setText("请选择加息券>>");
            rlJiaxijuan.setVisibility(View.VISIBLE);
            rlJiaxijuan2.setVisibility(View.GONE);
            jiaxiPosition = -1;

        }

        // The answer runs initNewData and init, which recompute the estimate with the new coupon
        // values. The amount is not reset because pay is already false.
        initProjectInfoNetData(id, num);
    }

    /**
     * 加载全部资料
     */
    private void initNewData() {
        // The watcher keeps coupons and estimates in step with the typed amount. init then fills
        // the page from projectDetailBean.
        biaoPayMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Every edit first drops both active coupons and their positions. A coupon is
                // restored from its copy only if the new amount meets its minimum; the positions
                // stay -1 either way.
                increase_rate = "";
                increase_red = "";
                dikouId = "";
                jiaxiId = "";
                jiaxiPosition = -1;
                dikouPosition = -1;
                String s = biaoPayMoney.getText().toString();
                // 去掉开头的0
                if (s.indexOf("0") == 0) {
                    // setText here re-enters this watcher with the trimmed text. For example,
                    // "0500" becomes "500" and a lone "0" becomes empty; the outer call then
                    // continues with the field's new text.
                    if (s.length() > 1) {
                        biaoPayMoney.setText(s.subSequence(1, s.length()));
                    } else {
                        biaoPayMoney.setText("");
                    }
                }

                if (biaoPayMoney.getText().toString().equals("") && biaoPayMoney.getText().toString().equals("0")) {
                    imgMinus.setClickable(false);
                    imgMinus.setImageResource(R.drawable.disabled_minus);
                    biaoPayMoney.setText("");
                } else {
                    // Any edit re-enables both buttons, including the add button after it was
                    // disabled at the remaining amount.
                    imgMinus.setClickable(true);
                    imgMinus.setImageResource(R.drawable.normat_minus);
                    imgAdd.setClickable(true);
                    imgAdd.setImageResource(R.drawable.normat_add);

                    // An empty field counts as 0, so any chosen coupon with a minimum drops out
                    // until an amount is typed.
                    if (biaoPayMoney.getText().toString().equals("")) {
                        youhuimoney = Double.parseDouble("0");
                    } else {
                        youhuimoney = Double.parseDouble(biaoPayMoney.getText().toString());
                    }
                    // Example: with Buymin "5000", an amount of 4000 turns the jiaxi coupon off
                    // and greys quan2. Typing 5000 restores increase_rate2 and jiaxiId2 and the
                    // normal icon.
                    if (!Buymin.isEmpty()) {
                        if (youhuimoney < Double.parseDouble(Buymin)) {
                            increase_rate = "";
                            jiaxiId = "";
                            jiaxiPosition = -1;
                            quan2.setImageResource(R.drawable.quan22);
                        } else {
                            increase_rate = increase_rate2;
                            jiaxiId = jiaxiId2;
                            quan2.setImageResource(R.drawable.quan2);
                        }
                    }
                    // Same rule for the dikou coupon against Buymindikou. For example, Buymindikou
                    // "1000" with an amount of 999 clears increase_red and dikouId.
                    if (!Buymindikou.isEmpty()) {
                        if (youhuimoney < Double.parseDouble(Buymindikou)) {
                            increase_red = "";
                            dikouId = "";
                            dikouPosition = -1;
                            quan1.setImageResource(R.drawable.quan11);
                        } else {
                            increase_red = increase_red2;
                            dikouId = dikouId2;
                            quan1.setImageResource(R.drawable.quan1);
                        }
                    }
                    if (biaoPayMoney.getText().toString().trim().length() == 0) {

                        // With no amount, the return shows 0.00 and the paid amount is "0.00".
                        biaoShouMoney.setText("0.00");
                        biaoShiFu = "0.00";
                    } else {
                        // 加息券金额
                        if (!TextUtils.isEmpty(increase_rate)) {

                            // Worked example with a rate coupon: rate 8, bonusPer 1, coupon 2
                            // gives rate 0.11. For 10000 over 90 days, ed_interest = 10000 * 0.11
                            // / 365 * 90 ≈ 271.23. couponInterest = 10000 * 90 * 2 / 365 ≈ 4931.51, which is
                            // the coupon's extra return times 100.
                            rate = (Double.parseDouble(projectDetailBean.getRate()) + Double.parseDouble(projectDetailBean.getBonusPer()) +
                                    Double.parseDouble(increase_rate)) / Double.parseDouble("100");
                            ed_interest = Double.parseDouble(biaoPayMoney.getText().toString()) * rate / Double
                                    .parseDouble("365") * (Double.parseDouble(projectDetailBean.getPeriod()));

                            double couponInterest = Double.parseDouble(biaoPayMoney.getText().toString()) * Double.parseDouble(projectDetailBean.getPeriod()) * Double.parseDouble(increase_rate) / Double.parseDouble("365");
                            // add is the interest without the coupon's share. With the figures
                            // above, 271.23 − 49.32 ≈ 221.92, the plain 9% return. biaoYouMoney
                            // gets 49.32 plus the dikou amount.
                            double add = ed_interest - couponInterest / 100;

                            if (TextUtils.isEmpty(increase_red)) {
                                // "0.00" lets the parse below succeed. The value stays in the
                                // field afterwards.
                                increase_red = "0.00";
                            }
                            biaoYouMoney.setText(NumUtils.addNum("" + (couponInterest / 100 + Double.parseDouble(increase_red))));
                            biaoShouMoney.setText(NumUtils.addNum("" + add));
                        }
                        // 没有加息券显示
                        else {

                            // Without a jiaxi coupon only rate and bonusPer count, and
                            // biaoYouMoney shows the dikou text as it is.
                            rate = (Double.parseDouble(projectDetailBean.getRate()) + Double.parseDouble(projectDetailBean.getBonusPer())) / Double.parseDouble("100");
                            ed_interest = Double.parseDouble(biaoPayMoney.getText().toString()) * rate / Double.parseDouble("365") * Double.parseDouble(projectDetailBean.getPeriod());
                            if (increase_red.isEmpty()) {
                                biaoYouMoney.setText("0.00");
                            } else {
                                biaoYouMoney.setText(increase_red);
                            }
                            biaoShouMoney.setText(NumUtils.addNum("" + String.valueOf(ed_interest)));
                        }

                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        init();
    }

    /**
     * 初始化优惠券显示
     */
    private void initCouponBoxes() {
        // Shows each coupon row with a prompt when UserInfo reports a positive count. Otherwise it
        // shows a none text and makes both rows of that kind unclickable, which stops the @OnClick
        // handler from firing. Integer.parseInt throws on a count that is not an integer string.
        if (!TextUtils.isEmpty(UserInfo.rebateCount) && Integer.parseInt(UserInfo.rebateCount) > 0) {
            rlDikoujuan.setVisibility(View.VISIBLE);
            biaoDikouText.setText("请选择抵扣券>>");
            rlDikoujuan2.setVisibility(View.GONE);
        } else {
            rlDikoujuan.setVisibility(View.VISIBLE);
            biaoDikouText.setText("暂无抵扣券");
            rlDikoujuan2.setVisibility(View.GONE);
            rlDikoujuan.setClickable(false);
            rlDikoujuan2.setClickable(false);
        }
        if (!TextUtils.isEmpty(UserInfo.ratecouponsCount)&&Integer.parseInt(UserInfo.ratecouponsCount)>0) {
            rlJiaxijuan.setVisibility(View.VISIBLE);
            biaoJiaxiText.setText("请选择加息券>>");
            rlJiaxijuan2.setVisibility(View.GONE);
        } else {
            rlJiaxijuan.setVisibility(View.VISIBLE);
            biaoJiaxiText.setText("暂无加息券");
            rlJiaxijuan2.setVisibility(View.GONE);
            rlJiaxijuan.setClickable(false);
            rlJiaxijuan2.setClickable(false);
        }
    }

    /**
     * Recomputes the paid amount and estimates from the current field and coupon values. With
     * project data it then fills the headline figures, pre-fills the amount once and animates the
     * sold bar. It also locks buying for three state values and loads the description page.
     */
    private void init() {
        // 抵扣券时
        if (!TextUtils.isEmpty(increase_red)) {
            if (!TextUtils.isEmpty(biaoPayMoney.getText().toString())) {
                // Example: an amount of 10000 with increase_red "20" gives 9980 before
                // NumUtils.addNum formats it.
                biaoShiFu = NumUtils.addNum("" + (Double.parseDouble(biaoPayMoney.getText().toString()) - Double.parseDouble(increase_red)));

            }
        } else {
            if (!TextUtils.isEmpty(biaoPayMoney.getText().toString())) {

                biaoShiFu = NumUtils.addNum("" + Double.parseDouble(biaoPayMoney.getText().toString()));

            }
        }
        // Same estimate formula and coupon handling as the amount watcher, so the labels match
        // whichever of the two ran last.
        if (biaoPayMoney.getText().toString().trim().length() == 0) {

            biaoShouMoney.setText("0.00");
            biaoShiFu = "0.00";
        } else {
            // 加息券金额
            if (!TextUtils.isEmpty(increase_rate)) {

                rate = (Double.parseDouble(projectDetailBean.getRate()) + Double.parseDouble(projectDetailBean.getBonusPer()) +
                        Double.parseDouble(increase_rate)) / Double.parseDouble("100");
                ed_interest = Double.parseDouble(biaoPayMoney.getText().toString()) * rate / Double
                        .parseDouble("365") * (Double.parseDouble(projectDetailBean.getPeriod()));

                double couponInterest = Double.parseDouble(biaoPayMoney.getText().toString()) * Double.parseDouble(projectDetailBean.getPeriod()) * Double.parseDouble(increase_rate) / Double.parseDouble("365");
                if (TextUtils.isEmpty(increase_red)) {
                    increase_red = "0.00";
                }
                biaoYouMoney.setText(NumUtils.addNum("" + (couponInterest / 100 + Double.parseDouble(increase_red))));
                double add = ed_interest - couponInterest / 100;

                biaoShouMoney.setText(NumUtils.addNum("" + add));
            }
            // 没有加息券显示
            else {

                rate = (Double.parseDouble(projectDetailBean.getRate()) + Double.parseDouble(projectDetailBean.getBonusPer())) / Double
                        .parseDouble("100");
                ed_interest = Double.parseDouble(biaoPayMoney.getText().toString()) * rate / Double
                        .parseDouble("365") * Double.parseDouble(projectDetailBean.getPeriod());
                if (increase_red.isEmpty()) {
                    biaoYouMoney.setText("0.00");
                } else {
                    biaoYouMoney.setText(increase_red);
                }
                biaoShouMoney.setText(NumUtils.addNum("" + String.valueOf(ed_interest)));

            }

        }

        if (projectDetailBean != null) {
            // Only the exact string "0" hides the bonus part. For example, rate "8" with bonusPer
            // "1" shows both figures joined by "%+".
            if (!projectDetailBean.getBonusPer().equals("0")) {
                biaoExpect.setText(NumUtils.addNum(projectDetailBean.getRate()) + "%+" + NumUtils.addNum(projectDetailBean.getBonusPer()) + "%");
            } else {
                biaoExpect.setText(NumUtils.addNum(projectDetailBean.getRate()) + "%");
            }
            biaoShouTime.setText(projectDetailBean.getPeriod() + "天后预期收益");

            if (!UserInfo.isLogined()) {

                biaoUserMoney.setText("0.00");
            } else {
                biaoUserMoney.setText(UserInfo.balance2);
            }
            if (pay) {
                // Remaining amount is amount minus inboxtmp, truncated; for example, 50000 −
                // 43500.5 gives 6499. The field gets the remaining amount when it is below 10000,
                // else 10000. setText fires the watcher, which recalculates.
                int sheng_money = (int) (Double.parseDouble(projectDetailBean.getAmount()) - Double.parseDouble(projectDetailBean.getInboxtmp()));
                biaoShengMoney.setText(sheng_money + " 元");
                if (sheng_money < 10000) {
                    biaoPayMoney.setText(sheng_money + "");
                } else {
                    biaoPayMoney.setText("10000");
                }

                String s = biaoPayMoney.getText().toString();
                // Puts the cursor after the pre-filled digits so typing appends.
                biaoPayMoney.setSelection(s.length());
                pay = false;
            }

            biaoHead.setText(projectDetailBean.getTitle());
            biaoNumber.setText("编号" + projectDetailBean.getNo());
            biaoTime.setText(projectDetailBean.getPeriod() + "天");

            // The bar uses inbox while the label uses inboxtmp through soldPercent. For example,
            // inbox 30000 of amount 50000 gives 60.
            int preint = (int) (Double.parseDouble(projectDetailBean.getInbox()) / Double.parseDouble(projectDetailBean.getAmount()) * 100);
            getAnimation(preint, progress);
            progressText.setText("已售" + soldPercent() + "%");

            biaoStart.setText(projectDetailBean.getBuymin() + "元起投");
            biaoCount.setText(projectDetailBean.getInterestMode());
            biaoStop.setText(projectDetailBean.getPlantypeN());
        }

        // For the state values "20", "11" and "22", the buy row and amount controls are locked and
        // the buy button is greyed and given that state's label. Other states leave them enabled.
        if (projectDetailBean.getState().equals("20")) {
            llPay.setClickable(false);
            infoBuyTv.setText("回款中");
            LogUtil.e("20");
            biaoPayMoney.setKeyListener(null);
            biaoPayMoney.setEnabled(false);
            biaoPayMoney.setInputType(InputType.TYPE_NULL);
            imgAdd.setClickable(false);
            imgMinus.setClickable(false);
            imgAdd.setImageResource(R.drawable.disabled_add);
            imgMinus.setImageResource(R.drawable.disabled_minus);
            infoBuyTv.setBackgroundResource(R.color.colorGrayFont);

        }
        if (projectDetailBean.getState().equals("11")) {
            llPay.setClickable(false);
            infoBuyTv.setText("已售罄");
            LogUtil.e("11");
            biaoPayMoney.setKeyListener(null);
            biaoPayMoney.setEnabled(false);
            biaoPayMoney.setInputType(InputType.TYPE_NULL);
            imgAdd.setClickable(false);
            imgMinus.setClickable(false);
            imgAdd.setImageResource(R.drawable.disabled_add);
            imgMinus.setImageResource(R.drawable.disabled_minus);
            infoBuyTv.setBackgroundResource(R.color.colorGrayFont);
        }
        if (projectDetailBean.getState().equals("22")) {
            llPay.setClickable(false);
            infoBuyTv.setText("回款完成");
            LogUtil.e("2");
            biaoPayMoney.setKeyListener(null);
            biaoPayMoney.setEnabled(false);
            biaoPayMoney.setInputType(InputType.TYPE_NULL);
            imgAdd.setClickable(false);
            imgMinus.setClickable(false);
            imgAdd.setImageResource(R.drawable.disabled_add);
            imgMinus.setImageResource(R.drawable.disabled_minus);
            infoBuyTv.setBackgroundResource(R.color.colorGrayFont);
        }

        // Reloaded on every init, which means on every project answer.
        webview.loadUrl(projectDetailBean.getDesc_link());

    }

    /**
     * Percent sold from inboxtmp / amount: 100 when the ratio exceeds 1 or the state is not "10".
     * For state "10" it is 0 only at exactly 0 and 1 for any ratio between 0 and 0.01; otherwise
     * it is truncated, so 0.537 gives 53.
     */
    private int soldPercent() {
        double get = Double.parseDouble(projectDetailBean.getInboxtmp()) / Double.parseDouble(projectDetailBean.getAmount());
        if (!(get > 1)) {
            if (!projectDetailBean.getState().equals("10")) {
                return 100;
            } else {
                if (get == 0.0) {
                    return 0;
                } else if (get > 0.0 && get < 0.01) {
                    return 1;
                } else {
                    return (int) (get * 100);
                }
            }
        } else {
            return 100;
        }
    }


    @Override
    public void onLoadMoreRequested() {

    }

    /**
     * Animates the bar from 0 to the target over one second. The progress inside the listener is
     * the animated value, not the field.
     */
    private void getAnimation(int progress, ProgressBar progressBar) {
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, progress);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int progress = (int) animation.getAnimatedValue();
                progressBar.setProgress(progress);
            }
        });

        valueAnimator.setDuration(1000);
        valueAnimator.start();

    }

    /**
     * 全部点击事件
     *
     * @param view
     */
    @OnClick({R.id.back_rl, R.id.img_minus, R.id.img_add, R.id.biao_chong, R.id.biao_all, R.id.rl_dikoujuan, R.id.rl_dikoujuan2, R.id.rl_jiaxijuan, R.id.rl_jiaxijuan2, R.id.ll_pay})
    public void onViewClicked(View view) {
        // ButterKnife routes clicks on every id listed in @OnClick here.
        switch (view.getId()) {
            case R.id.back_rl:
                this.finish();
                break;

            // Steps down by 1000 but never below buymin. For example, 3500 becomes 2500, and 800
            // with a minimum of 100 becomes 100 with the button disabled. An empty field counts as
            // 0 and jumps to the minimum.
            case R.id.img_minus:
                long current = 0;
                if (biaoPayMoney.getText().toString().equals("")) {
                    current = 0;
                } else {
                    current = Integer.parseInt(biaoPayMoney.getText().toString());
                }
                long min = Integer.parseInt(projectDetailBean.getBuymin());
                if (current <= min) {
                    imgMinus.setClickable(false);
                    biaoPayMoney.setText(min + "");
                    imgMinus.setImageResource(R.drawable.disabled_minus);
                } else {
                    long last;
                    if (current <= 1000) {
                        last = min;
                        imgMinus.setClickable(false);
                        imgMinus.setImageResource(R.drawable.disabled_minus);
                    } else {
                        last = current - 1000;
                    }
                    biaoPayMoney.setText(last + "");
                    // biaoShiFu is updated here as well, since the watcher triggered by setText
                    // only recalculates the estimates.
                    if (!TextUtils.isEmpty(increase_red)) {
                        biaoShiFu = NumUtils.addNum(Double.parseDouble(biaoPayMoney.getText().toString()) - Double.parseDouble(increase_red) + "");
                    } else {
                        biaoShiFu = NumUtils.addNum(Double.parseDouble(biaoPayMoney.getText().toString()) + "");
                    }
                }
                break;
            // Steps up by 1000, capped at the remaining amount. With 6499 left, 6000 becomes 6499
            // and add is disabled, while 2000 becomes 3000.
            case R.id.img_add:
                int biaoPayMoneyNumber = 0;
                if (biaoPayMoney.getText().toString().equals("")) {
                    biaoPayMoneyNumber = 0;
                } else {
                    biaoPayMoneyNumber = Integer.parseInt(biaoPayMoney.getText().toString());
                }
                imgMinus.setClickable(true);
                imgMinus.setImageResource(R.drawable.normat_minus);
                biaoPayMoneyNumber = biaoPayMoneyNumber + 1000;
                int addNumber = (int) (Double.parseDouble(projectDetailBean.getAmount()) - Double.parseDouble(projectDetailBean.getInboxtmp()));
                if (biaoPayMoneyNumber >= addNumber) {
                    biaoPayMoney.setText(addNumber + "");
                    // This runs after setText, whose watcher re-enabled add, so this disable is
                    // the one that holds.
                    imgAdd.setImageResource(R.drawable.disabled_add);
                    imgAdd.setClickable(false);
                } else {
                    biaoPayMoney.setText(biaoPayMoneyNumber + "");
                    imgAdd.setClickable(true);
                    imgAdd.setImageResource(R.drawable.normat_add);
                }

                if (!TextUtils.isEmpty(increase_red)) {
                    biaoShiFu = NumUtils.addNum(Double.parseDouble(biaoPayMoney.getText().toString()) - Double.parseDouble(increase_red) + "");
                } else {
                    biaoShiFu = NumUtils.addNum(Double.parseDouble(biaoPayMoney.getText().toString()) + "");
                }
                break;

            // Checks session, identity, bank card and trade password in that order. The first one
            // missing sends the user to its screen; with all present it opens TakeInActivity.
            case R.id.biao_chong:

                if (!TextUtils.isEmpty(UserInfo.sessionId)) {
                    // A realname of "***" counts as not verified.
                    if (UserInfo.realname.equals("***")) {
                        ToastUtils.shortToast(content, "您尚未实名认证!");
                        startActivity(new Intent(content, RealNameActivity.class));
                        return;
                    }

                    if (UserInfo.binding.equals("1")) {
                        // 如果没有交易密码回回你去交易密码设置界面
                        if (!TextUtils.isEmpty(UserInfo.tradepwd) && projectDetailBean != null) {
                            startActivity(new Intent(content, TakeInActivity.class));
                        } else {
                            ToastUtils.longToast("您未设置交易密码!");
                            startActivity(new Intent(content, SetTradepwdActivity.class));
                        }
                    } else {
                        ToastUtils.longToast("您尚未绑定银行卡!");
                        startActivity(new Intent(content, BindCardActivity.class));
                    }
                } else {
                    ToastUtils.shortToast(content, "您尚未登录!");
                    startActivity(new Intent(content, LoginActivity.class));
                }
                break;
            // Fills the smaller of the truncated balance and the remaining amount. For example, a
            // balance of 3200.75 with 6499 left gives 3200.
            case R.id.biao_all:
                if (!UserInfo.isLogined()) {
                    startActivity(new Intent(content, LoginActivity.class));
                    return;
                }
                imgMinus.setClickable(true);
                imgMinus.setImageResource(R.drawable.normat_minus);
                int myMoney = (int) Double.parseDouble(UserInfo.balance2);
                int shengMoney = (int) (Double.parseDouble(projectDetailBean.getAmount()) -
                        Double.parseDouble(projectDetailBean.getInboxtmp()));
                if (myMoney < shengMoney) {
                    biaoPayMoney.setText(myMoney + "");
                } else {
                    biaoPayMoney.setText(shengMoney + "");
                }
                if (!TextUtils.isEmpty(increase_red)) {
                    if (biaoPayMoney.getText().toString().equals("")) {
                        biaoShiFu = "0";
                        biaoPayMoney.setText("");
                    } else {
                        biaoShiFu = NumUtils.addNum(Double.parseDouble(biaoPayMoney.getText().toString()) - Double.parseDouble(increase_red) + "");
                    }
                } else {
                    if (biaoPayMoney.getText().toString().equals("")) {
                        biaoShiFu = "0";
                        biaoPayMoney.setText("");
                    } else {
                        LogUtil.e(biaoPayMoney.getText().toString());
                        biaoShiFu = NumUtils.addNum(Double.parseDouble(biaoPayMoney.getText().toString()) + "");
                    }
                }
                break;
            // An amount is required first. The picker gets the amount, the project id and the
            // current dikou position; onNewIntent is where a choice is accepted.
            case R.id.rl_dikoujuan:
                if (biaoPayMoney.getText().toString().trim().length() != 0) {
                    if (projectDetailBean != null) {
                        String amount = biaoPayMoney.getText().toString().trim();
                        String debtid = projectDetailBean.getId();
                        startActivity(new Intent(content, PacKet.class).putExtra("amount", amount)
                                .putExtra("debtid", debtid).putExtra("dikouPosition", dikouPosition));
                    }
                } else {
                    ToastUtils.shortToast(this, "请先输入金额!");
                }
                break;
            case R.id.rl_dikoujuan2:
                if (biaoPayMoney.getText().toString().trim().length() != 0) {
                    if (projectDetailBean != null) {
                        String amount = biaoPayMoney.getText().toString().trim();
                        String debtid = projectDetailBean.getId();
                        startActivity(new Intent(content, PacKet.class).putExtra("amount", amount)
                                .putExtra("debtid", debtid).putExtra("dikouPosition", dikouPosition));
                    }
                } else {
                    ToastUtils.shortToast(this, "请先输入金额!");
                }
                break;
            // Same flow for jiaxi coupons, opening HikeOut with the current jiaxi position.
            case R.id.rl_jiaxijuan:
                if (biaoPayMoney.getText().toString().trim().length() != 0) {
                    if (projectDetailBean != null) {
                        String amount = biaoPayMoney.getText().toString().trim();
                        String debtid = projectDetailBean.getId();
                        startActivity(new Intent(content, HikeOut.class).putExtra("amount", amount)
                                .putExtra("debtid", debtid).putExtra("jiaxiPosition", jiaxiPosition));
                    }
                } else {
                    ToastUtils.shortToast(this, "请先输入金额!");
                }
                break;
            case R.id.rl_jiaxijuan2:
                if (biaoPayMoney.getText().toString().trim().length() != 0) {
                    if (projectDetailBean != null) {
                        String amount = biaoPayMoney.getText().toString().trim();
                        String debtid = projectDetailBean.getId();
                        startActivity(new Intent(content, HikeOut.class).putExtra("amount", amount)
                                .putExtra("debtid", debtid).putExtra("jiaxiPosition", jiaxiPosition));
                    }
                } else {
                    ToastUtils.shortToast(this, "请先输入金额!");
                }
                break;
            // Checks in order: login, amount at least buymin, identity, bank card, trade password,
            // then balance. Only when all pass does the coupon request chain start.
            case R.id.ll_pay:
                if (!UserInfo.isLogined()) {
                    startActivity(new Intent(content, LoginActivity.class));
                    return;
                }
                if (!biaoPayMoney.getText().toString().equals("")) {
                    if (Double.parseDouble(biaoPayMoney.getText().toString()) < Double.parseDouble(projectDetailBean.getBuymin())) {
                        ToastUtils.shortToast("投资金额需大于起投金额");
                        return;
                    }

                    if (UserInfo.realname.equals("***")) {
                        ToastUtils.shortToast(content, "您尚未实名认证!");
                        startActivity(new Intent(content, RealNameActivity.class));
                        return;
                    }

                    if (UserInfo.binding.equals("1")) {
                        // 如果没有交易密码回回你去交易密码设置界面
                        if (!TextUtils.isEmpty(UserInfo.tradepwd) && projectDetailBean != null) {
                            LogUtil.e(biaoShiFu);
                            double money;
                            // Example: an amount of 5000 with increase_red "20" and a balance of
                            // 4990 gives 4980 ≤ 4990, so initJXnum runs.
                            if (increase_red.equals("")) {
                                money = Double.parseDouble(biaoPayMoney.getText().toString());
                            } else {
                                money = Double.parseDouble(biaoPayMoney.getText().toString())
                                        - Double.parseDouble(increase_red);
                            }
                            // 余额不足时提示充值
                            if (money > Double.parseDouble(UserInfo.balance2)) {
                                final YuEDialog yuEDialog = new YuEDialog(content, R.style.dialog);
                                TextView dialog_next_tv = (TextView) yuEDialog.findViewById(R.id.dialog_next_tv);
                                TextView dialog_cancel_tv = (TextView) yuEDialog.findViewById(R.id.dialog_cancel_tv);
                                dialog_cancel_tv.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        yuEDialog.dismiss();
                                    }
                                });
                                dialog_next_tv.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        startActivity(new Intent(content, TakeInActivity.class));
                                    }
                                });
                                yuEDialog.show();
                            } else {
                                initJXnum();
                            }
                        } else {
                            ToastUtils.longToast("您未设置交易密码!");
                            startActivity(new Intent(content, SetTradepwdActivity.class));
                        }
                    } else {
                        ToastUtils.longToast("您尚未绑定银行卡!");
                        startActivity(new Intent(content, BindCardActivity.class));
                    }
                } else {
                    // An empty amount gets the same message as one below the minimum.
                    ToastUtils.shortToast("投资金额需大于起投金额");
                }
                break;
        }
    }

    /**
     * 弹出一个投资确认的弹框
     */
    private void ShowPay() {
        // Builds the confirmation dialog from the current amount, dikou amount and ed_interest.
        // Its confirm button calls initBuy only while the agreement toggle is on. The dialog stays
        // open until a purchase succeeds or the close button is pressed.
        bidInfoDialog = new BidInfoDialog(content, R.style.dialog);
        TextView dialog_time = (TextView) bidInfoDialog.findViewById(R.id.dialog_time);

        dialog_time.setText(projectDetailBean.getPeriod() + "天");
        TextView dialog_pay_money = (TextView) bidInfoDialog.findViewById(R.id.dialog_pay_money);
        dialog_pay_money.setText(biaoPayMoney.getText() + "元");

        TextView dialog_dikou_money = (TextView) bidInfoDialog.findViewById(R.id.dialog_dikou_money);

        if (increase_red.isEmpty()) {
            dialog_dikou_money.setText("0.00元");
            // From here on increase_red is "0.00" rather than empty.
            increase_red = "0.00";
        } else {
            dialog_dikou_money.setText("-" + increase_red + "元");
        }

        dialog_shifu_money = (TextView) bidInfoDialog.findViewById(R.id.dialog_shifu_money);
        dialog_shou_money = (TextView) bidInfoDialog.findViewById(R.id.dialog_shou_money);

        // Example: ed_interest 221.92 plus a dikou amount of 20 shows 241.92元.
        dialog_shou_money.setText(NumUtils.addNum("" + (ed_interest + Double.parseDouble(increase_red))) + "元");

        if (!TextUtils.isEmpty(increase_red)) {

            biaoShiFu = NumUtils.addNum("" + (Double.parseDouble(biaoPayMoney.getText().toString()) - Double
                    .parseDouble(increase_red)));
        } else {

            biaoShiFu = NumUtils.addNum("" + (Double.parseDouble(biaoPayMoney.getText().toString())));

        }
        dialog_shifu_money.setText(biaoShiFu + "元");
        bidInfoDialog.findViewById(R.id.text_angang).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the agreement page in WebActivity with url and title extras; the dialog
                // stays open behind it.
                Intent intent = new Intent(content, WebActivity.class);
                intent.putExtra("url", WapUrl.CHENGCHENGLICAIXIEYI);
                intent.putExtra("title", "示例平台协议");
                startActivity(intent);
            }
        });

        final ImageView img_select = (ImageView) bidInfoDialog.findViewById(R.id.img_select);
        // A one-element array because the anonymous listeners can only capture effectively final
        // locals. It starts as agreed.
        final boolean[] agreed = {true};
        img_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (agreed[0]) {
                    img_select.setImageResource(R.mipmap.disagree);
                    agreed[0] = false;
                } else {
                    img_select.setImageResource(R.mipmap.agree);
                    agreed[0] = true;
                }
            }
        });

        bidInfoDialog.findViewById(R.id.dialog_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (agreed[0]) {
                    initBuy();
                } else {
                    ToastUtils.shortToast(content, "请同意示例平台投资协议!");
                }
            }
        });
        bidInfoDialog.findViewById(R.id.dialog_off).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bidInfoDialog.dismiss();
            }
        });
        // Not cancelable, so the back key and outside taps do not close it; only dialog_off or a
        // purchase success does.
        bidInfoDialog.setCancelable(false);
        bidInfoDialog.show();
    }

    /**
     * Reached only after a successful buy when investcounts is 0. It sends the Android ID and the
     * device id from TelephonyManager (empty where it is not given). The success screen opens once
     * this request is answered, also when it fails.
     */
    @SuppressLint("MissingPermission")
    private void initAdvertising() {
        String androidId = Settings.System.getString(getContentResolver(), Settings.System.ANDROID_ID);


        TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        String deviceId = "";
        try {
            deviceId = tm.getDeviceId();
        } catch (SecurityException e) {
            // no phone permission, or an Android that gives apps no device id
        }

        // Final copy so the request map's anonymous class can capture it.
        final String imei = deviceId;
        final String url = "callbackYouMi";
        HashMap<String, String> map = HttpMapUtils.getMap(HttpMapUtils.MapType.STANDARD, url,
                new HttpMapUtils.HttpMap() {
                    @Override
                    public void addRequest(HashMap<String, String> map) {
                        map.put("android_id", androidId);
                        map.put("imei", imei);
                    }
                });
        NetUtils.connect(url, 1, content, map, url, new NetUtils.JudgeCode() {
            @Override
            public void success(JSONObject result) {
                // Same extras as the direct success path in initBuy, read from the confirmation
                // dialog that is still open.
                startActivity(new Intent(content, BuySuccessActivity.class)
                        .putExtra("shifu",
                                dialog_shifu_money.getText().toString().trim().replace("元", ""))
                        .putExtra("shouyi", dialog_shou_money.getText().toString().trim().replace("元", ""))
                        .putExtra("surety", projectDetailBean.getSurety())
                        .putExtra("buyrecid", buyResultBean.getBuyrecid()).putExtra("debtid", id)
                        .putExtra("integral",buyResultBean.getIntegral()));
                // Dismissed before finish so the dialog window does not outlive the activity.
                bidInfoDialog.dismiss();
                finish();
            }

            @Override
            public void error() {
                // The purchase is made whether or not the tracking call gets through.
                success(null);
            }
        });
        LogUtil.e(map.toString());
    }


    /**
     * 确认购买
     */
    private void initBuy() {
        // Sends the purchase. With errcode 0, users whose investcounts is not 0 go straight to
        // BuySuccessActivity, while with 0 initAdvertising runs first. Any other outcome leaves
        // the confirmation dialog open.
        String url = "c3_buy";
        HashMap<String, String> map = HttpMapUtils.getMap(HttpMapUtils.MapType.STANDARD, url,
                new HttpMapUtils.HttpMap() {
                    @Override
                    public void addRequest(HashMap<String, String> map) {
                        map.put("sessionid", UserInfo.sessionId);
                        // The amount is sent as typed, not reduced by the dikou amount.
                        map.put("amount", biaoPayMoney.getText().toString() + "");
                        map.put("debtid", id);
                        // Coupon ids go only while the matching active value is non-empty.
                        if (!TextUtils.isEmpty(increase_red)) {
                            map.put("rebateid", dikouId);
                        }
                        if (!TextUtils.isEmpty(increase_rate)) {
                            map.put("ratecouponid", jiaxiId);
                        }
                        // Location is sent only when both coordinates are positive, so zero or
                        // negative values are never sent.
                        if (CCApp.latitude > 0.0 && CCApp.longitude > 0.0) {
                            map.put("latitude", "" + CCApp.latitude);
                            map.put("longitude", "" + CCApp.longitude);
                        }
                    }
                });
        NetUtils.connect(url, 1, content, map, "buy", new NetUtils.JudgeCode() {
            @Override
            public void success(JSONObject result) {
                String json = result.toString();
                buyResultBean = JsonUtil.parseJsonToBean(json, BuyResultBean.class);
                if (buyResultBean != null && buyResultBean.getErrcode() == 0) {

                    if (UserInfo.investcounts != 0) {
                        startActivity(new Intent(content, BuySuccessActivity.class)
                                .putExtra("shifu",
                                        dialog_shifu_money.getText().toString().trim().replace("元", ""))
                                .putExtra("shouyi", dialog_shou_money.getText()
                                        .toString().trim().replace("元", ""))
                                .putExtra("surety", projectDetailBean.getSurety())
                                .putExtra("buyrecid", buyResultBean.getBuyrecid()).putExtra("debtid", id)
                                .putExtra("integral",buyResultBean.getIntegral()));
                        // Dismissed before finish so the dialog window does not outlive the
                        // activity.
                        bidInfoDialog.dismiss();
                        finish();
                    } else {
                        initAdvertising();
                    }

                }
            }

            @Override
            public void error() {

            }
        });
    }

    /**
     * First request after the ll_pay checks: fetches the jiaxi coupons usable for this amount and
     * project. Success stores jxList and calls initDKnum. On error the chain ends here.
     */
    private void initJXnum() {
        String url = "get_ratecouponWithDebtUseable2";
        HashMap<String, String> map = HttpMapUtils.getMap(HttpMapUtils.MapType.STANDARD, url,
                new HttpMapUtils.HttpMap() {
                    @Override
                    public void addRequest(HashMap<String, String> map) {
                        map.put("sessionid", UserInfo.sessionId);
                        map.put("amount", biaoPayMoney.getText().toString());
                        map.put("debtid", id);
                    }
                });
        NetUtils.connect(url, 1, content, map, "get_ratecouponWithDebtUseable2", new NetUtils.JudgeCode() {
            @Override
            public void success(JSONObject result) {
                String json = result.toString();
                LogUtil.e(json);
                BonusListBean bonusListBean = JsonUtil.parseJsonToBean(json, BonusListBean.class);
                jxList = bonusListBean.getList();
                initDKnum();
            }

            @Override
            public void error() {

            }
        });
    }

    /**
     * Second request in the chain: fetches dikou coupons for this amount and project. Success
     * stores dkList and calls IsPay. On error the chain ends.
     */
    private void initDKnum() {
        String url = "c3_get_rebates";
        HashMap<String, String> map = HttpMapUtils.getMap(HttpMapUtils.MapType.STANDARD, url,
                new HttpMapUtils.HttpMap() {
                    @Override
                    public void addRequest(HashMap<String, String> map) {
                        map.put("sessionid", UserInfo.sessionId);
                        map.put("state", "2");
                        map.put("amount", biaoPayMoney.getText().toString());
                        map.put("debtid", id);
                        map.put("type", id);
                    }
                });
        NetUtils.connect(url, 1, content, map, "c3_get_rebates", new NetUtils.JudgeCode() {
            @Override
            public void success(JSONObject result) {
                String json = result.toString();
                BonusListBean bonusListBean = JsonUtil.parseJsonToBean(json, BonusListBean.class);
                dkList = bonusListBean.getList();
                IsPay();
            }

            @Override
            public void error() {

            }
        });
    }

    /**
     * Opens ShowPay directly when neither list has coupons; otherwise it may remind about unused
     * coupons first. Both positions at -1 give the general reminder, an unchosen jiaxi with jiaxi
     * coupons gives the jiaxi one, and an unchosen dikou with dikou coupons gives the dikou one.
     * Every amount edit sets both positions to -1, so a pick made before the last edit counts as
     * unchosen here.
     */
    private void IsPay() {
        if (dkList.size() <= 0 && jxList.size() <= 0) {
            ShowPay();
        } else {

            final DiscountsDialog discountsDialog = new DiscountsDialog(NewBidInfoActivity.this, R.style.dialog);
            TextView dialog_next_tv = (TextView) discountsDialog.findViewById(R.id.dialog_next_tv);
            TextView dialog_message_tv = (TextView) discountsDialog.findViewById(R.id.dialog_message_tv);
            TextView dialog_cancel_tv = (TextView) discountsDialog.findViewById(R.id.dialog_cancel_tv);
            if (jiaxiPosition == -1 && dikouPosition == -1) {
                dialog_message_tv.setText("您还有未使用的优惠券");

                // Cancel returns to the page without buying, while next dismisses the reminder and
                // opens the confirmation dialog.
                dialog_cancel_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        discountsDialog.dismiss();
                    }
                });
                dialog_next_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ShowPay();
                        discountsDialog.dismiss();
                    }
                });
                discountsDialog.show();


            } else if (jiaxiPosition == -1 && jxList.size() > 0) {
                dialog_message_tv.setText("您还有未使用的加息券");
                dialog_cancel_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        discountsDialog.dismiss();
                    }
                });
                dialog_next_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ShowPay();
                        discountsDialog.dismiss();
                    }
                });
                discountsDialog.show();


            } else if (dikouPosition == -1 && dkList.size() > 0) {
                dialog_message_tv.setText("您还有未使用的抵扣券");
                dialog_cancel_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        discountsDialog.dismiss();
                    }
                });
                dialog_next_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ShowPay();
                        discountsDialog.dismiss();
                    }
                });
                discountsDialog.show();


            } else {
                // No reminder applies, so the confirmation opens at once; the reminder dialog was
                // never shown.
                ShowPay();
                discountsDialog.dismiss();
            }

        }
    }
}
