/*
 * Connects MasterHistoryFragment's annotated fields to views found in the inflated layout and
 * forwards clicks on the two tab views to its onViewClicked. The constructor does every lookup at
 * once and unbind undoes them, so unbind may be called only once for each binding.
 */
package com.welnora.vehicle.ui.querymaster.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnora.vehicle.R;
import com.welnora.vehicle.widiget.NoScrollViewAminPager;
import com.welnora.vehicle.widiget.Titlebar;

public class MasterHistoryFragment_ViewBinding<T extends MasterHistoryFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the click listener from this view after the target's field has
   * been nulled.
   */
  private View tvUnitYsjView;

  private View tvUnitAllView;

  @UiThread
  public MasterHistoryFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", Titlebar.class);
    // Looks the view up once and reuses it for both the field and the listener. A missing id
    // throws, and the quoted description appears in the error.
    view = Utils.findRequiredView(source, R.id.tv_unit_ysj, "field 'mTvUnitYsj' and method 'onViewClicked'");
    target.mTvUnitYsj = Utils.castView(view, R.id.tv_unit_ysj, "field 'mTvUnitYsj'", TextView.class);
    tvUnitYsjView = view;
    // The debouncing listener ignores clicks fired in quick succession, so a rapid double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_unit_all, "field 'mTvUnitAll' and method 'onViewClicked'");
    target.mTvUnitAll = Utils.castView(view, R.id.tv_unit_all, "field 'mTvUnitAll'", TextView.class);
    tvUnitAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", NoScrollViewAminPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds the target null and fails here instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitlebar = null;
    target.mTvUnitYsj = null;
    target.mTvUnitAll = null;
    target.mViewPager = null;

    // Listeners are removed before the view references are dropped, so these views no longer call
    // back into the fragment.
    tvUnitYsjView.setOnClickListener(null);
    tvUnitYsjView = null;
    tvUnitAllView.setOnClickListener(null);
    tvUnitAllView = null;

    this.target = null;
  }
}
