/*
 * Binds GoodsSearchActivity's annotated view fields to views found under a given root, and sends
 * clicks on the back frame, search type label, search button and clear-history button to
 * onViewClicked. The constructor does all lookups and listener setup in one pass. unbind reverses
 * it: it nulls the activity's fields, detaches the four click listeners and drops its own
 * references. After unbind the binding cannot be used again, and calling unbind a second time
 * throws.
 */
package com.welnora.vehicle.ui.querymaster.good;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnora.vehicle.R;
import com.welnora.vehicle.widiget.custom.FlowLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoodsSearchActivity_ViewBinding<T extends GoodsSearchActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * Together with the three fields below, keeps a clickable view so that unbind can detach its
   * listener.
   */
  private View view2131231601;

  private View view2131231968;

  private View view2131230813;

  private View view2131230806;

  @UiThread
  public GoodsSearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Required lookup: the description string goes into the exception thrown when source has no
    // view with this id.
    view = Utils.findRequiredView(source, R.id.titlebar_fl_back, "field 'mTitlebarFlBack' and method 'onViewClicked'");
    target.mTitlebarFlBack = Utils.castView(view, R.id.titlebar_fl_back, "field 'mTitlebarFlBack'", FrameLayout.class);
    view2131231601 = view;
    // The debouncing listener drops a second click that arrives before the first has finished, so
    // a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_key, "field 'mTvSearchKey' and method 'onViewClicked'");
    target.mTvSearchKey = Utils.castView(view, R.id.tv_search_key, "field 'mTvSearchKey'", TextView.class);
    view2131231968 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one step.
    target.mIvSearchImg = Utils.findRequiredViewAsType(source, R.id.iv_search_img, "field 'mIvSearchImg'", ImageView.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    target.mRlSearchTitle = Utils.findRequiredViewAsType(source, R.id.rl_search_title, "field 'mRlSearchTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'mBtnSearch' and method 'onViewClicked'");
    target.mBtnSearch = Utils.castView(view, R.id.btn_search, "field 'mBtnSearch'", Button.class);
    view2131230813 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRlHotSearch = Utils.findRequiredViewAsType(source, R.id.rl_hot_search, "field 'mRlHotSearch'", RelativeLayout.class);
    target.mFlHotSearch = Utils.findRequiredViewAsType(source, R.id.fl_hot_search, "field 'mFlHotSearch'", FlowLayout.class);
    target.mLvHistorySearch = Utils.findRequiredViewAsType(source, R.id.lv_history_search, "field 'mLvHistorySearch'", ListView.class);
    view = Utils.findRequiredView(source, R.id.btn_clear_history, "field 'mBtnClearHistory' and method 'onViewClicked'");
    target.mBtnClearHistory = Utils.castView(view, R.id.btn_clear_history, "field 'mBtnClearHistory'", Button.class);
    view2131230806 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlShowHistoryList = Utils.findRequiredViewAsType(source, R.id.ll_show_history_list, "field 'mLlShowHistoryList'", LinearLayout.class);
    target.mTvSearchHistoryNull = Utils.findRequiredViewAsType(source, R.id.tv_search_history_null, "field 'mTvSearchHistoryNull'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because target was already nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitlebarFlBack = null;
    target.mTvSearchKey = null;
    target.mIvSearchImg = null;
    target.mEtSearch = null;
    target.mRlSearchTitle = null;
    target.mBtnSearch = null;
    target.mRlHotSearch = null;
    target.mFlHotSearch = null;
    target.mLvHistorySearch = null;
    target.mBtnClearHistory = null;
    target.mLlShowHistoryList = null;
    target.mTvSearchHistoryNull = null;
    target.mRefreshLayout = null;

    // Removing the listeners stops these views from holding on to the activity through
    // onViewClicked.
    view2131231601.setOnClickListener(null);
    view2131231601 = null;
    view2131231968.setOnClickListener(null);
    view2131231968 = null;
    view2131230813.setOnClickListener(null);
    view2131230813 = null;
    view2131230806.setOnClickListener(null);
    view2131230806 = null;

    this.target = null;
  }
}
