package com.welnora.vehicle.base;

import android.content.Context;

import com.welnora.vehicle.rrh.widget.ProgressSpinner;
import com.welnora.vehicle.widiget.LoadingDialog;

/**
 * The spinner of the base screens: the app's LoadingDialog. Showing it while it shows and hiding
 * it while it is hidden do nothing.
 */
class LoadingProgressSpinner implements ProgressSpinner {

    private LoadingDialog mLoadingDialog;

    LoadingProgressSpinner(Context context) {
        mLoadingDialog = LoadingDialog.createDialog(context);
    }

    @Override
    public void show() {
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    @Override
    public void hide() {
        if (mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public boolean isShowing() {
        return mLoadingDialog.isShowing();
    }
}
