/*
 * Attaches CarCheckActivity's annotated fields to their views under the given root and routes
 * seven clickable views to onViewClicked. Each required lookup fails when its id is missing, and
 * castView checks the view's type. Click handlers go through DebouncingOnClickListener, which
 * drops rapid repeat clicks. The constructor must run before the activity touches these fields,
 * and unbind clears the fields and listeners.
 */
package com.welnora.vehicle.ui.addcar.check;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnora.vehicle.R;
import com.welnora.vehicle.widiget.Titlebar;

public class CarCheckActivity_ViewBinding<T extends CarCheckActivity> implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * Each clickable view is kept so unbind can remove its click listener; these fields are read
   * only in unbind.
   */
  private View view2131231709;

  private View view2131231630;

  private View view2131231866;

  private View view2131231949;

  private View view2131231636;

  private View view2131231956;

  private View view2131232057;

  @UiThread
  public CarCheckActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType looks up and casts in one step; it is used for views that take no
    // click.
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", Titlebar.class);
    target.mTvCarBrand = Utils.findRequiredViewAsType(source, R.id.tv_car_brand, "field 'mTvCarBrand'", TextView.class);
    // A view with a click handler is looked up once as a plain View, then cast for the field and
    // kept for the listener.
    view = Utils.findRequiredView(source, R.id.tv_check_all, "field 'mTvCheckAll' and method 'onViewClicked'");
    target.mTvCheckAll = Utils.castView(view, R.id.tv_check_all, "field 'mTvCheckAll'", TextView.class);
    view2131231709 = view;
    // Every handler passes the clicked view on, so onViewClicked tells the buttons apart by
    // view.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_already_checked, "field 'mTvAlreadyChecked' and method 'onViewClicked'");
    target.mTvAlreadyChecked = Utils.castView(view, R.id.tv_already_checked, "field 'mTvAlreadyChecked'", TextView.class);
    view2131231630 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_no_check, "field 'mTvNoCheck' and method 'onViewClicked'");
    target.mTvNoCheck = Utils.castView(view, R.id.tv_no_check, "field 'mTvNoCheck'", TextView.class);
    view2131231866 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLvMenu = Utils.findRequiredViewAsType(source, R.id.lv_menu, "field 'mLvMenu'", ListView.class);
    target.mLvCate = Utils.findRequiredViewAsType(source, R.id.lv_cate, "field 'mLvCate'", ListView.class);
    view = Utils.findRequiredView(source, R.id.tv_remark, "field 'mTvRemark' and method 'onViewClicked'");
    target.mTvRemark = Utils.castView(view, R.id.tv_remark, "field 'mTvRemark'", TextView.class);
    view2131231949 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_batch_setting, "field 'mTvBatchSetting' and method 'onViewClicked'");
    target.mTvBatchSetting = Utils.castView(view, R.id.tv_batch_setting, "field 'mTvBatchSetting'", TextView.class);
    view2131231636 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'mTvEmpty'", TextView.class);
    target.mLlListview = Utils.findRequiredViewAsType(source, R.id.ll_listview, "field 'mLlListview'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_review_report, "field 'mTvReviewReport' and method 'onViewClicked'");
    target.mTvReviewReport = Utils.castView(view, R.id.tv_review_report, "field 'mTvReviewReport'", TextView.class);
    view2131231956 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This view gets only the click handler; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.tv_update_car_info, "method 'onViewClicked'");
    view2131232057 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears every bound field so the activity holds no references to its views.
    target.mTitlebar = null;
    target.mTvCarBrand = null;
    target.mTvCheckAll = null;
    target.mTvAlreadyChecked = null;
    target.mTvNoCheck = null;
    target.mLvMenu = null;
    target.mLvCate = null;
    target.mTvRemark = null;
    target.mTvBatchSetting = null;
    target.mTvEmpty = null;
    target.mLlListview = null;
    target.mTvReviewReport = null;

    // Each listener is removed before its reference is dropped, so these views no longer call into
    // the activity.
    view2131231709.setOnClickListener(null);
    view2131231709 = null;
    view2131231630.setOnClickListener(null);
    view2131231630 = null;
    view2131231866.setOnClickListener(null);
    view2131231866 = null;
    view2131231949.setOnClickListener(null);
    view2131231949 = null;
    view2131231636.setOnClickListener(null);
    view2131231636 = null;
    view2131231956.setOnClickListener(null);
    view2131231956 = null;
    view2131232057.setOnClickListener(null);
    view2131232057 = null;

    // Marks the binding as cleared for the check above.
    this.target = null;
  }
}
