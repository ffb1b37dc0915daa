/*
 * Builds an update prompt from a stored context, with a fixed title and message and a single OK
 * button; callers must show the returned dialog themselves.
 */
package com.ralvaro.anganglicai.dialog;

import android.content.Context;
import android.view.View;

import me.drakeet.materialdialog.MaterialDialog;

/**
 * 版本更新提示对话框
 */

public class RefreshDialog {
    private Context context;

    public RefreshDialog(Context context) {
        this.context = context;
    }

    /**
     * Each call makes a new dialog, so the OK listener closes only the instance it was built with.
     */
    public MaterialDialog getMaterialDialog() {
        MaterialDialog mMaterialDialog = new MaterialDialog(context);
        mMaterialDialog.setTitle("版本更新提示");
        mMaterialDialog.setMessage("尊敬的用户,您的版本过低,请问是否更新?");
        mMaterialDialog.setPositiveButton("OK", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only closes the prompt; the button starts no update.
                mMaterialDialog.dismiss();
            }
        });
        return mMaterialDialog;
    }
}
