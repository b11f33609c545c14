/*
 * Binds the search box, search area, list and empty view of the category fragment with
 * ButterKnife. The constructor finds each id in the source view and assigns it to the fragment
 * field, failing on a missing view or a wrong type. unbind nulls those fields and the target, so
 * it can be called only once.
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

public class YsjCategoryListFragment_ViewBinding<T extends YsjCategoryListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public YsjCategoryListFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    target.mRlSearchArea = Utils.findRequiredViewAsType(source, R.id.rl_search_area, "field 'mRlSearchArea'", RelativeLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListView'", ListView.class);
    target.mRlListEmpty = Utils.findRequiredViewAsType(source, R.id.rl_list_empty, "field 'mRlListEmpty'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind again after the target has been cleared throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEtSearch = null;
    target.mRlSearchArea = null;
    target.mListView = null;
    target.mRlListEmpty = null;

    this.target = null;
  }
}
