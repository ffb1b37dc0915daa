/*
 * Sends free-text feedback: the next button checks the text, initNet posts it with the session id
 * to the c1_feedback endpoint, and initSuccess reads the parsed reply. An errcode of 0 shows a
 * toast and closes the screen, and any other errcode shows the server's err text.
 */
package com.ralvaro.anganglicai.mine;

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
import com.ralvaro.anganglicai.utils.DisplayUtils;
import com.ralvaro.anganglicai.utils.HttpMapUtils;
import com.ralvaro.anganglicai.utils.JsonUtil;
import com.ralvaro.anganglicai.utils.NetUtils;
import com.ralvaro.anganglicai.utils.ToastUtils;

import java.util.HashMap;

import org.json.JSONObject;

public class FeedBackActivity extends BaseActivity {

    @BindView(R.id.back_rl)
    RelativeLayout backRl;
    @BindView(R.id.ed_content)
    EditText edContent;
    @BindView(R.id.next_tv)
    TextView nextTv;
    /**
     * Parsed reply of the last submission, written in the success callback and read by
     * initSuccess.
     */
    private BaseBean baseBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
        DisplayUtils.hindStatusBar(this);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.back_rl, R.id.next_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_rl:
                finish();
                break;
            case R.id.next_tv:
                String content =  edContent.getText().toString();
                // TextUtils.isEmpty already rejects empty text, and text made only of spaces
                // passes this check and is sent.
                if (!TextUtils.isEmpty(content) && content.length() > 0) {
                    initNet(content);
                } else {
                    ToastUtils.shortToast(this, "意见内容不能为空!");
                }
                break;
        }
    }

    private void initNet(String content) {

        String url = "c1_feedback";
        HashMap<String, String> map = HttpMapUtils.getMap(HttpMapUtils.MapType.STANDARD, url, new HttpMapUtils.HttpMap() {
            @Override
            public void addRequest(HashMap<String, String> map) {

                map.put("sessionid", UserInfo.sessionId);
                // content is captured by the anonymous HttpMap, which needs it to be effectively
                // final; the method parameter is never reassigned.
                map.put("msg", content);
            }
        });
        NetUtils.connect(url, 1, this, map, "feedback", new NetUtils.JudgeCode() {
            @Override
            public void success(JSONObject response) {
                String jsonString = response.toString();
                baseBean = JsonUtil.parseJsonToBean(jsonString,BaseBean.class);
                initSuccess();
            }

            @Override
            public void error() {

            }
        });
    }

    /**
     * A null bean leaves the screen as it is, without a toast.
     */
    private void initSuccess() {
        if (baseBean != null&&baseBean.getErrcode()==0) {
            ToastUtils.shortToast(this, "意见上传成功!");
            // The screen closes only after a successful reply, so after an error the text stays in
            // place for another try.
            finish();
        } else if (baseBean != null) {
            ToastUtils.shortToast(this, baseBean.getErr());
        }
    }
}
