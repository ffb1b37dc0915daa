/*
 * Contact screen with two actions: back finishes the activity and the feedback row opens
 * FeedBackActivity.
 */
package com.ralvaro.anganglicai.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvaro.anganglicai.R;
import com.ralvaro.anganglicai.base.BaseActivity;
import com.ralvaro.anganglicai.utils.DisplayUtils;

public class ContactUsActivity extends BaseActivity {

    @BindView(R.id.back_rl)
    RelativeLayout backRl;
    @BindView(R.id.feed_back_ll)
    LinearLayout feedBackLl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
        DisplayUtils.hindStatusBar(this);
        ButterKnife.bind(this);
        init();
    }

    private void init() {

    }

    /**
     * Both clickable views share this handler and are told apart by id; any other id falls through
     * the switch and does nothing.
     */
    @OnClick({R.id.back_rl, R.id.feed_back_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_rl:
                finish();
                break;
            case R.id.feed_back_ll://意见反馈
                // This screen stays on the back stack, so leaving feedback returns here.
                startActivity(new Intent(this, FeedBackActivity.class));
                break;
        }
    }
}
