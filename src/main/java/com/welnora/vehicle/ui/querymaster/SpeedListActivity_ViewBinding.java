/*
 * Binds seven views of a SpeedListActivity layout into the activity's fields when it is
 * constructed, and sets those fields back to null on unbind. The constructor finds each view by
 * resource id inside the given source view and casts it to the field's type. unbind clears the
 * same fields and then drops the target, so a second unbind call throws instead of silently doing
 * nothing.
 */
package com.welnora.vehicle.ui.querymaster;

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

public class SpeedListActivity_ViewBinding<T extends SpeedListActivity> implements Unbinder
{
    /**
     * Holds the bound activity until unbind. A null value afterward means the bindings are already
     * cleared.
     */
    protected T target;

    @UiThread
    public SpeedListActivity_ViewBinding(T target, View source)
    {
        this.target = target;

        // Every lookup is required: a missing id or a view of the wrong type makes the lookup
        // fail, and the quoted field name goes into that error message.
        target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", Titlebar.class);
        target.mIvEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'mIvEmpty'", ImageView.class);
        target.mTvEmptyMessage = Utils.findRequiredViewAsType(source, R.id.tv_empty_message, "field 'mTvEmptyMessage'", TextView.class);
        target.mRlListEmpty = Utils.findRequiredViewAsType(source, R.id.rl_list_empty, "field 'mRlListEmpty'", RelativeLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mTvSelectTip = Utils.findRequiredViewAsType(source, R.id.tv_select_tip, "field 'mTvSelectTip'", TextView.class);
        target.mTvSelectTitle = Utils.findRequiredViewAsType(source, R.id.tv_select_title, "field 'mTvSelectTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        T target = this.target;
        // Reading the field into a local and checking it stops unbind from running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTitlebar = null;
        target.mIvEmpty = null;
        target.mTvEmptyMessage = null;
        target.mRlListEmpty = null;
        target.mRecyclerView = null;
        target.mTvSelectTip = null;
        target.mTvSelectTitle = null;

        // Dropped last, only after all seven fields are cleared.
        this.target = null;
    }
}
