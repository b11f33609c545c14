/*
 * Binds the activity's title bar, tab strip and pager fields to their views, in the form
 * ButterKnife generates; unbind nulls them and then the target, and throws if it is called a
 * second time. Unlike the fragment's binding, it has no click listeners to detach.
 */
package com.welnora.vehicle.ui.data.manager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.welnora.vehicle.R;
import com.welnora.vehicle.widiget.NoScrollViewAminPager;
import com.welnora.vehicle.widiget.Titlebar;

public class ManagerHomeActivity_ViewBinding<T extends ManagerHomeActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ManagerHomeActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is of a different type.
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", Titlebar.class);
    target.mSlidingTab = Utils.findRequiredViewAsType(source, R.id.sliding_tab, "field 'mSlidingTab'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", NoScrollViewAminPager.class);
  }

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
