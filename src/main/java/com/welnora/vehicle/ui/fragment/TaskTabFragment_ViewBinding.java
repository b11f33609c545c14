/*
 * Connects TaskTabFragment to its layout: the constructor finds the title bar, sliding tab layout
 * and view pager by id in the inflated root and stores them in the fragment's fields. unbind
 * clears those fields and drops the target, so the fragment stops holding views from a destroyed
 * layout.
 */
package com.welnora.vehicle.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.welnora.vehicle.R;
import com.welnora.vehicle.widiget.Titlebar;

public class TaskTabFragment_ViewBinding<T extends TaskTabFragment> implements Unbinder {
  protected T target;

  @UiThread
  public TaskTabFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails when the id is absent or has another type.
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", Titlebar.class);
    target.mSlidingTab = Utils.findRequiredViewAsType(source, R.id.sliding_tab, "field 'mSlidingTab'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitlebar = null;
    target.mSlidingTab = null;
    target.mViewPager = null;

    this.target = null;
  }
}
