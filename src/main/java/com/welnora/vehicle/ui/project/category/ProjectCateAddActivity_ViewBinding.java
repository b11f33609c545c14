/*
 * Binds the views of ProjectCateAddActivity by id into its fields and routes clicks on iv_start
 * and tv_save to onViewClicked. The two clickable views are kept in fields so unbind can remove
 * their listeners. Unbind then clears every bound field and the target.
 */
package com.welnora.vehicle.ui.project.category;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnora.vehicle.R;
import com.welnora.vehicle.widiget.Titlebar;

public class ProjectCateAddActivity_ViewBinding<T extends ProjectCateAddActivity> implements Unbinder {
  protected T target;

  private View view2131231096;

  private View view2131231961;

  @UiThread
  public ProjectCateAddActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // message names the field.
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", Titlebar.class);
    target.mEtCateLb = Utils.findRequiredViewAsType(source, R.id.et_cate_lb, "field 'mEtCateLb'", EditText.class);
    target.mEtCateName = Utils.findRequiredViewAsType(source, R.id.et_cate_name, "field 'mEtCateName'", EditText.class);
    target.mEtCateIndex = Utils.findRequiredViewAsType(source, R.id.et_cate_index, "field 'mEtCateIndex'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_start, "field 'mIvStart' and method 'onViewClicked'");
    target.mIvStart = Utils.castView(view, R.id.iv_start, "field 'mIvStart'", ImageView.class);
    view2131231096 = view;
    // DebouncingOnClickListener drops a further click that arrives before the main thread reaches
    // its next posted task, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtCateRemark = Utils.findRequiredViewAsType(source, R.id.et_cate_remark, "field 'mEtCateRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onViewClicked'");
    target.mTvSave = Utils.castView(view, R.id.tv_save, "field 'mTvSave'", TextView.class);
    view2131231961 = view;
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
    // A second call to unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitlebar = null;
    target.mEtCateLb = null;
    target.mEtCateName = null;
    target.mEtCateIndex = null;
    target.mIvStart = null;
    target.mEtCateRemark = null;
    target.mTvSave = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // target activity.
    view2131231096.setOnClickListener(null);
    view2131231096 = null;
    view2131231961.setOnClickListener(null);
    view2131231961 = null;

    this.target = null;
  }
}
