// Stand-in for OkGo 2.x (com.lzy.okgo): GET requests run with OkHttp.
package com.lzy.okgo;

import android.content.Context;

import com.lzy.okgo.request.GetRequest;

import okhttp3.OkHttpClient;

public class OkGo {
    private static OkHttpClient sClient;
    private static Context sContext;

    public static GetRequest get(String url) {
        return new GetRequest(url);
    }

    public static synchronized OkHttpClient getOkHttpClient() {
        if (sClient == null) {
            sClient = new OkHttpClient();
        }
        return sClient;
    }

    /** The running application. */
    public static Context getContext() {
        // Finds the application by itself, whereas OkGo 2.x throws here until OkGo.init has been
        // called with the application.
        if (sContext == null) {
            try {
                sContext = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            } catch (Exception e) {
                throw new IllegalStateException("OkGo has no application context", e);
            }
        }
        return sContext;
    }
}
