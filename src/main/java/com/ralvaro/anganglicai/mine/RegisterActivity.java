/*
 * Registers a new account for a phone number already saved in the "UserInfo" preferences. onCreate
 * shows that number, requests an SMS code at once, and attaches watchers that enable the complete
 * button only when the code and password look valid. The complete click checks the agreement
 * toggle, then posts "c1_register". register() handles the reply: on success it stores the session
 * id and mobile, loads the user info and opens LoginInviteActivity. The "NoMainActivity" extra is
 * forwarded to whichever screen comes next, either the login screen on close or the invite screen
 * after success.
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
import com.ralvaro.anganglicai.bean.UserInfo;
import com.ralvaro.anganglicai.utils.DisplayUtils;
import com.ralvaro.anganglicai.utils.GetUserInfo;
import com.ralvaro.anganglicai.utils.HttpMapUtils;
import com.ralvaro.anganglicai.utils.Net2Utils;
import com.ralvaro.anganglicai.utils.NetUtils;
import com.ralvaro.anganglicai.utils.ToastUtils;
import com.ralvaro.anganglicai.utils.VerificationCodeUtils;

import java.util.HashMap;

import org.json.JSONObject;

public class RegisterActivity extends BaseActivity {

    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.text_phone)
    TextView textPhone;
    @BindView(R.id.text_code)
    TextView textCode;
    @BindView(R.id.edit_code)
    EditText editCode;
    @BindView(R.id.edit_pwd)
    EditText editPwd;
    @BindView(R.id.img_clean)
    ImageView imgClean;
    @BindView(R.id.img_check)
    ImageView imgCheck;
    @BindView(R.id.text_xieyi1)
    TextView textXieyi1;
    @BindView(R.id.text_xieyi2)
    TextView textXieyi2;
    @BindView(R.id.text_complete)
    TextView textComplete;

    /**
     * Agreement toggle state. It starts as agreed (true), each tap on img_check flips it, and
     * onClick() refuses to register while it is false.
     */
    private boolean check=true;   //按钮状态
    /**
     * Null when the caller did not pass the extra. It is forwarded as is in the LoginActivity and
     * LoginInviteActivity intents.
     */
    private String NoMainActivity="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        DisplayUtils.hindStatusBar(RegisterActivity.this);
        NoMainActivity=getIntent().getStringExtra("NoMainActivity");

        // This runs after ButterKnife.bind because setOnClickListener, called during binding,
        // marks a view clickable again. Doing it in the other order would leave the button active
        // before any input.
        textComplete.setClickable(false);
        // 读取存入的手机号
        SharedPreferences spUserInfo = getApplication().getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
        // The "UserInfo" file is the same one register() writes "mobile" into. If no number is
        // stored, the phone field keeps its layout text and the code request uses that.
        String mobile = spUserInfo.getString("mobile", "");
        if (!TextUtils.isEmpty(mobile)) {
            textPhone.setText(mobile);
        }
        // The code is requested as soon as the screen opens. text_code triggers the same request
        // again later.
        getCode();
        //密码框监听
        editPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //字符为空,清空view不可见,否则可见
                if (editPwd.getText().toString().trim().length() == 0) {
                    imgClean.setVisibility(View.INVISIBLE);
                } else {
                    imgClean.setVisibility(View.VISIBLE);
                }

                // Enabled state needs a trimmed password of at least 6 characters and a trimmed
                // code of exactly 6. For example, password "abc123" with code "12345" stays
                // disabled, and typing a sixth digit enables it.
                if (editPwd.getText().toString().trim().length()>=6){
                    if (editCode.getText().toString().trim().length()==6){
                        textComplete.setBackgroundResource(R.drawable.login_btn_true);
                        textComplete.setClickable(true);
                    }else{
                        textComplete.setBackgroundResource(R.drawable.login_btn_false);
                        textComplete.setClickable(false);
                    }
                }else{
                    textComplete.setBackgroundResource(R.drawable.login_btn_false);
                    textComplete.setClickable(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        //验证码六位监听
        editCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Mirrors the password watcher's test. Whichever field changes last decides the
                // button state, so both watchers must keep the same thresholds.
                if (editCode.getText().toString().trim().length()==6){
                    if (editPwd.getText().toString().trim().length()>=6){
                        textComplete.setBackgroundResource(R.drawable.login_btn_true);
                        textComplete.setClickable(true);
                    }else{
                        textComplete.setBackgroundResource(R.drawable.login_btn_false);
                        textComplete.setClickable(false);
                    }
                }else{
                    textComplete.setBackgroundResource(R.drawable.login_btn_false);
                    textComplete.setClickable(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    //	监听
    @OnClick({R.id.img_close, R.id.text_code, R.id.img_clean, R.id.img_check, R.id.text_xieyi1, R.id.text_xieyi2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                // Finishing first and then starting LoginActivity replaces this screen instead of
                // stacking on top of it. The NoMainActivity flag travels along.
                finish();
                startActivity(new Intent(RegisterActivity.this, LoginActivity.class)
                        .putExtra("NoMainActivity",NoMainActivity)
                );
                break;
            case R.id.text_code:
                getCode();
                break;
            case R.id.img_clean:
                editPwd.setText("");
                break;
            case R.id.img_check:
                // Only the icon and the flag change here. The button's clickable state does not
                // depend on the agreement, which is checked only when the button is tapped.
                if (check){
                    imgCheck.setImageResource(R.drawable.login_uncheck);
                 check=false;
                }else{
                    imgCheck.setImageResource(R.drawable.login_check);
                    check=true;
                }
                break;
            case R.id.text_xieyi1:
                startActivity(new Intent(RegisterActivity.this, WebActivity.class)
                        .putExtra("url", CCApp.baseUrl + "help?code=serviceprotocol")
                        .putExtra("title", "盎盎理财服务协议")
                );
                break;
            case R.id.text_xieyi2:
                startActivity(new Intent(RegisterActivity.this, WebActivity.class)
                        .putExtra("url", CCApp.baseUrl + "help?code=privacypolicy")
                        .putExtra("title", "盎盎理财隐私条款")
                );
                break;
        }
    }

    private void getCode() {    //   获取验证码
        HashMap<String, String> params = HttpMapUtils.getMap(HttpMapUtils.MapType.STANDARD, "c1_send_mobcode", new HttpMapUtils.HttpMap() {
            @Override
            public void addRequest(HashMap<String, String> params) {
                // The mobile comes from the displayed phone field, not from an editable input.
                params.put("mobile", textPhone.getText().toString().trim());
                params.put("ctype", "10");   //ctype= 10 注册验证码
            }

        });
        // Net2Utils is used for the code request while registration goes through NetUtils. Its
        // error callback resets the label so the user can ask again.
        Net2Utils.connect("c1_send_mobcode", 1, RegisterActivity.this, params, "getmocode", new Net2Utils.JudgeCode() {
            @Override
            public void success(JSONObject response) {
                String jsonString = response.toString();
                Gson gson = new Gson();
                // Gson returns null for an empty body. initgetCode then does nothing, so neither a
                // toast nor a countdown appears.
                BaseBean baseBean = gson.fromJson(jsonString, BaseBean.class);
                initgetCode(baseBean);
            }

            @Override
            public void error() {
                Toast.makeText(getApplicationContext(), "下发验证码失败", Toast.LENGTH_SHORT).show();
                textCode.setText("重新获取");
            }
        });

    }

    private void initgetCode(BaseBean baseBean) {
        if (baseBean != null) {
            if (baseBean.getErrcode() == 0) {
                Toast.makeText(getApplicationContext(), "下发验证码成功", Toast.LENGTH_LONG).show();
                // Starts a countdown on the text_code label lasting 120 * 1000 = 120000 ms, that
                // is two minutes.
                VerificationCodeUtils.getVerifyCode(textCode, 120 * 1000L);
            } else {
                textCode.setText("重新获取");
                Toast.makeText(getApplicationContext(), baseBean.getErr(), Toast.LENGTH_LONG).show();
            }
        }
    }

    //	监听
    @OnClick(R.id.text_complete)
    public void onClick() {
        // This method is reached only while the button is clickable, meaning the code and password
        // tests passed. The agreement flag is the last gate before the request.
        if (check){
            initRegister();
        }else{
            ToastUtils.shortToast("请同意盎盎理财协议!");
        }

    }

    private void initRegister() {//注册
        HashMap<String, String> params = HttpMapUtils.getMap(HttpMapUtils.MapType.STANDARD, "c1_register", new HttpMapUtils.HttpMap() {
            @Override
            public void addRequest(HashMap<String, String> params) {
                // The phone number doubles as the nickname. These values are sent as typed,
                // without the trimming the watchers use for their length checks.
                params.put("nick", textPhone.getText().toString());  //昵称
                params.put("pwd", editPwd.getText().toString());  // 密码
                params.put("mobile", textPhone.getText().toString());  // 手机号
                params.put("mer_id", CCApp.mer_id); // 代理id
                params.put("mobcode", editCode.getText().toString()); // 短信验证码
                params.put("isLogin", "1"); // 是否直接登录: 1是
            }
        });
        // The reply is parsed as a LoginBean rather than a BaseBean, because isLogin=1 makes it
        // carry a session id.
        NetUtils.connect("c1_register", 1, RegisterActivity.this, params, "register", new NetUtils.JudgeCode() {
            @Override
            public void success(JSONObject response) {
                String jsonString = response.toString();
                Gson gson = new Gson();
                LoginBean loginBean = gson.fromJson(jsonString, LoginBean.class);
                register(loginBean);
            }

            @Override
            public void error() {

            }
        });
    }

    private void register(LoginBean loginBean) {
        if (loginBean != null) {
            if (loginBean.getErrcode() == 0) {//注册成功
                Toast.makeText(getApplicationContext(), "注册成功", Toast.LENGTH_SHORT).show();
                // The static session id is set before doAlfterLogin and GetUserInfo run, so calls
                // made right after registration carry the new session.
                UserInfo.sessionId = loginBean.getSessionid();
                UserInfo.doAlfterLogin(RegisterActivity.this, textPhone.getText().toString().trim());

//				存入手机号和 sessionid
                SharedPreferences spUserInfo = getApplication().getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
                // The session id is stored under the key "id" and the trimmed phone under
                // "mobile". apply() writes in the background without blocking the UI thread.
                SharedPreferences.Editor userInfoEditor = spUserInfo.edit();
                userInfoEditor.putString("id", loginBean.getSessionid());
                userInfoEditor.putString("mobile", textPhone.getText().toString().trim());
                userInfoEditor.apply();

                //获取用户信息
                new GetUserInfo(RegisterActivity.this).getUserInfo();

                //成功以后,跳转到填入邀请码页面
                startActivity(
                        new Intent(RegisterActivity.this, LoginInviteActivity.class)
                                .putExtra("NoMainActivity",NoMainActivity)
                );
                // Closing here means back from the invite screen does not return to registration.
                finish();
            } else {
                Toast.makeText(getApplicationContext(), loginBean.getErr(), Toast.LENGTH_SHORT).show();
            }
        } else {
            // A null bean, meaning an empty or unparseable reply, gets a generic failure toast
            // instead of a server message.
            Toast.makeText(getApplicationContext(), "注册失败", Toast.LENGTH_SHORT).show();
        }
    }
}
