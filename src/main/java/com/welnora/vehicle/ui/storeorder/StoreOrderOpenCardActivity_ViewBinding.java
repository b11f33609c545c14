/*
 * Connects the views of the store-order open-card screen's layout to fields of a
 * StoreOrderOpenCardActivity (or a subclass) and undoes that link. The constructor looks up each
 * view by resource id inside a source view, casts it to the field's widget type and stores it on
 * the activity. For 14 clickable views, it attaches a debouncing listener that forwards the click
 * to the activity's single onViewClicked method. unbind must be called at most once, after
 * construction: it nulls every field it set, detaches every listener and then drops the activity
 * reference.
 */
package com.welnora.vehicle.ui.storeorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnora.vehicle.R;
import com.welnora.vehicle.widiget.NonScrollListView;
import com.welnora.vehicle.widiget.Titlebar;

/**
 * Generic over T, so an activity subclass can be bound by this same class and still have its
 * fields typed as its own class; the instance holds the target from construction until unbind.
 */
public class StoreOrderOpenCardActivity_ViewBinding<T extends StoreOrderOpenCardActivity> implements Unbinder {
  /**
   * Non-null only between the constructor and unbind; unbind treats null here as meaning the
   * bindings were already cleared.
   */
  protected T target;

  /**
   * Each of these private fields keeps the raw view that received a click listener, so unbind can
   * detach the listener from that exact view even after the activity's own field for it has been
   * set to null.
   */
  private View viewSelectCardType;

  private View viewCardStart;

  private View viewSave;

  private View viewSelectDateType;

  private View viewValidLong;

  private View viewProjectAdd;

  private View viewGivenProjectAdd;

  private View viewGoodAdd;

  private View viewGivenGoodAdd;

  private View viewCardGiven;

  private View viewFixAmountSelected;

  private View viewPercentAmountSelected;

  private View viewSelectPercentSales;

  private View viewSelectPayType;

