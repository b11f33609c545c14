/*
 * Looks up the six list-screen views of a ProjectCategoryActivity by id in a source view and
 * stores them in the activity's fields, then clears those fields on unbind. The constructor must
 * run before unbind. Unbind works once: a second call finds the target already null and throws
 * IllegalStateException.
 */
package com.welnora.vehicle.ui.project;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnora.vehicle.R;
import com.welnora.vehicle.widiget.Titlebar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProjectCategoryActivity_ViewBinding<T extends ProjectCategoryActivity> implements Unbinder {
    protected T target;

    @UiThread
    public ProjectCategoryActivity_ViewBinding(T target, View source) {
        // The target is kept so that unbind can clear the same activity's fields later.
        this.target = target;

        // Each lookup fails with an exception if the id is missing or the view has another type.
        // The quoted text names the field in that error.
        target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", Titlebar.class);
        target.mIvEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'mIvEmpty'", ImageView.class);
        target.mTvEmptyMessage = Utils.findRequiredViewAsType(source, R.id.tv_empty_message, "field 'mTvEmptyMessage'", TextView.class);
        target.mRlListEmpty = Utils.findRequiredViewAsType(source, R.id.rl_list_empty, "field 'mRlListEmpty'", RelativeLayout.class);
        target.mListView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListView'", ListView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so calling it twice is refused instead of
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTitlebar = null;
        target.mIvEmpty = null;
        target.mTvEmptyMessage = null;
        target.mRlListEmpty = null;
        target.mListView = null;
        target.mRefreshLayout = null;

        // Dropping the target marks the bindings as cleared and releases the activity.
        this.target = null;
    }
}
