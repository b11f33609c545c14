/*
 * Butter Knife binding for the category manager fragment: the constructor finds seven required
 * views in the inflated layout, assigns them to the fragment's fields and makes ll_oper_first_cate
 * call onViewClicked with the clicked view. unbind clears those fields, detaches that listener and
 * nulls the target, and throws if it is called again.
 */
package com.welnora.vehicle.ui.goods.fragmet;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 *  分类管理页
 *
 **/

public class StockCategoryManagerFragment_ViewBinding<T extends StockCategoryManagerFragment> implements Unbinder {
  protected T target;
  /**
   * Holds the clickable view so unbind can detach its listener after the fragment's field has been
   * cleared.
   */
  private View operCateView;

  @UiThread
  public StockCategoryManagerFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mTvFirstCate = Utils.findRequiredViewAsType(source, R.id.tv_first_cate, "field 'mTvFirstCate'", TextView.class);
    // The error text names both the field and the method, because a missing ll_oper_first_cate
    // breaks both bindings.
    View operCate = Utils.findRequiredView(source, R.id.ll_oper_first_cate, "field 'mLlOperFirstCate' and method 'onViewClicked'");
    target.mLlOperFirstCate = Utils.castView(operCate, R.id.ll_oper_first_cate, "field 'mLlOperFirstCate'", LinearLayout.class);
    operCateView = operCate;
    operCate.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        // Passes the clicked view so onViewClicked can switch on its id, and calls through the
        // captured constructor argument rather than the field.
        target.onViewClicked(clickedView);
      }
    });

    target.mIvEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'mIvEmpty'", ImageView.class);
    target.mTvEmptyMessage = Utils.findRequiredViewAsType(source, R.id.tv_empty_message, "field 'mTvEmptyMessage'", TextView.class);
    target.mRlListEmpty = Utils.findRequiredViewAsType(source, R.id.rl_list_empty, "field 'mRlListEmpty'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // Any missing id throws at its own lookup, leaving the fields after it unset.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvFirstCate = null;
    target.mLlOperFirstCate = null;
    target.mIvEmpty = null;
    target.mTvEmptyMessage = null;
    target.mRlListEmpty = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;

    // Removing the listener drops the anonymous listener's captured reference to the fragment.
    operCateView.setOnClickListener(null);
    operCateView = null;

    // Cleared last, so a second unbind fails on the null check at the top.
    this.target = null;
  }
}
