package com.ralvaro.anganglicai.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;

import com.ralvaro.anganglicai.R;

/**
 * 积分商城兑换结果
 */
public class BuyGoodsResultDialog extends Dialog {

    /**
     * Sets the layout at once, so callers can look up its views right after construction.
     */
    public BuyGoodsResultDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_buy_goods_result);
    }
}
