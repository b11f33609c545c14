/*
 * Binds the six views of the brand list fragment with ButterKnife. The constructor looks up each
 * id in the source view and stores it in the matching fragment field, and the lookup fails if a
 * view is missing or has another type. unbind clears those fields and drops the target, so
 * bindings must be made before the fields are used and released only once.
 */
package com.welnora.vehicle.ui.querymaster.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnora.vehicle.R;
import com.welnora.vehicle.widiget.MyExpandableListView;

public class YsjBrandListFragment_ViewBinding<T extends YsjBrandListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public YsjBrandListFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mLvBrand = Utils.findRequiredViewAsType(source, R.id.lv_brand, "field 'mLvBrand'", MyExpandableListView.class);
    target.mFlBrandKey = Utils.findRequiredViewAsType(source, R.id.fl_brand_key, "field 'mFlBrandKey'", TextView.class);
    target.mLlBrandKeys = Utils.findRequiredViewAsType(source, R.id.ll_brand_keys, "field 'mLlBrandKeys'", LinearLayout.class);
    target.mTvBrandKey = Utils.findRequiredViewAsType(source, R.id.tv_brand_key, "field 'mTvBrandKey'", TextView.class);
    target.mFlBrandLayout = Utils.findRequiredViewAsType(source, R.id.fl_brand_layout, "field 'mFlBrandLayout'", FrameLayout.class);
    target.mRlListEmpty = Utils.findRequiredViewAsType(source, R.id.rl_list_empty, "field 'mRlListEmpty'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLvBrand = null;
    target.mFlBrandKey = null;
    target.mLlBrandKeys = null;
    target.mTvBrandKey = null;
    target.mFlBrandLayout = null;
    target.mRlListEmpty = null;

    this.target = null;
  }
}
