/*
 * Connects a BrandActivity to its inflated view tree. The constructor finds each required view by
 * id, writes it into the matching activity field and hooks both tab labels to onViewClicked;
 * unbind reverses all of this. The activity's bound fields must stay non-private because they are
 * assigned directly from here.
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

public class BrandActivity_ViewBinding<T extends BrandActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the label's click listener even after the activity's own field has
   * been nulled.
   */
  private View ysjView;

  private View allView;

  @UiThread
  public BrandActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type, so a layout change breaks binding at once instead of leaving a null field.
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", Titlebar.class);
    view = Utils.findRequiredView(source, R.id.tv_unit_ysj, "field 'mTvUnitYsj' and method 'onViewClicked'");
    target.mTvUnitYsj = Utils.castView(view, R.id.tv_unit_ysj, "field 'mTvUnitYsj'", TextView.class);
    ysjView = view;
    // The debouncing listener drops a repeat click that arrives before it re-enables itself, then
    // forwards the clicked view to the activity.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws here instead of failing on a null
    // dereference below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitlebar = null;
    target.mTvUnitYsj = null;
    target.mTvUnitAll = null;
    target.mLlTop = null;
    target.mViewPager = null;

    ysjView.setOnClickListener(null);
    ysjView = null;
    allView.setOnClickListener(null);
    allView = null;

    this.target = null;
  }
}
