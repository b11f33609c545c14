/*
 * Connects PushReportActivity's bound fields and click handler to the views inside a source view.
 * Each required view is looked up by id, cast to its field type and assigned. The four clickable
 * views also get a debouncing listener that forwards to onViewClicked. unbind undoes all of this:
 * it clears the fields, removes the listeners and drops the target, and a second call throws.
 */
package com.welnora.vehicle.ui.push;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnora.vehicle.R;
import com.welnora.vehicle.widiget.Titlebar;
import com.welnora.vehicle.widiget.image.EqualSidesImageView;

public class PushReportActivity_ViewBinding<T extends PushReportActivity> implements Unbinder {
    /**
     * Becomes null in unbind; that null is how a second unbind is detected.
     */
    protected T target;

    /**
     * Holds the four clickable views only so unbind can detach their listeners.
     */
    private View view2131231987;
    private View view2131232001;
    private View view2131231848;
    private View view2131232002;

    @UiThread
    public PushReportActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of the wrong type makes ButterKnife throw, with the quoted field
        // name in the message.
        target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", Titlebar.class);
        view = Utils.findRequiredView(source, R.id.tv_send, "field 'mTvSend' and method 'onViewClicked'");
        target.mTvSend = Utils.castView(view, R.id.tv_send, "field 'mTvSend'", TextView.class);
        view2131231987 = view;
        // ButterKnife's debouncing listener ignores clicks until its posted re-enable runs, so a
        // quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_skip, "field 'mTvSkip' and method 'onViewClicked'");
        target.mTvSkip = Utils.castView(view, R.id.tv_skip, "field 'mTvSkip'", TextView.class);
        view2131232001 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvShareTitle = Utils.findRequiredViewAsType(source, R.id.tv_share_title, "field 'mTvShareTitle'", TextView.class);
        target.mIvQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'mIvQrcode'", EqualSidesImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_manual_refresh, "field 'mTvManualRefresh' and method 'onViewClicked'");
        target.mTvManualRefresh = Utils.castView(view, R.id.tv_manual_refresh, "field 'mTvManualRefresh'", TextView.class);
        view2131231848 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mLlQrcode = Utils.findRequiredViewAsType(source, R.id.ll_qrcode, "field 'mLlQrcode'", LinearLayout.class);
        target.mTvShareTip = Utils.findRequiredViewAsType(source, R.id.tv_share_tip, "field 'mTvShareTip'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_skip_push, "field 'mTvSkipPush' and method 'onViewClicked'");
        target.mTvSkipPush = Utils.castView(view, R.id.tv_skip_push, "field 'mTvSkipPush'", TextView.class);
        view2131232002 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Guards against unbinding twice, since target is cleared at the end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTitlebar = null;
        target.mTvSend = null;
        target.mTvSkip = null;
        target.mTvShareTitle = null;
        target.mIvQrcode = null;
        target.mTvManualRefresh = null;
        target.mLlQrcode = null;
        target.mTvShareTip = null;
        target.mTvSkipPush = null;
        target.mLlBottom = null;

        // Removing the listeners breaks the link from each view back to the activity that the
        // anonymous listeners hold.
        view2131231987.setOnClickListener(null);
        view2131231987 = null;
        view2131232001.setOnClickListener(null);
        view2131232001 = null;
        view2131231848.setOnClickListener(null);
        view2131231848 = null;
        view2131232002.setOnClickListener(null);
        view2131232002 = null;

        this.target = null;
    }
}
