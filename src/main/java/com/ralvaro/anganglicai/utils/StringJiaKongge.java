/*
 * Appends two spaces after each run of four characters, e.g. "123456789" becomes "1234  5678  9".
 */
package com.ralvaro.anganglicai.utils;

public class StringJiaKongge {
		/**
		 * 字符串每隔四位添加两个空格(正则表达式)
		 * @param bankcard
		 * @return
		 */
		public static String JiaKongge(String bankcard) {
			
			// 每匹配连续4个字符，在其后追加两个空格，$1代表匹配到的内容
			String bankString = bankcard.replaceAll("(.{4})", "$1  " );
			return bankString;
		}
	
}
