/*
 * Shows a launch screen for two seconds, then asks the server for splash data and routes to the
 * next screen. The CountDownTimer started in onCreate acts only in onFinish, which calls initData.
 * The network callback then picks one destination, starts it and finishes this activity. The guide
 * flag and the stored finger password are read from preferences in onCreate, before the timer
 * runs, so the routing uses the values present at launch.
 */
package com.ralvaro.anganglicai.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvaro.anganglicai.R;
import com.ralvaro.anganglicai.base.BaseActivity;
import com.ralvaro.anganglicai.bean.SplashBean;
import com.ralvaro.anganglicai.mine.LoginFingerPwdActivity;
import com.ralvaro.anganglicai.utils.DisplayUtils;
import com.ralvaro.anganglicai.utils.HttpMapUtils;
import com.ralvaro.anganglicai.utils.JsonUtil;
import com.ralvaro.anganglicai.utils.NetUtils;

import java.util.HashMap;

import org.json.JSONObject;

public class LaunchActivity extends BaseActivity {

    @BindView(R.id.image)
    ImageView image;
    /**
     * Boxed flag from the "Guide" preferences. It defaults to true when the key was never written,
     * so a fresh install takes the guide branch.
     */
    private Boolean isFirst;
    private CountDownTimer timer;
    private String fingerPwd;
    private SplashBean splashBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch);
        ButterKnife.bind(this);
        DisplayUtils.hindStatusBar(this);
        isFirst = getApplication().getSharedPreferences("Guide", Context.MODE_PRIVATE).getBoolean("isFirst", true);
        fingerPwd = getApplication().getSharedPreferences("UserInfo", Context.MODE_PRIVATE).getString("fingerPwd", "");
        // Two-second delay with a one-second tick interval. onTick is empty, so only the end of
        // the countdown matters.
        timer = new CountDownTimer(2000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                //获取闪屏页
                initData();
            }
        }.start();
    }

    private void initData() {
        String url = "queryHomepageVersion";
        HashMap<String, String> map = HttpMapUtils.getMap(HttpMapUtils.MapType.STANDARD, "queryHomepageVersion", new HttpMapUtils.HttpMap() {
            @Override
            public void addRequest(HashMap<String, String> map) {
                map.put("type", "2");
            }
        });
        // Route priority: a non-empty splash image wins, then the first-launch guide, then the
        // finger-password login when a password is stored, otherwise the main screen. Example:
        // with no image, isFirst false and fingerPwd "x", LoginFingerPwdActivity opens with
        // login=true.
        NetUtils.connect(url, 1, this, map, "Splash", new NetUtils.JudgeCode() {
            @Override
            public void success(JSONObject response) {
                String jsonString = response.toString();
                splashBean = JsonUtil.parseJsonToBean(jsonString, SplashBean.class);
                String picUrl = splashBean.getImage();
                if (!TextUtils.isEmpty(picUrl)) {
                    startActivity(new Intent(LaunchActivity.this, SplashActivity.class));
                    finish();
                    timer.cancel();
                } else {
                    if (isFirst) {
                        startActivity(new Intent(LaunchActivity.this, GuideActivity.class));
                        finish();
                        timer.cancel();
                    } else {
                        if (!TextUtils.isEmpty(fingerPwd)) {
                            startActivity(new Intent(LaunchActivity.this, LoginFingerPwdActivity.class).putExtra("login", true));
                        } else {
                            startActivity(new Intent(LaunchActivity.this, MainActivity.class));
                        }
                        finish();
                        timer.cancel();
                    }

                }
            }

            @Override
            public void error() {
                startActivity(new Intent(LaunchActivity.this, MainActivity.class));
                finish();
                timer.cancel();
            }
        });
    }
}
