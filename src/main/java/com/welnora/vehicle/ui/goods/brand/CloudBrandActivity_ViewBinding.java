/*
 * Binds CloudBrandActivity's annotated view fields to views looked up by id in source, and routes
 * tv_add clicks to onViewClicked. Each findRequired call throws if the id is missing from the
 * layout or the view has the wrong type. unbind reverses every binding and nulls target, so it can
 * succeed only once per binding object.
 */
package com.welnora.vehicle.ui.goods.brand;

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

public class CloudBrandActivity_ViewBinding<T extends CloudBrandActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can detach the click listener it set.
     */
    private View addView;

    @UiThread
    public CloudBrandActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.mTvBrandName = Utils.findRequiredViewAsType(source, R.id.tv_brand_name, "field 'mTvBrandName'", TextView.class);
        target.mIvEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'mIvEmpty'", ImageView.class);
        target.mTvEmptyMessage = Utils.findRequiredViewAsType(source, R.id.tv_empty_message, "field 'mTvEmptyMessage'", TextView.class);
        target.mRlListEmpty = Utils.findRequiredViewAsType(source, R.id.rl_list_empty, "field 'mRlListEmpty'", RelativeLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", Titlebar.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_add, "method 'onViewClicked'");
        addView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so one double tap cannot open
        // GoodBrandAddActivity twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mTvBrandName = null;
        target.mIvEmpty = null;
        target.mTvEmptyMessage = null;
        target.mRlListEmpty = null;
        target.mRecyclerView = null;
        target.mRefreshLayout = null;
        target.mTitlebar = null;

        // The anonymous listener captured target, so clearing it stops the view from keeping the
        // activity reachable.
        addView.setOnClickListener(null);
        addView = null;

        this.target = null;
    }
}
