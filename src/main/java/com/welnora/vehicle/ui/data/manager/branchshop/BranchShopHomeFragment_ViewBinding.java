/*
 * Connects the fields and click handling of a branch-shop home fragment to its inflated layout.
 * The constructor looks up each required view in `source` by id, casts it to the field's type and
 * stores it on `target`. Seven clickable views also get debounced listeners that all forward to
 * `target.onViewClicked`. Those seven views are kept in this object's own fields so that `unbind`
 * can later detach their listeners. `unbind` then nulls every target field and drops `target`; it
 * can run only once per binding.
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
import com.jn.chart.charts.PieChart;
import com.welnora.vehicle.R;
import com.welnora.vehicle.widiget.NoScrollGridView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BranchShopHomeFragment_ViewBinding<T extends BranchShopHomeFragment> implements Unbinder {
  /**
   * Non-null from construction until `unbind`; a null value marks the bindings as already cleared.
   */
  protected T target;

  /**
   * Each `...View` field holds a view that received a click listener, kept only so that `unbind`
   * can remove that listener without a second lookup.
   */
  private View tvDayView;

  private View tvWeekView;

  private View tvMonthView;

  private View llSelectArtificerView;

  private View llSelectCarTypeView;

  private View ivTimeFrontView;

  private View ivTimeNextView;

  @UiThread
  public BranchShopHomeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each clickable view follows one pattern: look it up once, cast it into the target field,
    // remember the raw view for unbinding, then attach the listener.
    view = Utils.findRequiredView(source, R.id.tv_day, "field 'mTvDay' and method 'onViewClicked'");
    target.mTvDay = Utils.castView(view, R.id.tv_day, "field 'mTvDay'", TextView.class);
    tvDayView = view;
    // Because the listener is debounced, a burst of rapid taps on any of these views reaches
    // `onViewClicked` only once until the next main-thread frame.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All seven listeners call the same target method with the clicked view, so the target
        // tells the views apart by `getId()`.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_week, "field 'mTvWeek' and method 'onViewClicked'");
    target.mTvWeek = Utils.castView(view, R.id.tv_week, "field 'mTvWeek'", TextView.class);
    tvWeekView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_month, "field 'mTvMonth' and method 'onViewClicked'");
    target.mTvMonth = Utils.castView(view, R.id.tv_month, "field 'mTvMonth'", TextView.class);
    tvMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without click handling are fetched and cast in one call, and no raw reference is kept
    // because `unbind` has no listener to remove from them.
    target.mTvAmountTip = Utils.findRequiredViewAsType(source, R.id.tv_amount_tip, "field 'mTvAmountTip'", TextView.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
    target.mTvLastAmount = Utils.findRequiredViewAsType(source, R.id.tv_last_amount, "field 'mTvLastAmount'", TextView.class);
    target.mSgvData = Utils.findRequiredViewAsType(source, R.id.sgv_data, "field 'mSgvData'", NoScrollGridView.class);
    target.mSaleAmountBarChart = Utils.findRequiredViewAsType(source, R.id.sale_amount_bar_chart, "field 'mSaleAmountBarChart'", BarChart.class);
    target.mArtificerAnalysicsLineChart = Utils.findRequiredViewAsType(source, R.id.artificer_analysics_line_chart, "field 'mArtificerAnalysicsLineChart'", LineChart.class);
    target.mCarReceiveBarChart = Utils.findRequiredViewAsType(source, R.id.car_receive_bar_chart, "field 'mCarReceiveBarChart'", BarChart.class);
    target.mCarRadioPiechart = Utils.findRequiredViewAsType(source, R.id.car_radio_piechart, "field 'mCarRadioPiechart'", PieChart.class);
    target.mCarRepairBarChart = Utils.findRequiredViewAsType(source, R.id.car_repair_bar_chart, "field 'mCarRepairBarChart'", BarChart.class);
    target.mRootview = Utils.findRequiredViewAsType(source, R.id.rootview, "field 'mRootview'", NestedScrollView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mTvSelectArtificer = Utils.findRequiredViewAsType(source, R.id.tv_select_artificer, "field 'mTvSelectArtificer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_artificer, "field 'mLlSelectArtificer' and method 'onViewClicked'");
    target.mLlSelectArtificer = Utils.castView(view, R.id.ll_select_artificer, "field 'mLlSelectArtificer'", LinearLayout.class);
    llSelectArtificerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvSelectCarType = Utils.findRequiredViewAsType(source, R.id.tv_select_car_type, "field 'mTvSelectCarType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_car_type, "field 'mLlSelectCarType' and method 'onViewClicked'");
    target.mLlSelectCarType = Utils.castView(view, R.id.ll_select_car_type, "field 'mLlSelectCarType'", LinearLayout.class);
    llSelectCarTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_time_front, "field 'mIvTimeFront' and method 'onViewClicked'");
    target.mIvTimeFront = Utils.castView(view, R.id.iv_time_front, "field 'mIvTimeFront'", ImageView.class);
    ivTimeFrontView = view;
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
    ivTimeNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * After this call the fragment no longer reaches its views, and the views no longer reach the
   * fragment through listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second `unbind` on the same binding fails here, because `this.target` is nulled at the end
    // of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The fields are nulled so the fragment does not keep the destroyed view hierarchy reachable
    // after its view is gone.
    target.mTvDay = null;
    target.mTvWeek = null;
    target.mTvMonth = null;
    target.mTvAmountTip = null;
    target.mTvAmount = null;
    target.mTvLastAmount = null;
    target.mSgvData = null;
    target.mSaleAmountBarChart = null;
    target.mArtificerAnalysicsLineChart = null;
    target.mCarReceiveBarChart = null;
    target.mCarRadioPiechart = null;
    target.mCarRepairBarChart = null;
    target.mRootview = null;
    target.mRefreshLayout = null;
    target.mTvSelectArtificer = null;
    target.mLlSelectArtificer = null;
    target.mTvSelectCarType = null;
    target.mLlSelectCarType = null;
    target.mIvTimeFront = null;
    target.mTvStartTime = null;
    target.mTvEndTime = null;
    target.mIvTimeNext = null;

    // The anonymous listeners capture `target`, so each one is removed before the view reference
    // is dropped. Otherwise a view that outlives the fragment would still hold it.
    tvDayView.setOnClickListener(null);
    tvDayView = null;
    tvWeekView.setOnClickListener(null);
    tvWeekView = null;
    tvMonthView.setOnClickListener(null);
    tvMonthView = null;
    llSelectArtificerView.setOnClickListener(null);
    llSelectArtificerView = null;
    llSelectCarTypeView.setOnClickListener(null);
    llSelectCarTypeView = null;
    ivTimeFrontView.setOnClickListener(null);
    ivTimeFrontView = null;
    ivTimeNextView.setOnClickListener(null);
    ivTimeNextView = null;

    // Cleared last, so a failure earlier in this method leaves the binding still marked as active.
    this.target = null;
  }
}
