/*
 * Connects an OrderDetailActivity to the views of its inflated layout. The constructor looks up
 * each view id under source, casts it to the declared type and stores it in the matching target
 * field. Nine of the views also get a click listener that forwards to target.onViewClicked, so
 * that one method tells the clicks apart by the view it receives. Those nine views are also kept
 * in private fields so unbind can detach their listeners later. unbind must follow the constructor
 * and run only once: it nulls every target field, clears the listeners and then drops the target.
 */
package com.welnora.vehicle.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnora.vehicle.R;
import com.welnora.vehicle.widiget.CircleImageView;
import com.welnora.vehicle.widiget.NonScrollListView;
import com.welnora.vehicle.widiget.Titlebar;

/**
 * T is OrderDetailActivity or a subclass, and this class writes the activity's view fields
 * directly, so those fields must not be private.
 */
public class OrderDetailActivity_ViewBinding<T extends OrderDetailActivity> implements Unbinder {
  /**
   * Held until unbind. A null value marks the bindings as already cleared.
   */
  protected T target;

  /**
   * Each saved view below exists only so unbind can remove the click listener set on it. The
   * activity's own fields are nulled separately.
   */
  private View viewTvAddProject;

  private View viewTvSave;

  private View viewTvConfirm;

  private View viewTvConfirmPay;

  private View viewTvConfirmWork;

  private View viewLlSelectServiceType;

  private View viewLlSelectCoupons;

  private View viewLlCardLayout;

  private View viewLlPayType;

