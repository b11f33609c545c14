/*
 * Binds the personal fragment's layout views into fields of a PersonalFragment and sends clicks on
 * fourteen views to its single onViewClicked handler. The constructor looks up each id in the
 * source view. If an id is missing or has the wrong type, it fails with the quoted description.
 * Every view that gets a listener is also kept in a private field. unbind must be called once,
 * after construction; it nulls the target's fields and detaches every listener so the fragment no
 * longer holds the layout.
 */
package com.welnora.vehicle.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnora.vehicle.R;
import com.welnora.vehicle.widiget.CircleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Generic over T so a subclass of PersonalFragment can be bound by the same code; target is
 * protected so a subclass binding can reach it, and it becomes null after unbind.
 */
public class PersonalFragment_ViewBinding<T extends PersonalFragment> implements Unbinder {
  protected T target;

  /**
   * Each of the fourteen view fields here holds a view that got a click listener and is kept only
   * so unbind can remove that listener; the target's fields cannot serve for this because seven of
   * these views have no target field at all.
   */
  private View viewTvShowMore;

  private View viewLlEvaluation;

  private View viewLlProjectManager;

  private View viewLlCardManager;

  private View viewLlMechanicData;

  private View viewLlCouponManager;

  private View viewLlCommissionDetail;

  private View viewLlChangePwd;

  private View viewLlOrderMore;

  private View viewTvOrderAddCarCount;

  private View viewTvOrderTodoCount;

  private View viewLlSetting;

  private View viewLlUpdateVersion;

  private View viewLlMyStoreOrder;

