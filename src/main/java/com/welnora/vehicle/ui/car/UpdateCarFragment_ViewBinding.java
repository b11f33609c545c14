/*
 * Connects UpdateCarFragment's three field views and three click targets to a layout tree, in the
 * form ButterKnife uses. The constructor looks up each required view by id and routes the row,
 * scan icon and arrow clicks to onViewClicked. unbind nulls the fields, detaches the three
 * listeners and drops the target, so a second call throws.
 */
package com.welnora.vehicle.ui.car;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnora.vehicle.R;

public class UpdateCarFragment_ViewBinding<T extends UpdateCarFragment> implements Unbinder {
  protected T target;

  /**
   * The three click-target views are stored only so that unbind can remove their listeners. None
   * of them is a field on the fragment.
   */
  private View view2131231263;

  private View view2131231087;

  private View view2131231015;

  @UiThread
  public UpdateCarFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mEtMileage = Utils.findRequiredViewAsType(source, R.id.et_mileage, "field 'mEtMileage'", EditText.class);
    target.mTvCarModel = Utils.findRequiredViewAsType(source, R.id.tv_car_model, "field 'mTvCarModel'", TextView.class);
    target.mEtVin = Utils.findRequiredViewAsType(source, R.id.et_vin, "field 'mEtVin'", EditText.class);
    // This view is bound only for its click, so nothing is assigned to the target. A missing id
    // still throws, with this description in the error.
    view = Utils.findRequiredView(source, R.id.ll_select_car_model, "method 'onViewClicked'");
    view2131231263 = view;
    // The debounce drops a click that comes right after another. It is applied to each of the
    // three targets.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan_vin, "method 'onViewClicked'");
    view2131231087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_carmodel_right, "method 'onViewClicked'");
    view2131231015 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end, so calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEtMileage = null;
    target.mTvCarModel = null;
    target.mEtVin = null;

    view2131231263.setOnClickListener(null);
    view2131231263 = null;
    view2131231087.setOnClickListener(null);
    view2131231087 = null;
    view2131231015.setOnClickListener(null);
    view2131231015 = null;

    this.target = null;
  }
}
