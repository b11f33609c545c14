/*
 * Connects CarDetailActivity's annotated fields and its onViewClicked handler to the views of the
 * inflated layout, and undoes this in unbind. The constructor looks up each id with
 * Utils.findRequiredView/findRequiredViewAsType, which throw if a view is missing or of the wrong
 * type. The six clickable views are also kept in private fields so unbind can detach their
 * listeners. unbind nulls every bound field, clears the listeners and then drops target, so a
 * second call throws.
 */
package com.welnora.vehicle.ui.car;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnora.vehicle.R;
import com.welnora.vehicle.widiget.NonScrollListView;
import com.welnora.vehicle.widiget.Titlebar;

public class CarDetailActivity_ViewBinding<T extends CarDetailActivity> implements Unbinder {
  /**
   * Set to null by unbind, and that null is what marks the bindings as already cleared.
   */
  protected T target;

  /**
   * These fields hold the clickable views only so unbind can remove their listeners. Each click
   * view has its own field.
   */
  private View view2131231173;

  private View view2131231188;

  private View view2131231184;

  private View view2131231937;

  private View view2131232057;

  private View view2131230992;

  @UiThread
  public CarDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", Titlebar.class);
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvPlateNumber = Utils.findRequiredViewAsType(source, R.id.tv_plate_number, "field 'mTvPlateNumber'", TextView.class);
    target.mTvCarModel = Utils.findRequiredViewAsType(source, R.id.tv_car_model, "field 'mTvCarModel'", TextView.class);
    target.mTvMileage = Utils.findRequiredViewAsType(source, R.id.tv_mileage, "field 'mTvMileage'", TextView.class);
    target.mTvVin = Utils.findRequiredViewAsType(source, R.id.tv_vin, "field 'mTvVin'", TextView.class);
    target.mTvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'mTvQuestion'", TextView.class);
    target.mLvQuestion = Utils.findRequiredViewAsType(source, R.id.lv_question, "field 'mLvQuestion'", NonScrollListView.class);
    // This view is both a field and a click source, so it is looked up once, cast for the field
    // and stored for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_question_confirm, "field 'mTvQuestionConfirm' and method 'onViewClicked'");
    target.mTvQuestionConfirm = Utils.castView(view, R.id.tv_question_confirm, "field 'mTvQuestionConfirm'", TextView.class);
    view2131231937 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap does not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_check_record, "field 'mLlCheckRecord' and method 'onViewClicked'");
    target.mLlCheckRecord = Utils.castView(view, R.id.ll_check_record, "field 'mLlCheckRecord'", LinearLayout.class);
    view2131231173 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_customer_evaluate, "field 'mLlCustomerEvaluate' and method 'onViewClicked'");
    target.mLlCustomerEvaluate = Utils.castView(view, R.id.ll_customer_evaluate, "field 'mLlCustomerEvaluate'", LinearLayout.class);
    view2131231188 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvFixedQuestion = Utils.findRequiredViewAsType(source, R.id.tv_fixed_question, "field 'mTvFixedQuestion'", TextView.class);
    target.mLvFixedQuestion = Utils.findRequiredViewAsType(source, R.id.lv_fixed_question, "field 'mLvFixedQuestion'", NonScrollListView.class);
    target.mLlFixedQuestion = Utils.findRequiredViewAsType(source, R.id.ll_fixed_question, "field 'mLlFixedQuestion'", LinearLayout.class);
    // The next three views only have click handling in the activity, so each is stored for
    // unbinding but assigned to no field.
    view = Utils.findRequiredView(source, R.id.tv_update_car_info, "method 'onViewClicked'");
    view2131232057 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_car, "method 'onViewClicked'");
    view2131230992 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_consume, "method 'onViewClicked'");
    view2131231184 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mTitlebar = null;
    target.mIvIcon = null;
    target.mTvPlateNumber = null;
    target.mTvCarModel = null;
    target.mTvMileage = null;
    target.mTvVin = null;
    target.mTvQuestion = null;
    target.mLvQuestion = null;
    target.mTvQuestionConfirm = null;
    target.mLlCheckRecord = null;
    target.mLlCustomerEvaluate = null;
    target.mTvFixedQuestion = null;
    target.mLvFixedQuestion = null;
    target.mLlFixedQuestion = null;

    // Each listener captures target, so clearing it stops the view from keeping the activity
    // reachable.
    view2131231937.setOnClickListener(null);
    view2131231937 = null;
    view2131231173.setOnClickListener(null);
    view2131231173 = null;
    view2131231188.setOnClickListener(null);
    view2131231188 = null;
    view2131232057.setOnClickListener(null);
    view2131232057 = null;
    view2131230992.setOnClickListener(null);
    view2131230992 = null;
    view2131231184.setOnClickListener(null);
    view2131231184 = null;

    // Cleared last, so a repeat call fails on the null check above.
    this.target = null;
  }
}
