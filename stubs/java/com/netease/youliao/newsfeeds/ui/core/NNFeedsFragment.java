// Stand-in for NetEase Youliao feeds (com.netease.youliao.newsfeeds.ui.core): a list of the news it was given.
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

import java.util.ArrayList;

public class NNFeedsFragment extends Fragment {
    private final ArrayList<String> mNews = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(getContext());
        ListView list = new ListView(getContext());
        list.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, mNews));
        TextView empty = new TextView(getContext());
        empty.setGravity(Gravity.CENTER);
        empty.setText("暂无资讯");
        root.addView(list);
        root.addView(empty);
        list.setEmptyView(empty);
        return root;
    }
}
