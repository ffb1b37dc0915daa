// Stand-in for KLog (com.socks.library): logs through android.util.Log.
package com.socks.library;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

public class KLog {
    private static final String TAG = "KLog";

    public static void e(Object msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    /** Logs the JSON indented when it parses, as given otherwise. */
    public static void json(String json) {
        String text = String.valueOf(json);
        try {
            String trimmed = text.trim();
            text = trimmed.startsWith("[") ? new JSONArray(trimmed).toString(4) : new JSONObject(trimmed).toString(4);
        } catch (Exception e) {
            // not JSON: logged as it is
        }
        Log.d(TAG, text);
    }
}
