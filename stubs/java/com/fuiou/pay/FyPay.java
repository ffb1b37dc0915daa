// Stand-in for Fuiou pay (com.fuiou.pay): no payment service behind it.
package com.fuiou.pay;

import android.content.Context;

public class FyPay {

    public static void init(Context context) {
    }
}
