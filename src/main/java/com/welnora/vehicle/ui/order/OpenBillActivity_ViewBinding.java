/*
 * Connects OpenBillActivity to its layout. The constructor looks up each required view by id,
 * casts it into the matching activity field, and attaches debouncing click listeners that send the
 * add, confirm and save taps to onViewClicked. unbind reverses this by clearing the fields and the
 * listeners. It can run only once, because a second call finds target null and throws.
 */
package com.welnora.vehicle.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnora.vehicle.R;
import com.welnora.vehicle.widiget.CircleImageView;
import com.welnora.vehicle.widiget.NonScrollListView;
import com.welnora.vehicle.widiget.Titlebar;

public class OpenBillActivity_ViewBinding<T extends OpenBillActivity> implements Unbinder {

    /**
     * Non-null from construction until unbind, and it also serves as the check for whether unbind
     * has already run.
     */
    protected T target;

    @UiThread
    public OpenBillActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing from source or the view has a
        // different type, and it names the quoted field in the error.
        target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", Titlebar.class);
        target.mIvHeadIcon = Utils.findRequiredViewAsType(source, R.id.iv_head_icon, "field 'mIvHeadIcon'", CircleImageView.class);
        target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
        target.mTvCarNo = Utils.findRequiredViewAsType(source, R.id.tv_car_no, "field 'mTvCarNo'", TextView.class);
        target.mTvCarInfo = Utils.findRequiredViewAsType(source, R.id.tv_car_info, "field 'mTvCarInfo'", TextView.class);

        // One lookup serves both the field and the click binding, which is why the description
        // names both.
        View view = Utils.findRequiredView(source, R.id.tv_add_project, "field 'mTvAddProject' and method 'onViewClicked'");
        target.mTvAddProject = Utils.castView(view, R.id.tv_add_project, "field 'mTvAddProject'", TextView.class);
        // Kept so unbind can detach this listener.
        addProjectView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap reaches
        // onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        target.mSlvProject = Utils.findRequiredViewAsType(source, R.id.slv_project, "field 'mSlvProject'", NonScrollListView.class);

        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onViewClicked'");
        target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        target.mTvProjectAccount = Utils.findRequiredViewAsType(source, R.id.tv_project_account, "field 'mTvProjectAccount'", TextView.class);
        target.mEtRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'mEtRemark'", EditText.class);

        // The save view has no activity field, only the click binding.
        view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    private View addProjectView;
    private View confirmView;
    private View saveView;

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTitlebar = null;
        target.mIvHeadIcon = null;
        target.mTvUserName = null;
        target.mTvCarNo = null;
        target.mTvCarInfo = null;
        target.mTvAddProject = null;
        target.mSlvProject = null;
        target.mTvConfirm = null;
        target.mTvProjectAccount = null;
        target.mEtRemark = null;

        // Listeners are removed before the references are dropped, so the views stop calling into
        // the activity.
        addProjectView.setOnClickListener(null);
        addProjectView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
        saveView.setOnClickListener(null);
        saveView = null;

        this.target = null;
    }
}
