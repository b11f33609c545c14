/*
 * Connects DetectItemDetailActivity's @BindView fields and its @OnClick handler to views in a
 * layout tree, in the form ButterKnife uses. The constructor looks up each view by id and assigns
 * it to the matching field on the target. For fl_video it also attaches a click listener that
 * forwards to onViewClicked. unbind reverses this by nulling every field, removing that listener
 * and dropping the target, so it can run once only. Views must be looked up from a tree that
 * contains every listed id.
 */
package com.welnora.vehicle.ui.car;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.library.AutoFlowLayout;
import com.welnora.vehicle.R;
import com.welnora.vehicle.widiget.NoScrollGridView;
import com.welnora.vehicle.widiget.NonScrollListView;
import com.welnora.vehicle.widiget.Titlebar;
import com.welnora.vehicle.widiget.image.VideoShowImageView;

public class DetectItemDetailActivity_ViewBinding<T extends DetectItemDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the fl_video view so that unbind can detach the click listener set in the constructor.
   */
  private View view2131230953;

  @UiThread
  public DetectItemDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup is a required one: ButterKnife's Utils throws when the id is absent or the view
    // has a different type. The quoted description is what appears in that error message.
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", Titlebar.class);
    target.mTvCheckTime = Utils.findRequiredViewAsType(source, R.id.tv_check_time, "field 'mTvCheckTime'", TextView.class);
    target.mTvCheckMileage = Utils.findRequiredViewAsType(source, R.id.tv_check_mileage, "field 'mTvCheckMileage'", TextView.class);
    target.mTvCheckPerson = Utils.findRequiredViewAsType(source, R.id.tv_check_person, "field 'mTvCheckPerson'", TextView.class);
    target.mLvDetect = Utils.findRequiredViewAsType(source, R.id.lv_detect, "field 'mLvDetect'", NonScrollListView.class);
    target.mTvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'mTvRemark'", TextView.class);
    target.mTvStatusTitle = Utils.findRequiredViewAsType(source, R.id.tv_status_title, "field 'mTvStatusTitle'", TextView.class);
    target.mAflSuggest = Utils.findRequiredViewAsType(source, R.id.afl_suggest, "field 'mAflSuggest'", AutoFlowLayout.class);
    target.mLlSuggest = Utils.findRequiredViewAsType(source, R.id.ll_suggest, "field 'mLlSuggest'", LinearLayout.class);
    target.mImageGridview = Utils.findRequiredViewAsType(source, R.id.image_gridview, "field 'mImageGridview'", NoScrollGridView.class);
    target.mTvMasterRemark = Utils.findRequiredViewAsType(source, R.id.tv_master_remark, "field 'mTvMasterRemark'", TextView.class);
    target.mTvVideoName = Utils.findRequiredViewAsType(source, R.id.tv_video_name, "field 'mTvVideoName'", TextView.class);
    target.mIvImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'mIvImage'", VideoShowImageView.class);
    // fl_video serves as both a field and a click target, so it is looked up once as a plain view
    // and then cast for the field.
    view = Utils.findRequiredView(source, R.id.fl_video, "field 'mFlVideo' and method 'onViewClicked'");
    target.mFlVideo = Utils.castView(view, R.id.fl_video, "field 'mFlVideo'", FrameLayout.class);
    view2131230953 = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a quick double
    // tap triggers onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlVideo = Utils.findRequiredViewAsType(source, R.id.ll_video, "field 'mLlVideo'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end of unbind, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitlebar = null;
    target.mTvCheckTime = null;
    target.mTvCheckMileage = null;
    target.mTvCheckPerson = null;
    target.mLvDetect = null;
    target.mTvRemark = null;
    target.mTvStatusTitle = null;
    target.mAflSuggest = null;
    target.mLlSuggest = null;
    target.mImageGridview = null;
    target.mTvMasterRemark = null;
    target.mTvVideoName = null;
    target.mIvImage = null;
    target.mFlVideo = null;
    target.mLlVideo = null;

    // The listener holds the target, so it is cleared before the stored view reference is dropped.
    view2131230953.setOnClickListener(null);
    view2131230953 = null;

    this.target = null;
  }
}
