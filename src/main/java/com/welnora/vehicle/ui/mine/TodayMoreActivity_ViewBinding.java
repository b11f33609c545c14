/*
 * Connects the views of the TodayMoreActivity layout to the activity's fields and sends clicks on
 * four image views to its single onViewClicked method. The constructor does all lookups and
 * listener setup at once. unbind undoes that work and may run only once per binding. After unbind,
 * every bound field on the activity is null, so the activity must not touch those views again.
 */
package com.welnora.vehicle.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.openxu.cview.chart.piechart.PieChart;
import com.openxu.cview.chart.piechart.PieChartLableView;
import com.openxu.cview.chart.piechart.PieChartLayout;
import com.welnora.vehicle.R;
import com.welnora.vehicle.widiget.Titlebar;

public class TodayMoreActivity_ViewBinding<T extends TodayMoreActivity> implements Unbinder {
  /**
   * Held so that unbind can clear the activity's fields. Null means the bindings are already
   * cleared, which unbind checks.
   */
  protected T target;

  /**
   * The clickable views are kept here because unbind must detach their listeners, and the two help
   * icons have no field on the activity to reach them through.
   */
  private View viewIvTimeFront;

  private View viewIvTimeNext;

  private View viewIvBusinessHelp;

  private View viewIvChangeHelp;

  @UiThread
  public TodayMoreActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", Titlebar.class);
    target.mSlidingTab = Utils.findRequiredViewAsType(source, R.id.sliding_tab, "field 'mSlidingTab'", SegmentTabLayout.class);
    target.mTvReceiveCount = Utils.findRequiredViewAsType(source, R.id.tv_receive_count, "field 'mTvReceiveCount'", TextView.class);
    target.mTvInputReportCount = Utils.findRequiredViewAsType(source, R.id.tv_input_report_count, "field 'mTvInputReportCount'", TextView.class);
    target.mTvPushReportCount = Utils.findRequiredViewAsType(source, R.id.tv_push_report_count, "field 'mTvPushReportCount'", TextView.class);
    target.mTvRepairCount = Utils.findRequiredViewAsType(source, R.id.tv_repair_count, "field 'mTvRepairCount'", TextView.class);
    target.mPieFind = Utils.findRequiredViewAsType(source, R.id.pie_find, "field 'mPieFind'", PieChartLayout.class);
    target.mPicChange = Utils.findRequiredViewAsType(source, R.id.pic_change, "field 'mPicChange'", PieChartLayout.class);
    target.mPieFindChart = Utils.findRequiredViewAsType(source, R.id.pie_find_chart, "field 'mPieFindChart'", PieChart.class);
    target.mPicFindLable = Utils.findRequiredViewAsType(source, R.id.pic_find_lable, "field 'mPicFindLable'", PieChartLableView.class);
    target.mPieChangeChart = Utils.findRequiredViewAsType(source, R.id.pie_change_chart, "field 'mPieChangeChart'", PieChart.class);
    target.mPieChangeLable = Utils.findRequiredViewAsType(source, R.id.pie_change_lable, "field 'mPieChangeLable'", PieChartLableView.class);
    target.mTvBusinessCount = Utils.findRequiredViewAsType(source, R.id.tv_business_count, "field 'mTvBusinessCount'", TextView.class);
    target.mTvBusinessUrgentCount = Utils.findRequiredViewAsType(source, R.id.tv_business_urgent_count, "field 'mTvBusinessUrgentCount'", TextView.class);
    target.mTvChangeCount = Utils.findRequiredViewAsType(source, R.id.tv_change_count, "field 'mTvChangeCount'", TextView.class);
    target.mTvChangeUrgentCount = Utils.findRequiredViewAsType(source, R.id.tv_change_urgent_count, "field 'mTvChangeUrgentCount'", TextView.class);
    target.mTvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'mTvStartTime'", TextView.class);
    target.mTvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", ScrollView.class);
    // The time arrows serve both as a field and as a click source. They are found untyped first,
    // checked by castView, and the same view object then gets the listener.
    view = Utils.findRequiredView(source, R.id.iv_time_front, "field 'mIvTimeFront' and method 'onViewClicked'");
    target.mIvTimeFront = Utils.castView(view, R.id.iv_time_front, "field 'mIvTimeFront'", ImageView.class);
    viewIvTimeFront = view;
    // A debouncing listener drops clicks that arrive while an earlier click is still being
    // dispatched. All four listeners call the same onViewClicked, so the activity must tell them
    // apart by v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_time_next, "field 'mIvTimeNext' and method 'onViewClicked'");
    target.mIvTimeNext = Utils.castView(view, R.id.iv_time_next, "field 'mIvTimeNext'", ImageView.class);
    viewIvTimeNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRcvTotal = Utils.findRequiredViewAsType(source, R.id.rcv_total, "field 'mRcvTotal'", RecyclerView.class);
    // The help icons are bound only for their clicks, so the activity gets no field for them, only
    // the stored view here.
    view = Utils.findRequiredView(source, R.id.iv_business_help, "method 'onViewClicked'");
    viewIvBusinessHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_change_help, "method 'onViewClicked'");
    viewIvChangeHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to the view hierarchy once the views are
    // no longer in use.
    target.mTitlebar = null;
    target.mSlidingTab = null;
    target.mTvReceiveCount = null;
    target.mTvInputReportCount = null;
    target.mTvPushReportCount = null;
    target.mTvRepairCount = null;
    target.mPieFind = null;
    target.mPicChange = null;
    target.mPieFindChart = null;
    target.mPicFindLable = null;
    target.mPieChangeChart = null;
    target.mPieChangeLable = null;
    target.mTvBusinessCount = null;
    target.mTvBusinessUrgentCount = null;
    target.mTvChangeCount = null;
    target.mTvChangeUrgentCount = null;
    target.mTvStartTime = null;
    target.mTvEndTime = null;
    target.mRefreshLayout = null;
    target.mIvTimeFront = null;
    target.mIvTimeNext = null;
    target.mRcvTotal = null;

    // Each anonymous listener captures target, so removing it breaks the view-to-activity
    // reference that would otherwise outlive the unbind.
    viewIvTimeFront.setOnClickListener(null);
    viewIvTimeFront = null;
    viewIvTimeNext.setOnClickListener(null);
    viewIvTimeNext = null;
    viewIvBusinessHelp.setOnClickListener(null);
    viewIvBusinessHelp = null;
    viewIvChangeHelp.setOnClickListener(null);
    viewIvChangeHelp = null;

    // Cleared last, so the check at the top of unbind rejects any later call.
    this.target = null;
  }
}
