/*
 * Looks up eight required views in a source view hierarchy and assigns each to a field of an
 * OilDetailActivity, then sets those same fields back to null on unbind. The constructor must run
 * on the UI thread before the activity uses any of these fields. Unbind can run once; a second
 * call throws because target is already null.
 */
package com.welnora.vehicle.ui.querymaster;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnora.vehicle.R;
import com.welnora.vehicle.widiget.NonScrollListView;
import com.welnora.vehicle.widiget.Titlebar;

public class OilDetailActivity_ViewBinding<T extends OilDetailActivity> implements Unbinder {
	protected T target;

	@UiThread
	public OilDetailActivity_ViewBinding(T target, View source) {
		this.target = target;

		// Each lookup throws IllegalStateException if the id is missing or the view is not of the
		// given class, with the quoted field description in the message. A layout change therefore
		// fails here at binding time rather than later.
		target.mTitlebar = Utils
				.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", Titlebar.class);
		target.mTvCarInfo = Utils.findRequiredViewAsType(source, R.id.tv_car_info, "field 'mTvCarInfo'", TextView.class);
		target.mTvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'mTvLevel'", TextView.class);
		target.mTvNiandu = Utils.findRequiredViewAsType(source, R.id.tv_niandu, "field 'mTvNiandu'", TextView.class);
		target.mTvJiazhuliang = Utils
				.findRequiredViewAsType(source, R.id.tv_jiazhuliang, "field 'mTvJiazhuliang'", TextView.class);
		target.mLlGearboxInfo =
				Utils.findRequiredViewAsType(source, R.id.ll_gearbox_info, "field 'mLlGearboxInfo'", LinearLayout.class);
		target.mListView = Utils
				.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", NonScrollListView.class);
		target.mIvShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'mIvShare'", ImageView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.mTitlebar = null;
		target.mTvCarInfo = null;
		target.mTvLevel = null;
		target.mTvNiandu = null;
		target.mTvJiazhuliang = null;
		target.mLlGearboxInfo = null;
		target.mListView = null;
		target.mIvShare = null;

		// Setting target to null marks this binder as used, which is what the check at the top of
		// unbind relies on.
		this.target = null;
	}
}
