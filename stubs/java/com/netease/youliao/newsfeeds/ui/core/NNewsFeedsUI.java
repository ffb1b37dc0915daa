// Stand-in for NetEase Youliao feeds (com.netease.youliao.newsfeeds.ui.core): no feed service behind it.
package com.netease.youliao.newsfeeds.ui.core;

public class NNewsFeedsUI {

    public static NNFeedsFragment createFeedsFragment(Object feedsOptions, Object feedsListener) {
        return new NNFeedsFragment();
    }
}
