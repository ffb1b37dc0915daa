/*
 * Object exposed to JavaScript in a WebView. Page script can call the @JavascriptInterface methods
 * to show a long toast, open MainActivity, compare a username and password against fixed values,
 * or get a text picked by a number.
 */
package com.ralvaro.anganglicai.utils;

import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.ralvaro.anganglicai.base.CCApp;
import com.ralvaro.anganglicai.home.MainActivity;

public class JavaScriptinterface {
    Context context;

    public JavaScriptinterface(Context c) {
        context = c;
    }

    @JavascriptInterface
    public void showToast(String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    @JavascriptInterface
    public void startMainActivity() {
        // The activity is started from the application context, not from the context stored here.
        CCApp.getAppContext().startActivity(new Intent(CCApp.getAppContext(), MainActivity.class));
    }

    @JavascriptInterface
    public boolean isLogin(String username, String psw) {
        // True only for that exact pair of fixed values; the comparison is case-sensitive.
        return username.equals("sss") && "123".equals(psw);
    }

    @JavascriptInterface
    public String getJavaString(int i) {
        // Returns one of three fixed texts: one for 1, one for 2 and one for any other number.
        if (i == 1) {
            return "你输入了一";
        } else if (i == 2) {
            return "你输入了二";
        } else {
            return "你输入了其他数字";
        }
    }

}
