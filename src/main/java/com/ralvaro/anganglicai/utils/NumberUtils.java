/*
 * Inserts thousands commas into a number's text, keeping a leading minus sign and everything from
 * the first dot unchanged.
 */
package com.ralvaro.anganglicai.utils;

/**
 * 金额加千分位逗号，小数部分不变："1234567.5" -> "1,234,567.5"
 */
public class NumberUtils {

    public static String addComma(String num) {
        if (num == null) {
            return null;
        }
        String sign = "";
        String intPart = num;
        String decimalPart = "";
        // The sign is taken off first so no comma lands right after it: -123456 gives -123,456.
        if (intPart.startsWith("-")) {
            sign = "-";
            intPart = intPart.substring(1);
        }
        int dot = intPart.indexOf('.');
        if (dot >= 0) {
            decimalPart = intPart.substring(dot);
            intPart = intPart.substring(0, dot);
        }
        StringBuilder sb = new StringBuilder(intPart);
        // Commas go in every three digits from the right, stopping before index 0: 1234567 gets
        // one at 4 and one at 1, giving 1,234,567, while 123 gets none.
        for (int i = sb.length() - 3; i > 0; i -= 3) {
            sb.insert(i, ',');
        }
        return sign + sb + decimalPart;
    }
}
