/*
 * Binds MessageFragment's five view fields from its inflated root and clears them again. The
 * constructor looks up each id with findRequiredViewAsType, which fails at once if a view is
 * absent or has another type, so a layout mismatch shows up when the binding is created. unbind
 * nulls the same fields and then the stored target, so a second unbind throws.
 */
package com.welnora.vehicle.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnora.vehicle.R;
import com.welnora.vehicle.widiget.Titlebar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MessageFragment_ViewBinding<T extends MessageFragment> implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. Null afterwards marks the binding as released.
   */
  protected T target;

  @UiThread
  public MessageFragment_ViewBinding(T target, View view) {
    this.target = target;

    target.mTitlebar = Utils.findRequiredViewAsType(view, R.id.titlebar, "field 'mTitlebar'", Titlebar.class);
    target.mRlListEmpty = Utils.findRequiredViewAsType(view, R.id.rl_list_empty, "field 'mRlListEmpty'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(view, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mTvEmptyMessage = Utils.findRequiredViewAsType(view, R.id.tv_empty_message, "field 'mTvEmptyMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitlebar = null;
    target.mRlListEmpty = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mTvEmptyMessage = null;

    this.target = null;
  }
}
