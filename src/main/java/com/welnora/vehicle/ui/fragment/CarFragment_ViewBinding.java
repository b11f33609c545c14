/*
 * Binds CarFragment's annotated fields to views in the inflated layout and sends clicks on the
 * search bar to onViewClicked. The constructor does all lookups and listener wiring, and unbind
 * undoes them once.
 */
package com.welnora.vehicle.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnora.vehicle.R;
import com.welnora.vehicle.widiget.Titlebar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CarFragment_ViewBinding<T extends CarFragment> implements Unbinder {
  protected T target;

  private View rlCarSearchView;

  @UiThread
  public CarFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Required lookups throw when the id is missing or the view has another type, naming the field
    // in the message.
    target.mRlListEmpty = Utils.findRequiredViewAsType(source, R.id.rl_list_empty, "field 'mRlListEmpty'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", Titlebar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_car_search, "method 'onViewClicked'");
    rlCarSearchView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so one tap
    // does not open the search screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRlListEmpty = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mTitlebar = null;

    // The listener is removed so the view no longer holds a reference to the fragment.
    rlCarSearchView.setOnClickListener(null);
    rlCarSearchView = null;

    this.target = null;
  }
}
