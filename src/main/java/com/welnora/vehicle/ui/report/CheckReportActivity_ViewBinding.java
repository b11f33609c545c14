/*
 * Binds CheckReportActivity's annotated fields to views from the inflated layout, in the same way
 * ButterKnife does. The constructor looks up every required view by id and assigns it to the
 * target's field. It wires the three tab labels and the two icons to target.onViewClicked through
 * debounced listeners, and keeps those five views so unbind can detach them. unbind clears every
 * field and listener and can run only once.
 */
package com.welnora.vehicle.ui.report;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnora.vehicle.R;
import com.welnora.vehicle.widiget.Titlebar;

/**
 * The five view fields exist only so unbind can remove the click listeners it set.
 */
public class CheckReportActivity_ViewBinding<T extends CheckReportActivity> implements Unbinder {
  protected T target;

  private View viewUrgentNeed;

  private View viewKeepOn;

  private View viewGoodStatus;

  private View viewCallPhone;

  private View viewPushShare;

  @UiThread
  public CheckReportActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredViewAsType throws if the id is missing or the view has the wrong
    // type. The quoted text names the field in that error.
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", Titlebar.class);
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvPlateNumber = Utils.findRequiredViewAsType(source, R.id.tv_plate_number, "field 'mTvPlateNumber'", TextView.class);
    target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'mTvScore'", TextView.class);
    target.mTvCarModel = Utils.findRequiredViewAsType(source, R.id.tv_car_model, "field 'mTvCarModel'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mLlCarInfo = Utils.findRequiredViewAsType(source, R.id.ll_car_info, "field 'mLlCarInfo'", LinearLayout.class);
    // Clickable views are found once and then cast, because the same view is used both for the
    // field and for the listener. The description names both, for use in the error message.
    view = Utils.findRequiredView(source, R.id.tv_urgent_need, "field 'mTvUrgentNeed' and method 'onViewClicked'");
    target.mTvUrgentNeed = Utils.castView(view, R.id.tv_urgent_need, "field 'mTvUrgentNeed'", TextView.class);
    viewUrgentNeed = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_keep_on, "field 'mTvKeepOn' and method 'onViewClicked'");
    target.mTvKeepOn = Utils.castView(view, R.id.tv_keep_on, "field 'mTvKeepOn'", TextView.class);
    viewKeepOn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_good_status, "field 'mTvGoodStatus' and method 'onViewClicked'");
    target.mTvGoodStatus = Utils.castView(view, R.id.tv_good_status, "field 'mTvGoodStatus'", TextView.class);
    viewGoodStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The pager has no click binding, so a plain typed lookup is enough.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_call_phone, "field 'mIvCallPhone' and method 'onViewClicked'");
    target.mIvCallPhone = Utils.castView(view, R.id.iv_call_phone, "field 'mIvCallPhone'", ImageView.class);
    viewCallPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_push_share, "field 'mIvPushShare' and method 'onViewClicked'");
    target.mIvPushShare = Utils.castView(view, R.id.iv_push_share, "field 'mIvPushShare'", ImageView.class);
    viewPushShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvCarMileage = Utils.findRequiredViewAsType(source, R.id.tv_car_mileage, "field 'mTvCarMileage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Dropping the view references stops the activity from holding views after the layout goes
    // away.
    target.mTitlebar = null;
    target.mIvIcon = null;
    target.mTvPlateNumber = null;
    target.mTvScore = null;
    target.mTvCarModel = null;
    target.mTvName = null;
    target.mTvDate = null;
    target.mLlCarInfo = null;
    target.mTvUrgentNeed = null;
    target.mTvKeepOn = null;
    target.mTvGoodStatus = null;
    target.mViewPager = null;
    target.mIvCallPhone = null;
    target.mIvPushShare = null;
    target.mTvCarMileage = null;

    // Each anonymous listener captures the target, so the listeners are detached before the views
    // are released.
    viewUrgentNeed.setOnClickListener(null);
    viewUrgentNeed = null;
    viewKeepOn.setOnClickListener(null);
    viewKeepOn = null;
    viewGoodStatus.setOnClickListener(null);
    viewGoodStatus = null;
    viewCallPhone.setOnClickListener(null);
    viewCallPhone = null;
    viewPushShare.setOnClickListener(null);
    viewPushShare = null;

    this.target = null;
  }
}
