/*
 * Shows the signed-in user's invite code and invite link, both read from the static UserInfo
 * fields, and copies the link to the clipboard when the copy button is tapped. onCreate checks
 * UserInfo.sessionId first, before any layout work. When it is empty, the user is sent to
 * LoginActivity and this page closes. copyLink is package-visible and static, so ShareActivity
 * calls the same copy routine with its own context.
 */
package com.ralvaro.anganglicai.home;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ralvaro.anganglicai.R;
import com.ralvaro.anganglicai.base.BaseActivity;
import com.ralvaro.anganglicai.bean.UserInfo;
import com.ralvaro.anganglicai.mine.LoginActivity;
import com.ralvaro.anganglicai.utils.DisplayUtils;
import com.ralvaro.anganglicai.utils.ToastUtils;

/**
 * 好友邀请：显示登录用户的邀请码和邀请链接（UserInfo.invite_code / invite_link，由 GetUserInfo
 * 从 c1_get_userinfo 取得），按钮把邀请链接复制到剪贴板。未登录时转到登录页。
 */
public class InviteActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Opened from MainActivity's floating button and FoundFragment without a login check.
        if (TextUtils.isEmpty(UserInfo.sessionId)) {
            ToastUtils.longToast("您尚未登录!");
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            return;
        }
        // The layout must be set before the findViewById calls below, or they return null and the
        // casts fail.
        setContentView(R.layout.activity_invite);
        DisplayUtils.hindStatusBar(this);
        ((TextView) findViewById(R.id.text_invite_code)).setText(UserInfo.invite_code);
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
                copyLink(InviteActivity.this);
            }
        });
    }

    /**
     * Copies UserInfo.invite_link; ShareActivity uses it too.
     */
    static void copyLink(Context context) {
        // A null or empty link only shows a toast and leaves the clipboard unchanged.
        if (TextUtils.isEmpty(UserInfo.invite_link)) {
            ToastUtils.shortToast("暂无邀请链接");
            return;
        }
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // "invite_link" is only the clip's label; the text placed on the clipboard is the link
        // itself.
        clipboard.setPrimaryClip(ClipData.newPlainText("invite_link", UserInfo.invite_link));
        ToastUtils.shortToast("邀请链接已复制，快去分享给好友吧");
    }
}
