// Stand-in for Qiyu (com.qiyukf.unicorn.activity): a plain customer-service screen showing its title.
package com.qiyukf.unicorn.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class ServiceMessageFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView text = new TextView(getContext());
        text.setGravity(Gravity.CENTER);
        text.setTextSize(16);
        String title = getArguments() == null ? null : getArguments().getString("title");
        // Shows only the title and a fixed label, unlike Qiyu's fragment, which holds the live
        // customer-service chat.
        text.setText((title == null ? "" : title + "\n\n") + "客服");
        return text;
    }
}
