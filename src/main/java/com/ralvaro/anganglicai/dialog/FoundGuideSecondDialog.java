/*
 * Guide overlay dialog that loads its layout in the constructor and anchors its window to the top
 * edge, centred horizontally, using the theme the caller passes.
 */
package com.ralvaro.anganglicai.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.ralvaro.anganglicai.R;

public class FoundGuideSecondDialog extends Dialog {

    public FoundGuideSecondDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_found_second);
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Takes effect only because the next line writes the attributes back to the window.
        attributes.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        window.setAttributes(attributes);
    }
}
