/*
 * Binds AllCategoryActivity's three view fields to views found by id in the source view, and
 * clears them again in unbind.
 */
package com.welnora.vehicle.ui.querymaster.allcar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnora.vehicle.R;
import com.welnora.vehicle.widiget.Titlebar;

public class AllCategoryActivity_ViewBinding<T extends AllCategoryActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AllCategoryActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type, naming
    // the field in the message.
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", Titlebar.class);
    target.mFlLayout = Utils.findRequiredViewAsType(source, R.id.flLayout, "field 'mFlLayout'", FrameLayout.class);
    target.mLlCateLayout = Utils.findRequiredViewAsType(source, R.id.ll_cate_layout, "field 'mLlCateLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the target reference is dropped on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebar = null;
    target.mFlLayout = null;
    target.mLlCateLayout = null;
  }
}
