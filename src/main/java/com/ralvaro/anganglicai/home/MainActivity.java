/*
 * Hosts the app's four bottom tabs, each backed by a fragment held in a field and swapped into
 * content_fl by hiding the previous one and showing the next. onCreate attaches a floating button
 * to the window's decor view and loads the stored session id into the static UserInfo.sessionId.
 * It then builds the fragments through init, starts the push and update services, and asks for
 * phone-state permission before reading the device id. Tab clicks and incoming intent extras both
 * select a tab by pairing changeFragment with renderTab, and beforeFragment tracks the visible
 * fragment between calls. A second back press within two seconds ends the process.
 */
package com.ralvaro.anganglicai.home;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.netease.youliao.newsfeeds.ui.core.NNFeedsFragment;
import com.qihoo.appstore.common.updatesdk.lib.UpdateHelper;
import com.ralvaro.anganglicai.R;
import com.ralvaro.anganglicai.base.CCApp;
import com.ralvaro.anganglicai.bean.UserInfo;
import com.ralvaro.anganglicai.found.WYyouliaoFragment;
import com.ralvaro.anganglicai.invest.NewInvestFragment;
import com.ralvaro.anganglicai.mine.CustomerActivity;
import com.ralvaro.anganglicai.mine.NewMineFragment;
import com.ralvaro.anganglicai.utils.CommonUtils;
import com.ralvaro.anganglicai.utils.DisplayUtils;
import com.ralvaro.anganglicai.utils.GetUserInfo;
import com.ralvaro.anganglicai.utils.ToastUtils;
import com.ralvaro.anganglicai.view.FloatingView;

