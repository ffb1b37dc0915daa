package com.ralvaro.anganglicai.found;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.netease.youliao.newsfeeds.ui.core.NNewsFeedsUI;
import com.ralvaro.anganglicai.R;
import com.ralvaro.anganglicai.home.HomeTabTest;
import com.ralvaro.anganglicai.view.FloatingView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.AppHost;

@RunWith(RobolectricTestRunner.class)
public class FeedsTabTest {

    @After
    public void noNews() {
        NNewsFeedsUI.NEWS.clear();
    }

    /** The third tab shows the news the feed service gave, without the floating invite button; SampleFeedsActivity the same. */
    @Test
    public void feedsTab() throws Exception {
        NNewsFeedsUI.NEWS.add("央行公布最新贷款市场报价利率");
        NNewsFeedsUI.NEWS.add("三招读懂基金定投");
        HomeTabTest.grantPhoneState();
        Activity main = AppHost.main();
        main.findViewById(R.id.tab_shop_ll).performClick();
        AppHost.idle(500);
        ListView feeds = HomeTabTest.find(main.findViewById(R.id.fragment_container), ListView.class);
        assertEquals(2, feeds.getCount());
        assertEquals("三招读懂基金定投", feeds.getItemAtPosition(1));
        assertEquals(View.INVISIBLE, HomeTabTest.find(main.getWindow().getDecorView(), FloatingView.class).getVisibility());

        Activity sample = AppHost.start(new Intent(AppHost.app(), SampleFeedsActivity.class));
        assertEquals(2, HomeTabTest.find(sample.findViewById(R.id.fragment_container), ListView.class).getCount());
    }
}
