/*
 * Binds a CategoryActivity to its layout. The constructor looks up every required view by id,
 * stores it in the matching activity field and wires the two tab labels to onViewClicked; unbind
 * clears those fields and listeners. Because the fields are assigned directly, the bound fields in
 * the activity cannot be private.
 */
package com.welnora.vehicle.ui.querymaster;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnora.vehicle.R;
import com.welnora.vehicle.widiget.NoScrollViewAminPager;
import com.welnora.vehicle.widiget.Titlebar;

public class CategoryActivity_ViewBinding<T extends CategoryActivity> implements Unbinder {
  protected T target;

  /**
   * Own reference to the first label, which unbind needs to remove its listener independently of
   * the activity's field.
   */
  private View ysjView;

  private View allView;

  @UiThread
  public CategoryActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", Titlebar.class);
    // One lookup serves both the field and the click hook, and the description string names both
    // uses, so an error for a missing view reports each of them.
    view = Utils.findRequiredView(source, R.id.tv_unit_ysj, "field 'mTvUnitYsj' and method 'onViewClicked'");
    target.mTvUnitYsj = Utils.castView(view, R.id.tv_unit_ysj, "field 'mTvUnitYsj'", TextView.class);
    ysjView = view;
    // Clicks pass through a debouncing listener, which ignores a second click that arrives before
    // it re-enables. The listener then hands the clicked view to the activity's onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_unit_all, "field 'mTvUnitAll' and method 'onViewClicked'");
    target.mTvUnitAll = Utils.castView(view, R.id.tv_unit_all, "field 'mTvUnitAll'", TextView.class);
    allView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'mLlTop'", LinearLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", NoScrollViewAminPager.class);
    // Throws when ll_cate_layout is missing from the inflated layout or is not a LinearLayout.
    target.mLlCateLayout = Utils.findRequiredViewAsType(source, R.id.ll_cate_layout, "field 'mLlCateLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitlebar = null;
    target.mTvUnitYsj = null;
    target.mTvUnitAll = null;
    target.mLlTop = null;
    target.mViewPager = null;
    target.mLlCateLayout = null;

    ysjView.setOnClickListener(null);
    ysjView = null;
    allView.setOnClickListener(null);
    allView = null;

    this.target = null;
  }
}