  /**
   * Must run on the main thread; source must contain every id below as the expected widget type,
   * otherwise a lookup throws and binding stops at that view, leaving the fields assigned before
   * it in place.
   */
  @UiThread
  public StoreOrderOpenCardActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Finds the view by id and casts it in one step; the quoted text is used only in the exception
    // message when the id is absent or the widget type does not match.
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", Titlebar.class);
    target.mEtMemberName = Utils.findRequiredViewAsType(source, R.id.et_member_name, "field 'mEtMemberName'", EditText.class);
    target.mTvCardType = Utils.findRequiredViewAsType(source, R.id.tv_card_type, "field 'mTvCardType'", TextView.class);
    // Clickable views take two steps, first an untyped lookup and then a cast, so the untyped view
    // can be stored for unbind and given the listener; the message names both the field and the
    // method for the same reason.
    view = Utils.findRequiredView(source, R.id.ll_select_card_type, "field 'mLlSelectCardType' and method 'onViewClicked'");
    target.mLlSelectCardType = Utils.castView(view, R.id.ll_select_card_type, "field 'mLlSelectCardType'", LinearLayout.class);
    viewSelectCardType = view;
    // The anonymous listener captures the final target parameter, so the view keeps a reference to
    // the activity until unbind removes the listener; debouncing drops a second click that arrives
    // before the first one has finished being delivered.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view routes here with the clicked view as the argument, so this one
        // handler receives all 14 kinds of click and has to tell them apart from the view it is
        // given.
        target.onViewClicked(v);
      }
    });
    target.mTvAddProject = Utils.findRequiredViewAsType(source, R.id.tv_add_project, "field 'mTvAddProject'", TextView.class);
    target.mSlvProject = Utils.findRequiredViewAsType(source, R.id.slv_project, "field 'mSlvProject'", NonScrollListView.class);
    // The field name and the resource id differ here (et_charge_money), as they do on the next
    // line (et_zs_money); renaming either side means updating both this lookup and the matching
    // line in unbind.
    target.mEtCateChongzhi = Utils.findRequiredViewAsType(source, R.id.et_charge_money, "field 'mEtCateChongzhi'", EditText.class);
    target.mEtCateZengsong = Utils.findRequiredViewAsType(source, R.id.et_zs_money, "field 'mEtCateZengsong'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_card_start, "field 'mIvCardStart' and method 'onViewClicked'");
    target.mIvCardStart = Utils.castView(view, R.id.iv_card_start, "field 'mIvCardStart'", ImageView.class);
    viewCardStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Binding the save button through the debouncing listener means a rapid double tap delivers
    // onViewClicked only once within the debounce window rather than twice.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onViewClicked'");
    target.mTvSave = Utils.castView(view, R.id.tv_save, "field 'mTvSave'", TextView.class);
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEtMemberPhone = Utils.findRequiredViewAsType(source, R.id.et_member_phone, "field 'mEtMemberPhone'", EditText.class);
    target.mEtValidDate = Utils.findRequiredViewAsType(source, R.id.et_valid_date, "field 'mEtValidDate'", EditText.class);
    target.mTvDateType = Utils.findRequiredViewAsType(source, R.id.tv_date_type, "field 'mTvDateType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_date_type, "field 'mLlSelectDateType' and method 'onViewClicked'");
    target.mLlSelectDateType = Utils.castView(view, R.id.ll_select_date_type, "field 'mLlSelectDateType'", LinearLayout.class);
    viewSelectDateType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_valid_long, "field 'mIvValidLong' and method 'onViewClicked'");
    target.mIvValidLong = Utils.castView(view, R.id.iv_valid_long, "field 'mIvValidLong'", ImageView.class);
    viewValidLong = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_project_add, "field 'mTvProjectAdd' and method 'onViewClicked'");
    target.mTvProjectAdd = Utils.castView(view, R.id.tv_project_add, "field 'mTvProjectAdd'", TextView.class);
    viewProjectAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Each add button below is followed by the list it relates to and a text view for that list's
    // total, bound without listeners: project, given project, good and given good.
    target.mSlvCardProject = Utils.findRequiredViewAsType(source, R.id.slv_card_project, "field 'mSlvCardProject'", NonScrollListView.class);
    target.mTvCardProjectAccount = Utils.findRequiredViewAsType(source, R.id.tv_card_project_account, "field 'mTvCardProjectAccount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_given_project_add, "field 'mTvGivenProjectAdd' and method 'onViewClicked'");
    target.mTvGivenProjectAdd = Utils.castView(view, R.id.tv_given_project_add, "field 'mTvGivenProjectAdd'", TextView.class);
    viewGivenProjectAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mSlvGivenProject = Utils.findRequiredViewAsType(source, R.id.slv_given_project, "field 'mSlvGivenProject'", NonScrollListView.class);
    target.mTvGivenProjectAccount = Utils.findRequiredViewAsType(source, R.id.tv_given_project_account, "field 'mTvGivenProjectAccount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_good_add, "field 'mTvGoodAdd' and method 'onViewClicked'");
    target.mTvGoodAdd = Utils.castView(view, R.id.tv_good_add, "field 'mTvGoodAdd'", TextView.class);
    viewGoodAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mSlvCardGood = Utils.findRequiredViewAsType(source, R.id.slv_card_good, "field 'mSlvCardGood'", NonScrollListView.class);
    target.mTvCardGoodAccount = Utils.findRequiredViewAsType(source, R.id.tv_card_good_account, "field 'mTvCardGoodAccount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_given_good_add, "field 'mTvGivenGoodAdd' and method 'onViewClicked'");
    target.mTvGivenGoodAdd = Utils.castView(view, R.id.tv_given_good_add, "field 'mTvGivenGoodAdd'", TextView.class);
    viewGivenGoodAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mSlvGivenGood = Utils.findRequiredViewAsType(source, R.id.slv_given_good, "field 'mSlvGivenGood'", NonScrollListView.class);
    target.mTvGivenGoodAccount = Utils.findRequiredViewAsType(source, R.id.tv_given_good_account, "field 'mTvGivenGoodAccount'", TextView.class);
    // These amount text views are display-only: no click handling is attached, and the activity
    // writes their contents.
    target.mTvChuzhiAmount = Utils.findRequiredViewAsType(source, R.id.tv_chuzhi_amount, "field 'mTvChuzhiAmount'", TextView.class);
    target.mTvProjectAmount = Utils.findRequiredViewAsType(source, R.id.tv_project_amount, "field 'mTvProjectAmount'", TextView.class);
    target.mTvGoodAmount = Utils.findRequiredViewAsType(source, R.id.tv_good_amount, "field 'mTvGoodAmount'", TextView.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
    target.mEtCateShoujia = Utils.findRequiredViewAsType(source, R.id.et_cate_shoujia, "field 'mEtCateShoujia'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_card_given, "field 'mIvCardGiven' and method 'onViewClicked'");
    target.mIvCardGiven = Utils.castView(view, R.id.iv_card_given, "field 'mIvCardGiven'", ImageView.class);
    viewCardGiven = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The fixed-amount and percent-amount selector icons both forward to onViewClicked, while
    // their containers, ll_fix_amount and ll_percent_amount, are bound plainly so the activity can
    // show or hide them.
    view = Utils.findRequiredView(source, R.id.iv_fix_amount_selected, "field 'mIvFixAmountSelected' and method 'onViewClicked'");
    target.mIvFixAmountSelected = Utils.castView(view, R.id.iv_fix_amount_selected, "field 'mIvFixAmountSelected'", ImageView.class);
    viewFixAmountSelected = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlFixAmount = Utils.findRequiredViewAsType(source, R.id.ll_fix_amount, "field 'mLlFixAmount'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_percent_amount_selected, "field 'mIvPercentAmountSelected' and method 'onViewClicked'");
    target.mIvPercentAmountSelected = Utils.castView(view, R.id.iv_percent_amount_selected, "field 'mIvPercentAmountSelected'", ImageView.class);
    viewPercentAmountSelected = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlPercentAmount = Utils.findRequiredViewAsType(source, R.id.ll_percent_amount, "field 'mLlPercentAmount'", LinearLayout.class);
    target.mEtAmountPercent = Utils.findRequiredViewAsType(source, R.id.et_amount_percent, "field 'mEtAmountPercent'", EditText.class);
    target.mTvPercentSales = Utils.findRequiredViewAsType(source, R.id.tv_percent_sales, "field 'mTvPercentSales'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_percent_sales, "field 'mLlSelectPercentSales' and method 'onViewClicked'");
    target.mLlSelectPercentSales = Utils.castView(view, R.id.ll_select_percent_sales, "field 'mLlSelectPercentSales'", LinearLayout.class);
    viewSelectPercentSales = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here on only the pay-type selector gets a listener; the order info, remark and coupon
    // views are bound only as fields.
    target.mLlGivenLayout = Utils.findRequiredViewAsType(source, R.id.ll_given_layout, "field 'mLlGivenLayout'", LinearLayout.class);
    target.mTvOrderCompany = Utils.findRequiredViewAsType(source, R.id.tv_order_company, "field 'mTvOrderCompany'", TextView.class);
    target.mTvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'mTvOrderNum'", TextView.class);
    target.mTvOrderDate = Utils.findRequiredViewAsType(source, R.id.tv_order_date, "field 'mTvOrderDate'", TextView.class);
    target.mLlOrderInfo = Utils.findRequiredViewAsType(source, R.id.ll_order_info, "field 'mLlOrderInfo'", LinearLayout.class);
    target.mTvSelectPayType = Utils.findRequiredViewAsType(source, R.id.tv_select_pay_type, "field 'mTvSelectPayType'", TextView.class);
    // The last of the 14 listeners; its view is stored in viewSelectPayType and cleared at the end
    // of unbind's listener block.
    view = Utils.findRequiredView(source, R.id.ll_select_pay_type, "field 'mLlSelectPayType' and method 'onViewClicked'");
    target.mLlSelectPayType = Utils.castView(view, R.id.ll_select_pay_type, "field 'mLlSelectPayType'", LinearLayout.class);
    viewSelectPayType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvRemarkTip = Utils.findRequiredViewAsType(source, R.id.tv_remark_tip, "field 'mTvRemarkTip'", TextView.class);
    target.mEtRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'mEtRemark'", EditText.class);
    target.mLlRemark = Utils.findRequiredViewAsType(source, R.id.ll_remark, "field 'mLlRemark'", LinearLayout.class);
    target.mTvSelectCardTypeTip = Utils.findRequiredViewAsType(source, R.id.tv_select_card_type_tip, "field 'mTvSelectCardTypeTip'", TextView.class);
    target.mRlCouponsAmount = Utils.findRequiredViewAsType(source, R.id.rl_coupons_amount, "field 'mRlCouponsAmount'", RelativeLayout.class);
    // A missing or mistyped coupon view fails only here, at the end, after all earlier fields and
    // listeners have already been assigned.
    target.mTvCouponsAmount = Utils.findRequiredViewAsType(source, R.id.tv_coupons_amount, "field 'mTvCouponsAmount'", TextView.class);
  }

  /**
   * Subclasses that override this must call it, because only this method clears the fields and
   * listeners set up by the constructor.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time, or after target was cleared, fails right away instead of
    // dereferencing null views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // All 53 activity fields assigned in the constructor are reset to null, so the activity stops
    // referencing the views; this list must stay in step with the constructor whenever a binding
    // is added or removed.
    target.mTitlebar = null;
    target.mEtMemberName = null;
    target.mTvCardType = null;
    target.mLlSelectCardType = null;
    target.mTvAddProject = null;
    target.mSlvProject = null;
    target.mEtCateChongzhi = null;
    target.mEtCateZengsong = null;
    target.mIvCardStart = null;
    target.mTvSave = null;
    target.mEtMemberPhone = null;
    target.mEtValidDate = null;
    target.mTvDateType = null;
    target.mLlSelectDateType = null;
    target.mIvValidLong = null;
    target.mTvProjectAdd = null;
    target.mSlvCardProject = null;
    target.mTvCardProjectAccount = null;
    target.mTvGivenProjectAdd = null;
    target.mSlvGivenProject = null;
    target.mTvGivenProjectAccount = null;
    target.mTvGoodAdd = null;
    target.mSlvCardGood = null;
    target.mTvCardGoodAccount = null;
    target.mTvGivenGoodAdd = null;
    target.mSlvGivenGood = null;
    target.mTvGivenGoodAccount = null;
    target.mTvChuzhiAmount = null;
    target.mTvProjectAmount = null;
    target.mTvGoodAmount = null;
    target.mTvAmount = null;
    target.mEtCateShoujia = null;
    target.mIvCardGiven = null;
    target.mIvFixAmountSelected = null;
    target.mLlFixAmount = null;
    target.mIvPercentAmountSelected = null;
    target.mLlPercentAmount = null;
    target.mEtAmountPercent = null;
    target.mTvPercentSales = null;
    target.mLlSelectPercentSales = null;
    target.mLlGivenLayout = null;
    target.mTvOrderCompany = null;
    target.mTvOrderNum = null;
    target.mTvOrderDate = null;
    target.mLlOrderInfo = null;
    target.mTvSelectPayType = null;
    target.mLlSelectPayType = null;
    target.mTvRemarkTip = null;
    target.mEtRemark = null;
    target.mLlRemark = null;
    target.mTvSelectCardTypeTip = null;
    target.mRlCouponsAmount = null;
    target.mTvCouponsAmount = null;

    // Removing each listener breaks the view-to-listener-to-activity chain created in the
    // constructor; each stored view is then nulled so this binding object no longer holds the view
    // either.
    viewSelectCardType.setOnClickListener(null);
    viewSelectCardType = null;
    viewCardStart.setOnClickListener(null);
    viewCardStart = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
    viewSelectDateType.setOnClickListener(null);
    viewSelectDateType = null;
    viewValidLong.setOnClickListener(null);
    viewValidLong = null;
    viewProjectAdd.setOnClickListener(null);
    viewProjectAdd = null;
    viewGivenProjectAdd.setOnClickListener(null);
    viewGivenProjectAdd = null;
    viewGoodAdd.setOnClickListener(null);
    viewGoodAdd = null;
    viewGivenGoodAdd.setOnClickListener(null);
    viewGivenGoodAdd = null;
    viewCardGiven.setOnClickListener(null);
    viewCardGiven = null;
    viewFixAmountSelected.setOnClickListener(null);
    viewFixAmountSelected = null;
    viewPercentAmountSelected.setOnClickListener(null);
    viewPercentAmountSelected = null;
    viewSelectPercentSales.setOnClickListener(null);
    viewSelectPercentSales = null;
    viewSelectPayType.setOnClickListener(null);
    viewSelectPayType = null;

    // Cleared last, after all the work that needs the target, so the guard at the top of unbind
    // reports a repeated call only once clearing has fully run.
    this.target = null;
  }
}
