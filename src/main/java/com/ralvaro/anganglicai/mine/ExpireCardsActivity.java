/*
 * Shows two coupon lists in a ViewPager with tabs, each an ExpireCardFragment built for a
 * different endpoint. The service intent extra picks the starting page: 2 opens the second tab,
 * and any other value leaves the first.
 */
package com.ralvaro.anganglicai.mine;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvaro.anganglicai.R;
import com.ralvaro.anganglicai.base.BaseActivity;
import com.ralvaro.anganglicai.mine.mineFragment.ExpireCardFragment;
import com.ralvaro.anganglicai.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class ExpireCardsActivity extends BaseActivity {

    @BindView(R.id.back_rl)
    RelativeLayout backRl;
    @BindView(R.id.tab)
    TabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Defaults to 1 when the extra is absent, which leaves the first page showing.
     */
    private int service = 0;// 标示是哪类卡券
    private List<String> mTitleList = new ArrayList<>();//页卡标题集合
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expire_cards);
        DisplayUtils.hindStatusBar(this);
        ButterKnife.bind(this);
        service = getIntent().getIntExtra("service", 1);
        mTitleList.add("抵扣券");
        mTitleList.add("加息券");

        ViewpagerAdapter mAdapter=new ViewpagerAdapter(getSupportFragmentManager());
        viewpager.setAdapter(mAdapter);

        // A limit of 2 covers both pages, so neither fragment is destroyed when swiping between
        // them.
        viewpager.setOffscreenPageLimit(2);
        tablayout.setTabMode(TabLayout.MODE_FIXED);
        tablayout.addTab(tablayout.newTab().setText(mTitleList.get(0)));
        tablayout.addTab(tablayout.newTab().setText(mTitleList.get(1)));
        // setupWithViewPager rebuilds the tabs from the adapter's page titles, so the labels shown
        // come from mTitleList through getPageTitle.
        tablayout.setupWithViewPager(viewpager);
        tablayout.setTabsFromPagerAdapter(mAdapter);
        if (service == 2) {
            viewpager.setCurrentItem(1);
        }
    }

    @OnClick(R.id.back_rl)
    public void onClick() {
        finish();
    }


    class ViewpagerAdapter extends FragmentPagerAdapter {
        public ViewpagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Fragment ft = null;
            switch (position) {
                case 0:
                    // Each page gets its endpoint name and a number: 0 for the first page, 2 for
                    // the second.
                    ft = ExpireCardFragment.newInstance("c2_get_rebates", 0);
                    break;
                case 1:
                    ft = ExpireCardFragment.newInstance("c2_get_ratecoupon", 2);
                    break;
            }
            return ft;
        }

        @Override
        public int getCount() {
            // Must match the cases in getItem, which returns null for any position other than 0 or
            // 1.
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles come from mTitleList, so its order must follow the page order in getItem.
            return mTitleList.get(position);
        }
    }
}
