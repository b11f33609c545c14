/*
 * Connects the fragment's view fields to views found by id under a root view, and sends clicks on
 * the day, week and month tabs and both arrows to onViewClicked. The constructor looks up each
 * view, casts it and assigns it into the target. For the five clickable views, it also attaches a
 * listener and keeps a reference. unbind nulls every target field, detaches those listeners and
 * clears the target. A second call to unbind throws.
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

import com.jn.chart.charts.BarChart;
import com.jn.chart.charts.PieChart;
import com.welnora.vehicle.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * The type parameter lets this binding also serve subclasses of the fragment.
 */
public class ArtificerProjectFragment_ViewBinding<T extends ArtificerProjectFragment> implements Unbinder {
    /**
     * This is null once unbind has run, and unbind checks it to refuse a second call.
     */
    protected T target;

    /**
     * Only the five clickable views are kept here, so that unbind can remove their listeners;
     * views used only for display are not stored.
     */
    private View view2131231858;
    private View view2131232073;
    private View view2131231751;
    private View view2131231102;
    private View view2131231103;

    /**
     * Each lookup carries a description naming the field and, where relevant, the method. That
     * text is used in the error raised when the view is missing or has the wrong type.
     */
    @UiThread
    public ArtificerProjectFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // This variable is reused as scratch for each clickable view in turn.
        View view;
        view = Utils.findRequiredView(source, R.id.tv_day, "field 'mTvDay' and method 'onViewClicked'");
        target.mTvDay = Utils.castView(view, R.id.tv_day, "field 'mTvDay'", TextView.class);
        view2131231751 = view;
        // A debouncing listener ignores further clicks that arrive in quick succession, so one tap
        // cannot fire onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_week, "field 'mTvWeek' and method 'onViewClicked'");
        target.mTvWeek = Utils.castView(view, R.id.tv_week, "field 'mTvWeek'", TextView.class);
        view2131232073 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_month, "field 'mTvMonth' and method 'onViewClicked'");
        target.mTvMonth = Utils.castView(view, R.id.tv_month, "field 'mTvMonth'", TextView.class);
        view2131231858 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Display-only views are looked up and cast in one step, and they get no listener or
        // stored reference.
        target.mTvReceiverCartCount = Utils.findRequiredViewAsType(source, R.id.tv_receiver_cart_count, "field 'mTvReceiverCartCount'", TextView.class);
        target.mTvConfirmCount = Utils.findRequiredViewAsType(source, R.id.tv_confirm_count, "field 'mTvConfirmCount'", TextView.class);
        target.mProjectPercentPieChart = Utils.findRequiredViewAsType(source, R.id.project_percent_pie_chart, "field 'mProjectPercentPieChart'", PieChart.class);
        target.mRootview = Utils.findRequiredViewAsType(source, R.id.rootview, "field 'mRootview'", NestedScrollView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mProjectConfirmBarChart = Utils.findRequiredViewAsType(source, R.id.project_confirm_bar_chart, "field 'mProjectConfirmBarChart'", BarChart.class);
        target.mCardSaleBarChart = Utils.findRequiredViewAsType(source, R.id.card_sale_bar_chart, "field 'mCardSaleBarChart'", BarChart.class);
        view = Utils.findRequiredView(source, R.id.iv_time_front, "field 'mIvTimeFront' and method 'onViewClicked'");
        target.mIvTimeFront = Utils.castView(view, R.id.iv_time_front, "field 'mIvTimeFront'", ImageView.class);
        view2131231102 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mTvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'mTvStartTime'", TextView.class);
        target.mTvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
        // The last clickable view is handled the same way as the tabs: it is found, cast, stored
        // and wired to onViewClicked.
        view = Utils.findRequiredView(source, R.id.iv_time_next, "field 'mIvTimeNext' and method 'onViewClicked'");
        target.mIvTimeNext = Utils.castView(view, R.id.iv_time_next, "field 'mIvTimeNext'", ImageView.class);
        view2131231103 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    /**
     * Subclasses that override this must call it.
     */
    @Override
    @CallSuper
    public void unbind() {
        // The field is read into a local once so the guard and all the assignments use the same
        // reference.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fields stops the fragment from holding on to views after they are unbound.
        target.mTvDay = null;
        target.mTvWeek = null;
        target.mTvMonth = null;
        target.mTvReceiverCartCount = null;
        target.mTvConfirmCount = null;
        target.mProjectPercentPieChart = null;
        target.mRootview = null;
        target.mRefreshLayout = null;
        target.mProjectConfirmBarChart = null;
        target.mCardSaleBarChart = null;
        target.mIvTimeFront = null;
        target.mTvStartTime = null;
        target.mTvEndTime = null;
        target.mIvTimeNext = null;

        // Listeners are removed before the references are dropped, because each listener captures
        // target.
        view2131231751.setOnClickListener(null);
        view2131231751 = null;
        view2131232073.setOnClickListener(null);
        view2131232073 = null;
        view2131231858.setOnClickListener(null);
        view2131231858 = null;
        view2131231102.setOnClickListener(null);
        view2131231102 = null;
        view2131231103.setOnClickListener(null);
        view2131231103 = null;

        // Clearing the target arms the guard above so that a repeat call throws.
        this.target = null;
    }
}
