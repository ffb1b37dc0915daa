/*
 * Holds result codes and fixed messages for comparing server replies. isConnected asks
 * ConnectivityManager whether the Wi-Fi or mobile network is in the CONNECTED state.
 */
package com.ralvaro.anganglicai.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetWorkError {
    public static final int RESULT_OK = 0;
    public static final int RESULT_RELOGIN = 1;
    public static final int RESULT_VERIFY_FIAL = 2;
    public static final int RESULT_SYSTEM_ERROR = 3;
    /**
     * 300 is the same code that NetUtils and Net2Utils show as a plain toast.
     */
    public static final int RESULT_ERROR = 300;
    public static final int RESULT_SERVICE = 301;
    public static final int RESULT_NOT_TUOGUAN = 6;
    public static final int STATE_WAIT = 33;

    public static final int RESULT_bind_ERROR = 120;
    public static final int RESULT_bind_REPEATED = 121;

    /**
     * These two are message texts, not codes, for comparing against a reply's err string.
     */
    public static final String RESULT_WRONGPWD = "交易密码输入有误";
    public static final String RESULT_FREQUENT = "请勿频繁操作";

    public static boolean isConnected(Context _context) {
        ConnectivityManager connManager = (ConnectivityManager) _context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo.State state = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState();
        NetworkInfo mobile = connManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        // True if either network is CONNECTED. Connecting, suspended and other states count as not
        // connected.
        return (NetworkInfo.State.CONNECTED == state) || (mobile != null && NetworkInfo.State.CONNECTED == mobile.getState());
    }
}
