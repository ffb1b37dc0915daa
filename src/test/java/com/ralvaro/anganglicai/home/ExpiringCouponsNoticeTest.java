/*
 * Checks the home tab's notice of coupons that expire soon, which is checked once a day against
 * the count the server returns. home clears the stored expireDate so the day's check runs again,
 * opens a fresh main screen and returns the view of its home fragment. A new account's rebate
 * shows the notice, and tapping it opens the coupons screen and hides the notice. With no user
 * logged in, or with the expiring rebate used, the notice stays hidden.
 */
package com.ralvaro.anganglicai.home;

import static com.ralvaro.anganglicai.mine.InvestRecordsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.ralvaro.anganglicai.R;
import com.ralvaro.anganglicai.bean.UserInfo;
import com.ralvaro.anganglicai.mine.InvestRecordsTest;
import com.ralvaro.anganglicai.mine.SaleCardsActivity;

import host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExpiringCouponsNoticeTest {

    /** The home tab of a freshly opened main screen, on the first opening of the day (the notice's check). */
    static View home() throws Exception {
        // Removing expireDate from the UserInfo preferences makes this opening count as the day's
        // first.
        AppHost.app().getSharedPreferences("UserInfo", 0).edit().remove("expireDate").commit();
        Activity main = AppHost.main();
        AppHost.idle(1500);
        InvestRecordsTest.drain();
        // The home tab is found among the main screen's fragments; if none is found, the test
        // fails.
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof NewHomeFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no home tab");
    }

    @Test
    public void expiringCouponsNotice() throws Exception {
        // a new account's 10-yuan rebate is good for 7 days
        AppHost.register("13800008301", InvestRecordsTest.PWD);
        AppHost.signIn("13800008301", InvestRecordsTest.PWD);
        View home = home();
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_salecard).getVisibility());
        assertEquals("您有价值10元的优惠券即将过期", text(home, R.id.text_salecard));
        // Tapping the notice opens the coupons screen and hides the notice.
        Activity cards = AppHost.tap(home.findViewById(R.id.text_salecard));
        assertTrue(cards instanceof SaleCardsActivity);
        assertEquals(View.GONE, home.findViewById(R.id.ll_salecard).getVisibility());
    }

    @Test
    public void noNoticeWithoutCouponsEndingWithinAWeek() throws Exception {
        UserInfo.doAfterLogout(AppHost.app());
        assertEquals(View.GONE, home().findViewById(R.id.ll_salecard).getVisibility());
        // the expiring rebate used in a purchase; the 50-yuan one ends in 30 days
        InvestRecordsTest.account("13800008302", 2000);
        // The 1000-yuan purchase of debt 3 spends the coupon picked for that amount, so the server
        // counts none expiring.
        InvestRecordsTest.buy("3", 1000, "rebateid", InvestRecordsTest.couponId("c3_get_rebates", "3", 1000));
        assertEquals(0, AppHost.call("getWillExpireBonusCount", "sessionid", UserInfo.sessionId).get("sum").getAsInt());
        assertEquals(View.GONE, home().findViewById(R.id.ll_salecard).getVisibility());
    }
}
