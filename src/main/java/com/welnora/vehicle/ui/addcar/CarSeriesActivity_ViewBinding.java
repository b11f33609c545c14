/*
 * Binds CarSeriesActivity's title bar and expandable list by id from the given root view, and
 * clears them on unbind.
 */
package com.welnora.vehicle.ui.addcar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnora.vehicle.R;
import com.welnora.vehicle.widiget.Titlebar;

public class CarSeriesActivity_ViewBinding<T extends CarSeriesActivity> implements Unbinder {
  protected T binding;

  @UiThread
  public CarSeriesActivity_ViewBinding(T target, View source) {
    // Kept so unbind can find the target; it is nulled there, which makes a second unbind throw.
    this.binding = target;

    // findRequiredViewAsType fails when the id is missing from the layout or the view has the
    // wrong type; the quoted field name appears in that error.
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", Titlebar.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListView'", ExpandableListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.binding;
    // A second unbind fails here instead of clearing an already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitlebar = null;
    target.mListView = null;

    this.binding = null;
  }
}
