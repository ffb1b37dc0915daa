/*
 * Verifies a drawn gesture pattern against the one saved in the "UserInfo" preferences, then
 * routes the user based on intent extras. onCreate loads the saved pattern and mobile number,
 * masks the number for display, and uses the changeGesturePwd and login extras to show or hide the
 * forget link and close button. Each finished drawing is turned into text and compared with the
 * saved string. A match clears the saved pattern, opens SetFingerPwdActivity, or opens
 * MainActivity. Wrong drawings of four or more cells count toward five failures; the fifth shows a
 * logout dialog and starts a 30-second lockout.
 */
package com.ralvaro.anganglicai.mine;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvaro.anganglicai.R;
import com.ralvaro.anganglicai.base.BaseActivity;
import com.ralvaro.anganglicai.base.CCApp;
import com.ralvaro.anganglicai.bean.UserInfo;
import com.ralvaro.anganglicai.dialog.FingerPwdRemindDialog;
import com.ralvaro.anganglicai.home.MainActivity;
import com.ralvaro.anganglicai.utils.DisplayUtils;
import com.ralvaro.anganglicai.utils.ToastUtils;
import com.ralvaro.anganglicai.view.LockPatternView;

import java.util.List;

/**
 * 登录后验证 手势密码
 */
public class LoginFingerPwdActivity extends BaseActivity {

