// Stand-in for NetEase Youliao feeds (com.netease.youliao.newsfeeds.ui.core): lists the news titles that the feed
// server stand-in serves at the app's feeds_url setting.
package com.netease.youliao.newsfeeds.ui.core;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import org.json.JSONArray;

public class NNFeedsFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(getContext());
        ListView list = new ListView(getContext());
        final ArrayAdapter<String> news = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1);
        list.setAdapter(news);
        TextView empty = new TextView(getContext());
        empty.setGravity(Gravity.CENTER);
        empty.setText("暂无资讯");
        root.addView(list);
        root.addView(empty);
        list.setEmptyView(empty);
        final String url = getString(getResources().getIdentifier("feeds_url", "string", getContext().getPackageName()));
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<String> titles = new ArrayList<>();
                try (InputStream in = new URL(url).openStream()) {
                    JSONArray all = new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
                    for (int i = 0; i < all.length(); i++) {
                        titles.add(all.getString(i));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        news.addAll(titles);
                    }
                });
            }
        }).start();
        return root;
    }
}
