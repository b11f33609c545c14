/*
 * Binds the views of the cloud project add layout onto the target activity's fields. It also
 * routes clicks on four of those views to the activity's single onViewClicked method. The
 * clickable views are kept in fields so that unbind can detach their listeners. Unbind later
 * clears every field and listener, and it only works once, because a second call throws.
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

public class CloudProjectAddActivity_ViewBinding<T extends CloudProjectAddActivity> implements Unbinder {
  /**
   * The activity whose fields are filled. It is set to null by unbind, and that null is how a
   * later unbind call knows the bindings are gone.
   */
  protected T target;

  /**
   * Each view field like this keeps a clickable view so that unbind can remove the listener set on
   * it in the constructor.
   */
  private View view2131231268;

  private View view2131231134;

  private View view2131231171;

  private View view2131231757;

  @UiThread
  public CloudProjectAddActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type. The quoted field name is only used in that error message.
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", Titlebar.class);
    target.mIvEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'mIvEmpty'", ImageView.class);
    target.mTvEmptyMessage = Utils.findRequiredViewAsType(source, R.id.tv_empty_message, "field 'mTvEmptyMessage'", TextView.class);
    target.mRlListEmpty = Utils.findRequiredViewAsType(source, R.id.rl_list_empty, "field 'mRlListEmpty'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mEtSearchTxt = Utils.findRequiredViewAsType(source, R.id.et_search_txt, "field 'mEtSearchTxt'", EditText.class);
    target.mRlCarSearch = Utils.findRequiredViewAsType(source, R.id.rl_car_search, "field 'mRlCarSearch'", RelativeLayout.class);
    target.mTvSelectCate = Utils.findRequiredViewAsType(source, R.id.tv_select_cate, "field 'mTvSelectCate'", TextView.class);
    // Views that take both a field and a click handler are found once as a plain View and then
    // cast. The same instance gets the listener and is stored for unbind.
    view = Utils.findRequiredView(source, R.id.ll_select_cate, "field 'mLlSelectCate' and method 'onViewClicked'");
    target.mLlSelectCate = Utils.castView(view, R.id.ll_select_cate, "field 'mLlSelectCate'", LinearLayout.class);
    view2131231268 = view;
    // The debouncing listener lets only the first of several quick taps through. A double tap
    // therefore calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four listeners forward to the same onViewClicked, which has to tell the views apart
        // by v's id.
        target.onViewClicked(v);
      }
    });
    target.mTvAllStatus = Utils.findRequiredViewAsType(source, R.id.tv_all_status, "field 'mTvAllStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_all_status, "field 'mLlAllStatus' and method 'onViewClicked'");
    target.mLlAllStatus = Utils.castView(view, R.id.ll_all_status, "field 'mLlAllStatus'", LinearLayout.class);
    view2131231134 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This one is bound as a plain View with no cast, so any view type with this id is accepted.
    target.mPopupWindowBg = Utils.findRequiredView(source, R.id.popup_window_bg, "field 'mPopupWindowBg'");
    target.mIvCheckAll = Utils.findRequiredViewAsType(source, R.id.iv_check_all, "field 'mIvCheckAll'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_check_all, "field 'mLlCheckAll' and method 'onViewClicked'");
    target.mLlCheckAll = Utils.castView(view, R.id.ll_check_all, "field 'mLlCheckAll'", LinearLayout.class);
    view2131231171 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_download, "field 'mTvDownload' and method 'onViewClicked'");
    target.mTvDownload = Utils.castView(view, R.id.tv_download, "field 'mTvDownload'", TextView.class);
    view2131231757 = view;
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
    // A second unbind fails here instead of dereferencing the views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to the views, so they can be collected
    // once the layout goes away.
    target.mTitlebar = null;
    target.mIvEmpty = null;
    target.mTvEmptyMessage = null;
    target.mRlListEmpty = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mEtSearchTxt = null;
    target.mRlCarSearch = null;
    target.mTvSelectCate = null;
    target.mLlSelectCate = null;
    target.mTvAllStatus = null;
    target.mLlAllStatus = null;
    target.mPopupWindowBg = null;
    target.mIvCheckAll = null;
    target.mLlCheckAll = null;
    target.mTvDownload = null;

    // Each listener is removed before its view reference is dropped, because the anonymous
    // listener holds the target and would keep it reachable through the view.
    view2131231268.setOnClickListener(null);
    view2131231268 = null;
    view2131231134.setOnClickListener(null);
    view2131231134 = null;
    view2131231171.setOnClickListener(null);
    view2131231171 = null;
    view2131231757.setOnClickListener(null);
    view2131231757 = null;

    // Clearing target last makes any later unbind hit the guard above.
    this.target = null;
  }
}
