// Stand-in for Fuiou pay (com.fuiou.pay.activity): never pays; every request ends as not available.
package com.fuiou.pay.activity;

import android.app.Activity;

import com.fuiou.pay.util.AppConfig;

public class RequestOrder {
    private final Activity mActivity;

    public RequestOrder(Activity activity) {
        mActivity = activity;
    }

    public void Request() {
        AppConfig.setData(mActivity, "sdk_data", "");
        AppConfig.setData(mActivity, "rsp_code", "-1");
        AppConfig.setData(mActivity, "rsp_desc", "富友支付暂不可用");
    }
}
