/*
 * Shows the activity_take_in_verify layout with the status bar hidden and binds ButterKnife; it
 * has no fields, requests or handlers of its own.
 */
package com.ralvaro.anganglicai.mine;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.ralvaro.anganglicai.R;
import com.ralvaro.anganglicai.base.BaseActivity;
import com.ralvaro.anganglicai.utils.DisplayUtils;

/**
 * 充值鉴权界面
 */

public class TakeInVerifyActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_take_in_verify);
        DisplayUtils.hindStatusBar(this);
        ButterKnife.bind(this);
    }
}
