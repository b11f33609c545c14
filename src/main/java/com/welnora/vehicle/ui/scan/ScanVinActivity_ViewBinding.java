/*
 * Binds the views of a ScanVinActivity layout to the activity's fields, wires six of them to the
 * activity's onViewClicked, and undoes both in unbind. The constructor looks up each id under
 * source, casts it to the field's type and assigns it. For each clickable view it also keeps the
 * View in a private field and installs a debouncing listener. unbind needs those private fields to
 * detach the listeners, so it must run after construction, and a second call throws.
 */
package com.welnora.vehicle.ui.scan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnora.vehicle.R;
import com.welnora.vehicle.vin.view.VinScanRectView;

/**
 * The bound on T lets one binding serve ScanVinActivity or a subclass. target is the only link
 * back to the activity; unbind nulls it last, which is how a repeat call is detected.
 */
public class ScanVinActivity_ViewBinding<T extends ScanVinActivity> implements Unbinder {
  protected T target;

  /**
   * Each viewXxx field keeps a clickable view so unbind can remove the listener that captured
   * target.
   */
  private View viewIbHelp;

  private View viewIbBack;

  private View viewRlOpenLight;

  private View viewRlOpenLightVetical;

  private View viewRlPicture;

  private View viewRlChangeScreen;

  /**
   * The annotation requires the UI thread, since this touches views and sets listeners. If an id
   * is missing from source or a view has the wrong class, Butter Knife's Utils throws an
   * IllegalStateException quoting the description string, for example "field 'mFrameLayout'". The
   * activity then fails at bind time instead of meeting a null field later.
   */
  @UiThread
  public ScanVinActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found as a plain View, then cast, so the same instance
    // can be assigned to the activity field and given a listener.
    View view;
    target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.aevs_vin_frame_layout, "field 'mFrameLayout'", FrameLayout.class);
    target.mAevsVsrvRectview = Utils.findRequiredViewAsType(source, R.id.aevs_vsrv_rectview, "field 'mAevsVsrvRectview'", VinScanRectView.class);
    // The description names both the field and the method because this view serves both. It
    // appears only in the exception text when the lookup fails.
    view = Utils.findRequiredView(source, R.id.etop_ib_help, "field 'mEtopIbHelp' and method 'onViewClicked'");
    target.mEtopIbHelp = Utils.castView(view, R.id.etop_ib_help, "field 'mEtopIbHelp'", ImageButton.class);
    viewIbHelp = view;
    // Butter Knife's DebouncingOnClickListener filters repeat clicks in quick succession before
    // calling doClick. Every listener here forwards to the same target.onViewClicked, so the
    // activity must tell the views apart by the clicked argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.etop_ib_back, "field 'mEtopIbBack' and method 'onViewClicked'");
    target.mEtopIbBack = Utils.castView(view, R.id.etop_ib_back, "field 'mEtopIbBack'", ImageButton.class);
    viewIbBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mAevsIvhScanline = Utils.findRequiredViewAsType(source, R.id.aevs_ivh_scanline, "field 'mAevsIvhScanline'", ImageView.class);
    target.mAevsIvvScanline = Utils.findRequiredViewAsType(source, R.id.aevs_ivv_scanline, "field 'mAevsIvvScanline'", ImageView.class);
    target.mIvOpenLight = Utils.findRequiredViewAsType(source, R.id.iv_open_light, "field 'mIvOpenLight'", ImageView.class);
    target.mTvOperLight = Utils.findRequiredViewAsType(source, R.id.tv_oper_light, "field 'mTvOperLight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_open_light, "field 'mRlOpenLight' and method 'onViewClicked'");
    target.mRlOpenLight = Utils.castView(view, R.id.rl_open_light, "field 'mRlOpenLight'", RelativeLayout.class);
    viewRlOpenLight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mIvOpenLightVetical = Utils.findRequiredViewAsType(source, R.id.iv_open_light_vetical, "field 'mIvOpenLightVetical'", ImageView.class);
    target.mTvOperLightVetical = Utils.findRequiredViewAsType(source, R.id.tv_oper_light_vetical, "field 'mTvOperLightVetical'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_open_light_vetical, "field 'mRlOpenLightVetical' and method 'onViewClicked'");
    target.mRlOpenLightVetical = Utils.castView(view, R.id.rl_open_light_vetical, "field 'mRlOpenLightVetical'", RelativeLayout.class);
    viewRlOpenLightVetical = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mIvPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'mIvPicture'", ImageView.class);
    target.mTvPicture = Utils.findRequiredViewAsType(source, R.id.tv_picture, "field 'mTvPicture'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_picture, "field 'mRlPicture' and method 'onViewClicked'");
    target.mRlPicture = Utils.castView(view, R.id.rl_picture, "field 'mRlPicture'", RelativeLayout.class);
    viewRlPicture = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // rl_scan is bound as a field only, unlike rl_open_light, rl_open_light_vetical, rl_picture
    // and rl_change_screen, so taps on it trigger no onViewClicked call from this binding.
    target.mIvScan = Utils.findRequiredViewAsType(source, R.id.iv_scan, "field 'mIvScan'", ImageView.class);
    target.mTvScan = Utils.findRequiredViewAsType(source, R.id.tv_scan, "field 'mTvScan'", TextView.class);
    target.mRlScan = Utils.findRequiredViewAsType(source, R.id.rl_scan, "field 'mRlScan'", RelativeLayout.class);
    target.mIvChangeScreen = Utils.findRequiredViewAsType(source, R.id.iv_change_screen, "field 'mIvChangeScreen'", ImageView.class);
    target.mTvChangeScreen = Utils.findRequiredViewAsType(source, R.id.tv_change_screen, "field 'mTvChangeScreen'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_change_screen, "field 'mRlChangeScreen' and method 'onViewClicked'");
    target.mRlChangeScreen = Utils.castView(view, R.id.rl_change_screen, "field 'mRlChangeScreen'", RelativeLayout.class);
    viewRlChangeScreen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The last two lookups are field-only; etop_rl_main gets no click listener.
    target.mEtopRlMain = Utils.findRequiredViewAsType(source, R.id.etop_rl_main, "field 'mEtopRlMain'", RelativeLayout.class);
    target.mAevsTvCue = Utils.findRequiredViewAsType(source, R.id.aevs_tv_cue, "field 'mAevsTvCue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of a successful unbind, so a second call throws here instead of
    // dereferencing the already-null viewXxx fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mFrameLayout = null;
    target.mAevsVsrvRectview = null;
    target.mEtopIbHelp = null;
    target.mEtopIbBack = null;
    target.mAevsIvhScanline = null;
    target.mAevsIvvScanline = null;
    target.mIvOpenLight = null;
    target.mTvOperLight = null;
    target.mRlOpenLight = null;
    target.mIvOpenLightVetical = null;
    target.mTvOperLightVetical = null;
    target.mRlOpenLightVetical = null;
    target.mIvPicture = null;
    target.mTvPicture = null;
    target.mRlPicture = null;
    target.mIvScan = null;
    target.mTvScan = null;
    target.mRlScan = null;
    target.mIvChangeScreen = null;
    target.mTvChangeScreen = null;
    target.mRlChangeScreen = null;
    target.mEtopRlMain = null;
    target.mAevsTvCue = null;

    // Each listener is removed before its view field is dropped; once the field is null, the
    // listener can no longer be reached to detach it.
    viewIbHelp.setOnClickListener(null);
    viewIbHelp = null;
    viewIbBack.setOnClickListener(null);
    viewIbBack = null;
    viewRlOpenLight.setOnClickListener(null);
    viewRlOpenLight = null;
    viewRlOpenLightVetical.setOnClickListener(null);
    viewRlOpenLightVetical = null;
    viewRlPicture.setOnClickListener(null);
    viewRlPicture = null;
    viewRlChangeScreen.setOnClickListener(null);
    viewRlChangeScreen = null;

    // Cleared last, so the guard above trips only after every field and listener has been
    // released.
    this.target = null;
  }
}
