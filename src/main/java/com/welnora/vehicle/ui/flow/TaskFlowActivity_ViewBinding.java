/*
 * Connects TaskFlowActivity's view fields to the views in its layout when constructed, and clears
 * them again in unbind. Each required lookup fails if its id is absent from the source view.
 * tv_complete_info also gets a click listener that forwards to onViewClicked, and it is kept in
 * view2131231726 so unbind can remove that listener.
 */
package com.welnora.vehicle.ui.flow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnora.vehicle.R;
import com.welnora.vehicle.widiget.Titlebar;

public class TaskFlowActivity_ViewBinding<T extends TaskFlowActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the complete-info view so unbind can detach its click listener.
   */
  private View view2131231726;

  @UiThread
  public TaskFlowActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", Titlebar.class);
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvCarNo = Utils.findRequiredViewAsType(source, R.id.tv_car_no, "field 'mTvCarNo'", TextView.class);
    target.mTvCarModel = Utils.findRequiredViewAsType(source, R.id.tv_car_model, "field 'mTvCarModel'", TextView.class);
    target.mTvEmptyMessage = Utils.findRequiredViewAsType(source, R.id.tv_empty_message, "field 'mTvEmptyMessage'", TextView.class);
    target.mRlListEmpty = Utils.findRequiredViewAsType(source, R.id.rl_list_empty, "field 'mRlListEmpty'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_complete_info, "field 'mTvCompleteInfo' and method 'onViewClicked'");
    target.mTvCompleteInfo = Utils.castView(view, R.id.tv_complete_info, "field 'mTvCompleteInfo'", TextView.class);
    view2131231726 = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlListView = Utils.findRequiredViewAsType(source, R.id.ll_list_view, "field 'mLlListView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // After the first unbind, target is null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitlebar = null;
    target.mIvIcon = null;
    target.mTvCarNo = null;
    target.mTvCarModel = null;
    target.mTvEmptyMessage = null;
    target.mRlListEmpty = null;
    target.mRecyclerView = null;
    target.mTvCompleteInfo = null;
    target.mLlListView = null;

    // Detaching the listener here drops the anonymous listener that refers to target.
    view2131231726.setOnClickListener(null);
    view2131231726 = null;

    this.target = null;
  }
}
