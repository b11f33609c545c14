/*
 * Connects the nine @BindView fields of FinishTaskFlowActivity to views inside a given root view.
 * The constructor looks up each id, checks the view against the field's type, and assigns it. The
 * quoted field description is used in the error raised when an id is missing or has the wrong
 * type, so the layout must contain every id. unbind nulls each field and then clears target, so it
 * can run only once per binding.
 */
package com.welnora.vehicle.ui.flow;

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

public class FinishTaskFlowActivity_ViewBinding<T extends FinishTaskFlowActivity> implements Unbinder {
  protected T target;

  @UiThread
  public FinishTaskFlowActivity_ViewBinding(T target, View source) {
    // The target is stored first so that unbind can reach the same activity later.
    this.target = target;

    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", Titlebar.class);
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvCarNo = Utils.findRequiredViewAsType(source, R.id.tv_car_no, "field 'mTvCarNo'", TextView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvEmptyMessage = Utils.findRequiredViewAsType(source, R.id.tv_empty_message, "field 'mTvEmptyMessage'", TextView.class);
    target.mRlListEmpty = Utils.findRequiredViewAsType(source, R.id.rl_list_empty, "field 'mRlListEmpty'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvCompleteInfo = Utils.findRequiredViewAsType(source, R.id.tv_complete_info, "field 'mTvCompleteInfo'", TextView.class);
    target.mLlListView = Utils.findRequiredViewAsType(source, R.id.ll_list_view, "field 'mLlListView'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so a second call fails here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this point the activity's view fields are null, so any code that touches them after
    // teardown gets a NullPointerException.
    target.mTitlebar = null;
    target.mIvIcon = null;
    target.mTvCarNo = null;
    target.mTvUserName = null;
    target.mTvEmptyMessage = null;
    target.mRlListEmpty = null;
    target.mRecyclerView = null;
    target.mTvCompleteInfo = null;
    target.mLlListView = null;

    this.target = null;
  }
}
