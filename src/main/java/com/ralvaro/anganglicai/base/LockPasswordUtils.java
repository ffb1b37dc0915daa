/*
 * Stores and checks a pattern password as one string in the shared user preferences file named by
 * CCApp.share_user_xml.
 */
package com.ralvaro.anganglicai.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * 手势密码：以 "row*col,row*col," 形式保存在 UserInfo 的 fingerPwd 中
 */
public class LockPasswordUtils {

    private static final String KEY_FINGER_PWD = "fingerPwd";

    private SharedPreferences spUserInfo;

    public LockPasswordUtils(Context context) {
        spUserInfo = context.getSharedPreferences(CCApp.share_user_xml, Context.MODE_PRIVATE);
    }

    public boolean checkPassword(String pattern) {
        String saved = spUserInfo.getString(KEY_FINGER_PWD, "");
        // With nothing saved the check fails for any input, including an empty or null pattern;
        // otherwise only an exact string match passes.
        return !TextUtils.isEmpty(saved) && saved.equals(pattern);
    }

    public void savePassword(String pattern) {
        spUserInfo.edit().putString(KEY_FINGER_PWD, pattern).apply();
    }
}
