/*
 * Binds a ManagerHomeFragment's view fields to the views in an inflated layout and sends clicks on
 * seven of them to the fragment's single onViewClicked method. The constructor looks up each view
 * by id with ButterKnife's Utils helpers, which throw when a required view is missing or has the
 * wrong type. It then stores the result in the matching field on the target, and for clickable
 * views it also keeps the view in a private field. unbind undoes this. It nulls the target's
 * fields, removes the stored views' listeners and drops the target, so it must run at most once
 * after construction.
 */
package com.welnora.vehicle.ui.data.manager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jn.chart.charts.BarChart;
import com.jn.chart.charts.PieChart;
import com.welnora.vehicle.R;
import com.welnora.vehicle.widiget.NoScrollGridView;
import com.welnora.vehicle.widiget.NonScrollListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ManagerHomeFragment_ViewBinding<T extends ManagerHomeFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses a null value here to detect that the
   * bindings were already cleared.
   */
  protected T target;

  /**
   * This and the six fields after it keep each clickable view so unbind can remove its listener
   * after the target's own fields have been nulled.
   */
  private View viewTvDay;

  private View viewTvWeek;

  private View viewTvMonth;

  private View viewTvIsAmount;

  private View viewTvIsRadio;

  private View viewIvTimeFront;

  private View viewIvTimeNext;

  @UiThread
  public ManagerHomeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_day, "field 'mTvDay' and method 'onViewClicked'");
    target.mTvDay = Utils.castView(view, R.id.tv_day, "field 'mTvDay'", TextView.class);
    viewTvDay = view;
    // ButterKnife's DebouncingOnClickListener shares one enabled flag across all its instances and
    // re-enables it on the next main-thread message. A second tap on any bound view before then,
    // even a different one, is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All seven listeners call the same method with the clicked view, so onViewClicked must
        // tell them apart by view id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_week, "field 'mTvWeek' and method 'onViewClicked'");
    target.mTvWeek = Utils.castView(view, R.id.tv_week, "field 'mTvWeek'", TextView.class);
    viewTvWeek = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_month, "field 'mTvMonth' and method 'onViewClicked'");
    target.mTvMonth = Utils.castView(view, R.id.tv_month, "field 'mTvMonth'", TextView.class);
    viewTvMonth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler are found and cast in one step. They are not kept locally
    // because unbind has no listener to remove from them.
    target.mTvAmountTip = Utils.findRequiredViewAsType(source, R.id.tv_amount_tip, "field 'mTvAmountTip'", TextView.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
    target.mSgvData = Utils.findRequiredViewAsType(source, R.id.sgv_data, "field 'mSgvData'", NoScrollGridView.class);
    target.mRootview = Utils.findRequiredViewAsType(source, R.id.rootview, "field 'mRootview'", NestedScrollView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_is_amount, "field 'mTvIsAmount' and method 'onViewClicked'");
    target.mTvIsAmount = Utils.castView(view, R.id.tv_is_amount, "field 'mTvIsAmount'", TextView.class);
    viewTvIsAmount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_is_radio, "field 'mTvIsRadio' and method 'onViewClicked'");
    target.mTvIsRadio = Utils.castView(view, R.id.tv_is_radio, "field 'mTvIsRadio'", TextView.class);
    viewTvIsRadio = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mSlvStoreSummaryAmount = Utils.findRequiredViewAsType(source, R.id.slv_store_summary_amount, "field 'mSlvStoreSummaryAmount'", NonScrollListView.class);
    target.mSlvStoreSummaryRadio = Utils.findRequiredViewAsType(source, R.id.slv_store_summary_radio, "field 'mSlvStoreSummaryRadio'", NonScrollListView.class);
    target.mCarReceiveBarChart = Utils.findRequiredViewAsType(source, R.id.car_receive_bar_chart, "field 'mCarReceiveBarChart'", BarChart.class);
    target.mCarRadioPiechart = Utils.findRequiredViewAsType(source, R.id.car_radio_piechart, "field 'mCarRadioPiechart'", PieChart.class);
    target.mBusinessBarChart = Utils.findRequiredViewAsType(source, R.id.business_bar_chart, "field 'mBusinessBarChart'", BarChart.class);
    target.mCarDetectBarChart = Utils.findRequiredViewAsType(source, R.id.car_detect_bar_chart, "field 'mCarDetectBarChart'", BarChart.class);
    target.mCardSaleBarChart = Utils.findRequiredViewAsType(source, R.id.card_sale_bar_chart, "field 'mCardSaleBarChart'", BarChart.class);
    target.mCarRepairBarChart = Utils.findRequiredViewAsType(source, R.id.car_repair_bar_chart, "field 'mCarRepairBarChart'", BarChart.class);
    target.mTvLastAmount = Utils.findRequiredViewAsType(source, R.id.tv_last_amount, "field 'mTvLastAmount'", TextView.class);
    // The previous and next time arrows get the same listener pattern as the text tabs, so they
    // also go through onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_time_front, "field 'mIvTimeFront' and method 'onViewClicked'");
    target.mIvTimeFront = Utils.castView(view, R.id.iv_time_front, "field 'mIvTimeFront'", ImageView.class);
    viewIvTimeFront = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'mTvStartTime'", TextView.class);
    target.mTvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_time_next, "field 'mIvTimeNext' and method 'onViewClicked'");
    target.mIvTimeNext = Utils.castView(view, R.id.iv_time_next, "field 'mIvTimeNext'", ImageView.class);
    viewIvTimeNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    // The field is read into a local first, so the null check and all the nulling below act on the
    // same reference.
    T target = this.target;
    // A second unbind call fails here instead of hitting a null pointer on the stored views
    // further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing every bound field stops the fragment from holding views from a layout that is being
    // torn down.
    target.mTvDay = null;
    target.mTvWeek = null;
    target.mTvMonth = null;
    target.mTvAmountTip = null;
    target.mTvAmount = null;
    target.mSgvData = null;
    target.mRootview = null;
    target.mRefreshLayout = null;
    target.mTvIsAmount = null;
    target.mTvIsRadio = null;
    target.mSlvStoreSummaryAmount = null;
    target.mSlvStoreSummaryRadio = null;
    target.mCarReceiveBarChart = null;
    target.mCarRadioPiechart = null;
    target.mBusinessBarChart = null;
    target.mCarDetectBarChart = null;
    target.mCardSaleBarChart = null;
    target.mCarRepairBarChart = null;
    target.mTvLastAmount = null;
    target.mIvTimeFront = null;
    target.mTvStartTime = null;
    target.mTvEndTime = null;
    target.mIvTimeNext = null;

    // Removing each listener drops the anonymous listener, which captured the target. Otherwise
    // the views would still hold a reference back to the fragment.
    viewTvDay.setOnClickListener(null);
    viewTvDay = null;
    viewTvWeek.setOnClickListener(null);
    viewTvWeek = null;
    viewTvMonth.setOnClickListener(null);
    viewTvMonth = null;
    viewTvIsAmount.setOnClickListener(null);
    viewTvIsAmount = null;
    viewTvIsRadio.setOnClickListener(null);
    viewTvIsRadio = null;
    viewIvTimeFront.setOnClickListener(null);
    viewIvTimeFront = null;
    viewIvTimeNext.setOnClickListener(null);
    viewIvTimeNext = null;

    // Set last, so a later unbind sees null and throws the "already cleared" exception.
    this.target = null;
  }
}
