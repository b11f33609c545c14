/*
 * Wires six views from the activity's layout into its annotated fields by id when constructed, and
 * unbind sets the same fields back to null. Construction must happen after the layout exists.
 * unbind may run only once, because it clears the stored target.
 */
package com.welnora.vehicle.ui.card;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnora.vehicle.R;
import com.welnora.vehicle.widiget.Titlebar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CardCategoryActivity_ViewBinding<T extends CardCategoryActivity> implements Unbinder {
    protected T target;

    @UiThread
    public CardCategoryActivity_ViewBinding(T target, View source) {
        this.target = target;

        // The quoted field name is used only in the error reported when the view cannot be found
        // or has the wrong type.
        target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", Titlebar.class);
        target.mIvEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'mIvEmpty'", ImageView.class);
        target.mTvEmptyMessage = Utils.findRequiredViewAsType(source, R.id.tv_empty_message, "field 'mTvEmptyMessage'", TextView.class);
        target.mRlListEmpty = Utils.findRequiredViewAsType(source, R.id.rl_list_empty, "field 'mRlListEmpty'", RelativeLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind call fails here, because the first call already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTitlebar = null;
        target.mIvEmpty = null;
        target.mTvEmptyMessage = null;
        target.mRlListEmpty = null;
        target.mRecyclerView = null;
        target.mRefreshLayout = null;

        // Dropping the target releases the activity and arms the guard above.
        this.target = null;
    }
}
