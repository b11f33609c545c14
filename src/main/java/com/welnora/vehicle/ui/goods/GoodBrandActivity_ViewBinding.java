/*
 * Binds GoodBrandActivity's seven view fields by resource id once the activity's layout is ready,
 * and clears them on unbind. No click listeners are set here, so unbind only nulls the fields and
 * then drops the target; a second unbind throws.
 */
package com.welnora.vehicle.ui.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnora.vehicle.R;
import com.welnora.vehicle.widiget.MyExpandableListView;
import com.welnora.vehicle.widiget.Titlebar;

public class GoodBrandActivity_ViewBinding<T extends GoodBrandActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup throws if its id is missing from source or the view is not of the field's type,
   * and the quoted text names the field in that error.
   */
  @UiThread
  public GoodBrandActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", Titlebar.class);
    target.mLvBrand = Utils.findRequiredViewAsType(source, R.id.lv_brand, "field 'mLvBrand'", MyExpandableListView.class);
    target.mFlBrandKey = Utils.findRequiredViewAsType(source, R.id.fl_brand_key, "field 'mFlBrandKey'", TextView.class);
    target.mLlBrandKeys = Utils.findRequiredViewAsType(source, R.id.ll_brand_keys, "field 'mLlBrandKeys'", LinearLayout.class);
    target.mIvEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'mIvEmpty'", ImageView.class);
    target.mTvEmptyMessage = Utils.findRequiredViewAsType(source, R.id.tv_empty_message, "field 'mTvEmptyMessage'", TextView.class);
    target.mRlListEmpty = Utils.findRequiredViewAsType(source, R.id.rl_list_empty, "field 'mRlListEmpty'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of the first call, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitlebar = null;
    target.mLvBrand = null;
    target.mFlBrandKey = null;
    target.mLlBrandKeys = null;
    target.mIvEmpty = null;
    target.mTvEmptyMessage = null;
    target.mRlListEmpty = null;

    this.target = null;
  }
}
