/*
 * Binds the views of UserDetailActivity's layout into the activity's fields and sends clicks on
 * three of them to the activity's onViewClicked(View). Because the handler receives the clicked
 * view, the activity can tell the three apart by id. The constructor does every lookup and
 * attaches every listener in one pass. unbind reverses all of it and may run only once, after
 * which the activity is detached.
 */
package com.welnora.vehicle.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnora.vehicle.R;
import com.welnora.vehicle.widiget.CircleImageView;
import com.welnora.vehicle.widiget.NonScrollListView;
import com.welnora.vehicle.widiget.Titlebar;

public class UserDetailActivity_ViewBinding<T extends UserDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener it attached; the same holds for the other
   * two view fields.
   */
  private View viewAddProject;

  private View viewOpenCard;

  private View viewGiveCoupons;

  @UiThread
  public UserDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has a different
    // class, so a layout change fails here at bind time instead of later on a null field.
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", Titlebar.class);
    target.mIvHeadIcon = Utils.findRequiredViewAsType(source, R.id.iv_head_icon, "field 'mIvHeadIcon'", CircleImageView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_project, "field 'mTvAddProject' and method 'onViewClicked'");
    target.mTvAddProject = Utils.castView(view, R.id.tv_add_project, "field 'mTvAddProject'", TextView.class);
    viewAddProject = view;
    // The debouncing listener makes a rapid double tap produce one onViewClicked call instead of
    // two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mSlvCar = Utils.findRequiredViewAsType(source, R.id.slv_car, "field 'mSlvCar'", NonScrollListView.class);
    view = Utils.findRequiredView(source, R.id.tv_open_card, "field 'mTvOpenCard' and method 'onViewClicked'");
    target.mTvOpenCard = Utils.castView(view, R.id.tv_open_card, "field 'mTvOpenCard'", TextView.class);
    viewOpenCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mSlvCardList = Utils.findRequiredViewAsType(source, R.id.slv_card_list, "field 'mSlvCardList'", NonScrollListView.class);
    target.mSlvCouponList = Utils.findRequiredViewAsType(source, R.id.slv_coupon_list, "field 'mSlvCouponList'", NonScrollListView.class);
    // This view gets a click handler but no field, so the lookup is untyped and viewGiveCoupons is
    // the only reference kept to it.
    view = Utils.findRequiredView(source, R.id.tv_give_coupons, "method 'onViewClicked'");
    viewGiveCoupons = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; a second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitlebar = null;
    target.mIvHeadIcon = null;
    target.mTvUserName = null;
    target.mTvPhone = null;
    target.mTvAddProject = null;
    target.mSlvCar = null;
    target.mTvOpenCard = null;
    target.mSlvCardList = null;
    target.mSlvCouponList = null;

    // Detaching the listeners drops the anonymous classes, each of which holds a reference to the
    // activity.
    viewAddProject.setOnClickListener(null);
    viewAddProject = null;
    viewOpenCard.setOnClickListener(null);
    viewOpenCard = null;
    viewGiveCoupons.setOnClickListener(null);
    viewGiveCoupons = null;

    // Cleared last, so the null check above catches any later call.
    this.target = null;
  }
}
