/*
 * Opens two web screens from the mine tab and checks each page's HTML title: an investment's
 * contract through the records list, and the service agreement through the bind-card screen that a
 * card-less account reaches from the recharge button. HomeTabTest supplies the phone-state grant,
 * text reading and the loaded page source.
 */
package com.ralvaro.anganglicai.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.ralvaro.anganglicai.R;
import com.ralvaro.anganglicai.bean.UserInfo;
import com.ralvaro.anganglicai.found.PointsShopTest;
import com.ralvaro.anganglicai.home.HomeTabTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.AppHost;

@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    /** An investment's contract (PdfWebActivity) and the service agreement (WebActivity), both pages of this machine's server. */
    @Test
    public void contractAndAgreement() throws Exception {
        // Relies on the account this prepares having an investment at position 0 of the records
        // list.
        PointsShopTest.earnPoints("13900000501", 1000);
        HomeTabTest.grantPhoneState();
        Activity main = AppHost.main();
        main.findViewById(R.id.tab_mine_ll).performClick();
        AppHost.idle(500);
        Activity records = AppHost.tap(main, R.id.ll_licai);
        // The idle lets the list load and lay out, since findViewHolderForAdapterPosition returns
        // null for a row not yet laid out.
        AppHost.idle(1000);
        RecyclerView list = (RecyclerView) records.findViewById(R.id.invest_ing_rv);
        Activity record = AppHost.tap(list.findViewHolderForAdapterPosition(0).itemView);
        Activity contract = AppHost.tap(record, R.id.text_ht);
        assertTrue(contract instanceof PdfWebActivity);
        assertEquals("投资合同", HomeTabTest.text(contract, R.id.text_title));
        assertTrue(HomeTabTest.page(contract).contains("<title>投资协议</title>"));
        AppHost.tap(contract, R.id.back_rl);
        assertTrue(contract.isFinishing());

        AppHost.register("13900000502", "abc123");
        AppHost.signIn("13900000502", "abc123");
        // Real name but no bank card, so the recharge button leads to card binding.
        AppHost.call("c1_realname_auth", "sessionid", UserInfo.sessionId, "realname", "李小红", "idcard", "110105199001011234");
        main = AppHost.main();
        main.findViewById(R.id.tab_mine_ll).performClick();
        AppHost.idle(500);
        Activity bindCard = AppHost.tap(main, R.id.text_chongzhi);
        assertTrue(bindCard instanceof BindCardActivity);
        Activity agreement = AppHost.tap(bindCard, R.id.text_protocol);
        // The agreement page is recognised by its HTML title.
        assertTrue(HomeTabTest.page(agreement).contains("<title>服务协议</title>"));
    }
}
