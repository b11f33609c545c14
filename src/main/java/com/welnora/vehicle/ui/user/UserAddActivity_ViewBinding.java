/*
 * Binds UserAddActivity's layout views to its fields and wires its click handlers. The constructor
 * looks up each required view by id and writes it into the target. It gives five clickable views a
 * debouncing listener that forwards to onViewClicked: the car-model row, VIN scan icon, link row,
 * save button and plate scan icon. Those five views are also kept here so unbind can detach their
 * listeners. unbind clears the target's fields and listeners, and a second call throws
 * IllegalStateException because target is already null.
 */
package com.welnora.vehicle.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnora.vehicle.R;
import com.welnora.vehicle.widiget.Titlebar;

public class UserAddActivity_ViewBinding<T extends UserAddActivity> implements Unbinder {
  /**
   * Set to null by unbind, which also marks the bindings as cleared.
   */
  protected T target;

  /**
   * Each stored view is kept only so unbind can remove its listener.
   */
  private View selectCarModelView;

  private View guanlianCarView;

  private View saveView;

  /**
   * Each required lookup throws if the id is missing from source or the view has the wrong type.
   * The quoted text names the field or method in that error.
   */
  @UiThread
  public UserAddActivity_ViewBinding(T target, View source) {
    this.target = target;

    View view;
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", Titlebar.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtCarNo = Utils.findRequiredViewAsType(source, R.id.et_car_no, "field 'mEtCarNo'", EditText.class);
    target.mTvCarModel = Utils.findRequiredViewAsType(source, R.id.tv_car_model, "field 'mTvCarModel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_car_model, "field 'mLlSelectCarModel' and method 'onViewClicked'");
    target.mLlSelectCarModel = Utils.castView(view, R.id.ll_select_car_model, "field 'mLlSelectCarModel'", LinearLayout.class);
    selectCarModelView = view;
    // The debouncing listener collapses rapid repeated clicks into one onViewClicked call, so a
    // double tap on save does not run addUser twice.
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
    scanVinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvGuanlianCar = Utils.findRequiredViewAsType(source, R.id.tv_guanlian_car, "field 'mTvGuanlianCar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_guanlian_car, "field 'mLlGuanlianCar' and method 'onViewClicked'");
    target.mLlGuanlianCar = Utils.castView(view, R.id.ll_guanlian_car, "field 'mLlGuanlianCar'", LinearLayout.class);
    guanlianCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onViewClicked'");
    target.mTvSave = Utils.castView(view, R.id.tv_save, "field 'mTvSave'", TextView.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The plate scan icon has no field on the activity, only the click method, so only the view
    // reference and listener are kept.
    view = Utils.findRequiredView(source, R.id.iv_scan_car_no, "method 'onViewClicked'");
    scanCarNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Declared here but assigned in the constructor like the other view references.
   */
  private View scanVinView;

  private View scanCarNoView;

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitlebar = null;
    target.mEtName = null;
    target.mEtPhone = null;
    target.mEtCarNo = null;
    target.mTvCarModel = null;
    target.mLlSelectCarModel = null;
    target.mEtMileage = null;
    target.mEtVin = null;
    target.mIvScanVin = null;
    target.mTvGuanlianCar = null;
    target.mLlGuanlianCar = null;
    target.mTvSave = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    selectCarModelView.setOnClickListener(null);
    selectCarModelView = null;
    scanVinView.setOnClickListener(null);
    scanVinView = null;
    guanlianCarView.setOnClickListener(null);
    guanlianCarView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    scanCarNoView.setOnClickListener(null);
    scanCarNoView = null;

    this.target = null;
  }
}
