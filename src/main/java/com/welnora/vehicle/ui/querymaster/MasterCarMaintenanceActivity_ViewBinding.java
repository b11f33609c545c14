/*
 * Connects MasterCarMaintenanceActivity's annotated fields and click handler to its layout, and
 * later disconnects them. The constructor looks up each view by id in the source view and stores
 * it on the target. tv_hide, tv_mileage and tv_month also get listeners that call onViewClicked.
 * unbind clears everything again.
 */
package com.welnora.vehicle.ui.querymaster;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnora.vehicle.R;
import com.welnora.vehicle.widiget.Titlebar;

public class MasterCarMaintenanceActivity_ViewBinding<T extends MasterCarMaintenanceActivity> implements Unbinder {
  protected T target;

  /**
   * The three clickable views are held here so that unbind can remove their listeners after the
   * target's fields have been cleared.
   */
  private View tvHideView;

  private View tvMileageView;

  private View tvMonthView;

  @UiThread
  public MasterCarMaintenanceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given class, so a layout change shows up as a crash on bind.
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", Titlebar.class);
    target.mIvBrand = Utils.findRequiredViewAsType(source, R.id.iv_brand, "field 'mIvBrand'", ImageView.class);
    target.mTvCarInfo = Utils.findRequiredViewAsType(source, R.id.tv_car_info, "field 'mTvCarInfo'", TextView.class);
    target.mTvCarVin = Utils.findRequiredViewAsType(source, R.id.tv_car_vin, "field 'mTvCarVin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_hide, "field 'mTvHide' and method 'onViewClicked'");
    target.mTvHide = Utils.castView(view, R.id.tv_hide, "field 'mTvHide'", TextView.class);
    tvHideView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, and every accepted click is forwarded
    // to the activity's single onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mileage, "field 'mTvMileage' and method 'onViewClicked'");
    target.mTvMileage = Utils.castView(view, R.id.tv_mileage, "field 'mTvMileage'", TextView.class);
    tvMileageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_month, "field 'mTvMonth' and method 'onViewClicked'");
    target.mTvMonth = Utils.castView(view, R.id.tv_month, "field 'mTvMonth'", TextView.class);
    tvMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", ListView.class);
    target.mRightListView = Utils.findRequiredViewAsType(source, R.id.rightListView, "field 'mRightListView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitlebar = null;
    target.mIvBrand = null;
    target.mTvCarInfo = null;
    target.mTvCarVin = null;
    target.mTvHide = null;
    target.mTvMileage = null;
    target.mTvMonth = null;
    target.mListView = null;
    target.mRightListView = null;

    // Removing the listeners stops the anonymous classes, which capture target, from keeping the
    // activity reachable through these views.
    tvHideView.setOnClickListener(null);
    tvHideView = null;
    tvMileageView.setOnClickListener(null);
    tvMileageView = null;
    tvMonthView.setOnClickListener(null);
    tvMonthView = null;

    this.target = null;
  }
}
