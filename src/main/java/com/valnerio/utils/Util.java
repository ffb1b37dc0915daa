/*
 * Holds small text helpers: an MD5 pass-through to Data.MD5, digit extraction, and lookup of a
 * value in line-based "Key: value" text.
 */
package com.valnerio.utils;

public class Util {

    public static String MD5(String s) {
        return Data.MD5(s);
    }

    /**
     * 国家区号只保留数字，如 "+86" -> "86"
     */
    public static String formatNumber(String number) {
        if (number == null) {
            return "";
        }
        // Every non-digit is removed, not only a leading plus: "+86 (0)" gives "860".
        return number.replaceAll("[^0-9]", "");
    }

    /**
     * 从 "Key: value\r\n" 形式的文本中取某行的值，key 可带或不带冒号；没有该行时返回 ""
     */
    public static String getParamValue(String text, String key) {
        if (text == null || key == null) {
            return "";
        }
        for (String line : text.split("\r?\n")) {
            line = line.trim();
            // The first trimmed line starting with key wins, case-sensitively, so key "Host" on a
            // line "HostName: x" returns "Name: x".
            if (line.startsWith(key)) {
                String value = line.substring(key.length()).trim();
                if (value.startsWith(":")) {
                    value = value.substring(1).trim();
                }
                return value;
            }
        }
        return "";
    }
}
