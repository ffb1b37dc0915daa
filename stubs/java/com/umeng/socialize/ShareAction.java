// Stand-in for Umeng share (com.umeng.socialize): a plain share board; nothing is ever sent, so a share reports cancel.
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.utils.ShareBoardlistener;

public class ShareAction {
    private final Activity mActivity;
    private SHARE_MEDIA[] mDisplayList = new SHARE_MEDIA[0];
    private SHARE_MEDIA mPlatform;
    private ShareBoardlistener mBoardListener;
    private UMShareListener mCallback;

    public ShareAction(Activity activity) {
        mActivity = activity;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        mDisplayList = list;
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        mBoardListener = listener;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        mCallback = callback;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        // The web link is dropped, whereas Umeng attaches it to what is shared.
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        mPlatform = platform;
        return this;
    }

    public void open() {
        String[] names = new String[mDisplayList.length];
        for (int i = 0; i < names.length; i++) {
            names[i] = mDisplayList[i].toString();
        }
        new AlertDialog.Builder(mActivity)
                .setTitle("分享到")
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (mBoardListener != null) {
                            // Passes null as the board platform, whereas Umeng passes the
                            // SnsPlatform that was tapped.
                            mBoardListener.onclick(null, mDisplayList[which]);
                        } else {
                            setPlatform(mDisplayList[which]).share();
                        }
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        if (mCallback != null) {
                            mCallback.onCancel(mPlatform);
                        }
                    }
                })
                .show();
    }

    /** No share service is behind this stand-in. */
    public void share() {
        if (mCallback != null) {
            mCallback.onCancel(mPlatform);
        }
    }
}
