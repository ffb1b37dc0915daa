/*
 * Shows two message tabs, system and personal, each backed by a MessageFragment built with a
 * different request name. The adapter attaches a count listener to each fragment as it is created.
 * Each fragment reports its unread count through that listener, which updates a badge beside the
 * tab titles: a number for system messages and an icon for personal ones. The tab strip is linked
 * to the pager, so swiping and tapping tabs stay in step.
 */
package com.ralvaro.anganglicai.mine;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvaro.anganglicai.R;
import com.ralvaro.anganglicai.base.BaseActivity;
import com.ralvaro.anganglicai.mine.mineFragment.MessageFragment;
import com.ralvaro.anganglicai.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class MessageCenterActivity extends BaseActivity {

    @BindView(R.id.text_system)
    TextView textSystem;
    @BindView(R.id.img_person)
    ImageView imgPerson;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.back_rl)
    RelativeLayout backRl;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    /**
     * Index order must match the adapter positions: 0 is system, 1 is personal. getPageTitle reads
     * from this list.
     */
    private List<String> mTitleList = new ArrayList<>();
    /**
     * Reassigned on each getItem call, so it refers only to the fragment most recently created by
     * the adapter.
     */
    private MessageFragment ft;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_center);
        DisplayUtils.hindStatusBar(this);
        ButterKnife.bind(this);
        mTitleList.add("系统消息");
        mTitleList.add("个人消息");
        ViewpagerAdapter mAdapter = new ViewpagerAdapter(getSupportFragmentManager());
        viewpager.setAdapter(mAdapter);
        // With only two pages, a limit of 1 keeps both fragments alive, so both badge listeners
        // can keep reporting.
        viewpager.setOffscreenPageLimit(1);

        tablayout.setTabMode(TabLayout.MODE_FIXED);
        tablayout.addTab(tablayout.newTab().setText(mTitleList.get(0)));
        tablayout.addTab(tablayout.newTab().setText(mTitleList.get(1)));
        // Links tab selection and page swipes; tab titles come from the adapter's getPageTitle.
        tablayout.setupWithViewPager(viewpager);
        tablayout.setTabsFromPagerAdapter(mAdapter);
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
            // Cleared first so that any position other than 0 or 1 returns null. getCount limits
            // positions to 0 and 1, so that branch is not reached.
            ft = null;
            switch (position) {
                case 0:
                    ft = MessageFragment.newInstance("getMessage");
                    ft.setSystemMessageCountListener(new MessageFragment.SystemMessageCountListener() {
                        @Override
                        public void getSystemMessageCount(int count) {
                            // Example: 5 shows "5", 150 shows "99+", and 0 or a negative count
                            // hides the badge with GONE so it takes no space.
                            if (count > 0) {
                                textSystem.setVisibility(View.VISIBLE);
                                if (count > 99) {
                                    textSystem.setText("99+");
                                } else {
                                    textSystem.setText(count + "");
                                }
                            } else {
                                textSystem.setVisibility(View.GONE);
                            }
                        }
                    });
                    break;
                case 1:
                    ft = MessageFragment.newInstance("c5_getUserMessageInfos");
                    ft.setPersonMessageCountListener(new MessageFragment.PersonMessageCountListener() {
                        @Override
                        public void getPersonMessageCount(int count) {
                            // The personal badge is only an icon: any positive count shows it and
                            // the number itself is not displayed.
                            if (count > 0) {
                                imgPerson.setVisibility(View.VISIBLE);
                            } else {
                                imgPerson.setVisibility(View.GONE);
                            }
                        }
                    });
                    break;
            }

            return ft;
        }

        @Override
        public int getCount() {
            // Must equal both the size of mTitleList and the number of cases in getItem.
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitleList.get(position);
        }
    }

}
