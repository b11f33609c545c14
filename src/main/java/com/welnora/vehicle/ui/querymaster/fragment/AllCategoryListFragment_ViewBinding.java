/*
 * Finds AllCategoryListFragment's bound views in the inflated root by ID on construction and
 * clears them on unbind. It implements ButterKnife's Unbinder.
 */
package com.welnora.vehicle.ui.querymaster.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnora.vehicle.R;

public class AllCategoryListFragment_ViewBinding<T extends AllCategoryListFragment> implements Unbinder {
	/**
	 * Set until unbind; null afterwards means the bindings are gone.
	 */
	protected T target;

	@UiThread
	public AllCategoryListFragment_ViewBinding(T target, View source) {
		this.target = target;

		// Each lookup fails if its ID is absent from source or the view has the wrong type.
		target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
		target.mRlSearchArea = Utils.findRequiredViewAsType(source, R.id.rl_search_area, "field 'mRlSearchArea'", RelativeLayout.class);
		target.mListView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListView'", ListView.class);
		target.mRlListEmpty = Utils.findRequiredViewAsType(source, R.id.rl_list_empty, "field 'mRlListEmpty'", RelativeLayout.class);
	}

	@CallSuper
	@Override
	public void unbind() {
		T target = this.target;
		// Calling unbind twice throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		// Releasing the fields stops the fragment from holding views of a destroyed layout.
		target.mEtSearch = null;
		target.mRlSearchArea = null;
		target.mListView = null;
		target.mRlListEmpty = null;

		this.target = null;
	}
}
