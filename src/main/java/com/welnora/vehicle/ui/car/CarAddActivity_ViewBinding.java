/*
 * Connects the views of the car-entry layout to fields of a CarAddActivity and routes clicks on
 * four of them to that activity's onViewClicked. unbind undoes all of this. The constructor looks
 * up each view in the given source by resource id and throws, naming the field, if a view is
 * missing or has the wrong type. The four clickable views are also kept in this object's own
 * fields, so unbind can detach their listeners even though the car-number scan icon has no field
 * on the activity. unbind works once after construction; a second call throws.
 */
package com.welnora.vehicle.ui.car;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnora.vehicle.R;
import com.welnora.vehicle.widiget.Titlebar;
import com.welnora.vehicle.widiget.keyboard.CustomKeyboardView;

public class CarAddActivity_ViewBinding<T extends CarAddActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the model-selection row so unbind can remove its listener; the next three View fields do
   * the same for their views.
   */
  private View llSelectCarModelView;

  private View ivScanVinView;

  private View tvSaveView;

  private View ivScanCarNoView;

  @UiThread
  public CarAddActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", Titlebar.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mRbMan = Utils.findRequiredViewAsType(source, R.id.rb_man, "field 'mRbMan'", RadioButton.class);
    target.mRbWoman = Utils.findRequiredViewAsType(source, R.id.rb_woman, "field 'mRbWoman'", RadioButton.class);
    target.mRgSex = Utils.findRequiredViewAsType(source, R.id.rg_sex, "field 'mRgSex'", RadioGroup.class);
    target.mEtCarNo = Utils.findRequiredViewAsType(source, R.id.et_car_no, "field 'mEtCarNo'", EditText.class);
    target.mTvCarModel = Utils.findRequiredViewAsType(source, R.id.tv_car_model, "field 'mTvCarModel'", TextView.class);
    // Found as a plain View first because it is both stored as a LinearLayout field and given a
    // listener, and the message names both uses.
    view = Utils.findRequiredView(source, R.id.ll_select_car_model, "field 'mLlSelectCarModel' and method 'onViewClicked'");
    target.mLlSelectCarModel = Utils.castView(view, R.id.ll_select_car_model, "field 'mLlSelectCarModel'", LinearLayout.class);
    llSelectCarModelView = view;
    // DebouncingOnClickListener ignores repeated clicks in quick succession, so a fast double tap
    // reaches onViewClicked once. All four listeners pass the tapped view, so the activity must
    // tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtMileage = Utils.findRequiredViewAsType(source, R.id.et_mileage, "field 'mEtMileage'", EditText.class);
    target.mEtVin = Utils.findRequiredViewAsType(source, R.id.et_vin, "field 'mEtVin'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_scan_vin, "field 'mIvScanVin' and method 'onViewClicked'");
    target.mIvScanVin = Utils.castView(view, R.id.iv_scan_vin, "field 'mIvScanVin'", ImageView.class);
    ivScanVinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onViewClicked'");
    target.mTvSave = Utils.castView(view, R.id.tv_save, "field 'mTvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mKeyboardView = Utils.findRequiredViewAsType(source, R.id.keyboard_view, "field 'mKeyboardView'", CustomKeyboardView.class);
    // Only a listener is attached here, because the activity has no field for this scan icon;
    // ivScanCarNoView is the only reference kept to it.
    view = Utils.findRequiredView(source, R.id.iv_scan_car_no, "method 'onViewClicked'");
    ivScanCarNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeat call fails here instead of reaching the
    // cleared listener views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitlebar = null;
    target.mEtName = null;
    target.mEtPhone = null;
    target.mRbMan = null;
    target.mRbWoman = null;
    target.mRgSex = null;
    target.mEtCarNo = null;
    target.mTvCarModel = null;
    target.mLlSelectCarModel = null;
    target.mEtMileage = null;
    target.mEtVin = null;
    target.mIvScanVin = null;
    target.mTvSave = null;
    target.mKeyboardView = null;

    // Each listener is removed before its reference is dropped, so the views no longer hold
    // callbacks into the activity.
    llSelectCarModelView.setOnClickListener(null);
    llSelectCarModelView = null;
    ivScanVinView.setOnClickListener(null);
    ivScanVinView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    ivScanCarNoView.setOnClickListener(null);
    ivScanCarNoView = null;

    // Cleared last, so any later unbind call trips the null check above.
    this.target = null;
  }
}
