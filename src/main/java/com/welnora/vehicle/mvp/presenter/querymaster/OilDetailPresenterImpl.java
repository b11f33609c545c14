/*
 * Requests gearbox oil detail for a car described by an earlier car-query result and a chosen
 * gearbox entry, then shows the returned detail. The request always carries the stored user and
 * store ids. The car name comes from the car list inside data, and the year, emission, model, car
 * ids and gearbox fields come from bean. Each of these is set only when its source object is
 * non-null. Errors show a toast, and the spinner is hidden in onFinal.
 */
package com.welnora.vehicle.mvp.presenter.querymaster;

import com.welnora.vehicle.model.querymaster.GearBoxBean;
import com.welnora.vehicle.model.querymaster.MasterCarQueryInfoRsp;
import com.welnora.vehicle.model.querymaster.OilDetailReq;
import com.welnora.vehicle.model.querymaster.OilDetailRsp;
import com.welnora.vehicle.mvp.contract.querymaster.OilDetailContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.welnora.vehicle.rrh.network.retrofitlibrary.errorhandlecomponent.RetrofitException;
import com.welnora.vehicle.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @des OilDetailPresenterImpl
 */
public class OilDetailPresenterImpl implements OilDetailContract.Presenter {

	private OilDetailContract.ViewRenderer viewRenderer;
	private OilDetailContract.DataSource dataSource;

	private List<String> mKeys;

	public OilDetailPresenterImpl(OilDetailContract.ViewRenderer viewRenderer
			, OilDetailContract.DataSource dataSource) {
		this.viewRenderer = viewRenderer;
		this.dataSource = dataSource;
		mKeys = new ArrayList<>();
	}

	@Override
	public void getOilDetail(MasterCarQueryInfoRsp.DataBean data, GearBoxBean bean, boolean isIdenty) {
		OilDetailReq req = new OilDetailReq(SharedPreferencesUtils.getUserId()
				, SharedPreferencesUtils.getStoreId());
		// data itself must be non-null because getCarList is called on it directly. Only its
		// nested car list and bean may be null.
		MasterCarQueryInfoRsp.DataBean.CarListBean carList = data.getCarList();
		if (carList != null) {
			req.setCarName(carList.getCarName());
		}
		// With a null bean the request goes out carrying only the ids and, if present, the car
		// name.
		if (bean != null) {
			req.setCarYear(bean.getCarYear());
			req.setEmission(bean.getEmssion());
			req.setCarModel(bean.getCarModel());
			req.setCarIds(bean.getCarIds());
			req.setGearboxInfo(bean.getGearboxInfo());
			req.setGearboxModelLevel(bean.getGearboxModelLevel());
		}
		viewRenderer.showSpinner();
		dataSource.loadOilDetail(req, new HttpResultSubscriber<OilDetailRsp>() {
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
			public void onSuccess(OilDetailRsp oilDetailRsp) {
				OilDetailRsp.DataBean detailBean = oilDetailRsp.getData();
				// A missing data block ends the call with no view update beyond hiding the
				// spinner.
				if (detailBean != null) {
					viewRenderer.showGearBoxDetail(detailBean);
				}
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
