/*
 * Binds the title bar, sliding tab strip and pager of ShopManagerHomeActivity's layout to its
 * fields and clears them again in unbind.
 */
package com.welnora.vehicle.ui.data.shopmanager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.welnora.vehicle.R;
import com.welnora.vehicle.widiget.NoScrollViewAminPager;
import com.welnora.vehicle.widiget.Titlebar;

public class ShopManagerHomeActivity_ViewBinding<T extends ShopManagerHomeActivity> implements Unbinder {
    protected T target;

    /**
     * Looks up each view by id in source and casts it to the field's type. A missing id or a wrong
     * type throws, and the message names the field.
     */
    @UiThread
    public ShopManagerHomeActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", Titlebar.class);
        target.mSlidingTab = Utils.findRequiredViewAsType(source, R.id.sliding_tab, "field 'mSlidingTab'", SlidingTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", NoScrollViewAminPager.class);
    }

    /**
     * Works only once: target is set to null at the end, so a second call throws
     * IllegalStateException. No listeners were set here, so only the fields are cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTitlebar = null;
        target.mSlidingTab = null;
        target.mViewPager = null;

        this.target = null;
    }
}
