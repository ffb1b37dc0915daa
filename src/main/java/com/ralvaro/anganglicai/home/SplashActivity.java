/*
 * Shows a launch image for up to five seconds with a tap-to-skip countdown, then moves on to the
 * next screen. onCreate reads two stored values, starts fetching the image and starts the timer.
 * The timer's finish and a tap on the skip area both choose the destination from those values: the
 * guide on a first run, the fingerprint login when a finger password is stored, otherwise the main
 * screen. A skip cancels the timer, and onDestroy also cancels it.
 */
package com.ralvaro.anganglicai.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ralvaro.anganglicai.R;
import com.ralvaro.anganglicai.base.BaseActivity;
import com.ralvaro.anganglicai.base.CCApp;
import com.ralvaro.anganglicai.bean.SplashBean;
import com.ralvaro.anganglicai.mine.LoginFingerPwdActivity;
import com.ralvaro.anganglicai.utils.DisplayUtils;
import com.ralvaro.anganglicai.utils.HttpMapUtils;
import com.ralvaro.anganglicai.utils.JsonUtil;
import com.ralvaro.anganglicai.utils.NetUtils;

import java.util.HashMap;

import org.json.JSONObject;

public class SplashActivity extends BaseActivity {
    @BindView(R.id.img_net)
    ImageView imgNet;
    @BindView(R.id.pass_tx)
    TextView passTx;
    @BindView(R.id.pass_ll)
    LinearLayout passLl;

    private CountDownTimer timer;
    private Boolean isFirst;
    private String fingerPwd;
    private SplashBean splashBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        DisplayUtils.hindStatusBar(this);

        // isFirst defaults to true when the key is absent, so a fresh install goes to
        // GuideActivity.
        isFirst = getApplication().getSharedPreferences("Guide", MODE_PRIVATE).getBoolean("isFirst", true);
        // An empty fingerPwd, including the default when the key is absent, skips the fingerprint
        // login.
        fingerPwd = getApplication().getSharedPreferences("UserInfo", MODE_PRIVATE).getString("fingerPwd", "");

        initPicData();

        // Counts down 5000 ms in 1000 ms ticks; the skip label uses truncating division, so 4999
        // ms left reads as 4 seconds.
        timer = new CountDownTimer(5000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                passTx.setText("跳过" + millisUntilFinished / 1000 + "秒");
            }

            @Override
            public void onFinish() {
                if (isFirst) {
                    startActivity(new Intent(SplashActivity.this, GuideActivity.class));
                    finish();
                } else {
                    if (!TextUtils.isEmpty(fingerPwd)) {
                        startActivity(new Intent(SplashActivity.this, LoginFingerPwdActivity.class).putExtra("login", true));
                    } else {
                        startActivity(new Intent(SplashActivity.this, MainActivity.class));
                    }
                    finish();
                }
            }
        };
        timer.start();
    }

    private void initPicData() {
        String url = "queryHomepageVersion";

        HashMap<String, String> params = HttpMapUtils.getMap(HttpMapUtils.MapType.STANDARD, url, new HttpMapUtils.HttpMap() {
            @Override
            public void addRequest(HashMap<String, String> map) {
                map.put("type", "2");
            }
        });
        //连接网络
        NetUtils.connect(url, 1, this, params, "Splash", new NetUtils.JudgeCode() {
            @Override
            public void success(JSONObject response) {
                String data = response.toString();
                splashBean = JsonUtil.parseJsonToBean(data, SplashBean.class);
                // The image path from the response is appended to CCApp.imageUrl and loaded into
                // imgNet with the application context.
                String picUrl = splashBean.getImage();
                Glide.with(CCApp.getAppContext())
                        .load(CCApp.imageUrl + picUrl)
                        .into(imgNet);
            }

            @Override
            public void error() {

            }
        });
    }


    @OnClick(R.id.pass_ll)
    public void onClick() {
        // Uses the same choice of screen as onFinish; cancelling the timer keeps onFinish from
        // opening a second screen.
        if (isFirst) {
            startActivity(new Intent(SplashActivity.this, GuideActivity.class));
            finish();
            timer.cancel();
        } else {
            if (!TextUtils.isEmpty(fingerPwd)) {
                startActivity(new Intent(SplashActivity.this, LoginFingerPwdActivity.class).putExtra("login", true));
            } else {
                startActivity(new Intent(SplashActivity.this, MainActivity.class));
            }

            finish();
            timer.cancel();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving the splash (back) ends the countdown, so it opens no screen afterwards.
        timer.cancel();
    }
}
