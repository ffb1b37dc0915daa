// Stand-in for Umeng share (com.umeng.socialize.utils): context is the running application, taken on first use.
package com.umeng.socialize.utils;

import android.content.Context;

public class DeviceConfig {
    public static Context context = currentApplication();

    private static Context currentApplication() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }
}
