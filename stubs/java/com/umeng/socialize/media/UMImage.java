// Stand-in for Umeng share (com.umeng.socialize.media): a share thumbnail; nothing is shared, so it keeps nothing.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    public UMImage(Context context, int resId) {
    }
}
