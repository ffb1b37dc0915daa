package com.ralvaro.anganglicai.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ralvaro.anganglicai.R;
import com.ralvaro.anganglicai.base.BaseActivity;
import com.ralvaro.anganglicai.base.CCApp;
import com.ralvaro.anganglicai.home.MainActivity;
import com.ralvaro.anganglicai.utils.DisplayUtils;
import com.ralvaro.anganglicai.utils.ToastUtils;
import com.ralvaro.anganglicai.view.LockPatternView;

import java.util.List;

/**
 * 设置手势密码：同一手势绘制两次，一致后保存。
 * After login (LoginSecActivity, LoginForgetPwdActivity) and registration (LoginInviteActivity,
 * with "Register" true) the intent carries "NoMainActivity"; there the step may be skipped, and
 * both saving and skipping move on: a new user goes to real-name verification, the rest to
 * MainActivity when "NoMainActivity" is non-empty or back to the screen below otherwise. Opened
 * bare (FingerLoginSecActivity, gesture change in LoginFingerPwdActivity) it only finishes.
 */
public class SetFingerPwdActivity extends BaseActivity {
    private LockPatternView mLockPatternView;
    private TextView textRemind;
    private String firstPattern = "";//第一次绘制的手势
    private String NoMainActivity = "";
    private boolean register;
    private boolean fromLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_finger_pwd);
        DisplayUtils.hindStatusBar(this);
        // The login screens always put the key, even when their own value is null.
        fromLogin = getIntent().hasExtra("NoMainActivity");
        NoMainActivity = getIntent().getStringExtra("NoMainActivity");
        register = getIntent().getBooleanExtra("Register", false);
        textRemind = (TextView) findViewById(R.id.text_remind);
        mLockPatternView = (LockPatternView) findViewById(R.id.lockpatternview);
        mLockPatternView.setTactileFeedbackEnabled(true);
        mLockPatternView.setOnPatternListener(mPatternListener);
        View textSkip = findViewById(R.id.text_skip);
        textSkip.setVisibility(fromLogin ? View.VISIBLE : View.GONE);
        textSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                next();
            }
        });
        findViewById(R.id.back_rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The login screen is already finished, so leaving here continues the login flow.
        if (fromLogin) {
            next();
        } else {
            finish();
        }
    }

    private LockPatternView.OnPatternListener mPatternListener = new LockPatternView.OnPatternListener() {

        public void onPatternStart() {
            mLockPatternView.removeCallbacks(mClearPatternRunnable);
        }

        public void onPatternCleared() {
            mLockPatternView.removeCallbacks(mClearPatternRunnable);
        }

        public void onPatternCellAdded(List<LockPatternView.Cell> pattern) {

        }

        public void onPatternDetected(List<LockPatternView.Cell> pattern) {
            // Same serialisation as LoginFingerPwdActivity: "row*col," per cell.
            String patternString = "";
            for (int i = 0; i < pattern.size(); i++) {
                patternString += pattern.get(i).getRow() + "*" + pattern.get(i).getColumn() + ",";
            }
            if (pattern.size() < 4) {
                mLockPatternView.setDisplayMode(LockPatternView.DisplayMode.Wrong);
                textRemind.setText("至少连接4个点，请重新绘制");
                mLockPatternView.postDelayed(mClearPatternRunnable, 1000);
                return;
            }
            if (TextUtils.isEmpty(firstPattern)) {
                firstPattern = patternString;
                textRemind.setText("请再次绘制手势密码");
                mLockPatternView.clearPattern();
            } else if (firstPattern.equals(patternString)) {
                mLockPatternView.setDisplayMode(LockPatternView.DisplayMode.Correct);
                CCApp.getInstance().getLockPasswordUtils().savePassword(patternString);
                ToastUtils.shortToast("手势密码设置成功");
                next();
            } else {
                // 两次不一致，从第一次重新开始
                firstPattern = "";
                mLockPatternView.setDisplayMode(LockPatternView.DisplayMode.Wrong);
                textRemind.setText("两次绘制不一致，请重新绘制手势密码");
                mLockPatternView.postDelayed(mClearPatternRunnable, 1000);
            }
        }
    };

    private Runnable mClearPatternRunnable = new Runnable() {
        public void run() {
            mLockPatternView.clearPattern();
        }
    };

    /**
     * Where the flow goes after saving or skipping.
     */
    private void next() {
        if (register) {
            // 新注册用户继续实名认证，之后 BindCardActivity、SetTradepwdActivity 依次传递 NoMainActivity
            startActivity(new Intent(this, RealNameActivity.class).putExtra("NoMainActivity", NoMainActivity));
        } else if (!TextUtils.isEmpty(NoMainActivity)) {
            startActivity(new Intent(this, MainActivity.class));
        }
        finish();
    }
}
