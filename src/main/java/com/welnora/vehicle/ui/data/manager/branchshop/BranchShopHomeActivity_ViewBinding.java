/*
 * Connects the activity's three annotated view fields to views in the inflated layout and clears
 * them again. The constructor looks up each id in source and casts the view to the field's type.
 * unbind nulls those fields and drops the target, and a second call throws.
 */
package com.welnora.vehicle.ui.data.manager.branchshop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.welnora.vehicle.R;
import com.welnora.vehicle.widiget.NoScrollViewAminPager;
import com.welnora.vehicle.widiget.Titlebar;

public class BranchShopHomeActivity_ViewBinding<T extends BranchShopHomeActivity> implements Unbinder {
  protected T target;

  @UiThread
  public BranchShopHomeActivity_ViewBinding(T target, View source) {
    this.target = target;

    // If the id is missing or the view has the wrong type, the call throws, and the description
    // string names the field in that error.
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", Titlebar.class);
    target.mSlidingTab = Utils.findRequiredViewAsType(source, R.id.sliding_tab, "field 'mSlidingTab'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", NoScrollViewAminPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null after the first unbind, so unbinding twice is an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitlebar = null;
    target.mSlidingTab = null;
    target.mViewPager = null;

    // Dropping target releases the activity and marks this binding as used.
    this.target = null;
  }
}
