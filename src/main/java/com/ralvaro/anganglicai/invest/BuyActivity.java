/*
 * Runs the purchase screen for one investment project. On each resume it loads the user's finance
 * data, then the project detail for the id passed in, and only then fills the labels and attaches
 * the amount watcher. Typing an amount recomputes expected interest and the paid amount and clears
 * any applied deduction or rate coupon; coupon picks come back through onNewIntent from the picker
 * screens opened by the two coupon rows. Pressing invest chains two requests that count usable
 * rate coupons and then deduction coupons, and then shows a confirmation dialog. Confirming runs
 * local checks, posts the purchase and, on a zero error code, hands the figures to
 * BuySuccessActivity and closes.
 */
package com.ralvaro.anganglicai.invest;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.socialize.utils.DeviceConfig;
import com.ralvaro.anganglicai.R;
import com.ralvaro.anganglicai.base.BaseActivity;
import com.ralvaro.anganglicai.base.CCApp;
import com.ralvaro.anganglicai.common.WapUrl;
import com.ralvaro.anganglicai.bean.BonusListBean;
import com.ralvaro.anganglicai.bean.BuyResultBean;
import com.ralvaro.anganglicai.bean.ProjectDetailBean;
import com.ralvaro.anganglicai.bean.UserFinanceBean;
import com.ralvaro.anganglicai.bean.UserInfo;
import com.ralvaro.anganglicai.common.AppConstants;
import com.ralvaro.anganglicai.dialog.BuyDialog;
import com.ralvaro.anganglicai.dialog.PayPasswordDialog;
import com.ralvaro.anganglicai.mine.WebActivity;
import com.ralvaro.anganglicai.utils.DisplayUtils;
import com.ralvaro.anganglicai.utils.HttpMapUtils;
import com.ralvaro.anganglicai.utils.JsonUtil;
import com.ralvaro.anganglicai.utils.NetUtils;
import com.ralvaro.anganglicai.utils.NumUtils;
import com.ralvaro.anganglicai.utils.ToastUtils;

import java.util.HashMap;

import org.json.JSONObject;

public class BuyActivity extends BaseActivity {

