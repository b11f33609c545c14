/*
 * Finds MasterHistoryAllListFragment's bound views in the inflated root when constructed and nulls
 * them again on unbind. It implements ButterKnife's Unbinder. The refresh container is bound as
 * SmartRefreshLayout, so the layout must use that type at R.id.refreshLayout.
 */
package com.welnora.vehicle.ui.querymaster.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnora.vehicle.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MasterHistoryAllListFragment_ViewBinding<T extends MasterHistoryAllListFragment> implements Unbinder {
	/**
	 * Holds the fragment until unbind; null afterwards marks the bindings as cleared.
	 */
	protected T target;

	@UiThread
	public MasterHistoryAllListFragment_ViewBinding(T target, View source) {
		this.target = target;

		// Each lookup fails when the ID is missing from source or the view is not of the requested
		// type, naming the field in its message.
		target.mIvEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'mIvEmpty'", ImageView.class);
		target.mTvEmptyMessage = Utils.findRequiredViewAsType(source, R.id.tv_empty_message, "field 'mTvEmptyMessage'", TextView.class);
		target.mRlListEmpty = Utils.findRequiredViewAsType(source, R.id.rl_list_empty, "field 'mRlListEmpty'", RelativeLayout.class);
		target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
		target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
	}

	@CallSuper
	@Override
	public void unbind() {
		T target = this.target;
		// Calling unbind a second time throws instead of silently doing nothing.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		// Nulling the fields lets the old layout's views be released while the fragment object
		// lives on.
		target.mIvEmpty = null;
		target.mTvEmptyMessage = null;
		target.mRlListEmpty = null;
		target.mRecyclerView = null;
		target.mRefreshLayout = null;

		// Cleared last, so that the check at the top of unbind catches any later call.
		this.target = null;
	}
}
