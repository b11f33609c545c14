/*
 * Copies the views of a GoodSelectActivity layout into the activity's fields and routes clicks on
 * seven of them to the activity's onViewClicked. The constructor looks each id up under the given
 * root view, assigns the result to the matching target field, and attaches a click listener to
 * each of the seven clickable views. Those seven views are also kept in this object's own fields.
 * unbind later uses them to detach the listeners after the target's fields have been nulled. Call
 * unbind once, after the constructor; a second call throws IllegalStateException.
 */
package com.welnora.vehicle.ui.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnora.vehicle.R;
import com.welnora.vehicle.widiget.NoScrollViewAminPager;
import com.welnora.vehicle.widiget.Titlebar;

public class GoodSelectActivity_ViewBinding<T extends GoodSelectActivity> implements Unbinder {
  /**
   * The bound activity, held until unbind. When it is null, the bindings have already been
   * cleared.
   */
  protected T target;

  /**
   * The seven View fields hold only the views that got click listeners, so unbind can reach them
   * after the target's own fields are set to null.
   */
  private View storeGoodsView;

  private View memberGoodsView;

  private View carModelView;

  private View selectCateView;

  private View selectBrandView;

  private View reviewBillView;

  private View addBillView;

  @UiThread
  public GoodSelectActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // A scratch variable reused for each clickable view. The view is found as a plain View, then
    // cast, so the same instance lands in both the target field and the matching listener field.
    View view;
    // With ButterKnife, a missing id or a view of the wrong class raises an error that quotes the
    // description string. A layout lacking any of these ids therefore fails here, at bind time.
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", Titlebar.class);
    target.mIvSearchImg = Utils.findRequiredViewAsType(source, R.id.iv_search_img, "field 'mIvSearchImg'", ImageView.class);
    target.mEtSearchTxt = Utils.findRequiredViewAsType(source, R.id.et_search_txt, "field 'mEtSearchTxt'", EditText.class);
    target.mRlCarSearch = Utils.findRequiredViewAsType(source, R.id.rl_car_search, "field 'mRlCarSearch'", RelativeLayout.class);
    target.mTvStoreGoods = Utils.findRequiredViewAsType(source, R.id.tv_store_goods, "field 'mTvStoreGoods'", TextView.class);
    target.mIvStoreGoods = Utils.findRequiredViewAsType(source, R.id.iv_store_goods, "field 'mIvStoreGoods'", ImageView.class);
    // Because this view needs both a field and a listener, it is looked up once and then cast. The
    // description names both uses so the error message covers either.
    view = Utils.findRequiredView(source, R.id.ll_store_goods, "field 'mLlStoreGoods' and method 'onViewClicked'");
    target.mLlStoreGoods = Utils.castView(view, R.id.ll_store_goods, "field 'mLlStoreGoods'", LinearLayout.class);
    storeGoodsView = view;
    // The debouncing listener drops a repeat click that arrives before the main thread has handled
    // the first one. A quick double tap therefore calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All seven views share this one handler. onViewClicked must tell them apart by the id of
        // the view it receives.
        target.onViewClicked(v);
      }
    });
    target.mTvMemberGoods = Utils.findRequiredViewAsType(source, R.id.tv_member_goods, "field 'mTvMemberGoods'", TextView.class);
    target.mIvMemberGoods = Utils.findRequiredViewAsType(source, R.id.iv_member_goods, "field 'mIvMemberGoods'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_member_goods, "field 'mLlMemberGoods' and method 'onViewClicked'");
    target.mLlMemberGoods = Utils.castView(view, R.id.ll_member_goods, "field 'mLlMemberGoods'", LinearLayout.class);
    memberGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvFromCarModel = Utils.findRequiredViewAsType(source, R.id.iv_from_car_model, "field 'mIvFromCarModel'", ImageView.class);
    target.mTvCarModel = Utils.findRequiredViewAsType(source, R.id.tv_car_model, "field 'mTvCarModel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_car_model, "field 'mLlCarModel' and method 'onViewClicked'");
    target.mLlCarModel = Utils.castView(view, R.id.ll_car_model, "field 'mLlCarModel'", LinearLayout.class);
    carModelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvSelectedCate = Utils.findRequiredViewAsType(source, R.id.tv_selected_cate, "field 'mTvSelectedCate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_cate, "field 'mLlSelectCate' and method 'onViewClicked'");
    target.mLlSelectCate = Utils.castView(view, R.id.ll_select_cate, "field 'mLlSelectCate'", LinearLayout.class);
    selectCateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvSelectedBrand = Utils.findRequiredViewAsType(source, R.id.tv_selected_brand, "field 'mTvSelectedBrand'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_brand, "field 'mLlSelectBrand' and method 'onViewClicked'");
    target.mLlSelectBrand = Utils.castView(view, R.id.ll_select_brand, "field 'mLlSelectBrand'", LinearLayout.class);
    selectBrandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The pager uses the project's own NoScrollViewAminPager type, so a layout that declares a
    // plain pager under this id fails the type check.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", NoScrollViewAminPager.class);
    target.mTvSelectCount = Utils.findRequiredViewAsType(source, R.id.tv_select_count, "field 'mTvSelectCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_review_bill, "field 'mTvReviewBill' and method 'onViewClicked'");
    target.mTvReviewBill = Utils.castView(view, R.id.tv_review_bill, "field 'mTvReviewBill'", TextView.class);
    reviewBillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_bill, "field 'mTvAddBill' and method 'onViewClicked'");
    target.mTvAddBill = Utils.castView(view, R.id.tv_add_bill, "field 'mTvAddBill'", TextView.class);
    addBillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind, or an unbind after the target has been cleared, stops here instead of
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitlebar = null;
    target.mIvSearchImg = null;
    target.mEtSearchTxt = null;
    target.mRlCarSearch = null;
    target.mTvStoreGoods = null;
    target.mIvStoreGoods = null;
    target.mLlStoreGoods = null;
    target.mTvMemberGoods = null;
    target.mIvMemberGoods = null;
    target.mLlMemberGoods = null;
    target.mIvFromCarModel = null;
    target.mTvCarModel = null;
    target.mLlCarModel = null;
    target.mTvSelectedCate = null;
    target.mLlSelectCate = null;
    target.mTvSelectedBrand = null;
    target.mLlSelectBrand = null;
    target.mViewPager = null;
    target.mTvSelectCount = null;
    target.mTvReviewBill = null;
    target.mTvAddBill = null;

    // The target fields are already null at this point, so the listeners are removed through the
    // references kept at bind time. Removing them drops the anonymous listeners that hold the
    // activity.
    storeGoodsView.setOnClickListener(null);
    storeGoodsView = null;
    memberGoodsView.setOnClickListener(null);
    memberGoodsView = null;
    carModelView.setOnClickListener(null);
    carModelView = null;
    selectCateView.setOnClickListener(null);
    selectCateView = null;
    selectBrandView.setOnClickListener(null);
    selectBrandView = null;
    reviewBillView.setOnClickListener(null);
    reviewBillView = null;
    addBillView.setOnClickListener(null);
    addBillView = null;

    // The target is cleared last, so the check at the top of unbind rejects any later call.
    this.target = null;
  }
}
