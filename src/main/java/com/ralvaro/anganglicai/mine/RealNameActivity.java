/*
 * Verifies a user's identity: it collects a real name and an ID card number, sends them to the
 * "c1_realname_auth" endpoint, and on success saves both locally and opens BindCardActivity.
 * onCreate binds the views and reads the optional "NoMainActivity" extra. The click handler either
 * leaves the screen or validates the input and calls initRealNameData, whose success callback
 * branches on errcode. NoMainActivity is passed on unchanged, so the back button here and the
 * following screen can both decide whether to reopen MainActivity.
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

public class RealNameActivity extends BaseActivity {

    @BindView(R.id.back_rl)
    RelativeLayout backRl;
    @BindView(R.id.next_tv)
    TextView nextTv;
    @BindView(R.id.ed_name)
    EditText edName;   //输入框
    @BindView(R.id.ed_id)
    EditText edId;  //输入框

    /**
     * Trimmed input captured on the next click. The request callback reads these fields while
     * building params, so they must be set before initRealNameData runs.
     */
    private String name;
    private String id;
    private BaseBean baseBean;
    /**
     * Null when the launching intent lacks the extra. Every check goes through TextUtils.isEmpty,
     * which treats null and "" the same way.
     */
    private String NoMainActivity="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_realname);
        DisplayUtils.hindStatusBar(RealNameActivity.this);
        // Binding must follow setContentView, because the bound views are looked up in the layout
        // it inflates.
        ButterKnife.bind(this);
        NoMainActivity=getIntent().getStringExtra("NoMainActivity");
    }

    @OnClick({R.id.back_rl, R.id.next_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_rl:
                //判断如果NoMainActivity不为空,点击重新打开首页,为空,直接关闭页面
                if(!TextUtils.isEmpty(NoMainActivity)){
                    Intent intent = new Intent(RealNameActivity.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                }else{
                    finish();
                }
                break;
            case R.id.next_tv:
                // Trimming comes first, so a field holding only spaces such as "  " counts as
                // empty, shows the toast and sends no request.
                name = edName.getText().toString().trim();
                id = edId.getText().toString().trim();
                if (TextUtils.isEmpty(name)||name.length()<=0 || TextUtils.isEmpty(id)||id.length()<=0) {
                    ToastUtils.longToast("姓名或身份证号不能为空!");
                    return;
                }

                initRealNameData();
                break;
        }
    }

    private void initRealNameData() {
        String url = "c1_realname_auth";
        // The anonymous HttpMap adds the session id from the static UserInfo.sessionId, plus the
        // name and id captured on the click, to the STANDARD map for this action.
        HashMap<String, String> params = HttpMapUtils.getMap(HttpMapUtils.MapType.STANDARD, "c1_realname_auth", new HttpMapUtils.HttpMap() {
            @Override
            public void addRequest(HashMap<String, String> params) {
                params.put("sessionid", UserInfo.sessionId);
                params.put("realname", name);
                params.put("idcard", id);
            }
        });
        NetUtils.connect(url, 1, RealNameActivity.this, params,
                "realname", new NetUtils.JudgeCode() {
                    @Override
                    public void success(JSONObject response) {
                        String result = response.toString();
                        baseBean = JsonUtil.parseJsonToBean(result, BaseBean.class);
                        // Errcode 0 means success. Any other code shows the server's err text and
                        // leaves the form open so the user can edit and retry.
                        if (baseBean.getErrcode()==0){
                            ToastUtils.longToast("实名认证成功");
                            //保存姓名和身份证号
                            new GetUserInfo(RealNameActivity.this).initRealName(edName.getText().toString().trim());
                            new GetUserInfo(RealNameActivity.this).initIdCard(edId.getText().toString().trim());
                            //进入绑定银行卡页面
                            startActivity(new Intent(RealNameActivity.this, BindCardActivity.class).putExtra("name",name).putExtra("id",id)
                                    .putExtra("NoMainActivity",NoMainActivity)
                            );
                            // Finishing removes the form from the back stack, so pressing back on
                            // the bank card screen does not return to an already verified form.
                            finish();
                        }else{
                            ToastUtils.shortToast(RealNameActivity.this, baseBean.getErr());
                        }
                    }

                    @Override
                    public void error() {
                    }
                });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
