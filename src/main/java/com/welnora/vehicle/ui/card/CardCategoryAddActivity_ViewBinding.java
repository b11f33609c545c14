/*
 * Binds the views of the card-category form into a CardCategoryAddActivity and sends clicks on
 * thirteen of them to the activity's single onViewClicked handler. The constructor does all the
 * work in one pass. It finds each view by resource id inside the given source view, casts it to
 * the field's type and stores it on the activity. Views that take clicks also get a debouncing
 * listener and are kept in this binder's own fields. unbind reverses this: it nulls every activity
 * field, detaches each stored listener and drops the target, after which the binder cannot be used
 * again.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnora.vehicle.R;
import com.welnora.vehicle.widiget.NonScrollListView;
import com.welnora.vehicle.widiget.Titlebar;

public class CardCategoryAddActivity_ViewBinding<T extends CardCategoryAddActivity> implements Unbinder {
  /**
   * The activity whose fields get filled. unbind sets it to null, and that is how a second unbind
   * call is detected and rejected.
   */
  protected T target;

  /**
   * This field and the twelve View fields below hold only the views that got a click listener, so
   * unbind can detach those listeners. For three of them the activity has no field of its own.
   */
  private View selectDateTypeView;

  private View validLongView;

  private View cardStartView;

  private View projectAddView;

  private View goodAddView;

  private View givenGoodAddView;

  private View cardGivenView;

  private View fixAmountSelectedView;

  private View percentAmountSelectedView;

  private View saveView;

  private View givenProjectAddView;

  private View cardTypeBalanceView;

  private View cardTypeProjectView;

  /**
   * Must run on the UI thread because it reads the view tree and installs listeners. If an id is
   * missing from source or a view has the wrong class, the Butter Knife call throws with the
   * quoted description. Fields assigned before that point stay set on the activity.
   */
  @UiThread
  public CardCategoryAddActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused temporary for every view that needs both a field and a listener. It is overwritten
    // before each use.
    View view;
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", Titlebar.class);
    target.mEtCateName = Utils.findRequiredViewAsType(source, R.id.et_cate_name, "field 'mEtCateName'", EditText.class);
    target.mEtValidDate = Utils.findRequiredViewAsType(source, R.id.et_valid_date, "field 'mEtValidDate'", EditText.class);
    // The description names both the field and the method, so a failed lookup reports both
    // bindings that depend on this id.
    view = Utils.findRequiredView(source, R.id.ll_select_date_type, "field 'mLlSelectDateType' and method 'onViewClicked'");
    // castView checks the found view against LinearLayout. findRequiredViewAsType, used for the
    // other fields, does the lookup and this check in one call.
    target.mLlSelectDateType = Utils.castView(view, R.id.ll_select_date_type, "field 'mLlSelectDateType'", LinearLayout.class);
    // Kept so unbind can clear the listener set just below.
    selectDateTypeView = view;
    // Butter Knife's debouncing listener ignores a click on this or any other debounced view until
    // the main thread has finished handling the previous one. A quick double tap therefore calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls this same method and passes itself, so the activity must tell
        // them apart by the view, for example by its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_valid_long, "field 'mIvValidLong' and method 'onViewClicked'");
    target.mIvValidLong = Utils.castView(view, R.id.iv_valid_long, "field 'mIvValidLong'", ImageView.class);
    validLongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_card_start, "field 'mIvCardStart' and method 'onViewClicked'");
    target.mIvCardStart = Utils.castView(view, R.id.iv_card_start, "field 'mIvCardStart'", ImageView.class);
    cardStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that the activity only reads or updates are bound without a listener and need no
    // binder field.
    target.mEtCateChongzhi = Utils.findRequiredViewAsType(source, R.id.et_cate_chongzhi, "field 'mEtCateChongzhi'", EditText.class);
    target.mEtCateZengsong = Utils.findRequiredViewAsType(source, R.id.et_cate_zengsong, "field 'mEtCateZengsong'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_project_add, "field 'mTvProjectAdd' and method 'onViewClicked'");
    target.mTvProjectAdd = Utils.castView(view, R.id.tv_project_add, "field 'mTvProjectAdd'", TextView.class);
    projectAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSlvCardProject = Utils.findRequiredViewAsType(source, R.id.slv_card_project, "field 'mSlvCardProject'", NonScrollListView.class);
    target.mTvCardProjectAccount = Utils.findRequiredViewAsType(source, R.id.tv_card_project_account, "field 'mTvCardProjectAccount'", TextView.class);
    target.mSlvGivenProject = Utils.findRequiredViewAsType(source, R.id.slv_given_project, "field 'mSlvGivenProject'", NonScrollListView.class);
    target.mTvGivenProjectAccount = Utils.findRequiredViewAsType(source, R.id.tv_given_project_account, "field 'mTvGivenProjectAccount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_good_add, "field 'mTvGoodAdd' and method 'onViewClicked'");
    target.mTvGoodAdd = Utils.castView(view, R.id.tv_good_add, "field 'mTvGoodAdd'", TextView.class);
    goodAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSlvCardGood = Utils.findRequiredViewAsType(source, R.id.slv_card_good, "field 'mSlvCardGood'", NonScrollListView.class);
    target.mTvCardGoodAccount = Utils.findRequiredViewAsType(source, R.id.tv_card_good_account, "field 'mTvCardGoodAccount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_given_good_add, "field 'mTvGivenGoodAdd' and method 'onViewClicked'");
    target.mTvGivenGoodAdd = Utils.castView(view, R.id.tv_given_good_add, "field 'mTvGivenGoodAdd'", TextView.class);
    givenGoodAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSlvGivenGood = Utils.findRequiredViewAsType(source, R.id.slv_given_good, "field 'mSlvGivenGood'", NonScrollListView.class);
    target.mTvGivenGoodAccount = Utils.findRequiredViewAsType(source, R.id.tv_given_good_account, "field 'mTvGivenGoodAccount'", TextView.class);
    target.mTvChuzhiAmount = Utils.findRequiredViewAsType(source, R.id.tv_chuzhi_amount, "field 'mTvChuzhiAmount'", TextView.class);
    target.mTvProjectAmount = Utils.findRequiredViewAsType(source, R.id.tv_project_amount, "field 'mTvProjectAmount'", TextView.class);
    target.mTvGoodAmount = Utils.findRequiredViewAsType(source, R.id.tv_good_amount, "field 'mTvGoodAmount'", TextView.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
    target.mEtCateShoujia = Utils.findRequiredViewAsType(source, R.id.et_cate_shoujia, "field 'mEtCateShoujia'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_card_given, "field 'mIvCardGiven' and method 'onViewClicked'");
    target.mIvCardGiven = Utils.castView(view, R.id.iv_card_given, "field 'mIvCardGiven'", ImageView.class);
    cardGivenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_fix_amount_selected, "field 'mIvFixAmountSelected' and method 'onViewClicked'");
    target.mIvFixAmountSelected = Utils.castView(view, R.id.iv_fix_amount_selected, "field 'mIvFixAmountSelected'", ImageView.class);
    fixAmountSelectedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlFixAmount = Utils.findRequiredViewAsType(source, R.id.ll_fix_amount, "field 'mLlFixAmount'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_percent_amount_selected, "field 'mIvPercentAmountSelected' and method 'onViewClicked'");
    target.mIvPercentAmountSelected = Utils.castView(view, R.id.iv_percent_amount_selected, "field 'mIvPercentAmountSelected'", ImageView.class);
    percentAmountSelectedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlPercentAmount = Utils.findRequiredViewAsType(source, R.id.ll_percent_amount, "field 'mLlPercentAmount'", LinearLayout.class);
    target.mEtAmountPercent = Utils.findRequiredViewAsType(source, R.id.et_amount_percent, "field 'mEtAmountPercent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onViewClicked'");
    target.mTvSave = Utils.castView(view, R.id.tv_save, "field 'mTvSave'", TextView.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvDateType = Utils.findRequiredViewAsType(source, R.id.tv_date_type, "field 'mTvDateType'", TextView.class);
    target.mLlGivenLayout = Utils.findRequiredViewAsType(source, R.id.ll_given_layout, "field 'mLlGivenLayout'", LinearLayout.class);
    target.mLlCardBalance = Utils.findRequiredViewAsType(source, R.id.ll_card_balance, "field 'mLlCardBalance'", LinearLayout.class);
    target.mIvCardTypeBalance = Utils.findRequiredViewAsType(source, R.id.iv_card_type_balance, "field 'mIvCardTypeBalance'", ImageView.class);
    target.mIvCardTypeProject = Utils.findRequiredViewAsType(source, R.id.iv_card_type_project, "field 'mIvCardTypeProject'", ImageView.class);
    target.mLlRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'mLlRoot'", LinearLayout.class);
    target.mLlCardProjectItem = Utils.findRequiredViewAsType(source, R.id.ll_card_project_item, "field 'mLlCardProjectItem'", LinearLayout.class);
    target.mLlCardGoodItem = Utils.findRequiredViewAsType(source, R.id.ll_card_good_item, "field 'mLlCardGoodItem'", LinearLayout.class);
    // Bound as a plain View with no cast, so any view class under this id is accepted.
    target.mLineProjectAmount = Utils.findRequiredView(source, R.id.line_project_amount, "field 'mLineProjectAmount'");
    target.mLlProjectAmount = Utils.findRequiredViewAsType(source, R.id.ll_project_amount, "field 'mLlProjectAmount'", LinearLayout.class);
    target.mLineGoodAmount = Utils.findRequiredView(source, R.id.line_good_amount, "field 'mLineGoodAmount'");
    target.mLlGoodAmount = Utils.findRequiredViewAsType(source, R.id.ll_good_amount, "field 'mLlGoodAmount'", LinearLayout.class);
    target.mLineChuzhiAmount = Utils.findRequiredView(source, R.id.line_chuzhi_amount, "field 'mLineChuzhiAmount'");
    target.mLlChuzhiAmount = Utils.findRequiredViewAsType(source, R.id.ll_chuzhi_amount, "field 'mLlChuzhiAmount'", LinearLayout.class);
    target.mLlGivenProjectItem = Utils.findRequiredViewAsType(source, R.id.ll_given_project_item, "field 'mLlGivenProjectItem'", LinearLayout.class);
    target.mLlGivenGoodItem = Utils.findRequiredViewAsType(source, R.id.ll_given_good_item, "field 'mLlGivenGoodItem'", LinearLayout.class);
    // This id binds only the click handler and has no activity field, so the description names
    // just the method. After this, the view is reachable only through givenProjectAddView.
    view = Utils.findRequiredView(source, R.id.tv_given_project_add, "method 'onViewClicked'");
    givenProjectAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like the given-project button, the two card-type rows are click targets only. The
    // iv_card_type_balance and iv_card_type_project image fields bound above are separate views.
    view = Utils.findRequiredView(source, R.id.ll_card_type_balance, "method 'onViewClicked'");
    cardTypeBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_card_type_project, "method 'onViewClicked'");
    cardTypeProjectView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the activity's fields stops it from holding views after unbind. Activity code that
    // touches them afterwards gets null.
    target.mTitlebar = null;
    target.mEtCateName = null;
    target.mEtValidDate = null;
    target.mLlSelectDateType = null;
    target.mIvValidLong = null;
    target.mIvCardStart = null;
    target.mEtCateChongzhi = null;
    target.mEtCateZengsong = null;
    target.mTvProjectAdd = null;
    target.mSlvCardProject = null;
    target.mTvCardProjectAccount = null;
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
    target.mTvSave = null;
    target.mTvDateType = null;
    target.mLlGivenLayout = null;
    target.mLlCardBalance = null;
    target.mIvCardTypeBalance = null;
    target.mIvCardTypeProject = null;
    target.mLlRoot = null;
    target.mLlCardProjectItem = null;
    target.mLlCardGoodItem = null;
    target.mLineProjectAmount = null;
    target.mLlProjectAmount = null;
    target.mLineGoodAmount = null;
    target.mLlGoodAmount = null;
    target.mLineChuzhiAmount = null;
    target.mLlChuzhiAmount = null;
    target.mLlGivenProjectItem = null;
    target.mLlGivenGoodItem = null;

    // Each listener is removed before its field is cleared, because the anonymous listener holds
    // the target and would keep it reachable through the view. The constructor sets all thirteen
    // fields, so none is null here on the first call.
    selectDateTypeView.setOnClickListener(null);
    selectDateTypeView = null;
    validLongView.setOnClickListener(null);
    validLongView = null;
    cardStartView.setOnClickListener(null);
    cardStartView = null;
    projectAddView.setOnClickListener(null);
    projectAddView = null;
    goodAddView.setOnClickListener(null);
    goodAddView = null;
    givenGoodAddView.setOnClickListener(null);
    givenGoodAddView = null;
    cardGivenView.setOnClickListener(null);
    cardGivenView = null;
    fixAmountSelectedView.setOnClickListener(null);
    fixAmountSelectedView = null;
    percentAmountSelectedView.setOnClickListener(null);
    percentAmountSelectedView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    givenProjectAddView.setOnClickListener(null);
    givenProjectAddView = null;
    cardTypeBalanceView.setOnClickListener(null);
    cardTypeBalanceView = null;
    cardTypeProjectView.setOnClickListener(null);
    cardTypeProjectView = null;

    // Marks the binding as cleared for the check at the top of this method.
    this.target = null;
  }
}
