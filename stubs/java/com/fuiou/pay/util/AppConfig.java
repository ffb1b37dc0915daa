// Stand-in for Fuiou pay (com.fuiou.pay.util): key/values kept in SharedPreferences.
package com.fuiou.pay.util;

import android.content.Context;

public class AppConfig {
    private static final String PREFS = "fuiou_pay";

    public static String getData(Context context, String key) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(key, "");
    }

    public static void setData(Context context, String key, String value) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
