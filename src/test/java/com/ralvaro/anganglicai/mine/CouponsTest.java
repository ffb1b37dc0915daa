/*
 * Tests the coupon screens opened from the mine tab. These are the three-tab coupon list, the
 * content of its rows, and a rebate that leaves the list once it is used in a purchase and shows
 * on the used and expired screen. Helpers such as page, row, text and open come from
 * InvestRecordsTest, and list finds the RecyclerView inside one tab's page.
 */
package com.ralvaro.anganglicai.mine;

import static com.ralvaro.anganglicai.mine.InvestRecordsTest.open;
import static com.ralvaro.anganglicai.mine.InvestRecordsTest.page;
import static com.ralvaro.anganglicai.mine.InvestRecordsTest.row;
import static com.ralvaro.anganglicai.mine.InvestRecordsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ralvaro.anganglicai.R;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CouponsTest {

    static RecyclerView list(Activity screen, int position) {
        // Each tab page has its own sale_cards_rv, so the list is looked up inside the page, not
        // in the whole screen.
        return (RecyclerView) page(screen, position).findViewById(R.id.sale_cards_rv);
    }

    @Test
    public void couponsAndTheUsedOne() throws Exception {
        InvestRecordsTest.account("13800008101", 2000);
        Activity main = InvestRecordsTest.mineTab();
        // 3 is the two rebates plus the one rate coupon checked below.
        assertEquals("3", text(InvestRecordsTest.mine(main), R.id.text_salecard));
        Activity cards = open(InvestRecordsTest.mine(main).findViewById(R.id.ll_salecard));
        assertTrue(cards instanceof SaleCardsActivity);
        assertEquals(3, ((TabLayout) cards.findViewById(R.id.tab)).getTabCount());

        RecyclerView rebates = list(cards, 0);
        assertEquals(2 + 1, rebates.getAdapter().getItemCount());   // and the footer to the used and expired ones
        View big = row(rebates, 0), small = row(rebates, 1);
        assertEquals("50.00", text(big, R.id.text_amount1));
        assertEquals("满10000元使用", text(big, R.id.text_condition1));
        assertEquals("30天及以上标段可用", text(big, R.id.text_condition2));
        assertEquals("10.00", text(small, R.id.text_amount1));
        assertEquals("新手注册抵扣券", text(small, R.id.text_title));
        assertEquals("全场通用", text(small, R.id.text_condition2));
        // Seven days from now in milliseconds, formatted yyyy-MM-dd in the default time zone. The
        // L makes the multiplication by 1000 long, so the product is added to the current time as
        // a long.
        String end = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 7 * 24 * 3600 * 1000L));
        assertEquals("有效期至 " + end, text(small, R.id.text_condition3));

        View rate = row(list(cards, 1), 0);
        assertEquals("+1", text(rate, R.id.text_amount1));
        assertEquals("%", text(rate, R.id.text_amount3));
        assertEquals("30天至90天标段可用", text(rate, R.id.text_condition2));
        // no red packets are given to this account
        assertEquals(View.VISIBLE, page(cards, 2).findViewById(R.id.img_empty).getVisibility());

        // the 10-yuan rebate used in a purchase of 1000
        InvestRecordsTest.buy("3", 1000, "rebateid", InvestRecordsTest.couponId("c3_get_rebates", "3", 1000));
        cards.finish();
        // The screen is closed and opened again so that the lists are loaded anew after the
        // purchase.
        cards = open(InvestRecordsTest.mine(main).findViewById(R.id.ll_salecard));
        rebates = list(cards, 0);
        assertEquals(1 + 1, rebates.getAdapter().getItemCount());
        assertEquals("50.00", text(row(rebates, 0), R.id.text_amount1));

        // The footer row at position 1 leads to the used and expired coupons.
        Activity old = open(row(rebates, 1).findViewById(R.id.ll_search));
        assertTrue(old instanceof ExpireCardsActivity);
        RecyclerView used = list(old, 0);
        assertEquals(1, used.getAdapter().getItemCount());
        View usedRow = row(used, 0);
        assertEquals("10.00", text(usedRow, R.id.text_amount1));
        // Robolectric's drawable shadow gives the resource the background came from, and here it
        // must be the used-coupon drawable.
        assertEquals(R.drawable.youhuiquan_used, shadowOf(usedRow.findViewById(R.id.ll_bg).getBackground()).getCreatedFromResId());
        // The second tab may have no adapter at all, and that is counted as zero rows.
        assertEquals(0, list(old, 1).getAdapter() == null ? 0 : list(old, 1).getAdapter().getItemCount());
    }
}
