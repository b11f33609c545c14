/*
 * Copies seven views of the GoodSelectFragment layout into the fragment's fields, looking each id
 * up under the given root view. No click listeners are attached, so there are no extra view
 * references to keep. unbind nulls the same seven fields and then the target. Call it once, after
 * the constructor; a second call throws IllegalStateException.
 */
package com.welnora.vehicle.ui.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnora.vehicle.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoodSelectFragment_ViewBinding<T extends GoodSelectFragment> implements Unbinder {
  protected T target;

  @UiThread
  public GoodSelectFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is missing or the view is not of the named class,
    // and the error quotes the description string.
    target.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'mTvEmpty'", TextView.class);
    target.mIvEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'mIvEmpty'", ImageView.class);
    target.mTvEmptyMessage = Utils.findRequiredViewAsType(source, R.id.tv_empty_message, "field 'mTvEmptyMessage'", TextView.class);
    target.mRlListEmpty = Utils.findRequiredViewAsType(source, R.id.rl_list_empty, "field 'mRlListEmpty'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // This view is only shown or hidden, so it is bound as a plain View with no type check.
    target.mPopupWindowBg = Utils.findRequiredView(source, R.id.popup_window_bg, "field 'mPopupWindowBg'");
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeat call throws instead of silently clearing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvEmpty = null;
    target.mIvEmpty = null;
    target.mTvEmptyMessage = null;
    target.mRlListEmpty = null;
    target.mRecyclerView = null;
    target.mPopupWindowBg = null;
    target.mRefreshLayout = null;

    // Clearing the target last is what makes the check above reject any later call.
    this.target = null;
  }
}