    @BindView(R.id.back_rl)//返回
            RelativeLayout backRl;
    @BindView(R.id.text_title)//标题
            TextView textTitle;
    @BindView(R.id.text_shengyu)//剩余
            TextView textShengyu;
    @BindView(R.id.text_buymin)//起投金额
            TextView textBuymin;
    @BindView(R.id.text_interest)//预计总收益
            TextView textInterest;
    @BindView(R.id.text_angang)//协议
            TextView textAngang;
    @BindView(R.id.buy_submit_tv)//投资按钮
            TextView buySubmitTv;
    @BindView(R.id.ll_choose)//同意协议
            LinearLayout llChoose;
    @BindView(R.id.ed_num1)//投资金额
            EditText edNum1;
    @BindView(R.id.text_dikou)//抵扣券
            TextView textDikou;
    @BindView(R.id.text_jiaxi)//加息券
            TextView textJiaxi;
    @BindView(R.id.ll_jiaxi)//加息券点击
            LinearLayout llJiaxi;
    @BindView(R.id.tx_shifu)//实付
            TextView txShifu;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.ll_dikou)//抵扣券点击
            LinearLayout llDikou;
    @BindView(R.id.img_dikou)
    ImageView imgDikou;
    @BindView(R.id.img_jiaxi)
    ImageView imgJiaxi;
    /**
     * Debt id read from the launching intent in onCreate; it is sent as debtid (and id) in every
     * request, and onNewIntent does not change it.
     */
    private String id = "";
    private String increase_red ="";//抵扣券
    private String increase_rate="" ;//加息券
    private BuyResultBean buyResultBean;//购买返回
    private double rate;//利率
    private String keyong;//可用余额
    private UserFinanceBean userFinanceBean;
    private ProjectDetailBean projectDetailBean;
    /**
     * Agreement checkbox state, toggled by img_select: 1 means agreed (the default), 0 means not
     * agreed, which blocks the purchase in the dialog checks.
     */
    private int count = 1;//复选框
    @BindView(R.id.img_select)
    ImageView imgSelect;
    private String shengyu;
    /**
     * Coupon flags from onNewIntent: 1 means a coupon was chosen, 0 means it was cleared, and -1
     * (extra absent) leaves that coupon as it was.
     */
    private int dikou = 0;
    private int jiaxi = 0;
    private String dikouId = "";
    private String jiaxiId = "";
    private String youhui = "";
    private String buymin;
    private PayPasswordDialog payPasswordDialog;
    /**
     * Usable coupon counts as strings from the two coupon-count requests; they stay empty until
     * those requests succeed, and showBuyDialog hides its tip while either is empty.
     */
    private String dkSize="";
    private String jxSize="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy);
        DisplayUtils.hindStatusBar(this);
        ButterKnife.bind(this);
        // Only the id is read here; labels are filled later, once the requests started in onResume
        // have completed.
        id = getIntent().getStringExtra("id");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // A pick can arrive either as a youhui keyword or as the dikou/jiaxi flags, so each branch
        // accepts both forms.
        youhui = getIntent().getStringExtra("youhui");
        dikou = getIntent().getIntExtra("dikou", -1);//PrivilegeActivity sends both picks: 1 chosen, 0 none
        jiaxi = getIntent().getIntExtra("jiaxi", -1);
        // When neither the keyword nor the flag matches (for example youhui "jiaxi" with dikou
        // -1), the deduction coupon block is skipped and its previous selection and views stay
        // unchanged.
        if ("dikou".equals(youhui) || dikou == 1) {
            increase_red = getIntent().getStringExtra("dikouAmount");
            dikouId = getIntent().getStringExtra("dikouId");
            imgDikou.setVisibility(View.GONE);
            textDikou.setVisibility(View.VISIBLE);
            textDikou.setText(increase_red + "元抵扣券");
        } else if ("quxiaodikou".equals(youhui) || dikou == 0) {
            increase_red = "";
            dikouId = "";
            textDikou.setVisibility(View.INVISIBLE);
            imgDikou.setVisibility(View.VISIBLE);
        }
        if ("jiaxi".equals(youhui) || jiaxi == 1) {
            increase_rate = getIntent().getStringExtra("jiaxiAmount");
            jiaxiId = getIntent().getStringExtra("jiaxiId");
            textJiaxi.setVisibility(View.VISIBLE);
            textJiaxi.setText(increase_rate + "%加息卷");
            imgJiaxi.setVisibility(View.GONE);
        }else if("quxiaojiaxi".equals(youhui) || jiaxi == 0){
            increase_rate = "";
            jiaxiId = "";
            textJiaxi.setVisibility(View.INVISIBLE);
            imgJiaxi.setVisibility(View.VISIBLE);
        }
        // Refreshes the paid amount and the interest at once so the screen matches the new coupon
        // state without waiting for a keystroke.
        initNewData();
    }

    /**
     * Expects projectDetailBean to be loaded and edNum1 to hold a number, because both are parsed
     * with no check. Example: amount 10000 with a 50 deduction coupon shows a paid amount of 9950.
     */
    private void initNewData() {
        if (!TextUtils.isEmpty(increase_red)){
            txShifu.setText(NumUtils.addNum((Double.parseDouble(edNum1.getText().toString())-Double.parseDouble(increase_red))+""));
        }else{
            txShifu.setText(NumUtils.addNum(Double.parseDouble(edNum1.getText().toString())+""));
        }
        // With a rate coupon its percentage is added to the base rate and the bonus rate before
        // dividing by 100. Example: rate 8, bonus 1 and coupon 0.5 give 0.095; 10000 × 0.095 / 365
        // × 30 days ≈ 78.08.
        if (!TextUtils.isEmpty(increase_rate)){
            //使用加息券  年化收益率
            rate=(Double.parseDouble(projectDetailBean.getRate())+Double.parseDouble(projectDetailBean.getBonusPer())+Double.parseDouble(increase_rate))/Double.parseDouble("100");
            //预期收益
            Double interest = (Double.parseDouble(edNum1.getText().toString())*rate/Double.parseDouble("365"))*Double.parseDouble(projectDetailBean.getPeriod());
            textInterest.setText(NumUtils.addNum(interest+""));
        }else{
            //不使用加息券  年化收益率
            rate=(Double.parseDouble(projectDetailBean.getRate())+Double.parseDouble(projectDetailBean.getBonusPer()))/Double.parseDouble("100");
            //预期收益
            Double interest = (Double.parseDouble(edNum1.getText().toString())*rate/Double.parseDouble("365"))*Double.parseDouble(projectDetailBean.getPeriod());
            textInterest.setText(NumUtils.addNum(interest+""));
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starting the load chain here means it runs again each time the screen returns to the
        // foreground, including after a coupon picker closes.
        initUserInfoNetData();
    }

    /**
     * Second step of the load chain, called from the user-info success callback, so
     * userFinanceBean is already set when initData runs. An error leaves the screen unfilled.
     */
    private void initdebtData() {
        String url = "c1_get_debt";
        HashMap<String, String> map = HttpMapUtils.getMap(HttpMapUtils.MapType.STANDARD, url, new HttpMapUtils.HttpMap() {
            @Override
            public void addRequest(HashMap<String, String> map) {
                map.put("id", id);
            }
        });
        NetUtils.connect(url, 1, this, map, "projectInfo", new NetUtils.JudgeCode() {
            @Override
            public void success(JSONObject response) {
                String jsonString = response.toString();
                projectDetailBean = JsonUtil.parseJsonToBean(jsonString, ProjectDetailBean.class);
                initData();
            }

            @Override
            public void error() {

            }
        });
    }

    //获取用户信息
    private void initUserInfoNetData() {
        // First step of the load chain; the session id identifies the user, and its success hands
        // off to initdebtData.
        String url = "c1_get_userinfo";
        HashMap<String, String> map = HttpMapUtils.getMap(HttpMapUtils.MapType.STANDARD, url, new HttpMapUtils.HttpMap() {
            @Override
            public void addRequest(HashMap<String, String> map) {
                map.put("sessionid", UserInfo.sessionId);
                map.put("type", AppConstants.USERTYPE);
            }
        });

        NetUtils.connect(url, 1, this, map, "userInfo", new NetUtils.JudgeCode() {
            @Override
            public void success(JSONObject response) {
                String jsonString = response.toString();
                userFinanceBean = JsonUtil.parseJsonToBean(jsonString, UserFinanceBean.class);
                initdebtData();
            }

            @Override
            public void error() {

            }
        });
    }

    /**
     * Fills the static labels from the two loaded beans and attaches the amount watcher; it reads
     * both userFinanceBean and projectDetailBean, so it must run only after both requests succeed.
     */
    private void initData() {
        textTitle.setText(projectDetailBean.getTitle());
        // Remaining investable amount is the project total minus the amount already invested.
        // Example: 100000 − 99920 = 80, which the confirm checks then treat as a tail lot.
        shengyu=(Double.parseDouble(projectDetailBean.getAmount())-Double.parseDouble(projectDetailBean.getInbox()))+"";
        textShengyu.setText("剩余可投: " + NumUtils.addNum(shengyu) + "元");
        buymin = projectDetailBean.getBuymin();
        textBuymin.setText("起投金额: " + projectDetailBean.getBuymin());
        keyong = userFinanceBean.getBalance2();
        edNum1.setHint("可用余额: " + NumUtils.addNum(userFinanceBean.getBalance2()) + "元");
        //设置年化利率
        if (!TextUtils.isEmpty(increase_rate)){
            rate=(Double.parseDouble(projectDetailBean.getRate())+Double.parseDouble(projectDetailBean.getBonusPer()))/Double.parseDouble("100");
        }else{
            rate=(Double.parseDouble(projectDetailBean.getRate())+Double.parseDouble(projectDetailBean.getBonusPer()))/Double.parseDouble("100");
        }
        // The watcher keeps the interest and paid fields in step with the typed amount.
        edNum1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Every edit drops both coupons, in the fields and the views, because a coupon chosen
            // for one amount may not hold for another; the user has to pick again.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //去掉抵扣券和加息券
                textDikou.setVisibility(View.INVISIBLE);
                textJiaxi.setVisibility(View.INVISIBLE);
                imgDikou.setVisibility(View.VISIBLE);
                imgJiaxi.setVisibility(View.VISIBLE);
                increase_rate = "";
                increase_red = "";
                dikouId = "";
                jiaxiId = "";
                // Interest is amount × rate / 365 × period days. Example: 10000 at 0.09 over 30
                // days ≈ 73.97, and the paid amount equals the typed amount.
                if (edNum1.getText().toString().trim().length() != 0) {
                    if (!TextUtils.isEmpty(increase_red)) {
                        //预期收益
                        Double interest = (Double.parseDouble(edNum1.getText().toString())*rate/Double.parseDouble("365"))*Double.parseDouble(projectDetailBean.getPeriod());
                        textInterest.setText(NumUtils.addNum(interest+""));
                        //实付金额（扣除抵扣券）
                        txShifu.setText(NumUtils.addNum((Double.parseDouble(edNum1.getText().toString())-Double.parseDouble(increase_red))+""));
                    }else{
                        //预期收益
                        Double interest = (Double.parseDouble(edNum1.getText().toString())*rate/Double.parseDouble("365"))*Double.parseDouble(projectDetailBean.getPeriod());
                        textInterest.setText(NumUtils.addNum(interest+""));
                        //实付金额
                        txShifu.setText(NumUtils.addNum(edNum1.getText().toString()));
                    }

                } else {
                    // An emptied field resets both figures to zero instead of parsing an empty
                    // string.
                    textInterest.setText("0.00");
                    txShifu.setText("0.00");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

  @OnClick({R.id.back_rl, R.id.buy_submit_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_rl:
                finish();
                break;
            // Submitting does not buy directly; it starts the coupon-count chain that ends in the
            // confirmation dialog.
            case R.id.buy_submit_tv:
                initJXnum();
                break;
            default:
                break;
        }
    }

    /**
     * Second coupon request, started from the rate-coupon success callback, so jxSize is already
     * set when the dialog opens. If either request fails the dialog is not shown.
     */
    private void initDKnum() {
        String url = "c2_get_rebates";
        HashMap<String, String> map = HttpMapUtils.getMap(HttpMapUtils.MapType.STANDARD, url, new HttpMapUtils.HttpMap() {
            @Override
            public void addRequest(HashMap<String, String> map) {
                map.put("sessionid", UserInfo.sessionId);
                map.put("state", "2");
                map.put("amount", edNum1.getText().toString());
                map.put("debtid", id);
                map.put("type", id);
            }
        });
        NetUtils.connect(url, 1, this, map, url, new NetUtils.JudgeCode() {
            @Override
            public void success(JSONObject response) {
                String jsonString = response.toString();
                final BonusListBean bonusListBean = JsonUtil.parseJsonToBean(jsonString, BonusListBean.class);
                dkSize = bonusListBean.getTotal();
                showBuyDialog();
            }

            @Override
            public void error() {

            }
        });

    }


    /**
     * A coupon counts as applied when its label is VISIBLE, since onNewIntent shows the label on a
     * pick and the watcher hides it on an edit.
     */
    private void showBuyDialog() {
        final BuyDialog dialog = new BuyDialog(this, R.style.dialog);
        final TextView tipText = (TextView) dialog.findViewById(R.id.text_tishi);//提示是否使用券
        TextView cancelTv = (TextView) dialog.findViewById(R.id.dialog_cancel_tv);//取消
        TextView nextTv = (TextView) dialog.findViewById(R.id.dialog_next_tv);//确认
        // The tip depends on which coupon kinds the user owns and which are applied. Example:
        // jxSize "2", dkSize "0" and a hidden rate-coupon label show the unused rate coupon
        // warning.
        if (!TextUtils.isEmpty(jxSize)&&!TextUtils.isEmpty(dkSize)){
            if (Integer.parseInt(jxSize)>0&& Integer.parseInt(dkSize)>0){
                if (textJiaxi.getVisibility()==View.VISIBLE&&textDikou.getVisibility()==View.VISIBLE){
                    tipText.setVisibility(View.GONE);
                }else if (textJiaxi.getVisibility()==View.INVISIBLE&&textDikou.getVisibility()==View.VISIBLE){
                    tipText.setVisibility(View.VISIBLE);
                    tipText.setText("您未使用加息券!");
                }else if (textJiaxi.getVisibility()==View.VISIBLE&&textDikou.getVisibility()==View.INVISIBLE){
                    tipText.setVisibility(View.VISIBLE);
                    tipText.setText("您未使用抵扣券!");
                }else if (textJiaxi.getVisibility()==View.INVISIBLE&&textDikou.getVisibility()==View.INVISIBLE){
                    tipText.setVisibility(View.VISIBLE);
                    tipText.setText("您未使用加息券或抵扣券!");
                }
            }else if (Integer.parseInt(jxSize)>0&&Integer.parseInt(dkSize)==0){
                if (textJiaxi.getVisibility()==View.INVISIBLE){
                    tipText.setText("您未使用加息券!");
                    tipText.setVisibility(View.VISIBLE);
                }else if (textJiaxi.getVisibility()==View.VISIBLE){
                    tipText.setVisibility(View.GONE);
                }
            }else if (Integer.parseInt(jxSize)==0&&Integer.parseInt(dkSize)>0){
                if (textDikou.getVisibility()==View.VISIBLE){
                    tipText.setVisibility(View.GONE);
                }else if (textDikou.getVisibility()==View.INVISIBLE){
                    tipText.setVisibility(View.VISIBLE);
                    tipText.setText("您未使用抵扣券!");
                }

            }else if (Integer.parseInt(jxSize)==0&&Integer.parseInt(dkSize)==0){
                tipText.setVisibility(View.GONE);
            }
        }else{
            tipText.setVisibility(View.GONE);
        }
        // The dialog can be dismissed by back or by the cancel button without any purchase.
        dialog.setCancelable(true);
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        nextTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in this order and the first match wins: empty amount, tail lot,
                // balance, remaining, minimum, agreement. A tail lot bought whole skips only the
                // remaining and minimum checks.
                String money = edNum1.getText().toString().trim();
                if (TextUtils.isEmpty(money)) {
                    ToastUtils.shortToast(BuyActivity.this, "投资金额不能为空!");
                } else if (Double.parseDouble(shengyu)<= Double.parseDouble("100")){
                    if(Double.parseDouble(shengyu)!=Double.parseDouble(edNum1.getText().toString())){
                        ToastUtils.shortToast(BuyActivity.this, "尾标需全额购买");
                    } else if (Double.parseDouble(txShifu.getText().toString().trim().replace(",","")) > Double.parseDouble(userFinanceBean.getBalance2())) {
                        ToastUtils.shortToast(BuyActivity.this, "余额不足!");
                    } else if (count == 0) {
                        ToastUtils.shortToast(BuyActivity.this, "请同意盎盎投资协议!");
                    }else {
                        initBuy();
                    }


                } else if (Double.parseDouble(txShifu.getText().toString().trim().replace(",","")) > Double.parseDouble(userFinanceBean.getBalance2())) {
                    ToastUtils.shortToast(BuyActivity.this, "余额不足!");
                } else if (Double.parseDouble(money) > Double.parseDouble(shengyu)) {
                    ToastUtils.shortToast(BuyActivity.this, "剩余可购买金额不足!");
                } else if (Double.parseDouble(money) < Double.parseDouble(buymin)) {
                    ToastUtils.shortToast(BuyActivity.this, "购买金额不能小于起投金额!");
                } else if (count == 0) {
                    ToastUtils.shortToast(BuyActivity.this, "请同意盎盎投资协议!");
                }else {
                    initBuy();
                    // The device-id callback is sent only from this branch, not after a tail-lot
                    // purchase, and it is sent as soon as the purchase request starts, not after
                    // it succeeds.
                    initAdvertising();
                }
                // The dialog closes after every confirm tap, whether a check failed or the
                // purchase started.
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Sends the device's ANDROID_ID from system settings to a callback endpoint; both response
     * handlers are empty, so its result has no effect on the purchase.
     */
    private void initAdvertising() {
        final String androidId = Settings.System.getString(DeviceConfig.context.getContentResolver(),Settings.System.ANDROID_ID);
        String url = "/callbackYouMi";
        HashMap<String, String> map = HttpMapUtils.getMap(HttpMapUtils.MapType.STANDARD, url, new HttpMapUtils.HttpMap() {
            @Override
            public void addRequest(HashMap<String, String> map) {
                map.put("android_id", androidId);

            }
        });
        NetUtils.connect(url, 1, this, map, url, new NetUtils.JudgeCode() {
            @Override
            public void success(JSONObject response) {

            }

            @Override
            public void error() {

            }
        });
    }


    /**
     * First request of the submit chain: it counts rate coupons usable for this debt and the typed
     * amount, then calls initDKnum.
     */
    private void initJXnum() {
        String url = "get_ratecouponWithDebtUseable";
        HashMap<String, String> map = HttpMapUtils.getMap(HttpMapUtils.MapType.STANDARD, url, new HttpMapUtils.HttpMap() {
            @Override
            public void addRequest(HashMap<String, String> map) {
                map.put("sessionid", UserInfo.sessionId);

                map.put("amount", edNum1.getText().toString());
                map.put("debtid", id);
            }
        });
        NetUtils.connect(url, 1, this, map, "get_ratecouponWithDebtUseable", new NetUtils.JudgeCode() {
            @Override
            public void success(JSONObject response) {
                String jsonString = response.toString();
                final BonusListBean bonusListBean = JsonUtil.parseJsonToBean(jsonString, BonusListBean.class);
                // The total is kept as the raw string; showBuyDialog parses it with
                // Integer.parseInt.
                jxSize = bonusListBean.getTotal();
                initDKnum();
            }

            @Override
            public void error() {

            }
        });
    }

    /**
     * Posts the purchase. The coupon ids are added only while the matching amount field is
     * non-empty, so coupons cleared by the watcher are not sent.
     */
    private void initBuy() {
        String url = "c3_buy";
        HashMap<String, String> map = HttpMapUtils.getMap(HttpMapUtils.MapType.STANDARD, url, new HttpMapUtils.HttpMap() {
            @Override
            public void addRequest(HashMap<String, String> map) {
                map.put("sessionid", UserInfo.sessionId);
                map.put("amount","" +edNum1.getText().toString());
                map.put("debtid", id);
                if (!TextUtils.isEmpty(increase_red)){
                    map.put("rebateid", dikouId);
                }
                if (!TextUtils.isEmpty(increase_rate)){
                    map.put("ratecouponid", jiaxiId);
                }
                // Location is sent only when both coordinates are positive, so a zero coordinate
                // leaves both out.
                if (CCApp.latitude > 0 && CCApp.longitude > 0) {
                    map.put("latitude", CCApp.latitude + "");
                    map.put("longitude", CCApp.longitude + "");
                }

            }
        });
        NetUtils.connect(url, 1, this, map, "buy", new NetUtils.JudgeCode() {
            @Override
            public void success(JSONObject response) {
                String jsonString = response.toString();
                buyResultBean = JsonUtil.parseJsonToBean(jsonString, BuyResultBean.class);
                // Only errcode 0 counts as success; any other result leaves the user on this
                // screen with nothing shown.
                if (buyResultBean != null && buyResultBean.getErrcode() == 0) {

                    // Example for shouyi: interest 73.97 plus a 50 deduction coupon sends 123.97;
                    // without a deduction coupon "0" is added.
                    startActivity(new Intent(BuyActivity.this, BuySuccessActivity.class)
                            .putExtra("amount", edNum1.getText().toString())
                            .putExtra("shifu", txShifu.getText().toString())//BuySuccessActivity reads shifu (paid), shouyi (interest + deduction), buyrecid
                            .putExtra("shouyi", Double.parseDouble(textInterest.getText().toString().replace(",", ""))
                                    + Double.parseDouble(TextUtils.isEmpty(increase_red) ? "0" : increase_red) + "")
                            .putExtra("buyrecid", buyResultBean.getBuyrecid())
                            .putExtra("rate", rate+"")
                            .putExtra("surety", projectDetailBean.getSurety())
                            .putExtra("interestMode", projectDetailBean.getInterestMode())
                            .putExtra("time", buyResultBean.getBuydate())
                            .putExtra("integral", buyResultBean.getIntegral())
                            .putExtra("day", projectDetailBean.getPeriod()));
                    finish();

                }
            }

            @Override
            public void error() {

            }
        });
    }

    /**
     * Each coupon row needs a typed amount and the loaded project, since both are passed to the
     * picker; the pick returns through onNewIntent.
     */
    @OnClick({R.id.ll_dikou, R.id.ll_jiaxi, R.id.img_select, R.id.buy_submit_tv, R.id.text_angang})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_dikou://抵扣券
                if (edNum1.getText().toString().trim().length() != 0) {
                    if (projectDetailBean != null) {
                        String amount = edNum1.getText().toString().trim();
                        // The debt id here comes from the loaded project detail rather than the
                        // intent id used by the requests.
                        String debtid = projectDetailBean.getId();
                        startActivity(new Intent(this, PrivilegeRebateActivity.class)
                                .putExtra("amount", amount)
                                .putExtra("debtid", debtid));
                    }
                } else {
                    ToastUtils.shortToast(this, "请先输入金额!");
                }
                break;
            case R.id.ll_jiaxi://加息券
                if (edNum1.getText().toString().trim().length() != 0) {
                    if (projectDetailBean != null) {
                        String amount = edNum1.getText().toString().trim();
                        String debtid = projectDetailBean.getId();
                        startActivity(new Intent(this, PrivilegeRatecouponActivity.class)
                                .putExtra("amount", amount)
                                .putExtra("debtid", debtid));
                    }
                } else {
                    ToastUtils.shortToast(this, "请先输入金额!");
                }
                break;
            case R.id.img_select://选择同意协议
                // Toggles between the two states and swaps the checkbox icon to match.
                if (count == 1) {
                    imgSelect.setImageResource(R.mipmap.icon_not_selected);
                    count = 0;
                } else if (count == 0) {
                    imgSelect.setImageResource(R.mipmap.agree);
                    count = 1;

                }
                break;
            // Opens the agreement page in WebActivity with a fixed URL and title.
            case R.id.text_angang:
                Intent intent = new Intent(this, WebActivity.class);
                intent.putExtra("url", WapUrl.CHENGCHENGLICAIXIEYI);
                intent.putExtra("title", "盎盎理财协议");
                startActivity(intent);
                break;
        }
    }
}
