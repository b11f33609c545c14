/*
 * Connects ShopManagerHomeFragment's annotated fields to views in its layout and sends clicks on
 * five of those views to onViewClicked, then undoes all of it in unbind. The constructor looks up
 * each id in the source view with ButterKnife's Utils lookups, which fail if a required view is
 * missing or has the wrong type. The five clickable views are also kept in private fields so that
 * unbind can detach their listeners. unbind may be called only once; it clears the fragment's
 * fields, removes the listeners and nulls target, and a second call throws IllegalStateException.
 */
package com.welnora.vehicle.ui.data.shopmanager;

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
import com.welnora.vehicle.widiget.NoScrollGridView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopManagerHomeFragment_ViewBinding<T extends ShopManagerHomeFragment> implements Unbinder {
  /**
   * The fragment whose fields are filled; it is set to null at the end of unbind, and that null
   * marks the bindings as cleared.
   */
  protected T target;

  /**
   * The clickable views are kept here only so that unbind can remove their listeners.
   */
  private View tvDayClickView;

  private View tvWeekClickView;

  private View tvMonthClickView;

  private View ivTimeFrontClickView;

  private View ivTimeNextClickView;

  @UiThread
  public ShopManagerHomeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method, and ButterKnife puts it in the error it
    // raises if the id is not found.
    view = Utils.findRequiredView(source, R.id.tv_day, "field 'mTvDay' and method 'onViewClicked'");
    target.mTvDay = Utils.castView(view, R.id.tv_day, "field 'mTvDay'", TextView.class);
    tvDayClickView = view;
    // The debouncing listener filters rapid repeat clicks before passing the click to the
    // fragment's single click handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_week, "field 'mTvWeek' and method 'onViewClicked'");
    target.mTvWeek = Utils.castView(view, R.id.tv_week, "field 'mTvWeek'", TextView.class);
    tvWeekClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_month, "field 'mTvMonth' and method 'onViewClicked'");
    target.mTvMonth = Utils.castView(view, R.id.tv_month, "field 'mTvMonth'", TextView.class);
    tvMonthClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without click handlers are found and cast in one call, with no reference kept beyond
    // the fragment field.
    target.mTvAmountTip = Utils.findRequiredViewAsType(source, R.id.tv_amount_tip, "field 'mTvAmountTip'", TextView.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
    target.mTvLastAmount = Utils.findRequiredViewAsType(source, R.id.tv_last_amount, "field 'mTvLastAmount'", TextView.class);
    target.mSgvData = Utils.findRequiredViewAsType(source, R.id.sgv_data, "field 'mSgvData'", NoScrollGridView.class);
    target.mBusinessLineChart = Utils.findRequiredViewAsType(source, R.id.business_line_chart, "field 'mBusinessLineChart'", LineChart.class);
    target.mRootview = Utils.findRequiredViewAsType(source, R.id.rootview, "field 'mRootview'", NestedScrollView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_time_front, "field 'mIvTimeFront' and method 'onViewClicked'");
    target.mIvTimeFront = Utils.castView(view, R.id.iv_time_front, "field 'mIvTimeFront'", ImageView.class);
    ivTimeFrontClickView = view;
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
    ivTimeNextClickView = view;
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
    // A repeated call fails here, because target was set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fragment's fields lets it stop holding the views once they are unbound.
    target.mTvDay = null;
    target.mTvWeek = null;
    target.mTvMonth = null;
    target.mTvAmountTip = null;
    target.mTvAmount = null;
    target.mTvLastAmount = null;
    target.mSgvData = null;
    target.mBusinessLineChart = null;
    target.mRootview = null;
    target.mRefreshLayout = null;
    target.mIvTimeFront = null;
    target.mTvStartTime = null;
    target.mTvEndTime = null;
    target.mIvTimeNext = null;

    // The listeners capture target, so they are detached before the view references are dropped.
    tvDayClickView.setOnClickListener(null);
    tvDayClickView = null;
    tvWeekClickView.setOnClickListener(null);
    tvWeekClickView = null;
    tvMonthClickView.setOnClickListener(null);
    tvMonthClickView = null;
    ivTimeFrontClickView.setOnClickListener(null);
    ivTimeFrontClickView = null;
    ivTimeNextClickView.setOnClickListener(null);
    ivTimeNextClickView = null;

    // target is cleared last because it is the flag checked at the start of unbind.
    this.target = null;
  }
}
