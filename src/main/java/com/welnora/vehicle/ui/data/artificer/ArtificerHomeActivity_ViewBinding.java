/*
 * Connects the home activity's titlebar, sliding tab bar and pager to its fields. Each required
 * view is looked up in source and type-checked as it is assigned. unbind nulls those three fields
 * and the target, and throws if it is called again.
 */
package com.welnora.vehicle.ui.data.artificer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.welnora.vehicle.R;
import com.welnora.vehicle.widiget.NoScrollViewAminPager;
import com.welnora.vehicle.widiget.Titlebar;

/**
 * 描述：技师首页
 */
public class ArtificerHomeActivity_ViewBinding<T extends ArtificerHomeActivity> implements Unbinder {
    protected T target;

    @UiThread
    public ArtificerHomeActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", Titlebar.class);
        target.mSlidingTab = Utils.findRequiredViewAsType(source, R.id.sliding_tab, "field 'mSlidingTab'", SlidingTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", NoScrollViewAminPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // After the first unbind, target is null. A second call lands here and throws instead of
        // clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTitlebar = null;
        target.mSlidingTab = null;
        target.mViewPager = null;

        this.target = null;
    }
}
