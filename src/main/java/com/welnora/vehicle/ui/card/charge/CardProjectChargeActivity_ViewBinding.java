/*
 * Binds the views of a card project charge screen to fields of a CardProjectChargeActivity and
 * releases them again. The constructor finds each view by resource id under the given root view,
 * checks its class and assigns it to the target. It gives nine of those views a click listener
 * that calls the target's single onViewClicked(View). The nine clickable views are also kept in
 * private fields so unbind() can remove their listeners after the target's fields are cleared. One
 * construction and at most one unbind() per instance is the expected order; a repeated unbind()
 * throws.
 */
package com.welnora.vehicle.ui.card.charge;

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
import com.welnora.vehicle.widiget.NonScrollListView;
import com.welnora.vehicle.widiget.Titlebar;

/**
 * T may be the activity or a subclass; the code writes the activity's fields directly, so each
 * bound field must be visible from this package.
 */
public class CardProjectChargeActivity_ViewBinding<T extends CardProjectChargeActivity> implements Unbinder {
  /**
   * Non-null from construction until the end of unbind(); unbind() treats null as proof that it
   * already ran.
   */
  protected T target;

  /**
   * These nine fields mirror the clickable views; they exist only so unbind() can still reach each
   * view to clear its listener after the target's matching field has been set to null.
   */
  private View viewTvProjectAdd;

  private View viewTvGivenProjectAdd;

  private View viewTvGoodAdd;

  private View viewTvGivenGoodAdd;

  private View viewIvCardGiven;

  private View viewIvFixAmountSelected;

  private View viewIvPercentAmountSelected;

  private View viewLlSelectPercentSales;

  private View viewTvSave;

