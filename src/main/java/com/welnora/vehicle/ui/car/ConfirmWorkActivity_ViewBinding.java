/*
 * Connects ConfirmWorkActivity's view fields to the inflated layout and wires its commit button.
 * The constructor looks up each required view by id, casts it to the field's type, stores it on
 * the target, and gives tv_commit a debouncing listener that calls onViewClicked. unbind reverses
 * this: it nulls every field, removes the click listener from the kept commit view and clears
 * target, so a second unbind throws IllegalStateException.
 */
package com.welnora.vehicle.ui.car;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnora.vehicle.R;
import com.welnora.vehicle.widiget.Titlebar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ConfirmWorkActivity_ViewBinding<T extends ConfirmWorkActivity> implements Unbinder {
    protected T target;

    /**
     * The commit view is kept here so unbind can remove its click listener.
     */
    private View view2131231724;

    @UiThread
    public ConfirmWorkActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", Titlebar.class);
        target.mTvCarNo = Utils.findRequiredViewAsType(source, R.id.tv_car_no, "field 'mTvCarNo'", TextView.class);
        target.mTvCarModel = Utils.findRequiredViewAsType(source, R.id.tv_car_model, "field 'mTvCarModel'", TextView
                .class);
        target.mRlListEmpty = Utils.findRequiredViewAsType(source, R.id.rl_list_empty, "field 'mRlListEmpty'",
                RelativeLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'",
                RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'",
                SmartRefreshLayout.class);
        // One lookup serves both the mTvCommit field and the click binding; the description names
        // both for the error raised if the view is missing.
        View view = Utils.findRequiredView(source, R.id.tv_commit, "field 'mTvCommit' and method 'onViewClicked'");
        target.mTvCommit = Utils.castView(view, R.id.tv_commit, "field 'mTvCommit'", TextView.class);
        view2131231724 = view;
        // DebouncingOnClickListener filters rapid repeat clicks, so a quick double tap reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
        target.mTvCarMileage = Utils.findRequiredViewAsType(source, R.id.tv_car_mileage, "field 'mTvCarMileage'",
                TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTitlebar = null;
        target.mTvCarNo = null;
        target.mTvCarModel = null;
        target.mRlListEmpty = null;
        target.mRecyclerView = null;
        target.mRefreshLayout = null;
        target.mTvCommit = null;
        target.mIvIcon = null;
        target.mTvCarMileage = null;

        view2131231724.setOnClickListener(null);
        view2131231724 = null;

        this.target = null;
    }
}
