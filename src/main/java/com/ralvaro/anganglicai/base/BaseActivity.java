/*
 * Base for app screens that reports every resume and pause to the Umeng analytics agent, called
 * after the matching super call so each pause pairs with the resume before it.
 */
package com.ralvaro.anganglicai.base;

import android.support.v7.app.AppCompatActivity;

import com.umeng.analytics.MobclickAgent;

/**
 * 所有页面的基类（友盟页面统计）
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
