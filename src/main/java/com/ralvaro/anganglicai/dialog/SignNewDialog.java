/*
 * Introduction dialog that loads its layout in the constructor and anchors its window to the
 * bottom edge, centred horizontally, using the caller's theme.
 */
package com.ralvaro.anganglicai.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.ralvaro.anganglicai.R;

/**
 * 签到赚钱介绍
 */

public class SignNewDialog extends Dialog {
    public SignNewDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_new_sign);
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Takes effect only because the next line writes the attributes back to the window.
        attributes.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        window.setAttributes(attributes);
    }
}
