/*
 * Binds the empty-state layout, recycler view and refresh layout of a TaskFinishFragment from the
 * source view, and nulls them again in unbind. The constructor throws, naming the field, if any of
 * the three ids is missing or has another type. A second call to unbind throws instead of clearing
 * again.
 */
package com.welnora.vehicle.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnora.vehicle.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TaskFinishFragment_ViewBinding<T extends TaskFinishFragment> implements Unbinder {
  protected T target;

  @UiThread
  public TaskFinishFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mRlListEmpty = Utils.findRequiredViewAsType(source, R.id.rl_list_empty, "field 'mRlListEmpty'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // No listeners were attached here, so unbinding only clears the three fields and then the
    // target.
    target.mRlListEmpty = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;

    this.target = null;
  }
}
