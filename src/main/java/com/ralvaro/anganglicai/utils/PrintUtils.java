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
	 * @param _obj
	 */
	public static void print(Object _obj)
	{
		if (isDebug)
		{
			System.out.println(_obj);
		}
	}

	/**
	 * 实现输出日记信息的快捷效果
	 * @param tag 指定打印信息的tag
	 * @param _obj
	 */
	public static void log(String tag, Object _obj)
	{
		// _obj must be non-null when debugging is on, since toString() is called on it.
		if (isDebug) Log.i(tag, _obj.toString());
	}

	/**
	 * 实现输出调试信息的快捷效果
	 * @param _obj
	 */
	public static void log(Object _obj)
	{
		if (isDebug) Log.i("STAR", _obj.toString());
	}

	/**
	 * 实现输出调试信息的快捷效果,此方法会根据传入的对象所在的类进行区分打印信息
	 * @param obj 对象
	 * @param _obj 信息
	 */
	public static void log(Object obj, Object _obj)
	{
		// The tag is the simple class name of obj. Both arguments must be non-null when debugging.
		if (isDebug) Log.i(obj.getClass().getSimpleName(), _obj.toString());
	}
}
