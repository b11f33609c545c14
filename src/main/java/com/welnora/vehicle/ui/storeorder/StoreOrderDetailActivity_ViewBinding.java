/*
 * Binds each view of the store order detail layout to the matching field of a
 * StoreOrderDetailActivity, looking it up by resource id under the given root and casting it to
 * the field's declared type. Three of the views also get debounced click listeners that all
 * forward to the activity's single onViewClicked: the cancel text, the operation text and the
 * pay-type selector row. That method must tell them apart by view id. These three views are also
 * kept here so unbind can detach their listeners. The constructor runs once before unbind, and
 * unbind may be called only once.
 */
package com.welnora.vehicle.ui.storeorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnora.vehicle.R;
import com.welnora.vehicle.widiget.NonScrollListView;
import com.welnora.vehicle.widiget.Titlebar;

public class StoreOrderDetailActivity_ViewBinding<T extends StoreOrderDetailActivity> implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener from the cancel view after the activity's
   * own field has been nulled.
   */
  private View viewTvCancel;

  private View viewTvOpt;

  private View viewLlSelectPayType;

  /**
   * Every lookup here is required. If an id is missing from source, the lookup fails with an
   * exception naming the field from the description string, and a view of the wrong type fails the
   * cast the same way. The layout and the activity's fields must therefore be changed together.
   */
  @UiThread
  public StoreOrderDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // One reused local holds each looked-up view between its lookup and its cast.
    View view;
    view = Utils.findRequiredView(source, R.id.titlebar, "field 'mTitlebar'");
    target.mTitlebar = Utils.castView(view, R.id.titlebar, "field 'mTitlebar'", Titlebar.class);
    // Stored as a plain View with no cast, so any widget type may carry this id.
    view = Utils.findRequiredView(source, R.id.fouce_view, "field 'mFouceView'");
    target.mFouceView = view;
    view = Utils.findRequiredView(source, R.id.tv_order_num, "field 'mTvOrderNum'");
    target.mTvOrderNum = Utils.castView(view, R.id.tv_order_num, "field 'mTvOrderNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_order_date, "field 'mTvOrderDate'");
    target.mTvOrderDate = Utils.castView(view, R.id.tv_order_date, "field 'mTvOrderDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_order_good_tip, "field 'mTvOrderGoodTip'");
    target.mTvOrderGoodTip = Utils.castView(view, R.id.tv_order_good_tip, "field 'mTvOrderGoodTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_order_amount, "field 'mTvOrderAmount'");
    target.mTvOrderAmount = Utils.castView(view, R.id.tv_order_amount, "field 'mTvOrderAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_order_coupons, "field 'mTvOrderCoupons'");
    target.mTvOrderCoupons = Utils.castView(view, R.id.tv_order_coupons, "field 'mTvOrderCoupons'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_order_total, "field 'mTvOrderTotal'");
    target.mTvOrderTotal = Utils.castView(view, R.id.tv_order_total, "field 'mTvOrderTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.listview, "field 'mGoodListview'");
    target.mGoodListview = Utils.castView(view, R.id.listview, "field 'mGoodListview'", NonScrollListView.class);
    view = Utils.findRequiredView(source, R.id.tv_order_company, "field 'mTvOrderCompany'");
    target.mTvOrderCompany = Utils.castView(view, R.id.tv_order_company, "field 'mTvOrderCompany'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_order_status, "field 'mTvOrderStatus'");
    target.mTvOrderStatus = Utils.castView(view, R.id.tv_order_status, "field 'mTvOrderStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_member_name, "field 'mEtMemberName'");
    target.mEtMemberName = Utils.castView(view, R.id.et_member_name, "field 'mEtMemberName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_member_phone, "field 'mEtMemberPhone'");
    target.mEtMemberPhone = Utils.castView(view, R.id.et_member_phone, "field 'mEtMemberPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sale_price, "field 'mTvSalePrice'");
    target.mTvSalePrice = Utils.castView(view, R.id.tv_sale_price, "field 'mTvSalePrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pay_type, "field 'mTvPayType'");
    target.mTvPayType = Utils.castView(view, R.id.tv_pay_type, "field 'mTvPayType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_account_name, "field 'mTvAccountName'");
    target.mTvAccountName = Utils.castView(view, R.id.tv_account_name, "field 'mTvAccountName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_pay_type, "field 'mLlPayType'");
    target.mLlPayType = Utils.castView(view, R.id.ll_pay_type, "field 'mLlPayType'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.et_remark, "field 'mEtRemark'");
    target.mEtRemark = Utils.castView(view, R.id.et_remark, "field 'mEtRemark'", EditText.class);
    // The description names both the field and the click method, so a missing id reports both
    // bindings that depend on it.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onViewClicked'");
    target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    // Saved before the listener is attached so unbind can reach this exact view.
    viewTvCancel = view;
    // The debouncing listener drops a click that follows too quickly on the previous one, so a
    // fast double tap reaches onViewClicked once. target is final so the anonymous class can
    // capture it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_remark_tip, "field 'mTvRemarkTip'");
    target.mTvRemarkTip = Utils.castView(view, R.id.tv_remark_tip, "field 'mTvRemarkTip'", TextView.class);
    // Same pattern as the cancel view: field, saved reference and a listener that reaches the same
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_opt, "field 'mTvOpt' and method 'onViewClicked'");
    target.mTvOpt = Utils.castView(view, R.id.tv_opt, "field 'mTvOpt'", TextView.class);
    viewTvOpt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_opt, "field 'mLlOpt'");
    target.mLlOpt = Utils.castView(view, R.id.ll_opt, "field 'mLlOpt'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_remark, "field 'mLlRemark'");
    target.mLlRemark = Utils.castView(view, R.id.ll_remark, "field 'mLlRemark'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_select_pay_type, "field 'mTvSelectPayType'");
    target.mTvSelectPayType = Utils.castView(view, R.id.tv_select_pay_type, "field 'mTvSelectPayType'", TextView.class);
    // A whole row, not just its text, is clickable for choosing the pay type; clicks land in the
    // shared onViewClicked with this row's id.
    view = Utils.findRequiredView(source, R.id.ll_select_pay_type, "field 'mLlSelectPayType' and method 'onViewClicked'");
    target.mLlSelectPayType = Utils.castView(view, R.id.ll_select_pay_type, "field 'mLlSelectPayType'", LinearLayout.class);
    viewLlSelectPayType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The resource id is spelled ll_order_stauts while the field is mLlOrderStatus; the id must
    // keep the spelling used in the layout for the lookup to match.
    view = Utils.findRequiredView(source, R.id.ll_order_stauts, "field 'mLlOrderStatus'");
    target.mLlOrderStatus = Utils.castView(view, R.id.ll_order_stauts, "field 'mLlOrderStatus'", LinearLayout.class);
  }

  /**
   * Reverses the constructor. It clears every bound field on the activity so it no longer holds
   * the views, detaches the three click listeners, then forgets the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitlebar = null;
    target.mFouceView = null;
    target.mTvOrderNum = null;
    target.mTvOrderDate = null;
    target.mTvOrderGoodTip = null;
    target.mTvOrderAmount = null;
    target.mTvOrderCoupons = null;
    target.mTvOrderTotal = null;
    target.mGoodListview = null;
    target.mTvOrderCompany = null;
    target.mTvOrderStatus = null;
    target.mEtMemberName = null;
    target.mEtMemberPhone = null;
    target.mTvSalePrice = null;
    target.mTvPayType = null;
    target.mTvAccountName = null;
    target.mLlPayType = null;
    target.mEtRemark = null;
    target.mTvCancel = null;
    target.mTvRemarkTip = null;
    target.mTvOpt = null;
    target.mLlOpt = null;
    target.mLlRemark = null;
    target.mTvSelectPayType = null;
    target.mLlSelectPayType = null;
    target.mLlOrderStatus = null;

    // Each listener captures the activity, so leaving one on a view that outlives the binding
    // would keep the activity reachable.
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewTvOpt.setOnClickListener(null);
    viewTvOpt = null;
    viewLlSelectPayType.setOnClickListener(null);
    viewLlSelectPayType = null;

    // Cleared last; once null, any further unbind call throws at the check above.
    this.target = null;
  }
}
