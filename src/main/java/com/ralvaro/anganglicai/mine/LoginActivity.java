/*
 * First step of login: the user enters a mobile number, the app checks it against a local pattern,
 * and then posts it to "validateMobile". An exist value of 0 in the reply opens RegisterActivity;
 * any other value opens LoginSecActivity. Either way the app saves the number under "mobile" in
 * the "UserInfo" preferences and closes this screen. The "NoMainActivity" intent extra is passed
 * on to the next screen. When that extra is non-empty, closing this screen opens MainActivity
 * first.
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

import com.ralvaro.anganglicai.R;
import com.ralvaro.anganglicai.base.BaseActivity;
import com.ralvaro.anganglicai.bean.ValidateMobileBean;
import com.ralvaro.anganglicai.home.MainActivity;
import com.ralvaro.anganglicai.utils.DisplayUtils;
import com.ralvaro.anganglicai.utils.HttpMapUtils;
import com.ralvaro.anganglicai.utils.JsonUtil;
import com.ralvaro.anganglicai.utils.NetUtils;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.img_clean)
    ImageView imgClean;
    @BindView(R.id.text_complete)
    TextView textComplete;
    private SharedPreferences spUserInfo;
    /**
     * getStringExtra returns null when the extra is absent, which replaces this empty default; the
     * TextUtils.isEmpty checks treat null and "" the same way.
     */
    private String NoMainActivity="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        //隐藏状态栏
        DisplayUtils.hindStatusBar(this);
        NoMainActivity=getIntent().getStringExtra("NoMainActivity");
        // The watcher is added before the saved mobile is filled in below, so that setText runs
        // through it and a saved 11-character number enables the button straight away.
        editPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (editPhone.getText().toString().trim().length() == 0) {
                    imgClean.setVisibility(View.INVISIBLE);
                } else {
                    imgClean.setVisibility(View.VISIBLE);
                }
                // Exactly 11 trimmed characters enable the button; 10 or 12 disable it. The
                // number's format is checked only on tap, by isMobileNO.
                if (editPhone.getText().toString().trim().length() == 11) {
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
        spUserInfo = getApplication().getSharedPreferences("UserInfo", MODE_PRIVATE);
        String mobile = spUserInfo.getString("mobile", "");
        if (!TextUtils.isEmpty(mobile)) {
            editPhone.setText(mobile);
        }
    }

    /**
     * 验证手机号是否正确
     *
     * @param mobiles
     * @return
     */
    public boolean isMobileNO(String mobiles) {
        // Matches exactly 11 digits starting with 13, 15, 17 or 18. After 15 the class [^4,\D]
        // allows any digit except 4, so "13912345678" passes and "15412345678" fails. The pattern
        // is compiled again on every call.
        Pattern p = Pattern
                .compile("^((13[0-9])|(15[^4,\\D])|(18[0-9])|(17[0-9]))\\d{8}$");

        Matcher m = p.matcher(mobiles);
        return m.matches();

    }

    @OnClick({R.id.img_close, R.id.text_complete, R.id.img_clean})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                // A non-empty NoMainActivity extra opens MainActivity before this screen closes;
                // without it, closing simply returns to the previous screen.
                if (!TextUtils.isEmpty(NoMainActivity)){
                    startActivity(new Intent(this, MainActivity.class));
                    finish();
                }else{
                    finish();
                }

                break;

            case R.id.img_clean:
                editPhone.setText("");
                break;
            case R.id.text_complete:
                // A number can pass the length check in the watcher and still fail here; e.g.
                // "12345678901" enables the button but shows the toast and sends no request.
                if (!isMobileNO(editPhone.getText().toString().trim())){
                    Toast.makeText(this,"请输入正确的手机号",Toast.LENGTH_SHORT).show();
                    return;
                }
                initPhone();



        }
    }

    /**
     * 手机号码验证
     */
    private void initPhone() {
        String url="validateMobile";
        HashMap<String, String> map = HttpMapUtils.getMap(HttpMapUtils.MapType.STANDARD, url, new HttpMapUtils.HttpMap() {
            @Override
            public void addRequest(HashMap<String, String> map) {
                // The trimmed number is sent, and the same trimmed value is saved below.
                map.put("mobile", editPhone.getText().toString().trim());
            }
        });
        NetUtils.connect(url, 1, this, map, url, new NetUtils.JudgeCode() {
            @Override
            public void success(JSONObject response) {
                String s = response.toString();
                ValidateMobileBean validateMobileBean = JsonUtil.parseJsonToBean(s, ValidateMobileBean.class);
                int exist = validateMobileBean.getExist();
                // Both branches forward NoMainActivity, which may be null, and save the mobile
                // before finishing. FingerLoginSecActivity and this screen's prefill later read
                // that saved value.
                if (exist == 0) {
                    startActivity(new Intent(LoginActivity.this, RegisterActivity.class).putExtra("NoMainActivity",NoMainActivity));
                    SharedPreferences.Editor editor = spUserInfo.edit();
                    editor.putString("mobile", editPhone.getText().toString().trim());
                    editor.apply();
                    finish();
                } else {
                    startActivity(new Intent(LoginActivity.this, LoginSecActivity.class).putExtra("NoMainActivity",NoMainActivity));
                    SharedPreferences.Editor editor = spUserInfo.edit();
                    editor.putString("mobile", editPhone.getText().toString().trim());
                    editor.apply();
                    finish();
                }
            }

            @Override
            public void error() {

            }
        });
    }
}
