// Stand-in for Qiyu (com.qiyukf.unicorn.api): no customer-service connection, only a plain screen.
package com.qiyukf.unicorn.api;

import android.os.Bundle;
import android.view.ViewGroup;

import com.qiyukf.unicorn.activity.ServiceMessageFragment;

public class Unicorn {

    public static boolean setUserInfo(YSFUserInfo userInfo) {
        // Ignores the user and always returns true; Qiyu can return false.
        return true;
    }

    public static ServiceMessageFragment newServiceFragment(String title, ConsultSource source, ViewGroup container) {
        ServiceMessageFragment fragment = new ServiceMessageFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }
}
