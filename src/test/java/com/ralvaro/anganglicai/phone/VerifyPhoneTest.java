package com.ralvaro.anganglicai.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.ralvaro.anganglicai.R;

import org.junit.Test;

import host.AppHost;
import host.PhoneHost;

public class VerifyPhoneTest extends PhoneHost {

    @Test
    public void verifyTheNumberWithItsSmsCode() throws Exception {
        Activity phone = CallHost.registered("13000000004");
        Activity authed = AppHost.tap(phone, R.id.authed_btn);
        assertTrue(authed instanceof AuthedPhoneActivity);
        assertEquals("验证码已发送", CallHost.nextToast("注册成功"));

        AppHost.tap(authed, R.id.send_code_btn);
        assertEquals("请输入短信验证码!", AppHost.toast());
        AppHost.type(authed, R.id.code_edit, PhoneHost.server.user("8613000000004").code);
        AppHost.tap(authed, R.id.send_code_btn);
        assertEquals("验证成功", CallHost.nextToast("请输入短信验证码!"));

        // The number's status comes with its user information.
        AppHost.tap(phone, R.id.user_info_btn);
        // Any toast after the success one shows the user information has arrived before the next
        // tap.
        CallHost.nextToast("验证成功");
        AppHost.tap(phone, R.id.authed_btn);
        assertEquals("当前手机号已验证!", AppHost.toast());
    }
}
