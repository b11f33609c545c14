/*
 * Binds the activity's annotated view fields to views found in a source view and routes the commit
 * button's clicks to onViewClicked. The constructor looks up each id as a required view of the
 * expected type. unbind nulls those fields and removes the click listener, and a second unbind
 * throws.
 */
package com.welnora.vehicle.ui.preview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnora.vehicle.R;
import com.welnora.vehicle.widiget.Titlebar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PreviewReportActivity_ViewBinding<T extends PreviewReportActivity> implements Unbinder {
    protected T target;

    /**
     * Holds the commit button so that unbind can remove the click listener set on it.
     */
    private View view2131231724;

    @UiThread
    public PreviewReportActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", Titlebar.class);
        target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
        target.mTvCarNo = Utils.findRequiredViewAsType(source, R.id.tv_car_no, "field 'mTvCarNo'", TextView.class);
        target.mTvCarModel = Utils.findRequiredViewAsType(source, R.id.tv_car_model, "field 'mTvCarModel'", TextView.class);
        target.mLlCarInfo = Utils.findRequiredViewAsType(source, R.id.ll_car_info, "field 'mLlCarInfo'", LinearLayout.class);
        target.mRlListEmpty = Utils.findRequiredViewAsType(source, R.id.rl_list_empty, "field 'mRlListEmpty'", RelativeLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        // The commit view is looked up once and then used for both the field cast and the click
        // wiring.
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'mTvCommit' and method 'onViewClicked'");
        target.mTvCommit = Utils.castView(view, R.id.tv_commit, "field 'mTvCommit'", TextView.class);
        view2131231724 = view;
        // Clicks pass through DebouncingOnClickListener, which drops rapid repeat clicks before
        // they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mTvCarMileage = Utils.findRequiredViewAsType(source, R.id.tv_car_mileage, "field 'mTvCarMileage'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is nulled at the end of unbind, so this check makes a repeated unbind fail
        // loudly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTitlebar = null;
        target.mIvIcon = null;
        target.mTvCarNo = null;
        target.mTvCarModel = null;
        target.mLlCarInfo = null;
        target.mRlListEmpty = null;
        target.mRecyclerView = null;
        target.mRefreshLayout = null;
        target.mTvCommit = null;
        target.mTvCarMileage = null;

        // Clearing the listener drops the anonymous listener's reference to the activity held by
        // the button.
        view2131231724.setOnClickListener(null);
        view2131231724 = null;

        this.target = null;
    }
}
