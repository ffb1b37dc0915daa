/*
 * Inflates the tab's layout and, only while the container is empty, adds the feed through the
 * child fragment manager, so the feed is saved and restored along with this fragment.
 */
package com.ralvaro.anganglicai.found;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.netease.youliao.newsfeeds.ui.core.NNewsFeedsUI;
import com.ralvaro.anganglicai.R;

/**
 * MainActivity 的第三个标签页：标题栏下放 NNewsFeedsUI 的资讯流，和 SampleFeedsActivity 的做法相同。
 */
public class WYyouliaoFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Not attached to the container here, because the fragment system adds the returned view
        // itself.
        View view = inflater.inflate(R.layout.fragment_wyyouliao, container, false);
        // After a restore the child manager already holds the feed fragment.
        if (getChildFragmentManager().findFragmentById(R.id.fragment_container) == null) {
            // commitAllowingStateLoss lets this run even after state has been saved, at the cost
            // that such a change may be lost on restore.
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, NNewsFeedsUI.createFeedsFragment(null, null))
                    .commitAllowingStateLoss();
        }
        return view;
    }
}
