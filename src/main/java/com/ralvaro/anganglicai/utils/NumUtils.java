/*
 * Rounds to two decimals via Number2Utils, then applies NumberUtils.addComma.
 */
package com.ralvaro.anganglicai.utils;

public class NumUtils {
	public static String addNum(String num) {
		return NumberUtils.addComma(Number2Utils.addNum(num));
	}
}
