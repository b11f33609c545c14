/*
 * Binds the views of the activity's layout to its fields and sends clicks on five of them to its
 * onViewClicked method, using Butter Knife. The constructor looks up each view by id in the source
 * view, casts it to the field's type and, for clickable views, keeps the view and gives it a
 * debouncing click listener. unbind reverses all of this: it nulls the activity's fields, removes
 * the listeners and clears target, so it works once and throws on a second call.
 */
package com.welnora.vehicle.ui.addcar.check;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.view.TextureView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.library.AutoFlowLayout;
import com.welnora.vehicle.R;
import com.welnora.vehicle.widiget.NoScrollGridView;
import com.welnora.vehicle.widiget.NonScrollListView;
import com.welnora.vehicle.widiget.Titlebar;

public class CheckPartsItemActivity_ViewBinding<T extends CheckPartsItemActivity> implements Unbinder {
  /**
   * Holds the activity until unbind; null means the bindings have been cleared, which unbind
   * checks before doing anything.
   */
  protected T target;

  /**
   * This and the four view fields below are kept only so unbind can later remove the click
   * listeners set on them.
   */
  private View ivAddVideoView;

  private View ivVideoPlayView;

  private View ivDeleteVideoView;

  private View llVideoUploadErrorView;

  private View tvAddCaseView;

  /**
   * Every id must be present in source, or the lookup throws with the quoted text naming the field
   * or method. The layout must already be inflated into source before this runs.
   */
  @UiThread
  public CheckPartsItemActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", Titlebar.class);
    target.mLlPartItem = Utils.findRequiredViewAsType(source, R.id.ll_part_item, "field 'mLlPartItem'", LinearLayout.class);
    target.mEtDetectRemark = Utils.findRequiredViewAsType(source, R.id.et_detect_remark, "field 'mEtDetectRemark'", EditText.class);
    target.mGvDetectImage = Utils.findRequiredViewAsType(source, R.id.gv_detect_image, "field 'mGvDetectImage'", NoScrollGridView.class);
    // The view is looked up once and used both for the typed field and for the click listener;
    // castView fails if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_add_video, "field 'mIvAddVideo' and method 'onViewClicked'");
    target.mIvAddVideo = Utils.castView(view, R.id.iv_add_video, "field 'mIvAddVideo'", ImageView.class);
    ivAddVideoView = view;
    // A debouncing listener ignores further clicks on any such listener until the main loop runs
    // again, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All five clickable views share onViewClicked, so that method must tell them apart by the
        // clicked view's id.
        target.onViewClicked(clicked);
      }
    });
    target.mTextureView = Utils.findRequiredViewAsType(source, R.id.textureView, "field 'mTextureView'", TextureView.class);
    target.mAflSuggestParts = Utils.findRequiredViewAsType(source, R.id.afl_suggest_parts, "field 'mAflSuggestParts'", AutoFlowLayout.class);
    target.mLlSuggest = Utils.findRequiredViewAsType(source, R.id.ll_suggest, "field 'mLlSuggest'", LinearLayout.class);
    target.mFlVideo = Utils.findRequiredViewAsType(source, R.id.fl_video, "field 'mFlVideo'", FrameLayout.class);
    target.mIvVideoImage = Utils.findRequiredViewAsType(source, R.id.iv_video_image, "field 'mIvVideoImage'", ImageView.class);
    target.mFlVideoUpload = Utils.findRequiredViewAsType(source, R.id.fl_video_upload, "field 'mFlVideoUpload'", FrameLayout.class);
    target.mLlVideoUploading = Utils.findRequiredViewAsType(source, R.id.ll_video_uploading, "field 'mLlVideoUploading'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_video_play, "field 'mIvVideoPlay' and method 'onViewClicked'");
    target.mIvVideoPlay = Utils.castView(view, R.id.iv_video_play, "field 'mIvVideoPlay'", ImageView.class);
    ivVideoPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete_video, "field 'mIvDeleteVideo' and method 'onViewClicked'");
    target.mIvDeleteVideo = Utils.castView(view, R.id.iv_delete_video, "field 'mIvDeleteVideo'", ImageView.class);
    ivDeleteVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_video_upload_error, "field 'mLlVideoUploadError' and method 'onViewClicked'");
    target.mLlVideoUploadError = Utils.castView(view, R.id.ll_video_upload_error, "field 'mLlVideoUploadError'", LinearLayout.class);
    llVideoUploadErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ContentLoadingProgressBar.class);
    target.mSlvCase = Utils.findRequiredViewAsType(source, R.id.slv_case, "field 'mSlvCase'", NonScrollListView.class);
    // tv_add_case gets only a click handler and no field, which is why the description names just
    // the method and the activity keeps no reference to it.
    view = Utils.findRequiredView(source, R.id.tv_add_case, "method 'onViewClicked'");
    tvAddCaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and fails here instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields stops the activity from holding on to views after its layout is gone.
    target.mTitlebar = null;
    target.mLlPartItem = null;
    target.mEtDetectRemark = null;
    target.mGvDetectImage = null;
    target.mIvAddVideo = null;
    target.mTextureView = null;
    target.mAflSuggestParts = null;
    target.mLlSuggest = null;
    target.mFlVideo = null;
    target.mIvVideoImage = null;
    target.mFlVideoUpload = null;
    target.mLlVideoUploading = null;
    target.mIvVideoPlay = null;
    target.mIvDeleteVideo = null;
    target.mLlVideoUploadError = null;
    target.mProgressBar = null;
    target.mSlvCase = null;

    // Each listener captures target, so removing it breaks the link from the views back to the
    // activity.
    ivAddVideoView.setOnClickListener(null);
    ivAddVideoView = null;
    ivVideoPlayView.setOnClickListener(null);
    ivVideoPlayView = null;
    ivDeleteVideoView.setOnClickListener(null);
    ivDeleteVideoView = null;
    llVideoUploadErrorView.setOnClickListener(null);
    llVideoUploadErrorView = null;
    tvAddCaseView.setOnClickListener(null);
    tvAddCaseView = null;

    // Cleared last, so that the null check above catches any later call.
    this.target = null;
  }
}