    @BindView(R.id.lockpatternview)
    LockPatternView mLockPatternView;
    @BindView(R.id.text_remind)
    TextView textRemind;
    @BindView(R.id.text_forget)
    TextView textForget;
    @BindView(R.id.text_phone)
    TextView textPhone;
    @BindView(R.id.img_close)
    ImageView imgClose;
    /**
     * Counts wrong drawings of at least four cells; it is set back to 0 only when the lockout
     * timer finishes.
     */
    private int mFailedPatternAttemptsSinceLastTimeout = 0;
    private CountDownTimer mCountdownTimer = null;
    private Handler mHandler = new Handler();
    /**
     * Saved pattern in the text form built by onPatternDetected; when nothing is saved it is
     * empty, and no drawing of one or more cells can equal it.
     */
    private String password = "";//手势
    /**
     * After onCreate this holds the masked number, not the stored one.
     */
    private String mobile = "";//手机号
    private Animation mShakeAnim;
    private SharedPreferences spUserInfo;
    private SharedPreferences.Editor editor;
    /**
     * Shown once the failure count reaches five; its button logs the user out through initTuichu.
     */
    private FingerPwdRemindDialog fingerPwdRemindDialog;//手势5次失败后重新操作
    private Boolean clearGesturePwd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loginfingerpwd);
        ButterKnife.bind(this);
        DisplayUtils.hindStatusBar(this);
        mLockPatternView.setOnPatternListener(
                mChooseNewLockPatternListener);
        mLockPatternView.setTactileFeedbackEnabled(true);
        // Uses INVISIBLE rather than GONE, so the hidden forget link still takes up its layout
        // space.
        if (getIntent().getBooleanExtra("changeGesturePwd", false)) {
            //手势修改需要隐藏忘记手势密码
            textForget.setVisibility(View.INVISIBLE);
        } else {
            textForget.setVisibility(View.VISIBLE);
        }

        // Same preferences file that LoginForgetPwdActivity writes "id" and "mobile" into.
        spUserInfo = getApplication().getSharedPreferences("UserInfo", MODE_PRIVATE);
        editor = spUserInfo.edit();
        password = spUserInfo.getString("fingerPwd", "");
        mobile = spUserInfo.getString("mobile", "");
        if (!TextUtils.isEmpty(mobile)) {
            // Keeps the first three and last four characters and needs at least 11 characters,
            // e.g. "13812345678" becomes "138****5678".
            mobile = mobile.substring(0, 3) + "****" + mobile.substring(7, 11);
            textPhone.setText(mobile);
        }

        clearGesturePwd = getIntent().getBooleanExtra("clearGesturePwd", false);
        mShakeAnim = AnimationUtils.loadAnimation(this, R.anim.shake_x);

        // Built once and made non-cancelable, so back or an outside tap cannot dismiss it; its
        // button is the only way out, and that button logs out.
        fingerPwdRemindDialog = new FingerPwdRemindDialog(LoginFingerPwdActivity.this, R.style.dialog);
        fingerPwdRemindDialog.setCancelable(false);
        TextView textView = (TextView) fingerPwdRemindDialog.findViewById(R.id.text_btn);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fingerPwdRemindDialog.dismiss();
                initTuichu();
            }
        });
        // On the login path the close button is removed, so the user can leave only by drawing the
        // right pattern, using the forget link, or through the dialog.
        if (getIntent().getBooleanExtra("login", false)){
            imgClose.setVisibility(View.GONE);
        }else{
            imgClose.setVisibility(View.VISIBLE);
        }
    }


    @OnClick({R.id.img_close, R.id.text_forget})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                // When changing or clearing the pattern, close just returns to the caller;
                // otherwise closing counts as logging out.
                if (getIntent().getBooleanExtra("changeGesturePwd", false)) {
                    finish();
                } else {
                    if (getIntent().getBooleanExtra("clearGesturePwd", false)) {
                        finish();
                    } else {
                        initTuichu();
                    }
                }
                break;
            case R.id.text_forget:
                initTuichu();

                break;
        }
    }

    /**
     * Finishes this screen, opens LoginActivity with NoMainActivity "1", empties the static
     * session id, calls UserInfo.newAfterLogout, and blanks the stored "id" and "fingerPwd".
     */
    private void initTuichu() {
        finish();
        startActivity(new Intent(LoginFingerPwdActivity.this, LoginActivity.class)
                .putExtra("NoMainActivity", "1"));
        UserInfo.sessionId = "";
        UserInfo.newAfterLogout(this);
        editor.putString("id", "");
        editor.putString("fingerPwd", "");
        editor.apply();
    }

    /**
     * Checks the drawn pattern against the saved gesture password.
     */
    protected LockPatternView.OnPatternListener mChooseNewLockPatternListener = new LockPatternView.OnPatternListener() {

        public void onPatternStart() {
            // Cancels a clear still pending from the last wrong attempt, so it cannot wipe the
            // drawing that has just started.
            mLockPatternView.removeCallbacks(mClearPatternRunnable);
            patternInProgress();
        }

        public void onPatternCleared() {
            mLockPatternView.removeCallbacks(mClearPatternRunnable);
        }

        public void onPatternDetected(List<LockPatternView.Cell> pattern) {
            String patternString = "";
            for (int i = 0; i < pattern.size(); i++) {
                // Each cell becomes row*column plus a comma, e.g. cells (0,0),(1,1),(2,2) give
                // "0*0,1*1,2*2,"; this must match how the saved pattern was written.
                patternString += pattern.get(i).getRow() + "*" + pattern.get(i).getColumn() + ",";
            }
            if (pattern != null) {
                if (password.equals(patternString)) {
                    // Runs a second check through the app's lock-password utility; if that returns
                    // false, nothing happens and the screen stays open.
                    if (CCApp.getInstance().getLockPasswordUtils().checkPassword(password)) {
                        // clearGesturePwd wins over changeGesturePwd, and MainActivity is opened
                        // only when neither extra is set; all three paths finish this screen.
                        if (getIntent().getBooleanExtra("clearGesturePwd", false)) {
                            editor.putString("fingerPwd", "");
                            editor.apply();
                        } else {
                            if (getIntent().getBooleanExtra("changeGesturePwd", false)) {
                                startActivity(new Intent(LoginFingerPwdActivity.this, SetFingerPwdActivity.class));
                            } else {
                                mLockPatternView.setDisplayMode(LockPatternView.DisplayMode.Correct);
                                Intent intent = new Intent(LoginFingerPwdActivity.this,
                                        MainActivity.class);
                                startActivity(intent);
                            }

                        }
                        finish();
                    }
                } else {
                    mLockPatternView.setDisplayMode(LockPatternView.DisplayMode.Wrong);
                    // Drawings shorter than four cells only show a toast and are not counted as
                    // failures.
                    if (pattern.size() >= 4) {
                        mFailedPatternAttemptsSinceLastTimeout++;
                        // Tries left after this failure, e.g. the third failure leaves 2; the
                        // fifth leaves 0 and shows the dialog; past five the value goes negative
                        // and the prompt is not updated.
                        int retry = 5 - mFailedPatternAttemptsSinceLastTimeout;
                        if (retry >= 0) {
                            if (retry == 0) {
                                fingerPwdRemindDialog.show();
                            }
                            textRemind.setText("手势密码绘制错误，还可以绘制" + retry + "次");
                            textRemind.setTextColor(getResources().getColor(R.color.cg_text));
                            textRemind.startAnimation(mShakeAnim);
                        }

                    } else {
                        ToastUtils.shortToast("输入长度不够，请重试");
                    }
                    // Once five failures are reached, any wrong or short drawing schedules the
                    // lockout after 2 s; before that the drawing is only cleared after 2 s.
                    if (mFailedPatternAttemptsSinceLastTimeout >= 5) {
                        mHandler.postDelayed(
                                attemptLockout,
                                2000);
                    } else {
                        mLockPatternView.postDelayed(mClearPatternRunnable, 2000);
                    }
                }
            }

        }

        public void onPatternCellAdded(List<LockPatternView.Cell> pattern) {

        }

        private void patternInProgress() {

        }
    };

    /**
     * Clears and disables the pattern view, then runs a 30001 ms countdown that ticks every
     * second.
     */
    Runnable attemptLockout = new Runnable() {
        @Override
        public void run() {
            mLockPatternView.clearPattern();
            mLockPatternView.setEnabled(false);
            mCountdownTimer = new CountDownTimer(
                    30000L + 1, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    int secondsRemaining = (int) (millisUntilFinished / 1000) - 1;
                    if (secondsRemaining <= 0) {
                        textRemind.setText("请绘制手势密码");
                        textRemind.setTextColor(Color.WHITE);
                    }
                }

                @Override
                public void onFinish() {
                    // Re-enables drawing and resets the count, so the user again gets five tries
                    // before the next lockout.
                    mLockPatternView.setEnabled(true);
                    mFailedPatternAttemptsSinceLastTimeout = 0;
                }
            }.start();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a lockout still waiting on the handler and stops a running timer, so neither
        // touches this screen's views after it is destroyed.
        mHandler.removeCallbacks(attemptLockout);
        if (mCountdownTimer != null) {
            mCountdownTimer.cancel();
        }
    }

    /**
     * Posted on the pattern view 2 s after a wrong drawing; onPatternStart and onPatternCleared
     * remove it.
     */
    private Runnable mClearPatternRunnable = new Runnable() {
        public void run() {
            mLockPatternView.clearPattern();
        }
    };

}
