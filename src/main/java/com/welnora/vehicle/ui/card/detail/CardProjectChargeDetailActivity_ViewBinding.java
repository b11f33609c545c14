/*
 * Connects the activity's @BindView fields to real views. The constructor looks up each ID inside
 * the given source view and stores the result on the target, and unbind sets the same fields back
 * to null. The two calls must come in that order and only once each, since unbind drops the target
 * reference and throws on a second call.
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
 * The type parameter lets a subclass of the activity reuse this binding; the target reference is
 * the only state, set in the constructor and cleared by unbind.
 */
public class CardProjectChargeDetailActivity_ViewBinding<T extends CardProjectChargeDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CardProjectChargeDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is not found under source or the view has a
    // different type; the "field '...'" text names the field in that error message.
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", Titlebar.class);
    target.mTvCardName = Utils.findRequiredViewAsType(source, R.id.tv_card_name, "field 'mTvCardName'", TextView.class);
    target.mTvCardPhone = Utils.findRequiredViewAsType(source, R.id.tv_card_phone, "field 'mTvCardPhone'", TextView.class);
    target.mTvCardCompany = Utils.findRequiredViewAsType(source, R.id.tv_card_company, "field 'mTvCardCompany'", TextView.class);
    target.mTvCardOpenDate = Utils.findRequiredViewAsType(source, R.id.tv_card_open_date, "field 'mTvCardOpenDate'", TextView.class);
    target.mSlvCardProject = Utils.findRequiredViewAsType(source, R.id.slv_card_project, "field 'mSlvCardProject'", NonScrollListView.class);
    target.mTvCardProjectAccount = Utils.findRequiredViewAsType(source, R.id.tv_card_project_account, "field 'mTvCardProjectAccount'", TextView.class);
    target.mSlvGivenProject = Utils.findRequiredViewAsType(source, R.id.slv_given_project, "field 'mSlvGivenProject'", NonScrollListView.class);
    target.mTvGivenProjectAccount = Utils.findRequiredViewAsType(source, R.id.tv_given_project_account, "field 'mTvGivenProjectAccount'", TextView.class);
    target.mSlvCardGood = Utils.findRequiredViewAsType(source, R.id.slv_card_good, "field 'mSlvCardGood'", NonScrollListView.class);
    target.mTvCardGoodAccount = Utils.findRequiredViewAsType(source, R.id.tv_card_good_account, "field 'mTvCardGoodAccount'", TextView.class);
    target.mSlvGivenGood = Utils.findRequiredViewAsType(source, R.id.slv_given_good, "field 'mSlvGivenGood'", NonScrollListView.class);
    target.mTvGivenGoodAccount = Utils.findRequiredViewAsType(source, R.id.tv_given_good_account, "field 'mTvGivenGoodAccount'", TextView.class);
    target.mTvProjectAmount = Utils.findRequiredViewAsType(source, R.id.tv_project_amount, "field 'mTvProjectAmount'", TextView.class);
    target.mTvGoodAmount = Utils.findRequiredViewAsType(source, R.id.tv_good_amount, "field 'mTvGoodAmount'", TextView.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
    target.mTvShoujia = Utils.findRequiredViewAsType(source, R.id.tv_shoujia, "field 'mTvShoujia'", TextView.class);
    target.mIvFixAmountSelected = Utils.findRequiredViewAsType(source, R.id.iv_fix_amount_selected, "field 'mIvFixAmountSelected'", ImageView.class);
    target.mLlFixAmount = Utils.findRequiredViewAsType(source, R.id.ll_fix_amount, "field 'mLlFixAmount'", LinearLayout.class);
    target.mIvPercentAmountSelected = Utils.findRequiredViewAsType(source, R.id.iv_percent_amount_selected, "field 'mIvPercentAmountSelected'", ImageView.class);
    target.mLlPercentAmount = Utils.findRequiredViewAsType(source, R.id.ll_percent_amount, "field 'mLlPercentAmount'", LinearLayout.class);
    target.mTvAmountPercent = Utils.findRequiredViewAsType(source, R.id.tv_amount_percent, "field 'mTvAmountPercent'", TextView.class);
    target.mTvPercentSales = Utils.findRequiredViewAsType(source, R.id.tv_percent_sales, "field 'mTvPercentSales'", TextView.class);
    target.mLlSelectPercentSales = Utils.findRequiredViewAsType(source, R.id.ll_select_percent_sales, "field 'mLlSelectPercentSales'", LinearLayout.class);
    target.mLlCommmission = Utils.findRequiredViewAsType(source, R.id.ll_commmission, "field 'mLlCommmission'", LinearLayout.class);
    target.mLlCardProjectItem = Utils.findRequiredViewAsType(source, R.id.ll_card_project_item, "field 'mLlCardProjectItem'", LinearLayout.class);
    target.mLlCardGoodItem = Utils.findRequiredViewAsType(source, R.id.ll_card_good_item, "field 'mLlCardGoodItem'", LinearLayout.class);
    target.mLlGivenProjectItem = Utils.findRequiredViewAsType(source, R.id.ll_given_project_item, "field 'mLlGivenProjectItem'", LinearLayout.class);
    target.mLlGivenGoodItem = Utils.findRequiredViewAsType(source, R.id.ll_given_good_item, "field 'mLlGivenGoodItem'", LinearLayout.class);
    // These two fields are declared as plain View, so findRequiredView only checks that the view
    // exists and does no cast.
    target.mLineProjectAmount = Utils.findRequiredView(source, R.id.line_project_amount, "field 'mLineProjectAmount'");
    target.mLlProjectAmount = Utils.findRequiredViewAsType(source, R.id.ll_project_amount, "field 'mLlProjectAmount'", LinearLayout.class);
    target.mLineGoodAmount = Utils.findRequiredView(source, R.id.line_good_amount, "field 'mLineGoodAmount'");
    target.mLlGoodAmount = Utils.findRequiredViewAsType(source, R.id.ll_good_amount, "field 'mLlGoodAmount'", LinearLayout.class);
    // This is the container that showCardInfo later makes visible; each lookup here is
    // independent, so their order does not matter.
    target.mLlRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'mLlRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local and nulling this.target before clearing the fields makes a second unbind
    // hit the null check and throw IllegalStateException instead of running again.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field releases the activity's references to the view tree; after this,
    // presenter callbacks such as showCardInfo must not run, because they would dereference these
    // now-null fields.
    target.mTitlebar = null;
    target.mTvCardName = null;
    target.mTvCardPhone = null;
    target.mTvCardCompany = null;
    target.mTvCardOpenDate = null;
    target.mSlvCardProject = null;
    target.mTvCardProjectAccount = null;
    target.mSlvGivenProject = null;
    target.mTvGivenProjectAccount = null;
    target.mSlvCardGood = null;
    target.mTvCardGoodAccount = null;
    target.mSlvGivenGood = null;
    target.mTvGivenGoodAccount = null;
    target.mTvProjectAmount = null;
    target.mTvGoodAmount = null;
    target.mTvAmount = null;
    target.mTvShoujia = null;
    target.mIvFixAmountSelected = null;
    target.mLlFixAmount = null;
    target.mIvPercentAmountSelected = null;
    target.mLlPercentAmount = null;
    target.mTvAmountPercent = null;
    target.mTvPercentSales = null;
    target.mLlSelectPercentSales = null;
    target.mLlCommmission = null;
    target.mLlCardProjectItem = null;
    target.mLlCardGoodItem = null;
    target.mLlGivenProjectItem = null;
    target.mLlGivenGoodItem = null;
    target.mLineProjectAmount = null;
    target.mLlProjectAmount = null;
    target.mLineGoodAmount = null;
    target.mLlGoodAmount = null;
    target.mLlRoot = null;
  }
}
