/*
 * Loads the saved login values from a private SharedPreferences store into the static fields of
 * AlicallInterface, and writes single values back to that same store. getAppInfo must run first,
 * because it keeps the Context that both save methods use. Each read sits in its own try block, so
 * a failure while reading the username or password resets only that field to an empty string. The
 * remaining helpers read identity values (device id, package name, signing certificate) and build
 * a seconds-based timestamp string.
 */
package com.valnerio.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

import com.valnerio.alicall.data.AlicallInterface;

import java.util.Iterator;
import java.util.List;

public class AppInfo {
	static String versionName = "";
	static String platform = "Android";
	static String app_LinkId = "YOUR_APP_LINK_ID";
	/**
	 * Name of the one preferences file used by the load method and both save methods.
	 */
	public static String SHARE_PRE_ROOT = "share_pre_root";
	public static String SHARE_PRE_USERNAME = "share_pre_username";
	public static String SHARE_PRE_PASSWORD = "share_pre_password";
	public static String SHARE_PRE_GCODE_KEY = "share_pre_gcode_key";
	public static String SHARE_PRE_MOBILE_KEY = "share_pre_mobile_key";
	public static String PLATFORM_NAME = "android";
	/**
	 * Set only by getAppInfo; until then the save methods hit a NullPointerException inside their
	 * try block, print it, and store nothing.
	 */
	private static Context m_context;

	public static void getAppInfo(Context context) {
		m_context = context;
		SharedPreferences sharedata = context.getSharedPreferences(SHARE_PRE_ROOT, Context.MODE_PRIVATE);
		try {
			if (sharedata != null)
				AlicallInterface.username = sharedata.getString(SHARE_PRE_USERNAME, "");
		} catch (Exception e) {
			Clog.d("=========getAppData-001=" + e.getMessage());
			AlicallInterface.username = "";
		}

		try {
			if (sharedata != null)
				AlicallInterface.password = sharedata.getString(SHARE_PRE_PASSWORD, "");
		} catch (Exception e) {
			Clog.d("=========getAppData-002=" + e.getMessage());
			AlicallInterface.password = "";
		}

		// gCode and mobile share one try block: if a read fails, no fallback is assigned, so each
		// keeps whatever value it held before.
		try {
			if (sharedata != null) {
				AlicallInterface.gCode = sharedata.getString(SHARE_PRE_GCODE_KEY, "");
				AlicallInterface.mobile = sharedata.getString(SHARE_PRE_MOBILE_KEY, "");
			}
		} catch (Exception e) {
			Clog.d("=========getAppData-002=" + e.getMessage());
		}
	}

	public static void saveSharedPreferencesIntValue(String key, int value) {
		// A null or empty key is ignored without error; commit() writes synchronously and its
		// boolean result is discarded.
		if (key != null && !"".equals(key)) {
			try {
				SharedPreferences user = m_context.getSharedPreferences(
						SHARE_PRE_ROOT, 0);
				SharedPreferences.Editor editor = user.edit();
				editor.putInt(key, value);
				editor.commit();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public static void saveSharedPreferencesStringValue(String key, String value) {
		if (key != null && !"".equals(key)) {
			try {
				SharedPreferences user = m_context.getSharedPreferences(
						SHARE_PRE_ROOT, 0);
				SharedPreferences.Editor editor = user.edit();
				editor.putString(key, value);
				editor.commit();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Returns whatever getDeviceId reports, or the empty string if the lookup throws.
	 */
	public static String getImei(Context context) {
		String result = "";
		try {
			TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			result = telephonyManager.getDeviceId();
		} catch (Exception e) {
		}
		return result;
	}

	public static String getAppPackageName(Context context) {
		String result = "";
		try {
			result = context.getPackageName();
		} catch (Exception e) {
		}
		return result;
	}

	/**
	 * Drops the last three digits of the millisecond count to get whole seconds, e.g. 12345678 ms
	 * becomes "12345".
	 */
	public static String getTimestap() {
		String result = "";
		try {
			long time = System.currentTimeMillis();// 当前系统的时间转换为毫秒
			String str_time = time + "";
			result = str_time.substring(0, str_time.length() - 3);// 去掉最后三位毫秒，得到秒级时间戳
		} catch (Exception e) {
		}
		return result;
	}

	/**
	 * Walks every installed package, fetched with signatures, and returns the first signature of
	 * the package whose name matches this app, as a character string; returns null if no entry
	 * matches.
	 */
	public static String getSign(Context context) {
		List<PackageInfo> apps = context.getPackageManager().getInstalledPackages(PackageManager.GET_SIGNATURES);
		Iterator<PackageInfo> iter = apps.iterator();
		while (iter.hasNext()) {
			PackageInfo packageinfo = iter.next();
			String packageName = packageinfo.packageName;
			if (packageName.equals(context.getPackageName())) {
				String sign = packageinfo.signatures[0].toCharsString();
				return sign;
			}
		}
		return null;
	}

}
