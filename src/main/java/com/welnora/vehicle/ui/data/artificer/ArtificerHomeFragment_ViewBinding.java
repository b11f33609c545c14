/*
 * Binds the home data fragment's fields to its layout views with ButterKnife and sends taps on the
 * day, week and month tabs and the two time arrows to the fragment's single onViewClicked handler.
 * The constructor finds each view under the source root and fails at once if one is missing or has
 * the wrong type. unbind reverses the work so the released views no longer reference the fragment.
 */
package com.welnora.vehicle.ui.data.artificer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

/**
 * ArtificerHomeFragment_ViewBinding
 */

public class ArtificerHomeFragment_ViewBinding<T extends ArtificerHomeFragment> implements Unbinder {
    /**
     * The fragment being bound; unbind sets it to null, which is how a second unbind call is
     * detected.
     */
    protected T target;

    /**
     * Each tappable view is also kept here, apart from the fragment's field, so unbind can detach
     * its listener after it has already cleared the fragment fields.
     */
    private View tvDayClickView;
    private View tvWeekClickView;
    private View tvMonthClickView;
    private View ivTimeFrontClickView;
    private View ivTimeNextClickView;

    @UiThread
    public ArtificerHomeFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an IllegalStateException naming this field and method if the
        // layout has no such id, so a missing view fails at bind time rather than at the first
        // tap.
        view = Utils.findRequiredView(source, R.id.tv_day, "field 'mTvDay' and method 'onViewClicked'");
        target.mTvDay = Utils.castView(view, R.id.tv_day, "field 'mTvDay'", TextView.class);
        tvDayClickView = view;
        // The debouncing listener drops a tap that comes right after another, so a quick double
        // tap on a tab triggers onViewClicked once. All five clickable views forward to the same
        // handler, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_week, "field 'mTvWeek' and method 'onViewClicked'");
        target.mTvWeek = Utils.castView(view, R.id.tv_week, "field 'mTvWeek'", TextView.class);
        tvWeekClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_month, "field 'mTvMonth' and method 'onViewClicked'");
        target.mTvMonth = Utils.castView(view, R.id.tv_month, "field 'mTvMonth'", TextView.class);
        tvMonthClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views with no click handling are looked up and cast in one step; a type that does not
        // match the layout raises an IllegalStateException.
        target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
        target.mSgvData = Utils.findRequiredViewAsType(source, R.id.sgv_data, "field 'mSgvData'", NoScrollGridView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mDataLineChart = Utils.findRequiredViewAsType(source, R.id.data_line_chart, "field 'mDataLineChart'", LineChart.class);
        target.mTvLastAmount = Utils.findRequiredViewAsType(source, R.id.tv_last_amount, "field 'mTvLastAmount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_time_front, "field 'mIvTimeFront' and method 'onViewClicked'");
        target.mIvTimeFront = Utils.castView(view, R.id.iv_time_front, "field 'mIvTimeFront'", ImageView.class);
        ivTimeFrontClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'mTvStartTime'", TextView.class);
        target.mTvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_time_next, "field 'mIvTimeNext' and method 'onViewClicked'");
        target.mIvTimeNext = Utils.castView(view, R.id.iv_time_next, "field 'mIvTimeNext'", ImageView.class);
        ivTimeNextClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind without a new binding throws here, because the last step of the first
        // call set this.target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvDay = null;
        target.mTvWeek = null;
        target.mTvMonth = null;
        target.mTvAmount = null;
        target.mSgvData = null;
        target.mRefreshLayout = null;
        target.mDataLineChart = null;
        target.mTvLastAmount = null;
        target.mIvTimeFront = null;
        target.mTvStartTime = null;
        target.mTvEndTime = null;
        target.mIvTimeNext = null;

        // Each anonymous listener captures the fragment, so removing the listeners stops a view
        // that outlives the fragment from keeping it reachable.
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

        // Cleared last, so the guard above trips only after every field and listener has been
        // released.
        this.target = null;
    }
}
