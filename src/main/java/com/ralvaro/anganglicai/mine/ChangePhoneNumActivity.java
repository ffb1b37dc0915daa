/*
 * Checks the user's identity before a phone number change. The mobile number saved in the
 * "UserInfo" preferences is shown. The code button needs a name and an id card number, then
 * requests a verification code for that mobile with ctype 16 and starts a 120 second countdown on
 * success. The next button needs name, id card and code, sends them to c5_checkIdentity, and on
 * errcode 0 closes this screen and opens ChangePhoneNumOneActivity with the name and id. The
 * disclaimer text opens WebActivity.
 */
package com.ralvaro.anganglicai.mine;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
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

//更换手机号前的身份验证界面
public class ChangePhoneNumActivity extends BaseActivity {
    /**
     * ButterKnife binds these views in onCreate; the click handlers below rely on them being set.
     */
    @BindView(R.id.back_rl)
    RelativeLayout backRl;

    @BindView(R.id.ed_name)
    EditText edName;
    @BindView(R.id.ed_id)
    EditText edId;
    @BindView(R.id.ed_code)
    EditText edCode;
    @BindView(R.id.text_code)
    TextView textCode;

    @BindView(R.id.shengming)
    TextView shengming;
    @BindView(R.id.next_tv)
    TextView nextTv;
    @BindView(R.id.other_tv)
    TextView otherTv;

    @BindView(R.id.text_mobile)
    TextView textMobile;

    //保存的手机号
    private String mobile;

    //验证验证码后是否跳到下一页的接口
    private BaseBean checkBean;

    //获取验证码
    private BaseBean baseBean;

