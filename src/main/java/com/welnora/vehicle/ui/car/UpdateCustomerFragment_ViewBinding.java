/*
 * Connects UpdateCustomerFragment to its layout by assigning the two text inputs and two radio
 * buttons from the source view. unbind clears them, and it can be called only once.
 */
package com.welnora.vehicle.ui.car;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnora.vehicle.R;

public class UpdateCustomerFragment_ViewBinding<T extends UpdateCustomerFragment> implements Unbinder {
  protected T target;

  @UiThread
  public UpdateCustomerFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from the layout or the view has a different
    // type, so layout mismatches fail when the page is bound.
    target.mEtCustomerName = Utils.findRequiredViewAsType(source, R.id.et_customer_name, "field 'mEtCustomerName'", EditText.class);
    target.mEtCustomerPhone = Utils.findRequiredViewAsType(source, R.id.et_customer_phone, "field 'mEtCustomerPhone'", EditText.class);
    target.mRbMan = Utils.findRequiredViewAsType(source, R.id.rb_man, "field 'mRbMan'", RadioButton.class);
    target.mRbWoman = Utils.findRequiredViewAsType(source, R.id.rb_woman, "field 'mRbWoman'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind after the bindings were cleared throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEtCustomerName = null;
    target.mEtCustomerPhone = null;
    target.mRbMan = null;
    target.mRbWoman = null;

    // Dropping the target marks this binding as released, which the check above relies on.
    this.target = null;
  }
}
