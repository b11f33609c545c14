/*
 * Wires MasterBrandManagerActivity's nine view fields to views found by id, and routes taps on the
 * hope-brand tip and the finish button to onViewClicked. unbind reverses this: it nulls the
 * fields, then takes the two click listeners off the views it kept.
 */
package com.welnora.vehicle.ui.querymaster.brand;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnora.vehicle.R;
import com.welnora.vehicle.widiget.MyExpandableListView;
import com.welnora.vehicle.widiget.Titlebar;

public class MasterBrandManagerActivity_ViewBinding<T extends MasterBrandManagerActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener after the activity's field has already been
   * cleared; the same holds for view2131231847.
   */
  private View view2131231819;

  private View view2131231847;

  @UiThread
  public MasterBrandManagerActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", Titlebar.class);
    target.mIvSearchImg = Utils.findRequiredViewAsType(source, R.id.iv_search_img, "field 'mIvSearchImg'", ImageView.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    target.mLvBrand = Utils.findRequiredViewAsType(source, R.id.lv_brand, "field 'mLvBrand'", MyExpandableListView.class);
    target.mFlBrandKey = Utils.findRequiredViewAsType(source, R.id.fl_brand_key, "field 'mFlBrandKey'", TextView.class);
    target.mLlBrandKeys = Utils.findRequiredViewAsType(source, R.id.ll_brand_keys, "field 'mLlBrandKeys'", LinearLayout.class);
    // The message names both the field and the method, since this one view feeds each of them.
    view = Utils.findRequiredView(source, R.id.tv_hope_brand_tip, "field 'mTvHopeBrandTip' and method 'onViewClicked'");
    target.mTvHopeBrandTip = Utils.castView(view, R.id.tv_hope_brand_tip, "field 'mTvHopeBrandTip'", TextView.class);
    view2131231819 = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable runs on the main
    // thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_manager_brand_finish, "field 'mTvManagerBrandFinish' and method 'onViewClicked'");
    target.mTvManagerBrandFinish = Utils.castView(view, R.id.tv_manager_brand_finish, "field 'mTvManagerBrandFinish'", TextView.class);
    view2131231847 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mIvBrandHelp is bound as a field only, with no click routing.
    target.mIvBrandHelp = Utils.findRequiredViewAsType(source, R.id.iv_brand_help, "field 'mIvBrandHelp'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebar = null;
    target.mIvSearchImg = null;
    target.mEtSearch = null;
    target.mLvBrand = null;
    target.mFlBrandKey = null;
    target.mLlBrandKeys = null;
    target.mTvHopeBrandTip = null;
    target.mTvManagerBrandFinish = null;
    target.mIvBrandHelp = null;

    // Removing the listeners stops late clicks from calling onViewClicked on an activity whose
    // fields are already null.
    view2131231819.setOnClickListener(null);
    view2131231819 = null;
    view2131231847.setOnClickListener(null);
    view2131231847 = null;
  }
}
