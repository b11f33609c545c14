/*
 * Requests the OE parts for a given assembly and vehicle identifiers and shows them.
 * getOePartsList copies its four string arguments into the request together with the stored user
 * and store ids. It then shows the spinner and lets the data source run the call with a callback
 * that reports errors as a toast and hides the spinner in onFinal.
 */
package com.welnora.vehicle.mvp.presenter.querymaster;

import com.welnora.vehicle.model.querymaster.oe.OEPartsListBean;
import com.welnora.vehicle.model.querymaster.oe.OEPartsListReq;
import com.welnora.vehicle.model.querymaster.oe.OEPartsRsp;
import com.welnora.vehicle.mvp.contract.querymaster.OePartsListContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.welnora.vehicle.rrh.network.retrofitlibrary.errorhandlecomponent.RetrofitException;
import com.welnora.vehicle.utils.ListUtils;
import com.welnora.vehicle.utils.SharedPreferencesUtils;

import java.util.List;

/**
 * @des OEPartsListPresenterImpl
 */
public class OEPartsListPresenterImpl implements OePartsListContract.Presenter{

	private OePartsListContract.ViewRenderer viewRenderer;
	private OePartsListContract.DataSource dataSource;

	public OEPartsListPresenterImpl(OePartsListContract.ViewRenderer viewRenderer
			, OePartsListContract.DataSource dataSource) {
		this.viewRenderer = viewRenderer;
		this.dataSource = dataSource;
	}

	@Override
	public void getOePartsList(String assmIdStr, String bsCode, String bsId, String vsId) {
		OEPartsListReq req = new OEPartsListReq(SharedPreferencesUtils.getUserId()
				, SharedPreferencesUtils.getStoreId(), assmIdStr, bsCode, bsId, vsId);
		viewRenderer.showSpinner();
		dataSource.loadOePartsList(req, new HttpResultSubscriber<OEPartsRsp>() {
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
			public void onSuccess(OEPartsRsp oePartsRsp) {
				List<OEPartsListBean> data = oePartsRsp.getData();
				// A null or empty list leaves the view untouched, so showPartsList only ever
				// receives a non-empty list and whatever it showed before stays.
				if (!ListUtils.isEmpty(data)) {
					viewRenderer.showPartsList(data);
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
