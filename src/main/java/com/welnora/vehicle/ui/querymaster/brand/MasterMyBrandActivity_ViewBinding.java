/*
 * Connects MasterMyBrandActivity's annotated fields to views found in the given source view and
 * sends clicks on the edit and cancel-focus text views to onViewClicked. The constructor looks up
 * each required view by id and casts it to its field's type. unbind undoes this by clearing the
 * fields, removing the two click listeners and dropping target, so it can run only once per
 * instance.
 */
package com.welnora.vehicle.ui.querymaster.brand;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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

public class MasterMyBrandActivity_ViewBinding<T extends MasterMyBrandActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the edit button so unbind can remove its click listener.
   */
  private View view2131231760;

  /**
   * Keeps the cancel-focus button for the same reason.
   */
  private View view2131231653;

  @UiThread
  public MasterMyBrandActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description if the id is missing or the view
    // has the wrong type, so the layout must contain every one of these ids.
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", Titlebar.class);
    view = Utils.findRequiredView(source, R.id.tv_edit_brand, "field 'mTvEditBrand' and method 'onViewClicked'");
    target.mTvEditBrand = Utils.castView(view, R.id.tv_edit_brand, "field 'mTvEditBrand'", TextView.class);
    view2131231760 = view;
    // DebouncingOnClickListener ignores clicks that come in quick succession and passes the others
    // to doClick, which forwards the clicked view so onViewClicked can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'mIvEmpty'", ImageView.class);
    target.mTvEmptyMessage = Utils.findRequiredViewAsType(source, R.id.tv_empty_message, "field 'mTvEmptyMessage'", TextView.class);
    target.mRlListEmpty = Utils.findRequiredViewAsType(source, R.id.rl_list_empty, "field 'mRlListEmpty'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel_focus, "field 'mTvCancelFocus' and method 'onViewClicked'");
    target.mTvCancelFocus = Utils.castView(view, R.id.tv_cancel_focus, "field 'mTvCancelFocus'", TextView.class);
    view2131231653 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlCancelFocus = Utils.findRequiredViewAsType(source, R.id.ll_cancel_focus, "field 'mLlCancelFocus'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitlebar = null;
    target.mTvEditBrand = null;
    target.mIvEmpty = null;
    target.mTvEmptyMessage = null;
    target.mRlListEmpty = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mTvCancelFocus = null;
    target.mLlCancelFocus = null;

    // The listeners are removed before the references are dropped, so these views stop calling
    // back into the activity.
    view2131231760.setOnClickListener(null);
    view2131231760 = null;
    view2131231653.setOnClickListener(null);
    view2131231653 = null;

    this.target = null;
  }
}
