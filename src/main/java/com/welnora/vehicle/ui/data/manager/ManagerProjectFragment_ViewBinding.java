/*
 * Wires the fields and click handling of ManagerProjectFragment to the views of its inflated
 * layout, and later undoes that wiring. The constructor looks up each view by id in the given root
 * and stores it in the matching target field. For the day, week, month, select-project, time-front
 * and time-next views it also installs a listener that forwards every click to
 * target.onViewClicked(View), which therefore has to tell those views apart by the View it
 * receives. unbind runs once after construction: it nulls the same fields, detaches the listeners
 * and clears target.
 */
package com.welnora.vehicle.ui.data.manager;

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

/**
 * The type parameter lets subclasses of ManagerProjectFragment reuse this binding. target is the
 * only link to the fragment and becomes null once unbind has run, which unbind uses to detect a
 * repeated call.
 */
public class ManagerProjectFragment_ViewBinding<T extends ManagerProjectFragment> implements Unbinder {
    protected T target;

    /**
     * The six views below are kept only so that unbind can remove the click listeners set on them.
     * The fragment's own fields cannot serve for this, because unbind nulls those first.
     */
    private View view2131231751;
    private View view2131232073;
    private View view2131231858;
    private View view2131231274;
    private View view2131231102;
    private View view2131231103;

    @UiThread
    public ManagerProjectFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws, naming the quoted field and method, if the id is absent from
        // the layout. A layout edit that drops tv_day therefore breaks construction instead of
        // leaving a null field. castView likewise throws if the view is not a TextView.
        view = Utils.findRequiredView(source, R.id.tv_day, "field 'mTvDay' and method 'onViewClicked'");
        target.mTvDay = Utils.castView(view, R.id.tv_day, "field 'mTvDay'", TextView.class);
        view2131231751 = view;
        // DebouncingOnClickListener collapses rapid repeated taps into one onViewClicked call.
        // This same forwarding handler is used for all six clickable views.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_week, "field 'mTvWeek' and method 'onViewClicked'");
        target.mTvWeek = Utils.castView(view, R.id.tv_week, "field 'mTvWeek'", TextView.class);
        view2131232073 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_month, "field 'mTvMonth' and method 'onViewClicked'");
        target.mTvMonth = Utils.castView(view, R.id.tv_month, "field 'mTvMonth'", TextView.class);
        view2131231858 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These are display-only views, found and cast in one step with the same missing-id
        // failure. They get no listener, so nothing about them is remembered for unbind.
        target.mTvReceiverCartCount = Utils.findRequiredViewAsType(source, R.id.tv_receiver_cart_count, "field 'mTvReceiverCartCount'", TextView.class);
        target.mTvConfirmCount = Utils.findRequiredViewAsType(source, R.id.tv_confirm_count, "field 'mTvConfirmCount'", TextView.class);
        target.mCarRepairBarChart = Utils.findRequiredViewAsType(source, R.id.car_repair_bar_chart, "field 'mCarRepairBarChart'", BarChart.class);
        target.mSlvProjectName = Utils.findRequiredViewAsType(source, R.id.slv_project_name, "field 'mSlvProjectName'", NonScrollListView.class);
        target.mRootview = Utils.findRequiredViewAsType(source, R.id.rootview, "field 'mRootview'", NestedScrollView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mStatisticLineChart = Utils.findRequiredViewAsType(source, R.id.statistic_line_chart, "field 'mStatisticLineChart'", LineChart.class);
        target.mTvSelectProject = Utils.findRequiredViewAsType(source, R.id.tv_select_project, "field 'mTvSelectProject'", TextView.class);
        // The whole select-project row is the click target, not its inner text.
        view = Utils.findRequiredView(source, R.id.ll_select_project, "field 'mLlSelectProject' and method 'onViewClicked'");
        target.mLlSelectProject = Utils.castView(view, R.id.ll_select_project, "field 'mLlSelectProject'", LinearLayout.class);
        view2131231274 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvPercentAdd = Utils.findRequiredViewAsType(source, R.id.tv_percent_add, "field 'mTvPercentAdd'", TextView.class);
        target.mTvProjectTitle = Utils.findRequiredViewAsType(source, R.id.tv_project_title, "field 'mTvProjectTitle'", TextView.class);
        // The iv_time_front and iv_time_next images share the same forwarding handler, so
        // onViewClicked must distinguish them by id.
        view = Utils.findRequiredView(source, R.id.iv_time_front, "field 'mIvTimeFront' and method 'onViewClicked'");
        target.mIvTimeFront = Utils.castView(view, R.id.iv_time_front, "field 'mIvTimeFront'", ImageView.class);
        view2131231102 = view;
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
        view2131231103 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * CallSuper requires any subclass override to call this, so that the fragment fields and the
     * listeners are still released.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Reading target into a local first makes a repeated call fail here with a clear message,
        // instead of with a NullPointerException further down.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvDay = null;
        target.mTvWeek = null;
        target.mTvMonth = null;
        target.mTvReceiverCartCount = null;
        target.mTvConfirmCount = null;
        target.mCarRepairBarChart = null;
        target.mSlvProjectName = null;
        target.mRootview = null;
        target.mRefreshLayout = null;
        target.mStatisticLineChart = null;
        target.mTvSelectProject = null;
        target.mLlSelectProject = null;
        target.mTvPercentAdd = null;
        target.mTvProjectTitle = null;
        target.mIvTimeFront = null;
        target.mTvStartTime = null;
        target.mTvEndTime = null;
        target.mIvTimeNext = null;

        // Each anonymous listener captures target, so detaching it stops the view from keeping the
        // fragment reachable. The view reference is then dropped too.
        view2131231751.setOnClickListener(null);
        view2131231751 = null;
        view2131232073.setOnClickListener(null);
        view2131232073 = null;
        view2131231858.setOnClickListener(null);
        view2131231858 = null;
        view2131231274.setOnClickListener(null);
        view2131231274 = null;
        view2131231102.setOnClickListener(null);
        view2131231102 = null;
        view2131231103.setOnClickListener(null);
        view2131231103 = null;

        this.target = null;
    }
}
