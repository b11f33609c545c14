/*
 * Connects StopFlowActivity's title bar and reason field to views in a root view, checking each by
 * id and type. unbind nulls both fields and clears target, so a second call throws.
 */
package com.welnora.vehicle.ui.flow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnora.vehicle.R;
import com.welnora.vehicle.widiget.Titlebar;

public class StopFlowActivity_ViewBinding<T extends StopFlowActivity> implements Unbinder {
  protected T target;

  @UiThread
  public StopFlowActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", Titlebar.class);
    target.mEtReason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'mEtReason'", EditText.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so repeating the call is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitlebar = null;
    target.mEtReason = null;

    this.target = null;
  }
}
