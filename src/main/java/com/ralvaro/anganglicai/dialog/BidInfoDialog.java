package com.ralvaro.anganglicai.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;

import com.ralvaro.anganglicai.R;

/**
 * 投资确认弹框
 */
public class BidInfoDialog extends Dialog {

    /**
     * Sets the layout at once, so callers can look up its views right after construction.
     */
    public BidInfoDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_bid_info);
    }
}
