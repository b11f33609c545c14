/*
 * Connects CarSearchActivity's annotated fields to the views of its layout and routes clicks on
 * the cancel text and the delete icon to its onViewClicked method. The constructor looks up each
 * required view by id, casts it to the field's type and assigns it. The two clickable views are
 * also stored in this object so that unbind can detach their listeners. unbind clears every bound
 * field, removes both listeners and drops the target, so it may run only once.
 */
package com.welnora.vehicle.ui.car;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnora.vehicle.R;
import com.welnora.vehicle.widiget.Titlebar;

public class CarSearchActivity_ViewBinding<T extends CarSearchActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener from the cancel text.
   */
  private View view2131231966;

  /**
   * Kept only so unbind can remove the click listener from the delete icon.
   */
  private View view2131231035;

  @UiThread
  public CarSearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", Titlebar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mEtCarSearchTxt = Utils.findRequiredViewAsType(source, R.id.et_car_search_txt, "field 'mEtCarSearchTxt'", EditText.class);
    // A required view that is missing from the layout makes the lookup fail, naming both the field
    // and the method in its message.
    view = Utils.findRequiredView(source, R.id.tv_search_cancel, "field 'mTvSearchCancel' and method 'onViewClicked'");
    target.mTvSearchCancel = Utils.castView(view, R.id.tv_search_cancel, "field 'mTvSearchCancel'", TextView.class);
    view2131231966 = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete_search, "field 'mIvDeleteSearch' and method 'onViewClicked'");
    target.mIvDeleteSearch = Utils.castView(view, R.id.iv_delete_search, "field 'mIvDeleteSearch'", ImageView.class);
    view2131231035 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRlLastSearch = Utils.findRequiredViewAsType(source, R.id.rl_last_search, "field 'mRlLastSearch'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target doubles as a bound flag: null means unbind has already run, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitlebar = null;
    target.mRecyclerView = null;
    target.mEtCarSearchTxt = null;
    target.mTvSearchCancel = null;
    target.mIvDeleteSearch = null;
    target.mRlLastSearch = null;

    view2131231966.setOnClickListener(null);
    view2131231966 = null;
    view2131231035.setOnClickListener(null);
    view2131231035 = null;

    this.target = null;
  }
}
