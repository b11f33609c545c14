/*
 * Binds ServiceTypeListActivity's six views from the content root by id: title bar, empty-state
 * image, message and container, the RecyclerView and the SmartRefreshLayout. unbind nulls all six
 * and then the target, so it works only once.
 */
package com.welnora.vehicle.ui.addcar;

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
import com.welnora.vehicle.widiget.Titlebar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ServiceTypeListActivity_ViewBinding<T extends ServiceTypeListActivity> implements Unbinder {
  /**
   * Holds the activity whose fields were set; it stays non-null until unbind, which checks it to
   * refuse a second call.
   */
  protected T binding;

  @UiThread
  public ServiceTypeListActivity_ViewBinding(T target, View source) {
    this.binding = target;

    // Every lookup must succeed: a missing id or a view of another type fails with the quoted
    // field name. So after construction none of the six fields is null.
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", Titlebar.class);
    target.mIvEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'mIvEmpty'", ImageView.class);
    target.mTvEmptyMessage = Utils.findRequiredViewAsType(source, R.id.tv_empty_message, "field 'mTvEmptyMessage'", TextView.class);
    target.mRlListEmpty = Utils.findRequiredViewAsType(source, R.id.rl_list_empty, "field 'mRlListEmpty'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // The refresh layout is bound as SmartRefreshLayout, the type the activity's field uses for
    // header, footer and enable settings.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.binding;
    // Thrown on a second unbind, since the first call set binding to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // All six view fields are cleared, so the activity no longer holds these views once unbound.
    target.mTitlebar = null;
    target.mIvEmpty = null;
    target.mTvEmptyMessage = null;
    target.mRlListEmpty = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;

    // Cleared last, after the fields, so a later unbind fails at the check above.
    this.binding = null;
  }
}
