/*
 * Binds GoodBrandAddActivity's view fields by id and routes tv_save clicks to onViewClicked(View).
 * unbind nulls those fields, detaches the listener and clears target, so it can succeed only once.
 */
package com.welnora.vehicle.ui.goods.brand;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnora.vehicle.R;
import com.welnora.vehicle.widiget.Titlebar;

public class GoodBrandAddActivity_ViewBinding<T extends GoodBrandAddActivity> implements Unbinder {
    protected T target;

    private View saveView;

    @UiThread
    public GoodBrandAddActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", Titlebar.class);
        View view;
        // One lookup serves both the mTvSave field and the click target; castView then checks that
        // the view is a TextView.
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onViewClicked'");
        target.mTvSave = Utils.castView(view, R.id.tv_save, "field 'mTvSave'", TextView.class);
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on so the activity's switch on view id can pick the
                // action.
                target.onViewClicked(p0);
            }
        });
        target.mTvBrandTip = Utils.findRequiredViewAsType(source, R.id.tv_brand_tip, "field 'mTvBrandTip'", TextView.class);
        target.mEtBrandName = Utils.findRequiredViewAsType(source, R.id.et_brand_name, "field 'mEtBrandName'", EditText.class);
        target.mTvBrandIndexTip = Utils.findRequiredViewAsType(source, R.id.tv_brand_index_tip, "field 'mTvBrandIndexTip'", TextView.class);
        target.mEtBandIndexName = Utils.findRequiredViewAsType(source, R.id.et_band_index_name, "field 'mEtBandIndexName'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.mTitlebar = null;
        target.mTvSave = null;
        target.mTvBrandTip = null;
        target.mEtBrandName = null;
        target.mTvBrandIndexTip = null;
        target.mEtBandIndexName = null;

        // The listener holds target, so it is removed before the reference to the view is dropped.
        saveView.setOnClickListener(null);
        saveView = null;

        this.target = null;
    }
}
