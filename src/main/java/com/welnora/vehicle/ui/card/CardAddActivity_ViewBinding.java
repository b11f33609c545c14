/*
 * Connects CardAddActivity to its layout. The constructor finds 52 views by id in the given root
 * and assigns them to the activity's fields. For 13 of them it also installs a click listener that
 * forwards the tapped view to the activity's single onViewClicked method. The binding keeps its
 * own reference to each of those 13 views, so unbind can still remove their listeners after it has
 * nulled the activity fields. Build it once per root view and call unbind once; a second call
 * throws IllegalStateException.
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

public class CardAddActivity_ViewBinding<T extends CardAddActivity> implements Unbinder {
  /**
   * The bound activity; it is non-null from construction until unbind, and unbind's null check on
   * it is what rejects a repeated call.
   */
  protected T target;

  /**
   * These 13 fields hold the clickable views. They are kept separately because unbind nulls the
   * activity's fields first and still needs a handle on each view to remove its listener.
   */
  private View llSelectCardTypeClickView;

  private View ivCardStartClickView;

  private View tvSaveClickView;

  private View llSelectDateTypeClickView;

  private View ivValidLongClickView;

  private View tvProjectAddClickView;

  private View tvGivenProjectAddClickView;

  private View tvGoodAddClickView;

  private View tvGivenGoodAddClickView;

  private View ivCardGivenClickView;

  private View ivFixAmountSelectedClickView;

  private View ivPercentAmountSelectedClickView;

  private View llSelectPercentSalesClickView;

  /**
   * target is final because every anonymous listener below captures it. source must contain every
   * id used here, since each lookup is required and throws IllegalStateException naming the
   * missing field.
   */
  @UiThread
  public CardAddActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view: the same View instance is cast into the
    // activity field, saved for unbind and given its listener.
    View view;
    // The lookup and the type check happen together, so a view of the wrong class fails here
    // during binding instead of at first use in the activity.
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", Titlebar.class);
    target.mEtMemberName = Utils.findRequiredViewAsType(source, R.id.et_member_name, "field 'mEtMemberName'", EditText.class);
    target.mTvCardType = Utils.findRequiredViewAsType(source, R.id.tv_card_type, "field 'mTvCardType'", TextView.class);
    // The message names both the field and 'onViewClicked', so a missing ll_select_card_type
    // reports both bindings that depend on it.
    view = Utils.findRequiredView(source, R.id.ll_select_card_type, "field 'mLlSelectCardType' and method 'onViewClicked'");
    // castView only type-checks the view already found; the id is passed again only for the error
    // message.
    target.mLlSelectCardType = Utils.castView(view, R.id.ll_select_card_type, "field 'mLlSelectCardType'", LinearLayout.class);
    llSelectCardTypeClickView = view;
    // DebouncingOnClickListener keeps one enabled flag shared by all its instances. It clears the
    // flag on a click and re-enables it through a runnable posted to the view. Any click on any of
    // the 13 views before that runnable runs is dropped, so a fast double tap calls onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All 13 listeners call the same method with the tapped view, so onViewClicked must branch
        // on v.getId(). For example, a tap on tv_save arrives as onViewClicked(v) with v.getId()
        // equal to R.id.tv_save.
        target.onViewClicked(v);
      }
    });
    // tv_add_project is bound as a field only and gets no listener; it is a different id from the
    // clickable tv_project_add further down.
    target.mTvAddProject = Utils.findRequiredViewAsType(source, R.id.tv_add_project, "field 'mTvAddProject'", TextView.class);
    target.mSlvProject = Utils.findRequiredViewAsType(source, R.id.slv_project, "field 'mSlvProject'", NonScrollListView.class);
    // Field names and ids differ here: mEtCateChongzhi comes from et_charge_money and
    // mEtCateZengsong from et_zs_money. The lookup goes by id and the assignment by field name, so
    // renaming either side means editing this line.
    target.mEtCateChongzhi = Utils.findRequiredViewAsType(source, R.id.et_charge_money, "field 'mEtCateChongzhi'", EditText.class);
    target.mEtCateZengsong = Utils.findRequiredViewAsType(source, R.id.et_zs_money, "field 'mEtCateZengsong'", EditText.class);
    // iv_card_start follows the same four steps as ll_select_card_type: find, cast, remember for
    // unbind, attach the forwarding listener.
    view = Utils.findRequiredView(source, R.id.iv_card_start, "field 'mIvCardStart' and method 'onViewClicked'");
    target.mIvCardStart = Utils.castView(view, R.id.iv_card_start, "field 'mIvCardStart'", ImageView.class);
    ivCardStartClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_save is bound the same way; its click reaches onViewClicked like every other clickable
    // view, with no separate handler.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onViewClicked'");
    target.mTvSave = Utils.castView(view, R.id.tv_save, "field 'mTvSave'", TextView.class);
    tvSaveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These inputs get no listener, so taps on them never reach onViewClicked.
    target.mEtMemberPhone = Utils.findRequiredViewAsType(source, R.id.et_member_phone, "field 'mEtMemberPhone'", EditText.class);
    target.mEtValidDate = Utils.findRequiredViewAsType(source, R.id.et_valid_date, "field 'mEtValidDate'", EditText.class);
    target.mTvDateType = Utils.findRequiredViewAsType(source, R.id.tv_date_type, "field 'mTvDateType'", TextView.class);
    // ll_select_date_type carries the listener; tv_date_type just above is bound without one.
    view = Utils.findRequiredView(source, R.id.ll_select_date_type, "field 'mLlSelectDateType' and method 'onViewClicked'");
    target.mLlSelectDateType = Utils.castView(view, R.id.ll_select_date_type, "field 'mLlSelectDateType'", LinearLayout.class);
    llSelectDateTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // iv_valid_long is an ImageView that is also a click source, saved for listener removal in
    // unbind.
    view = Utils.findRequiredView(source, R.id.iv_valid_long, "field 'mIvValidLong' and method 'onViewClicked'");
    target.mIvValidLong = Utils.castView(view, R.id.iv_valid_long, "field 'mIvValidLong'", ImageView.class);
    ivValidLongClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The first of four add buttons. Each is bound as a clickable TextView and followed by a
    // NonScrollListView and an _account TextView for its section.
    view = Utils.findRequiredView(source, R.id.tv_project_add, "field 'mTvProjectAdd' and method 'onViewClicked'");
    target.mTvProjectAdd = Utils.castView(view, R.id.tv_project_add, "field 'mTvProjectAdd'", TextView.class);
    tvProjectAddClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The list and its _account TextView are plain fields; only the add button of each section is
    // wired to onViewClicked.
    target.mSlvCardProject = Utils.findRequiredViewAsType(source, R.id.slv_card_project, "field 'mSlvCardProject'", NonScrollListView.class);
    target.mTvCardProjectAccount = Utils.findRequiredViewAsType(source, R.id.tv_card_project_account, "field 'mTvCardProjectAccount'", TextView.class);
    // Same pattern as tv_project_add, for the given-project section.
    view = Utils.findRequiredView(source, R.id.tv_given_project_add, "field 'mTvGivenProjectAdd' and method 'onViewClicked'");
    target.mTvGivenProjectAdd = Utils.castView(view, R.id.tv_given_project_add, "field 'mTvGivenProjectAdd'", TextView.class);
    tvGivenProjectAddClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mSlvGivenProject = Utils.findRequiredViewAsType(source, R.id.slv_given_project, "field 'mSlvGivenProject'", NonScrollListView.class);
    target.mTvGivenProjectAccount = Utils.findRequiredViewAsType(source, R.id.tv_given_project_account, "field 'mTvGivenProjectAccount'", TextView.class);
    // Same pattern for the good section; its list and account view follow.
    view = Utils.findRequiredView(source, R.id.tv_good_add, "field 'mTvGoodAdd' and method 'onViewClicked'");
    target.mTvGoodAdd = Utils.castView(view, R.id.tv_good_add, "field 'mTvGoodAdd'", TextView.class);
    tvGoodAddClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mSlvCardGood = Utils.findRequiredViewAsType(source, R.id.slv_card_good, "field 'mSlvCardGood'", NonScrollListView.class);
    target.mTvCardGoodAccount = Utils.findRequiredViewAsType(source, R.id.tv_card_good_account, "field 'mTvCardGoodAccount'", TextView.class);
    // Last of the four add buttons, for the given-good section.
    view = Utils.findRequiredView(source, R.id.tv_given_good_add, "field 'mTvGivenGoodAdd' and method 'onViewClicked'");
    target.mTvGivenGoodAdd = Utils.castView(view, R.id.tv_given_good_add, "field 'mTvGivenGoodAdd'", TextView.class);
    tvGivenGoodAddClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mSlvGivenGood = Utils.findRequiredViewAsType(source, R.id.slv_given_good, "field 'mSlvGivenGood'", NonScrollListView.class);
    target.mTvGivenGoodAccount = Utils.findRequiredViewAsType(source, R.id.tv_given_good_account, "field 'mTvGivenGoodAccount'", TextView.class);
    // These amount TextViews are bound as fields only and get no click handling.
    target.mTvChuzhiAmount = Utils.findRequiredViewAsType(source, R.id.tv_chuzhi_amount, "field 'mTvChuzhiAmount'", TextView.class);
    target.mTvProjectAmount = Utils.findRequiredViewAsType(source, R.id.tv_project_amount, "field 'mTvProjectAmount'", TextView.class);
    target.mTvGoodAmount = Utils.findRequiredViewAsType(source, R.id.tv_good_amount, "field 'mTvGoodAmount'", TextView.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
    target.mEtCateShoujia = Utils.findRequiredViewAsType(source, R.id.et_cate_shoujia, "field 'mEtCateShoujia'", EditText.class);
    // iv_card_given is one of three ImageViews, with iv_fix_amount_selected and
    // iv_percent_amount_selected, that forward taps to onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_card_given, "field 'mIvCardGiven' and method 'onViewClicked'");
    target.mIvCardGiven = Utils.castView(view, R.id.iv_card_given, "field 'mIvCardGiven'", ImageView.class);
    ivCardGivenClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The ll_fix_amount layout after this image and the ll_percent_amount layout after the next
    // one are bound without listeners; only the two images are clickable.
    view = Utils.findRequiredView(source, R.id.iv_fix_amount_selected, "field 'mIvFixAmountSelected' and method 'onViewClicked'");
    target.mIvFixAmountSelected = Utils.castView(view, R.id.iv_fix_amount_selected, "field 'mIvFixAmountSelected'", ImageView.class);
    ivFixAmountSelectedClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlFixAmount = Utils.findRequiredViewAsType(source, R.id.ll_fix_amount, "field 'mLlFixAmount'", LinearLayout.class);
    // Clickable ImageView, bound the same way as iv_fix_amount_selected above.
    view = Utils.findRequiredView(source, R.id.iv_percent_amount_selected, "field 'mIvPercentAmountSelected' and method 'onViewClicked'");
    target.mIvPercentAmountSelected = Utils.castView(view, R.id.iv_percent_amount_selected, "field 'mIvPercentAmountSelected'", ImageView.class);
    ivPercentAmountSelectedClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlPercentAmount = Utils.findRequiredViewAsType(source, R.id.ll_percent_amount, "field 'mLlPercentAmount'", LinearLayout.class);
    // et_amount_percent and tv_percent_sales are plain fields; the clickable selector for this row
    // is ll_select_percent_sales below.
    target.mEtAmountPercent = Utils.findRequiredViewAsType(source, R.id.et_amount_percent, "field 'mEtAmountPercent'", EditText.class);
    target.mTvPercentSales = Utils.findRequiredViewAsType(source, R.id.tv_percent_sales, "field 'mTvPercentSales'", TextView.class);
    // The thirteenth and last clickable view; each of the 13 has a matching field declared at the
    // top and a listener removal in unbind.
    view = Utils.findRequiredView(source, R.id.ll_select_percent_sales, "field 'mLlSelectPercentSales' and method 'onViewClicked'");
    target.mLlSelectPercentSales = Utils.castView(view, R.id.ll_select_percent_sales, "field 'mLlSelectPercentSales'", LinearLayout.class);
    llSelectPercentSalesClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remaining container layouts are bound as fields only.
    target.mLlGivenLayout = Utils.findRequiredViewAsType(source, R.id.ll_given_layout, "field 'mLlGivenLayout'", LinearLayout.class);
    target.mLlCardProjectItem = Utils.findRequiredViewAsType(source, R.id.ll_card_project_item, "field 'mLlCardProjectItem'", LinearLayout.class);
    target.mLlCardGoodItem = Utils.findRequiredViewAsType(source, R.id.ll_card_good_item, "field 'mLlCardGoodItem'", LinearLayout.class);
    // The line_* views use findRequiredView with no target class because their fields are typed as
    // plain View, so no cast check takes place.
    target.mLineProjectAmount = Utils.findRequiredView(source, R.id.line_project_amount, "field 'mLineProjectAmount'");
    target.mLlProjectAmount = Utils.findRequiredViewAsType(source, R.id.ll_project_amount, "field 'mLlProjectAmount'", LinearLayout.class);
    target.mLineGoodAmount = Utils.findRequiredView(source, R.id.line_good_amount, "field 'mLineGoodAmount'");
    target.mLlGoodAmount = Utils.findRequiredViewAsType(source, R.id.ll_good_amount, "field 'mLlGoodAmount'", LinearLayout.class);
    target.mLineChuzhiAmount = Utils.findRequiredView(source, R.id.line_chuzhi_amount, "field 'mLineChuzhiAmount'");
    target.mLlChuzhiAmount = Utils.findRequiredViewAsType(source, R.id.ll_chuzhi_amount, "field 'mLlChuzhiAmount'", LinearLayout.class);
    target.mLlCardBalance = Utils.findRequiredViewAsType(source, R.id.ll_card_balance, "field 'mLlCardBalance'", LinearLayout.class);
    target.mLlGivenProjectItem = Utils.findRequiredViewAsType(source, R.id.ll_given_project_item, "field 'mLlGivenProjectItem'", LinearLayout.class);
    target.mLlGivenGoodItem = Utils.findRequiredViewAsType(source, R.id.ll_given_good_item, "field 'mLlGivenGoodItem'", LinearLayout.class);
  }

  /**
   * Undoes the constructor: nulls the activity's view fields, then detaches listeners through the
   * saved references.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A repeated call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // All 52 view fields are nulled, so after unbind any activity code that reads them gets null.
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
    target.mLlCardProjectItem = null;
    target.mLlCardGoodItem = null;
    target.mLineProjectAmount = null;
    target.mLlProjectAmount = null;
    target.mLineGoodAmount = null;
    target.mLlGoodAmount = null;
    target.mLineChuzhiAmount = null;
    target.mLlChuzhiAmount = null;
    target.mLlCardBalance = null;
    target.mLlGivenProjectItem = null;
    target.mLlGivenGoodItem = null;

    // Each listener captures target, so clearing it here stops any of these views that outlive the
    // activity from keeping the activity reachable; the saved reference is then dropped.
    llSelectCardTypeClickView.setOnClickListener(null);
    llSelectCardTypeClickView = null;

    ivCardStartClickView.setOnClickListener(null);
    ivCardStartClickView = null;

    tvSaveClickView.setOnClickListener(null);
    tvSaveClickView = null;

    llSelectDateTypeClickView.setOnClickListener(null);
    llSelectDateTypeClickView = null;

    ivValidLongClickView.setOnClickListener(null);
    ivValidLongClickView = null;

    tvProjectAddClickView.setOnClickListener(null);
    tvProjectAddClickView = null;

    tvGivenProjectAddClickView.setOnClickListener(null);
    tvGivenProjectAddClickView = null;

    tvGoodAddClickView.setOnClickListener(null);
    tvGoodAddClickView = null;

    tvGivenGoodAddClickView.setOnClickListener(null);
    tvGivenGoodAddClickView = null;

    ivCardGivenClickView.setOnClickListener(null);
    ivCardGivenClickView = null;

    ivFixAmountSelectedClickView.setOnClickListener(null);
    ivFixAmountSelectedClickView = null;

    ivPercentAmountSelectedClickView.setOnClickListener(null);
    ivPercentAmountSelectedClickView = null;

    llSelectPercentSalesClickView.setOnClickListener(null);
    llSelectPercentSalesClickView = null;


    // Cleared last so that the guard at the top rejects any later call.
    this.target = null;
  }
}
