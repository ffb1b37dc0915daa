/*
 * Runs a countdown on a TextView that ticks each second. While it runs, the view shows the
 * remaining seconds and ignores clicks; when it ends, the resend text and clickability come back.
 */
package com.ralvaro.anganglicai.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

public class VerificationCodeUtils {
	public static void getVerifyCode(TextView textView ,  long millisInFuture) {

		new CountDownTimer(millisInFuture, 1000) {//第一个参数表示总时间，第二个参数表示间隔时间
			@Override
			public void onTick(long millisUntilFinished) {//表示一例间隔时间进行的操作
				// Integer division floors, e.g. 59,400 ms left shows 59.
				textView.setText(millisUntilFinished / 1000 + "秒后重发");
				textView.setClickable(false);
			}
			@Override
			public void onFinish() {//表示计时完成后进行的操作
				textView.setText("重新获取");
				textView.setClickable(true);
			}
		}.start();
	}

	}
