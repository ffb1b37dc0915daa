/*
 * Shows three coupon pages in a ViewPager with a fixed TabLayout, whose labels come from
 * mTitleList through the adapter's getPageTitle. The adapter's count is the size of that list.
 * Each position builds a fragment with its own request name and service code.
 */
package com.ralvaro.anganglicai.mine;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.ralvaro.anganglicai.R;
import com.ralvaro.anganglicai.base.BaseActivity;
import com.ralvaro.anganglicai.mine.mineFragment.HongbaoFragment;
import com.ralvaro.anganglicai.mine.mineFragment.JiaXiFragment;
import com.ralvaro.anganglicai.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的卡券：可用的抵扣券、加息券和红包三个标签页。The coupon lists' footers open
 * ExpireCardsActivity with the same service (0 or 2), which shows the used and expired cards of that
 * kind; red packets (service 1) are activated when given and have no such list.
 */
public class SaleCardsActivity extends BaseActivity {
    /**
     * The title order must match getItem: index 0 is rebates, 1 is rate coupons and 2 is bonus.
     */
    private List<String> mTitleList = new ArrayList<>();//页卡标题集合

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sale_cards);
        DisplayUtils.hindStatusBar(this);
        findViewById(R.id.back_rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitleList.add("抵扣券");
        mTitleList.add("加息券");
        mTitleList.add("红包");
        TabLayout tablayout = (TabLayout) findViewById(R.id.tab);
        ViewPager viewpager = (ViewPager) findViewById(R.id.viewpager);
        viewpager.setAdapter(new ViewpagerAdapter(getSupportFragmentManager()));
        // With three pages, a limit of 2 keeps all of them alive, so switching tabs keeps each
        // fragment's loaded list.
        viewpager.setOffscreenPageLimit(2);
        tablayout.setTabMode(TabLayout.MODE_FIXED);
        // This comes after setAdapter because setupWithViewPager builds the tabs from the
        // adapter's count and getPageTitle.
        tablayout.setupWithViewPager(viewpager);
    }

    class ViewpagerAdapter extends FragmentPagerAdapter {
        public ViewpagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // service 0 / 2 send the "usable" filters (type=0&state=2 / expire=0&state=2), service 1 none
            if (position == 0) {
                // Position 0 requests rebates with service 0, and position 2 requests bonus with
                // service 1.
                return HongbaoFragment.newInstance("c2_get_rebates", 0);
            } else if (position == 2) {
                return HongbaoFragment.newInstance("c2_get_bonus", 1);
            }
            // Every other position ends here. With three titles that is only position 1, so a
            // fourth title without its own branch would open a second rate-coupon page.
            return JiaXiFragment.newInstance("c2_get_ratecoupon", 2);
        }

        @Override
        public int getCount() {
            return mTitleList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitleList.get(position);
        }
    }
}
