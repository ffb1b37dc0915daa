/*
 * Runs a first start from the launch screen through the guide to the main screen. It checks the
 * home tab's newcomer card against the server data, then opens the other three tabs and returns to
 * home.
 */
package com.ralvaro.anganglicai.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.ralvaro.anganglicai.R;

import host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {

    @Test
    public void firstStartShowsTheGuideThenTheHomeTabFromTheServerAndTheFourTabsOpen() throws Exception {
        Activity screen = AppHost.launch();
        assertTrue(screen instanceof LaunchActivity);
        // The launch screen may hand over to other screens first, so the test keeps taking the
        // next screen, waiting up to 10 s each, until the guide appears.
        while (!(screen instanceof GuideActivity)) {
            screen = AppHost.next(10000);
        }
        ViewPager pager = (ViewPager) screen.findViewById(R.id.guide_Viewpager);
        // Jumps to page index 2 without animation; the idle lets the pager settle before its last
        // child is tapped.
        pager.setCurrentItem(2, false);
        AppHost.idle(300);
        screen = AppHost.tap(pager.getChildAt(pager.getChildCount() - 1));
        assertTrue(screen instanceof MainActivity);
        AppHost.idle(2000);

        // The home tab's first card is the newcomer product of the server's data: 15 days, 10% + 2%.
        assertEquals("15天", ((TextView) screen.findViewById(R.id.text_new_date)).getText().toString());
        assertEquals("10.00% + 2.00%", ((TextView) screen.findViewById(R.id.text_amount1)).getText().toString());

        MainActivity main = (MainActivity) screen;
        // Every tab but home, each of which must show a fragment other than the home one.
        int[] tabs = {R.id.tab_invest_ll, R.id.tab_shop_ll, R.id.tab_mine_ll};
        for (int tab : tabs) {
            AppHost.tap(main, tab);
            Fragment shown = null;
            // Keeps the last visible fragment in the manager's list, or null if none is visible.
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                shown = f.isVisible() ? f : shown;
            }
            assertTrue(shown != null && shown != main.homeFragment && shown.getView() != null);
        }
        AppHost.tap(main, R.id.tab_home_ll);
        assertTrue(main.homeFragment.isVisible());
    }
}
