/*
 * Connects HomeFragment's view fields to the views in an inflated layout and sends clicks on the
 * three header rows to onViewClicked; unbind undoes both. The constructor looks up each id in
 * source and fails if a required view is missing or has the wrong type. It keeps the three
 * clickable rows so unbind can remove their listeners.
 */
package com.welnora.vehicle.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnora.vehicle.R;
import com.welnora.vehicle.widiget.NoScrollGridView;
import com.welnora.vehicle.widiget.NonScrollListView;
import com.welnora.vehicle.widiget.Titlebar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings are already cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can detach this row's click listener.
   */
  private View rlTaskView;

  private View rlOrderView;

  private View rlBespeakView;

  @UiThread
  public HomeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mHomeBanner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'mHomeBanner'", Banner.class);
    target.mSgwFunction = Utils.findRequiredViewAsType(source, R.id.sgw_function, "field 'mSgwFunction'", NoScrollGridView.class);
    target.mSlvTask = Utils.findRequiredViewAsType(source, R.id.slv_task, "field 'mSlvTask'", NonScrollListView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", Titlebar.class);
    target.mSlvOrder = Utils.findRequiredViewAsType(source, R.id.slv_order, "field 'mSlvOrder'", NonScrollListView.class);
    target.mSlvBespeak = Utils.findRequiredViewAsType(source, R.id.slv_bespeak, "field 'mSlvBespeak'", NonScrollListView.class);
    // The same view becomes the mRlTask field and the click source, so its listener is set on
    // exactly the view the fragment holds.
    view = Utils.findRequiredView(source, R.id.rl_task, "field 'mRlTask' and method 'onViewClicked'");
    target.mRlTask = Utils.castView(view, R.id.rl_task, "field 'mRlTask'", RelativeLayout.class);
    rlTaskView = view;
    // DebouncingOnClickListener filters repeat clicks that arrive in quick succession before
    // passing the view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_order, "field 'mRlOrder' and method 'onViewClicked'");
    target.mRlOrder = Utils.castView(view, R.id.rl_order, "field 'mRlOrder'", RelativeLayout.class);
    rlOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bespeak, "field 'mRlBespeak' and method 'onViewClicked'");
    target.mRlBespeak = Utils.castView(view, R.id.rl_bespeak, "field 'mRlBespeak'", RelativeLayout.class);
    rlBespeakView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mSgwTopFunction = Utils.findRequiredViewAsType(source, R.id.sgw_top_function, "field 'mSgwTopFunction'", NoScrollGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mHomeBanner = null;
    target.mSgwFunction = null;
    target.mSlvTask = null;
    target.mRefreshLayout = null;
    target.mTitlebar = null;
    target.mSlvOrder = null;
    target.mSlvBespeak = null;
    target.mRlTask = null;
    target.mRlOrder = null;
    target.mRlBespeak = null;
    target.mSgwTopFunction = null;

    // Listeners are detached before the references are dropped, so the rows no longer hold
    // anonymous listeners that reference the fragment.
    rlTaskView.setOnClickListener(null);
    rlTaskView = null;
    rlOrderView.setOnClickListener(null);
    rlOrderView = null;
    rlBespeakView.setOnClickListener(null);
    rlBespeakView = null;

    // Cleared last, so the check at the top rejects any later call.
    this.target = null;
  }
}
