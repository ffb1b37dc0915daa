// Stand-in for NetEase Youliao feeds (com.netease.youliao.newsfeeds.ui.core): a list of the news it was given (NNewsFeedsUI.NEWS).
package com.netease.youliao.newsfeeds.ui.core;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

public class NNFeedsFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(getContext());
        ListView list = new ListView(getContext());
        list.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, NNewsFeedsUI.NEWS));
        TextView empty = new TextView(getContext());
        empty.setGravity(Gravity.CENTER);
        empty.setText("暂无资讯");
        root.addView(list);
        root.addView(empty);
        list.setEmptyView(empty);
        return root;
    }
}
