/*
 * Binds the title bar, the sliding tab strip and the ViewPager of the order manager screen by
 * resource id, and nulls them on unbind. Each view is required and cast to its field type, so a
 * missing or mistyped view fails while binding, naming the field in the error. Binding happens
 * before unbind, and unbind works only once.
 */
package com.welnora.vehicle.ui.storeorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.welnora.vehicle.R;
import com.welnora.vehicle.widiget.Titlebar;

public class StoreOrderManagerActivity_ViewBinding<T extends StoreOrderManagerActivity> implements Unbinder {
  protected T target;

  @UiThread
  public StoreOrderManagerActivity_ViewBinding(T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.titlebar, "field 'mTitlebar'");
    target.mTitlebar = Utils.castView(view, R.id.titlebar, "field 'mTitlebar'", Titlebar.class);
    view = Utils.findRequiredView(source, R.id.sliding_tab, "field 'mSlidingTab'");
    target.mSlidingTab = Utils.castView(view, R.id.sliding_tab, "field 'mSlidingTab'", SlidingTabLayout.class);
    view = Utils.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = Utils.castView(view, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  /**
   * Clears the three fields, then the target; calling again throws because target is already null.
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
