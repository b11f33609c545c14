/*
 * Connects MasterYsFragment's nine annotated view fields to views in the layout and sends clicks
 * on four container views to its onViewClicked. The constructor looks up every view once and keeps
 * the clickable ones in private fields. unbind reverses both the field assignments and the
 * listener registrations. The target is cleared at the end of unbind, so a second call throws.
 */
package com.welnora.vehicle.ui.querymaster.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnora.vehicle.R;
import com.welnora.vehicle.widiget.Titlebar;

public class MasterYsFragment_ViewBinding<T extends MasterYsFragment> implements Unbinder {
  protected T target;

  /**
   * These four view references exist only so that unbind can remove their click listeners. They
   * point at the same views as the target's clickable container fields.
   */
  private View llMaster2ScanView;

  private View llImageIdentifyView;

  private View llInputVinView;

  private View llSelectCarmodelView;

  @UiThread
  public MasterYsFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is looked up once, cast into the target field and
    // given a listener.
    View view;
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", Titlebar.class);
    view = Utils.findRequiredView(source, R.id.ll_master2_scan, "field 'mLlMaster2Scan' and method 'onViewClicked'");
    target.mLlMaster2Scan = Utils.castView(view, R.id.ll_master2_scan, "field 'mLlMaster2Scan'", LinearLayout.class);
    llMaster2ScanView = view;
    // The debouncing listener ignores clicks fired in quick succession, so a rapid double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The text views beside each container are bound as fields only and get no listener of their
    // own.
    target.mTvImageIdentify = Utils.findRequiredViewAsType(source, R.id.tv_image_identify, "field 'mTvImageIdentify'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_image_identify, "field 'mLlImageIdentify' and method 'onViewClicked'");
    target.mLlImageIdentify = Utils.castView(view, R.id.ll_image_identify, "field 'mLlImageIdentify'", LinearLayout.class);
    llImageIdentifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvInputVin = Utils.findRequiredViewAsType(source, R.id.tv_input_vin, "field 'mTvInputVin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_input_vin, "field 'mLlInputVin' and method 'onViewClicked'");
    target.mLlInputVin = Utils.castView(view, R.id.ll_input_vin, "field 'mLlInputVin'", LinearLayout.class);
    llInputVinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvSelectCarmodel = Utils.findRequiredViewAsType(source, R.id.tv_select_carmodel, "field 'mTvSelectCarmodel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_carmodel, "field 'mLlSelectCarmodel' and method 'onViewClicked'");
    target.mLlSelectCarmodel = Utils.castView(view, R.id.ll_select_carmodel, "field 'mLlSelectCarmodel'", LinearLayout.class);
    llSelectCarmodelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The background container is bound so that initView can change its background when opType is
    // 1.
    target.mLlBg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'mLlBg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field set in the constructor is cleared here, so a field added there must be added
    // here too.
    target.mTitlebar = null;
    target.mLlMaster2Scan = null;
    target.mTvImageIdentify = null;
    target.mLlImageIdentify = null;
    target.mTvInputVin = null;
    target.mLlInputVin = null;
    target.mTvSelectCarmodel = null;
    target.mLlSelectCarmodel = null;
    target.mLlBg = null;

    // Removing the listeners stops these views from calling back into a fragment whose views have
    // been unbound.
    llMaster2ScanView.setOnClickListener(null);
    llMaster2ScanView = null;
    llImageIdentifyView.setOnClickListener(null);
    llImageIdentifyView = null;
    llInputVinView.setOnClickListener(null);
    llInputVinView = null;
    llSelectCarmodelView.setOnClickListener(null);
    llSelectCarmodelView = null;

    this.target = null;
  }
}
