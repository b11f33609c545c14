/*
 * Binds the empty-state view, the RecyclerView and the refresh layout of the order list fragment
 * by resource id, and clears them again on unbind. Each lookup is required and cast to the field's
 * type, so a missing id or wrong widget type fails while binding, naming the field. No click
 * listeners are attached here.
 */
package com.welnora.vehicle.ui.storeorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnora.vehicle.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StoreOrderListFragment_ViewBinding<T extends StoreOrderListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public StoreOrderListFragment_ViewBinding(T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_list_empty, "field 'mRlListEmpty'");
    target.mRlListEmpty = Utils.castView(view, R.id.rl_list_empty, "field 'mRlListEmpty'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = Utils.castView(view, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = Utils.castView(view, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  /**
   * Nulls the three fields and then the target; a second call finds target null and throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRlListEmpty = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;

    this.target = null;
  }
}
