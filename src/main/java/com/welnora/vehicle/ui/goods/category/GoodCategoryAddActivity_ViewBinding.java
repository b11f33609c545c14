/*
 * Connects GoodCategoryAddActivity to its layout. The constructor finds each bound view by id,
 * stores it in the activity's fields and sends clicks on the save view to onViewClicked. unbind
 * clears those fields and the listener, so the activity no longer holds the views.
 */
package com.welnora.vehicle.ui.goods.category;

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

public class GoodCategoryAddActivity_ViewBinding<T extends GoodCategoryAddActivity> implements Unbinder {
    protected T target;

    private View tvSaveView;

    @UiThread
    public GoodCategoryAddActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the layout lacks that id or the view
        // has a different type.
        target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", Titlebar.class);
        target.mTvFirstCateTip = Utils.findRequiredViewAsType(source, R.id.tv_first_cate_tip, "field 'mTvFirstCateTip'", TextView.class);
        target.mEtCateName = Utils.findRequiredViewAsType(source, R.id.et_cate_name, "field 'mEtCateName'", EditText.class);

        View view = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onViewClicked'");
        target.mTvSave = Utils.castView(view, R.id.tv_save, "field 'mTvSave'", TextView.class);

        tvSaveView = view;

        // The debouncing listener drops clicks that land before the main thread has finished the
        // previous click's cycle, which guards the save button against double taps.
        tvSaveView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

    }

    @CallSuper
    @Override
    public void unbind() {
        T t = this.target;
        // A second unbind is refused with an exception, because the first one set target to null.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        t.mTitlebar = null;
        t.mTvFirstCateTip = null;
        t.mEtCateName = null;
        t.mTvSave = null;

        // The listener is removed from the view itself, so the view no longer refers back to the
        // activity.
        tvSaveView.setOnClickListener(null);
        tvSaveView = null;

        this.target = null;
    }
}
