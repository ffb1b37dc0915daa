/*
 * Sets a six-character trade password from two matching inputs and sends it to the server with the
 * session id. On success it saves the password through GetUserInfo.initTradePwd and leaves the
 * screen. Leaving, by the back button or after success, depends on the NoMainActivity extra: when
 * it is non-empty, MainActivity is started before this screen finishes; otherwise the screen just
 * finishes.
 */
package com.ralvaro.anganglicai.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvaro.anganglicai.R;
import com.ralvaro.anganglicai.base.BaseActivity;
import com.ralvaro.anganglicai.bean.BaseBean;
import com.ralvaro.anganglicai.bean.UserInfo;
import com.ralvaro.anganglicai.home.MainActivity;
import com.ralvaro.anganglicai.utils.DisplayUtils;
import com.ralvaro.anganglicai.utils.GetUserInfo;
import com.ralvaro.anganglicai.utils.HttpMapUtils;
import com.ralvaro.anganglicai.utils.JsonUtil;
import com.ralvaro.anganglicai.utils.NetUtils;
import com.ralvaro.anganglicai.utils.ToastUtils;

import java.util.HashMap;

import org.json.JSONObject;

/*设置交易密码
*
* */
public class SetTradepwdActivity extends BaseActivity {

    @BindView(R.id.back_rl)
    RelativeLayout backRl;
    @BindView(R.id.ed_num1)
    EditText edNum1;
    @BindView(R.id.ed_num2)
    EditText edNum2;
    @BindView(R.id.submit_tv)
    TextView submitTv;

    private BaseBean baseBean;

    /**
     * Holds the NoMainActivity intent extra. getStringExtra returns null when the extra is absent,
     * and TextUtils.isEmpty treats null and "" the same, so both mean "just finish".
     */
    private String NoMainActivity = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_pay_password);
        DisplayUtils.hindStatusBar(this);
        ButterKnife.bind(this);

        NoMainActivity = getIntent().getStringExtra("NoMainActivity");
    }

    @OnClick({R.id.back_rl, R.id.submit_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_rl://返回
                // Non-empty extra: start MainActivity first so the user lands there.
                if (!TextUtils.isEmpty(NoMainActivity)) {
                    startActivity(new Intent(this, MainActivity.class));
                    finish();
                } else {
                    finish();
                }
                break;

            case R.id.submit_tv:
                String pwd1 = edNum1.getText().toString().trim();
                String pwd2 = edNum2.getText().toString().trim();

                // Checks run in order: either field empty, then the length of the first field,
                // then equality. For example, "12345" gets the length message, while "123456" and
                // "123457" get the mismatch message. Only pwd1's length is tested, but equality
                // means pwd2 also has six characters.
                if (TextUtils.isEmpty(pwd1) || pwd1.length() <= 0 || TextUtils.isEmpty(pwd2) || pwd2.length() <= 0) {
                    ToastUtils.longToast("两次输入的密码不能为空!");
                } else if (pwd1.length() == 6) {
                    if (pwd1.equals(pwd2)) {
                        init();
                    } else {
                        ToastUtils.longToast("两次输入的密码不一致!");
                    }

                } else {
                    ToastUtils.longToast("密码长度必须为6位");
                }
                break;
        }
    }

    /**
     * Sends c3_set_tradepwd with the session id and the untrimmed text of the first field. The
     * parsed response goes to initSuccess(); the error callback does nothing.
     */
    private void init() {
        String key = "c3_set_tradepwd";
        HashMap<String, String> map = HttpMapUtils.getMap(HttpMapUtils.MapType.STANDARD, key, new HttpMapUtils.HttpMap() {
            @Override
            public void addRequest(HashMap<String, String> map) {
                map.put("sessionid", UserInfo.sessionId);
                map.put("tradepwd", edNum1.getText().toString());
            }
        });
        NetUtils.connect(key, 1, this, map, "settradepwd", new NetUtils.JudgeCode() {
            @Override
            public void success(JSONObject response) {
                String s = response.toString();
                baseBean = JsonUtil.parseJsonToBean(s, BaseBean.class);
                initSuccess();

            }

            @Override
            public void error() {
            }

        });
    }

    /**
     * A null bean shows nothing. An errcode of 0 saves the untrimmed first-field text through
     * GetUserInfo and then leaves as the back button does. Any other code shows the server's err
     * text.
     */
    private void initSuccess() {
        if (baseBean != null) {
            if (baseBean.getErrcode() == 0) {
                ToastUtils.longToast("已完成信息填写");
                new GetUserInfo(this).initTradePwd(edNum1.getText().toString());
                if (!TextUtils.isEmpty(NoMainActivity)) {
                    startActivity(new Intent(this, MainActivity.class));
                    finish();
                } else {
                    finish();
                }
            } else {
                ToastUtils.longToast(baseBean.getErr());
            }
        }


    }

}
