/*
 * Confirms the login password for the mobile number saved under "mobile" in the "UserInfo"
 * preferences, then opens SetFingerPwdActivity. onCreate fills the phone label from those
 * preferences and attaches a text watcher that turns the complete button on only when the trimmed
 * password has at least six characters. Tapping complete runs initLogin, which posts the mobile
 * and password to "c1_login" through NetUtils, parses the JSON reply into a LoginBean with Gson,
 * and passes it to login. The forget link opens SetChangeLoginPwdAcitivity instead.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ralvaro.anganglicai.R;
import com.ralvaro.anganglicai.base.BaseActivity;
import com.ralvaro.anganglicai.bean.LoginBean;
import com.ralvaro.anganglicai.utils.DisplayUtils;
import com.ralvaro.anganglicai.utils.HttpMapUtils;
import com.ralvaro.anganglicai.utils.NetUtils;
import com.ralvaro.anganglicai.utils.ToastUtils;

import java.util.HashMap;

import org.json.JSONObject;

public class FingerLoginSecActivity extends BaseActivity {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.text_phone)
    TextView textPhone;
    @BindView(R.id.edit_pwd)
    EditText editPwd;
    @BindView(R.id.img_clean)
    ImageView imgClean;
    @BindView(R.id.text_complete)
    TextView textComplete;
    @BindView(R.id.text_forget)
    TextView textForget;
    private SharedPreferences spUserInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fingerloginsec);
        ButterKnife.bind(this);
        //隐藏状态栏
        DisplayUtils.hindStatusBar(this);
        // This must come after ButterKnife.bind, because binding the @OnClick listener makes the
        // view clickable again; the button stays unclickable until the watcher below sees a long
        // enough password.
        textComplete.setClickable(false);
        spUserInfo = getApplication().getSharedPreferences("UserInfo", MODE_PRIVATE);
        // An empty default stands for no saved mobile, and in that case the label keeps its layout
        // text.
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
                // Trimmed length drives both checks, so a password of only spaces counts as empty;
                // for example "  ab" trims to length 2, which shows the clear icon but leaves the
                // button disabled.
                if (editPwd.getText().toString().trim().length() == 0) {
                    imgClean.setVisibility(View.INVISIBLE);
                } else {
                    imgClean.setVisibility(View.VISIBLE);
                }
                // Six trimmed characters enable the button with the true background, while five or
                // fewer switch it back to the false background and make it unclickable.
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

    @OnClick({R.id.img_back, R.id.text_complete, R.id.text_forget, R.id.img_clean})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_clean:
                // Setting empty text fires onTextChanged, which hides the clear icon and disables
                // the button again.
                editPwd.setText("");
                break;
            case R.id.text_complete:
                initLogin();
                break;
            case R.id.text_forget:
                startActivity(new Intent(this, SetChangeLoginPwdAcitivity.class));
                break;
        }
    }

    /**
     * 登录
     */
    private void initLogin() {
        HashMap<String, String> map = HttpMapUtils.getMap(HttpMapUtils.MapType.STANDARD, "c1_login", new HttpMapUtils.HttpMap() {
            @Override
            public void addRequest(HashMap<String, String> map) {
                // The password goes out untrimmed even though the length check trimmed it, so any
                // leading or trailing spaces reach the server as typed.
                map.put("pwd", editPwd.getText().toString());
                map.put("mobile", textPhone.getText().toString().trim());
            }
        });

        NetUtils.connect("c1_login", 1, this, map, "c1_login", new NetUtils.JudgeCode() {
            @Override
            public void success(JSONObject response) {
                String s = response.toString();
                Gson gson = new Gson();
                LoginBean loginBean = gson.fromJson(s, LoginBean.class);
                login(loginBean);
            }

            @Override
            public void error() {

            }
        });


    }

    /**
     * 登录成功
     *
     * @param loginBean
     */
    private void login(LoginBean loginBean) {
        // A null bean or a non-zero errcode leaves the user on this screen with no message.
        if (loginBean != null) {
            if (loginBean.getErrcode() == 0) {
                ToastUtils.shortToast("验证成功");
                // finish only schedules this screen's removal, so the next line still starts
                // SetFingerPwdActivity, and pressing Back there skips this screen.
                finish();
                startActivity(new Intent(this, SetFingerPwdActivity.class));
            }
        }

    }
}
