/*
 * Tests the message center against the server: unread counts on the mine tab and the center,
 * reading and deleting messages, and paging through an account's own messages. Each test signs in
 * a new account, and its deposits each add one message of the account's own beside the server's
 * system messages. call adds the session to any service request; list finds the message list on a
 * pager page, 0 for system messages and 1 for the account's own. Results on screen are checked
 * against direct server answers.
 */
package com.ralvaro.anganglicai.mine;

import static com.ralvaro.anganglicai.mine.InvestRecordsTest.open;
import static com.ralvaro.anganglicai.mine.InvestRecordsTest.page;
import static com.ralvaro.anganglicai.mine.InvestRecordsTest.row;
import static com.ralvaro.anganglicai.mine.InvestRecordsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.ralvaro.anganglicai.R;
import com.ralvaro.anganglicai.bean.UserInfo;
import com.ralvaro.anganglicai.invest.ProductListTest;

import host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    static RecyclerView list(Activity screen, int position) {
        // Both pages use the same list id, so the page position decides which list is returned.
        return (RecyclerView) page(screen, position).findViewById(R.id.sale_cards_rv);
    }

    static JsonObject call(String service, String... more) throws Exception {
        // Example: call("getMessage", "pn", "1") sends sessionid, the current session id, pn and
        // 1, in that order.
        String[] fields = new String[more.length + 2];
        fields[0] = "sessionid";
        fields[1] = UserInfo.sessionId;
        System.arraycopy(more, 0, fields, 2, more.length);
        return AppHost.call(service, fields);
    }

    @Test
    public void messages() throws Exception {
        AppHost.register("13800008201", InvestRecordsTest.PWD);
        AppHost.signIn("13800008201", InvestRecordsTest.PWD);
        AppHost.server().deposit("13800008201", 500);
        Activity main = InvestRecordsTest.mineTab();
        // The mine tab adds unread system and personal messages together.
        assertEquals("4", text(main, R.id.text_message));   // 2 system + 注册成功 and 充值成功
        Activity center = open(main, R.id.rl_message);
        assertTrue(center instanceof MessageCenterActivity);
        assertEquals("2", text(center, R.id.text_system));
        assertEquals(View.VISIBLE, center.findViewById(R.id.img_person).getVisibility());

        View notice = row(list(center, 0), 0);
        assertEquals("欢迎使用", text(notice, R.id.message_title));
        assertEquals(View.VISIBLE, notice.findViewById(R.id.message_state).getVisibility());
        Activity reading = open(notice);
        assertTrue(reading instanceof MessageActivity);
        assertEquals("感谢您使用本平台，祝您投资愉快！", text(reading, R.id.message_content));
        // Opening the notice marks it read: the system count on the center drops from 2 to 1 and
        // the row's unread mark hides.
        assertEquals("1", text(center, R.id.text_system));
        assertEquals(View.INVISIBLE, row(list(center, 0), 0).findViewById(R.id.message_state).getVisibility());

        RecyclerView mine = list(center, 1);
        assertEquals(2, mine.getAdapter().getItemCount());
        assertEquals("充值成功", text(row(mine, 0), R.id.text_title));
        assertEquals("您的账户已到账500.00元。", text(open(row(mine, 0).findViewById(R.id.ll_content)), R.id.message_content));
        // The person badge stays while the registration message is still unread.
        assertEquals(View.VISIBLE, center.findViewById(R.id.img_person).getVisibility());
        assertEquals(View.INVISIBLE, row(mine, 0).findViewById(R.id.image_read).getVisibility());
        row(mine, 0).findViewById(R.id.delete).performClick();   // the read one goes; the unread one moving up stays unread
        AppHost.idle(1000);
        assertEquals("注册成功", text(row(mine, 0), R.id.text_title));
        assertEquals(View.VISIBLE, row(mine, 0).findViewById(R.id.image_read).getVisibility());
        assertEquals(View.VISIBLE, center.findViewById(R.id.img_person).getVisibility());
        row(mine, 0).findViewById(R.id.delete).performClick();
        AppHost.idle(1000);
        assertEquals(0, mine.getAdapter().getItemCount());
        // With both of the account's own messages deleted, the list is empty and the badge goes.
        assertEquals(View.GONE, center.findViewById(R.id.img_person).getVisibility());

        // Only the unread system message is left to count on the mine tab.
        assertEquals("1", text(InvestRecordsTest.mineTab(), R.id.text_message));
        assertEquals("0", call("c5_getUserMessageInfos", "pn", "1", "size", "10").get("total").getAsString());
    }

    @Test
    public void unreadCountsAndPaging() throws Exception {
        AppHost.register("13800008202", InvestRecordsTest.PWD);
        AppHost.signIn("13800008202", InvestRecordsTest.PWD);
        AppHost.server().deposit("13800008202", 100);
        // a system message read twice counts once
        String first = call("getMessage", "pn", "1", "size", "10").getAsJsonArray("list").get(0).getAsJsonObject().get("_id").getAsString();
        // Two system messages, one now read; reading it again leaves the count at 1.
        assertEquals(1, call("changeMessageState", "id", first).get("unread").getAsInt());
        assertEquals(1, call("changeMessageState", "id", first).get("unread").getAsInt());
        // deleting a read message leaves the unread count; deleting an unread one lowers it
        String newest = call("c5_getUserMessageInfos", "pn", "1", "size", "10").getAsJsonArray("list").get(0).getAsJsonObject().get("id").getAsString();
        // The newest of the two own messages is the deposit message; each call returns the
        // account's unread count after it.
        assertEquals(1, call("c5_updateUserMessageInfo", "ids", newest, "type", "1").get("unread").getAsInt());
        assertEquals(1, call("c5_updateUserMessageInfo", "ids", newest, "type", "2").get("unread").getAsInt());
        String older = call("c5_getUserMessageInfos", "pn", "1", "size", "10").getAsJsonArray("list").get(0).getAsJsonObject().get("id").getAsString();
        // The older, registration message is still unread, so removing it takes the count to 0.
        assertEquals(0, call("c5_updateUserMessageInfo", "ids", older, "type", "2").get("unread").getAsInt());
        JsonObject info = call("c1_get_userinfo2");
        assertEquals(0, info.get("newMessageCount").getAsInt());
        // The two server fields split the same count as the screen: own messages and system
        // messages.
        assertEquals(1, info.get("sysmsgunread").getAsInt());

        // another account has its own read state; its twelve messages page to the server's total
        AppHost.register("13800008203", InvestRecordsTest.PWD);
        for (int i = 0; i < 11; i++) {
            // Eleven deposits plus registration give this account twelve messages, two more than a
            // page.
            AppHost.server().deposit("13800008203", 100 + i);
        }
        AppHost.signIn("13800008203", InvestRecordsTest.PWD);
        Activity center = AppHost.start(new Intent(AppHost.app(), MessageCenterActivity.class));
        AppHost.idle(1000);
        // The read from the first account does not carry over: both system messages are unread
        // here.
        assertEquals("2", text(center, R.id.text_system));
        RecyclerView mine = list(center, 1);
        assertEquals(10, mine.getAdapter().getItemCount());
        assertEquals(12, InvestRecordsTest.scrollToEnd(mine));
        // The registration message is the oldest, so it is the last row.
        assertEquals("注册成功", text(row(mine, 11), R.id.text_title));

        // a pull to refresh, and a scroll before its answer: the list starts again from its first page
        ProductListTest.refresh(page(center, 1).findViewById(R.id.swipeLayout));
        mine.scrollBy(0, -2000);
        AppHost.idle(1000);
        // One page of ten again: the refresh answer replaces the rows loaded by scrolling.
        assertEquals(10, mine.getAdapter().getItemCount());
    }
}
