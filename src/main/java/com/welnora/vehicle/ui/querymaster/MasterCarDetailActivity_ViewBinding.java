/*
 * Wires MasterCarDetailActivity's layout views to its fields and sends taps on tv_hide to
 * onViewClicked. The hide view is kept in mTvHideView so that unbind can remove its listener after
 * nulling the target's fields. unbind then drops target, so calling it twice throws.
 */
package com.welnora.vehicle.ui.querymaster;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnora.vehicle.R;
import com.welnora.vehicle.widiget.Titlebar;

public class MasterCarDetailActivity_ViewBinding<T extends MasterCarDetailActivity> implements Unbinder {
	protected T target;

	private View mTvHideView;

	@UiThread
	public MasterCarDetailActivity_ViewBinding(final T target, View source) {
		this.target = target;

		target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", Titlebar.class);
		target.mIvBrand = Utils.findRequiredViewAsType(source, R.id.iv_brand, "field 'mIvBrand'", ImageView.class);
		target.mTvCarInfo = Utils.findRequiredViewAsType(source, R.id.tv_car_info, "field 'mTvCarInfo'", TextView.class);
		target.mTvCarVin = Utils.findRequiredViewAsType(source, R.id.tv_car_vin, "field 'mTvCarVin'", TextView.class);
		View view;
		// The hide view is looked up untyped first, so the same View can fill mTvHide and also
		// carry the click listener.
		view = Utils.findRequiredView(source, R.id.tv_hide, "field 'mTvHide' and method 'onViewClicked'");
		target.mTvHide = Utils.castView(view, R.id.tv_hide, "field 'mTvHide'", TextView.class);
		mTvHideView = view;
		// DebouncingOnClickListener ignores rapid repeat taps, so a quick double tap does not call
		// onViewClicked, and so finish, twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", ListView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.mTitlebar = null;
		target.mIvBrand = null;
		target.mTvCarInfo = null;
		target.mTvCarVin = null;
		target.mTvHide = null;
		target.mListView = null;

		// Removing the listener drops the view's reference back to target, which the anonymous
		// listener holds.
		mTvHideView.setOnClickListener(null);
		mTvHideView = null;

		this.target = null;
	}
}
