/*
 * Butter Knife binding for the brand manager fragment: it looks up seven required views in the
 * inflated layout, assigns them to the fragment's fields and makes the ll_oper_brand row call
 * onViewClicked. unbind reverses both by clearing the fields and the click listener, and throws if
 * it runs a second time.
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

public class StockBrandManagerFragment_ViewBinding<T extends StockBrandManagerFragment> implements Unbinder {
  protected T target;
  /**
   * Kept so unbind can remove the click listener from the same view after the fragment's field has
   * been set to null.
   */
  private View operBrandView;

  @UiThread
  public StockBrandManagerFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mTvBrandName = Utils.findRequiredViewAsType(source, R.id.tv_brand_name, "field 'mTvBrandName'", TextView.class);
    // Looked up as a plain View first because it serves both the field and the click handler;
    // castView then checks that it is a LinearLayout.
    View operBrand = Utils.findRequiredView(source, R.id.ll_oper_brand, "field 'mLlOperBrand' and method 'onViewClicked'");
    target.mLlOperBrand = Utils.castView(operBrand, R.id.ll_oper_brand, "field 'mLlOperBrand'", LinearLayout.class);
    operBrandView = operBrand;
    // Butter Knife's debouncing listener ignores rapid repeat clicks before calling doClick.
    operBrand.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        // Calls through the captured constructor argument rather than the field, so it does not
        // depend on this.target; unbind detaches the listener instead.
        target.onViewClicked();
      }
    });

    target.mIvEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'mIvEmpty'", ImageView.class);
    target.mTvEmptyMessage = Utils.findRequiredViewAsType(source, R.id.tv_empty_message, "field 'mTvEmptyMessage'", TextView.class);
    target.mRlListEmpty = Utils.findRequiredViewAsType(source, R.id.rl_list_empty, "field 'mRlListEmpty'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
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

    // Detaching the listener drops the anonymous listener's captured reference to the fragment.
    operBrandView.setOnClickListener(null);
    operBrandView = null;

    this.target = null;
  }
}
