/*
 * Connects PlateNumberActivity's annotated fields to views in its layout and sends confirm clicks
 * to onViewClicked. unbind reverses all of this.
 */
package com.welnora.vehicle.ui.scan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.parkingwang.keyboard.view.InputView;
import com.welnora.vehicle.R;
import com.welnora.vehicle.widiget.Titlebar;

public class PlateNumberActivity_ViewBinding<T extends PlateNumberActivity> implements Unbinder {
    /**
     * Cleared in unbind. A null target means the bindings have already been released.
     */
    protected T target;

    /**
     * Held only so that unbind can remove its click listener.
     */
    private View tvComfirmView;

    @UiThread
    public PlateNumberActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Every lookup is required: a missing id or a wrong view type throws an exception with the
        // field name in the message.
        target.mContainer = Utils.findRequiredViewAsType(source, R.id.main_rl_container, "field 'mContainer'", RelativeLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_comfirm, "field 'mTvComfirm' and method 'onViewClicked'");
        target.mTvComfirm = Utils.castView(view, R.id.tv_comfirm, "field 'mTvComfirm'", TextView.class);
        tvComfirmView = view;
        // Debounced so that a quick second tap on confirm is dropped instead of running validation
        // and routing twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", Titlebar.class);
        target.mBtnNewEnergy = Utils.findRequiredViewAsType(source, R.id.btn_new_energy, "field 'mBtnNewEnergy'", Button.class);
        target.mInputView = Utils.findRequiredViewAsType(source, R.id.input_view, "field 'mInputView'", InputView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Calling unbind a second time throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mContainer = null;
        target.mTvComfirm = null;
        target.mTitlebar = null;
        target.mBtnNewEnergy = null;
        target.mInputView = null;

        // The listener is removed before the reference is dropped, so the view no longer calls
        // into the released activity.
        tvComfirmView.setOnClickListener(null);
        tvComfirmView = null;

        this.target = null;
    }
}
