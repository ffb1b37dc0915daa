/*
 * Checks the real-name step that the recharge entry leads to when an account has no real name. A
 * valid name and ID move on to card binding and are stored by the server. Blank names and
 * malformed IDs are refused on the screen.
 */
package com.ralvaro.anganglicai.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.ralvaro.anganglicai.R;
import com.ralvaro.anganglicai.mine.BindCardActivity;
import com.ralvaro.anganglicai.mine.RealNameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.AppHost;

@RunWith(RobolectricTestRunner.class)
public class RealNameTest {

    @Test
    public void realNameLeadsToBindingTheCard() throws Exception {
        MoneySteps.account("13600000001", 0);
        Activity screen = MoneySteps.tap(MoneySteps.mine(), R.id.text_chongzhi);
        assertEquals("您尚未实名认证!", AppHost.toast());
        assertTrue(screen instanceof RealNameActivity);
        AppHost.type(screen, R.id.ed_name, MoneySteps.NAME);
        AppHost.type(screen, R.id.ed_id, MoneySteps.IDCARD);
        screen = MoneySteps.tap(screen, R.id.next_tv);
        assertEquals("实名认证成功", AppHost.toast());
        assertTrue(screen instanceof BindCardActivity);
        assertEquals(MoneySteps.NAME, MoneySteps.text(screen, R.id.tx_name));
        assertEquals(MoneySteps.IDCARD, MoneySteps.text(screen, R.id.tx_id));
        assertEquals(MoneySteps.NAME, MoneySteps.me("c1_get_userinfo").get("realname").getAsString());
    }

    @Test
    public void emptyNameOrMalformedIdIsRefused() throws Exception {
        MoneySteps.account("13600000002", 0);
        Activity screen = MoneySteps.tap(MoneySteps.mine(), R.id.text_chongzhi);
        // Spaces alone count as an empty name.
        AppHost.type(screen, R.id.ed_name, "  ");
        AppHost.type(screen, R.id.ed_id, MoneySteps.IDCARD);
        // A null result means the tap opened no new screen.
        assertEquals(null, MoneySteps.tap(screen, R.id.next_tv));
        assertEquals("姓名或身份证号不能为空!", AppHost.toast());
        AppHost.type(screen, R.id.ed_name, MoneySteps.NAME);
        // 16 characters, two short of an 18-character ID.
        AppHost.type(screen, R.id.ed_id, "1101051949123100");
        assertEquals(null, MoneySteps.tap(screen, R.id.next_tv));
        assertEquals("身份证号码格式错误", AppHost.toast());
        // Right length, but the last character is Y where the accepted ID ends in X.
        AppHost.type(screen, R.id.ed_id, "11010519491231002Y");
        assertEquals(null, MoneySteps.tap(screen, R.id.next_tv));
        assertEquals("身份证号码格式错误", AppHost.toast());
        // The server still reports *** for the name, so none of the refused tries reached it.
        assertEquals("***", MoneySteps.me("c1_get_userinfo").get("realname").getAsString());
    }
}
