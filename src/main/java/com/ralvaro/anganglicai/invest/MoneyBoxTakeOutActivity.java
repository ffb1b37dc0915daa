/*
 * Shows the money box take-out layout only. Unlike the take-in screen, it leaves the status bar
 * unchanged.
 */
package com.ralvaro.anganglicai.invest;

import android.os.Bundle;

import com.ralvaro.anganglicai.R;
import com.ralvaro.anganglicai.base.BaseActivity;

public class MoneyBoxTakeOutActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_moneybox_takeout);
    }
}
