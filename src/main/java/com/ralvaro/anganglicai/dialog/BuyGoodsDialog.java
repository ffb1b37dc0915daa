package com.ralvaro.anganglicai.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;

import com.ralvaro.anganglicai.R;

/**
 * 积分商城实物兑换确认(含收货地址)
 */
public class BuyGoodsDialog extends Dialog {

    /**
     * Sets the layout at once, so callers can look up its views right after construction.
     */
    public BuyGoodsDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_buy_goods);
    }
}
