package com.ralvaro.anganglicai.invest;

import android.os.Bundle;

import com.ralvaro.anganglicai.R;
import com.ralvaro.anganglicai.base.BaseActivity;
import com.ralvaro.anganglicai.utils.DisplayUtils;

/**
 * describe：钱盒子
 */

public class MoneyBoxActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_moneybox);
        // Hides the status bar only after the content view has been set.
        DisplayUtils.hindStatusBar(this);

    }
}
