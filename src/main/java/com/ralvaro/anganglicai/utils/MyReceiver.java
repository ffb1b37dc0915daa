/*
 * Handles JPush broadcasts by action. Of the actions it matches, only an opened notification leads
 * to work: it launches MainActivity. Registration, custom messages, received notifications,
 * rich-push callbacks, connection changes and any other action fall through with nothing done.
 */
package com.ralvaro.anganglicai.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import cn.jpush.android.api.JPushInterface;

import com.ralvaro.anganglicai.home.MainActivity;

public class MyReceiver extends BroadcastReceiver {

    public MyReceiver() {
    }

    /**
     * Adds nothing to the superclass behaviour.
     */
    @Override
    public IBinder peekService(Context myContext, Intent service) {
        return super.peekService(myContext, service);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            Intent i = new Intent(context, MainActivity.class);
            // NEW_TASK is needed to start an activity from a receiver's context, which is not an
            // Activity. CLEAR_TOP removes any activities above an existing MainActivity in that
            // task.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(i);
        } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
        } else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
        }
    }
}
