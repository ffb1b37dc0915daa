// Stand-in for NetEase Youliao feeds (com.netease.youliao.newsfeeds.ui.core): no feed service behind it.
package com.netease.youliao.newsfeeds.ui.core;

import java.util.ArrayList;
import java.util.List;

public class NNewsFeedsUI {
    /** The news titles the feeds show: with no feed service here, whoever runs the app gives them. */
    public static final List<String> NEWS = new ArrayList<>();

    public static NNFeedsFragment createFeedsFragment(Object feedsOptions, Object feedsListener) {
        return new NNFeedsFragment();
    }
}
