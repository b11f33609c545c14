/*
 * Connects ShopManagerProjectFragment's annotated fields to views found under a layout root, and
 * routes the five clickable views to onViewClicked. The constructor fills every field and click
 * listener in one pass. unbind reverses it by nulling each field, removing the listeners and
 * dropping the target, so a second call throws. The view* fields exist so that unbind can still
 * reach the clickable views after the target's own fields are cleared.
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

import com.jn.chart.charts.BarChart;
import com.jn.chart.charts.PieChart;
import com.welnora.vehicle.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopManagerProjectFragment_ViewBinding<T extends ShopManagerProjectFragment> implements Unbinder {
  /**
   * Becomes null after unbind, which is the signal used to reject a repeat call.
   */
  protected T target;

  /**
   * Kept apart from the target's field so that unbind can remove this view's listener after mTvDay
   * is nulled.
   */
  private View viewTvDay;

  private View viewTvWeek;

  private View viewTvMonth;

  private View viewIvTimeFront;

  private View viewIvTimeNext;

  @UiThread
  public ShopManagerProjectFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; the description string names the
    // field and method for that error message.
    view = Utils.findRequiredView(source, R.id.tv_day, "field 'mTvDay' and method 'onViewClicked'");
    target.mTvDay = Utils.castView(view, R.id.tv_day, "field 'mTvDay'", TextView.class);
    viewTvDay = view;
    // Clicks pass through ButterKnife's debouncing listener before reaching onViewClicked. The
    // clicked view is passed along, so its id selects the action.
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
    // Views without click handlers are looked up and cast in one call and need no saved reference.
    target.mTvReceiverCartCount = Utils.findRequiredViewAsType(source, R.id.tv_receiver_cart_count, "field 'mTvReceiverCartCount'", TextView.class);
    target.mTvConfirmCount = Utils.findRequiredViewAsType(source, R.id.tv_confirm_count, "field 'mTvConfirmCount'", TextView.class);
    target.mPercentPieChart = Utils.findRequiredViewAsType(source, R.id.percent_pie_chart, "field 'mPercentPieChart'", PieChart.class);
    target.mProjectConfirmBarChart = Utils.findRequiredViewAsType(source, R.id.project_confirm_bar_chart, "field 'mProjectConfirmBarChart'", BarChart.class);
    target.mRootview = Utils.findRequiredViewAsType(source, R.id.rootview, "field 'mRootview'", NestedScrollView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mCardSaleBarChart = Utils.findRequiredViewAsType(source, R.id.card_sale_bar_chart, "field 'mCardSaleBarChart'", BarChart.class);
    // The arrow images follow the same pattern as the tabs, sharing the one onViewClicked handler.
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
    T target = this.target;
    // Guards against a second unbind, since target is cleared at the end of this method.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Field references are cleared so the fragment stops holding views once its layout is torn
    // down.
    target.mTvDay = null;
    target.mTvWeek = null;
    target.mTvMonth = null;
    target.mTvReceiverCartCount = null;
    target.mTvConfirmCount = null;
    target.mPercentPieChart = null;
    target.mProjectConfirmBarChart = null;
    target.mRootview = null;
    target.mRefreshLayout = null;
    target.mCardSaleBarChart = null;
    target.mIvTimeFront = null;
    target.mTvStartTime = null;
    target.mTvEndTime = null;
    target.mIvTimeNext = null;

    // Listeners are removed through the saved view references, because the target's fields were
    // already set to null above.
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

    // Clearing target last arms the repeat-call check at the top of this method.
    this.target = null;
  }
}
