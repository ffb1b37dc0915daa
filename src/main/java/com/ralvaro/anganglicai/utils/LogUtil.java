/*
 * Logs at error level only while CCApp.isDebug is set; a null message is logged as the text null.
 */
package com.ralvaro.anganglicai.utils;

import android.util.Log;

import com.ralvaro.anganglicai.base.CCApp;

/**
 * 调试日志，仅在 CCApp.isDebug 时输出
 */
public class LogUtil {

    private static final String TAG = "LogUtil";

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        if (CCApp.isDebug) {
            Log.e(tag, String.valueOf(msg));
        }
    }
}
