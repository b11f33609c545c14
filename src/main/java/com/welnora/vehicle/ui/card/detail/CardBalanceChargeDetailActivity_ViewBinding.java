/*
 * Connects the view fields of CardBalanceChargeDetailActivity to the views in its layout and later
 * disconnects them. The constructor looks up each field's view by id under source and assigns it
 * into target. unbind then sets each of those fields to null and drops target. The fields are
 * usable only between construction and unbind, and unbind may run only once.
 */
package com.welnora.vehicle.ui.card.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnora.vehicle.R;
import com.welnora.vehicle.widiget.NonScrollListView;
import com.welnora.vehicle.widiget.Titlebar;

/**
 * Each instance is bound to one activity, held in target until unbind clears it.
 */
public class CardBalanceChargeDetailActivity_ViewBinding<T extends CardBalanceChargeDetailActivity> implements Unbinder {
  /**
   * Holds the activity whose fields are written; it is null after unbind, which is how a second
   * unbind is detected.
   */
  protected T target;

  @UiThread
  public CardBalanceChargeDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when an id is missing under source, and
    // names the quoted field in the message; it fails the same way when the view found is not of
    // the given class. A layout without ll_root, for example, cannot be bound.
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", Titlebar.class);
    target.mTvCardName = Utils.findRequiredViewAsType(source, R.id.tv_card_name, "field 'mTvCardName'", TextView.class);
    target.mTvCardPhone = Utils.findRequiredViewAsType(source, R.id.tv_card_phone, "field 'mTvCardPhone'", TextView.class);
    target.mTvCardCompany = Utils.findRequiredViewAsType(source, R.id.tv_card_company, "field 'mTvCardCompany'", TextView.class);
    target.mTvCardOpenDate = Utils.findRequiredViewAsType(source, R.id.tv_card_open_date, "field 'mTvCardOpenDate'", TextView.class);
    target.mTvCardChongzhi = Utils.findRequiredViewAsType(source, R.id.tv_card_chongzhi, "field 'mTvCardChongzhi'", TextView.class);
    target.mTvCardZengsong = Utils.findRequiredViewAsType(source, R.id.tv_card_zengsong, "field 'mTvCardZengsong'", TextView.class);
    target.mTvChuzhiAmount = Utils.findRequiredViewAsType(source, R.id.tv_chuzhi_amount, "field 'mTvChuzhiAmount'", TextView.class);
    target.mTvShoujia = Utils.findRequiredViewAsType(source, R.id.tv_shoujia, "field 'mTvShoujia'", TextView.class);
    target.mIvFixAmountSelected = Utils.findRequiredViewAsType(source, R.id.iv_fix_amount_selected, "field 'mIvFixAmountSelected'", ImageView.class);
    target.mLlFixAmount = Utils.findRequiredViewAsType(source, R.id.ll_fix_amount, "field 'mLlFixAmount'", LinearLayout.class);
    target.mIvPercentAmountSelected = Utils.findRequiredViewAsType(source, R.id.iv_percent_amount_selected, "field 'mIvPercentAmountSelected'", ImageView.class);
    target.mLlPercentAmount = Utils.findRequiredViewAsType(source, R.id.ll_percent_amount, "field 'mLlPercentAmount'", LinearLayout.class);
    target.mTvAmountPercent = Utils.findRequiredViewAsType(source, R.id.tv_amount_percent, "field 'mTvAmountPercent'", TextView.class);
    target.mTvPercentSales = Utils.findRequiredViewAsType(source, R.id.tv_percent_sales, "field 'mTvPercentSales'", TextView.class);
    target.mLlSelectPercentSales = Utils.findRequiredViewAsType(source, R.id.ll_select_percent_sales, "field 'mLlSelectPercentSales'", LinearLayout.class);
    target.mLlCommmission = Utils.findRequiredViewAsType(source, R.id.ll_commmission, "field 'mLlCommmission'", LinearLayout.class);
    // Both list views are looked up as NonScrollListView, so the layout must declare that class,
    // or a subclass of it, at these ids.
    target.mSlvGivenProject = Utils.findRequiredViewAsType(source, R.id.slv_given_project, "field 'mSlvGivenProject'", NonScrollListView.class);
    target.mTvGivenProjectAccount = Utils.findRequiredViewAsType(source, R.id.tv_given_project_account, "field 'mTvGivenProjectAccount'", TextView.class);
    target.mLlGivenProjectItem = Utils.findRequiredViewAsType(source, R.id.ll_given_project_item, "field 'mLlGivenProjectItem'", LinearLayout.class);
    target.mSlvGivenGood = Utils.findRequiredViewAsType(source, R.id.slv_given_good, "field 'mSlvGivenGood'", NonScrollListView.class);
    target.mTvGivenGoodAccount = Utils.findRequiredViewAsType(source, R.id.tv_given_good_account, "field 'mTvGivenGoodAccount'", TextView.class);
    target.mLlGivenGoodItem = Utils.findRequiredViewAsType(source, R.id.ll_given_good_item, "field 'mLlGivenGoodItem'", LinearLayout.class);
    target.mLlRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'mLlRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Setting each field to null drops the activity's references to its views; any later use of
    // these fields in the activity sees null.
    target.mTitlebar = null;
    target.mTvCardName = null;
    target.mTvCardPhone = null;
    target.mTvCardCompany = null;
    target.mTvCardOpenDate = null;
    target.mTvCardChongzhi = null;
    target.mTvCardZengsong = null;
    target.mTvChuzhiAmount = null;
    target.mTvShoujia = null;
    target.mIvFixAmountSelected = null;
    target.mLlFixAmount = null;
    target.mIvPercentAmountSelected = null;
    target.mLlPercentAmount = null;
    target.mTvAmountPercent = null;
    target.mTvPercentSales = null;
    target.mLlSelectPercentSales = null;
    target.mLlCommmission = null;
    target.mSlvGivenProject = null;
    target.mTvGivenProjectAccount = null;
    target.mLlGivenProjectItem = null;
    target.mSlvGivenGood = null;
    target.mTvGivenGoodAccount = null;
    target.mLlGivenGoodItem = null;
    target.mLlRoot = null;

    // Clearing target last makes the null check above fail on any later call.
    this.target = null;
  }
}
