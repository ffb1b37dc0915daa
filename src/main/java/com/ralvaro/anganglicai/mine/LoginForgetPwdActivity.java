/*
 * Resets the login password with an SMS code and then logs straight in with the new password.
 * onCreate shows the stored mobile number and requests a code at once. Two text watchers enable
 * the complete button only when the trimmed code has exactly six characters and the trimmed
 * password has at least six. Complete sends c1_reset_login_pwd; on success it chains c1_login,
 * stores the session, then calls c1_get_userinfo and opens SetFingerPwdActivity. Any failure after
 * the reset falls back to LoginSecActivity, and each next screen gets the NoMainActivity extra
 * received at start.
 */
package com.ralvaro.anganglicai.mine;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ralvaro.anganglicai.R;
import com.ralvaro.anganglicai.base.BaseActivity;
import com.ralvaro.anganglicai.base.CCApp;
import com.ralvaro.anganglicai.bean.BaseBean;
import com.ralvaro.anganglicai.bean.LoginBean;
import com.ralvaro.anganglicai.bean.UserFinanceBean;
import com.ralvaro.anganglicai.bean.UserInfo;
import com.ralvaro.anganglicai.utils.DisplayUtils;
import com.ralvaro.anganglicai.utils.GetUserInfo;
import com.ralvaro.anganglicai.utils.HttpMapUtils;
import com.ralvaro.anganglicai.utils.JsonUtil;
import com.ralvaro.anganglicai.utils.Net2Utils;
import com.ralvaro.anganglicai.utils.NetUtils;
import com.ralvaro.anganglicai.utils.ToastUtils;
import com.ralvaro.anganglicai.utils.VerificationCodeUtils;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 忘记登录密码页面
 */
