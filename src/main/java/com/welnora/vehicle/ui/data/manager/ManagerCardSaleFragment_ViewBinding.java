/*
 * Connects the card-sale fragment's annotated fields and click handler to views in an inflated
 * layout, in the form ButterKnife generates. The constructor looks up each required view by id,
 * casts it to the field's type and stores it on the target. The five clickable views also get a
 * debouncing listener that forwards to onViewClicked, and are kept in private fields so that
 * unbind can detach them. unbind reverses all of this once and then drops the target.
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

import com.jn.chart.charts.LineChart;
import com.welnora.vehicle.R;
import com.welnora.vehicle.widiget.NonScrollListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * The type bound lets the same binding serve subclasses of the fragment.
 */
public class ManagerCardSaleFragment_ViewBinding<T extends ManagerCardSaleFragment> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks bindings that were already released.
   */
  protected T target;

  /**
   * Each clickable view is kept apart from the target's field so that its listener can still be
   * removed after those fields are nulled.
   */
  private View viewTvDay;

  private View viewTvWeek;

  private View viewTvMonth;

  private View viewIvTimeFront;

  private View viewIvTimeNext;

  @UiThread
  public ManagerCardSaleFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method when the id is missing from
    // the layout, so a renamed id fails at bind time rather than later as a null pointer; castView
    // likewise rejects a view of the wrong type.
    view = Utils.findRequiredView(source, R.id.tv_day, "field 'mTvDay' and method 'onViewClicked'");
    target.mTvDay = Utils.castView(view, R.id.tv_day, "field 'mTvDay'", TextView.class);
    viewTvDay = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a rapid double
    // tap on a tab triggers one request rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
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
    // Views with no click handler are found and cast in a single call.
    target.mTvAmountTip = Utils.findRequiredViewAsType(source, R.id.tv_amount_tip, "field 'mTvAmountTip'", TextView.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
    target.mRootview = Utils.findRequiredViewAsType(source, R.id.rootview, "field 'mRootview'", NestedScrollView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mTvLastAmount = Utils.findRequiredViewAsType(source, R.id.tv_last_amount, "field 'mTvLastAmount'", TextView.class);
    target.mCardLineChart = Utils.findRequiredViewAsType(source, R.id.card_line_chart, "field 'mCardLineChart'", LineChart.class);
    target.mSlvCard = Utils.findRequiredViewAsType(source, R.id.slv_card, "field 'mSlvCard'", NonScrollListView.class);
    target.mSlvCardSale = Utils.findRequiredViewAsType(source, R.id.slv_card_sale, "field 'mSlvCardSale'", NonScrollListView.class);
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

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because the target is nulled at the end, a second call throws here instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fragment's fields means it no longer references the layout's views.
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
    target.mIvTimeFront = null;
    target.mTvStartTime = null;
    target.mTvEndTime = null;
    target.mIvTimeNext = null;

    // The anonymous listeners capture target, so they are detached before the views are released;
    // otherwise the views would keep the fragment reachable.
    viewTvDay.setOnClickListener(null);
    viewTvDay = null;
    viewTvWeek.setOnClickListener(null);
    viewTvWeek = null;
    viewTvMonth.setOnClickListener(null);
    viewTvMonth = null;
    viewIvTimeFront.setOnClickListener(null);
    viewIvTimeFront = null;
    viewIvTimeNext.setOnClickListener(null);
    viewIvTimeNext = null;

    this.target = null;
  }
}
