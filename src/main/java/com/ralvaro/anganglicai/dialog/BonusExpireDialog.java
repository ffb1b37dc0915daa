package com.ralvaro.anganglicai.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;

import com.ralvaro.anganglicai.R;

/**
 * 红包即将过期提示
 */
public class BonusExpireDialog extends Dialog {

    /**
     * Sets the layout at once, so callers can look up its views right after construction.
     */
    public BonusExpireDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_bonus_expire);
    }
}