  /**
   * Must be called on the main thread since it attaches listeners to views; the layout under
   * source must hold all 29 ids with the declared view classes, otherwise a lookup throws and
   * construction stops partway.
   */
  @UiThread
  public CardProjectChargeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string only shapes the error message when the id is missing or the view has
    // the wrong class.
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", Titlebar.class);
    target.mTvCardName = Utils.findRequiredViewAsType(source, R.id.tv_card_name, "field 'mTvCardName'", TextView.class);
    target.mTvCardPhone = Utils.findRequiredViewAsType(source, R.id.tv_card_phone, "field 'mTvCardPhone'", TextView.class);
    // Fetched as a plain View first so the same object can be cast into mTvProjectAdd and
    // registered for clicks; the description mentions both the field and the handler for error
    // reports.
    view = Utils.findRequiredView(source, R.id.tv_project_add, "field 'mTvProjectAdd' and method 'onViewClicked'");
    target.mTvProjectAdd = Utils.castView(view, R.id.tv_project_add, "field 'mTvProjectAdd'", TextView.class);
    viewTvProjectAdd = view;
    // The debouncing listener suppresses rapid repeated clicks; the anonymous class holds the
    // final target, so the view references the activity until the listener is removed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every one of the nine clickable views calls this same handler, so onViewClicked must
        // distinguish them, for example by v.getId().
        target.onViewClicked(v);
      }
    });
    // Plain views such as this list are only assigned, never given listeners, so unbind() clears
    // them by nulling the field alone.
    target.mSlvCardProject = Utils.findRequiredViewAsType(source, R.id.slv_card_project, "field 'mSlvCardProject'", NonScrollListView.class);
    target.mTvCardProjectAccount = Utils.findRequiredViewAsType(source, R.id.tv_card_project_account, "field 'mTvCardProjectAccount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_given_project_add, "field 'mTvGivenProjectAdd' and method 'onViewClicked'");
    target.mTvGivenProjectAdd = Utils.castView(view, R.id.tv_given_project_add, "field 'mTvGivenProjectAdd'", TextView.class);
    viewTvGivenProjectAdd = view;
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
    viewTvGoodAdd = view;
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
    viewTvGivenGoodAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mSlvGivenGood = Utils.findRequiredViewAsType(source, R.id.slv_given_good, "field 'mSlvGivenGood'", NonScrollListView.class);
    target.mTvGivenGoodAccount = Utils.findRequiredViewAsType(source, R.id.tv_given_good_account, "field 'mTvGivenGoodAccount'", TextView.class);
    // These three totals views are bound like any other field; what they display is decided by the
    // activity, not here.
    target.mTvProjectAmount = Utils.findRequiredViewAsType(source, R.id.tv_project_amount, "field 'mTvProjectAmount'", TextView.class);
    target.mTvGoodAmount = Utils.findRequiredViewAsType(source, R.id.tv_good_amount, "field 'mTvGoodAmount'", TextView.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
    target.mEtCateShoujia = Utils.findRequiredViewAsType(source, R.id.et_cate_shoujia, "field 'mEtCateShoujia'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_card_given, "field 'mIvCardGiven' and method 'onViewClicked'");
    target.mIvCardGiven = Utils.castView(view, R.id.iv_card_given, "field 'mIvCardGiven'", ImageView.class);
    viewIvCardGiven = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_fix_amount_selected, "field 'mIvFixAmountSelected' and method 'onViewClicked'");
    target.mIvFixAmountSelected = Utils.castView(view, R.id.iv_fix_amount_selected, "field 'mIvFixAmountSelected'", ImageView.class);
    viewIvFixAmountSelected = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlFixAmount = Utils.findRequiredViewAsType(source, R.id.ll_fix_amount, "field 'mLlFixAmount'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_percent_amount_selected, "field 'mIvPercentAmountSelected' and method 'onViewClicked'");
    target.mIvPercentAmountSelected = Utils.castView(view, R.id.iv_percent_amount_selected, "field 'mIvPercentAmountSelected'", ImageView.class);
    viewIvPercentAmountSelected = view;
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
    viewLlSelectPercentSales = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The save button is wired the same way as the selectors, so its click also goes through
    // onViewClicked rather than a separate method.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onViewClicked'");
    target.mTvSave = Utils.castView(view, R.id.tv_save, "field 'mTvSave'", TextView.class);
    viewTvSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The last lookup comes after all nine listeners are attached, so a missing id here throws
    // with every clickable view already wired to the target.
    target.mLlGivenLayout = Utils.findRequiredViewAsType(source, R.id.ll_given_layout, "field 'mLlGivenLayout'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Copying the field into a local before the check makes a second unbind() fail with an
    // explicit message instead of working on a cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // All 29 view fields on the activity become null here, so activity code that runs after
    // unbinding must not assume they are set.
    target.mTitlebar = null;
    target.mTvCardName = null;
    target.mTvCardPhone = null;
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
    target.mTvSave = null;
    target.mLlGivenLayout = null;

    // Listeners are removed through the saved references because the target's fields are already
    // null; without this step each view would keep the activity reachable through its listener.
    viewTvProjectAdd.setOnClickListener(null);
    viewTvProjectAdd = null;
    viewTvGivenProjectAdd.setOnClickListener(null);
    viewTvGivenProjectAdd = null;
    viewTvGoodAdd.setOnClickListener(null);
    viewTvGoodAdd = null;
    viewTvGivenGoodAdd.setOnClickListener(null);
    viewTvGivenGoodAdd = null;
    viewIvCardGiven.setOnClickListener(null);
    viewIvCardGiven = null;
    viewIvFixAmountSelected.setOnClickListener(null);
    viewIvFixAmountSelected = null;
    viewIvPercentAmountSelected.setOnClickListener(null);
    viewIvPercentAmountSelected = null;
    viewLlSelectPercentSales.setOnClickListener(null);
    viewLlSelectPercentSales = null;
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;

    // Done last, so a normal run leaves the instance spent and a later unbind() throws at the null
    // check above.
    this.target = null;
  }
}
