package com.ralvaro.anganglicai.utils;

import android.util.Log;

import com.ralvaro.anganglicai.base.CCApp;

public class PrintUtils {
	/**
	 * Copied once when the class loads. Later changes to CCApp.isDebug do not reach here, but this
	 * public field can be toggled directly.
	 */
	public static boolean isDebug = CCApp.isDebug;
	
	/**
	 * 实现打印的快捷效果，仅在调试模式下输出数据。
	 * @param msg
	 */
	public static void print(Object msg)
	{
		if (isDebug)
		{
			System.out.println(msg);
		}
	}

	/**
	 * 实现输出日记信息的快捷效果
	 * @param tag 指定打印信息的tag
	 * @param msg
	 */
	public static void log(String tag, Object msg)
	{
		// msg must be non-null when debugging is on, since toString() is called on it.
		if (isDebug) Log.i(tag, msg.toString());
	}

	/**
	 * 实现输出调试信息的快捷效果
	 * @param msg
	 */
	public static void log(Object msg)
	{
		if (isDebug) Log.i("STAR", msg.toString());
	}

	/**
	 * 实现输出调试信息的快捷效果,此方法会根据传入的对象所在的类进行区分打印信息
	 * @param caller 对象
	 * @param msg 信息
	 */
	public static void log(Object caller, Object msg)
	{
		// The tag is the simple class name of caller. Both arguments must be non-null when debugging.
		if (isDebug) Log.i(caller.getClass().getSimpleName(), msg.toString());
	}
}