  /**
   * Must run on the UI thread after a layout with all these ids sits under source.
   * Utils.findRequiredView throws IllegalStateException naming the quoted field when an id is
   * missing, and castView throws when the view has another type. A layout edit that drops or
   * retypes one of these views therefore fails here rather than later.
   */
  @UiThread
  public OrderDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for every clickable view. It carries the found view through the cast, into its saved
    // private field and on to setOnClickListener.
    View view;
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", Titlebar.class);
    target.mTvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'mTvOrderNum'", TextView.class);
    target.mIvHeadIcon = Utils.findRequiredViewAsType(source, R.id.iv_head_icon, "field 'mIvHeadIcon'", CircleImageView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvCarNo = Utils.findRequiredViewAsType(source, R.id.tv_car_no, "field 'mTvCarNo'", TextView.class);
    target.mTvCarInfo = Utils.findRequiredViewAsType(source, R.id.tv_car_info, "field 'mTvCarInfo'", TextView.class);
    target.mTvBusinessType = Utils.findRequiredViewAsType(source, R.id.tv_business_type, "field 'mTvBusinessType'", TextView.class);
    // Clickable views are looked up untyped first, so the same instance can be cast into the
    // activity field and also kept here for unbind.
    view = Utils.findRequiredView(source, R.id.tv_add_project, "field 'mTvAddProject' and method 'onViewClicked'");
    target.mTvAddProject = Utils.castView(view, R.id.tv_add_project, "field 'mTvAddProject'", TextView.class);
    viewTvAddProject = view;
    // DebouncingOnClickListener ignores a click that arrives before the UI thread has run the
    // re-enable step posted after the previous click, so a fast double tap runs onViewClicked
    // once. All nine listeners call the same method with the clicked view, so the activity has to
    // branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // target here is the final constructor parameter, not this.target. Nulling the field in
        // unbind does not stop this listener; only detaching it from the view does.
        target.onViewClicked(clickedView);
      }
    });
    target.mTvCanEdit = Utils.findRequiredViewAsType(source, R.id.tv_can_edit, "field 'mTvCanEdit'", TextView.class);
    target.mSlvProject = Utils.findRequiredViewAsType(source, R.id.slv_project, "field 'mSlvProject'", NonScrollListView.class);
    target.mTvProjectAccount = Utils.findRequiredViewAsType(source, R.id.tv_project_account, "field 'mTvProjectAccount'", TextView.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
    target.mLlNeedPayAmount = Utils.findRequiredViewAsType(source, R.id.ll_need_pay_amount, "field 'mLlNeedPayAmount'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onViewClicked'");
    target.mTvSave = Utils.castView(view, R.id.tv_save, "field 'mTvSave'", TextView.class);
    viewTvSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onViewClicked'");
    target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    viewTvConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mLlSaveConfirm = Utils.findRequiredViewAsType(source, R.id.ll_save_confirm, "field 'mLlSaveConfirm'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm_pay, "field 'mTvConfirmPay' and method 'onViewClicked'");
    target.mTvConfirmPay = Utils.castView(view, R.id.tv_confirm_pay, "field 'mTvConfirmPay'", TextView.class);
    viewTvConfirmPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm_work, "field 'mTvConfirmWork' and method 'onViewClicked'");
    target.mTvConfirmWork = Utils.castView(view, R.id.tv_confirm_work, "field 'mTvConfirmWork'", TextView.class);
    viewTvConfirmWork = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_service_type, "field 'mLlSelectServiceType' and method 'onViewClicked'");
    target.mLlSelectServiceType = Utils.castView(view, R.id.ll_select_service_type, "field 'mLlSelectServiceType'", LinearLayout.class);
    viewLlSelectServiceType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTvCouponsSale = Utils.findRequiredViewAsType(source, R.id.tv_coupons_sale, "field 'mTvCouponsSale'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_coupons, "field 'mLlSelectCoupons' and method 'onViewClicked'");
    target.mLlSelectCoupons = Utils.castView(view, R.id.ll_select_coupons, "field 'mLlSelectCoupons'", LinearLayout.class);
    viewLlSelectCoupons = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mLlCardCoupons = Utils.findRequiredViewAsType(source, R.id.ll_card_coupons, "field 'mLlCardCoupons'", LinearLayout.class);
    target.mTvCardSale = Utils.findRequiredViewAsType(source, R.id.tv_card_sale, "field 'mTvCardSale'", TextView.class);
    target.mTvCouponsReduce = Utils.findRequiredViewAsType(source, R.id.tv_coupons_reduce, "field 'mTvCouponsReduce'", TextView.class);
    target.mLlSelectCard = Utils.findRequiredViewAsType(source, R.id.ll_select_card, "field 'mLlSelectCard'", LinearLayout.class);
    target.mTvOrderAcount = Utils.findRequiredViewAsType(source, R.id.tv_order_acount, "field 'mTvOrderAcount'", TextView.class);
    target.mTvCardReduce = Utils.findRequiredViewAsType(source, R.id.tv_card_reduce, "field 'mTvCardReduce'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_card_layout, "field 'mLlCardLayout' and method 'onViewClicked'");
    target.mLlCardLayout = Utils.castView(view, R.id.ll_card_layout, "field 'mLlCardLayout'", LinearLayout.class);
    viewLlCardLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mRlRealPay = Utils.findRequiredViewAsType(source, R.id.rl_real_pay, "field 'mRlRealPay'", RelativeLayout.class);
    target.mTvRealPay = Utils.findRequiredViewAsType(source, R.id.tv_real_pay, "field 'mTvRealPay'", TextView.class);
    target.mTvCardPayAmount = Utils.findRequiredViewAsType(source, R.id.tv_card_pay_amount, "field 'mTvCardPayAmount'", TextView.class);
    // mFouceView is bound as a plain View with no cast, so its layout element may be any view
    // type.
    target.mFouceView = Utils.findRequiredView(source, R.id.fouce_view, "field 'mFouceView'");
    target.mTvOpenBillName = Utils.findRequiredViewAsType(source, R.id.tv_open_bill_name, "field 'mTvOpenBillName'", TextView.class);
    target.mRlOpenBillName = Utils.findRequiredViewAsType(source, R.id.rl_open_bill_name, "field 'mRlOpenBillName'", RelativeLayout.class);
    target.mTvWorkName = Utils.findRequiredViewAsType(source, R.id.tv_work_name, "field 'mTvWorkName'", TextView.class);
    target.mRlWorkName = Utils.findRequiredViewAsType(source, R.id.rl_work_name, "field 'mRlWorkName'", RelativeLayout.class);
    target.mTvConfirmName = Utils.findRequiredViewAsType(source, R.id.tv_confirm_name, "field 'mTvConfirmName'", TextView.class);
    target.mRlConfirmName = Utils.findRequiredViewAsType(source, R.id.rl_confirm_name, "field 'mRlConfirmName'", RelativeLayout.class);
    target.mTvPaidName = Utils.findRequiredViewAsType(source, R.id.tv_paid_name, "field 'mTvPaidName'", TextView.class);
    target.mEtRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'mEtRemark'", EditText.class);
    target.mRlPaidName = Utils.findRequiredViewAsType(source, R.id.rl_paid_name, "field 'mRlPaidName'", RelativeLayout.class);
    target.mLlServiceList = Utils.findRequiredViewAsType(source, R.id.ll_service_list, "field 'mLlServiceList'", LinearLayout.class);
    target.mTvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'mTvPayType'", TextView.class);
    target.mTvPayedType = Utils.findRequiredViewAsType(source, R.id.tv_payed_type, "field 'mTvPayedType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_pay_type, "field 'mLlPayType' and method 'onViewClicked'");
    // The pay-type view is cast to RelativeLayout, so the element with this id must be a
    // RelativeLayout or castView throws.
    target.mLlPayType = Utils.castView(view, R.id.ll_pay_type, "field 'mLlPayType'", RelativeLayout.class);
    viewLlPayType = view;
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
    // A second call throws, because this.target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling these fields lets the old view hierarchy be collected while the activity object is
    // still referenced. Activity code must not use these fields after unbind.
    target.mTitlebar = null;
    target.mTvOrderNum = null;
    target.mIvHeadIcon = null;
    target.mTvUserName = null;
    target.mTvCarNo = null;
    target.mTvCarInfo = null;
    target.mTvBusinessType = null;
    target.mTvAddProject = null;
    target.mTvCanEdit = null;
    target.mSlvProject = null;
    target.mTvProjectAccount = null;
    target.mTvAmount = null;
    target.mLlNeedPayAmount = null;
    target.mTvSave = null;
    target.mTvConfirm = null;
    target.mLlSaveConfirm = null;
    target.mTvConfirmPay = null;
    target.mTvConfirmWork = null;
    target.mLlSelectServiceType = null;
    target.mTvCouponsSale = null;
    target.mLlSelectCoupons = null;
    target.mLlCardCoupons = null;
    target.mTvCardSale = null;
    target.mTvCouponsReduce = null;
    target.mLlSelectCard = null;
    target.mTvOrderAcount = null;
    target.mTvCardReduce = null;
    target.mLlCardLayout = null;
    target.mRlRealPay = null;
    target.mTvRealPay = null;
    target.mTvCardPayAmount = null;
    target.mFouceView = null;
    target.mTvOpenBillName = null;
    target.mRlOpenBillName = null;
    target.mTvWorkName = null;
    target.mRlWorkName = null;
    target.mTvConfirmName = null;
    target.mRlConfirmName = null;
    target.mTvPaidName = null;
    target.mEtRemark = null;
    target.mRlPaidName = null;
    target.mLlServiceList = null;
    target.mTvPayType = null;
    target.mTvPayedType = null;
    target.mLlPayType = null;

    // Listeners are removed before the saved views are dropped, because each listener holds the
    // activity through its captured target.
    viewTvAddProject.setOnClickListener(null);
    viewTvAddProject = null;
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;
    viewTvConfirmPay.setOnClickListener(null);
    viewTvConfirmPay = null;
    viewTvConfirmWork.setOnClickListener(null);
    viewTvConfirmWork = null;
    viewLlSelectServiceType.setOnClickListener(null);
    viewLlSelectServiceType = null;
    viewLlSelectCoupons.setOnClickListener(null);
    viewLlSelectCoupons = null;
    viewLlCardLayout.setOnClickListener(null);
    viewLlCardLayout = null;
    viewLlPayType.setOnClickListener(null);
    viewLlPayType = null;

    // Cleared last, so a repeated call is caught by the check at the top.
    this.target = null;
  }
}
