/*
 * Binds the detail activity's annotated fields to the views found under the given root and routes
 * clicks on six views to its onViewClicked handler. Plain views are looked up and cast in one
 * step; clickable ones are looked up, cast into the activity field and also kept here so their
 * listeners can be removed later. unbind reverses everything: it nulls every view field on the
 * activity, detaches the six listeners and clears the target, so a second call throws.
 */
package com.welnora.vehicle.ui.querymaster;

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
import com.welnora.vehicle.widiget.Titlebar;

public class SpeedDetailActivity_ViewBinding< T extends SpeedDetailActivity > implements Unbinder {
	/**
	 * Holds the activity until unbind; null afterwards marks the bindings as cleared.
	 */
	protected T target;

	/**
	 * This field and the five below each keep one clickable view so unbind can detach its listener
	 * without looking it up again.
	 */
	private View view2131231091;

	private View view2131231733;

	private View view2131231780;

	private View view2131232046;

	private View view2131231872;

	private View view2131231779;

	@UiThread
	public SpeedDetailActivity_ViewBinding( final T target, View source ) {
		this.target = target;

		View view;
		// findRequiredViewAsType throws if the id is missing from the layout or the view has
		// another type, so the activity's fields are never left unset by this constructor.
		target.mTitlebar = Utils.findRequiredViewAsType( source, R.id.titlebar, "field 'mTitlebar'", Titlebar.class );
		target.mTvCarInfo = Utils.findRequiredViewAsType( source, R.id.tv_car_info, "field 'mTvCarInfo'", TextView.class );
		target.mTvGearboxTypeNumber = Utils.findRequiredViewAsType( source, R.id.tv_gearbox_type_number, "field 'mTvGearboxTypeNumber'", TextView.class );
		target.mTvGearboxType = Utils.findRequiredViewAsType( source, R.id.tv_gearbox_type, "field 'mTvGearboxType'", TextView.class );
		target.mTvTotalAmount = Utils.findRequiredViewAsType( source, R.id.tv_total_amount, "field 'mTvTotalAmount'", TextView.class );
		// Clickable views are found once and then cast, so the same View instance goes into the
		// activity field and into the local field used for its listener.
		view = Utils.findRequiredView( source, R.id.tv_total_amount_detail, "field 'mTvTotalAmountDetail' and method 'onViewClicked'" );
		target.mTvTotalAmountDetail = Utils.castView( view, R.id.tv_total_amount_detail, "field 'mTvTotalAmountDetail'", TextView.class );
		view2131232046 = view;
		// The debouncing listener drops a click that follows too closely on a previous one, then
		// passes the clicked view to onViewClicked, which picks the action from its id.
		view.setOnClickListener( new DebouncingOnClickListener() {
			@Override
			public void doClick( View clicked ) {
				target.onViewClicked( clicked );
			}
		} );
		view = Utils.findRequiredView( source, R.id.tv_gearbox_oil, "field 'mTvGearboxOil' and method 'onViewClicked'" );
		target.mTvGearboxOil = Utils.castView( view, R.id.tv_gearbox_oil, "field 'mTvGearboxOil'", TextView.class );
		view2131231779 = view;
		view.setOnClickListener( new DebouncingOnClickListener() {
			@Override
			public void doClick( View clicked ) {
				target.onViewClicked( clicked );
			}
		} );
		view = Utils.findRequiredView( source, R.id.tv_gearbox_oil_image, "field 'mTvGearboxOilImage' and method 'onViewClicked'" );
		target.mTvGearboxOilImage = Utils.castView( view, R.id.tv_gearbox_oil_image, "field 'mTvGearboxOilImage'", TextView.class );
		view2131231780 = view;
		view.setOnClickListener( new DebouncingOnClickListener() {
			@Override
			public void doClick( View clicked ) {
				target.onViewClicked( clicked );
			}
		} );
		target.mTvGravityOilChange = Utils.findRequiredViewAsType( source, R.id.tv_gravityOilChange, "field 'mTvGravityOilChange'", TextView.class );
		target.mTvConnectorName = Utils.findRequiredViewAsType( source, R.id.tv_connector_name, "field 'mTvConnectorName'", TextView.class );
		view = Utils.findRequiredView( source, R.id.tv_connectorImages, "field 'mTvConnectorImages' and method 'onViewClicked'" );
		target.mTvConnectorImages = Utils.castView( view, R.id.tv_connectorImages, "field 'mTvConnectorImages'", TextView.class );
		view2131231733 = view;
		view.setOnClickListener( new DebouncingOnClickListener() {
			@Override
			public void doClick( View clicked ) {
				target.onViewClicked( clicked );
			}
		} );
		target.mTvWorkPrice = Utils.findRequiredViewAsType( source, R.id.tv_workPrice, "field 'mTvWorkPrice'", TextView.class );
		view = Utils.findRequiredView( source, R.id.tv_oilChangeBibles_image, "field 'mTvOilChangeBiblesImage' and method 'onViewClicked'" );
		target.mTvOilChangeBiblesImage = Utils.castView( view, R.id.tv_oilChangeBibles_image, "field 'mTvOilChangeBiblesImage'", TextView.class );
		view2131231872 = view;
		view.setOnClickListener( new DebouncingOnClickListener() {
			@Override
			public void doClick( View clicked ) {
				target.onViewClicked( clicked );
			}
		} );
		target.mLlGearboxInfo = Utils.findRequiredViewAsType( source, R.id.ll_gearbox_info, "field 'mLlGearboxInfo'", LinearLayout.class );
		target.mTvGearboxPerfect = Utils.findRequiredViewAsType( source, R.id.tv_gearbox_perfect, "field 'mTvGearboxPerfect'", TextView.class );
		// The share icon is wired to the same handler as the other five clickable views.
		view = Utils.findRequiredView( source, R.id.iv_share, "field 'mIvShare' and method 'onViewClicked'" );
		target.mIvShare = Utils.castView( view, R.id.iv_share, "field 'mIvShare'", ImageView.class );
		view2131231091 = view;
		view.setOnClickListener( new DebouncingOnClickListener() {
			@Override
			public void doClick( View clicked ) {
				target.onViewClicked( clicked );
			}
		} );
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// Guards against a second unbind, which would otherwise dereference the already nulled
		// view fields below.
		if ( target == null ) throw new IllegalStateException( "Bindings already cleared." );

		target.mTitlebar = null;
		target.mTvCarInfo = null;
		target.mTvGearboxTypeNumber = null;
		target.mTvGearboxType = null;
		target.mTvTotalAmount = null;
		target.mTvTotalAmountDetail = null;
		target.mTvGearboxOil = null;
		target.mTvGearboxOilImage = null;
		target.mTvGravityOilChange = null;
		target.mTvConnectorName = null;
		target.mTvConnectorImages = null;
		target.mTvWorkPrice = null;
		target.mTvOilChangeBiblesImage = null;
		target.mLlGearboxInfo = null;
		target.mTvGearboxPerfect = null;
		target.mIvShare = null;

		// Removing each listener drops the view's reference to the anonymous listener, which in
		// turn holds the activity.
		view2131232046.setOnClickListener( null );
		view2131232046 = null;
		view2131231779.setOnClickListener( null );
		view2131231779 = null;
		view2131231780.setOnClickListener( null );
		view2131231780 = null;
		view2131231733.setOnClickListener( null );
		view2131231733 = null;
		view2131231872.setOnClickListener( null );
		view2131231872 = null;
		view2131231091.setOnClickListener( null );
		view2131231091 = null;

		// Cleared last, so the guard above rejects any later call.
		this.target = null;
	}
}
