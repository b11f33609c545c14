/*
 * Connects QueryMasterActivity to its layout: it assigns ten required views to the activity's
 * fields and routes clicks on the three tab containers to onViewClicked. The three container views
 * are also kept in private fields so that unbind can detach their listeners after the target
 * fields are cleared. Binding must happen on the UI thread, and unbind works only once; after it,
 * target is null and a repeat call throws.
 */
package com.welnora.vehicle.ui.querymaster;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnora.vehicle.R;
import com.welnora.vehicle.widiget.NoScrollViewAminPager;

public class QueryMasterActivity_ViewBinding<T extends QueryMasterActivity> implements Unbinder {
	protected T target;

	private View viewMasterYs;
	private View viewMasterAll;
	private View viewMasterHistory;

	@UiThread
	public QueryMasterActivity_ViewBinding(final T target, View source) {
		this.target = target;

		target.mViewPager =
				Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", NoScrollViewAminPager.class);
		target.mIvMaster2Ys = Utils.findRequiredViewAsType(source, R.id.iv_master2_ys, "field 'mIvMaster2Ys'", ImageView.class);
		target.mTvMaster2Ys = Utils.findRequiredViewAsType(source, R.id.tv_master2_ys, "field 'mTvMaster2Ys'", TextView.class);
		// Each tab container is fetched untyped first because the same view serves both the field
		// and the click handler. castView then checks that it is a LinearLayout and throws
		// IllegalStateException if not.
		View viewYs = Utils.findRequiredView(source, R.id.ll_master2_ys, "field 'mLlMaster2Ys' and method 'onViewClicked'");
		target.mLlMaster2Ys = Utils.castView(viewYs, R.id.ll_master2_ys, "field 'mLlMaster2Ys'", LinearLayout.class);
		viewMasterYs = viewYs;
		// The debouncing listener drops any click that arrives before the re-enable posted by the
		// previous click has run, so a quick double tap switches the tab once. The listener
		// captures target, which keeps the activity reachable from this view until unbind.
		viewYs.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		target.mIvMaster2All = Utils.findRequiredViewAsType(source, R.id.iv_master2_all, "field 'mIvMaster2All'", ImageView.class);
		target.mTvMaster2All = Utils.findRequiredViewAsType(source, R.id.tv_master2_all, "field 'mTvMaster2All'", TextView.class);
		View viewAll = Utils.findRequiredView(source, R.id.ll_master2_all, "field 'mLlMaster2All' and method 'onViewClicked'");
		target.mLlMaster2All = Utils.castView(viewAll, R.id.ll_master2_all, "field 'mLlMaster2All'", LinearLayout.class);
		viewMasterAll = viewAll;
		viewAll.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		target.mIvMaster2History = Utils
				.findRequiredViewAsType(source, R.id.iv_master2_history, "field 'mIvMaster2History'", ImageView.class);
		target.mTvMaster2History = Utils
				.findRequiredViewAsType(source, R.id.tv_master2_history, "field 'mTvMaster2History'", TextView.class);
		View viewHistory =
				Utils.findRequiredView(source, R.id.ll_master2_history, "field 'mLlMaster2History' and method 'onViewClicked'");
		target.mLlMaster2History = Utils
				.castView(viewHistory, R.id.ll_master2_history, "field 'mLlMaster2History'", LinearLayout.class);
		viewMasterHistory = viewHistory;
		viewHistory.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.mViewPager = null;
		target.mIvMaster2Ys = null;
		target.mTvMaster2Ys = null;
		target.mLlMaster2Ys = null;
		target.mIvMaster2All = null;
		target.mTvMaster2All = null;
		target.mLlMaster2All = null;
		target.mIvMaster2History = null;
		target.mTvMaster2History = null;
		target.mLlMaster2History = null;

		// Listeners are removed before the view references are dropped, so the views stop holding
		// the anonymous listeners and, through them, the activity.
		viewMasterYs.setOnClickListener(null);
		viewMasterYs = null;

		viewMasterAll.setOnClickListener(null);
		viewMasterAll = null;

		viewMasterHistory.setOnClickListener(null);
		viewMasterHistory = null;
		this.target = null;
	}
}
