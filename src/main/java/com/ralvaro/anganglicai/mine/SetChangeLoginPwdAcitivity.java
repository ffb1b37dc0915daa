/*
 * Resets the user's login password with an SMS code sent to the mobile number stored in the
 * "UserInfo" preferences. onCreate shows that number, and both the code request and the reset
 * request read it back from the screen. The "next" button checks the inputs and the agreement
 * toggle before calling init(). Each NetUtils callback parses its response into a BaseBean field
 * and hands it to a result method, which shows a toast and either starts the countdown on the code
 * button or closes the screen.
 */
package com.ralvaro.anganglicai.mine;

import android.content.Context;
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
import com.ralvaro.anganglicai.utils.MyTimeReceiver;
import com.ralvaro.anganglicai.utils.NetUtils;
import com.ralvaro.anganglicai.utils.ToastUtils;
import com.ralvaro.anganglicai.utils.VerificationCodeUtils;

import java.util.HashMap;

import org.json.JSONObject;

/*
修改登陆密码
*/
public class SetChangeLoginPwdAcitivity extends BaseActivity {


    @BindView(R.id.back_rl)
    RelativeLayout backRl;
    @BindView(R.id.tx_phone)
    TextView txPhone;
    @BindView(R.id.text_protocol)
    TextView textProtocol;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.tx_next)
    TextView txNext;
    @BindView(R.id.get_code)
    TextView getCode;
    @BindView(R.id.ed_code)
    EditText edCode;
    @BindView(R.id.ed_pwd1)
    EditText edPwd1;
    @BindView(R.id.ed_pwd2)
    EditText edPwd2;

    /**
     * Agreement toggle: 1 means agreed and shows the agree icon, 0 means not agreed. It starts at
     * 1, so a user who never taps the icon can still submit; tapping flips it between the two
     * values.
     */
    private int count = 1;

    private BaseBean baseBean;

    private MyTimeReceiver receiver;
    private String TIME_CHANGE_ACTION = this.getClass().getName() + "TIME_CHANGE_ACTION";
    private Intent serviceIntent;

    private BaseBean resetBean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_login_pwd);
        DisplayUtils.hindStatusBar(this);
        ButterKnife.bind(this);



        //获取用户信息
        SharedPreferences preferences = getApplication().getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
        //获取账号信息
        String mobile = preferences.getString("mobile", "");
        // Shows the stored mobile number, or an empty string if none is saved. getCode() and
        // init() both send the text of this view, so the number used here cannot differ from the
        // saved one.
        txPhone.setText(mobile);



    }

    /**
     * Builds the STANDARD request for c1_reset_login_pwd from the session id, the code, the new
     * password and the displayed mobile number. The password and code are read again without trim,
     * so any spaces around them that passed the trimmed checks in onClick are sent as typed.
     */
    private void init() {
        String key = "c1_reset_login_pwd";
        HashMap<String, String> map = HttpMapUtils.getMap(HttpMapUtils.MapType.STANDARD, key, new HttpMapUtils.HttpMap() {
            @Override
            public void addRequest(HashMap<String, String> map) {
                map.put("sessionid", UserInfo.sessionId);
                map.put("newpwd", edPwd1.getText().toString());
                map.put("mobcode", edCode.getText().toString());
                map.put("mobile", txPhone.getText().toString());
                map.put("type", "1");
            }
        });

        // On success the JSON is parsed into resetBean and judged by initSuccess; the error
        // callback has no body, so nothing is shown for it.
        NetUtils.connect(key, 1, this, map, "resetLoginPwd", new NetUtils.JudgeCode() {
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

    /**
     * An errcode of 0 shows a long success toast and closes the screen. Any other code shows the
     * server's err text in a short toast.
     */
    private void initSuccess(BaseBean resetBean) {
        if (resetBean.getErrcode() == 0 && resetBean != null) {
            ToastUtils.longToast("修改登录密码成功");
            finish();
        } else {
            ToastUtils.shortToast(this, resetBean.getErr());
        }
    }

    /**
     * One handler for all five clickable views, dispatched by view id.
     */
    @OnClick({R.id.back_rl, R.id.text_protocol, R.id.get_code, R.id.img, R.id.tx_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_rl://返回
                finish();
                break;
            case R.id.text_protocol://查看协议
                Intent intent = new Intent(this, WebActivity.class);
                intent.putExtra("url", WapUrl.CHENGCHENGLICAIXIEYI);
                intent.putExtra("title", "盎盎理财协议");
                startActivity(intent);
                break;
            case R.id.get_code://获取验证码
                getCode(txPhone.getText().toString().trim());

                break;
            case R.id.img:

                // Flips count and swaps the icon together, so the picture always matches the value
                // checked by the "next" button.
                if (count == 1) {
                    img.setImageResource(R.mipmap.icon_not_selected);
                    count = 0;
                } else if (count == 0) {
                    img.setImageResource(R.mipmap.agree);
                    count = 1;
                }

                break;
            case R.id.tx_next://下一步
                String code = edCode.getText().toString().trim();

                String pwd1 = edPwd1.getText().toString().trim();
                String pwd2 = edPwd2.getText().toString().trim();
                // The checks run in order: any empty field, then mismatched passwords, then the
                // agreement. Only when all three pass does init() run. Values are trimmed first,
                // so "  " counts as empty, and " abc" equals "abc ".
                if (TextUtils.isEmpty(code) || code.length() <= 0
                        || TextUtils.isEmpty(pwd1) || pwd1.length() <= 0
                        || TextUtils.isEmpty(pwd2) || pwd2.length() <= 0) {
                    ToastUtils.shortToast(this, "填写的信息不能为空!");
                } else if (!pwd1.equals(pwd2)) {
                    ToastUtils.shortToast(this, "两次输的登录密码不一致!");
                } else if (count == 1) {
                    init();
                } else {
                    ToastUtils.shortToast(this, "需同意盎盎协议!");
                }

                break;
        }
    }

    /**
     * Requests an SMS code for the given number under the key c1_send_mobcode. The response is
     * parsed with Gson into baseBean, and initgetCode() then reports the result.
     */
    private void getCode(final String phone) {
        HashMap<String, String> map = HttpMapUtils.getMap(HttpMapUtils.MapType.STANDARD, "c1_send_mobcode", new HttpMapUtils.HttpMap() {
            @Override
            public void addRequest(HashMap<String, String> map) {
                map.put("mobile", phone);
                map.put("ctype", "11");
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

    /**
     * A null bean shows the generic failure toast. An errcode of 0 confirms the code was sent and
     * starts VerificationCodeUtils on the get-code button with 120000. Any other code shows the
     * server's err text.
     */
    private void initgetCode() {
        if (baseBean != null) {
            if (baseBean.getErrcode() == 0) {
                Toast.makeText(getApplicationContext(), "下发验证码成功", Toast.LENGTH_LONG).show();
                VerificationCodeUtils.getVerifyCode(getCode, 120000);

            } else {
                Toast.makeText(getApplicationContext(), baseBean.getErr(), Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(getApplicationContext(), "下发验证码失败", Toast.LENGTH_LONG).show();
        }
    }


}
