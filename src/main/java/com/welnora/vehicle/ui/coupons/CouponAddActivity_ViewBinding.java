/*
 * Connects CouponAddActivity's fields and click handling to its layout. The constructor looks up
 * each required view by id, casts it and assigns it to the matching field. It then routes taps on
 * the toggle and save views to onViewClicked through debouncing listeners. unbind reverses every
 * step, and after that the binding cannot be used again.
 */
package com.welnora.vehicle.ui.coupons;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnora.vehicle.R;
import com.welnora.vehicle.widiget.Titlebar;

public class CouponAddActivity_ViewBinding<T extends CouponAddActivity> implements Unbinder {
  protected T target;

  /**
   * The toggle and save views are also stored here so unbind can still remove their listeners
   * after the activity's fields have been cleared.
   */
  private View ivStartView;

  private View tvSaveView;

  @UiThread
  public CouponAddActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", Titlebar.class);
    target.mEtCouponsName = Utils.findRequiredViewAsType(source, R.id.et_coupons_name, "field 'mEtCouponsName'", EditText.class);
    target.mEtAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'mEtAmount'", EditText.class);
    target.mEtCouponCount = Utils.findRequiredViewAsType(source, R.id.et_coupon_count, "field 'mEtCouponCount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_start, "field 'mIvStart' and method 'onViewClicked'");
    target.mIvStart = Utils.castView(view, R.id.iv_start, "field 'mIvStart'", ImageView.class);
    ivStartView = view;
    // Both listeners call the same onViewClicked, which switches on the view id;
    // DebouncingOnClickListener drops a second tap that comes too soon after the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onViewClicked'");
    target.mTvSave = Utils.castView(view, R.id.tv_save, "field 'mTvSave'", TextView.class);
    tvSaveView = view;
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
    // A second unbind call throws here, because target was set to null at the end of the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitlebar = null;
    target.mEtCouponsName = null;
    target.mEtAmount = null;
    target.mEtCouponCount = null;
    target.mIvStart = null;
    target.mTvSave = null;

    // Removing the listeners drops the anonymous classes that hold target, so the views no longer
    // keep the activity reachable.
    ivStartView.setOnClickListener(null);
    ivStartView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;

    this.target = null;
  }
}
