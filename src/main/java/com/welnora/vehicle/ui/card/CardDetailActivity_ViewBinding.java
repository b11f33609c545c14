/*
 * Binds the ten views of the card detail screen into CardDetailActivity's @BindView fields and
 * clears them again on unbind. No listeners are set, so the binder keeps no views of its own.
 */
package com.welnora.vehicle.ui.card;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnora.vehicle.R;
import com.welnora.vehicle.widiget.NonScrollListView;
import com.welnora.vehicle.widiget.Titlebar;

public class CardDetailActivity_ViewBinding<T extends CardDetailActivity> implements Unbinder {
  /**
   * unbind sets this to null, which makes a second unbind throw.
   */
  protected T target;

  /**
   * Runs on the UI thread. Each lookup throws with its quoted field description if the id is
   * missing from source or the view has a different class, and fields set before the failure stay
   * set.
   */
  @UiThread
  public CardDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", Titlebar.class);
    target.mTvCardName = Utils.findRequiredViewAsType(source, R.id.tv_card_name, "field 'mTvCardName'", TextView.class);
    target.mTvCardPhone = Utils.findRequiredViewAsType(source, R.id.tv_card_phone, "field 'mTvCardPhone'", TextView.class);
    target.mTvCardCategory = Utils.findRequiredViewAsType(source, R.id.tv_card_category, "field 'mTvCardCategory'", TextView.class);
    target.mTvChuzhiAmount = Utils.findRequiredViewAsType(source, R.id.tv_chuzhi_amount, "field 'mTvChuzhiAmount'", TextView.class);
    target.mTvCardValid = Utils.findRequiredViewAsType(source, R.id.tv_card_valid, "field 'mTvCardValid'", TextView.class);
    target.mTvCardCompany = Utils.findRequiredViewAsType(source, R.id.tv_card_company, "field 'mTvCardCompany'", TextView.class);
    target.mTvCardOpenDate = Utils.findRequiredViewAsType(source, R.id.tv_card_open_date, "field 'mTvCardOpenDate'", TextView.class);
    target.mSlvCardProject = Utils.findRequiredViewAsType(source, R.id.slv_card_project, "field 'mSlvCardProject'", NonScrollListView.class);
    target.mSlvCardGood = Utils.findRequiredViewAsType(source, R.id.slv_card_good, "field 'mSlvCardGood'", NonScrollListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice. @CallSuper obliges subclasses that override this method to
    // call this version.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitlebar = null;
    target.mTvCardName = null;
    target.mTvCardPhone = null;
    target.mTvCardCategory = null;
    target.mTvChuzhiAmount = null;
    target.mTvCardValid = null;
    target.mTvCardCompany = null;
    target.mTvCardOpenDate = null;
    target.mSlvCardProject = null;
    target.mSlvCardGood = null;

    // Marks this binder as cleared.
    this.target = null;
  }
}
