/*
 * Shows WebActivity's page with the "title" extra set to 活动, written before super.onCreate so it
 * is already on the intent when WebActivity's onCreate runs.
 */
package com.ralvaro.anganglicai.home;

import android.os.Bundle;

import com.ralvaro.anganglicai.mine.WebActivity;

/**
 * 活动页（首页彩蛋）：在 WebView 中打开 NewHomeFragment 传入的 "url"。
 */
public class HuodongActivity extends WebActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getIntent().putExtra("title", "活动");
        super.onCreate(savedInstanceState);
    }
}
