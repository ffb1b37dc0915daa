package com.ralvaro.anganglicai.found;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.ralvaro.anganglicai.R;
import com.ralvaro.anganglicai.home.HomeTabTest;
import com.ralvaro.anganglicai.view.FloatingView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.AppHost;

@RunWith(RobolectricTestRunner.class)
public class FeedsTabTest {

    /** The third tab lists the news the feed server serves, without the floating invite button; SampleFeedsActivity the same. */
    @Test
    public void feedsTab() throws Exception {
        HomeTabTest.grantPhoneState();
        Activity main = AppHost.main();
        main.findViewById(R.id.tab_shop_ll).performClick();
        ListView feeds = loaded(main);
        assertEquals(4, feeds.getCount());
        assertEquals("三招读懂基金定投", feeds.getItemAtPosition(1));
        assertEquals(View.INVISIBLE, HomeTabTest.find(main.getWindow().getDecorView(), FloatingView.class).getVisibility());

        Activity sample = AppHost.start(new Intent(AppHost.app(), SampleFeedsActivity.class));
        assertEquals(4, loaded(sample).getCount());
    }

    /** The feed's list once its news has come (5 s of real time at most). */
    private static ListView loaded(Activity screen) {
        ListView feeds = null;
        for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end && (feeds == null || feeds.getCount() == 0); ) {
            AppHost.idle(100);
            feeds = HomeTabTest.find(screen.findViewById(R.id.fragment_container), ListView.class);
        }
        return feeds;
    }
}
