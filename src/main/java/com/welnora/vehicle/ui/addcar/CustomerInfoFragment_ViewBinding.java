/*
 * Binds CustomerInfoFragment's name and phone edit texts by id from the fragment's root view, and
 * nulls them on unbind.
 */
package com.welnora.vehicle.ui.addcar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnora.vehicle.R;

public class CustomerInfoFragment_ViewBinding<T extends CustomerInfoFragment> implements Unbinder {
  protected T binding;

  @UiThread
  public CustomerInfoFragment_ViewBinding(T target, View source) {
    // The target is kept so unbind can clear the same fields; it is set to null there.
    this.binding = target;

    // Fails with the quoted field name if the layout lacks the id or the view is not an EditText.
    target.mEtCustomerName = Utils.findRequiredViewAsType(source, R.id.et_customer_name, "field 'mEtCustomerName'", EditText.class);
    target.mEtCustomerPhone = Utils.findRequiredViewAsType(source, R.id.et_customer_phone, "field 'mEtCustomerPhone'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.binding;
    // A repeated unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEtCustomerName = null;
    target.mEtCustomerPhone = null;

    this.binding = null;
  }
}
