/*
 * Guide overlay dialog that loads its layout in the constructor and pins its window to the
 * bottom-right corner of the screen, with the theme supplied by the caller.
 */
package com.ralvaro.anganglicai.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.ralvaro.anganglicai.R;

public class FoundGuideFirstDialog extends Dialog {

    public FoundGuideFirstDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_found_first);
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Combining the flags anchors the window on both edges; the new gravity only takes effect
        // once setAttributes writes the changed attributes back.
        attributes.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        window.setAttributes(attributes);
    }

    /**
     * Adds no behaviour and passes the flag straight to Dialog.
     */
    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
    }
}
