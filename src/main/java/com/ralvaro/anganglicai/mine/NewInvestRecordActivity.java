/*
 * Shows three investment-record pages in a MyViewPager under three text tabs. A tab click, or the
 * first call from onCreate, goes through render, which highlights that tab and moves the pager to
 * the same index. Tab index, page position and STATES index always line up, so each page's
 * fragment is built with the state at its index.
 */
package com.ralvaro.anganglicai.mine;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.TextView;

import com.ralvaro.anganglicai.R;
import com.ralvaro.anganglicai.base.BaseActivity;
import com.ralvaro.anganglicai.mine.mineFragment.MyViewPager;
import com.ralvaro.anganglicai.mine.mineFragment.NewInvestFragment;
import com.ralvaro.anganglicai.utils.DisplayUtils;

/**
 * 投资记录：投资中、回款中、已完成三页。The pages ask c1_get_buys_withDebtMessage with
 * isInvestSuccess 3, 4 and 1, the states NewInvestRecordItemActivity shows.
 */
public class NewInvestRecordActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Position 0 requests state 3, position 1 requests 4 and position 2 requests 1. The array
     * length also sets the page count.
     */
    private static final int[] STATES = {3, 4, 1};
    private TextView[] tabs;
    private MyViewPager viewpager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_invest_record);
        //隐藏状态栏
        DisplayUtils.hindStatusBar(this);
        findViewById(R.id.back_rl).setOnClickListener(this);
        // This tab order must match STATES, because render and onClick use the array index as the
        // page position.
        tabs = new TextView[]{(TextView) findViewById(R.id.invest_ing_tv),
                (TextView) findViewById(R.id.invest_back_tv), (TextView) findViewById(R.id.invest_finish_tv)};
        for (TextView tab : tabs) {
            tab.setOnClickListener(this);
        }
        viewpager = (MyViewPager) findViewById(R.id.viewpager);
        // With three pages, a limit of 2 keeps every page alive from any position, so switching
        // tabs does not rebuild a fragment.
        viewpager.setOffscreenPageLimit(2);
        viewpager.setAdapter(new ViewpagerAdapter(getSupportFragmentManager()));
        render(0);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.back_rl) {
            finish();
            return;
        }
        for (int i = 0; i < tabs.length; i++) {
            // Views are compared by reference, so a click on a view that is not a tab changes
            // nothing.
            if (tabs[i] == view) {
                render(i);
            }
        }
    }

    private void render(int position) {
        for (int i = 0; i < tabs.length; i++) {
            // For example, render(1) colours the second tab #0A93DB and the other two #999999,
            // then smooth-scrolls to page 1.
            tabs[i].setTextColor(i == position ? Color.parseColor("#0A93DB") : Color.parseColor("#999999"));
        }
        viewpager.setCurrentItem(position, true);
    }

    class ViewpagerAdapter extends FragmentPagerAdapter {

        public ViewpagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only for a page it does not already hold. For
            // example, position 2 builds a fragment for state 1.
            return NewInvestFragment.newInstance("c1_get_buys_withDebtMessage", STATES[position]);
        }

        @Override
        public int getCount() {
            return STATES.length;
        }
    }
}
