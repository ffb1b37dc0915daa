/*
 * Second step of phone login: shows the stored mobile number and takes a password. It enables the
 * complete button once the trimmed password has at least six characters. Completing sends
 * c1_login. When errcode is 0, the session id is stored in the static UserInfo field and in the
 * "UserInfo" preferences, then c1_get_userinfo is requested. That second response fills user data,
 * shows a toast and opens SetFingerPwdActivity. The order matters because the second request reads
 * UserInfo.sessionId, which must be set before getUserInfo builds its map.
 */
package com.ralvaro.anganglicai.mine;

import android.content.Context;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ralvaro.anganglicai.R;
import com.ralvaro.anganglicai.base.BaseActivity;
import com.ralvaro.anganglicai.base.CCApp;
import com.ralvaro.anganglicai.bean.LoginBean;
import com.ralvaro.anganglicai.bean.UserFinanceBean;
import com.ralvaro.anganglicai.bean.UserInfo;
import com.ralvaro.anganglicai.utils.DisplayUtils;
import com.ralvaro.anganglicai.utils.GetUserInfo;
import com.ralvaro.anganglicai.utils.HttpMapUtils;
import com.ralvaro.anganglicai.utils.NetUtils;
import com.ralvaro.anganglicai.utils.ToastUtils;

import java.util.HashMap;

import org.json.JSONObject;

public class LoginSecActivity extends BaseActivity {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.text_phone)
    TextView textPhone;
    @BindView(R.id.edit_pwd)
    EditText editPwd;
    @BindView(R.id.img_clean)
    ImageView imgClean;
    @BindView(R.id.text_forget)
    TextView textForget;
    @BindView(R.id.text_complete)
    TextView textComplete;
    /**
     * Read in onCreate to prefill the phone number and written after a successful login, so the
     * next visit shows the same number.
     */
    private SharedPreferences spUserInfo;
    private String NoMainActivity="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loginsec);
        ButterKnife.bind(this);
        DisplayUtils.hindStatusBar(this);
        NoMainActivity=getIntent().getStringExtra("NoMainActivity");
        // Runs after ButterKnife.bind, because setting a click listener makes a view clickable.
        // Disabling it afterwards keeps the button inactive until the text watcher enables it.
        textComplete.setClickable(false);
        spUserInfo = getApplication().getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
        // With no stored mobile the phone field keeps its layout text. That text is what gets sent
        // as the mobile parameter.
        String mobile = spUserInfo.getString("mobile", "");
        if (!TextUtils.isEmpty(mobile)) {
            textPhone.setText(mobile);
        }

        editPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (editPwd.getText().toString().trim().length() == 0) {
                    imgClean.setVisibility(View.INVISIBLE);
                } else {
                    imgClean.setVisibility(View.VISIBLE);
                }
                // Example: "12345 " trims to 5 characters, which keeps the button grey and
                // unclickable, while "123456" enables it. The password is sent untrimmed, though.
                if (editPwd.getText().toString().trim().length() >= 6) {
                    textComplete.setBackgroundResource(R.drawable.login_btn_true);
                    textComplete.setClickable(true);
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

    @OnClick({R.id.img_back, R.id.img_clean,R.id.text_forget, R.id.text_complete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                // Going back and following the forgot-password link both forward NoMainActivity,
                // so the flag survives moving between login screens.
                startActivity(new Intent(this, LoginActivity.class).putExtra("NoMainActivity",NoMainActivity));
                finish();
                break;
            case R.id.text_forget:
                startActivity(new Intent(this, LoginForgetPwdActivity.class).putExtra("NoMainActivity",NoMainActivity));
                finish();
                break;
            case R.id.text_complete:
                initLogin();
                break;
            case R.id.img_clean:
                editPwd.setText("");
                break;
        }
    }

    private void initLogin() {
        // The request carries only the password and the trimmed phone text; no session id exists
        // yet at this step.
        HashMap<String, String> map = HttpMapUtils.getMap(HttpMapUtils.MapType.STANDARD, "c1_login", new HttpMapUtils.HttpMap() {
            @Override
            public void addRequest(HashMap<String, String> map) {
                map.put("pwd", editPwd.getText().toString());
                map.put("mobile", textPhone.getText().toString().trim());
            }
        });

        NetUtils.connect("c1_login", 1,this, map, "c1_login", new NetUtils.JudgeCode() {
            @Override
            public void success(JSONObject response) {
                String s = response.toString();
                Gson gson = new Gson();
                LoginBean loginBean = gson.fromJson(s, LoginBean.class);
                login(loginBean);
            }

            // Failure leaves the user on this screen with the entered password intact.
            @Override
            public void error() {
            }
        });
    }
    /**
     * A null bean or any nonzero errcode does nothing, so the screen stays open without
     * navigating.
     */
    private void login(LoginBean loginBean) {
        if (loginBean != null){
            if (loginBean.getErrcode() == 0) {
                // Must be assigned before getUserInfo, because that request puts
                // UserInfo.sessionId into its map.
                UserInfo.sessionId = loginBean.getSessionid();
                UserInfo.doAlfterLogin(this,textPhone.getText().toString());
                SharedPreferences.Editor editor = spUserInfo.edit();
                // The session id is stored under the key "id", and the mobile key saved here is
                // what onCreate reads to prefill the number.
                editor.putString("id", loginBean.getSessionid());
                editor.putString("mobile", textPhone.getText().toString().trim());
                editor.apply();
                getUserInfo();
            }
        }
    }

    public void getUserInfo() {
        final HashMap<String, String> map = HttpMapUtils.getMap(HttpMapUtils.MapType.STANDARD, "c1_get_userinfo", new HttpMapUtils.HttpMap() {
            @Override
            public void addRequest(HashMap<String, String> map) {
                map.put("sessionid", UserInfo.sessionId);
                map.put("type", "41");
            }
        });
        // Uses the application context rather than this activity for the connection, unlike
        // c1_login.
        NetUtils.connect("c1_get_userinfo", 1, CCApp.getAppContext(), map, "c1_get_userinfo", new NetUtils.JudgeCode() {
            @Override
            public void success(JSONObject response) {
                String jsonString = response.toString();
                Gson gson = new Gson();
                UserFinanceBean userFinanceBean = gson.fromJson(jsonString, UserFinanceBean.class);
                // UPDATE is cleared before the fetched data is applied through GetUserInfo.
                UserInfo.UPDATE = false;
                new GetUserInfo(LoginSecActivity.this).initUserInfo(userFinanceBean);
                ToastUtils.shortToast("登录成功");
                // Unlike the invite screen, no Register extra is sent here.
                startActivity(new Intent(LoginSecActivity.this, SetFingerPwdActivity.class).putExtra("NoMainActivity",NoMainActivity));
                finish();
            }

            @Override
            public void error() {
            }
        });
    }
}
