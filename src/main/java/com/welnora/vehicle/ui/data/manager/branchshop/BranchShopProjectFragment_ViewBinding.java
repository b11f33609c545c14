/*
 * Binds views from an inflated fragment layout onto the fields of a BranchShopProjectFragment, and
 * sends clicks from six of those views to its onViewClicked method. The constructor looks up each
 * id under the source view, casts it to the field's type and assigns it. For clickable views it
 * also attaches a listener and keeps the view in a private field. The constructor must run before
 * unbind, which clears every field and listener. Calling unbind a second time throws.
 */
package com.welnora.vehicle.ui.data.manager.branchshop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jn.chart.charts.BarChart;
import com.jn.chart.charts.LineChart;
import com.welnora.vehicle.R;
import com.welnora.vehicle.widiget.NonScrollListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BranchShopProjectFragment_ViewBinding<T extends BranchShopProjectFragment> implements Unbinder {
  /**
   * Set by the constructor and set back to null by unbind, so a null value means the bindings are
   * already cleared.
   */
  protected T target;

  /**
   * This field and the five like it keep the views that got click listeners, so unbind can detach
   * those listeners without looking the views up again.
   */
  private View tvDayClickView;

  private View tvWeekClickView;

  private View tvMonthClickView;

  private View llSelectProjectClickView;

  private View ivTimeFrontClickView;

  private View ivTimeNextClickView;

  @UiThread
  public BranchShopProjectFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_day, "field 'mTvDay' and method 'onViewClicked'");
    target.mTvDay = Utils.castView(view, R.id.tv_day, "field 'mTvDay'", TextView.class);
    tvDayClickView = view;
    // ButterKnife's DebouncingOnClickListener drops further clicks until the main thread has
    // posted its reset, so a fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All six listeners call this one method with the clicked view, so onViewClicked must
        // branch on the view's id to tell day, week, month, project selection and the previous or
        // next time step apart.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_week, "field 'mTvWeek' and method 'onViewClicked'");
    target.mTvWeek = Utils.castView(view, R.id.tv_week, "field 'mTvWeek'", TextView.class);
    tvWeekClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_month, "field 'mTvMonth' and method 'onViewClicked'");
    target.mTvMonth = Utils.castView(view, R.id.tv_month, "field 'mTvMonth'", TextView.class);
    tvMonthClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views with no click handler use findRequiredViewAsType, which does the lookup and the cast
    // in one call instead of the two-step pattern used above.
    target.mTvReceiverCartCount = Utils.findRequiredViewAsType(source, R.id.tv_receiver_cart_count, "field 'mTvReceiverCartCount'", TextView.class);
    target.mTvConfirmCount = Utils.findRequiredViewAsType(source, R.id.tv_confirm_count, "field 'mTvConfirmCount'", TextView.class);
    target.mCarRepairBarChart = Utils.findRequiredViewAsType(source, R.id.car_repair_bar_chart, "field 'mCarRepairBarChart'", BarChart.class);
    target.mTvSelectProject = Utils.findRequiredViewAsType(source, R.id.tv_select_project, "field 'mTvSelectProject'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_project, "field 'mLlSelectProject' and method 'onViewClicked'");
    target.mLlSelectProject = Utils.castView(view, R.id.ll_select_project, "field 'mLlSelectProject'", LinearLayout.class);
    llSelectProjectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mStatisticLineChart = Utils.findRequiredViewAsType(source, R.id.statistic_line_chart, "field 'mStatisticLineChart'", LineChart.class);
    target.mTvProjectTitle = Utils.findRequiredViewAsType(source, R.id.tv_project_title, "field 'mTvProjectTitle'", TextView.class);
    target.mTvPercentAdd = Utils.findRequiredViewAsType(source, R.id.tv_percent_add, "field 'mTvPercentAdd'", TextView.class);
    target.mSlvProjectName = Utils.findRequiredViewAsType(source, R.id.slv_project_name, "field 'mSlvProjectName'", NonScrollListView.class);
    target.mRootview = Utils.findRequiredViewAsType(source, R.id.rootview, "field 'mRootview'", NestedScrollView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_time_front, "field 'mIvTimeFront' and method 'onViewClicked'");
    target.mIvTimeFront = Utils.castView(view, R.id.iv_time_front, "field 'mIvTimeFront'", ImageView.class);
    ivTimeFrontClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'mTvStartTime'", TextView.class);
    target.mTvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_time_next, "field 'mIvTimeNext' and method 'onViewClicked'");
    target.mIvTimeNext = Utils.castView(view, R.id.iv_time_next, "field 'mIvTimeNext'", ImageView.class);
    ivTimeNextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a repeated unbind: after the first call, target is null, so a second call
    // fails here before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls every bound field so the fragment does not keep references to views from a layout that
    // has been torn down.
    target.mTvDay = null;
    target.mTvWeek = null;
    target.mTvMonth = null;
    target.mTvReceiverCartCount = null;
    target.mTvConfirmCount = null;
    target.mCarRepairBarChart = null;
    target.mTvSelectProject = null;
    target.mLlSelectProject = null;
    target.mStatisticLineChart = null;
    target.mTvProjectTitle = null;
    target.mTvPercentAdd = null;
    target.mSlvProjectName = null;
    target.mRootview = null;
    target.mRefreshLayout = null;
    target.mIvTimeFront = null;
    target.mTvStartTime = null;
    target.mTvEndTime = null;
    target.mIvTimeNext = null;

    // Each anonymous listener captures target, so a view that still holds one keeps the fragment
    // reachable. Each listener is removed before its stored view reference is dropped.
    tvDayClickView.setOnClickListener(null);
    tvDayClickView = null;
    tvWeekClickView.setOnClickListener(null);
    tvWeekClickView = null;
    tvMonthClickView.setOnClickListener(null);
    tvMonthClickView = null;
    llSelectProjectClickView.setOnClickListener(null);
    llSelectProjectClickView = null;
    ivTimeFrontClickView.setOnClickListener(null);
    ivTimeFrontClickView = null;
    ivTimeNextClickView.setOnClickListener(null);
    ivTimeNextClickView = null;

    // Cleared last, after all fields and listeners are released, so the guard above only trips
    // once every release step has finished.
    this.target = null;
  }
}
