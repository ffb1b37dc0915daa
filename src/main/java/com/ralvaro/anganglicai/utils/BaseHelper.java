/*
 * Turns a text into a JSONObject, giving an empty object instead of failing when the text is null,
 * empty or not valid JSON, so callers can read fields from the result without a null check.
 */
package com.ralvaro.anganglicai.utils;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付结果文本转 JSONObject
 */
public class BaseHelper {

    public static JSONObject string2JSON(String str) {
        if (TextUtils.isEmpty(str)) {
            return new JSONObject();
        }
        try {
            return new JSONObject(str);
        } catch (JSONException e) {
            e.printStackTrace();
            return new JSONObject();
        }
    }
}