  @UiThread
  public PersonalFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // One local is reused for every clickable view: it is cast into the target field where there
    // is one, saved in its private field, then given its listener.
    View view;
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_show_more, "field 'mTvShowMore' and method 'onViewClicked'");
    target.mTvShowMore = Utils.castView(view, R.id.tv_show_more, "field 'mTvShowMore'", TextView.class);
    viewTvShowMore = view;
    // Every listener forwards the clicked view itself to the same onViewClicked, so the view
    // argument is the only thing that tells the fourteen clickable views apart;
    // DebouncingOnClickListener drops a rapid repeat click before forwarding.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_evaluation, "field 'mLlEvaluation' and method 'onViewClicked'");
    target.mLlEvaluation = Utils.castView(view, R.id.ll_evaluation, "field 'mLlEvaluation'", LinearLayout.class);
    viewLlEvaluation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Plain lookups with no click handling need no saved view, so unbind only nulls their target
    // fields.
    target.mIvHeadIcon = Utils.findRequiredViewAsType(source, R.id.iv_head_icon, "field 'mIvHeadIcon'", CircleImageView.class);
    target.mTvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'mTvCompany'", TextView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvAddCarCount = Utils.findRequiredViewAsType(source, R.id.tv_add_car_count, "field 'mTvAddCarCount'", TextView.class);
    target.mTvEnterCount = Utils.findRequiredViewAsType(source, R.id.tv_enter_count, "field 'mTvEnterCount'", TextView.class);
    target.mTvSendCount = Utils.findRequiredViewAsType(source, R.id.tv_send_count, "field 'mTvSendCount'", TextView.class);
    target.mTvWorkCount = Utils.findRequiredViewAsType(source, R.id.tv_work_count, "field 'mTvWorkCount'", TextView.class);
    target.mTvUpdateVersion = Utils.findRequiredViewAsType(source, R.id.tv_update_version, "field 'mTvUpdateVersion'", TextView.class);
    target.mRootview = Utils.findRequiredViewAsType(source, R.id.rootview, "field 'mRootview'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.ll_project_manager, "field 'mLlProjectManager' and method 'onViewClicked'");
    target.mLlProjectManager = Utils.castView(view, R.id.ll_project_manager, "field 'mLlProjectManager'", LinearLayout.class);
    viewLlProjectManager = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // mLineProjectManager is taken as a plain View with no cast, so any view class under this id
    // satisfies the lookup.
    target.mLineProjectManager = Utils.findRequiredView(source, R.id.line_project_manager, "field 'mLineProjectManager'");
    view = Utils.findRequiredView(source, R.id.ll_card_manager, "field 'mLlCardManager' and method 'onViewClicked'");
    target.mLlCardManager = Utils.castView(view, R.id.ll_card_manager, "field 'mLlCardManager'", LinearLayout.class);
    viewLlCardManager = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLineKazhongManager = Utils.findRequiredView(source, R.id.line_kazhong_manager, "field 'mLineKazhongManager'");
    target.mLlTodayWork = Utils.findRequiredViewAsType(source, R.id.ll_today_work, "field 'mLlTodayWork'", LinearLayout.class);
    target.mLlTodayOrder = Utils.findRequiredViewAsType(source, R.id.ll_today_order, "field 'mLlTodayOrder'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_mechanic_data, "field 'mLlMechanicData' and method 'onViewClicked'");
    target.mLlMechanicData = Utils.castView(view, R.id.ll_mechanic_data, "field 'mLlMechanicData'", LinearLayout.class);
    viewLlMechanicData = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLineMechanicData = Utils.findRequiredView(source, R.id.line_mechanic_data, "field 'mLineMechanicData'");
    view = Utils.findRequiredView(source, R.id.ll_coupon_manager, "field 'mLlCouponManager' and method 'onViewClicked'");
    target.mLlCouponManager = Utils.castView(view, R.id.ll_coupon_manager, "field 'mLlCouponManager'", LinearLayout.class);
    viewLlCouponManager = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLineCouponsManager = Utils.findRequiredView(source, R.id.line_coupons_manager, "field 'mLineCouponsManager'");
    target.mTvCommissionDetail = Utils.findRequiredViewAsType(source, R.id.tv_commission_detail, "field 'mTvCommissionDetail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_commission_detail, "field 'mLlCommissionDetail' and method 'onViewClicked'");
    target.mLlCommissionDetail = Utils.castView(view, R.id.ll_commission_detail, "field 'mLlCommissionDetail'", LinearLayout.class);
    viewLlCommissionDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLineCommissionDetail = Utils.findRequiredView(source, R.id.line_commission_detail, "field 'mLineCommissionDetail'");
    // From here on each view is found only for its listener: the description names just the method
    // and no target field is set, so the private view field is the only reference to it.
    view = Utils.findRequiredView(source, R.id.ll_change_pwd, "method 'onViewClicked'");
    viewLlChangePwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_update_version, "method 'onViewClicked'");
    viewLlUpdateVersion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order_more, "method 'onViewClicked'");
    viewLlOrderMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_add_car_count, "method 'onViewClicked'");
    viewTvOrderAddCarCount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_todo_count, "method 'onViewClicked'");
    viewTvOrderTodoCount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting, "method 'onViewClicked'");
    viewLlSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_store_order, "method 'onViewClicked'");
    viewLlMyStoreOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Subclass bindings that override unbind must call this method, since only it clears these
   * fields and listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local and checking it makes a second unbind throw before touching
    // anything; this.target itself is cleared only at the end.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Target fields are nulled first so the fragment drops its references to the layout's views.
    target.mRefreshLayout = null;
    target.mTvShowMore = null;
    target.mLlEvaluation = null;
    target.mIvHeadIcon = null;
    target.mTvCompany = null;
    target.mTvUserName = null;
    target.mTvAddCarCount = null;
    target.mTvEnterCount = null;
    target.mTvSendCount = null;
    target.mTvWorkCount = null;
    target.mTvUpdateVersion = null;
    target.mRootview = null;
    target.mLlProjectManager = null;
    target.mLineProjectManager = null;
    target.mLlCardManager = null;
    target.mLineKazhongManager = null;
    target.mLlTodayWork = null;
    target.mLlTodayOrder = null;
    target.mLlMechanicData = null;
    target.mLineMechanicData = null;
    target.mLlCouponManager = null;
    target.mLineCouponsManager = null;
    target.mTvCommissionDetail = null;
    target.mLlCommissionDetail = null;
    target.mLineCommissionDetail = null;

    // Each listener is removed before its field is nulled, because the listener captures target
    // and would otherwise keep the fragment reachable from the view.
    viewTvShowMore.setOnClickListener(null);
    viewTvShowMore = null;
    viewLlEvaluation.setOnClickListener(null);
    viewLlEvaluation = null;
    viewLlProjectManager.setOnClickListener(null);
    viewLlProjectManager = null;
    viewLlCardManager.setOnClickListener(null);
    viewLlCardManager = null;
    viewLlMechanicData.setOnClickListener(null);
    viewLlMechanicData = null;
    viewLlCouponManager.setOnClickListener(null);
    viewLlCouponManager = null;
    viewLlCommissionDetail.setOnClickListener(null);
    viewLlCommissionDetail = null;
    viewLlChangePwd.setOnClickListener(null);
    viewLlChangePwd = null;
    viewLlUpdateVersion.setOnClickListener(null);
    viewLlUpdateVersion = null;
    viewLlOrderMore.setOnClickListener(null);
    viewLlOrderMore = null;
    viewTvOrderAddCarCount.setOnClickListener(null);
    viewTvOrderAddCarCount = null;
    viewTvOrderTodoCount.setOnClickListener(null);
    viewTvOrderTodoCount = null;
    viewLlSetting.setOnClickListener(null);
    viewLlSetting = null;
    viewLlMyStoreOrder.setOnClickListener(null);
    viewLlMyStoreOrder = null;

    // Clearing target last is what makes a repeated unbind hit the null check above.
    this.target = null;
  }
}
