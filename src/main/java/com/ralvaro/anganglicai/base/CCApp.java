/*
 * Application subclass that, on start, builds the server URLs from one string resource, reads a
 * device id and creates one shared Volley request queue. All of these go into static fields that
 * other code reads directly or through the static getters. Fields with initializers get their
 * values when the class loads. The URL fields, device and the queue stay null until onCreate runs,
 * and getInstance and getAppContext return null before then.
 */
package com.ralvaro.anganglicai.base;

import android.content.Context;
import android.os.Build;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.ralvaro.anganglicai.BuildConfig;
import com.ralvaro.anganglicai.R;
import com.ralvaro.anganglicai.utils.CommonUtils;
import com.valnerio.alicall.activity.MyApplication;

/**
 * 应用入口，保存全局配置（请求公共参数、服务器地址）和请求队列；网络电话的初始化在 MyApplication.onCreate
 */
public class CCApp extends MyApplication {

    public static String mer_id = "AGLC0001";
    public static String device;
    public static String model = Build.MODEL;
    public static String version = BuildConfig.VERSION_NAME;
    public static String channelId;
    public static String token = "";
    public static String share_user_xml = "UserInfo";
    public static boolean isDebug = BuildConfig.LOG_DEBUG;
    public static double latitude;
    public static double longitude;
    public static String baseUrl;
    public static String imageUrl;
    public static String webUrl;

    private static CCApp instance;
    private static RequestQueue httpQueues;
    private LockPasswordUtils lockPasswordUtils;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // 服务器地址来自 res/values/settings.xml
        String serverUrl = getString(R.string.server_url);
        // With server_url S, baseUrl becomes S followed by /api/, imageUrl becomes S followed by
        // /, and webUrl stays S unchanged.
        baseUrl = serverUrl + "/api/";
        webUrl = serverUrl;
        imageUrl = serverUrl + "/";
        device = CommonUtils.getDeviceDeviceUID(this);
        httpQueues = Volley.newRequestQueue(this);
    }

    public static CCApp getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance;
    }

    public static RequestQueue getHttpQueues() {
        return httpQueues;
    }

    public LockPasswordUtils getLockPasswordUtils() {
        // Created on the first call and reused afterward, so all later callers share one
        // LockPasswordUtils.
        if (lockPasswordUtils == null) {
            lockPasswordUtils = new LockPasswordUtils(this);
        }
        return lockPasswordUtils;
    }
}
