/*
 * Connects a BranchShopCardSaleFragment to its inflated layout with ButterKnife. The constructor
 * looks up every annotated view in source, casts it to the field's type, stores it on the
 * fragment, and wires the five clickable views to the fragment's onViewClicked. unbind reverses
 * this by clearing the fragment's view fields and the click listeners, so the fragment keeps no
 * views after unbinding. A binding can be unbound only once.
 */
package com.welnora.vehicle.ui.data.manager.branchshop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jn.chart.charts.LineChart;
import com.welnora.vehicle.R;
import com.welnora.vehicle.widiget.NonScrollListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BranchShopCardSaleFragment_ViewBinding<T extends BranchShopCardSaleFragment> implements Unbinder {
  /**
   * The bound fragment; unbind sets it to null, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Each of the five click views is kept in a field like this, so unbind can detach the listener
   * set in the constructor without looking the view up again.
   */
  private View dayClickView;

  private View weekClickView;

  private View monthClickView;

  private View frontClickView;

  private View nextClickView;

  /**
   * Must run on the main thread. Any required id missing from source makes the lookup throw with
   * the quoted field description, so layout ids and fields must stay in step.
   */
  @UiThread
  public BranchShopCardSaleFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView plus castView is used where a view is both a field and a click target,
    // because the raw View reference is also needed for the listener and for dayClickView.
    view = Utils.findRequiredView(source, R.id.tv_day, "field 'mTvDay' and method 'onViewClicked'");
    target.mTvDay = Utils.castView(view, R.id.tv_day, "field 'mTvDay'", TextView.class);
    dayClickView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before calling doClick, which
    // forwards the clicked view so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_week, "field 'mTvWeek' and method 'onViewClicked'");
    target.mTvWeek = Utils.castView(view, R.id.tv_week, "field 'mTvWeek'", TextView.class);
    weekClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_month, "field 'mTvMonth' and method 'onViewClicked'");
    target.mTvMonth = Utils.castView(view, R.id.tv_month, "field 'mTvMonth'", TextView.class);
    monthClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views that are only fields are fetched and cast in one call.
    target.mTvAmountTip = Utils.findRequiredViewAsType(source, R.id.tv_amount_tip, "field 'mTvAmountTip'", TextView.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
    target.mRootview = Utils.findRequiredViewAsType(source, R.id.rootview, "field 'mRootview'", NestedScrollView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mTvLastAmount = Utils.findRequiredViewAsType(source, R.id.tv_last_amount, "field 'mTvLastAmount'", TextView.class);
    target.mCardLineChart = Utils.findRequiredViewAsType(source, R.id.card_line_chart, "field 'mCardLineChart'", LineChart.class);
    target.mSlvCard = Utils.findRequiredViewAsType(source, R.id.slv_card, "field 'mSlvCard'", NonScrollListView.class);
    target.mSlvCardSale = Utils.findRequiredViewAsType(source, R.id.slv_card_sale, "field 'mSlvCardSale'", NonScrollListView.class);
    target.mTvReportItemName = Utils.findRequiredViewAsType(source, R.id.tv_report_item_name, "field 'mTvReportItemName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_time_front, "field 'mIvTimeFront' and method 'onViewClicked'");
    target.mIvTimeFront = Utils.castView(view, R.id.iv_time_front, "field 'mIvTimeFront'", ImageView.class);
    frontClickView = view;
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
    nextClickView = view;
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
    // A second unbind finds target already null and throws instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every bound field keeps the fragment from holding the view tree after unbind.
    target.mTvDay = null;
    target.mTvWeek = null;
    target.mTvMonth = null;
    target.mTvAmountTip = null;
    target.mTvAmount = null;
    target.mRootview = null;
    target.mRefreshLayout = null;
    target.mTvLastAmount = null;
    target.mCardLineChart = null;
    target.mSlvCard = null;
    target.mSlvCardSale = null;
    target.mTvReportItemName = null;
    target.mIvTimeFront = null;
    target.mTvStartTime = null;
    target.mTvEndTime = null;
    target.mIvTimeNext = null;

    // Listeners are removed before the references are dropped, so the detached views no longer
    // point back at the fragment through the anonymous listeners.
    dayClickView.setOnClickListener(null);
    dayClickView = null;
    weekClickView.setOnClickListener(null);
    weekClickView = null;
    monthClickView.setOnClickListener(null);
    monthClickView = null;
    frontClickView.setOnClickListener(null);
    frontClickView = null;
    nextClickView.setOnClickListener(null);
    nextClickView = null;

    // Clearing target last is what makes any later unbind call throw.
    this.target = null;
  }
}
