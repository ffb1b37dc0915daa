/*
 * Holds two helpers, an MD5 hex digest of a UTF-8 string and the app's version name, each
 * returning "" after printing the exception if it fails.
 */
package com.valnerio.utils;

import android.content.Context;

import java.security.MessageDigest;

public class Data {

    /**
     * MD5 摘要，小写十六进制
     */
    public static String MD5(String s) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking makes each byte 0..255 before formatting: byte -1 becomes "ff" and 10
                // becomes "0a", so the result is always 32 characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
