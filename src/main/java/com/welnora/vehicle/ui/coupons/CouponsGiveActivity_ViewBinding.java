/*
 * Binds the views of a CouponsGiveActivity layout into the activity's fields and routes clicks on
 * five of them to the activity's single onViewClicked handler. The constructor does all lookups
 * and listener wiring at once. unbind reverses it by nulling the fields, detaching the listeners
 * and dropping the target. A second unbind call throws.
 */
package com.welnora.vehicle.ui.coupons;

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
import com.welnora.vehicle.widiget.Titlebar;

public class CouponsGiveActivity_ViewBinding<T extends CouponsGiveActivity> implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the activity's
   * fields are already nulled.
   */
  private View viewLlSelectCoupons;

  private View viewLlSelectCustomer;

  private View viewIvSub;

  private View viewIvAdd;

  private View viewTvSave;

  @UiThread
  public CouponsGiveActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", Titlebar.class);
    target.mTvCouponsName = Utils.findRequiredViewAsType(source, R.id.tv_coupons_name, "field 'mTvCouponsName'", TextView.class);
    // The lookup and the cast are split so the uncast view can be both stored for unbind and given
    // a listener.
    view = Utils.findRequiredView(source, R.id.ll_select_coupons, "field 'mLlSelectCoupons' and method 'onViewClicked'");
    target.mLlSelectCoupons = Utils.castView(view, R.id.ll_select_coupons, "field 'mLlSelectCoupons'", LinearLayout.class);
    viewLlSelectCoupons = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on a later
    // main-thread pass, which stops a double tap from firing the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five listeners call the same method, so onViewClicked has to tell the views apart by
        // v.getId().
        target.onViewClicked(v);
      }
    });
    target.mTvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'mTvCustomerName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_customer, "field 'mLlSelectCustomer' and method 'onViewClicked'");
    target.mLlSelectCustomer = Utils.castView(view, R.id.ll_select_customer, "field 'mLlSelectCustomer'", LinearLayout.class);
    viewLlSelectCustomer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sub, "field 'mIvSub' and method 'onViewClicked'");
    target.mIvSub = Utils.castView(view, R.id.iv_sub, "field 'mIvSub'", ImageView.class);
    viewIvSub = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEtNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'mEtNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'mIvAdd' and method 'onViewClicked'");
    target.mIvAdd = Utils.castView(view, R.id.iv_add, "field 'mIvAdd'", ImageView.class);
    viewIvAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onViewClicked'");
    target.mTvSave = Utils.castView(view, R.id.tv_save, "field 'mTvSave'", TextView.class);
    viewTvSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Must run on a bound instance; the target is read into a local first so the null check and the
   * clearing use the same reference.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitlebar = null;
    target.mTvCouponsName = null;
    target.mLlSelectCoupons = null;
    target.mTvCustomerName = null;
    target.mLlSelectCustomer = null;
    target.mIvSub = null;
    target.mEtNum = null;
    target.mIvAdd = null;
    target.mTvSave = null;

    // Clearing the listeners drops the anonymous classes that capture target, so the views no
    // longer reference the activity.
    viewLlSelectCoupons.setOnClickListener(null);
    viewLlSelectCoupons = null;
    viewLlSelectCustomer.setOnClickListener(null);
    viewLlSelectCustomer = null;
    viewIvSub.setOnClickListener(null);
    viewIvSub = null;
    viewIvAdd.setOnClickListener(null);
    viewIvAdd = null;
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;

    // Cleared last; any later call now fails the check above.
    this.target = null;
  }
}
