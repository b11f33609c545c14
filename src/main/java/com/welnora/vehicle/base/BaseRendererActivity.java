/*
 * Implements the ViewRenderer calls on top of AbstractBaseActivity, so presenters can show
 * progress and messages through any screen derived from it.
 */
package com.welnora.vehicle.base;

import android.support.design.widget.Snackbar;

import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.rrh.ui.AbstractBaseActivity;
import com.welnora.vehicle.rrh.widget.ProgressSpinner;
import com.welnora.vehicle.utils.ToastUtils;

/**
 * What BaseActivity and MasterBaseActivity share: the layout id, the loading spinner, and the
 * ViewRenderer's back, spinner, snack bar and toast.
 */
public abstract class BaseRendererActivity extends AbstractBaseActivity implements AbstractContract.ViewRenderer {

    /**
     * The spinner is the app's LoadingDialog, so repeated show or hide calls do nothing extra.
     */
    @Override
    protected ProgressSpinner createProgressSpinner() {
        return new LoadingProgressSpinner(this);
    }

    /**
     * Returns getLayoutResId unless overridden, and that returns 0, so a subclass overrides one of
     * the two to name its layout.
     */
    protected int getLayoutId() {
        return getLayoutResId();
    }

    protected int getLayoutResId() {
        return 0;
    }

    @Override
    public void goBack() {
        onBackPressed();
    }

    @Override
    public void showSpinner() {
        progressSpinner.show();
    }

    @Override
    public void hideSpinner() {
        progressSpinner.hide();
    }

    @Override
    public void showSnackBar(String message) {
        // Anchors the snack bar on the window's content root, so it works whatever layout the
        // screen has set.
        Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showToast(String message) {
        ToastUtils.shortToast(this, message);
    }
}
