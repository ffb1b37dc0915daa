/*
 * Puts the invite link from the static UserInfo on screen once, when the screen is created, so it
 * is not updated while the screen stays open; the back row finishes and the copy row hands off to
 * InviteActivity.
 */
package com.ralvaro.anganglicai.home;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ralvaro.anganglicai.R;
import com.ralvaro.anganglicai.base.BaseActivity;
import com.ralvaro.anganglicai.bean.UserInfo;
import com.ralvaro.anganglicai.utils.DisplayUtils;

/**
 * 分享邀请：HomeFragment 的分享入口（已登录才会打开），显示邀请链接并可复制。
 */
public class ShareActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        DisplayUtils.hindStatusBar(this);
        ((TextView) findViewById(R.id.text_invite_link)).setText(UserInfo.invite_link);
        findViewById(R.id.back_rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.text_copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The copying itself is done by InviteActivity's static copyLink, with this screen
                // passed in as the context.
                InviteActivity.copyLink(ShareActivity.this);
            }
        });
    }
}
