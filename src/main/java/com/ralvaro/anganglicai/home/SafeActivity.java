/*
 * Shows a static safety screen: it binds its views, hides the status bar, and closes when the back
 * area is tapped.
 */
package com.ralvaro.anganglicai.home;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvaro.anganglicai.R;
import com.ralvaro.anganglicai.base.BaseActivity;
import com.ralvaro.anganglicai.utils.DisplayUtils;

public class SafeActivity extends BaseActivity{
    @BindView(R.id.back_rl)
    RelativeLayout backRl;

    @BindView(R.id.safe_iv)
    ImageView safeIv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_safe);
        DisplayUtils.hindStatusBar(this);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.back_rl)
    public void onViewClicked() {
        // finish removes this screen, so the one beneath it shows again.
        finish();
    }
}
