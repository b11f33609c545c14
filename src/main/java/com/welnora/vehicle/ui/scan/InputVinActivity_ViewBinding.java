/*
 * Connects InputVinActivity's annotated fields to views in its layout and sends search-button
 * clicks to onViewClicked. unbind undoes all of it. The constructor needs the layout to be in
 * place already, because each lookup requires its view to exist.
 */
package com.welnora.vehicle.ui.scan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnora.vehicle.R;
import com.welnora.vehicle.widiget.Titlebar;
import com.welnora.vehicle.widiget.keyboard.CustomKeyboardView;

public class InputVinActivity_ViewBinding<T extends InputVinActivity> implements Unbinder {
    /**
     * Cleared in unbind. A null target means the bindings have already been released.
     */
    protected T target;

    /**
     * Kept only so that unbind can detach the click listener.
     */
    private View btnVinSearchView;

    @UiThread
    public InputVinActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Each required lookup throws an exception naming the field if the id is absent or the
        // view has the wrong type.
        target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", Titlebar.class);
        target.mEtVin = Utils.findRequiredViewAsType(source, R.id.et_vin, "field 'mEtVin'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_vin_search, "field 'mBtnVinSearch' and method 'onViewClicked'");
        target.mBtnVinSearch = Utils.castView(view, R.id.btn_vin_search, "field 'mBtnVinSearch'", Button.class);
        btnVinSearchView = view;
        // The debouncing listener drops clicks that arrive before it re-enables itself on the next
        // main-thread pass, so a double tap does not search twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mTvFingerSelect = Utils.findRequiredViewAsType(source, R.id.tv_finger_select, "field 'mTvFingerSelect'", TextView.class);
        target.mKeyboardView = Utils.findRequiredViewAsType(source, R.id.keyboard_view, "field 'mKeyboardView'", CustomKeyboardView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call to unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTitlebar = null;
        target.mEtVin = null;
        target.mBtnVinSearch = null;
        target.mTvFingerSelect = null;
        target.mKeyboardView = null;

        btnVinSearchView.setOnClickListener(null);
        btnVinSearchView = null;

        this.target = null;
    }
}
