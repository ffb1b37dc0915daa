/*
 * Lets the user withdraw their balance to a bank card. On creation it binds the views and requests
 * the user's bank cards with the static session id. The success callback replaces the card list
 * and fills the card and balance header from the first card. The confirm click checks the entered
 * amount against the static UserInfo.balance2, then posts the amount and trade password. The
 * response is parsed into a WithdrawResultBean whose errcode decides between a success toast that
 * closes the screen and the server's error text.
 */
package com.ralvaro.anganglicai.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.ralvaro.anganglicai.R;
import com.ralvaro.anganglicai.base.BaseActivity;
import com.ralvaro.anganglicai.bean.NewMyCardBean;
import com.ralvaro.anganglicai.bean.UserInfo;
import com.ralvaro.anganglicai.bean.WithdrawResultBean;
import com.ralvaro.anganglicai.utils.DisplayUtils;
import com.ralvaro.anganglicai.utils.HttpMapUtils;
import com.ralvaro.anganglicai.utils.JsonUtil;
import com.ralvaro.anganglicai.utils.NetUtils;
import com.ralvaro.anganglicai.utils.NumUtils;
import com.ralvaro.anganglicai.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * 描述：提现
 */

public class TakeOutActivity extends BaseActivity {

    @BindView(R.id.back_rl)
    RelativeLayout backRl;
    @BindView(R.id.queren)
    TextView queren;
    @BindView(R.id.balance2)
    TextView txbalance2;
    @BindView(R.id.ed_money)
    EditText edMoney;
    @BindView(R.id.img_icon)
    ImageView imgIcon;
    @BindView(R.id.bankname)
    TextView bankname;
    @BindView(R.id.weihao)
    TextView weihao;
    @BindView(R.id.ed_pwd)
    EditText edPwd;
    @BindView(R.id.text_all)
    TextView textAll;
    @BindView(R.id.rule)
    TextView rule;
    @BindView(R.id.forget)
    TextView forget;
    @BindView(R.id.check)
    TextView check;
    /**
     * Starts empty so init can test the size safely; each successful card response replaces it as
     * a whole.
     */
    private List<NewMyCardBean.ListBean> list=new ArrayList<>();
    /**
     * Holds the latest parsed withdraw response, which is then handed to initSuccess.
     */
    private WithdrawResultBean withdrawResultBean;
    private String balance2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_take_out);
        DisplayUtils.hindStatusBar(this);
        // Binding has to follow setContentView so the views exist, and has to come before the
        // request because the callback writes into the bound views.
        ButterKnife.bind(this);
        initBankCardData();
    }
    /**
     * Requests the card list for the session and parses the response's "list" field into card
     * beans before calling init; the error callback does nothing, so the header keeps its layout
     * defaults.
     */
    private void initBankCardData() {
        String url = "c1_get_bankcards";
        HashMap<String, String> map = HttpMapUtils.getMap(HttpMapUtils.MapType.STANDARD, url, new HttpMapUtils.HttpMap() {
            @Override
            public void addRequest(HashMap<String, String> map) {
                map.put("sessionid", UserInfo.sessionId);
            }
        });
        NetUtils.connect(url, 1, this, map, "getbankcard", new NetUtils.JudgeCode() {
            @Override
            public void success(JSONObject response) {
                String string = response.toString();
                String listString = JsonUtil.getFieldValue(string, "list");
                // The parsed list replaces the field, and init reads its first element, so the
                // callback must assign it before calling init.
                list = JsonUtil.parseJsonToList(listString, new TypeToken<List<NewMyCardBean.ListBean>>() {
                }.getType());
                init();
            }

            @Override
            public void error() {

            }
        });
    }

    /**
     * Only the first card is shown. For a card number ending in 7890, the header reads "尾号 7890".
     * With an empty list nothing is set, not even the balance.
     */
    private void init() {
        if (list.size()!=0){
            NewMyCardBean.ListBean listBean = list.get(0);
            // Takes the last four characters, from length minus four to the end.
            String cardid =listBean.getCardno().substring(listBean.getCardno().length()-4,listBean.getCardno().length());
            weihao.setText("尾号 "+cardid);
            Glide.with(this).load(listBean.getBankico()).into(imgIcon);
            bankname.setText(listBean.getBank());
            // The balance text is filled only here, inside the non-empty branch, and is formatted
            // through NumUtils.addNum.
            txbalance2.setText(NumUtils.addNum(UserInfo.balance2));
        }
    }

    @OnClick({R.id.back_rl, R.id.text_all,R.id.queren,R.id.rule,R.id.forget, R.id.check})
    public void onClick(View view) {
        switch (view.getId()) {
            //返回
            case R.id.back_rl:
                finish();
                break;
            //全部提现
            case R.id.text_all:
                // Copies the displayed, formatted balance into the amount field; initTixian strips
                // commas from it before sending.
                edMoney.setText(txbalance2.getText().toString());
                break;
            //提现规则
            case R.id.rule:
                startActivity(new Intent(TakeOutActivity.this, TakeOutRuleActivtiy.class));
                break;
            //忘记密码
            case R.id.forget:
                startActivity(new Intent(TakeOutActivity.this, ChangePwdActivity.class));
                break;
            //查看记录
            case R.id.check:
                startActivity(new Intent(TakeOutActivity.this, TakeOutRecordActivity.class));
                break;
            //确认提现
            case R.id.queren:
                // When the balance is at most 100, the amount must equal the whole balance. For
                // example, with a balance of 80, entering 50 shows the toast and entering 80 sends
                // the request. Above 100, any non-empty amount is sent.
                if (!TextUtils.isEmpty(edMoney.getText().toString())){
                    if (Double.parseDouble(UserInfo.balance2)<=Double.parseDouble("100")){
                        if (Double.parseDouble(edMoney.getText().toString().trim())!=Double.parseDouble(UserInfo.balance2)){
                            ToastUtils.shortToast(TakeOutActivity.this,"余额小于100需一次性提完");
                            return;
                        }
                        initTixian();
                    }else{
                        initTixian();
                    }
                }else{
                    ToastUtils.shortToast(TakeOutActivity.this,"提现金额不能为空!");
                }
                break;
        }
    }

    /**
     * Builds the withdraw request from the amount and password fields as they stand when the map
     * is filled; the error callback does nothing, so no message is shown.
     */
    private void initTixian() {
       String url = "c1_withdraw";
        HashMap<String, String> map = HttpMapUtils.getMap(HttpMapUtils.MapType.STANDARD, url, new HttpMapUtils.HttpMap() {
            @Override
            public void addRequest(HashMap<String, String> map) {
                map.put("sessionid", UserInfo.sessionId);
                // Removes thousands separators, so "1,200.00" is sent as "1200.00".
                map.put("amount", edMoney.getText().toString().replace(",",""));
                map.put("tradepwd", edPwd.getText().toString());
            }
        });
        NetUtils.connect(url, 1, this, map, "tixian", new NetUtils.JudgeCode() {
            @Override
            public void success(JSONObject response) {
                String json = response.toString();
                withdrawResultBean = JsonUtil.parseJsonToBean(json, WithdrawResultBean.class);
                initSuccess(withdrawResultBean);
            }

            @Override
            public void error() {

            }
        });
    }

    /**
     * errcode 0 shows the success toast and closes the screen; any other code shows the server's
     * err text, and a null bean shows nothing.
     */
    private void initSuccess(WithdrawResultBean withdrawResultBean) {
        if (withdrawResultBean!=null&&withdrawResultBean.getErrcode()==0){
            ToastUtils.shortToast(TakeOutActivity.this,"恭喜提现成功");
            finish();
        }else if (withdrawResultBean!=null){
            ToastUtils.shortToast(TakeOutActivity.this,withdrawResultBean.getErr());
        }
    }
}
