/*
 * Binds SuggestActivity's views: the constructor finds each view by id in source, casts it and
 * stores it in the matching field, and the commit and phone views get debouncing click listeners
 * that forward to onViewClicked. Those two views are kept so unbind can detach their listeners,
 * and unbind clears every field so the activity no longer holds its views.
 */
package com.welnora.vehicle.ui.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnora.vehicle.R;
import com.welnora.vehicle.widiget.NoScrollGridView;
import com.welnora.vehicle.widiget.Titlebar;

public class SuggestActivity_ViewBinding<T extends SuggestActivity> implements Unbinder {
    /**
     * Activity whose fields are filled; unbind sets it to null, which marks the binding as
     * cleared.
     */
    protected T target;
    private View tvCommitView;

    private View tvPhoneView;
    @UiThread
    public SuggestActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", Titlebar.class);
        target.mEtMsgTitle = Utils.findRequiredViewAsType(source, R.id.et_msg_title, "field 'mEtMsgTitle'", EditText.class);
        target.mEtMessage = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'mEtMessage'", EditText.class);
        target.mGvDetectImage = Utils.findRequiredViewAsType(source, R.id.gv_detect_image, "field 'mGvDetectImage'", NoScrollGridView.class);
        // findRequiredView throws if the id is absent from source, so a layout without these views
        // fails at bind time. DebouncingOnClickListener drops rapid repeat clicks, so a double tap
        // does not submit twice.
        View view = Utils.findRequiredView(source, R.id.tv_commit, "field 'mTvCommit' and method 'onViewClicked'");
        target.mTvCommit = Utils.castView(view, R.id.tv_commit, "field 'mTvCommit'", TextView.class);
        tvCommitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
        View view2 = Utils.findRequiredView(source, R.id.tv_phone, "field 'mTvPhone' and method 'onViewClicked'");
        target.mTvPhone = Utils.castView(view2, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
        tvPhoneView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        }


    @Override
    @CallSuper
    public void unbind() {
            T target = this.target;
            // A second unbind fails here, since the first one nulled target.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.mTitlebar = null;
            target.mEtMsgTitle = null;
            target.mEtMessage = null;
            target.mGvDetectImage = null;
            target.mTvCommit = null;
            target.mEtPhone = null;
            target.mTvPhone = null;

            // Listeners are removed before the references are dropped so the views stop calling
            // into the activity.
            tvCommitView.setOnClickListener(null);
            this.tvCommitView = null;
            tvPhoneView.setOnClickListener(null);
            tvPhoneView = null;
            this.target = null;
    }
}
