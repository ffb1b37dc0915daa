/*
 * Settings screen: each menu row opens its own activity, the back row closes the screen, and the
 * logout row clears the login session and then closes the screen. The activity is the single click
 * listener for all seven views and routes clicks by view id in onClick. Logout empties the static
 * session id, calls UserInfo.newAfterLogout, blanks the "id" and "fingerPwd" entries in the
 * private "UserInfo" preferences, shows a toast and finishes.
 */
package com.ralvaro.anganglicai.mine;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import com.ralvaro.anganglicai.R;
import com.ralvaro.anganglicai.base.BaseActivity;
import com.ralvaro.anganglicai.bean.UserInfo;
import com.ralvaro.anganglicai.utils.DisplayUtils;
import com.ralvaro.anganglicai.utils.ToastUtils;

/**
 * 设置：密码管理、手势密码、更换手机号、银行卡、联系我们和退出登录。
 */
public class SetActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set);
        DisplayUtils.hindStatusBar(this);
        // Every row registers this activity as its listener, so onClick must handle any id added
        // here.
        findViewById(R.id.back_rl).setOnClickListener(this);
        findViewById(R.id.ll_pwd_manage).setOnClickListener(this);
        findViewById(R.id.ll_finger_pwd).setOnClickListener(this);
        findViewById(R.id.ll_change_phone).setOnClickListener(this);
        findViewById(R.id.ll_bank_card).setOnClickListener(this);
        findViewById(R.id.ll_contact_us).setOnClickListener(this);
        findViewById(R.id.text_logout).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // A click from a view whose id has no case below is ignored.
        switch (view.getId()) {
            case R.id.back_rl:
                finish();
                break;
            case R.id.ll_pwd_manage://密码管理
                startActivity(new Intent(this, PwdManageActvity.class));
                break;
            case R.id.ll_finger_pwd://手势密码
                startActivity(new Intent(this, FingerPwdManageActivity.class));
                break;
            case R.id.ll_change_phone://更换手机号
                startActivity(new Intent(this, ChangePhoneNumActivity.class));
                break;
            case R.id.ll_bank_card://银行卡
                startActivity(new Intent(this, MyBankCardActivity.class));
                break;
            case R.id.ll_contact_us://联系我们
                startActivity(new Intent(this, ContactUsActivity.class));
                break;
            case R.id.text_logout://退出登录
                logout();
                break;
        }
    }

    /**
     * Clears the session the same way LoginFingerPwdActivity does: the in-memory user info, the
     * stored session "id" and the gesture password. The account tab shows the logged-out state on
     * its next resume.
     */
    private void logout() {
        // The static session id is emptied before anything else runs, so no later code in this
        // method still sees the old session.
        UserInfo.sessionId = "";
        UserInfo.newAfterLogout(this);
        // Uses the same "UserInfo" preferences file and keys that hold the login; empty strings
        // are written rather than removing the keys.
        SharedPreferences.Editor editor = getApplication().getSharedPreferences("UserInfo", MODE_PRIVATE).edit();
        editor.putString("id", "");
        editor.putString("fingerPwd", "");
        // apply() writes to disk in the background, so finish() below does not wait for the write.
        editor.apply();
        ToastUtils.shortToast("已退出登录");
        // Finishing returns to the screen below, which is expected to refresh its login state
        // itself.
        finish();
    }
}
