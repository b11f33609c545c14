/*
 * Connects ArtificerPercentFragment's annotated fields and click handler to the views under a
 * layout root, and later undoes that connection. The constructor looks up each required view by id
 * and casts it into the fragment field. For the five clickable views it also attaches a
 * DebouncingOnClickListener that forwards to onViewClicked, and keeps the view in a private field.
 * unbind clears the fragment fields and those listeners, and it can succeed only once per binding.
 */
package com.welnora.vehicle.ui.data.artificer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnora.vehicle.R;
import com.welnora.vehicle.widiget.NonScrollListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Generic in T, so the same binding also serves subclasses of the fragment.
 */
public class ArtificerPercentFragment_ViewBinding<T extends ArtificerPercentFragment> implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind call finds null and throws.
   */
  protected T target;

  /**
   * The clickable views are held apart from the target's fields so that unbind can still remove
   * their listeners after those fields are cleared.
   */
  private View viewTvDay;

  private View viewTvWeek;

  private View viewTvMonth;

  private View viewIvTimeFront;

  private View viewIvTimeNext;

  @UiThread
  public ArtificerPercentFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_day, "field 'mTvDay' and method 'onViewClicked'");
    target.mTvDay = Utils.castView(view, R.id.tv_day, "field 'mTvDay'", TextView.class);
    viewTvDay = view;
    // ButterKnife's debouncing listener drops a click that arrives while a previous one is still
    // being handled, so one tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_week, "field 'mTvWeek' and method 'onViewClicked'");
    target.mTvWeek = Utils.castView(view, R.id.tv_week, "field 'mTvWeek'", TextView.class);
    viewTvWeek = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_month, "field 'mTvMonth' and method 'onViewClicked'");
    target.mTvMonth = Utils.castView(view, R.id.tv_month, "field 'mTvMonth'", TextView.class);
    viewTvMonth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_time_front, "field 'mIvTimeFront' and method 'onViewClicked'");
    target.mIvTimeFront = Utils.castView(view, R.id.iv_time_front, "field 'mIvTimeFront'", ImageView.class);
    viewIvTimeFront = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views that are only displayed are found and cast in one call and get no listener.
    target.mTvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'mTvStartTime'", TextView.class);
    target.mTvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_time_next, "field 'mIvTimeNext' and method 'onViewClicked'");
    target.mIvTimeNext = Utils.castView(view, R.id.iv_time_next, "field 'mIvTimeNext'", ImageView.class);
    viewIvTimeNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvAmountTip = Utils.findRequiredViewAsType(source, R.id.tv_amount_tip, "field 'mTvAmountTip'", TextView.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
    target.mTvLastAmount = Utils.findRequiredViewAsType(source, R.id.tv_last_amount, "field 'mTvLastAmount'", TextView.class);
    target.mSlvMember = Utils.findRequiredViewAsType(source, R.id.slv_member, "field 'mSlvMember'", NonScrollListView.class);
    target.mRootview = Utils.findRequiredViewAsType(source, R.id.rootview, "field 'mRootview'", NestedScrollView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice; clearing target right after makes the next call fail this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references keeps the fragment from holding views once its layout is gone.
    target.mTvDay = null;
    target.mTvWeek = null;
    target.mTvMonth = null;
    target.mIvTimeFront = null;
    target.mTvStartTime = null;
    target.mTvEndTime = null;
    target.mIvTimeNext = null;
    target.mTvAmountTip = null;
    target.mTvAmount = null;
    target.mTvLastAmount = null;
    target.mSlvMember = null;
    target.mRootview = null;
    target.mRefreshLayout = null;

    // Each stored view's listener is detached, because the anonymous listener holds the target
    // fragment.
    viewTvDay.setOnClickListener(null);
    viewTvDay = null;
    viewTvWeek.setOnClickListener(null);
    viewTvWeek = null;
    viewTvMonth.setOnClickListener(null);
    viewTvMonth = null;
    viewIvTimeFront.setOnClickListener(null);
    viewIvTimeFront = null;
    viewIvTimeNext.setOnClickListener(null);
    viewIvTimeNext = null;
  }
}
