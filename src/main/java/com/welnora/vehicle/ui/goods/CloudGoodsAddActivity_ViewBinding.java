/*
 * Binds CloudGoodsAddActivity's view fields to the views of an inflated layout and sends taps on
 * six views to the activity's single onViewClicked(View) handler. The constructor looks up each
 * view by resource id, casts it to the field's type and stores it on the target. It also keeps its
 * own reference to each clickable view so that unbind can detach that view's listener later.
 * unbind reverses this: it nulls every target field, clears the listeners and drops the target,
 * and it can succeed only once per binding instance.
 */
package com.welnora.vehicle.ui.goods;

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

/**
 * The bound on T lets this binding serve subclasses of the activity, since every field it writes
 * is declared on CloudGoodsAddActivity.
 */
public class CloudGoodsAddActivity_ViewBinding<T extends CloudGoodsAddActivity> implements Unbinder {
  /**
   * Held until unbind; a null value marks a binding that has already been cleared.
   */
  protected T target;

  /**
   * This field and the five below keep the clickable views so that unbind can remove their
   * listeners after the target's own fields have been nulled.
   */
  private View viewTvSearchCancel;

  private View viewRlDropCategory;

  private View viewRlDropBand;

  private View viewRlAllStatus;

  private View viewLlCheckAll;

  private View viewTvDownload;

  /**
   * Must run on the main thread with a view tree that contains every listed id. A missing id, or a
   * view of the wrong class, makes the lookup throw, and the quoted field text names the failing
   * field in that error.
   */
  @UiThread
  public CloudGoodsAddActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the raw lookup result, which is both cast into the
    // field and given the listener.
    View view;
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", Titlebar.class);
    target.mIvEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'mIvEmpty'", ImageView.class);
    target.mTvEmptyMessage = Utils.findRequiredViewAsType(source, R.id.tv_empty_message, "field 'mTvEmptyMessage'", TextView.class);
    target.mRlListEmpty = Utils.findRequiredViewAsType(source, R.id.rl_list_empty, "field 'mRlListEmpty'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // Stored as a plain View, so no type check is made for this field or for mPopupWindowBg.
    target.mViewPopupShow = Utils.findRequiredView(source, R.id.view_popup_show, "field 'mViewPopupShow'");
    target.mTvSelectBand = Utils.findRequiredViewAsType(source, R.id.tv_select_band, "field 'mTvSelectBand'", TextView.class);
    target.mTvSelectCate = Utils.findRequiredViewAsType(source, R.id.tv_select_cate, "field 'mTvSelectCate'", TextView.class);
    target.mEtUserSearch = Utils.findRequiredViewAsType(source, R.id.et_user_search, "field 'mEtUserSearch'", EditText.class);
    // The description names the method as well, so a failure here reports that both the field and
    // the click binding depend on this id.
    view = Utils.findRequiredView(source, R.id.tv_search_cancel, "field 'mTvSearchCancel' and method 'onViewClicked'");
    target.mTvSearchCancel = Utils.castView(view, R.id.tv_search_cancel, "field 'mTvSearchCancel'", TextView.class);
    viewTvSearchCancel = view;
    // The debouncing listener filters rapid repeat taps before they reach the handler. Because all
    // six views share onViewClicked, the handler tells them apart by the id of the view it
    // receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_drop_category, "field 'mRlDropCategory' and method 'onViewClicked'");
    target.mRlDropCategory = Utils.castView(view, R.id.rl_drop_category, "field 'mRlDropCategory'", RelativeLayout.class);
    viewRlDropCategory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_drop_band, "field 'mRlDropBand' and method 'onViewClicked'");
    target.mRlDropBand = Utils.castView(view, R.id.rl_drop_band, "field 'mRlDropBand'", RelativeLayout.class);
    viewRlDropBand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_all_status, "field 'mRlAllStatus' and method 'onViewClicked'");
    target.mRlAllStatus = Utils.castView(view, R.id.rl_all_status, "field 'mRlAllStatus'", RelativeLayout.class);
    viewRlAllStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvAllStatus = Utils.findRequiredViewAsType(source, R.id.tv_all_status, "field 'mTvAllStatus'", TextView.class);
    target.mPopupWindowBg = Utils.findRequiredView(source, R.id.popup_window_bg, "field 'mPopupWindowBg'");
    target.mIvSearchImg = Utils.findRequiredViewAsType(source, R.id.iv_search_img, "field 'mIvSearchImg'", ImageView.class);
    target.mRlUserSearch = Utils.findRequiredViewAsType(source, R.id.rl_user_search, "field 'mRlUserSearch'", RelativeLayout.class);
    target.mIvCategory = Utils.findRequiredViewAsType(source, R.id.iv_category, "field 'mIvCategory'", ImageView.class);
    target.mIvBrand = Utils.findRequiredViewAsType(source, R.id.iv_brand, "field 'mIvBrand'", ImageView.class);
    target.mIvAllStatus = Utils.findRequiredViewAsType(source, R.id.iv_all_status, "field 'mIvAllStatus'", ImageView.class);
    target.mIvCheckAll = Utils.findRequiredViewAsType(source, R.id.iv_check_all, "field 'mIvCheckAll'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_check_all, "field 'mLlCheckAll' and method 'onViewClicked'");
    target.mLlCheckAll = Utils.castView(view, R.id.ll_check_all, "field 'mLlCheckAll'", LinearLayout.class);
    viewLlCheckAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_download, "field 'mTvDownload' and method 'onViewClicked'");
    target.mTvDownload = Utils.castView(view, R.id.tv_download, "field 'mTvDownload'", TextView.class);
    viewTvDownload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clears the references set up in the constructor so the activity's views can be released;
   * subclasses that override it must call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call lands here, because the last step of the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitlebar = null;
    target.mIvEmpty = null;
    target.mTvEmptyMessage = null;
    target.mRlListEmpty = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mViewPopupShow = null;
    target.mTvSelectBand = null;
    target.mTvSelectCate = null;
    target.mEtUserSearch = null;
    target.mTvSearchCancel = null;
    target.mRlDropCategory = null;
    target.mRlDropBand = null;
    target.mRlAllStatus = null;
    target.mTvAllStatus = null;
    target.mPopupWindowBg = null;
    target.mIvSearchImg = null;
    target.mRlUserSearch = null;
    target.mIvCategory = null;
    target.mIvBrand = null;
    target.mIvAllStatus = null;
    target.mIvCheckAll = null;
    target.mLlCheckAll = null;
    target.mTvDownload = null;

    // The listener is removed before the field is dropped; otherwise the view would keep the
    // anonymous listener and, through its captured target, the activity.
    viewTvSearchCancel.setOnClickListener(null);
    viewTvSearchCancel = null;
    viewRlDropCategory.setOnClickListener(null);
    viewRlDropCategory = null;
    viewRlDropBand.setOnClickListener(null);
    viewRlDropBand = null;
    viewRlAllStatus.setOnClickListener(null);
    viewRlAllStatus = null;
    viewLlCheckAll.setOnClickListener(null);
    viewLlCheckAll = null;
    viewTvDownload.setOnClickListener(null);
    viewTvDownload = null;

    // Done last, so the guard above trips only after everything has been cleared.
    this.target = null;
  }
}
