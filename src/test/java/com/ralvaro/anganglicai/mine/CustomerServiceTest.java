/*
 * One test that walks the support paths from the mine tab: the customer service screen with its
 * greeting, feedback under contact us refused while the text is empty or blank, and a second
 * contact screen whose phone row starts a call to the number in the string resource.
 */
package com.ralvaro.anganglicai.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.ralvaro.anganglicai.R;
import com.ralvaro.anganglicai.home.HomeTabTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.AppHost;

@RunWith(RobolectricTestRunner.class)
public class CustomerServiceTest {

    /** Mine tab → customer service (the Qiyu stand-in); settings → contact us → feedback, refused while empty. */
    @Test
    public void customerServiceAndFeedback() throws Exception {
        AppHost.register("13900000601", "abc123");
        AppHost.signIn("13900000601", "abc123");
        // Done before the main activity is opened, ahead of any screen that checks for the
        // phone-state permission.
        HomeTabTest.grantPhoneState();
        Activity main = AppHost.main();
        main.findViewById(R.id.tab_mine_ll).performClick();
        AppHost.idle(500);

        Activity service = AppHost.tap(main, R.id.ll_kefu);
        assertTrue(service instanceof CustomerActivity);
        // The first child of the chat layout holds the greeting text.
        TextView chat = (TextView) ((android.view.ViewGroup) service.findViewById(R.id.ll_layout)).getChildAt(0);
        assertTrue(chat.getText().toString().startsWith("盎盎客服系统"));

        Activity contact = AppHost.tap(AppHost.tap(main, R.id.bt_set), R.id.ll_contact_us);
        assertTrue(contact instanceof ContactUsActivity);
        Activity feedback = AppHost.tap(contact, R.id.feed_back_ll);
        AppHost.tap(feedback, R.id.next_tv);
        assertEquals("意见内容不能为空!", AppHost.toast());
        // A text of spaces gets a different message from an empty one, so two separate checks are
        // made.
        AppHost.type(feedback, R.id.ed_content, "   ");
        AppHost.tap(feedback, R.id.next_tv);
        assertEquals("请输入反馈内容", AppHost.toast());
        // A refused feedback leaves the screen open. A sent one finishes it.
        assertFalse(feedback.isFinishing());
        AppHost.type(feedback, R.id.ed_content, "希望多一些短期产品");
        AppHost.tap(feedback, R.id.next_tv);
        assertEquals("意见上传成功!", AppHost.toast());
        assertTrue(feedback.isFinishing());

        // The other contact screen (nothing opens it now): the phone row asks for the call permission, then calls.
        Activity connect = AppHost.start(new Intent(AppHost.app(), ConnectUsActivity.class));
        assertNull(AppHost.tap(connect, R.id.ll_phone));
        // The second click is made on the view directly, and the started intent is read from the
        // application's shadow.
        connect.findViewById(R.id.ll_phone).performClick();
        Intent call = shadowOf(AppHost.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The dialed number is the one in the tel string resource, with the tel: scheme.
        assertEquals("tel:" + connect.getString(R.string.string_cc_tel), call.getDataString());
    }
}
