/*
 * Binds the activity's annotated view fields to views found by id under the given root. It routes
 * clicks on the four clickable views to onViewClicked through debounced listeners. Every lookup is
 * required, so a layout that lacks any id fails while this object is being built instead of
 * leaving a null field. The four clickable views are also kept in target1 to target4, so unbind
 * can detach their listeners. unbind clears every field and listener and can succeed only once.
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

public class ProjectSelectActivity_ViewBinding<T extends ProjectSelectActivity> implements Unbinder {
  protected T target;

  /**
   * Clickable views, held so that unbind can remove their click listeners.
   */
  private View target1;

  private View target2;

  private View target3;

  private View target4;

  @UiThread
  public ProjectSelectActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", Titlebar.class);
    target.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'mTvEmpty'", TextView.class);
    target.mTvSelectCount = Utils.findRequiredViewAsType(source, R.id.tv_select_count, "field 'mTvSelectCount'", TextView.class);
    // Found as a plain View first because the same reference then gets the click listener.
    // castView checks the type for the field.
    view = Utils.findRequiredView(source, R.id.tv_review_bill, "field 'mTvReviewBill' and method 'onViewClicked'");
    target.mTvReviewBill = Utils.castView(view, R.id.tv_review_bill, "field 'mTvReviewBill'", TextView.class);
    target1 = view;
    // The debounced listener ignores a click that arrives before the previously handled click has
    // finished its frame, which damps rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_bill, "field 'mTvAddBill' and method 'onViewClicked'");
    target.mTvAddBill = Utils.castView(view, R.id.tv_add_bill, "field 'mTvAddBill'", TextView.class);
    target2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mIvCardProjectCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'mIvCardProjectCheck'", ImageView.class);
    target.mRlListEmpty = Utils.findRequiredViewAsType(source, R.id.rl_list_empty, "field 'mRlListEmpty'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mTvEmptyMessage = Utils.findRequiredViewAsType(source, R.id.tv_empty_message, "field 'mTvEmptyMessage'", TextView.class);
    target.mEtSearchTxt = Utils.findRequiredViewAsType(source, R.id.et_search_txt, "field 'mEtSearchTxt'", EditText.class);
    target.mRlCarSearch = Utils.findRequiredViewAsType(source, R.id.rl_car_search, "field 'mRlCarSearch'", RelativeLayout.class);
    target.mTvProjectCate = Utils.findRequiredViewAsType(source, R.id.tv_project_cate, "field 'mTvProjectCate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_project_cate, "field 'mLlProjectCate' and method 'onViewClicked'");
    target.mLlProjectCate = Utils.castView(view, R.id.ll_project_cate, "field 'mLlProjectCate'", LinearLayout.class);
    target3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mIvEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'mIvEmpty'", ImageView.class);
    // Kept as a plain View, because the activity only toggles its visibility.
    target.mPopupWindowBg = Utils.findRequiredView(source, R.id.popup_window_bg, "field 'mPopupWindowBg'");
    view = Utils.findRequiredView(source, R.id.ll_project_check, "field 'mLlProjectCheck' and method 'onViewClicked'");
    target.mLlProjectCheck = Utils.castView(view, R.id.ll_project_check, "field 'mLlProjectCheck'", LinearLayout.class);
    target4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws, because the first call nulls target at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mTitlebar = null;
    target.mTvEmpty = null;
    target.mTvSelectCount = null;
    target.mTvReviewBill = null;
    target.mTvAddBill = null;
    target.mIvCardProjectCheck = null;
    target.mRlListEmpty = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mTvEmptyMessage = null;
    target.mEtSearchTxt = null;
    target.mRlCarSearch = null;
    target.mTvProjectCate = null;
    target.mLlProjectCate = null;
    target.mIvEmpty = null;
    target.mPopupWindowBg = null;
    target.mLlProjectCheck = null;

    // Removing each listener drops its hold on the activity through the captured target.
    target1.setOnClickListener(null);
    target1 = null;
    target2.setOnClickListener(null);
    target2 = null;
    target3.setOnClickListener(null);
    target3 = null;
    target4.setOnClickListener(null);
    target4 = null;

    // Nulling target marks this binding as cleared for the check above.
    this.target = null;
  }
}
