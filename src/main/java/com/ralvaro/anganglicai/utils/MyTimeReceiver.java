/*
 * Updates a resend button from broadcasts that carry a "time" extra. A value of zero makes the
 * button clickable and shows the finish text. Any other value makes it unclickable and shows the
 * seconds left followed by a resend label.
 */
package com.ralvaro.anganglicai.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

public class MyTimeReceiver extends BroadcastReceiver {


    private TextView timeBtn;
    private String finishedStr;

    public MyTimeReceiver(TextView _timeBtn, String _finishedStr) {
        this.timeBtn = _timeBtn;
        finishedStr = _finishedStr;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // getInt returns 0 when the extras have no "time" key, so such a broadcast resets the
        // button.
        int time = intent.getExtras().getInt("time");

        if (time == 0) {
            timeBtn.setClickable(true);
            timeBtn.setText(finishedStr);
        } else {
            timeBtn.setClickable(false);
            timeBtn.setText(time + "秒后重发");
        }

    }

}
