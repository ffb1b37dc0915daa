/*
 * Shows the money box take-in layout and hides the status bar. It binds no views and handles no
 * input.
 */
package com.ralvaro.anganglicai.invest;

import android.os.Bundle;

import com.ralvaro.anganglicai.R;
import com.ralvaro.anganglicai.base.BaseActivity;
import com.ralvaro.anganglicai.utils.DisplayUtils;

public class MoneyBoxTakeInActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_moneybox_takein);
        DisplayUtils.hindStatusBar(this);
    }
}
