/*
 * Resets the login password with an SMS code. Tapping get_code sends the trimmed mobile to
 * "c1_send_mobcode". On errcode 0 it starts a countdown on that button; otherwise it shows the
 * server's message. Tapping tx_next checks that every field is filled, that the two passwords
 * match and that the protocol is agreed. Only then does init post the new password, code and
 * mobile to "c1_reset_login_pwd". On success the app opens LoginActivity and clears the session id
 * and the stored "id". On failure it shows the server's err text.
 */
package com.ralvaro.anganglicai.mine;

import android.content.Intent;
import android.content.SharedPreferences;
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
import com.ralvaro.anganglicai.utils.NetUtils;
import com.ralvaro.anganglicai.utils.ToastUtils;
import com.ralvaro.anganglicai.utils.VerificationCodeUtils;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 忘记登录密码
 */

public class ForgetLoginPwdAcitivity extends BaseActivity {
    @BindView(R.id.back_rl)
    RelativeLayout backRl;
    @BindView(R.id.get_code)
    TextView getCode;
    @BindView(R.id.ed_code)
    EditText edCode;
    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.ed_pwd1)
    EditText edPwd1;
    @BindView(R.id.ed_pwd2)
    EditText edPwd2;
    @BindView(R.id.tx_next)
    TextView txNext;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.text_protocol)
    TextView textProtocol;
    /**
     * Protocol agreement flag: 1 means agreed, which is the default, and 0 means not agreed; img
     * taps flip it, and tx_next requires 1 before calling init.
     */
    private int count = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_foget_login_pwd);
        DisplayUtils.hindStatusBar(this);
        ButterKnife.bind(this);
    }
    /**
     * Last parsed reply of the reset request, written in the success callback and read right after
     * by initSuccess.
     */
    private BaseBean resetBean;
    private void init() {
        String url = "c1_reset_login_pwd";
        HashMap<String, String> map = HttpMapUtils.getMap(HttpMapUtils.MapType.STANDARD, url, new HttpMapUtils.HttpMap() {
            @Override
            public void addRequest(HashMap<String, String> map) {
                // These values are read raw, while onClick validated trimmed copies, so spaces
                // around the password, code or mobile are sent as typed.
                map.put("newpwd", edPwd1.getText().toString());
                map.put("mobcode", edCode.getText().toString());
                map.put("mobile", edPhone.getText().toString());
                map.put("type","1");
            }
        });

        NetUtils.connect(url, 1, this, map, "resetLoginPwd", new NetUtils.JudgeCode() {
            @Override
            public void success(JSONObject response) {
                String s = response.toString();
                resetBean = JsonUtil.parseJsonToBean(s, BaseBean.class);
                initSuccess(resetBean);
            }

            @Override
            public void error() {

            }
        });
    }

    private void initSuccess(BaseBean resetBean) {
        if (resetBean.getErrcode() == 0) {
            if (resetBean != null) {
                ToastUtils.longToast("修改登录密码成功");
                startActivity(new Intent(this, LoginActivity.class));
                finish();
                // After the login screen opens, the session is dropped: the static session id is
                // emptied and the stored "id" is blanked, so the user has to sign in again with
                // the new password.
                UserInfo.sessionId = "";
                SharedPreferences spUserInfo = getApplication().getSharedPreferences("UserInfo", MODE_PRIVATE);
                SharedPreferences.Editor editor = spUserInfo.edit();
                editor.putString("id", "");
                // apply writes in the background; only "id" changes, and "mobile" and the other
                // keys stay as they were.
                editor.apply();
            }
        } else if (resetBean.getErrcode() != 0) {
            ToastUtils.shortToast(this, resetBean.getErr());

        }
    }

    @OnClick({R.id.back_rl, R.id.get_code, R.id.img, R.id.tx_next,R.id.text_protocol})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_rl:
                finish();
                break;
            case R.id.get_code:
                // Only emptiness is checked before requesting a code; the number's format is left
                // to the server's reply.
                String phone = edPhone.getText().toString().trim();

                if (!TextUtils.isEmpty(phone)) {
                    getCode(phone);
                } else {
                    ToastUtils.shortToast(this, "手机号不能为空!");
                }


                break;
            case R.id.img:
                // Each tap flips count between 1 and 0 and swaps the icon to match, so the image
                // always shows the state that tx_next checks.
                if (count == 1) {
                    img.setImageResource(R.mipmap.icon_not_selected);
                    count = 0;
                } else if (count == 0) {
                    img.setImageResource(R.mipmap.agree);
                    count = 1;
                }
                break;
            case R.id.text_protocol:
                //协议
                Intent intentProtocol = new Intent(this, WebActivity.class);
                // WebActivity receives the protocol page through the "url" and "title" extras.
                intentProtocol.putExtra("url", WapUrl.CHENGCHENGLICAIXIEYI);
                intentProtocol.putExtra("title", "盎盎理财协议");
                startActivity(intentProtocol);
                break;
            case R.id.tx_next:
                String code = edCode.getText().toString().trim();
                String pwd1 = edPwd1.getText().toString().trim();
                String pwd2 = edPwd2.getText().toString().trim();
                // Checks run in order: an empty trimmed field first, then a password mismatch,
                // then agreement; e.g. code "1234", pwd1 "abc", pwd2 "abd" shows the mismatch
                // toast even when agreement is off.
                if (TextUtils.isEmpty(code) || code.length() <= 0 || TextUtils.isEmpty(pwd1) || pwd1.length() <= 0 || TextUtils.isEmpty(pwd2) || pwd2.length() <= 0) {
                    ToastUtils.shortToast(this, "填写的信息不能为空!");
                } else if (pwd1.equals(pwd2)) {
                    if (count == 1) {
                        init();
                    } else {
                        ToastUtils.shortToast(this, "需同意盎盎协议!");
                    }
                } else {
                    ToastUtils.shortToast(this, "两次输的登录密码不一致!");
                }
                break;
        }

    }

    private void getCode(String phone) {

        HashMap<String, String> map = HttpMapUtils.getMap(HttpMapUtils.MapType.STANDARD, "c1_send_mobcode", new HttpMapUtils.HttpMap() {
            @Override
            public void addRequest(HashMap<String, String> map) {
                // phone is the trimmed value from onClick, captured by this anonymous class.
                map.put("mobile", phone);

                map.put("ctype", "11");
            }
        });

        NetUtils.connect("c1_send_mobcode", 1, this, map, "getmocode", new NetUtils.JudgeCode() {
            @Override
            public void success(JSONObject response) {
                String s = response.toString();
                Gson gson = new Gson();
                // The reply is stored in the shared baseBean field that initgetCode reads next, so
                // each new request replaces the previous result.
                baseBean = gson.fromJson(s, BaseBean.class);
                initgetCode();
            }

            @Override
            public void error() {

            }
        });

    }

    private BaseBean baseBean;
    private void initgetCode() {
        if (baseBean != null) {
            if (baseBean.getErrcode() == 0) {

                Toast.makeText(getApplicationContext(), "下发验证码成功", Toast.LENGTH_LONG).show();
                // Only errcode 0 starts the VerificationCodeUtils countdown on the get-code button
                // with 120000L; any other code shows the server's err text instead.
                VerificationCodeUtils.getVerifyCode(getCode, 120000L);

            } else {
                Toast.makeText(getApplicationContext(), baseBean.getErr(), Toast.LENGTH_LONG).show();
            }
        } else {

            // A null result falls back to a generic failure toast.
            Toast.makeText(getApplicationContext(), "下发验证码失败", Toast.LENGTH_LONG).show();
        }
    }

}
