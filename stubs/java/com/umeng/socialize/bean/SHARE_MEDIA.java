// Stand-in for Umeng share (com.umeng.socialize.bean): share targets, shown by their Chinese names.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN("微信"),
    WEIXIN_CIRCLE("微信朋友圈");

    private final String mShowWord;

    SHARE_MEDIA(String showWord) {
        mShowWord = showWord;
    }

    @Override
    public String toString() {
        return mShowWord;
    }
}
