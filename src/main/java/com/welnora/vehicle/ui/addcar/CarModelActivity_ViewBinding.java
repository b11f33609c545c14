/*
 * Binds CarModelActivity's seven views with ButterKnife. The constructor finds each id in source
 * and stores it, type-checked, in the activity's fields, and unbind clears them. No listeners are
 * attached here; CarModelActivity sets its own list and touch listeners.
 */
package com.welnora.vehicle.ui.addcar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnora.vehicle.R;
import com.welnora.vehicle.widiget.MyExpandableListView;
import com.welnora.vehicle.widiget.Titlebar;

public class CarModelActivity_ViewBinding<T extends CarModelActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CarModelActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", Titlebar.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListView'", MyExpandableListView.class);
    target.mFlKey = Utils.findRequiredViewAsType(source, R.id.fl_key, "field 'mFlKey'", TextView.class);
    target.mLlKeys = Utils.findRequiredViewAsType(source, R.id.ll_keys, "field 'mLlKeys'", LinearLayout.class);
    target.mTvKey = Utils.findRequiredViewAsType(source, R.id.tv_key, "field 'mTvKey'", TextView.class);
    target.mFlCarLayout = Utils.findRequiredViewAsType(source, R.id.fl_car_layout, "field 'mFlCarLayout'", FrameLayout.class);
    // mViewPopupShow is a plain View, so no type check is made.
    target.mViewPopupShow = Utils.findRequiredView(source, R.id.view_popup_show, "field 'mViewPopupShow'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind sets target to null at its end, so a second call fails here with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitlebar = null;
    target.mListView = null;
    target.mFlKey = null;
    target.mLlKeys = null;
    target.mTvKey = null;
    target.mFlCarLayout = null;
    target.mViewPopupShow = null;

    this.target = null;
  }
}
