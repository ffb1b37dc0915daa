package com.ralvaro.anganglicai.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.ralvaro.anganglicai.R;
import com.ralvaro.anganglicai.invest.ProductListTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.AppHost;

@RunWith(RobolectricTestRunner.class)
public class NewsActivityTest {

    /**
     * The news list (opened only from the older HomeFragment, which nothing shows now): 15 a page,
     * the next page when the end is reached (again once the network is back, when it failed), none
     * past the total; a row opens its page; a pull-to-refresh lets the list be scrolled while it reloads.
     */
    @Test
    public void newsPages() throws Exception {
        AppHost.server();
        int total = AppHost.call("c1_get_sections", "code", "new", "pn", "1", "size", "15").get("total").getAsInt();
        assertEquals(16, total);
        Activity news = AppHost.start(new Intent(AppHost.app(), NewsActivity.class));
        AppHost.idle(1000);
        RecyclerView rv = (RecyclerView) news.findViewById(R.id.news_rv);
        assertEquals(15, rv.getAdapter().getItemCount());
        AppHost.server().stop();
        rv.scrollToPosition(14);
        AppHost.idle(1000);
        AppHost.restart(null);
        rv.getAdapter().notifyItemChanged(14);   // the library's retry row, tapped: here the last row shown again
        for (int i = 0; i < 3; i++) {
            rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
            AppHost.idle(1000);
        }
        assertEquals(total, rv.getAdapter().getItemCount());

        rv.scrollToPosition(total - 1);
        AppHost.idle(300);
        Activity web = AppHost.tap(rv.findViewHolderForAdapterPosition(total - 1).itemView);
        assertEquals("新闻详情", HomeTabTest.text(web, R.id.text_title));
        assertTrue(HomeTabTest.page(web).contains("<title>理财问答：如何修改绑定手机号</title>"));

        ProductListTest.refresh(news.findViewById(R.id.swipe_layout));
        rv.scrollBy(0, -3000);
        AppHost.idle(1000);
        assertEquals(15, ((RecyclerView) news.findViewById(R.id.news_rv)).getAdapter().getItemCount());
    }
}
