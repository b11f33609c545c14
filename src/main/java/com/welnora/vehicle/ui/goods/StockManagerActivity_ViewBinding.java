/*
 * Binds a StockManagerActivity to its layout: each annotated field is looked up by id in source,
 * and the three tab rows also get a click listener that forwards to onViewClicked. The binding
 * holds those three rows so that unbind can detach their listeners after nulling the activity
 * fields. unbind then clears the target, and calling it again throws.
 */
package com.welnora.vehicle.ui.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnora.vehicle.R;
import com.welnora.vehicle.widiget.NoScrollViewAminPager;
import com.welnora.vehicle.widiget.Titlebar;

public class StockManagerActivity_ViewBinding<T extends StockManagerActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can remove this view's listener.
   */
  private View viewLlGoodManager;

  private View viewLlCateManager;

  private View viewLlBrandManager;

  @UiThread
  public StockManagerActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", Titlebar.class);
    // Bound as a plain View with no cast; the activity uses it as the popup anchor.
    target.mViewPopupShow = Utils.findRequiredView(source, R.id.view_popup_show, "field 'mViewPopupShow'");
    view = Utils.findRequiredView(source, R.id.ll_good_manager, "field 'mLlGoodManager' and method 'onViewClicked'");
    target.mLlGoodManager = Utils.castView(view, R.id.ll_good_manager, "field 'mLlGoodManager'", LinearLayout.class);
    viewLlGoodManager = view;
    // Each tab row's debouncing listener passes the clicked row to onViewClicked. That method's
    // switch maps ll_good_manager, ll_cate_manager and ll_brand_manager to tabs 0, 1 and 2.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cate_manager, "field 'mLlCateManager' and method 'onViewClicked'");
    target.mLlCateManager = Utils.castView(view, R.id.ll_cate_manager, "field 'mLlCateManager'", LinearLayout.class);
    viewLlCateManager = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_brand_manager, "field 'mLlBrandManager' and method 'onViewClicked'");
    target.mLlBrandManager = Utils.castView(view, R.id.ll_brand_manager, "field 'mLlBrandManager'", LinearLayout.class);
    viewLlBrandManager = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", NoScrollViewAminPager.class);
    target.mIvGood = Utils.findRequiredViewAsType(source, R.id.iv_good, "field 'mIvGood'", ImageView.class);
    target.mIvCategory = Utils.findRequiredViewAsType(source, R.id.iv_category, "field 'mIvCategory'", ImageView.class);
    target.mIvBrand = Utils.findRequiredViewAsType(source, R.id.iv_brand, "field 'mIvBrand'", ImageView.class);
    target.mTvGood = Utils.findRequiredViewAsType(source, R.id.tv_good, "field 'mTvGood'", TextView.class);
    target.mTvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'mTvCategory'", TextView.class);
    target.mTvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'mTvBrand'", TextView.class);
  }

  /**
   * Nulls the twelve activity fields, then removes the three listeners. Those listeners capture
   * target, so leaving them would keep the activity reachable from its views.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated call throws here because the first call nulls target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitlebar = null;
    target.mViewPopupShow = null;
    target.mLlGoodManager = null;
    target.mLlCateManager = null;
    target.mLlBrandManager = null;
    target.mViewPager = null;
    target.mIvGood = null;
    target.mIvCategory = null;
    target.mIvBrand = null;
    target.mTvGood = null;
    target.mTvCategory = null;
    target.mTvBrand = null;

    viewLlGoodManager.setOnClickListener(null);
    viewLlGoodManager = null;
    viewLlCateManager.setOnClickListener(null);
    viewLlCateManager = null;
    viewLlBrandManager.setOnClickListener(null);
    viewLlBrandManager = null;

    this.target = null;
  }
}
