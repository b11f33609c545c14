/*
 * Butter Knife binding for the second-level category screen: the constructor looks up eight
 * required views in the given root and stores them on the activity's fields, and unbind clears
 * those same fields and drops its reference to the activity. unbind may run only once after
 * construction, because a second call finds target already null and throws.
 */
package com.welnora.vehicle.ui.goods.category;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnora.vehicle.R;
import com.welnora.vehicle.widiget.Titlebar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 *   二级分类管理
 *
 **/

public class GoodSecondCategoryActivity_ViewBinding<T extends GoodSecondCategoryActivity> implements Unbinder {
  /**
   * The activity whose view fields are filled; unbind sets it to null, and that null is also the
   * sign that bindings were already cleared.
   */
  protected T target;

  @UiThread
  public GoodSecondCategoryActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is not found under source or the view is not of the stated
    // class, and the quoted text names the field in that error.
    target.mTvBrandName = Utils.findRequiredViewAsType(source, R.id.tv_brand_name, "field 'mTvBrandName'", TextView.class);
    target.mLlOperBrand = Utils.findRequiredViewAsType(source, R.id.ll_oper_brand, "field 'mLlOperBrand'", LinearLayout.class);
    target.mIvEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'mIvEmpty'", ImageView.class);
    target.mTvEmptyMessage = Utils.findRequiredViewAsType(source, R.id.tv_empty_message, "field 'mTvEmptyMessage'", TextView.class);
    target.mRlListEmpty = Utils.findRequiredViewAsType(source, R.id.rl_list_empty, "field 'mRlListEmpty'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", Titlebar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvBrandName = null;
    target.mLlOperBrand = null;
    target.mIvEmpty = null;
    target.mTvEmptyMessage = null;
    target.mRlListEmpty = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mTitlebar = null;

    // Cleared last, after every field, so any later unbind call stops at the null check above.
    this.target = null;
  }
}
