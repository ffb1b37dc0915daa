/*
 * Fills in the opening branch of an account's bank card through the withdrawal entry, whose screen
 * asks for province, city and branch, each chosen in a searchable picker. pick opens a picker from
 * one row, narrows it by a search, takes its first entry, brings the branch screen back and
 * returns the text picked. One test saves a full choice, checks that the server's modify flag
 * turns to 1 and that withdrawal then opens directly. The other checks the refusals when the city
 * or the branch is missing.
 */
package com.ralvaro.anganglicai.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ralvaro.anganglicai.R;
import com.ralvaro.anganglicai.mine.ChoossBankInfoActivity;
import com.ralvaro.anganglicai.mine.SetBankInfoActivity;
import com.ralvaro.anganglicai.mine.TakeOutActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.AppHost;

@RunWith(RobolectricTestRunner.class)
public class BankBranchTest {

    /** Opens the picker from a row of the branch screen, searches it and picks its first entry. */
    private static String pick(Activity screen, int row, String search) {
        // The row opens the picker; an empty search leaves the full list, as the city row uses
        // below.
        Activity picker = MoneySteps.tap(screen, row);
        assertTrue(picker instanceof ChoossBankInfoActivity);
        AppHost.type(picker, R.id.ed_search, search);
        RecyclerView list = (RecyclerView) picker.findViewById(R.id.info);
        String item = MoneySteps.text(MoneySteps.row(list, 0), R.id.tx_info);
        MoneySteps.row(list, 0).performClick();
        MoneySteps.bringBack(screen);
        return item;
    }

    @Test
    public void setOpeningBranchThenWithdraw() throws Exception {
        MoneySteps.account("13600000021", 3);
        Activity screen = MoneySteps.tap(MoneySteps.mine(), R.id.text_tixian);
        assertTrue(screen instanceof SetBankInfoActivity);
        assertEquals("中国工商银行", MoneySteps.text(screen, R.id.textView_bank_name));
        assertEquals(MoneySteps.CARD, MoneySteps.text(screen, R.id.textView_bank_cardno));
        // The test picks province, city and branch in this order, and the city's empty search
        // takes the list's first city.
        assertEquals("北京市", pick(screen, R.id.rl_00, "北京"));
        assertEquals("北京市", pick(screen, R.id.rl_01, ""));
        assertEquals("中国工商银行北京西单支行", pick(screen, R.id.rl_02, "西单"));
        assertEquals("北京市", MoneySteps.text(screen, R.id.textView_prov));
        assertEquals("北京市", MoneySteps.text(screen, R.id.textView_city));
        assertEquals("中国工商银行北京西单支行", MoneySteps.text(screen, R.id.textView_branch));
        // Saving moves straight on to the withdrawal screen.
        assertTrue(MoneySteps.tap(screen, R.id.button1) instanceof TakeOutActivity);
        assertEquals("补填银行卡信息成功!", AppHost.toast());
        JsonObject user = MoneySteps.me("c1_get_userinfo");
        assertEquals("1", user.get("modify").getAsString());
        // With the branch saved, the withdrawal entry now skips the branch screen.
        assertTrue(MoneySteps.tap(MoneySteps.mine(), R.id.text_tixian) instanceof TakeOutActivity);
    }

    @Test
    public void branchIsNeededBeforeSaving() throws Exception {
        MoneySteps.account("13600000022", 3);
        Activity screen = MoneySteps.tap(MoneySteps.mine(), R.id.text_tixian);
        pick(screen, R.id.rl_00, "广东");
        // The branch row opens nothing until province and city are both set.
        assertNull(MoneySteps.tap(screen, R.id.rl_02));
        assertEquals("开户行省份和城市不能为空!", AppHost.toast());
        pick(screen, R.id.rl_01, "深圳");
        assertNull(MoneySteps.tap(screen, R.id.button1));
        assertEquals("银行卡信息不能为空", AppHost.toast());
        // Nothing was saved, so the server's flag stays 0.
        assertEquals("0", MoneySteps.me("c1_get_userinfo").get("modify").getAsString());
    }
}
