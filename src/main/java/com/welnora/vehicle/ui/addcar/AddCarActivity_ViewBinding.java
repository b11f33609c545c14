/*
 * Connects an AddCarActivity to its layout. The constructor looks up each view by id, stores it in
 * the activity's fields, and routes taps on the tv_start_check and tv_relate_wechat views to
 * target.onViewClicked. unbind reverses this by nulling those fields and detaching both click
 * listeners, and it may run only once per binding.
 */
package com.welnora.vehicle.ui.addcar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnora.vehicle.R;
import com.welnora.vehicle.widiget.Titlebar;

public class AddCarActivity_ViewBinding<T extends AddCarActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can still remove the click listener after the activity's own field has been
   * cleared.
   */
  private View tvStartCheckView;

  private View tvRelateWechatView;

  @UiThread
  public AddCarActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", Titlebar.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_start_check, "field 'mTvStartCheck' and method 'onViewClicked'");
    target.mTvStartCheck = Utils.castView(view, R.id.tv_start_check, "field 'mTvStartCheck'", TextView.class);
    tvStartCheckView = view;
    // The debouncing listener ignores further clicks until the current one has been handed off, so
    // a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvCarNo = Utils.findRequiredViewAsType(source, R.id.tv_car_no, "field 'mTvCarNo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_relate_wechat, "field 'mTvRelateWechat' and method 'onViewClicked'");
    target.mTvRelateWechat = Utils.castView(view, R.id.tv_relate_wechat, "field 'mTvRelateWechat'", TextView.class);
    tvRelateWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvBindStatus = Utils.findRequiredViewAsType(source, R.id.iv_bind_status, "field 'mIvBindStatus'", ImageView.class);
    target.mTvBindMsg = Utils.findRequiredViewAsType(source, R.id.tv_bind_msg, "field 'mTvBindMsg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mTitlebar = null;
    target.mViewPager = null;
    target.mTvStartCheck = null;
    target.mTvCarNo = null;
    target.mTvRelateWechat = null;
    target.mIvBindStatus = null;
    target.mTvBindMsg = null;

    tvStartCheckView.setOnClickListener(null);
    tvStartCheckView = null;
    tvRelateWechatView.setOnClickListener(null);
    tvRelateWechatView = null;

    // Clearing target last is what lets the check above reject a repeated call.
    this.target = null;
  }
}
