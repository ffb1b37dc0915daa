/*
 * Detail screen opened from a record row. It inflates activity_moneybox_recordinfo and hides the
 * status bar, and reads no Intent data.
 */
package com.ralvaro.anganglicai.invest;

import android.os.Bundle;

import com.ralvaro.anganglicai.R;
import com.ralvaro.anganglicai.base.BaseActivity;
import com.ralvaro.anganglicai.utils.DisplayUtils;

public class MoneyBoxRecordInfoActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_moneybox_recordinfo);
        DisplayUtils.hindStatusBar(this);
    }
}
