/*
 * Assigns each annotated view field of ProjectCategoryManagerActivity from the given layout root.
 * Unbind nulls those fields and then the target, and throws if it is called twice. No click
 * handlers are wired here; the activity takes its clicks through its adapter and title-bar
 * listeners.
 */
package com.welnora.vehicle.ui.project.category;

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
 * Holds the activity only between construction and unbind.
 */
public class ProjectCategoryManagerActivity_ViewBinding<T extends ProjectCategoryManagerActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ProjectCategoryManagerActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Every lookup is required, so a layout that lacks any of these ids fails while binding rather
    // than on later use.
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", Titlebar.class);
    target.mLlOperBrand = Utils.findRequiredViewAsType(source, R.id.ll_oper_brand, "field 'mLlOperBrand'", LinearLayout.class);
    target.mIvEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'mIvEmpty'", ImageView.class);
    target.mTvEmptyMessage = Utils.findRequiredViewAsType(source, R.id.tv_empty_message, "field 'mTvEmptyMessage'", TextView.class);
    target.mTvLevelName = Utils.findRequiredViewAsType(source, R.id.tv_level_name, "field 'mTvLevelName'", TextView.class);
    target.mRlListEmpty = Utils.findRequiredViewAsType(source, R.id.rl_list_empty, "field 'mRlListEmpty'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitlebar = null;
    target.mLlOperBrand = null;
    target.mIvEmpty = null;
    target.mTvEmptyMessage = null;
    target.mTvLevelName = null;
    target.mRlListEmpty = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;

    // Clearing target lets a repeated unbind be detected by the check above.
    this.target = null;
  }
}
