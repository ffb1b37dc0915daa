/*
 * Hosts a news feeds fragment created by the NNewsFeedsUI library inside this screen's container,
 * with a back button that closes the activity.
 */
package com.ralvaro.anganglicai.found;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.netease.youliao.newsfeeds.ui.core.NNFeedsFragment;
import com.netease.youliao.newsfeeds.ui.core.NNewsFeedsUI;
import com.ralvaro.anganglicai.R;
import com.ralvaro.anganglicai.base.BaseActivity;
import com.ralvaro.anganglicai.utils.DisplayUtils;

public class SampleFeedsActivity extends BaseActivity {
    private NNFeedsFragment mFeedsFragment;
    @BindView(R.id.back_rl)
    RelativeLayout backRl;
    @BindView(R.id.fragment_container)
    FrameLayout fragmentContainer;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wynews);
        ButterKnife.bind(this);
        DisplayUtils.hindStatusBar(this);

        initFeedsByOneStep();
    }

    private void initFeedsByOneStep() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // The fragment is kept in mFeedsFragment and placed with replace, so any fragment already
        // in fragment_container is removed.
        mFeedsFragment = NNewsFeedsUI.createFeedsFragment(null, null);
        
        ft.replace(R.id.fragment_container, mFeedsFragment);
        // commitAllowingStateLoss commits even after the activity state has been saved, accepting
        // that this transaction may be lost on restore.
        ft.commitAllowingStateLoss();
    }

    @OnClick(R.id.back_rl)
    public void onClick() {
        finish();

    }
}
