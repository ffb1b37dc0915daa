/*
 * Binds a bank card for the logged-in user in two server steps. The get-code button checks that
 * card and phone are filled, then requests an SMS code for that phone; on success the button runs
 * a 120-second countdown. The next button requires card, phone and code and posts them with the
 * session id to the bind endpoint. On errcode 0, init refreshes the user's binding state, opens
 * SetTradepwdActivity with the NoMainActivity extra passed along and closes this screen. Other
 * codes show the server's message.
 */
package com.ralvaro.anganglicai.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.ralvaro.anganglicai.R;
import com.ralvaro.anganglicai.base.BaseActivity;
import com.ralvaro.anganglicai.common.WapUrl;
import com.ralvaro.anganglicai.bean.BaseBean;
import com.ralvaro.anganglicai.bean.BindcardBean;
import com.ralvaro.anganglicai.bean.UserInfo;
import com.ralvaro.anganglicai.home.MainActivity;
import com.ralvaro.anganglicai.utils.DisplayUtils;
import com.ralvaro.anganglicai.utils.GetUserInfo;
import com.ralvaro.anganglicai.utils.HttpMapUtils;
import com.ralvaro.anganglicai.utils.JsonUtil;
import com.ralvaro.anganglicai.utils.MyTimeReceiver;
import com.ralvaro.anganglicai.utils.NetUtils;
import com.ralvaro.anganglicai.utils.ToastUtils;
import com.ralvaro.anganglicai.utils.VerificationCodeUtils;

import java.util.HashMap;

import org.json.JSONObject;

public class BindCardActivity extends BaseActivity {

