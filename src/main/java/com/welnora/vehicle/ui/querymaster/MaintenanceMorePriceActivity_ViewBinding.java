/*
 * Binds the titlebar and RecyclerView of a MaintenanceMorePriceActivity by id into its fields,
 * throwing if either is missing or mistyped. unbind clears both fields and the target, and calling
 * unbind a second time throws.
 */
package com.welnora.vehicle.ui.querymaster;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnora.vehicle.R;
import com.welnora.vehicle.widiget.Titlebar;

public class MaintenanceMorePriceActivity_ViewBinding<T extends MaintenanceMorePriceActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MaintenanceMorePriceActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", Titlebar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Checking target first turns a repeated unbind into an IllegalStateException rather than a
    // null dereference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitlebar = null;
    target.mRecyclerView = null;

    this.target = null;
  }
}
