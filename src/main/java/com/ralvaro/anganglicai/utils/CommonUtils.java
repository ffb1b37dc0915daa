/*
 * Supplies a device identifier, a model and identifier text joined by a bar, and texts for
 * millisecond timestamps and money amounts. The identifier prefers ANDROID_ID and otherwise falls
 * back to a random UUID saved in the CCApp.share_user_xml preferences, so repeated calls agree.
 * The string date helpers parse with Long.parseLong and throw on text that is not a whole number.
 */
package com.ralvaro.anganglicai.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.ralvaro.anganglicai.base.CCApp;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

/**
 * 设备标识与日期、金额格式化
 */
public class CommonUtils {

    /**
     * 设备唯一标识：ANDROID_ID，取不到时用保存在偏好中的 UUID
     */
    public static String getDeviceDeviceUID(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(id)) {
            return id;
        }
        SharedPreferences sp = context.getSharedPreferences(CCApp.share_user_xml, Context.MODE_PRIVATE);
        id = sp.getString("deviceUID", "");
        // Created once and saved, so later calls, also after a restart, return the same UUID as
        // long as ANDROID_ID stays empty.
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString();
            sp.edit().putString("deviceUID", id).apply();
        }
        return id;
    }

    /**
     * 融宝充值的终端信息：机型|设备标识
     */
    public static String getDeviceInfoForReapal(Context context) {
        return Build.MODEL + "|" + getDeviceDeviceUID(context);
    }

    public static String msToDate(String ms) {
        return msToDateAccurateToDay(ms);
    }

    public static String msToDateAccurateToDay(long ms) {
        // SimpleDateFormat uses the device's default time zone, so one millisecond value can give
        // different days on devices in different zones.
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(ms));
    }

    public static String msToDateAccurateToDay(String ms) {
        return msToDateAccurateToDay(Long.parseLong(ms));
    }

    public static String msToDateAccurateToSecond(String ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(Long.parseLong(ms)));
    }

    /**
     * 保留两位小数
     */
    public static String parseMoney(String money) {
        return parseMoney(Double.parseDouble(money));
    }

    public static String parseMoney(double money) {
        // Pattern 0.00 always prints exactly two decimals and at least one integer digit, without
        // grouping: 0.5 gives 0.50 and 1234.5 gives 1234.50; rounding is half-even and the decimal
        // mark follows the default locale.
        return new DecimalFormat("0.00").format(money);
    }
}
