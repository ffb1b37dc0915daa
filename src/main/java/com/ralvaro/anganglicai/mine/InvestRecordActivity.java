/*
 * Shows investment records as two text tabs above a MyViewPager holding two InvestFragment pages.
 * Both pages use the "c1_get_buys_withDebtMessage" request: page 0 passes 2 and page 1 passes 1.
 * render keeps the selected state, text colours and current pager page in step, so tapping a tab
 * both restyles the tabs and scrolls to its page.
 */
package com.ralvaro.anganglicai.mine;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvaro.anganglicai.R;
import com.ralvaro.anganglicai.base.BaseActivity;
import com.ralvaro.anganglicai.mine.mineFragment.InvestFragment;
import com.ralvaro.anganglicai.mine.mineFragment.MyViewPager;
import com.ralvaro.anganglicai.utils.DisplayUtils;

public class InvestRecordActivity extends BaseActivity {
    @BindView(R.id.back_rl)
    RelativeLayout backRl;
    @BindView(R.id.invest_ing_tv)
    TextView investIngTv;
    @BindView(R.id.invest_finish_tv)
    TextView investFinishTv;
    @BindView(R.id.viewpager)
    MyViewPager viewpager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invest_record);
        //隐藏状态栏
        DisplayUtils.hindStatusBar(this);
        ButterKnife.bind(this);
        // This runs before the adapter is set, so only the tab styling takes effect; ViewPager
        // ignores setCurrentItem without an adapter, and page 0 is its starting page anyway.
        render(investIngTv);
        viewpager.setAdapter(new ViewpagerAdapter(getSupportFragmentManager()));
    }


    @OnClick({R.id.back_rl, R.id.invest_ing_tv, R.id.invest_finish_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_rl:
                finish();
                break;
            case R.id.invest_ing_tv:
                render(investIngTv);
                break;
            case R.id.invest_finish_tv:
                render(investFinishTv);
                break;
        }
    }

    /**
     * Any view other than invest_ing_tv selects the second tab, so adding a third tab would need a
     * new branch here and in the adapter.
     */
    private void render(TextView tv) {
        if (tv.getId() == R.id.invest_ing_tv) {
            investIngTv.setSelected(true);
            investFinishTv.setSelected(false);
            investIngTv.setTextColor(getResources().getColor(R.color.colorWhite));
            investFinishTv.setTextColor(getResources().getColor(R.color.colorFontLight));
            // Passing true makes the pager scroll smoothly to the page instead of jumping.
            viewpager.setCurrentItem(0, true);
        } else {
            investIngTv.setSelected(false);
            investFinishTv.setSelected(true);
            investIngTv.setTextColor(getResources().getColor(R.color.colorFontLight));
            investFinishTv.setTextColor(getResources().getColor(R.color.colorWhite));
            viewpager.setCurrentItem(1, true);
        }
    }


    /**
     * FragmentPagerAdapter keeps the fragments it creates in the FragmentManager, so getItem runs
     * only the first time each page is needed.
     */
    class ViewpagerAdapter extends FragmentPagerAdapter {

        public ViewpagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Any position other than 0 or 1 would return null, but getCount limits the pager to
            // those two.
            Fragment ft = null;
            switch (position) {
                case 0:
                    // Both pages share the request name and differ only in the number passed to
                    // InvestFragment.newInstance: the first tab uses 2 and the second uses 1.
                    ft = InvestFragment.newInstance("c1_get_buys_withDebtMessage", 2);
                    break;
                case 1:
                    ft = InvestFragment.newInstance("c1_get_buys_withDebtMessage", 1);
                    break;
            }
            return ft;
        }

        @Override
        public int getCount() {
            return 2;
        }
    }
}
