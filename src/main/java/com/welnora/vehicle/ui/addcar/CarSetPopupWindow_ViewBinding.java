/*
 * Binds CarSetPopupWindow's image, text, RecyclerView and outer layout by id from the inflated
 * content view, and clears those fields on unbind.
 */
package com.welnora.vehicle.ui.addcar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnora.vehicle.R;

public class CarSetPopupWindow_ViewBinding<T extends CarSetPopupWindow> implements Unbinder {
  /**
   * Holds the popup whose fields were set; unbind nulls it so the target is cleared only once.
   */
  protected T binding;

  @UiThread
  public CarSetPopupWindow_ViewBinding(T target, View source) {
    this.binding = target;

    // Each lookup fails, with the quoted field name in its message, when the id is missing from
    // the layout or the view is of another type; no field is left null by a successful
    // constructor.
    target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", ImageView.class);
    target.mTvItem = Utils.findRequiredViewAsType(source, R.id.tv_item, "field 'mTvItem'", TextView.class);
    target.mRvCarSet = Utils.findRequiredViewAsType(source, R.id.rv_car_set, "field 'mRvCarSet'", RecyclerView.class);
    target.mPopupLayout = Utils.findRequiredViewAsType(source, R.id.popup_layout, "field 'mPopupLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.binding;
    // Calling unbind twice throws here, because binding was set to null at the end of the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The four view fields are cleared so the popup no longer holds these views after unbinding.
    target.mIvImg = null;
    target.mTvItem = null;
    target.mRvCarSet = null;
    target.mPopupLayout = null;

    this.binding = null;
  }
}
