// Stand-in for NetEase Youliao feeds (com.netease.youliao.newsfeeds.ui.core): its feed fragment (NNFeedsFragment).
package com.netease.youliao.newsfeeds.ui.core;

public class NNewsFeedsUI {
    public static NNFeedsFragment createFeedsFragment(Object feedsOptions, Object feedsListener) {
        return new NNFeedsFragment();
    }
}
