/*
 * Contact screen with a back button, a row that dials the service number from the string_cc_tel
 * resource, and a row that opens FeedBackActivity. Back is bound to the no-argument onClick and
 * the two rows to onClick(View).
 */
package com.ralvaro.anganglicai.mine;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvaro.anganglicai.R;
import com.ralvaro.anganglicai.base.BaseActivity;
import com.ralvaro.anganglicai.utils.DisplayUtils;

public class ConnectUsActivity extends BaseActivity {

    @BindView(R.id.back_rl)
    RelativeLayout backRl;
    @BindView(R.id.text_phone)
    TextView textPhone;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.ll_fankui)
    LinearLayout llFankui;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connectus);
        DisplayUtils.hindStatusBar(this);
        ButterKnife.bind(this);
    }

    /**
     * Overload with no view argument, which ButterKnife accepts because this handler only needs to
     * finish the activity.
     */
    @OnClick(R.id.back_rl)
    public void onClick() {
        finish();
    }

    @OnClick({R.id.ll_phone, R.id.ll_fankui})
    public void onClick(View view) {
        switch (view.getId()) {
            // Calls the service number directly; without the call permission it asks for it, and
            // the next tap calls
            case R.id.ll_phone:
                // The tel: URI is built from string_cc_tel, so changing that resource changes the
                // dialled number.
                Intent intent = new Intent(Intent
                        .ACTION_CALL, Uri.parse("tel:" + getString(R.string.string_cc_tel)));
                // ACTION_CALL requires the CALL_PHONE runtime permission, and startActivity would
                // throw a SecurityException without it.
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission
                        .CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    // Request code 1 identifies this request; the break leaves the switch so the
                    // call intent is not started on this tap.
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 1);
                    break;
                }

                startActivity(intent);
                break;
            case R.id.ll_fankui:
                // Feedback opens FeedBackActivity on top, leaving this screen on the back stack.
                startActivity(new Intent(this, FeedBackActivity.class));
                break;
        }
    }


}
