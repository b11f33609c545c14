/*
 * Fetches maintenance price entries for one VIN and passes them to the view. getPriceList tags the
 * request with the stored user and store ids, shows the spinner and hands a callback to the data
 * source. An error becomes a toast with the exception message, and the spinner is hidden in the
 * callback's onFinal.
 */
package com.welnora.vehicle.mvp.presenter.querymaster;

import com.welnora.vehicle.model.querymaster.MaintenancePriceBean;
import com.welnora.vehicle.model.querymaster.MaintenancePriceRsp;
import com.welnora.vehicle.model.querymaster.MasterMaintenancePriceReq;
import com.welnora.vehicle.mvp.contract.querymaster.MasterMaintenancePriceContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.welnora.vehicle.rrh.network.retrofitlibrary.errorhandlecomponent.RetrofitException;
import com.welnora.vehicle.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @des MasterMaintenancePricePresenterImpl
 */
public class MasterMaintenancePricePresenterImpl implements MasterMaintenancePriceContract.Presenter {

	private MasterMaintenancePriceContract.ViewRenderer viewRenderer;
	private MasterMaintenancePriceContract.DataSource dataSource;

	public MasterMaintenancePricePresenterImpl(MasterMaintenancePriceContract.ViewRenderer viewRenderer
			, MasterMaintenancePriceContract.DataSource dataSource) {
		this.viewRenderer = viewRenderer;
		this.dataSource = dataSource;
	}

	/**
	 * vin goes into the request as given, with no check here.
	 */
	@Override
	public void getPriceList(String vin) {
		MasterMaintenancePriceReq req = new MasterMaintenancePriceReq(SharedPreferencesUtils.getUserId()
				, SharedPreferencesUtils.getStoreId(), vin);
		viewRenderer.showSpinner();
		dataSource.loadPriceList(req, new HttpResultSubscriber<MaintenancePriceRsp>() {
			@Override
			protected void onError(RetrofitException e) {
				super.onError(e);
				viewRenderer.showToast(e.getMessage());
			}

			@Override
			public void onFinal() {
				super.onFinal();
				viewRenderer.hideSpinner();
			}

			@Override
			public void onSuccess(MaintenancePriceRsp maintenancePriceRsp) {
				List<MaintenancePriceBean> data = maintenancePriceRsp.getData();
				// A null list is replaced by an empty one. As a result showPriceList is called on
				// every success and never receives null, so an empty result still reaches the
				// view.
				if (data == null) {
					data = new ArrayList<>();
				}
				viewRenderer.showPriceList(data);
			}
		});
	}

	@Override
	public void start() {

	}

	@Override
	public void detach() {

	}
}
