/*
 * Lets a newly registered user optionally bind an invite code before moving on to
 * SetFingerPwdActivity. Every exit from the screen opens SetFingerPwdActivity with the same two
 * extras and then finishes this activity: closing it, completing with a blank field, or a
 * successful setRefer response. The NoMainActivity value read from the incoming intent is passed
 * through unchanged. A text watcher shows the clear icon only while the field holds non-blank
 * text.
 */
package com.ralvaro.anganglicai.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvaro.anganglicai.R;
import com.ralvaro.anganglicai.base.BaseActivity;
import com.ralvaro.anganglicai.bean.BaseBean;
import com.ralvaro.anganglicai.bean.UserInfo;
import com.ralvaro.anganglicai.utils.HttpMapUtils;
import com.ralvaro.anganglicai.utils.JsonUtil;
import com.ralvaro.anganglicai.utils.NetUtils;

import java.util.HashMap;

import org.json.JSONObject;

public class LoginInviteActivity extends BaseActivity {
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.text_complete)
    TextView textComplete;
    @BindView(R.id.edit_code)
    EditText editCode;
    @BindView(R.id.img_clean)
    ImageView imgClean;
    /**
     * Passed on to the next screen. onCreate overwrites it with getStringExtra, which returns null
     * when the extra is absent, so the "" default does not survive that case.
     */
    private String NoMainActivity="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_invite);
        ButterKnife.bind(this);
        NoMainActivity=getIntent().getStringExtra("NoMainActivity");
        editCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Trimming means a field holding only spaces counts as empty and keeps the clear
                // icon hidden.
                if (editCode.getText().toString().trim().length() == 0) {
                    imgClean.setVisibility(View.INVISIBLE);
                } else {
                    imgClean.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @OnClick({R.id.img_close, R.id.text_complete, R.id.img_clean})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                // The Register=true flag is also sent on the other two exit paths, so the next
                // screen gets the same extras whichever path is taken.
                startActivity(new Intent(this, SetFingerPwdActivity.class).putExtra("NoMainActivity",NoMainActivity).putExtra("Register",true));
                finish();
                break;
            case R.id.text_complete:
                // A blank or whitespace-only code skips the network request entirely. A non-blank
                // code is sent untrimmed by initRefer.
                if (editCode.getText().toString().trim().length() == 0) {
                    startActivity(new Intent(this, SetFingerPwdActivity.class).putExtra("NoMainActivity",NoMainActivity).putExtra("Register",true));
                    finish();
                }else{
                    initRefer();
                }
                break;
            case R.id.img_clean:
                editCode.setText("");
                break;
        }
    }

    //绑定邀请码
    private void initRefer() {
        // The session id is read from the static UserInfo field, so the user must already be
        // logged in for the request to carry a valid session.
        final HashMap<String, String> map = HttpMapUtils.getMap(HttpMapUtils.MapType.STANDARD, "setRefer", new HttpMapUtils.HttpMap() {
            @Override
            public void addRequest(HashMap<String, String> map) {
                map.put("sessionid", UserInfo.sessionId);
                map.put("refer", editCode.getText().toString());
            }
        });
        NetUtils.connect("setRefer", 1, this, map, "setRefer", new NetUtils.JudgeCode() {
            @Override
            public void success(JSONObject response) {
                String s = response.toString();
                BaseBean baseBean = JsonUtil.parseJsonToBean(s, BaseBean.class);
                init(baseBean);
            }

            // Nothing happens on failure, so the user stays on this screen and can retry or close.
            @Override
            public void error() {
            }
        });
    }

    /**
     * baseBean is not inspected here, so any success callback leads to the next screen regardless
     * of what the response contains.
     */
    private void init(BaseBean baseBean) {
        startActivity(new Intent(this, SetFingerPwdActivity.class).putExtra("NoMainActivity",NoMainActivity).putExtra("Register",true));
        finish();
    }
}
