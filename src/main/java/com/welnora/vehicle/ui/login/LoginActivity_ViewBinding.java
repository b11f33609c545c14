/*
 * Butter Knife binding for the login screen. The constructor finds each required view and assigns
 * it to the activity field. For the six clickable views it also keeps a local reference and
 * installs a debouncing listener that forwards to the activity's one click handler. unbind clears
 * the fields, detaches every stored listener, and then clears the target.
 */
package com.welnora.vehicle.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnora.vehicle.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  /**
   * Each clickable view is held in its own field so that unbind can remove its listener
   * independently of the activity's fields.
   */
  private View viewIvPhoneDelete;

  private View viewIvPwdShow;

  private View viewTvLogin;

  private View viewTvUserProtocol;

  private View viewTvUserPrivacyPolicy;

  private View viewLlAgreement;

  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The phone field is bound only as a field; its text watcher is added by the activity.
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_phone_delete, "field 'mIvPhoneDelete' and method 'onViewClicked'");
    target.mIvPhoneDelete = Utils.castView(view, R.id.iv_phone_delete, "field 'mIvPhoneDelete'", ImageView.class);
    viewIvPhoneDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six listeners pass the clicked view on, so the activity's switch on the view id
        // decides what happens.
        target.onViewClicked(v);
      }
    });
    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'mEtPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_pwd_show, "field 'mIvPwdShow' and method 'onViewClicked'");
    target.mIvPwdShow = Utils.castView(view, R.id.iv_pwd_show, "field 'mIvPwdShow'", ImageView.class);
    viewIvPwdShow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'mTvLogin' and method 'onViewClicked'");
    target.mTvLogin = Utils.castView(view, R.id.tv_login, "field 'mTvLogin'", TextView.class);
    viewTvLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The logo gets no click listener here, because the activity attaches its own long-click
    // listener.
    target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mIvLogo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_user_protocol, "field 'mTvUserProtocol' and method 'onViewClicked'");
    target.mTvUserProtocol = Utils.castView(view, R.id.tv_user_protocol, "field 'mTvUserProtocol'", TextView.class);
    viewTvUserProtocol = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_privacy_policy, "field 'mTvUserPrivacyPolicy' and method 'onViewClicked'");
    target.mTvUserPrivacyPolicy = Utils.castView(view, R.id.tv_user_privacy_policy, "field 'mTvUserPrivacyPolicy'", TextView.class);
    viewTvUserPrivacyPolicy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The agreement icon is only a field; taps are taken by the surrounding agreement row bound
    // next.
    target.mIvAgreement = Utils.findRequiredViewAsType(source, R.id.iv_agreement, "field 'mIvAgreement'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_agreement, "field 'mLlAgreement' and method 'onViewClicked'");
    target.mLlAgreement = Utils.castView(view, R.id.ll_agreement, "field 'mLlAgreement'", LinearLayout.class);
    viewLlAgreement = view;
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
    // A second unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEtPhone = null;
    target.mIvPhoneDelete = null;
    target.mEtPwd = null;
    target.mIvPwdShow = null;
    target.mTvLogin = null;
    target.mIvLogo = null;
    target.mTvUserProtocol = null;
    target.mTvUserPrivacyPolicy = null;
    target.mIvAgreement = null;
    target.mLlAgreement = null;

    // Each stored view loses its listener, so none of them keeps a reference to the activity.
    viewIvPhoneDelete.setOnClickListener(null);
    viewIvPhoneDelete = null;
    viewIvPwdShow.setOnClickListener(null);
    viewIvPwdShow = null;
    viewTvLogin.setOnClickListener(null);
    viewTvLogin = null;
    viewTvUserProtocol.setOnClickListener(null);
    viewTvUserProtocol = null;
    viewTvUserPrivacyPolicy.setOnClickListener(null);
    viewTvUserPrivacyPolicy = null;
    viewLlAgreement.setOnClickListener(null);
    viewLlAgreement = null;

    // Clearing target last marks the binding as used; unbind cannot run again.
    this.target = null;
  }
}
