/*
 * Binds the order fragment's fields to its layout views with ButterKnife and sends taps on the
 * day, week and month tabs, the two time arrows and the show-more link to the fragment's
 * onViewClicked. Construction finds each view under the source root and fails at once if an id is
 * absent or a view has an unexpected type. unbind clears the fragment's fields and detaches all
 * six listeners so the layout no longer references the fragment.
 */
package com.welnora.vehicle.ui.data.artificer;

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
 * ArtificerOrderFragment_ViewBinding
 */

public class ArtificerOrderFragment_ViewBinding<T extends ArtificerOrderFragment> implements Unbinder {
    /**
     * Not null between construction and unbind; unbind reads null here as a repeated call and
     * rejects it.
     */
    protected T target;

    /**
     * These six references let unbind remove the listeners without reading the fragment fields,
     * which it clears first.
     */
    private View tvDayClickView;
    private View tvWeekClickView;
    private View tvMonthClickView;
    private View ivTimeFrontClickView;
    private View ivTimeNextClickView;
    private View tvShowMoreClickView;

    @UiThread
    public ArtificerOrderFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // If the id is missing, this description becomes part of the IllegalStateException message
        // and names both the field and the click method that needed the view.
        view = Utils.findRequiredView(source, R.id.tv_day, "field 'mTvDay' and method 'onViewClicked'");
        target.mTvDay = Utils.castView(view, R.id.tv_day, "field 'mTvDay'", TextView.class);
        tvDayClickView = view;
        // The debouncing listener ignores a tap that follows another too closely, so a double tap
        // on a tab sends one request rather than two.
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
        // These views need only a field, so lookup and cast happen in one call that throws if the
        // type does not match.
        target.mTvReceiverCartCount = Utils.findRequiredViewAsType(source, R.id.tv_receiver_cart_count, "field 'mTvReceiverCartCount'", TextView.class);
        target.mTvConfirmCount = Utils.findRequiredViewAsType(source, R.id.tv_confirm_count, "field 'mTvConfirmCount'", TextView.class);
        target.mDataLineChart = Utils.findRequiredViewAsType(source, R.id.data_line_chart, "field 'mDataLineChart'", LineChart.class);
        target.mSlvOrder = Utils.findRequiredViewAsType(source, R.id.slv_order, "field 'mSlvOrder'", NonScrollListView.class);
        target.mRootview = Utils.findRequiredViewAsType(source, R.id.rootview, "field 'mRootview'", NestedScrollView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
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
        // The show-more link is the only clickable view outside the period controls; the
        // fragment's handler opens the full order screen from it.
        view = Utils.findRequiredView(source, R.id.tv_show_more, "field 'mTvShowMore' and method 'onViewClicked'");
        target.mTvShowMore = Utils.castView(view, R.id.tv_show_more, "field 'mTvShowMore'", TextView.class);
        tvShowMoreClickView = view;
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
        // Throws on a second call because the first call ends by setting this.target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvDay = null;
        target.mTvWeek = null;
        target.mTvMonth = null;
        target.mTvReceiverCartCount = null;
        target.mTvConfirmCount = null;
        target.mDataLineChart = null;
        target.mSlvOrder = null;
        target.mRootview = null;
        target.mRefreshLayout = null;
        target.mIvTimeFront = null;
        target.mTvStartTime = null;
        target.mTvEndTime = null;
        target.mIvTimeNext = null;
        target.mTvShowMore = null;

        // Each anonymous listener captures the fragment, so detaching them stops a view that
        // outlives the fragment from keeping it reachable.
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
        tvShowMoreClickView.setOnClickListener(null);
        tvShowMoreClickView = null;

        // Set to null last, so the guard above trips only after every field and listener has been
        // released.
        this.target = null;
    }
}
