/*
 * Shows the second phone-change layout with the status bar hidden and binds ButterKnife, but
 * declares no views or handlers, so it only displays.
 */
package com.ralvaro.anganglicai.mine;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.ralvaro.anganglicai.R;
import com.ralvaro.anganglicai.base.BaseActivity;
import com.ralvaro.anganglicai.utils.DisplayUtils;

public class ChangePhoneNumTwoActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_phone_num_two);
        DisplayUtils.hindStatusBar(this);
        ButterKnife.bind(this);
    }
}
