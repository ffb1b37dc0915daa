/*
 * Opens the money box from a signed-out invest tab and checks its empty record state, that its
 * take-in, take-out and record buttons each start their screens, and that a record row opens its
 * detail, reusing BuyTest's tab and row helpers.
 */
package com.ralvaro.anganglicai.invest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ralvaro.anganglicai.R;
import com.ralvaro.anganglicai.bean.UserInfo;

import host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MoneyBoxTest {

    @Test
    public void moneyBoxAndTheScreensItLeadsTo() throws Exception {
        UserInfo.doAfterLogout(AppHost.app());
        Activity box = AppHost.tap(BuyTest.investTab(), R.id.img_lingqian);
        // its lending records have no service to ask: the list shows its empty state
        assertEquals(View.VISIBLE, box.findViewById(R.id.img_empty).getVisibility());
        // Each tap starts its screen from box, which stays the screen tapped, so the taps can
        // follow one another.
        assertTrue(AppHost.tap(box, R.id.text_takein) instanceof MoneyBoxTakeInActivity);
        assertTrue(AppHost.tap(box, R.id.text_takeout) instanceof MoneyBoxTakeOutActivity);
        Activity records = AppHost.tap(box, R.id.text_record);
        RecyclerView rv = (RecyclerView) records.findViewById(R.id.recycle);
        assertEquals(3, rv.getAdapter().getItemCount());
        assertTrue(AppHost.tap(BuyTest.row(rv, 0)) instanceof MoneyBoxRecordInfoActivity);
    }
}
