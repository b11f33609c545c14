/*
 * Connects the views in MaintenancePriceActivity's layout to its fields and clears them again. The
 * constructor looks up each id in source and assigns the view to target. unbind nulls the same
 * fields and then drops target, so a second unbind throws.
 */
package com.welnora.vehicle.ui.querymaster;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnora.vehicle.R;
import com.welnora.vehicle.widiget.Titlebar;

public class MaintenancePriceActivity_ViewBinding<T extends MaintenancePriceActivity> implements Unbinder {
	protected T target;

	@UiThread
	public MaintenancePriceActivity_ViewBinding(T target, View source) {
		this.target = target;

		// findRequiredViewAsType fails with an error naming the field when the id is missing or
		// the view has another type.
		target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", Titlebar.class);
		target.mIvBrand = Utils.findRequiredViewAsType(source, R.id.iv_brand, "field 'mIvBrand'", ImageView.class);
		target.mTvCarInfo = Utils.findRequiredViewAsType(source, R.id.tv_car_info, "field 'mTvCarInfo'", TextView.class);
		target.mTvCarVin = Utils.findRequiredViewAsType(source, R.id.tv_car_vin, "field 'mTvCarVin'", TextView.class);
		target.mTvCateName = Utils.findRequiredViewAsType(source, R.id.tv_cate_name, "field 'mTvCateName'", TextView.class);
		target.mListview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListview'", ListView.class);
	}

	@Override
	@CallSuper public void unbind() {
		T target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.mTitlebar = null;
		target.mIvBrand = null;
		target.mTvCarInfo = null;
		target.mTvCarVin = null;
		target.mTvCateName = null;
		target.mListview = null;

		// Nulling target last is what makes the check above reject a repeated unbind.
		this.target = null;
	}
}
