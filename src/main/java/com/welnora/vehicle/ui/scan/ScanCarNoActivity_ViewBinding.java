/*
 * Connects ScanCarNoActivity to its layout. The constructor stores the six views in the activity's
 * fields and sends clicks on the back, manual-entry, light and photo views to onViewClicked.
 * unbind clears those fields and listeners, and the target reference marks whether binding is
 * still active.
 */
package com.welnora.vehicle.ui.scan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnora.vehicle.R;

public class ScanCarNoActivity_ViewBinding<T extends ScanCarNoActivity> implements Unbinder {
  protected T target;

  private View view2131230998;

  private View view2131231234;

  private View view2131231211;

  private View view2131231296;

  @UiThread
  public ScanCarNoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or has another type, naming the field or method in
    // the message.
    target.mSurfaceView = Utils.findRequiredViewAsType(source, R.id.surfaceView, "field 'mSurfaceView'", SurfaceView.class);
    target.mRlScanView = Utils.findRequiredViewAsType(source, R.id.rl_scan_view, "field 'mRlScanView'", RelativeLayout.class);
    target.mIvResult = Utils.findRequiredViewAsType(source, R.id.iv_result, "field 'mIvResult'", ImageView.class);
    target.mTvScanTip = Utils.findRequiredViewAsType(source, R.id.tv_scan_tip, "field 'mTvScanTip'", TextView.class);
    target.mIvLightIcon = Utils.findRequiredViewAsType(source, R.id.iv_light_icon, "field 'mIvLightIcon'", ImageView.class);
    target.mTvLightText = Utils.findRequiredViewAsType(source, R.id.tv_light_text, "field 'mTvLightText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_input_plate_number, "method 'onViewClicked'");
    view2131231211 = view;
    // The debouncing listener drops rapid repeat clicks, so a fast double tap cannot take two
    // pictures at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_open_light, "method 'onViewClicked'");
    view2131231234 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_take_photo, "method 'onViewClicked'");
    view2131231296 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131230998 = view;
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
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSurfaceView = null;
    target.mRlScanView = null;
    target.mIvResult = null;
    target.mTvScanTip = null;
    target.mIvLightIcon = null;
    target.mTvLightText = null;

    // Removing the listeners stops the views from holding the activity through their click
    // handlers.
    view2131231234.setOnClickListener(null);
    view2131231234 = null;
    view2131231211.setOnClickListener(null);
    view2131231211 = null;
    view2131231296.setOnClickListener(null);
    view2131231296 = null;
    view2131230998.setOnClickListener(null);
    view2131230998 = null;

    this.target = null;
  }
}
