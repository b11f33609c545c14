/*
 * Fills the activity's view fields from the inflated source view by id, failing if a required view
 * is missing or of the wrong type. The two filter rows are also given debouncing click listeners
 * that forward to onViewClicked. unbind reverses this by nulling every bound field, removing the
 * click listeners and dropping the target, so a second unbind throws.
 */
package com.welnora.vehicle.ui.project;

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
import com.welnora.vehicle.widiget.Titlebar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProjectManagerActivity_ViewBinding<T extends ProjectManagerActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listeners it attached.
   */
  private View viewSelectCate;
  private View viewAllStatus;

  @UiThread
  public ProjectManagerActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", Titlebar.class);
    target.mIvEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'mIvEmpty'", ImageView.class);
    target.mTvEmptyMessage = Utils.findRequiredViewAsType(source, R.id.tv_empty_message, "field 'mTvEmptyMessage'", TextView.class);
    target.mRlListEmpty = Utils.findRequiredViewAsType(source, R.id.rl_list_empty, "field 'mRlListEmpty'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mViewPopupShow = Utils.findRequiredView(source, R.id.view_popup_show, "field 'mViewPopupShow'");
    target.mIvSearchImg = Utils.findRequiredViewAsType(source, R.id.iv_search_img, "field 'mIvSearchImg'", ImageView.class);
    target.mEtSearchTxt = Utils.findRequiredViewAsType(source, R.id.et_search_txt, "field 'mEtSearchTxt'", EditText.class);
    target.mRlCarSearch = Utils.findRequiredViewAsType(source, R.id.rl_car_search, "field 'mRlCarSearch'", RelativeLayout.class);
    target.mTvSelectCate = Utils.findRequiredViewAsType(source, R.id.tv_select_cate, "field 'mTvSelectCate'", TextView.class);
    // Looked up once and used twice: cast into the activity's field and given the click listener.
    viewSelectCate = Utils.findRequiredView(source, R.id.ll_select_cate, "field 'mLlSelectCate' and method 'onViewClicked'");
    target.mLlSelectCate = Utils.castView(viewSelectCate, R.id.ll_select_cate, "field 'mLlSelectCate'", LinearLayout.class);
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap does
    // not open the popup twice.
    viewSelectCate.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvAllStatus = Utils.findRequiredViewAsType(source, R.id.tv_all_status, "field 'mTvAllStatus'", TextView.class);
    viewAllStatus = Utils.findRequiredView(source, R.id.ll_all_status, "field 'mLlAllStatus' and method 'onViewClicked'");
    target.mLlAllStatus = Utils.castView(viewAllStatus, R.id.ll_all_status, "field 'mLlAllStatus'", LinearLayout.class);
    viewAllStatus.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mPopupWindowBg = Utils.findRequiredView(source, R.id.popup_window_bg, "field 'mPopupWindowBg'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A cleared target means unbind already ran; calling it again is reported as an error rather
    // than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitlebar = null;
    target.mIvEmpty = null;
    target.mTvEmptyMessage = null;
    target.mRlListEmpty = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mViewPopupShow = null;
    target.mIvSearchImg = null;
    target.mEtSearchTxt = null;
    target.mRlCarSearch = null;
    target.mTvSelectCate = null;
    target.mLlSelectCate = null;
    target.mTvAllStatus = null;
    target.mLlAllStatus = null;
    target.mPopupWindowBg = null;

    // Removing the listeners ensures the views no longer reference the activity through the
    // anonymous listener classes.
    viewSelectCate.setOnClickListener(null);
    viewSelectCate = null;
    viewAllStatus.setOnClickListener(null);
    viewAllStatus = null;

    this.target = null;
  }
}