    /**
     * The action string is the runtime class name plus a fixed suffix, so it differs per class.
     */
    private String TIME_CHANGE_ACTION = getClass().getName() + "TIME_CHANGE_ACTION";
    private MyTimeReceiver receiver;
    private Intent serviceIntent;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_phone_num);
        DisplayUtils.hindStatusBar(this);
        // The mobile number is read only once, here, and getCode later sends this cached value.
        ButterKnife.bind(this);
        //获取SharedPreferences对象
        SharedPreferences sharedPre =
                getApplication().getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
        //取出数据
        mobile = sharedPre.getString("mobile", "");
        //将手机号显示到界面
        textMobile.setText(mobile);
    }

    @OnClick({R.id.back_rl,
            R.id.next_tv,
            R.id.text_code,
            R.id.other_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // A missing "mobile" key gives an empty string, which is displayed and sent as is.
            case R.id.back_rl:
                finish();
                break;
            case R.id.next_tv:
                //先做非空判断
                String name = edName.getText().toString().trim();
                String id = edId.getText().toString().trim();
                String code = edCode.getText().toString().trim();
                // The inputs are trimmed, so entries made only of spaces count as empty and get
                // the toast instead of a request.
                if (!TextUtils.isEmpty(name) && name.length() > 0 && !TextUtils.isEmpty(id)
                        && id.length() > 0 && !TextUtils.isEmpty(code) && code.length() > 0) {
                    initCheckId();
                } else {
                    ToastUtils.longToast("填写信息不能为空!");
                }
                break;
            case R.id.text_code:
                String realname = edName.getText().toString().trim();
                String idcard = edId.getText().toString().trim();
                // A code can be requested without the code field, but only once name and id card
                // are filled in.
                if (!TextUtils.isEmpty(realname) && realname.length() > 0 && !TextUtils.isEmpty(idcard) && idcard.length() > 0) {
                    getCode();
                } else {
                    ToastUtils.longToast("填写信息不能为空!");
                }
                break;
        }
    }

    /**
     * 传递姓名和身份证号以及验证码进行身份验证，只有通过了才允许跳到下一页修改手机号
     */
    private void initCheckId() {
        final String url = "c5_checkIdentity";
        // The fields are read again here rather than passed in, so what is sent is the text at the
        // moment of the request.
        final String name = edName.getText().toString().trim();
        final String id = edId.getText().toString().trim();
        final String code = edCode.getText().toString().trim();
        HashMap<String, String> map = HttpMapUtils.getMap(HttpMapUtils.MapType.STANDARD, url, new HttpMapUtils.HttpMap() {
            @Override
            public void addRequest(HashMap<String, String> map) {
                map.put("sessionid", UserInfo.sessionId);
                map.put("realname", name);
                map.put("idcard", id);
                map.put("validcode", code);
            }
        });
        // The request is tagged "checkid"; on error nothing is shown and the user stays on this
        // screen.
        NetUtils.connect(url, 1, this,
                map, "checkid", new NetUtils.JudgeCode() {
                    @Override
                    public void success(JSONObject response) {
                        String strJO = response.toString();
                        checkBean = JsonUtil.parseJsonToBean(strJO, BaseBean.class);
                        initSuccess();
                    }

                    @Override
                    public void error() {
                    }
                });
    }

    /**
     * 根据验证是否成功，来决定是否跳到下一个页面，
     */
    private void initSuccess() {
        // Errcode 0 is the only value treated as a passed check.
        if (checkBean != null && checkBean.getErrcode() == 0) {
            ToastUtils.longToast("身份认证成功");
            //跳到更换手机号界面，并将 姓名和身份证号传过去
            finish();
            startActivity(new Intent(this, ChangePhoneNumOneActivity.class)
                    .putExtra("name", edName.getText().toString().trim())
                    .putExtra("id", edId.getText().toString().trim())
            );
        } else {
            // Any non-zero errcode shows the server's err text briefly.
            ToastUtils.shortToast(this, checkBean.getErr());
        }


    }


    private void getCode() {
        final String name = edName.getText().toString().trim();
        final String id = edId.getText().toString().trim();
        // The request carries the saved mobile, the trimmed name and id card, and the session id.
        HashMap<String, String> map = HttpMapUtils.getMap(HttpMapUtils.MapType.STANDARD, "c1_send_mobcode", new HttpMapUtils.HttpMap() {
            @Override
            public void addRequest(HashMap<String, String> map) {
                map.put("mobile", mobile);
                map.put("realname", name);
                map.put("idcard", id);
                map.put("ctype", "16");
                map.put("sessionid", UserInfo.sessionId);
            }
        });
        NetUtils.connect("c1_send_mobcode", 1, this,
                map, "getmocode", new NetUtils.JudgeCode() {
                    @Override
                    public void success(JSONObject response) {
                        String strJO = response.toString();
                        // This response is parsed with Gson directly into BaseBean, not through
                        // JsonUtil.
                        Gson gson = new Gson();
                        baseBean = gson.fromJson(strJO, BaseBean.class);
                        initgetCode();
                    }

                    @Override
                    public void error() {
                    }

                });
    }

    private void initgetCode() {
        if (baseBean != null) {
            // The countdown starts only when errcode is 0; other codes show the server's err text.
            if (baseBean.getErrcode() == 0) {
                Toast.makeText(getApplicationContext(), "下发验证码成功", Toast.LENGTH_SHORT).show();
                //获取验证码并开始倒计时
                VerificationCodeUtils.getVerifyCode(textCode, 120000L);
            } else {
                Toast.makeText(getApplicationContext(), baseBean.getErr(), Toast.LENGTH_SHORT).show();
            }
        } else {
            // A null bean, for example from an empty parse result, is reported as a failed send.
            Toast.makeText(getApplicationContext(), "下发验证码失败", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * The disclaimer page URL is CCApp.webUrl followed by the information path with
     * key=disclaimer, and "免责声明" is passed as the page title.
     */
    @OnClick(R.id.shengming)
    public void onClick() {
        startActivity(new Intent(this, WebActivity.class).
                putExtra("title", "免责声明").
                putExtra("url", CCApp.webUrl + "/public/information?key=disclaimer"));
    }
}
