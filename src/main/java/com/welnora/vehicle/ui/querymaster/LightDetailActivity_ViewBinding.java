/*
 * Attaches a LightDetailActivity to its layout by finding each required view by id and storing it
 * straight into the activity's fields. unbind nulls those same fields and drops the target. No
 * click handling is involved, so unlike the tab screens this binding keeps no view references of
 * its own.
 */
package com.welnora.vehicle.ui.querymaster;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnora.vehicle.R;
import com.welnora.vehicle.widiget.Titlebar;

public class LightDetailActivity_ViewBinding<T extends LightDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Must run on the UI thread. Each lookup throws if its id is missing or the view is not the
   * declared class, and the error message names the field.
   */
  @UiThread
  public LightDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Lookups run in field order, so the first missing view stops binding and leaves the later
    // fields unset.
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", Titlebar.class);
    target.mTvCarModel = Utils.findRequiredViewAsType(source, R.id.tv_car_model, "field 'mTvCarModel'", TextView.class);
    target.mTvLowBeamLight = Utils.findRequiredViewAsType(source, R.id.tv_low_beam_light, "field 'mTvLowBeamLight'", TextView.class);
    target.mTvHighBeamLight = Utils.findRequiredViewAsType(source, R.id.tv_high_beam_light, "field 'mTvHighBeamLight'", TextView.class);
    target.mTvFogLight = Utils.findRequiredViewAsType(source, R.id.tv_fog_light, "field 'mTvFogLight'", TextView.class);
    target.mTvLedDedicatedCassette = Utils.findRequiredViewAsType(source, R.id.tv_led_dedicated_cassette, "field 'mTvLedDedicatedCassette'", TextView.class);
    target.mTvLedDecode = Utils.findRequiredViewAsType(source, R.id.tv_led_decode, "field 'mTvLedDecode'", TextView.class);
    target.mTvHidDecode = Utils.findRequiredViewAsType(source, R.id.tv_hid_decode, "field 'mTvHidDecode'", TextView.class);
    target.mTvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'mTvRemark'", TextView.class);
    target.mTvInfoEmpty = Utils.findRequiredViewAsType(source, R.id.tv_info_empty, "field 'mTvInfoEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Without this check, a repeat call would fail with a NullPointerException on target; this
    // gives a clear IllegalStateException instead.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitlebar = null;
    target.mTvCarModel = null;
    target.mTvLowBeamLight = null;
    target.mTvHighBeamLight = null;
    target.mTvFogLight = null;
    target.mTvLedDedicatedCassette = null;
    target.mTvLedDecode = null;
    target.mTvHidDecode = null;
    target.mTvRemark = null;
    target.mTvInfoEmpty = null;

    // Releases the binding's reference to the activity and marks the binding as cleared for the
    // check above.
    this.target = null;
  }
}
