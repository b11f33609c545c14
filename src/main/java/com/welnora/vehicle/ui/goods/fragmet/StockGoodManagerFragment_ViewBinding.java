/*
 * Binds the fragment's annotated view fields: the constructor looks up each view by id in source,
 * assigns it to the matching field on target, and attaches debounced click listeners to the
 * category and brand rows that forward to onViewClicked. unbind sets those fields to null, removes
 * the two listeners and drops target, so it may be called once; a second call throws
 * IllegalStateException.
 */
package com.welnora.vehicle.ui.goods.fragmet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnora.vehicle.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StockGoodManagerFragment_ViewBinding<T extends StockGoodManagerFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener attached to this view.
   */
  private View cateClickView;

  private View brandClickView;

  @UiThread
  public StockGoodManagerFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Fails with an exception naming the field if the id is missing from source or the view has
    // another type.
    target.mIvSearchImg = Utils.findRequiredViewAsType(source, R.id.iv_search_img, "field 'mIvSearchImg'", ImageView.class);
    target.mEtSearchTxt = Utils.findRequiredViewAsType(source, R.id.et_search_txt, "field 'mEtSearchTxt'", EditText.class);
    target.mRlCarSearch = Utils.findRequiredViewAsType(source, R.id.rl_car_search, "field 'mRlCarSearch'", RelativeLayout.class);
    target.mTvSelectCate = Utils.findRequiredViewAsType(source, R.id.tv_select_cate, "field 'mTvSelectCate'", TextView.class);
    // The description names both the field and the click method, so a missing view is reported for
    // both.
    view = Utils.findRequiredView(source, R.id.ll_select_cate, "field 'mLlSelectCate' and method 'onViewClicked'");
    target.mLlSelectCate = Utils.castView(view, R.id.ll_select_cate, "field 'mLlSelectCate'", LinearLayout.class);
    cateClickView = view;
    // The debounced listener ignores a burst of repeated clicks and forwards the clicked view to
    // the fragment's shared click handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTvSelectBrand = Utils.findRequiredViewAsType(source, R.id.tv_select_brand, "field 'mTvSelectBrand'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_brand, "field 'mLlSelectBrand' and method 'onViewClicked'");
    target.mLlSelectBrand = Utils.castView(view, R.id.ll_select_brand, "field 'mLlSelectBrand'", LinearLayout.class);
    brandClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mIvEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'mIvEmpty'", ImageView.class);
    target.mTvEmptyMessage = Utils.findRequiredViewAsType(source, R.id.tv_empty_message, "field 'mTvEmptyMessage'", TextView.class);
    target.mRlListEmpty = Utils.findRequiredViewAsType(source, R.id.rl_list_empty, "field 'mRlListEmpty'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // Bound as a plain View, so no cast is applied.
    target.mPopupWindowBg = Utils.findRequiredView(source, R.id.popup_window_bg, "field 'mPopupWindowBg'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Stops a second unbind from running on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvSearchImg = null;
    target.mEtSearchTxt = null;
    target.mRlCarSearch = null;
    target.mTvSelectCate = null;
    target.mLlSelectCate = null;
    target.mTvSelectBrand = null;
    target.mLlSelectBrand = null;
    target.mIvEmpty = null;
    target.mTvEmptyMessage = null;
    target.mRlListEmpty = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mPopupWindowBg = null;

    // Removing the listeners keeps the views from holding on to the fragment after unbinding.
    cateClickView.setOnClickListener(null);
    cateClickView = null;
    brandClickView.setOnClickListener(null);
    brandClickView = null;

    // Cleared last, so the guard above trips on any later call.
    this.target = null;
  }
}
