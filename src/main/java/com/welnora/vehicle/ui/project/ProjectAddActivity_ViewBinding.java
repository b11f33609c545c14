/*
 * Binds ProjectAddActivity's layout views onto its fields. It sends clicks on the category row,
 * the enable switch and the save button to onViewClicked. The constructor must run on the UI
 * thread. Unbind clears everything and throws if called a second time.
 */
package com.welnora.vehicle.ui.project;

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

public class ProjectAddActivity_ViewBinding<T extends ProjectAddActivity> implements Unbinder {
  /**
   * Held until unbind, which sets it to null to mark the bindings as cleared.
   */
  protected T target;

  /**
   * The three view fields keep the clickable views so unbind can detach their listeners.
   */
  private View view2131231275;

  private View view2131231096;

  private View view2131231961;

  @UiThread
  public ProjectAddActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type makes this throw. The quoted field name appears only in
    // the error message.
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", Titlebar.class);
    target.mEtProjectName = Utils.findRequiredViewAsType(source, R.id.et_project_name, "field 'mEtProjectName'", EditText.class);
    target.mTvProjectType = Utils.findRequiredViewAsType(source, R.id.tv_project_type, "field 'mTvProjectType'", TextView.class);
    // Found once as a plain View, cast for the field, then given the debouncing listener, so quick
    // repeated taps call onViewClicked once.
    view = Utils.findRequiredView(source, R.id.ll_select_project_type, "field 'mLlSelectProjectType' and method 'onViewClicked'");
    target.mLlSelectProjectType = Utils.castView(view, R.id.ll_select_project_type, "field 'mLlSelectProjectType'", LinearLayout.class);
    view2131231275 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener calls the same method, which switches on v's id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_start, "field 'mIvStart' and method 'onViewClicked'");
    target.mIvStart = Utils.castView(view, R.id.iv_start, "field 'mIvStart'", ImageView.class);
    view2131231096 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onViewClicked'");
    target.mTvSave = Utils.castView(view, R.id.tv_save, "field 'mTvSave'", TextView.class);
    view2131231961 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These plain fields are bound after the click views. Their order does not matter, since each
    // lookup is independent.
    target.mEtHoursAmount = Utils.findRequiredViewAsType(source, R.id.et_hours_amount, "field 'mEtHoursAmount'", EditText.class);
    target.mEtProjectCode = Utils.findRequiredViewAsType(source, R.id.et_project_code, "field 'mEtProjectCode'", EditText.class);
    target.mTvAmountTip = Utils.findRequiredViewAsType(source, R.id.tv_amount_tip, "field 'mTvAmountTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind after the fields and views were cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitlebar = null;
    target.mEtProjectName = null;
    target.mTvProjectType = null;
    target.mLlSelectProjectType = null;
    target.mIvStart = null;
    target.mTvSave = null;
    target.mEtHoursAmount = null;
    target.mEtProjectCode = null;
    target.mTvAmountTip = null;

    // Listeners are removed first because each anonymous listener holds the activity through
    // target.
    view2131231275.setOnClickListener(null);
    view2131231275 = null;
    view2131231096.setOnClickListener(null);
    view2131231096 = null;
    view2131231961.setOnClickListener(null);
    view2131231961 = null;

    // Clearing target makes any further unbind call throw at the guard.
    this.target = null;
  }
}
