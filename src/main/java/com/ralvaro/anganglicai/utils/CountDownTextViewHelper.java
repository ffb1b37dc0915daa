/*
 * Shows a seconds countdown in a TextView. start disables the view and runs a CountDownTimer. Each
 * tick writes the remaining whole seconds in black. On finish the view is re-enabled, shows the
 * finish text and calls the OnFinishListener if one is set. The listener can be set before or
 * after start, because onFinish reads the field only when it fires.
 */
package com.ralvaro.anganglicai.utils;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.util.Log;
import android.widget.TextView;

public class CountDownTextViewHelper {
    private TextView textView;
    private CountDownTimer countDownTimer;
    private OnFinishListener listener;

    public CountDownTextViewHelper(final TextView textView, final String finishText, int second, int interval) {
        this.textView = textView;
        // Both the total and the interval are given in seconds and converted to milliseconds. The
        // interval is then cut by 10 ms, so an interval of 1 gives ticks every 990 ms.
        countDownTimer = new CountDownTimer(second * 1000, interval * 1000 - 10) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Adding 15 ms before the integer division lifts values just under a whole second
                // to that second. With 59990 ms left, (59990 + 15) / 1000 gives 60, not 59.
                textView.setText((millisUntilFinished + 15) / 1000 + "");
                textView.setTextColor(Color.BLACK);
                Log.d("CountDownButtonHelper", "time = " + millisUntilFinished + " text = " + (millisUntilFinished + 15) / 1000);
            }

            @Override
            public void onFinish() {
                textView.setEnabled(true);
                textView.setText(finishText);
                // The listener is optional; with none set, onFinish only resets the view.
                if (listener != null) {
                    listener.finish();
                }
            }
        };
    }

    public void start() {
        textView.setEnabled(false);
        countDownTimer.start();
    }

    public void setOnFinishListener(OnFinishListener listener) {
        this.listener = listener;
    }

    public interface OnFinishListener {
        void finish();
    }
}
