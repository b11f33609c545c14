/*
 * Wires OEPartsActivity's eight annotated view fields to the views with matching ids under a
 * source view, and nulls them again on unbind. Each lookup uses butterknife's
 * findRequiredViewAsType, so a missing id or a view of the wrong class makes the constructor
 * throw.
 */
package com.welnora.vehicle.ui.querymaster;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnora.vehicle.R;
import com.welnora.vehicle.widiget.Titlebar;
import com.welnora.vehicle.widiget.image.EqualSidesImageView;

/**
 * The type bound lets a subclass of OEPartsActivity be bound with the same lookups.
 */
public class OEPartsActivity_ViewBinding<T extends OEPartsActivity> implements Unbinder {
  /**
   * Holds the bound activity until unbind. A null value marks the bindings as already cleared.
   */
  protected T target;

  @UiThread
  public OEPartsActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", Titlebar.class);
    target.mIvBrand = Utils.findRequiredViewAsType(source, R.id.iv_brand, "field 'mIvBrand'", ImageView.class);
    target.mTvCarInfo = Utils.findRequiredViewAsType(source, R.id.tv_car_info, "field 'mTvCarInfo'", TextView.class);
    target.mTvCarVin = Utils.findRequiredViewAsType(source, R.id.tv_car_vin, "field 'mTvCarVin'", TextView.class);
    target.mIvPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'mIvPic'", EqualSidesImageView.class);
    target.mTvPicName = Utils.findRequiredViewAsType(source, R.id.tv_pic_name, "field 'mTvPicName'", TextView.class);
    target.mTvCateName = Utils.findRequiredViewAsType(source, R.id.tv_cate_name, "field 'mTvCateName'", TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitlebar = null;
    target.mIvBrand = null;
    target.mTvCarInfo = null;
    target.mTvCarVin = null;
    target.mIvPic = null;
    target.mTvPicName = null;
    target.mTvCateName = null;
    target.mListView = null;

    // Dropping the target last is what lets a repeated unbind be detected by the check above.
    this.target = null;
  }
}
