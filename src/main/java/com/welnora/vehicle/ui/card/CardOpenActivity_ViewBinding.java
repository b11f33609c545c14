/*
 * Sets each CardOpenActivity view field from the required view with the matching id in the given
 * source layout and clears them all in unbind. Unlike CardManagerActivity_ViewBinding it attaches
 * no click listeners, so target is its only state and unbind only nulls fields. All 21 lookups are
 * required, so the layout must contain every id with a view of the expected class.
 */
package com.welnora.vehicle.ui.card;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnora.vehicle.R;
import com.welnora.vehicle.widiget.NonScrollListView;
import com.welnora.vehicle.widiget.Titlebar;

public class CardOpenActivity_ViewBinding<T extends CardOpenActivity> implements Unbinder {
  /**
   * The only state; becoming null marks the bindings as cleared.
   */
  protected T target;

  @UiThread
  public CardOpenActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view is not of the given class, and the
    // quoted text names the field in that error.
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", Titlebar.class);
    target.mTvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'mTvCustomerName'", TextView.class);
    target.mEtCustomerPhone = Utils.findRequiredViewAsType(source, R.id.et_customer_phone, "field 'mEtCustomerPhone'", EditText.class);
    target.mTvCardType = Utils.findRequiredViewAsType(source, R.id.tv_card_type, "field 'mTvCardType'", TextView.class);
    target.mLlSelectCardType = Utils.findRequiredViewAsType(source, R.id.ll_select_card_type, "field 'mLlSelectCardType'", LinearLayout.class);
    target.mEtChargeMoney = Utils.findRequiredViewAsType(source, R.id.et_charge_money, "field 'mEtChargeMoney'", EditText.class);
    target.mEtZsMoney = Utils.findRequiredViewAsType(source, R.id.et_zs_money, "field 'mEtZsMoney'", EditText.class);
    target.mEtCardCxje = Utils.findRequiredViewAsType(source, R.id.et_card_cxje, "field 'mEtCardCxje'", EditText.class);
    target.mTvFwgw = Utils.findRequiredViewAsType(source, R.id.tv_fwgw, "field 'mTvFwgw'", TextView.class);
    target.mLlFwgw = Utils.findRequiredViewAsType(source, R.id.ll_fwgw, "field 'mLlFwgw'", LinearLayout.class);
    target.mIvAlwayUse = Utils.findRequiredViewAsType(source, R.id.iv_alway_use, "field 'mIvAlwayUse'", ImageView.class);
    target.mEtDate = Utils.findRequiredViewAsType(source, R.id.et_date, "field 'mEtDate'", EditText.class);
    target.mEtRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'mEtRemark'", EditText.class);
    target.mTvAddProject = Utils.findRequiredViewAsType(source, R.id.tv_add_project, "field 'mTvAddProject'", TextView.class);
    // The three list fields are bound as NonScrollListView, so the layout views with these ids
    // must be that class or a subclass.
    target.mSlvProject = Utils.findRequiredViewAsType(source, R.id.slv_project, "field 'mSlvProject'", NonScrollListView.class);
    target.mTvAddGoods = Utils.findRequiredViewAsType(source, R.id.tv_add_goods, "field 'mTvAddGoods'", TextView.class);
    target.mSlvGoods = Utils.findRequiredViewAsType(source, R.id.slv_goods, "field 'mSlvGoods'", NonScrollListView.class);
    target.mTvAddCar = Utils.findRequiredViewAsType(source, R.id.tv_add_car, "field 'mTvAddCar'", TextView.class);
    target.mSlvCar = Utils.findRequiredViewAsType(source, R.id.slv_car, "field 'mSlvCar'", NonScrollListView.class);
    // The save and open views are bound as fields only, with no click handling attached here.
    target.mTvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'mTvSave'", TextView.class);
    target.mTvOpen = Utils.findRequiredViewAsType(source, R.id.tv_open, "field 'mTvOpen'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field lets the activity drop its references to views of the released layout.
    target.mTitlebar = null;
    target.mTvCustomerName = null;
    target.mEtCustomerPhone = null;
    target.mTvCardType = null;
    target.mLlSelectCardType = null;
    target.mEtChargeMoney = null;
    target.mEtZsMoney = null;
    target.mEtCardCxje = null;
    target.mTvFwgw = null;
    target.mLlFwgw = null;
    target.mIvAlwayUse = null;
    target.mEtDate = null;
    target.mEtRemark = null;
    target.mTvAddProject = null;
    target.mSlvProject = null;
    target.mTvAddGoods = null;
    target.mSlvGoods = null;
    target.mTvAddCar = null;
    target.mSlvCar = null;
    target.mTvSave = null;
    target.mTvOpen = null;

    // Clearing target last keeps the local copy usable for the field resets above and arms the
    // double-unbind check.
    this.target = null;
  }
}
