/*
 * Shows whether a gesture password is stored under "fingerPwd" in the "UserInfo" preferences and
 * routes to the screens that change, reset or toggle it. onResume reads the preference each time
 * the screen comes back, so the switch image and the extra rows follow whatever the opened screens
 * stored. When a password exists, the toggle opens LoginFingerPwdActivity with "clearGesturePwd".
 * When none exists, it opens FingerLoginSecActivity to confirm the login password first.
 */
package com.ralvaro.anganglicai.mine;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvaro.anganglicai.R;
import com.ralvaro.anganglicai.base.BaseActivity;
import com.ralvaro.anganglicai.utils.DisplayUtils;

public class FingerPwdManageActivity extends BaseActivity {
    @BindView(R.id.back_rl)
    RelativeLayout backRl;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.img_btn)
    ImageView imgBtn;
    @BindView(R.id.ll_change)
    LinearLayout llChange;
    @BindView(R.id.ll_return)
    LinearLayout llReturn;
    private SharedPreferences spUserInfo;
    /**
     * Copy of the stored gesture password, refreshed in onResume and again on each toggle tap; an
     * empty string means none is set.
     */
    private String password="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fingerpwdmanage);
        ButterKnife.bind(this);
        //隐藏状态栏
        DisplayUtils.hindStatusBar(this);
        spUserInfo = getApplication().getSharedPreferences("UserInfo", MODE_PRIVATE);

    }

    @Override
    protected void onResume() {
        super.onResume();
        password = spUserInfo.getString("fingerPwd", "");
        // A non-empty value shows the on image and the change row, reset row and divider; an empty
        // value hides them with GONE so they take no layout space.
        if (!TextUtils.isEmpty(password)) {
            imgBtn.setImageResource(R.drawable.btn_on);
            llChange.setVisibility(View.VISIBLE);
            llReturn.setVisibility(View.VISIBLE);
            view.setVisibility(View.VISIBLE);
        } else {
            imgBtn.setImageResource(R.drawable.btn_off);
            llChange.setVisibility(View.GONE);
            llReturn.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.back_rl, R.id.img_btn, R.id.ll_return, R.id.ll_change})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_rl:
                finish();
                break;
            case R.id.ll_change:
                // The boolean extra "changeGesturePwd" is the only difference between this launch
                // and the clear path on the toggle.
                startActivity(new Intent(this, LoginFingerPwdActivity.class).putExtra("changeGesturePwd", true));
                break;
            case R.id.ll_return:
                startActivity(new Intent(this, FingerLoginSecActivity.class));
                break;
            case R.id.img_btn:
                //点击关闭手势密码，将密码清除掉
                password = spUserInfo.getString("fingerPwd", "");
                if (!TextUtils.isEmpty(password)) {
                    startActivity(new Intent(this, LoginFingerPwdActivity.class).putExtra("clearGesturePwd", true));
                }else{
                    startActivity(new Intent(this, FingerLoginSecActivity.class));
                }
                break;
        }
    }
}
