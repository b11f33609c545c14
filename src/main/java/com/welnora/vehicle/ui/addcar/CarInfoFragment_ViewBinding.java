/*
 * Binds CarInfoFragment's views with ButterKnife. The constructor finds each id in the source
 * view, checks its type and stores it in the fragment's field. It also gives five clickable views
 * a DebouncingOnClickListener that forwards to the fragment's onViewClicked. Those five click
 * targets are kept in this object so unbind can detach their listeners. unbind clears the
 * fragment's view fields and the listeners, and a second call throws IllegalStateException.
 */
package com.welnora.vehicle.ui.addcar;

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
import com.welnora.vehicle.widiget.NonScrollListView;

public class CarInfoFragment_ViewBinding<T extends CarInfoFragment> implements Unbinder {
  protected T target;

  /**
   * References to the click targets, kept only so unbind can remove their listeners; three of them
   * are not bound to any fragment field.
   */
  private View selectCarModelView;

  private View scanVinView;

  private View carModelRightView;

  private View checkRecordMoreView;

  private View selectServiceTypeView;

  @UiThread
  public CarInfoFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTypeListView = Utils.findRequiredViewAsType(source, R.id.lv_check_type, "field 'mTypeListView'", NonScrollListView.class);
    View view;
    // This view is both stored in a field and wired for clicks, so it is fetched once with
    // findRequiredView and then type-checked with castView.
    view = Utils.findRequiredView(source, R.id.ll_select_car_model, "field 'mLlSelectCarModel' and method 'onViewClicked'");
    target.mLlSelectCarModel = Utils.castView(view, R.id.ll_select_car_model, "field 'mLlSelectCarModel'", LinearLayout.class);
    selectCarModelView = view;
    // Every click target shares onViewClicked, which gets the clicked view and must tell the
    // targets apart by its id; the debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtMileage = Utils.findRequiredViewAsType(source, R.id.et_mileage, "field 'mEtMileage'", EditText.class);
    target.mTvCarModel = Utils.findRequiredViewAsType(source, R.id.tv_car_model, "field 'mTvCarModel'", TextView.class);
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
    target.mTvCheckDate = Utils.findRequiredViewAsType(source, R.id.tv_check_date, "field 'mTvCheckDate'", TextView.class);
    target.mTvUrgentCount = Utils.findRequiredViewAsType(source, R.id.tv_urgent_count, "field 'mTvUrgentCount'", TextView.class);
    target.mTvWarningCount = Utils.findRequiredViewAsType(source, R.id.tv_warning_count, "field 'mTvWarningCount'", TextView.class);
    target.mTvGoodCount = Utils.findRequiredViewAsType(source, R.id.tv_good_count, "field 'mTvGoodCount'", TextView.class);
    target.mLlCheckRecord = Utils.findRequiredViewAsType(source, R.id.ll_last_check_record, "field 'mLlCheckRecord'", LinearLayout.class);
    target.mEtCustomerName = Utils.findRequiredViewAsType(source, R.id.et_customer_name, "field 'mEtCustomerName'", EditText.class);
    target.mEtCustomerPhone = Utils.findRequiredViewAsType(source, R.id.et_customer_phone, "field 'mEtCustomerPhone'", EditText.class);
    target.mRgSex = Utils.findRequiredViewAsType(source, R.id.rg_sex, "field 'mRgSex'", RadioGroup.class);
    target.mTvServiceName = Utils.findRequiredViewAsType(source, R.id.tv_service_name, "field 'mTvServiceName'", TextView.class);
    target.mLlCheckType = Utils.findRequiredViewAsType(source, R.id.ll_check_type, "field 'mLlCheckType'", LinearLayout.class);
    target.mRbMan = Utils.findRequiredViewAsType(source, R.id.rb_man, "field 'mRbMan'", RadioButton.class);
    target.mRbWoman = Utils.findRequiredViewAsType(source, R.id.rb_woman, "field 'mRbWoman'", RadioButton.class);
    // These last three click targets are not stored on the fragment; each view is found only to
    // attach its listener.
    view = Utils.findRequiredView(source, R.id.iv_carmodel_right, "method 'onViewClicked'");
    carModelRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_check_record_more, "method 'onViewClicked'");
    checkRecordMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_service_type, "method 'onViewClicked'");
    selectServiceTypeView = view;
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
    // unbind sets target to null at its end, so a second call is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTypeListView = null;
    target.mLlSelectCarModel = null;
    target.mEtMileage = null;
    target.mTvCarModel = null;
    target.mEtVin = null;
    target.mIvScanVin = null;
    target.mTvCheckDate = null;
    target.mTvUrgentCount = null;
    target.mTvWarningCount = null;
    target.mTvGoodCount = null;
    target.mLlCheckRecord = null;
    target.mEtCustomerName = null;
    target.mEtCustomerPhone = null;
    target.mRgSex = null;
    target.mTvServiceName = null;
    target.mLlCheckType = null;
    target.mRbMan = null;
    target.mRbWoman = null;

    // Removing the listeners drops the anonymous classes' hold on the target fragment.
    selectCarModelView.setOnClickListener(null);
    selectCarModelView = null;
    scanVinView.setOnClickListener(null);
    scanVinView = null;
    carModelRightView.setOnClickListener(null);
    carModelRightView = null;
    checkRecordMoreView.setOnClickListener(null);
    checkRecordMoreView = null;
    selectServiceTypeView.setOnClickListener(null);
    selectServiceTypeView = null;

    this.target = null;
  }
}
