// Stand-in for the Qihoo update SDK (com.qihoo.appstore.common.updatesdk.lib): never offers an update.
package com.qihoo.appstore.common.updatesdk.lib;

import android.content.Context;

public class UpdateHelper {
    private static final UpdateHelper INSTANCE = new UpdateHelper();

    public static UpdateHelper getInstance() {
        return INSTANCE;
    }

    public void init(Context context, int color) {
    }

    public void manualUpdate(String packageName) {
    }
}
