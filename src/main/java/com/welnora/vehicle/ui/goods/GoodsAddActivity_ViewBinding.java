/*
 * Connects a GoodsAddActivity to the views of its inflated layout. The constructor looks up each
 * view by id in source and stores it in the activity's matching field. It also attaches a click
 * listener to seven of the views, and each listener forwards to the activity's onViewClicked. The
 * binding keeps its own reference to each clickable view so that unbind can later detach those
 * listeners. unbind nulls every activity field and listener and then drops the target, and a
 * second call throws.
 */
package com.welnora.vehicle.ui.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnora.vehicle.R;
import com.welnora.vehicle.widiget.NoScrollGridView;
import com.welnora.vehicle.widiget.Titlebar;

/**
 * Generic over T so the same binding also serves a subclass of GoodsAddActivity, whose inherited
 * fields are filled the same way.
 */
public class GoodsAddActivity_ViewBinding<T extends GoodsAddActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a repeated call.
   */
  protected T target;

  /**
   * Each view field below holds a clickable view only so that unbind can clear its listener. They
   * are separate from the activity's own fields, which unbind nulls first.
   */
  private View viewLlGoodCate;

  private View viewLlGoodUnit;

  private View viewLlGoodBrand;

  private View viewIvStart;

  private View viewTvSave;

  private View viewIvAddPicture;

  private View viewIvDeletePicture;

  @UiThread
  public GoodsAddActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", Titlebar.class);
    target.mTvGoodCate = Utils.findRequiredViewAsType(source, R.id.tv_good_cate, "field 'mTvGoodCate'", TextView.class);
    // Clickable views are found untyped first and then cast for the field. Holding the result in
    // the local view means the same object gets the listener and is remembered for unbind.
    view = Utils.findRequiredView(source, R.id.ll_good_cate, "field 'mLlGoodCate' and method 'onViewClicked'");
    target.mLlGoodCate = Utils.castView(view, R.id.ll_good_cate, "field 'mLlGoodCate'", LinearLayout.class);
    viewLlGoodCate = view;
    // The debouncing listener filters rapid repeated clicks. All seven listeners call the same
    // onViewClicked and pass along the clicked view, so that one method receives every button of
    // this screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvGoodBrand = Utils.findRequiredViewAsType(source, R.id.tv_good_brand, "field 'mTvGoodBrand'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_good_brand, "field 'mLlGoodBrand' and method 'onViewClicked'");
    target.mLlGoodBrand = Utils.castView(view, R.id.ll_good_brand, "field 'mLlGoodBrand'", LinearLayout.class);
    viewLlGoodBrand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEtGoodName = Utils.findRequiredViewAsType(source, R.id.et_good_name, "field 'mEtGoodName'", EditText.class);
    target.mEtGoodCode = Utils.findRequiredViewAsType(source, R.id.et_good_code, "field 'mEtGoodCode'", EditText.class);
    target.mEtMarketPrice = Utils.findRequiredViewAsType(source, R.id.et_market_price, "field 'mEtMarketPrice'", EditText.class);
    target.mEtPurchasePrice = Utils.findRequiredViewAsType(source, R.id.et_purchase_price, "field 'mEtPurchasePrice'", EditText.class);
    target.mEtGoodStore = Utils.findRequiredViewAsType(source, R.id.et_good_store, "field 'mEtGoodStore'", EditText.class);
    target.mTvGoodUnit = Utils.findRequiredViewAsType(source, R.id.tv_good_unit, "field 'mTvGoodUnit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_good_unit, "field 'mLlGoodUnit' and method 'onViewClicked'");
    target.mLlGoodUnit = Utils.castView(view, R.id.ll_good_unit, "field 'mLlGoodUnit'", LinearLayout.class);
    viewLlGoodUnit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvGoodSupplier = Utils.findRequiredViewAsType(source, R.id.tv_good_supplier, "field 'mTvGoodSupplier'", TextView.class);
    // The supplier row is bound as a field only, so it gets no listener and needs no view field to
    // clean up.
    target.mLlGoodSupplier = Utils.findRequiredViewAsType(source, R.id.ll_good_supplier, "field 'mLlGoodSupplier'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_start, "field 'mIvStart' and method 'onViewClicked'");
    target.mIvStart = Utils.castView(view, R.id.iv_start, "field 'mIvStart'", ImageView.class);
    viewIvStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mGvDetectImage = Utils.findRequiredViewAsType(source, R.id.gv_detect_image, "field 'mGvDetectImage'", NoScrollGridView.class);
    target.mEtDetectRemark = Utils.findRequiredViewAsType(source, R.id.et_detect_remark, "field 'mEtDetectRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onViewClicked'");
    target.mTvSave = Utils.castView(view, R.id.tv_save, "field 'mTvSave'", TextView.class);
    viewTvSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_picture, "field 'mIvAddPicture' and method 'onViewClicked'");
    target.mIvAddPicture = Utils.castView(view, R.id.iv_add_picture, "field 'mIvAddPicture'", ImageView.class);
    viewIvAddPicture = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete_picture, "field 'mIvDeletePicture' and method 'onViewClicked'");
    target.mIvDeletePicture = Utils.castView(view, R.id.iv_delete_picture, "field 'mIvDeletePicture'", ImageView.class);
    viewIvDeletePicture = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlGoodImage = Utils.findRequiredViewAsType(source, R.id.ll_good_image, "field 'mLlGoodImage'", LinearLayout.class);
  }

  /**
   * Releases everything the constructor set: activity fields first, then listeners, then the
   * target. Each anonymous listener captures target, so clearing the listeners keeps a view that
   * outlives the activity from holding it reachable.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws here, before it touches view fields that the
    // first call already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitlebar = null;
    target.mTvGoodCate = null;
    target.mLlGoodCate = null;
    target.mTvGoodBrand = null;
    target.mLlGoodBrand = null;
    target.mEtGoodName = null;
    target.mEtGoodCode = null;
    target.mEtMarketPrice = null;
    target.mEtPurchasePrice = null;
    target.mEtGoodStore = null;
    target.mTvGoodUnit = null;
    target.mLlGoodUnit = null;
    target.mTvGoodSupplier = null;
    target.mLlGoodSupplier = null;
    target.mIvStart = null;
    target.mGvDetectImage = null;
    target.mEtDetectRemark = null;
    target.mTvSave = null;
    target.mIvAddPicture = null;
    target.mIvDeletePicture = null;
    target.mLlGoodImage = null;

    viewLlGoodCate.setOnClickListener(null);
    viewLlGoodCate = null;
    viewLlGoodBrand.setOnClickListener(null);
    viewLlGoodBrand = null;
    viewLlGoodUnit.setOnClickListener(null);
    viewLlGoodUnit = null;
    viewIvStart.setOnClickListener(null);
    viewIvStart = null;
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
    viewIvAddPicture.setOnClickListener(null);
    viewIvAddPicture = null;
    viewIvDeletePicture.setOnClickListener(null);
    viewIvDeletePicture = null;

    // Cleared last so that a second call hits the check above.
    this.target = null;
  }
}
