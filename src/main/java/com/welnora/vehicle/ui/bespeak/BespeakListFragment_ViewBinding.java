/*
 * Looks up the four required views of BespeakListFragment by id under the given root and writes
 * them into the fragment's package-visible fields. unbind sets them back to null and then drops
 * the target.
 */
package com.welnora.vehicle.ui.bespeak;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnora.vehicle.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BespeakListFragment_ViewBinding<T extends BespeakListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public BespeakListFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mTvEmptyMessage = Utils.findRequiredViewAsType(source, R.id.tv_empty_message, "field 'mTvEmptyMessage'", TextView.class);
    target.mRlListEmpty = Utils.findRequiredViewAsType(source, R.id.rl_list_empty, "field 'mRlListEmpty'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first call sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvEmptyMessage = null;
    target.mRlListEmpty = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;

    // Dropping the reference marks the bindings as cleared and releases the fragment.
    this.target = null;
  }
}
