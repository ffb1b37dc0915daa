/*
 * Resets a password once the user has given a phone number, ID card number, SMS code, the new
 * password twice, and has agreed to the protocol. One onClick routes the taps. get_code asks for a
 * code and, through initgetCode, hands the button to VerificationCodeUtils. img switches the
 * agreement flag and its icon. text_protocol opens WebActivity on the protocol page. tx_next
 * checks the input and calls initNet, whose parsed response goes to initSuccess.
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ralvaro.anganglicai.R;
import com.ralvaro.anganglicai.base.BaseActivity;
import com.ralvaro.anganglicai.common.WapUrl;
import com.ralvaro.anganglicai.bean.BaseBean;
import com.ralvaro.anganglicai.bean.UserInfo;
import com.ralvaro.anganglicai.utils.DisplayUtils;
import com.ralvaro.anganglicai.utils.HttpMapUtils;
import com.ralvaro.anganglicai.utils.JsonUtil;
import com.ralvaro.anganglicai.utils.MyTimeReceiver;
import com.ralvaro.anganglicai.utils.NetUtils;
import com.ralvaro.anganglicai.utils.ToastUtils;
import com.ralvaro.anganglicai.utils.VerificationCodeUtils;

import java.util.HashMap;

import org.json.JSONObject;

public class ChangePwdActivity extends BaseActivity {

    @BindView(R.id.back_rl)
    RelativeLayout backRl;
    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.ed_idcard)
    EditText edIdcard;
    @BindView(R.id.ed_code)
    EditText edCode;
    @BindView(R.id.get_code)
    TextView getCode;
    @BindView(R.id.ed_pwd1)
    EditText edPwd1;
    @BindView(R.id.ed_pwd2)
    EditText edPwd2;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.text_protocol)
    TextView textProtocol;
    @BindView(R.id.tx_next)
    TextView txNext;
    /**
     * resetBean holds the parsed reset response and baseBean the parsed code-request response.
     */
    private BaseBean resetBean;
    private BaseBean baseBean;
    private Intent serviceIntent;
    private MyTimeReceiver receiver;
    /**
     * count is the agreement flag: 1 means agreed, shown with the agree icon, and 0 means not
     * agreed. It starts at 1, so agreement is assumed until the image is tapped.
     */
    private int count = 1;
    private String TIME_CHANGE_ACTION = getClass().getName() + "TIME_CHANGE_ACTION";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pwd);
        DisplayUtils.hindStatusBar(this);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.back_rl, R.id.get_code, R.id.img, R.id.text_protocol, R.id.tx_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_rl:
                finish();
                break;
            case R.id.text_protocol:
                // WebActivity receives the page to load in the "url" extra and its heading in the
                // "title" extra.
                Intent intent = new Intent(this, WebActivity.class);
                intent.putExtra("url", WapUrl.CHENGCHENGLICAIXIEYI);
                intent.putExtra("title", "盎盎理财协议");
                startActivity(intent);
                break;
            case R.id.get_code:
                String phone = edPhone.getText().toString().trim();
                if (!TextUtils.isEmpty(phone) && phone.length() > 0) {
                    getCode(phone);
                } else {
                    ToastUtils.shortToast(this, "手机号不能为空!");
                }
                break;
            case R.id.img:
                // Example: the first tap with count 1 shows icon_not_selected and sets 0, and a
                // second tap brings back the agree icon and 1.
                if (count == 1) {
                    img.setImageResource(R.mipmap.icon_not_selected);
                    count = 0;
                } else if (count == 0){
                    img.setImageResource(R.mipmap.agree);
                    count = 1;
                }
                break;
            case R.id.tx_next:
                String mobile = edPhone.getText().toString().trim();
                String idcard = edIdcard.getText().toString().trim();
                String code = edCode.getText().toString().trim();
                String pwd1 = edPwd1.getText().toString().trim();
                String pwd2 = edPwd2.getText().toString().trim();
                // The checks run in order: empty fields, then password match, then agreement, so a
                // mismatch is reported even when agreement is off.
                if (!TextUtils.isEmpty(mobile) && mobile.length() > 0 &&
                        !TextUtils.isEmpty(idcard) && idcard.length() > 0 &&
                        !TextUtils.isEmpty(code) && code.length() > 0 &&
                        !TextUtils.isEmpty(pwd1) && pwd1.length() > 0 &&
                        !TextUtils.isEmpty(pwd2) && pwd2.length() > 0) {
                    if (pwd1.equals(pwd2)) {
                        if (count == 1){
                            initNet();
                        }else {
                            ToastUtils.shortToast(this,"需同意盎盎协议!");
                        }

                    }else {
                        ToastUtils.shortToast(this,"两次输的交易密码不一致!");
                    }
                }else {
                    ToastUtils.shortToast(this,"填写的信息不能为空!");
                }

                break;
        }
    }

    private void initNet() {
        String url = "c1_reset_login_pwd";
        // This request uses MapType.IDENTIFIER, while the code request below uses STANDARD.
        HashMap<String, String> map = HttpMapUtils.getMap(HttpMapUtils.MapType.IDENTIFIER, url, new HttpMapUtils.HttpMap() {
            @Override
            public void addRequest(HashMap<String, String> map) {

                // Only idcard is trimmed here; newpwd, mobcode and mobile are read again and sent
                // as typed, unlike the trimmed copies checked in onClick.
                map.put("idcard",edIdcard.getText().toString().trim());
                map.put("type","2");
                map.put("newpwd",edPwd1.getText().toString());
                map.put("mobcode",edCode.getText().toString());
                map.put("mobile",edPhone.getText().toString());
                map.put("sessionid",UserInfo.sessionId);
            }
        });


        NetUtils.connect(url, 1, this, map, "resetPwd", new NetUtils.JudgeCode() {
            @Override
            public void success(JSONObject response) {
                String jsonString = response.toString();
                resetBean = JsonUtil.parseJsonToBean(jsonString, BaseBean.class);
                // The parsed bean is also passed as an argument, so initSuccess works on that
                // value rather than reading the field.
                initSuccess(resetBean);
            }

            @Override
            public void error() {

            }
        });

    }

    private void initSuccess(BaseBean resetBean) {
        // On success the screen is finished first, and the long toast is still shown because
        // finish does not stop the method.
        if (resetBean != null && resetBean.getErrcode() == 0) {
            finish();
            ToastUtils.longToast("重置交易密码成功");
        } else {
            ToastUtils.longToast(resetBean.getErr());
        }
    }

    private void getCode(final String phone) {
        HashMap<String, String> map = HttpMapUtils.getMap(HttpMapUtils.MapType.STANDARD, "c1_send_mobcode", new HttpMapUtils.HttpMap() {
            @Override
            public void addRequest(HashMap<String, String> map) {
                map.put("mobile",phone);
                // This ctype is 12; ChangePhoneNumOneActivity sends the same request with ctype
                // 14.
                map.put("ctype","12");
            }
        });

        NetUtils.connect("c1_send_mobcode", 1, this, map, "getmocode", new NetUtils.JudgeCode() {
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
        // A null bean gives a generic failure toast, errcode 0 gives a success toast and the
        // button handoff, and any other code shows the server's err.
        if (baseBean != null) {
            if (baseBean.getErrcode() == 0) {
                Toast.makeText(getApplicationContext(), "下发验证码成功", Toast.LENGTH_LONG).show();
                // The get_code TextView and 120000 are handed to
                // VerificationCodeUtils.getVerifyCode.
                VerificationCodeUtils.getVerifyCode(getCode,120000);

            } else {
                Toast.makeText(getApplicationContext(), baseBean.getErr(), Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(getApplicationContext(), "下发验证码失败", Toast.LENGTH_LONG).show();

        }
    }
}
