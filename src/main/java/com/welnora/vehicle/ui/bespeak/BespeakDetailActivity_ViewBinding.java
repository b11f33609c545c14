/*
 * Connects a BespeakDetailActivity to its inflated layout. The constructor looks up each required
 * view under the source view, stores it in the activity's fields, and attaches debouncing click
 * listeners to the confirm, cancel and open-bill views, all of which call the activity's
 * onViewClicked. Those three views are also kept here so that unbind can remove their listeners.
 * unbind clears the fields and the target, so each binding can be unbound only once.
 */
package com.welnora.vehicle.ui.bespeak;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnora.vehicle.R;
import com.welnora.vehicle.widiget.NonScrollListView;
import com.welnora.vehicle.widiget.Titlebar;

public class BespeakDetailActivity_ViewBinding<T extends BespeakDetailActivity> implements Unbinder {
	/**
	 * Set to null by unbind; that null is what makes a repeated unbind throw.
	 */
	protected T target;

	/**
	 * These references are kept only so unbind can detach listeners from these views.
	 */
	private View tvAddServiceClickView;
	private View tvAddRefuseClickView;
	private View tvOpenBillClickView;

	/**
	 * Runs on the UI thread, because it reads and changes views.
	 */
	@UiThread
	public BespeakDetailActivity_ViewBinding(final T target, View source) {
		this.target = target;

		// A missing id or a view of another type throws an exception whose message names the
		// field, using the description string.
		target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", Titlebar.class);
		target.mTvCarNoName = Utils.findRequiredViewAsType(source, R.id.tv_car_no_name, "field 'mTvCarNoName'", TextView.class);
		target.mTvServiceName = Utils.findRequiredViewAsType(source, R.id.tv_service_name, "field 'mTvServiceName'", TextView.class);
		target.mIvCarImg = Utils.findRequiredViewAsType(source, R.id.iv_car_img, "field 'mIvCarImg'", ImageView.class);
		target.mTvCarNo = Utils.findRequiredViewAsType(source, R.id.tv_car_no, "field 'mTvCarNo'", TextView.class);
		target.mTvCarInfo = Utils.findRequiredViewAsType(source, R.id.tv_car_info, "field 'mTvCarInfo'", TextView.class);
		target.mSlvProject = Utils.findRequiredViewAsType(source, R.id.slv_project, "field 'mSlvProject'", NonScrollListView.class);
		// Each clickable view is looked up once, then cast into the activity field, and the same
		// instance gets the listener.
		View view = Utils.findRequiredView(source, R.id.tv_add_service, "field 'mTvAddService' and method 'onViewClicked'");
		target.mTvAddService = Utils.castView(view, R.id.tv_add_service, "field 'mTvAddService'", TextView.class);
		tvAddServiceClickView = view;
		// The debouncing listener ignores further clicks until the main thread re-enables it, so a
		// double tap triggers one presenter call.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				// All three views call onViewClicked, which picks the action by the clicked view's
				// id.
				target.onViewClicked(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_add_refuse, "field 'mTvAddRefuse' and method 'onViewClicked'");
		target.mTvAddRefuse = Utils.castView(view, R.id.tv_add_refuse, "field 'mTvAddRefuse'", TextView.class);
		tvAddRefuseClickView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		target.mTvServiceDate = Utils.findRequiredViewAsType(source, R.id.tv_service_date, "field 'mTvServiceDate'", TextView.class);
		view = Utils.findRequiredView(source, R.id.tv_open_bill, "field 'mTvOpenBill' and method 'onViewClicked'");
		target.mTvOpenBill = Utils.castView(view, R.id.tv_open_bill, "field 'mTvOpenBill'", TextView.class);
		tvOpenBillClickView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		target.mTvBespeakContent = Utils.findRequiredViewAsType(source, R.id.tv_bespeak_content, "field 'mTvBespeakContent'", TextView.class);
		target.mTvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'mTvRemark'", TextView.class);
		target.mIvServiceUserImg = Utils.findRequiredViewAsType(source, R.id.iv_service_user_img, "field 'mIvServiceUserImg'", ImageView.class);
		target.mTvProjectAccount = Utils.findRequiredViewAsType(source, R.id.tv_project_account, "field 'mTvProjectAccount'", TextView.class);
		// The root layout is bound last; the activity uses it in initView to take focus.
		target.mLlRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'mLlRoot'", LinearLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// Fails on a second call, after target was cleared at the end of an earlier unbind.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		// Clearing the fields stops the activity from holding the views after unbind.
		target.mTitlebar = null;
		target.mTvCarNoName = null;
		target.mTvServiceName = null;
		target.mIvCarImg = null;
		target.mTvCarNo = null;
		target.mTvCarInfo = null;
		target.mSlvProject = null;
		target.mTvAddService = null;
		target.mTvAddRefuse = null;
		target.mTvServiceDate = null;
		target.mTvOpenBill = null;
		target.mTvBespeakContent = null;
		target.mTvRemark = null;
		target.mIvServiceUserImg = null;
		target.mTvProjectAccount = null;
		target.mLlRoot = null;

		// Removing each listener drops the anonymous class's hold on the target before the view
		// reference is cleared.
		tvAddServiceClickView.setOnClickListener(null);
		tvAddServiceClickView = null;
		tvAddRefuseClickView.setOnClickListener(null);
		tvAddRefuseClickView = null;
		tvOpenBillClickView.setOnClickListener(null);
		tvOpenBillClickView = null;
		// Cleared last, so a later unbind hits the guard at the top.
		this.target = null;
	}
}
