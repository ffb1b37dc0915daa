package com.ralvaro.anganglicai.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.ralvaro.anganglicai.R;
import com.valnerio.alicall.data.AlicallInterface;
import com.valnerio.gk.GetServerIp;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;

import host.AppHost;
import host.PhoneHost;
import stubs.server.CallServer;

public class RegisterCallUserTest extends PhoneHost {

    @Test
    public void registerThenUserInfoAndCallLog() throws Exception {
        PhoneHost.open();
        Activity register = AppHost.next(2000);
        assertTrue(register instanceof UserRegisger);
        CallHost.chosen();

        AppHost.tap(register, R.id.button_register);
        assertEquals("请输入手机的国家区号!", AppHost.toast());
        // "+86" is typed with its plus, yet the stored area code below is plain 86.
        AppHost.type(register, R.id.code_edit_text, "+86");
        AppHost.tap(register, R.id.button_register);
        assertEquals("请输入您的手机号!", AppHost.toast());

        AppHost.type(register, R.id.phone_edit_text, "13000000001");
        Activity phone = CallHost.tapThrough(register, R.id.button_register);
        assertTrue(phone instanceof PhoneActivity);
        assertEquals("注册成功", AppHost.toast());
        assertTrue(GetServerIp.isPinging); // status "2": the app chooses its VOIP server again
        CallHost.chosen();
        CallServer.User user = PhoneHost.server.user("8613000000001");
        assertEquals("86", user.gcode);
        // the account the server sent encrypted is the one the app now calls with
        assertEquals(user.username, AlicallInterface.username);
        assertEquals(user.password, AlicallInterface.password);

        AppHost.tap(phone, R.id.user_info_btn);
        // Each toast is read as the next one after the previous text, so stale toasts are not
        // mistaken for new ones.
        assertEquals("账号8613000000001，已通话0次", CallHost.nextToast("注册成功"));
        AppHost.tap(phone, R.id.calllog_btn);
        String month = new SimpleDateFormat("yyyy-MM").format(new Date());
        assertEquals(month + "通话记录0条", CallHost.nextToast("账号8613000000001，已通话0次"));
    }
}
