/*
 * Binds GoodEditActivity's views. The constructor finds each view by id under source, casts it and
 * stores it in the activity's field, then gives the save view a debouncing click listener that
 * forwards to onViewClicked. unbind reverses this by nulling those fields and removing the
 * listener. It may run only once, because a second call finds target null and throws.
 */
package com.welnora.vehicle.ui.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnora.vehicle.R;
import com.welnora.vehicle.widiget.Titlebar;

public class GoodEditActivity_ViewBinding<T extends GoodEditActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can still detach the click listener after it has cleared the activity's field.
   */
  private View viewTvSave;

  @UiThread
  public GoodEditActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", Titlebar.class);
    target.mTvGoodName = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'mTvGoodName'", TextView.class);
    target.mEtQuantity = Utils.findRequiredViewAsType(source, R.id.et_quantity, "field 'mEtQuantity'", EditText.class);
    target.mEtUnitPrice = Utils.findRequiredViewAsType(source, R.id.et_unit_price, "field 'mEtUnitPrice'", EditText.class);
    target.mEtCouponPrice = Utils.findRequiredViewAsType(source, R.id.et_coupon_price, "field 'mEtCouponPrice'", EditText.class);
    target.mEtGoodPrice = Utils.findRequiredViewAsType(source, R.id.et_good_price, "field 'mEtGoodPrice'", EditText.class);
    target.mEtPayPrice = Utils.findRequiredViewAsType(source, R.id.et_pay_price, "field 'mEtPayPrice'", EditText.class);
    // The description string is used only in the error thrown when the id is not found in the
    // layout.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onViewClicked'");
    target.mTvSave = Utils.castView(view, R.id.tv_save, "field 'mTvSave'", TextView.class);
    viewTvSave = view;
    // DebouncingOnClickListener drops clicks that follow each other too quickly, so rapid taps do
    // not run saveGood twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitlebar = null;
    target.mTvGoodName = null;
    target.mEtQuantity = null;
    target.mEtUnitPrice = null;
    target.mEtCouponPrice = null;
    target.mEtGoodPrice = null;
    target.mEtPayPrice = null;
    target.mTvSave = null;

    // Removing the listener also drops the anonymous class's captured reference to target.
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;

    this.target = null;
  }
}
