// Stand-in for the LianLian pay SDK (MobileSecurePayer): never pays, always reports failure.
package com.ralvaro.anganglicai.utils;

import android.app.Activity;
import android.os.Handler;

import org.json.JSONException;
import org.json.JSONObject;

public class MobileSecurePayer {

    /**
     * 支付组件不可用：向 handler 发送 what 消息，obj 为失败结果 {"ret_code":"9999","ret_msg":"..."}
     */
    public void payAuth(String content4Pay, Handler handler, int what, Activity activity, boolean isTest) {
        JSONObject result = new JSONObject();
        try {
            result.put("ret_code", "9999");
            result.put("ret_msg", "连连支付组件不可用，请选择其他充值方式");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        handler.sendMessage(handler.obtainMessage(what, result.toString()));
    }
}