public class LoginForgetPwdActivity extends BaseActivity {

    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.text_phone)
    TextView textPhone;
    @BindView(R.id.edit_code)
    EditText editCode;
    @BindView(R.id.text_code)
    TextView textCode;
    @BindView(R.id.edit_pwd)
    EditText editPwd;
    @BindView(R.id.img_clean)
    ImageView imgClean;
    @BindView(R.id.text_complete)
    TextView textComplete;
    private SharedPreferences spUserInfo;
    /**
     * Forwarded unchanged to every screen opened from here; getStringExtra returns null when the
     * caller did not set it.
     */
    private String NoMainActivity = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loginforgetpwd);
        ButterKnife.bind(this);
        DisplayUtils.hindStatusBar(this);
        // Starts disabled; only the two text watchers below turn it on.
        textComplete.setClickable(false);
        NoMainActivity = getIntent().getStringExtra("NoMainActivity");
        spUserInfo = getApplication().getSharedPreferences("UserInfo", MODE_PRIVATE);
        // The number shown here is what the code, reset and login requests send as "mobile"; if
        // nothing is stored, the view keeps its layout text.
        String mobile = spUserInfo.getString("mobile", "");
        if (!TextUtils.isEmpty(mobile)){
            textPhone.setText(mobile);
        }
        // A code is requested as soon as the page opens, with no tap needed.
        getCode();
        editPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon shows only while the trimmed password is non-empty.
                if (editPwd.getText().toString().trim().length() == 0) {
                    imgClean.setVisibility(View.INVISIBLE);
                } else {
                    imgClean.setVisibility(View.VISIBLE);
                }
                // Both watchers apply the same rule, each from its own field, so typing in either
                // field re-checks both, e.g. code "123456" with password "abc12" stays disabled
                // until a sixth password character is typed.
                if (editPwd.getText().toString().trim().length() >= 6) {
                    if (editCode.getText().toString().trim().length() == 6) {
                        textComplete.setBackgroundResource(R.drawable.login_btn_true);
                        textComplete.setClickable(true);
                    } else {
                        textComplete.setBackgroundResource(R.drawable.login_btn_false);
                        textComplete.setClickable(false);
                    }
                } else {
                    textComplete.setBackgroundResource(R.drawable.login_btn_false);
                    textComplete.setClickable(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        editCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Mirror of the password watcher's check, started from the code side.
                if (editCode.getText().toString().trim().length() == 6) {
                    if (editPwd.getText().toString().trim().length() >= 6) {
                        textComplete.setBackgroundResource(R.drawable.login_btn_true);
                        textComplete.setClickable(true);
                    } else {
                        textComplete.setBackgroundResource(R.drawable.login_btn_false);
                        textComplete.setClickable(false);
                    }
                } else {
                    textComplete.setBackgroundResource(R.drawable.login_btn_false);
                    textComplete.setClickable(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }


    @OnClick({R.id.img_close, R.id.text_code, R.id.img_clean, R.id.text_complete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.text_code:
                getCode();
                break;
            case R.id.img_clean:
                // Setting empty text fires the password watcher, which hides this icon and
                // disables complete again.
                editPwd.setText("");
                break;
            case R.id.text_complete:
                initForgetPwd();
                break;
            case R.id.img_close:
                // Closing always goes to LoginSecActivity, not back to whatever screen opened this
                // one.
                startActivity(new Intent(LoginForgetPwdActivity.this, LoginSecActivity.class)
                        .putExtra("NoMainActivity", NoMainActivity));
                finish();
                break;
        }
    }

    /**
     * 忘记密码
     */
    private void initForgetPwd() {
        // The request map starts from the standard HttpMapUtils base, and the private fields are
        // added in addRequest.
        String url = "c1_reset_login_pwd";
        HashMap<String, String> map = HttpMapUtils.getMap(HttpMapUtils.MapType.STANDARD, url, new HttpMapUtils.HttpMap() {
            @Override
            public void addRequest(HashMap<String, String> map) {
                // 此处添加私有数据
                map.put("newpwd", editPwd.getText().toString());
                map.put("mobcode", editCode.getText().toString());
                map.put("mobile", textPhone.getText().toString());
                map.put("type", "1");
            }
        });
        // Sent through NetUtils, while the other calls here use Net2Utils; its error callback is
        // empty, so a network failure leaves the page as it is.
        NetUtils.connect(url, 1, this, map, "c1_reset_login_pwd",new NetUtils.JudgeCode() {
            @Override
            public void success(JSONObject response) {
                String jsonString = response.toString();
                BaseBean baseBean = JsonUtil.parseJsonToBean(jsonString, BaseBean.class);
                initSuccess(baseBean);
            }

            @Override
            public void error() {

            }
        });
    }

    /**
     * 处理重置密码结果
     */
    private void initSuccess(BaseBean resetBean) {
        // Errcode 0 shows a toast and logs in with the new password; a nonzero code shows the
        // server's err text and stays; a null bean does nothing.
        if (resetBean != null && resetBean.getErrcode() == 0) {
            ToastUtils.longToast("修改登录密码成功");
            //调用登陆接口
            initLogin();
        }else if (resetBean != null) {
            ToastUtils.shortToast(this,resetBean.getErr());
        }
    }

    /**
     * 获取验证码
     */
    private void getCode() {
        HashMap<String, String> map = HttpMapUtils.getMap(HttpMapUtils.MapType.STANDARD, "c1_send_mobcode", new HttpMapUtils.HttpMap() {
            @Override
            public void addRequest(HashMap<String, String> map) {
                // The number is trimmed here and in the login request, but not in the reset
                // request.
                map.put("mobile", textPhone.getText().toString().trim());
                map.put("ctype", "11");
            }
        });
        Net2Utils.connect("c1_send_mobcode", 1, this, map,"c1_send_mobcode", new Net2Utils.JudgeCode() {

            @Override
            public void success(JSONObject response) {
                String s = response.toString();
                Gson gson = new Gson();
                BaseBean baseBean = gson.fromJson(s, BaseBean.class);
                initgetCode(baseBean);
            }

            @Override
            public void error() {
                // Resetting the button text after a failure lets the user request again.
                Toast.makeText(getApplicationContext(), "下发验证码失败", Toast.LENGTH_SHORT).show();
                textCode.setText("重新获取");
            }
        });
    }

    /**
     * 获取验证码的判断字段
     */
    private void initgetCode(BaseBean baseBean) {
        if (baseBean != null) {
            if (baseBean.getErrcode() == 0) {
                Toast.makeText(getApplicationContext(), "下发验证码成功", Toast.LENGTH_SHORT).show();
                // Passes the code button and 120000 ms (two minutes) to
                // VerificationCodeUtils.getVerifyCode after a successful send.
                VerificationCodeUtils.getVerifyCode(textCode, 120000L);
            } else {
                textCode.setText("重新获取");
                Toast.makeText(getApplicationContext(), baseBean.getErr(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 登陆接口
     */
    private void initLogin() {
        HashMap<String, String> map = HttpMapUtils.getMap(HttpMapUtils.MapType.STANDARD, "c1_login", new HttpMapUtils.HttpMap() {
            @Override
            public void addRequest(HashMap<String, String> map) {
                // Logs in with the password the user just set.
                map.put("pwd", editPwd.getText().toString());
                map.put("mobile", textPhone.getText().toString().trim());
            }
        });
        Net2Utils.connect("c1_login", 1, this, map, "c1_login", new Net2Utils.JudgeCode() {

            @Override
            public void success(JSONObject response) {
                String s = response.toString();
                Gson gson = new Gson();
                LoginBean loginBean = gson.fromJson(s, LoginBean.class);
                login(loginBean);
            }

            @Override
            public void error() {
                // A network failure during login sends the user to LoginSecActivity instead of
                // leaving them here.
                startActivity(new Intent(LoginForgetPwdActivity.this, LoginSecActivity.class)
                        .putExtra("NoMainActivity", NoMainActivity));
                finish();
            }
        });
    }

    /**
     * 登陆闭环处理
     */
    private void login(LoginBean loginBean) {
        if (loginBean != null) {
            if (loginBean.getErrcode() == 0) {
                // The static session id must be set before getUserInfo runs, because its request
                // reads UserInfo.sessionId.
                UserInfo.sessionId = loginBean.getSessionid();
                UserInfo.doAlfterLogin(LoginForgetPwdActivity.this,textPhone.getText().toString());
                final SharedPreferences.Editor editor = spUserInfo.edit();
                // Saved to the same "UserInfo" preferences that LoginFingerPwdActivity reads the
                // mobile number from.
                editor.putString("id", loginBean.getSessionid());//sessionId
                editor.putString("mobile", textPhone.getText().toString().trim());//手机号码
                editor.apply();
                getUserInfo();
            } else {
                startActivity(new Intent(LoginForgetPwdActivity.this, LoginSecActivity.class)
                        .putExtra("NoMainActivity", NoMainActivity));
                finish();
            }
        }
    }

    /**
     * 登陆完毕后重新加载UserInfo
     */
    public void getUserInfo() {
        HashMap<String, String> map = HttpMapUtils.getMap(HttpMapUtils.MapType.STANDARD, "c1_get_userinfo", new HttpMapUtils.HttpMap() {
            @Override
            public void addRequest(HashMap<String, String> map) {
                map.put("sessionid", UserInfo.sessionId);
                map.put("type", "41");

            }

        });
        // Passes the application context rather than this activity, yet the success callback still
        // starts activities from this screen.
        Net2Utils.connect("c1_get_userinfo", 1, CCApp.getAppContext(), map, "c1_get_userinfo", new Net2Utils.JudgeCode() {
            @Override
            public void success(JSONObject response) {
                //请求成功
                String jsonString = response.toString();
                Gson gson = new Gson();
                UserFinanceBean bean = gson.fromJson(jsonString, UserFinanceBean.class);
                // On errcode 0, UserInfo.UPDATE is cleared, GetUserInfo caches the bean, and the
                // user is sent to SetFingerPwdActivity to set a new gesture.
                if (bean.getErrcode() == 0) {//code为0时载入登陆后的UserInfo缓存
                    UserInfo.UPDATE = false;//重置这个静态变量的标志作用
                    new GetUserInfo(LoginForgetPwdActivity.this).initUserInfo(bean);
                    ToastUtils.shortToast("登录成功");
                    startActivity(new Intent(LoginForgetPwdActivity.this, SetFingerPwdActivity.class)
                            .putExtra("NoMainActivity", NoMainActivity));
                    finish();
                } else {
                    // A nonzero code, like a network error, falls back to LoginSecActivity with
                    // the forwarded extra.
                    startActivity(new Intent(LoginForgetPwdActivity.this, LoginSecActivity.class)
                            .putExtra("NoMainActivity", NoMainActivity));
                    finish();
                }
            }

            @Override
            public void error() {
                startActivity(new Intent(LoginForgetPwdActivity.this, LoginSecActivity.class)
                        .putExtra("NoMainActivity", NoMainActivity));
                finish();
            }
        });
    }
}