import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends AppCompatActivity {
    @BindView(R.id.content_fl)
    FrameLayout contentFl;
    @BindView(R.id.tab_home_ll)
    LinearLayout tabHomeLl;
    @BindView(R.id.tab_invest_ll)
    LinearLayout tabInvestLl;
    @BindView(R.id.tab_shop_ll)
    LinearLayout tabShopLl;
    @BindView(R.id.tab_mine_ll)
    LinearLayout tabMineLl;

    public NewHomeFragment homeFragment;
    private NewInvestFragment investFragment;
    public WYyouliaoFragment wYyouliaoFragment;
    private NewMineFragment mineFragment;

    private Fragment beforeFragment;
    private FloatingView mFloatingView;
    private FrameLayout mRootView;
    /**
     * Static, so the pending-exit state is shared by every instance and outlives a recreated
     * activity until the timer resets it.
     */
    private static boolean backKeyPressed = false;
    private NNFeedsFragment mFeedsFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        DisplayUtils.hindStatusBar(this);
        ButterKnife.bind(this);
        // The floating view is added to the decor view rather than to the layout, so it sits above
        // every tab's content.
        mRootView = (FrameLayout) getWindow().getDecorView();
        mFloatingView = new FloatingView(this);
        mRootView.addView(mFloatingView);
        mFloatingView.setOnFloatViewListener(new FloatingView.OnFloatViewListener() {
            @Override
            public void onClick() {
                startActivity(new Intent(MainActivity.this, InviteActivity.class));
            }
        });
        //判断登陆信息
        String id = getApplication().getSharedPreferences("UserInfo", Context.MODE_PRIVATE).getString("id", "");
        UserInfo.sessionId = id;
        if (!TextUtils.isEmpty(UserInfo.sessionId)) {
            GetUserInfo info = new GetUserInfo(this);
            info.getUserInfo();
        }
        init();
        JPushInterface.init(this);
        UpdateHelper.getInstance().init(getApplicationContext(), Color.parseColor("#0A93DB"));
        UpdateHelper.getInstance().manualUpdate("com.ralvaro.anganglicai");
        // Request code 100 is the one onRequestPermissionsResult matches. When permission was
        // already granted, the device id is read at once.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, 100);
        } else {
            initDeviceUID();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 100:
                // An empty grantResults array counts as denial, so the device id is read only
                // after an explicit grant.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    initDeviceUID();
                } else {
                    ToastUtils.shortToast(MainActivity.this, "请您开启权限后使用APP!");
                }
                break;
            default:
                break;
        }
    }

    public void initDeviceUID() {
        // Computes the device id once per process; later calls keep the value already stored in
        // the static CCApp.device.
        if (TextUtils.isEmpty(CCApp.device)) {
            CCApp.device = CommonUtils.getDeviceDeviceUID(getApplicationContext());
        }
        Log.i("QQQQQ", CCApp.device);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return the new intent, which parseIntent and the
        // tab checks below rely on.
        setIntent(intent);
        parseIntent();
        getIntent().getStringExtra("invest");
        getIntent().getStringExtra("mine");
        // "invest" is checked before "mine", so an intent with both set to "1" opens the invest
        // tab.
        if ("1".equals(getIntent().getStringExtra("invest"))) {
            changeFragment(investFragment);
            renderTab(tabInvestLl);
        } else if ("1".equals(getIntent().getStringExtra("mine"))) {
            changeFragment(mineFragment);
            renderTab(tabMineLl);
        }
    }

    private void parseIntent() {
        Intent intent = getIntent();
        //点击消息通知跳转客服界面
        if (intent.hasExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT.UNICORN")) {
            startActivity(new Intent(this, CustomerActivity.class));
            setIntent(new Intent());
        }
        intent.removeExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT.UNICORN");
    }

    private void init() {
        homeFragment = new NewHomeFragment();
        investFragment = new NewInvestFragment();
        wYyouliaoFragment = new WYyouliaoFragment();
        mineFragment = new NewMineFragment();
        beforeFragment = homeFragment;
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Home is always added here. When a "target" extra names another tab, changeFragment
        // switches to it in its own transaction; otherwise this transaction also shows home.
        fragmentTransaction.add(R.id.content_fl, homeFragment);
        renderTab(tabHomeLl);
        String target = getIntent().getStringExtra("target");

        if ("invest".equals(target)) {
            changeFragment(investFragment);
            renderTab(tabInvestLl);
        } else if ("shop".equals(target)) {
            changeFragment(wYyouliaoFragment);
            renderTab(tabShopLl);
        } else if ("mine".equals(target)) {
            changeFragment(mineFragment);
            renderTab(tabMineLl);
        } else {
            fragmentTransaction.show(homeFragment);
        }
        fragmentTransaction.commitAllowingStateLoss();
    }

    @OnClick({R.id.tab_home_ll, R.id.tab_invest_ll, R.id.tab_shop_ll, R.id.tab_mine_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tab_home_ll:
                changeFragment(homeFragment);
                renderTab(tabHomeLl);
                break;
            case R.id.tab_invest_ll:
                changeFragment(investFragment);
                renderTab(tabInvestLl);
                break;
            case R.id.tab_shop_ll:
                changeFragment(wYyouliaoFragment);
                renderTab(tabShopLl);
                break;
            case R.id.tab_mine_ll:
                changeFragment(mineFragment);
                renderTab(tabMineLl);
                break;
        }
    }

    public void changeFragment(Fragment fragment) {
        // The floating button is hidden only while the wYyouliao fragment is showing.
        if (fragment == wYyouliaoFragment) {
            mFloatingView.setVisibility(View.INVISIBLE);
        } else {
            mFloatingView.setVisibility(View.VISIBLE);
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // A fragment is added on first use and only shown afterwards, so each tab keeps its state
        // across switches. Selecting the current tab hides and shows the same fragment in one
        // transaction, which leaves it visible.
        if (fragment.isAdded()) {
            if (beforeFragment != null) {
                fragmentTransaction.hide(beforeFragment);
            }
        } else {
            if (beforeFragment != null) {
                fragmentTransaction.hide(beforeFragment);
            }
            fragmentTransaction.add(R.id.content_fl, fragment);
        }
        fragmentTransaction.show(fragment);
        fragmentTransaction.commitAllowingStateLoss();
        // Updated after the commit is queued so the next switch hides the fragment shown now.
        beforeFragment = fragment;
    }


    public void renderTab(LinearLayout tabLl) {
        // Clears all four tabs before selecting one, so exactly one tab is selected after each
        // call.
        tabHomeLl.setSelected(false);
        tabInvestLl.setSelected(false);
        tabMineLl.setSelected(false);
        tabShopLl.setSelected(false);
        tabLl.setSelected(true);
    }

    @Override
    public void onBackPressed() {

        if (!backKeyPressed) {
           Toast.makeText(this, "再按一次退出盎盎理财", Toast.LENGTH_SHORT).show();
            backKeyPressed = true;
            // The reset runs on a Timer thread after 2000 ms. A second press before then falls
            // through to finish and System.exit(0).
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    backKeyPressed = false;
                }
            }, 2000);
        } else {
            finish();
            System.exit(0);
        }

    }
}