    @BindView(R.id.tx_name)
    TextView txName;
    @BindView(R.id.tx_id)
    TextView txId;
    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.ed_bank)
    EditText edBank;
    @BindView(R.id.ed_code)
    EditText edCode;
    @BindView(R.id.text_get_code)
    TextView textGetCode;
    @BindView(R.id.back_rl)
    RelativeLayout backRl;
    @BindView(R.id.text_protocol)
    TextView textProtocol;
    @BindView(R.id.next_tv)
    TextView nextTv;
    private BindcardBean bindcardBean;
    private BaseBean baseBean;
    private Intent serviceIntent;
    /**
     * The action name is built from the class name, e.g.
     * "com.ralvaro.anganglicai.mine.BindCardActivityTIME_CHANGE_ACTION".
     */
    private String TIME_CHANGE_ACTION = getClass().getName() + "TIME_CHANGE_ACTION";
    private MyTimeReceiver receiver;
    /**
     * Intent extra from the starting screen. When it is non-empty, going back opens MainActivity
     * instead of only closing, and after a successful bind it is forwarded to SetTradepwdActivity.
     */
    private String NoMainActivity = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bindcard);
        DisplayUtils.hindStatusBar(this);
        ButterKnife.bind(this);
        // Name and ID card are read from UserInfo and only displayed; the bind request does not
        // send them.
        txName.setText(UserInfo.realname);
        txId.setText(UserInfo.idcard);
        NoMainActivity = getIntent().getStringExtra("NoMainActivity");

    }

    @OnClick({R.id.back_rl, R.id.next_tv,R.id.text_protocol})
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.back_rl:
                if (!TextUtils.isEmpty(NoMainActivity)){
                    startActivity(new Intent(this,MainActivity.class));
                    finish();
                }else {
                    finish();
                }
                break;
            case R.id.text_protocol:
                intent = new Intent(this, WebActivity.class);
                intent.putExtra("url",WapUrl.CHENGCHENGLICAIXIEYI);
                intent.putExtra("title","益益理财协议");
                startActivity(intent);
                break;
            case R.id.next_tv:
                final String bankid = edBank.getText().toString().trim();
                final String phone = edPhone.getText().toString().trim();
                final String code = edCode.getText().toString().trim();
                // The fields are trimmed first, so whitespace-only input counts as empty and no
                // request is sent.
                if (TextUtils.isEmpty(bankid) || bankid.length() <= 0 || TextUtils.isEmpty(phone) || phone.length() <= 0 || TextUtils.isEmpty(code) || code.length() <= 0) {
                    ToastUtils.longToast("填写信息不能为空!");
                } else {
                    initBindCardData(phone, code, bankid);
                }
                break;
        }
    }

    /**
     * Posts the bind request. The fields are added through the HttpMap callback, which is why the
     * parameters are final.
     */
    private void initBindCardData(final String phone, final String code, final String bankid) {
        String url = "v151_bind_card";
        HashMap<String, String> map = HttpMapUtils.getMap(HttpMapUtils.MapType.STANDARD, url, new HttpMapUtils.HttpMap() {
            @Override
            public void addRequest(HashMap<String, String> map) {
                map.put("sessionid", UserInfo.sessionId);
                map.put("reserved_mobile", phone);
                map.put("validcode", code);
                map.put("cardno", bankid);
            }
        });

        NetUtils.connect(url, Request.Method.POST, this, map, "bindcard", new NetUtils.JudgeCode() {
            @Override
            public void success(JSONObject response) {
                String jsonString = response.toString();
                Log.i("ASDFGHJKL", jsonString);
                // The parsed bean goes into the field that init reads, and init does nothing if it
                // is null.
                bindcardBean = JsonUtil.parseJsonToBean(jsonString, BindcardBean.class);
                init();
            }

            @Override
            public void error() {

            }
        });
    }

    private void init() {
        if (bindcardBean != null) {
            // An errcode of 0 means success; any other value shows the server's err text.
            if (bindcardBean.getErrcode() == 0) {
                ToastUtils.longToast("绑定银行卡成功");
                // Updates the stored binding state before moving on to set the trade password.
                new GetUserInfo(this).initBinding("1");
                startActivity(new Intent(this,SetTradepwdActivity.class).putExtra("NoMainActivity",NoMainActivity));
                finish();
            } else {
                ToastUtils.shortToast(this, bindcardBean.getErr());
            }
        }
    }

    /**
     * Requests the SMS code for the phone and stores the parsed reply in baseBean for initgetCode
     * to judge.
     */
    private void getCode(final String phone) {
        HashMap<String, String> map = HttpMapUtils.getMap(HttpMapUtils.MapType.STANDARD, "c1_send_mobcode", new HttpMapUtils.HttpMap() {
            @Override
            public void addRequest(HashMap<String, String> map) {
                map.put("mobile", phone);
                map.put("ctype", "13");
            }
        });
        NetUtils.connect("c1_send_mobcode", Request.Method.POST, this, map, "getmocode", new NetUtils.JudgeCode() {
            @Override
            public void success(JSONObject response) {
                String s = response.toString();
                Gson gson = new Gson();
                baseBean = gson.fromJson(s, BaseBean.class);
                initgetCode();
            }

            @Override
            public void error() {

            }
        });

    }

    private void initgetCode() {
        if (baseBean != null) {
            if (baseBean.getErrcode() == 0) {
                Toast.makeText(getApplicationContext(), "下发验证码成功", Toast.LENGTH_LONG).show();
                // 120000 ms gives a 120-second countdown on the get-code button.
                VerificationCodeUtils.getVerifyCode(textGetCode, 120000);
            } else {
                Toast.makeText(getApplicationContext(), baseBean.getErr(), Toast.LENGTH_LONG).show();
            }
        } else {
            // A null bean after parsing is reported as a failure to send the code.
            Toast.makeText(getApplicationContext(), "下发验证码失败", Toast.LENGTH_LONG).show();
        }

    }

    @OnClick({R.id.text_get_code, R.id.text_protocol})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.text_get_code:
                String bankid = edBank.getText().toString().trim();
                String phone = edPhone.getText().toString().trim();
                // Card and phone must both be filled before a code is requested, although only the
                // phone is sent.
                if (TextUtils.isEmpty(bankid) || bankid.length() <= 0 || TextUtils.isEmpty(phone) || phone.length() <= 0) {
                    ToastUtils.longToast("银行卡号或手机号不能为空!");
                } else {
                    getCode(phone);
                }
                break;
            case R.id.text_protocol:
                break;
        }
    }

}
