/*
 * Wires the views of ShopManagerArtificerFragment's layout into the fragment's fields, routes
 * clicks on seven of them to its single onViewClicked handler, and undoes all of this in unbind.
 * The constructor looks up each view by id in the source view, casts it to the field's type and
 * stores it on the target. Clickable views are also kept in this class's own fields so that unbind
 * can detach their listeners later. unbind must run at most once, after the constructor; it clears
 * the target's fields, removes every listener and drops the target reference.
 */
package com.welnora.vehicle.ui.data.shopmanager;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * The type parameter lets one binding serve subclasses of the fragment, since every field access
 * goes through T.
 */
public class ShopManagerArtificerFragment_ViewBinding<T extends ShopManagerArtificerFragment>
        implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind reads null here as a sign that it has
     * already run.
     */
    protected T target;

    /**
     * Each of these seven fields holds a view whose click listener the constructor set, so unbind
     * can remove that listener; all are null after unbind.
     */
    private View dayView;
    private View weekView;
    private View monthView;
    private View selectArtificerView;
    private View selectCarTypeView;
    private View timeFrontView;
    private View timeNextView;

    /**
     * Must run on the UI thread. target is final because each anonymous listener captures it.
     * source must contain every id looked up here, because a required lookup that finds nothing
     * throws, and the quoted field description goes into the error message.
     */
    @UiThread
    public ShopManagerArtificerFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // Reused for each clickable view: the lookup, the cast, the stored field and the listener
        // all act on one instance before the next lookup replaces it.
        View view;
        view = Utils.findRequiredView(source, R.id.tv_day, "field 'mTvDay' and method 'onViewClicked'");
        target.mTvDay = Utils.castView(view, R.id.tv_day, "field 'mTvDay'", TextView.class);
        dayView = view;
        // DebouncingOnClickListener suppresses rapid repeated clicks so the handler runs once per
        // burst. All seven listeners call the same onViewClicked, which has to tell them apart by
        // the clicked view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_week, "field 'mTvWeek' and method 'onViewClicked'");
        target.mTvWeek = Utils.castView(view, R.id.tv_week, "field 'mTvWeek'", TextView.class);
        weekView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_month, "field 'mTvMonth' and method 'onViewClicked'");
        target.mTvMonth = Utils.castView(view, R.id.tv_month, "field 'mTvMonth'", TextView.class);
        monthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Display-only views are looked up and cast in one step and get no listener, so this class
        // keeps no field for them.
        target.mTvAmountTip = Utils.findRequiredViewAsType(source, R.id.tv_amount_tip, "field 'mTvAmountTip'", TextView.class);
        target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
        target.mTvLastAmount = Utils.findRequiredViewAsType(source, R.id.tv_last_amount, "field 'mTvLastAmount'", TextView.class);
        target.mSaleAmountBarChart = Utils.findRequiredViewAsType(source, R.id.sale_amount_bar_chart, "field 'mSaleAmountBarChart'", BarChart.class);
        target.mSaleMasterPieChart = Utils.findRequiredViewAsType(source, R.id.sale_master_pie_chart, "field 'mSaleMasterPieChart'", PieChart.class);
        target.mMasterBusinessLineChart = Utils.findRequiredViewAsType(source, R.id.master_business_line_chart, "field 'mMasterBusinessLineChart'", LineChart.class);
        target.mCarReceiveBarChart = Utils.findRequiredViewAsType(source, R.id.car_receive_bar_chart, "field 'mCarReceiveBarChart'", BarChart.class);
        target.mCarDetectRadioBarChart = Utils.findRequiredViewAsType(source, R.id.car_detect_radio_bar_chart, "field 'mCarDetectRadioBarChart'", BarChart.class);
        target.mCarRepairBarChart = Utils.findRequiredViewAsType(source, R.id.car_repair_bar_chart, "field 'mCarRepairBarChart'", BarChart.class);
        target.mRootview = Utils.findRequiredViewAsType(source, R.id.rootview, "field 'mRootview'", NestedScrollView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_select_artificer, "field 'mLlSelectArtificer' and method 'onViewClicked'");
        target.mLlSelectArtificer = Utils.castView(view, R.id.ll_select_artificer, "field 'mLlSelectArtificer'", LinearLayout.class);
        selectArtificerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The text view inside the selector row is bound without a listener; the row container
        // ll_select_car_type below takes the click.
        target.mTvSelectCarType = Utils.findRequiredViewAsType(source, R.id.tv_select_car_type, "field 'mTvSelectCarType'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_select_car_type, "field 'mLlSelectCarType' and method 'onViewClicked'");
        target.mLlSelectCarType = Utils.castView(view, R.id.ll_select_car_type, "field 'mLlSelectCarType'", LinearLayout.class);
        selectCarTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The two image views iv_time_front and iv_time_next get the same debounced handler as the
        // day, week and month views.
        view = Utils.findRequiredView(source, R.id.iv_time_front, "field 'mIvTimeFront' and method 'onViewClicked'");
        target.mIvTimeFront = Utils.castView(view, R.id.iv_time_front, "field 'mIvTimeFront'", ImageView.class);
        timeFrontView = view;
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
        timeNextView = view;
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
        // Clearing the fragment's fields lets the views be collected after the fragment's view is
        // destroyed, even if the fragment itself stays alive.
        target.mTvDay = null;
        target.mTvWeek = null;
        target.mTvMonth = null;
        target.mTvAmountTip = null;
        target.mTvAmount = null;
        target.mTvLastAmount = null;
        target.mSaleAmountBarChart = null;
        target.mSaleMasterPieChart = null;
        target.mMasterBusinessLineChart = null;
        target.mCarReceiveBarChart = null;
        target.mCarDetectRadioBarChart = null;
        target.mCarRepairBarChart = null;
        target.mRootview = null;
        target.mRefreshLayout = null;
        target.mLlSelectArtificer = null;
        target.mTvSelectCarType = null;
        target.mLlSelectCarType = null;
        target.mIvTimeFront = null;
        target.mTvStartTime = null;
        target.mTvEndTime = null;
        target.mIvTimeNext = null;
        // Each listener is removed before its reference is dropped; every anonymous listener holds
        // the target, so leaving one attached would keep the fragment reachable from that view.
        // These calls dereference the fields without a null check and assume the constructor
        // completed.
        dayView.setOnClickListener(null);
        dayView = null;
        weekView.setOnClickListener(null);
        weekView = null;
        monthView.setOnClickListener(null);
        monthView = null;
        selectArtificerView.setOnClickListener(null);
        selectArtificerView = null;
        selectCarTypeView.setOnClickListener(null);
        selectCarTypeView = null;
        timeFrontView.setOnClickListener(null);
        timeFrontView = null;
        timeNextView.setOnClickListener(null);
        timeNextView = null;


        // Cleared last; from here on, any further unbind call fails the null check above.
        this.target = null;
    }
}
