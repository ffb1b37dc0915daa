/*
 * Hub screen for the money box, shown with the status bar hidden. Its three buttons share one
 * listener, which opens the take-in, take-out or record screen depending on the id of the tapped
 * view.
 */
package com.ralvaro.anganglicai.invest;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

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
        DisplayUtils.hindStatusBar(this);
        View.OnClickListener open = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any id other than text_takein or text_takeout opens the record screen, so
                // text_record needs no case of its own.
                startActivity(new Intent(MoneyBoxActivity.this, v.getId() == R.id.text_takein ? MoneyBoxTakeInActivity.class
                        : v.getId() == R.id.text_takeout ? MoneyBoxTakeOutActivity.class : MoneyBoxRecordActivity.class));
            }
        };
        findViewById(R.id.text_takein).setOnClickListener(open);
        findViewById(R.id.text_takeout).setOnClickListener(open);
        findViewById(R.id.text_record).setOnClickListener(open);
    }
}
