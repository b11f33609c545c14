/*
 * Connects the commission-detail activity's layout to the activity's fields and sends clicks to
 * its onViewClicked method. The constructor looks up each required view in source, casts it to the
 * field's type and stores it on the target. Five of these views also get click listeners: the day,
 * week and month selectors and the previous and next arrows. Those five views are kept in private
 * fields so that unbind can later remove their listeners. unbind clears the target's fields,
 * detaches the listeners and drops the target, so a second call fails.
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

import com.welnora.vehicle.R;
import com.welnora.vehicle.widiget.NonScrollListView;
import com.welnora.vehicle.widiget.Titlebar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 描述：技师提成明细
 */
public class ArtificerCommissionDetailActivity_ViewBinding<T extends ArtificerCommissionDetailActivity> implements Unbinder {
    /**
     * The activity being bound. It stays set until unbind, and a null value is what marks the
     * bindings as cleared.
     */
    protected T target;

    /**
     * Only the views that received a click listener are kept here, so that unbind can reach them
     * to remove the listener.
     */
    private View tvDayView;
    private View tvWeekView;
    private View tvMonthView;
    private View ivTimeFrontView;
    private View ivTimeNextView;

    @UiThread
    public ArtificerCommissionDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if source has no view with this id, and the description string
        // becomes part of that error message. castView then checks that the view is a TextView
        // before it is assigned.
        view = Utils.findRequiredView(source, R.id.tv_day, "field 'mTvDay' and method 'onViewClicked'");
        target.mTvDay = Utils.castView(view, R.id.tv_day, "field 'mTvDay'", TextView.class);
        tvDayView = view;
        // DebouncingOnClickListener drops repeat clicks that arrive before the previous one is
        // handled. Each of the five listeners calls the same target.onViewClicked, which tells
        // them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_week, "field 'mTvWeek' and method 'onViewClicked'");
        target.mTvWeek = Utils.castView(view, R.id.tv_week, "field 'mTvWeek'", TextView.class);
        tvWeekView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_month, "field 'mTvMonth' and method 'onViewClicked'");
        target.mTvMonth = Utils.castView(view, R.id.tv_month, "field 'mTvMonth'", TextView.class);
        tvMonthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_time_front, "field 'mIvTimeFront' and method 'onViewClicked'");
        target.mIvTimeFront = Utils.castView(view, R.id.iv_time_front, "field 'mIvTimeFront'", ImageView.class);
        ivTimeFrontView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The start and end time labels are bound without a click handler, so no reference to them
        // is kept in this class.
        target.mTvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'mTvStartTime'", TextView.class);
        target.mTvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_time_next, "field 'mIvTimeNext' and method 'onViewClicked'");
        target.mIvTimeNext = Utils.castView(view, R.id.iv_time_next, "field 'mIvTimeNext'", ImageView.class);
        ivTimeNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The remaining views are assigned to fields only. findRequiredViewAsType combines the
        // lookup and the type check in one call.
        target.mTvAmountTip = Utils.findRequiredViewAsType(source, R.id.tv_amount_tip, "field 'mTvAmountTip'", TextView.class);
        target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
        target.mTvLastAmount = Utils.findRequiredViewAsType(source, R.id.tv_last_amount, "field 'mTvLastAmount'", TextView.class);
        target.mSlvMember = Utils.findRequiredViewAsType(source, R.id.slv_member, "field 'mSlvMember'", NonScrollListView.class);
        target.mRootview = Utils.findRequiredViewAsType(source, R.id.rootview, "field 'mRootview'", NestedScrollView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", Titlebar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // This guard makes unbind usable once: the first call clears target, and any later call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvDay = null;
        target.mTvWeek = null;
        target.mTvMonth = null;
        target.mIvTimeFront = null;
        target.mTvStartTime = null;
        target.mTvEndTime = null;
        target.mIvTimeNext = null;
        target.mTvAmountTip = null;
        target.mTvAmount = null;
        target.mTvLastAmount = null;
        target.mSlvMember = null;
        target.mRootview = null;
        target.mRefreshLayout = null;
        target.mTitlebar = null;

        // Each anonymous listener holds the target activity. Removing the listeners stops the
        // views from keeping the activity reachable after unbinding.
        tvDayView.setOnClickListener(null);
        tvDayView = null;
        tvWeekView.setOnClickListener(null);
        tvWeekView = null;
        tvMonthView.setOnClickListener(null);
        tvMonthView = null;
        ivTimeFrontView.setOnClickListener(null);
        ivTimeFrontView = null;
        ivTimeNextView.setOnClickListener(null);
        ivTimeNextView = null;

        // Clearing target last is what arms the guard at the top of this method.
        this.target = null;
    }
}
