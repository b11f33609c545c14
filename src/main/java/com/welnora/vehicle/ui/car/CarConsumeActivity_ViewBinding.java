/*
 * Connects ten views of the consumption-list layout to CarConsumeActivity's fields and clears them
 * again on unbind. The constructor finds each view in source by id and checks its type, throwing
 * with the field name in the message if a view is missing or mismatched. No listeners are attached
 * here, so the refresh gestures and row taps are wired in the activity's own code. unbind can run
 * only once: it throws if target was already cleared.
 */
package com.welnora.vehicle.ui.car;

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
import com.welnora.vehicle.widiget.Titlebar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CarConsumeActivity_ViewBinding<T extends CarConsumeActivity> implements Unbinder {
  protected T target;

  /**
   * Runs on the UI thread once the layout holding these ids is inflated, because every lookup
   * searches source.
   */
  @UiThread
  public CarConsumeActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", Titlebar.class);
    target.mIvEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'mIvEmpty'", ImageView.class);
    target.mTvEmptyMessage = Utils.findRequiredViewAsType(source, R.id.tv_empty_message, "field 'mTvEmptyMessage'", TextView.class);
    target.mRlListEmpty = Utils.findRequiredViewAsType(source, R.id.rl_list_empty, "field 'mRlListEmpty'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mTvYearCount = Utils.findRequiredViewAsType(source, R.id.tv_year_count, "field 'mTvYearCount'", TextView.class);
    target.mTvYearAmount = Utils.findRequiredViewAsType(source, R.id.tv_year_amount, "field 'mTvYearAmount'", TextView.class);
    target.mTvTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_total_count, "field 'mTvTotalCount'", TextView.class);
    target.mTvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'mTvTotalAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target marks a previous unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this the activity holds no views of the discarded layout, so a view method that runs
    // later, such as emptyConsumeList touching mRecyclerView, would throw NullPointerException.
    target.mTitlebar = null;
    target.mIvEmpty = null;
    target.mTvEmptyMessage = null;
    target.mRlListEmpty = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mTvYearCount = null;
    target.mTvYearAmount = null;
    target.mTvTotalCount = null;
    target.mTvTotalAmount = null;

    // Cleared last, so a second unbind fails at the check above.
    this.target = null;
  }
}
