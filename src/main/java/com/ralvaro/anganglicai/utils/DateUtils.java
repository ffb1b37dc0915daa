/*
 * Formats a millisecond timestamp as a date with 24-hour time in the device's default time zone.
 */
package com.ralvaro.anganglicai.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期格式化
 */
public class DateUtils {

    /**
     * 毫秒数转为 "yyyy-MM-dd HH:mm:ss"
     */
    public static String getDateToString(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms));
    }
}
