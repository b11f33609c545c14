/*
 * Assigns SettingActivity's fields from the layout and routes clicks on six views to
 * onViewClicked. Each clickable view is also kept in a private field so unbind can remove its
 * listener. The cache-clearing view gets a click handler but no activity field. unbind nulls the
 * activity fields, then detaches each listener, and throws if target was already cleared by an
 * earlier call.
 */
package com.welnora.vehicle.ui.setting;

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

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  protected T target;

  private View viewLlSuggest;

  private View viewLlUserProtocol;

  private View viewLlUserPrivacyPolicy;

  private View viewLlDeluser;

  private View viewTvLoginOut;

  private View viewLlClearCache;

  @UiThread
  public SettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view: found, cast into the activity field, kept for unbind, then
    // given a listener.
    View view;
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", Titlebar.class);
    view = Utils.findRequiredView(source, R.id.ll_suggest, "field 'mLlSuggest' and method 'onViewClicked'");
    target.mLlSuggest = Utils.castView(view, R.id.ll_suggest, "field 'mLlSuggest'", LinearLayout.class);
    viewLlSuggest = view;
    // Debouncing listeners from the library ignore repeat clicks that arrive before they
    // re-enable, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_protocol, "field 'mLlUserProtocol' and method 'onViewClicked'");
    target.mLlUserProtocol = Utils.castView(view, R.id.ll_user_protocol, "field 'mLlUserProtocol'", LinearLayout.class);
    viewLlUserProtocol = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_privacy_policy, "field 'mLlUserPrivacyPolicy' and method 'onViewClicked'");
    target.mLlUserPrivacyPolicy = Utils.castView(view, R.id.ll_user_privacy_policy, "field 'mLlUserPrivacyPolicy'", LinearLayout.class);
    viewLlUserPrivacyPolicy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_deluser, "field 'mLlDeluser' and method 'onViewClicked'");
    target.mLlDeluser = Utils.castView(view, R.id.ll_deluser, "field 'mLlDeluser'", LinearLayout.class);
    viewLlDeluser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_out, "field 'mTvLoginOut' and method 'onViewClicked'");
    target.mTvLoginOut = Utils.castView(view, R.id.tv_login_out, "field 'mTvLoginOut'", TextView.class);
    viewTvLoginOut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The cache size label has no click handler, so only its field is assigned.
    target.mTvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'mTvCache'", TextView.class);
    // No activity field exists for this row; the view is kept only so unbind can clear its
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_clear_cache, "method 'onViewClicked'");
    viewLlClearCache = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first unbind nulls target, so a repeat call stops here instead of touching already
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebar = null;
    target.mLlSuggest = null;
    target.mLlUserProtocol = null;
    target.mLlUserPrivacyPolicy = null;
    target.mLlDeluser = null;
    target.mTvLoginOut = null;
    target.mTvCache = null;

    // Listeners are removed so the views stop referencing the activity through these click
    // handlers.
    viewLlSuggest.setOnClickListener(null);
    viewLlSuggest = null;
    viewLlUserProtocol.setOnClickListener(null);
    viewLlUserProtocol = null;
    viewLlUserPrivacyPolicy.setOnClickListener(null);
    viewLlUserPrivacyPolicy = null;
    viewLlDeluser.setOnClickListener(null);
    viewLlDeluser = null;
    viewTvLoginOut.setOnClickListener(null);
    viewTvLoginOut = null;
    viewLlClearCache.setOnClickListener(null);
    viewLlClearCache = null;
  }
}
