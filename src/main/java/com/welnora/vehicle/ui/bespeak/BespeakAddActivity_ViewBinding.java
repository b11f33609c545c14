/*
 * Connects a BespeakAddActivity to its inflated layout. The constructor looks up each required
 * view under the source view, stores it in the activity's fields, and attaches debouncing click
 * listeners to six views, all of which call the activity's single onViewClicked method. The six
 * clicked views are also kept in this object's own fields so that unbind can detach their
 * listeners later. unbind clears the activity's view fields, removes those listeners and drops the
 * target, so each binding can be unbound only once.
 */
package com.welnora.vehicle.ui.bespeak;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnora.vehicle.R;
import com.welnora.vehicle.widiget.NonScrollListView;
import com.welnora.vehicle.widiget.Titlebar;

public class BespeakAddActivity_ViewBinding<T extends BespeakAddActivity> implements Unbinder {
	/**
	 * Held until unbind sets it to null; that null also marks the binding as already cleared, and
	 * unbind checks for it first.
	 */
	protected T target;

	/**
	 * These references exist only so unbind can reset the listeners; the ll_select_time view has
	 * no field on the activity, so llSelectTimeClickView is the only reference to it held here.
	 */
	private View llBespeakTypeClickView;
	private View llSeviceTypeClickView;
	private View llServicePersonClickView;
	private View tvProjectAddClickView;
	private View tvSaveClickView;
	private View llSelectTimeClickView;

	/**
	 * Runs on the UI thread, because it reads and changes views.
	 */
	@UiThread
	public BespeakAddActivity_ViewBinding(final T target, View source) {
		this.target = target;

		// If the id is not found, or the view has another type, the lookup throws an exception
		// whose message names the field, using the description string.
		target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", Titlebar.class);
		target.mIvHeadIcon = Utils.findRequiredViewAsType(source, R.id.iv_head_icon, "field 'mIvHeadIcon'", ImageView.class);
		target.mTvCarNo = Utils.findRequiredViewAsType(source, R.id.tv_car_no, "field 'mTvCarNo'", TextView.class);
		target.mTvOwerName = Utils.findRequiredViewAsType(source, R.id.tv_ower_name, "field 'mTvOwerName'", TextView.class);
		target.mTvCarModel = Utils.findRequiredViewAsType(source, R.id.tv_car_model, "field 'mTvCarModel'", TextView.class);
		target.mTvSelectTime = Utils.findRequiredViewAsType(source, R.id.tv_select_time, "field 'mTvSelectTime'", TextView.class);
		target.mTvContentTip = Utils.findRequiredViewAsType(source, R.id.tv_content_tip, "field 'mTvContentTip'", TextView.class);
		target.mEtBespeakContent = Utils.findRequiredViewAsType(source, R.id.et_bespeak_content, "field 'mEtBespeakContent'", EditText.class);
		target.mTvBespeakType = Utils.findRequiredViewAsType(source, R.id.tv_bespeak_type, "field 'mTvBespeakType'", TextView.class);
		// A view that is both a field and a click target is looked up once as a plain View and
		// then cast into the field, and that same instance gets the listener; the description
		// names both uses, so an error for a missing id reports both.
		View view = Utils.findRequiredView(source, R.id.ll_bespeak_type, "field 'mLlBespeakType' and method 'onViewClicked'");
		target.mLlBespeakType = Utils.castView(view, R.id.ll_bespeak_type, "field 'mLlBespeakType'", LinearLayout.class);
		llBespeakTypeClickView = view;
		// DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so
		// a fast double tap reaches onViewClicked only once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				// All six listeners go to the same method; the activity tells the views apart by
				// the id of clicked.
				target.onViewClicked(clicked);
			}
		});
		target.mTvServiceType = Utils.findRequiredViewAsType(source, R.id.tv_service_type, "field 'mTvServiceType'", TextView.class);
		view = Utils.findRequiredView(source, R.id.ll_sevice_type, "field 'mLlSeviceType' and method 'onViewClicked'");
		target.mLlSeviceType = Utils.castView(view, R.id.ll_sevice_type, "field 'mLlSeviceType'", LinearLayout.class);
		llSeviceTypeClickView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		target.mTvServicePerson = Utils.findRequiredViewAsType(source, R.id.tv_service_person, "field 'mTvServicePerson'", TextView.class);
		view = Utils.findRequiredView(source, R.id.ll_service_person, "field 'mLlServicePerson' and method 'onViewClicked'");
		target.mLlServicePerson = Utils.castView(view, R.id.ll_service_person, "field 'mLlServicePerson'", LinearLayout.class);
		llServicePersonClickView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_add_project, "field 'mTvProjectAdd' and method 'onViewClicked'");
		target.mTvProjectAdd = Utils.castView(view, R.id.tv_add_project, "field 'mTvProjectAdd'", TextView.class);
		tvProjectAddClickView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		target.mSlvProject = Utils.findRequiredViewAsType(source, R.id.slv_project, "field 'mSlvProject'", NonScrollListView.class);
		target.mTvRemarkTip = Utils.findRequiredViewAsType(source, R.id.tv_remark_tip, "field 'mTvRemarkTip'", TextView.class);
		target.mEtRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'mEtRemark'", EditText.class);
		view = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onViewClicked'");
		target.mTvSave = Utils.castView(view, R.id.tv_save, "field 'mTvSave'", TextView.class);
		tvSaveClickView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		target.mTvProjectAccount = Utils.findRequiredViewAsType(source, R.id.tv_project_account, "field 'mTvProjectAccount'", TextView.class);
		// ll_select_time is bound only for its click, so no activity field is assigned and the
		// description names just the method.
		view = Utils.findRequiredView(source, R.id.ll_select_time, "method 'onViewClicked'");
		llSelectTimeClickView = view;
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
		// A second unbind reaches this check after target was cleared below and fails at once,
		// instead of failing on the click-view fields that are already null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		// Clearing every bound field stops the activity from holding the views after unbind.
		target.mTitlebar = null;
		target.mIvHeadIcon = null;
		target.mTvCarNo = null;
		target.mTvOwerName = null;
		target.mTvCarModel = null;
		target.mTvSelectTime = null;
		target.mTvContentTip = null;
		target.mEtBespeakContent = null;
		target.mTvBespeakType = null;
		target.mLlBespeakType = null;
		target.mTvServiceType = null;
		target.mLlSeviceType = null;
		target.mTvServicePerson = null;
		target.mLlServicePerson = null;
		target.mTvProjectAdd = null;
		target.mSlvProject = null;
		target.mTvRemarkTip = null;
		target.mEtRemark = null;
		target.mTvSave = null;
		target.mTvProjectAccount = null;

		// Each anonymous listener holds the target, so removing it breaks the link from view to
		// activity; the stored view reference is then dropped too.
		llBespeakTypeClickView.setOnClickListener(null);
		llBespeakTypeClickView = null;
		llSeviceTypeClickView.setOnClickListener(null);
		llSeviceTypeClickView = null;
		llServicePersonClickView.setOnClickListener(null);
		llServicePersonClickView = null;
		tvProjectAddClickView.setOnClickListener(null);
		tvProjectAddClickView = null;
		tvSaveClickView.setOnClickListener(null);
		tvSaveClickView = null;
		llSelectTimeClickView.setOnClickListener(null);
		llSelectTimeClickView = null;
		// Cleared last, after all other work has succeeded, so a later call hits the guard above.
		this.target = null;
	}
}
