/*
 * Fills BespeakManagerActivity's title bar, tab strip and pager fields from the views with
 * matching ids under the given root. unbind clears them and then the target.
 */
package com.welnora.vehicle.ui.bespeak;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.welnora.vehicle.R;
import com.welnora.vehicle.widiget.Titlebar;

public class BespeakManagerActivity_ViewBinding<T extends BespeakManagerActivity> implements Unbinder {
  protected T target;

  @UiThread
  public BespeakManagerActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", Titlebar.class);
    target.mSlidingTab = Utils.findRequiredViewAsType(source, R.id.sliding_tab, "field 'mSlidingTab'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, since the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitlebar = null;
    target.mSlidingTab = null;
    target.mViewPager = null;

    // Cleared last so the check above catches any later unbind.
    this.target = null;
  }
}
