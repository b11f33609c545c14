/*
 * Connects GoodFirstCategoryAddActivity to its layout. The constructor stores each view found by
 * id in the activity's fields and sends taps on the add button to the parameterless onViewClicked.
 * unbind reverses all of this.
 */
package com.welnora.vehicle.ui.goods.category;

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

public class GoodFirstCategoryAddActivity_ViewBinding<T extends GoodFirstCategoryAddActivity> implements Unbinder {
    protected T target;

    private View tvAddView;

    @UiThread
    public GoodFirstCategoryAddActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Each lookup throws with the field name if the id is missing or the view has a different
        // type, so the fields are all set once the constructor returns.
        target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", Titlebar.class);
        target.mTvCateName = Utils.findRequiredViewAsType(source, R.id.tv_cate_name, "field 'mTvCateName'", TextView.class);
        target.mIvEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'mIvEmpty'", ImageView.class);
        target.mTvEmptyMessage = Utils.findRequiredViewAsType(source, R.id.tv_empty_message, "field 'mTvEmptyMessage'", TextView.class);
        target.mRlListEmpty = Utils.findRequiredViewAsType(source, R.id.rl_list_empty, "field 'mRlListEmpty'", RelativeLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);

        // The add button is found once and used twice: for the field, after a type check, and for
        // the click listener.
        View view = Utils.findRequiredView(source, R.id.tv_add, "field 'mTvAdd' and method 'onViewClicked'");
        target.mTvAdd = Utils.castView(view, R.id.tv_add, "field 'mTvAdd'", TextView.class);
        tvAddView = view;

        // Debounced, so repeated taps within one main-thread cycle reach onViewClicked only once
        // and do not open several add screens.
        tvAddView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });

    }

    @CallSuper
    @Override
    public void unbind() {
        T t = this.target;
        // Refuses a second unbind, because the first one sets target to null at its end.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        t.mTitlebar = null;
        t.mTvCateName = null;
        t.mIvEmpty = null;
        t.mTvEmptyMessage = null;
        t.mRlListEmpty = null;
        t.mRecyclerView = null;
        t.mRefreshLayout = null;
        t.mTvAdd = null;

        // The listener is removed from the view as well as the field being cleared, so the view
        // stops referring back to the activity.
        tvAddView.setOnClickListener(null);
        tvAddView = null;

        this.target = null;
    }
}
