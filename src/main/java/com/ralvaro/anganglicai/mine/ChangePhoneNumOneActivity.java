/*
 * Lets a logged-in user move the account to a new mobile number by entering the new number, a
 * verification code and a new password twice. The real name and ID number arrive as Intent extras.
 * One onClick routes the taps. get_code checks the number and calls getCode, whose success
 * callback fills baseBean and runs initgetCode. next_tv checks the four fields, compares the
 * passwords and calls initChangePhoneNum. Its response is parsed into changeBean and handled by
 * initSuccess, which on success ends the session and opens LoginActivity.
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

public class ChangePhoneNumOneActivity extends BaseActivity {
    @BindView(R.id.back_rl)
    RelativeLayout backRl;
    @BindView(R.id.ed_new_mobile)
    EditText edNewMobile;
    @BindView(R.id.ed_code)
    EditText edCode;
    @BindView(R.id.get_code)
    TextView getCode;
    @BindView(R.id.ed_pwd1)
    EditText edPwd1;
    @BindView(R.id.ed_pwd2)
    EditText edPwd2;
    @BindView(R.id.next_tv)
    TextView nextTv;
    /**
     * name and id are sent unchanged as realname and idcard in the change request; they stay null
     * if the starting Intent lacks the matching extra.
     */
    private String name;
    private String id;
    /**
     * changeBean holds the parsed change-request response and baseBean the parsed code-request
     * response; each is overwritten by the next response of its kind.
     */
    private BaseBean changeBean;
    private BaseBean baseBean;
    private Intent serviceIntent;
    private MyTimeReceiver receiver;
    private String TIME_CHANGE_ACTION = getClass().getName() + "TIME_CHANGE_ACTION";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_phone_num_one);
        DisplayUtils.hindStatusBar(this);
        ButterKnife.bind(this);
        // The extras are read only once, so the values sent later are those present when the
        // screen was created.
        name = getIntent().getStringExtra("name");
        id = getIntent().getStringExtra("id");
    }

    @OnClick({R.id.back_rl, R.id.next_tv, R.id.get_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_rl:
                finish();
                break;
            case R.id.next_tv:
                // Every field is trimmed, so input made only of spaces counts as empty and fails
                // the check below.
                String mobile = edNewMobile.getText().toString().trim();
                String code = edCode.getText().toString().trim();
                String pwd1 = edPwd1.getText().toString().trim();
                String pwd2 = edPwd2.getText().toString().trim();
                // The empty check comes before the password comparison, so a blank form always
                // gets the empty-field toast, whatever the passwords hold.
                if (!TextUtils.isEmpty(mobile) && mobile.length() > 0 &&
                        !TextUtils.isEmpty(code) && code.length() > 0 &&
                        !TextUtils.isEmpty(pwd1) && pwd1.length() > 0 &&
                        !TextUtils.isEmpty(pwd2) && pwd2.length() > 0) {
                    // The comparison is exact and case-sensitive on the trimmed text, and only
                    // pwd1 is sent as newpwd.
                    if (pwd1.equals(pwd2)) {
                        initChangePhoneNum();
                    }else {
                        ToastUtils.shortToast(this,"两次输入的密码不一致!");
                    }
                }else {
                    ToastUtils.shortToast(this,"填写的信息不能为空!");
                }
                break;
            case R.id.get_code:
                String newMobile = edNewMobile.getText().toString().trim();
                // Only emptiness is checked here; the number's format is not looked at before the
                // code request.
                if(!TextUtils.isEmpty(newMobile) && newMobile.length() > 0){
                    getCode(newMobile);
                }else {
                    ToastUtils.shortToast(this,"手机号不能为空!");
                }
                break;
        }
    }

    private void initChangePhoneNum() {
        // The same string is given both to HttpMapUtils.getMap and to NetUtils.connect for this
        // request.
        String url = "c5_changeMobile";
        HashMap<String, String> map = HttpMapUtils.getMap(HttpMapUtils.MapType.STANDARD, url, new HttpMapUtils.HttpMap() {
            @Override
            public void addRequest(HashMap<String, String> map) {
                // Values are read again from the EditTexts inside addRequest, not taken from the
                // copies checked in onClick.
                map.put("sessionid", UserInfo.sessionId);
                map.put("realname",name);
                map.put("idcard",id);
                map.put("newmobile",edNewMobile.getText().toString().trim());
                map.put("validcode",edCode.getText().toString().trim());
                map.put("newpwd",edPwd1.getText().toString().trim());
            }
        });


        NetUtils.connect(url, 1, this, map, "changemobile", new NetUtils.JudgeCode() {
            @Override
            public void success(JSONObject response) {
                // The response object is turned back into a JSON string and parsed into a
                // BaseBean; initSuccess then reads its errcode.
                String jsonString = response.toString();
                changeBean = JsonUtil.parseJsonToBean(jsonString, BaseBean.class);
                initSuccess();
            }

            @Override
            public void error() {

            }
        });
    }

    private void initSuccess() {
        // Only errcode 0 counts as success; any other code shows the server's err text in a short
        // toast.
        if (changeBean != null && changeBean.getErrcode() == 0) {
            ToastUtils.longToast("更换手机号成功");
            // On success the login is ended: sessionId is blanked and the stored "id" preference
            // is emptied, so the user has to log in again; "mobile" keeps the new number for it.
            finish();
            startActivity(new Intent(this,LoginActivity.class));
            UserInfo.sessionId = "";
            //清空id
            SharedPreferences spUserInfo = getApplication()
                    .getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = spUserInfo.edit();
            editor.putString("id", "");
            editor.putString("mobile", edNewMobile.getText().toString().trim());
            editor.apply();
        } else {
            ToastUtils.shortToast(this, changeBean.getErr());
        }
    }

    private void getCode(final String phone){
        HashMap<String, String> map = HttpMapUtils.getMap(HttpMapUtils.MapType.STANDARD, "c1_send_mobcode", new HttpMapUtils.HttpMap() {
            @Override
            public void addRequest(HashMap<String, String> map) {
                map.put("mobile",phone);
                // The only fields are mobile and ctype; ChangePwdActivity sends the same request
                // with ctype 12 instead of 14.
                map.put("ctype","14");
            }
        });

        NetUtils.connect("c1_send_mobcode", 1, this, map, "getmocode", new NetUtils.JudgeCode() {
            @Override
            public void success(JSONObject response) {
                String s = response.toString();
                // This callback parses with a new Gson instance, while the change request uses
                // JsonUtil; both produce a BaseBean.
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
        // There are three outcomes: a null bean gives a generic failure toast, errcode 0 gives a
        // success toast and the button handoff, and any other code shows the server's err.
        if(baseBean != null){
            if(baseBean.getErrcode() == 0){
                Toast.makeText(getApplicationContext(),"下发验证码成功",Toast.LENGTH_LONG).show();
                // The get_code TextView and 120000 are handed to
                // VerificationCodeUtils.getVerifyCode.
                VerificationCodeUtils.getVerifyCode(getCode,120000);

            }else {
                Toast.makeText(getApplicationContext(),baseBean.getErr(),Toast.LENGTH_LONG).show();
            }
        }else {
            Toast.makeText(getApplicationContext(),"下发验证码失败",Toast.LENGTH_LONG).show();

        }
    }
}
