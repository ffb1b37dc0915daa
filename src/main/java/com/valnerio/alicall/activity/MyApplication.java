/*
 * Application subclass that, at process start, passes its context, the static appid and the empty
 * username and password to AlicallInterface's test initializer.
 */
package com.valnerio.alicall.activity;

import android.app.Application;

import com.valnerio.alicall.data.AlicallInterface;

public class MyApplication extends Application{
	public static String appid = "YOUR_APP_ID";//集成alicall的开发者appid
	private String username = "";//通话用户userid
	private String password = "";//通话用户密码

	@Override
	public void onCreate() {
		super.onCreate();
		System.out.println("MyApplication onCreate");

		AlicallInterface.getInstance().alicall_init_test(this, appid, username, password);
	}

}
