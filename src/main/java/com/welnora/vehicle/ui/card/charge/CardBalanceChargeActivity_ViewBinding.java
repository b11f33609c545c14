/*
 * Binds the views of a card balance charge screen to fields of a CardBalanceChargeActivity and
 * later releases them. The constructor looks up each view by resource id inside the given root
 * view and checks its type. It stores each view on the target and gives seven of them a click
 * listener that forwards to the target's single onViewClicked(View) handler. The class keeps its
 * own references to those seven clickable views so unbind() can detach their listeners after
 * clearing the target's fields. The constructor runs first, and unbind() may run once per
 * instance; a second call throws.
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
 * Generic over T so a subclass of the activity can be bound by the same code; every field written
 * here is accessed directly, so none of them can be private in the activity.
 */
public class CardBalanceChargeActivity_ViewBinding<T extends CardBalanceChargeActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared as the last step of unbind(); a null here is how unbind()
   * detects that the bindings were already released.
   */
  protected T target;

  /**
   * Each of these seven fields holds one view that received a click listener; they are kept apart
   * from the target's fields because unbind() nulls those first and still needs the views to
   * remove the listeners.
   */
  private View viewIvCardGiven;

  private View viewIvFixAmountSelected;

  private View viewIvPercentAmountSelected;

  private View viewTvSave;

  private View viewTvGivenProjectAdd;

  private View viewTvGivenGoodAdd;

  private View viewLlSelectPercentSales;

  /**
   * Must run on the main thread because it calls setOnClickListener on Android views; if any of
   * the 25 ids is missing from source or names a view of another class, the lookup throws and
   * construction fails.
   */
  @UiThread
  public CardBalanceChargeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The quoted description is used only in the error message, naming the field whose view could
    // not be found or cast.
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", Titlebar.class);
    target.mTvCardName = Utils.findRequiredViewAsType(source, R.id.tv_card_name, "field 'mTvCardName'", TextView.class);
    target.mTvCardPhone = Utils.findRequiredViewAsType(source, R.id.tv_card_phone, "field 'mTvCardPhone'", TextView.class);
    target.mEtCateChongzhi = Utils.findRequiredViewAsType(source, R.id.et_cate_chongzhi, "field 'mEtCateChongzhi'", EditText.class);
    target.mEtCateZengsong = Utils.findRequiredViewAsType(source, R.id.et_cate_zengsong, "field 'mEtCateZengsong'", EditText.class);
    target.mTvChuzhiAmount = Utils.findRequiredViewAsType(source, R.id.tv_chuzhi_amount, "field 'mTvChuzhiAmount'", TextView.class);
    target.mEtCateShoujia = Utils.findRequiredViewAsType(source, R.id.et_cate_shoujia, "field 'mEtCateShoujia'", EditText.class);
    // Clickable views are first fetched as plain View so one object can be cast into the field and
    // also given the listener; the description names the handler as well, so a failure reports
    // both uses.
    view = Utils.findRequiredView(source, R.id.iv_card_given, "field 'mIvCardGiven' and method 'onViewClicked'");
    target.mIvCardGiven = Utils.castView(view, R.id.iv_card_given, "field 'mIvCardGiven'", ImageView.class);
    // Kept for unbind(), which cannot reach the view through target.mIvCardGiven once that field
    // is nulled.
    viewIvCardGiven = view;
    // The debouncing listener ignores rapid repeated clicks; the anonymous class captures the
    // final target, so this view keeps the activity reachable until unbind() removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All seven clickable views call this same method, so onViewClicked has to tell them
        // apart, for example by v.getId().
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
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onViewClicked'");
    target.mTvSave = Utils.castView(view, R.id.tv_save, "field 'mTvSave'", TextView.class);
    viewTvSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlGivenLayout = Utils.findRequiredViewAsType(source, R.id.ll_given_layout, "field 'mLlGivenLayout'", LinearLayout.class);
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
    target.mLlGivenProjectItem = Utils.findRequiredViewAsType(source, R.id.ll_given_project_item, "field 'mLlGivenProjectItem'", LinearLayout.class);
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
    target.mLlGivenGoodItem = Utils.findRequiredViewAsType(source, R.id.ll_given_good_item, "field 'mLlGivenGoodItem'", LinearLayout.class);
    // Bound last, so if this id is absent the exception comes after the earlier fields are set and
    // six listeners are already attached.
    view = Utils.findRequiredView(source, R.id.ll_select_percent_sales, "field 'mLlSelectPercentSales' and method 'onViewClicked'");
    target.mLlSelectPercentSales = Utils.castView(view, R.id.ll_select_percent_sales, "field 'mLlSelectPercentSales'", LinearLayout.class);
    viewLlSelectPercentSales = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // The target is read into a local before the check so a second call fails loudly instead of
    // touching a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this block the activity's view fields are null, so any activity code that reads them
    // after unbinding must handle null.
    target.mTitlebar = null;
    target.mTvCardName = null;
    target.mTvCardPhone = null;
    target.mEtCateChongzhi = null;
    target.mEtCateZengsong = null;
    target.mTvChuzhiAmount = null;
    target.mEtCateShoujia = null;
    target.mIvCardGiven = null;
    target.mIvFixAmountSelected = null;
    target.mLlFixAmount = null;
    target.mIvPercentAmountSelected = null;
    target.mLlPercentAmount = null;
    target.mEtAmountPercent = null;
    target.mTvPercentSales = null;
    target.mTvSave = null;
    target.mLlGivenLayout = null;
    target.mTvGivenProjectAdd = null;
    target.mSlvGivenProject = null;
    target.mTvGivenProjectAccount = null;
    target.mLlGivenProjectItem = null;
    target.mTvGivenGoodAdd = null;
    target.mSlvGivenGood = null;
    target.mTvGivenGoodAccount = null;
    target.mLlGivenGoodItem = null;
    target.mLlSelectPercentSales = null;

    // Each listener is removed through the stored reference, because the matching target field is
    // already null; this drops the link from the view back to the activity.
    viewIvCardGiven.setOnClickListener(null);
    viewIvCardGiven = null;
    viewIvFixAmountSelected.setOnClickListener(null);
    viewIvFixAmountSelected = null;
    viewIvPercentAmountSelected.setOnClickListener(null);
    viewIvPercentAmountSelected = null;
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
    viewTvGivenProjectAdd.setOnClickListener(null);
    viewTvGivenProjectAdd = null;
    viewTvGivenGoodAdd.setOnClickListener(null);
    viewTvGivenGoodAdd = null;
    viewLlSelectPercentSales.setOnClickListener(null);
    viewLlSelectPercentSales = null;

    // Clearing the target last means a failure in the steps above leaves it set, while a full run
    // makes any later unbind() throw.
    this.target = null;
  }
}
