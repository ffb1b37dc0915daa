/*
 * Keeps the phone verification status in a static field backed by the private "share_pre_root"
 * preferences file. getAppInfoInit loads it and stores the application context that both save
 * methods need, so it must be called first.
 */
package com.ralvaro.anganglicai.phone;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Static cache over the "share_pre_root" preferences file, opened with MODE_PRIVATE.
 */
public class SharedCache {
	private static Context m_context;
	public static String SHARE_PRE_ROOT = "share_pre_root";
	public static String SHARE_PRE_AUTHED_STATUS = "share_pre_authed_status";
	public static final String authed_status_success = "0";
	public static final String authed_status_failer= "-1";
	
	/**
	 * Stays "-1" until getAppInfoInit reads the stored value, and a missing stored value also
	 * gives "-1".
	 */
	public static String authed_status = authed_status_failer;

	public static void getAppInfoInit(Context context){
		SharedPreferences sharedata = context.getSharedPreferences(SHARE_PRE_ROOT, Context.MODE_PRIVATE);
		// keep a context for the save methods below
		m_context = context.getApplicationContext();
		// If reading the key throws, the catch leaves authed_status at its current value.
		if(sharedata != null){
			try{
				authed_status = sharedata.getString(SHARE_PRE_AUTHED_STATUS, authed_status_failer);
			}catch(Exception e){
				e.printStackTrace();
			}
		}
	}
	
	public static void saveSharedPreferencesIntValue(String name, int value) {
		// A null or empty key returns without writing anything.
		if(name == null || "".equals(name)){
			return;
		}
        try {
        SharedPreferences user = m_context.getSharedPreferences(SHARE_PRE_ROOT, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = user.edit();
		editor.putInt(name, value);
		// commit writes synchronously on the calling thread, and the catch swallows any failure,
		// including a null m_context.
		editor.commit();
        }catch(Exception e){
        	e.printStackTrace();
        }

	}
	
	public static void saveSharedPreferencesStringValue(String name, String value) {
		// Follows the same null or empty key rule and the same commit behaviour as the int
		// version, but stores a String.
		if(name == null || "".equals(name)){
			return;
		}
        try {
        SharedPreferences user = m_context.getSharedPreferences(SHARE_PRE_ROOT, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = user.edit();
		editor.putString(name, value);
		editor.commit();
        }catch(Exception e){
        	e.printStackTrace();
        }

	}
}
