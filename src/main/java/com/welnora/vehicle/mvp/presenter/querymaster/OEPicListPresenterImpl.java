/*
 * Requests the OE picture list for a vehicle, identified by three string codes, and hands it to
 * the view. The request adds the stored user and store ids to those codes. The spinner is shown
 * before the call, errors turn into a toast with the exception message, and onFinal hides the
 * spinner again.
 */
package com.welnora.vehicle.mvp.presenter.querymaster;

import com.welnora.vehicle.model.querymaster.oe.OEPicListBean;
import com.welnora.vehicle.model.querymaster.oe.OEPicListReq;
import com.welnora.vehicle.model.querymaster.oe.OEPicListRsp;
import com.welnora.vehicle.mvp.contract.querymaster.OePicListContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.welnora.vehicle.rrh.network.retrofitlibrary.errorhandlecomponent.RetrofitException;
import com.welnora.vehicle.utils.ListUtils;
import com.welnora.vehicle.utils.SharedPreferencesUtils;

import java.util.List;

/**
 * @des OEPicListPresenterImpl
 */
public class OEPicListPresenterImpl implements OePicListContract.Presenter{

	private OePicListContract.ViewRenderer viewRenderer;
	private OePicListContract.DataSource dataSource;

	public OEPicListPresenterImpl(OePicListContract.ViewRenderer viewRenderer
			, OePicListContract.DataSource dataSource) {
		this.viewRenderer = viewRenderer;
		this.dataSource = dataSource;
	}

	@Override
	public void getOePicList(String bsCode, String bsId, String vsId) {
		OEPicListReq req = new OEPicListReq(SharedPreferencesUtils.getUserId()
				, SharedPreferencesUtils.getStoreId(), bsCode, bsId, vsId);
		viewRenderer.showSpinner();
		dataSource.loadOePicList(req, new HttpResultSubscriber<OEPicListRsp>() {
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
			public void onSuccess(OEPicListRsp oePicListRsp) {
				List<OEPicListBean> data = oePicListRsp.getData();
				// Nothing is passed on when the list is null or empty, so showPicList never sees
				// an empty list.
				if (!ListUtils.isEmpty(data)) {
					viewRenderer.showPicList(data);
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
