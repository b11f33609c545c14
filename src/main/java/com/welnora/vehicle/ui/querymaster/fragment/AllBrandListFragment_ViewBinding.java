/*
 * Looks up each view field of AllBrandListFragment by ID in the inflated root when constructed,
 * and nulls those fields again when unbind is called. It implements ButterKnife's Unbinder.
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

public class AllBrandListFragment_ViewBinding<T extends AllBrandListFragment> implements Unbinder {
	/**
	 * Non-null only between construction and unbind; a null value marks the bindings as already
	 * cleared.
	 */
	protected T target;

	@UiThread
	public AllBrandListFragment_ViewBinding(T target, View source) {
		this.target = target;

		// findRequiredViewAsType fails if the ID is missing from source or the view has another
		// type. The field description passed in names the field in that error.
		target.mLvBrand = Utils.findRequiredViewAsType(source, R.id.lv_brand, "field 'mLvBrand'", MyExpandableListView.class);
		target.mFlBrandKey = Utils.findRequiredViewAsType(source, R.id.fl_brand_key, "field 'mFlBrandKey'", TextView.class);
		target.mLlBrandKeys = Utils.findRequiredViewAsType(source, R.id.ll_brand_keys, "field 'mLlBrandKeys'", LinearLayout.class);
		target.mTvBrandKey = Utils.findRequiredViewAsType(source, R.id.tv_brand_key, "field 'mTvBrandKey'", TextView.class);
		target.mFlBrandLayout = Utils.findRequiredViewAsType(source, R.id.fl_brand_layout, "field 'mFlBrandLayout'", FrameLayout.class);
		target.mRlListEmpty = Utils.findRequiredViewAsType(source, R.id.rl_list_empty, "field 'mRlListEmpty'", RelativeLayout.class);
	}

	@CallSuper
	@Override
	public void unbind() {
		T target = this.target;
		// A second unbind call throws instead of silently doing nothing.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		// Nulling each field drops the fragment's references to views of the destroyed layout.
		target.mLvBrand = null;
		target.mFlBrandKey = null;
		target.mLlBrandKeys = null;
		target.mTvBrandKey = null;
		target.mFlBrandLayout = null;
		target.mRlListEmpty = null;

		this.target = null;
	}
}
