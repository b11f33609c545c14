/*
 * Binds CarManagerActivity.mViewPager to the view_pager id, throwing if it is missing, and clears
 * it on unbind.
 */
package com.welnora.vehicle.ui.car;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnora.vehicle.R;

public class CarManagerActivity_ViewBinding<T extends CarManagerActivity> implements Unbinder {
    protected T target;

    @UiThread
    public CarManagerActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind, or one after clearing, throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mViewPager = null;
        this.target = null;
    }
}
