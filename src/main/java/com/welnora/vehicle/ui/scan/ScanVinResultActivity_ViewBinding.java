/*
 * Binds the ScanVinResultActivity views by finding nine ids under source and assigning them to the
 * activity's fields. Four views get a debouncing click listener that forwards to onViewClicked:
 * three of them are also fields, while tv_select_carmodel is bound only for its click. The
 * clickable views are kept in private fields so unbind can detach their listeners. unbind also
 * nulls the activity fields and target, and a second call throws.
 */
package com.welnora.vehicle.ui.scan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnora.vehicle.R;
import com.welnora.vehicle.widiget.NonScrollListView;
import com.welnora.vehicle.widiget.Titlebar;
import com.welnora.vehicle.widiget.keyboard.CustomKeyboardView;

public class ScanVinResultActivity_ViewBinding<T extends ScanVinResultActivity> implements Unbinder {
  protected T target;

  private View viewTakePhotoAgain;

  private View viewTakeCommit;

  private View viewVinConfirm;

  private View viewSelectCarmodel;

  /**
   * A missing id or a view of the wrong class makes Utils throw an IllegalStateException quoting
   * the description, so a layout that lacks one of these ids fails here.
   */
  @UiThread
  public ScanVinResultActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", Titlebar.class);
    target.mEtVin = Utils.findRequiredViewAsType(source, R.id.et_show_vin, "field 'mEtVin'", EditText.class);
    target.mIvShowVinImg = Utils.findRequiredViewAsType(source, R.id.iv_show_vin_img, "field 'mIvShowVinImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_take_photo_again, "field 'mTvTakePhotoAgain' and method 'onViewClicked'");
    target.mTvTakePhotoAgain = Utils.castView(view, R.id.tv_take_photo_again, "field 'mTvTakePhotoAgain'", TextView.class);
    viewTakePhotoAgain = view;
    // Every listener forwards the clicked view to the same onViewClicked, which switches on the
    // view id; the debouncing base filters quick repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_take_commit, "field 'mTvTakeCommit' and method 'onViewClicked'");
    target.mTvTakeCommit = Utils.castView(view, R.id.tv_take_commit, "field 'mTvTakeCommit'", TextView.class);
    viewTakeCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mButtonLayout = Utils.findRequiredViewAsType(source, R.id.buttonLayout, "field 'mButtonLayout'", RelativeLayout.class);
    target.mKeyboardView = Utils.findRequiredViewAsType(source, R.id.keyboard_view, "field 'mKeyboardView'", CustomKeyboardView.class);
    view = Utils.findRequiredView(source, R.id.tv_vin_confirm, "field 'mTvVinConfirm' and method 'onViewClicked'");
    target.mTvVinConfirm = Utils.castView(view, R.id.tv_vin_confirm, "field 'mTvVinConfirm'", TextView.class);
    viewVinConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mLvCarInfo = Utils.findRequiredViewAsType(source, R.id.lv_car_info, "field 'mLvCarInfo'", NonScrollListView.class);
    // The activity has no field for tv_select_carmodel, so the view is looked up only for its
    // listener and the description names just the method. viewSelectCarmodel is the only reference
    // to it.
    view = Utils.findRequiredView(source, R.id.tv_select_carmodel, "method 'onViewClicked'");
    viewSelectCarmodel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so this guard makes a second call fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitlebar = null;
    target.mEtVin = null;
    target.mIvShowVinImg = null;
    target.mTvTakePhotoAgain = null;
    target.mTvTakeCommit = null;
    target.mButtonLayout = null;
    target.mKeyboardView = null;
    target.mTvVinConfirm = null;
    target.mLvCarInfo = null;

    // Removing the listeners drops the anonymous classes that captured target, so the views no
    // longer keep the activity reachable.
    viewTakePhotoAgain.setOnClickListener(null);
    viewTakePhotoAgain = null;
    viewTakeCommit.setOnClickListener(null);
    viewTakeCommit = null;
    viewVinConfirm.setOnClickListener(null);
    viewVinConfirm = null;
    viewSelectCarmodel.setOnClickListener(null);
    viewSelectCarmodel = null;

    this.target = null;
  }
}
