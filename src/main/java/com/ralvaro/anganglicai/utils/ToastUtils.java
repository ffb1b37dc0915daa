/*
 * Shows short or long toasts through one shared Toast that is created on first use and reused
 * after that. A new message therefore replaces the text and duration of the current toast instead
 * of queuing another. Every public overload passes the CCApp application context to one of two
 * private showToast methods: one takes text and the other a string resource id.
 */
package com.ralvaro.anganglicai.utils;

import android.content.Context;
import android.widget.Toast;

import com.ralvaro.anganglicai.base.CCApp;

/**
 * Toast统一管理类
 *
 */
public class ToastUtils
{


	/**
	 * Shared by both showToast methods; stays null until a toast is first shown with a non-null
	 * context.
	 */
	private static Toast toast;

	/**
	 * 短时间显示Toast
	 * @param context
	 * @param message
	 */
	public static void shortToast(Context context, String message)
	{
		// The context argument is not used.
		showToast(CCApp.getAppContext(), message, Toast.LENGTH_SHORT);
	}

	/**
	 * 短时间显示Toast
	 * @param context
	 * @param message
	 */
	public static void shortToast(Context context, int message)
	{
		showToast(CCApp.getAppContext(), message, Toast.LENGTH_SHORT);
	}

	/**
	 * 短时间显示Toast
	 * @param message
	 */
	public static void shortToast(String message)
	{
		showToast(CCApp.getAppContext(), message, Toast.LENGTH_SHORT);
	}

	/**
	 * 短时间显示Toast
	 * @param message
	 */
	public static void shortToast(int message)
	{
		showToast(CCApp.getAppContext(), message, Toast.LENGTH_SHORT);
	}

	/**
	 * 长时间显示Toast
	 * @param message
	 */
	public static void longToast(String message)
	{
		showToast(CCApp.getAppContext(), message, Toast.LENGTH_LONG);
	}

	/**
	 * 长时间显示Toast
	 * @param message
	 */
	public static void longToast(int message)
	{
		showToast(CCApp.getAppContext(), message, Toast.LENGTH_LONG);
	}

	/**
	 * 按指定时长显示Toast，复用已有的Toast
	 * @param message
	 */
	private static void showToast(Context context, String message, int duration)
	{
		// A null application context shows nothing.
		if (context != null) {
			if (toast != null) {
				toast.setText(message);
				toast.setDuration(duration);
				toast.show();
			} else {
				toast = Toast.makeText(context, message, duration);
				toast.show();
			}
		}
	}

	/**
	 * 按指定时长显示Toast，复用已有的Toast
	 * @param message
	 */
	private static void showToast(Context context, int message, int duration)
	{
		if (context != null) {
			if (toast != null) {
				toast.setText(message);
				toast.setDuration(duration);
				toast.show();
			} else {
				toast = Toast.makeText(context, message, duration);
				toast.show();
			}
		}
	}


}
