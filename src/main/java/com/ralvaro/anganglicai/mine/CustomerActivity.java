/*
 * Hosts the Unicorn customer-service chat: the stored mobile number becomes the user id, the
 * consult source and the extra data, and the SDK's service fragment is placed into ll_layout.
 */
package com.ralvaro.anganglicai.mine;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qiyukf.unicorn.activity.ServiceMessageFragment;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFUserInfo;
import com.ralvaro.anganglicai.R;
import com.ralvaro.anganglicai.base.BaseActivity;
import com.ralvaro.anganglicai.utils.DisplayUtils;

public class CustomerActivity extends BaseActivity {

    @BindView(R.id.back_rl)
    RelativeLayout backRl;
    @BindView(R.id.rl_layout)
    RelativeLayout rlLayout;
    @BindView(R.id.ll_layout)
    RelativeLayout llLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer);
        DisplayUtils.hindStatusBar(this);
        ButterKnife.bind(this);
        // Read from the UserInfo preferences file; a missing entry gives an empty string that is
        // passed on to every field below.
        String mobile=getApplication().getSharedPreferences("UserInfo",MODE_PRIVATE).getString("mobile","");
        RelativeLayout sdkIconContainer = (RelativeLayout) findViewById(R.id.rl_layout);
        String  title = "盎盎客服系统";
        // The same mobile value fills all three ConsultSource arguments.
        ConsultSource source = new ConsultSource(mobile, mobile, mobile);

        YSFUserInfo userInfo = new YSFUserInfo();
        userInfo.userId = mobile;//用户的id
        userInfo.authToken="auth-token-from-user-server";
        userInfo.data = "[{'key':'mobile_phone', 'value':'" +mobile+ "'}]";//可添加额外的用户信息
        // User info is set before newServiceFragment builds the session fragment.
        Unicorn.setUserInfo(userInfo);
        ServiceMessageFragment sessionFragment = Unicorn.newServiceFragment(title, source, sdkIconContainer);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(R.id.ll_layout, sessionFragment);


        // Any exception from the commit is caught and dropped, so the screen still opens, though
        // without the chat fragment in that case; commitAllowingStateLoss itself does not throw
        // when state was already saved.
        try {
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {

        }

    }

    @OnClick(R.id.back_rl)
    public void onClick() {
        finish();
    }


}
