/*
 * Wires ProjectEditActivity's fields to views found by id and routes taps on the save view to
 * onViewClicked through a debouncing listener. Unbind clears the fields, detaches that listener
 * and throws if called a second time.
 */
package com.welnora.vehicle.ui.project;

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

public class ProjectEditActivity_ViewBinding<T extends ProjectEditActivity> implements Unbinder {
    protected T target;

    /**
     * The save view is held separately so unbind can still detach its listener after the mTvSave
     * field is cleared.
     */
    private View tvSaveView;

    @UiThread
    public ProjectEditActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", Titlebar.class);
        target.mEtQuantity = Utils.findRequiredViewAsType(source, R.id.et_quantity, "field 'mEtQuantity'", EditText.class);
        target.mEtHoursAmount = Utils.findRequiredViewAsType(source, R.id.et_hours_amount, "field 'mEtHoursAmount'", EditText.class);
        View view;
        // Lookup and cast are done as two steps because the raw view also receives the click
        // listener.
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onViewClicked'");
        target.mTvSave = Utils.castView(view, R.id.tv_save, "field 'mTvSave'", TextView.class);
        tvSaveView = view;
        // ButterKnife's debouncing listener drops taps that arrive before the previous one has
        // been handled, so a quick double tap does not post the save event twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // The target is final so this listener can capture it. The clicked view is passed
                // through so onViewClicked can switch on its id.
                target.onViewClicked(clicked);
            }
        });
        target.mEtProjectName = Utils.findRequiredViewAsType(source, R.id.et_project_name, "field 'mEtProjectName'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTitlebar = null;
        target.mEtQuantity = null;
        target.mEtHoursAmount = null;
        target.mTvSave = null;
        target.mEtProjectName = null;

        // Removing the listener stops the view from keeping a reference to the activity after
        // unbind.
        tvSaveView.setOnClickListener(null);
        tvSaveView = null;

        this.target = null;
    }
}
