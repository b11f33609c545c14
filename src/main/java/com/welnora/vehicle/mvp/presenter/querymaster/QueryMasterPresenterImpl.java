/*
 * Runs the two car lookups of the query screen and sends their results to the view. getCarInfo
 * shapes its request by queryType and receives the raw response as a string. It parses that string
 * with fastjson itself, because the data block's type field decides between a list of candidate
 * cars and a single car-info object. getAllCarInfo looks up every car matching a VIN and shows a
 * chooser when several come back, or the single car's data otherwise. showMoreCarList receives 0
 * from the first path and 1 from the second.
 */
package com.welnora.vehicle.mvp.presenter.querymaster;

import android.util.Log;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.welnora.vehicle.model.querymaster.MasterAllVinInfoReq;
import com.welnora.vehicle.model.querymaster.MasterAllVinInfoRsp;
import com.welnora.vehicle.model.querymaster.MasterCarListBean;
import com.welnora.vehicle.model.querymaster.MasterCarQueryInfoReq;
import com.welnora.vehicle.model.querymaster.MasterCarQueryInfoRsp;
import com.welnora.vehicle.mvp.contract.querymaster.QueryMasterContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.welnora.vehicle.rrh.network.retrofitlibrary.errorhandlecomponent.RetrofitException;
import com.welnora.vehicle.utils.ListUtils;
import com.welnora.vehicle.utils.SharedPreferencesUtils;
import com.welnora.vehicle.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @des QueryMasterPresenterImpl
 */
public class QueryMasterPresenterImpl implements QueryMasterContract.Presenter {

	private QueryMasterContract.ViewRenderer viewRenderer;
	private QueryMasterContract.DataSource dataSource;

	public QueryMasterPresenterImpl(QueryMasterContract.ViewRenderer viewRenderer
			, QueryMasterContract.DataSource dataSource) {
		this.viewRenderer = viewRenderer;
		this.dataSource = dataSource;
	}

	@Override
	public void start() {

	}

	@Override
	public void getCarInfo(String queryType, String vin, String cids) {
		MasterCarQueryInfoReq req = new MasterCarQueryInfoReq(SharedPreferencesUtils.getUserId()
				, SharedPreferencesUtils.getStoreId(), queryType);
		// A "vin" query sends only the VIN, even when it is empty. Any other type sends cids and
		// adds the VIN only when it is non-empty.
		if ("vin".equals(queryType)) {
			req.setVin(vin);
		} else {
			if (!StringUtils.isEmpty(vin)) {
				req.setVin(vin);
			}
			req.setcIds(cids);
		}
		viewRenderer.showSpinner();
		// The result is typed as String so the data block can be inspected before it is bound to a
		// bean.
		dataSource.getQueryCarInfo(req, new HttpResultSubscriber<String>() {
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
			public void onSuccess(String rspString) {
				// An empty body shows the fixed not-found toast. A null parse result, a status
				// other than 1 or a missing data block ends silently with no message.
				if (StringUtils.isEmpty(rspString)) {
					viewRenderer.showToast("未找到对应车型信息");
					return;
				}
				Log.i("response", rspString);
				JSONObject masterRspBean = JSONObject.parseObject(rspString);
				if (masterRspBean == null) {
					return;
				}
				int status = masterRspBean.getIntValue("status");
				if (status != 1) {
					return;
				}
				JSONObject dataBean = masterRspBean.getJSONObject("data");
				if (dataBean == null) {
					return;
				}
				// Type 1 means data holds a carList array of candidates. Any other value,
				// including a missing field that fastjson's getIntValue reads as 0, sends the
				// whole string through a second parse as MasterCarQueryInfoRsp.
				int type = dataBean.getIntValue("type");
				if (type == 1) {
					String carList = dataBean.getString("carList");
					if (StringUtils.isEmpty(carList)) {
						viewRenderer.showToast("未找到对应车型信息");
						return;
					}
					// A carList that parses to an empty list shows nothing, unlike an empty
					// carList string, which shows the toast.
					List<MasterCarListBean> list = JSONArray.parseArray(carList, MasterCarListBean.class);
					if (!ListUtils.isEmpty(list)) {
						viewRenderer.showMoreCarList(list, 0);
					}
				} else {
					MasterCarQueryInfoRsp carQueryInfoRsp = JSONObject.parseObject(rspString, MasterCarQueryInfoRsp.class);
					if (carQueryInfoRsp != null) {
						MasterCarQueryInfoRsp.DataBean data = carQueryInfoRsp.getData();
						if (data != null) {
							viewRenderer.showQueryCarInfo(data);
						}
					}
				}
			}
		});
	}

	@Override
	public void getAllCarInfo(String vin) {
		MasterAllVinInfoReq req = new MasterAllVinInfoReq(SharedPreferencesUtils.getUserId()
				, SharedPreferencesUtils.getStoreId(), vin);
		dataSource.getQueryAllCarInfo(req, new HttpResultSubscriber<MasterAllVinInfoRsp>() {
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
			public void onSuccess(MasterAllVinInfoRsp masterAllVinInfoRsp) {
				MasterAllVinInfoRsp.DataBean data = masterAllVinInfoRsp.getData();
				if (data == null) {
					return;
				}
				List<MasterAllVinInfoRsp.DataBean.CarDataBean> carData = data.getCarData();
				// A missing data block or an empty car list ends without informing the view.
				if (ListUtils.isEmpty(carData)) {
					return;
				}
				// Several matches are converted to MasterCarListBean so they can go to the same
				// chooser as getCarInfo's list. Each entry copies the name, VIN and amVehicleId
				// and sets cIds to an empty string.
				if (carData.size() > 1) {
					List<MasterCarListBean> list = new ArrayList<>();
					for (MasterAllVinInfoRsp.DataBean.CarDataBean bean: carData) {
						MasterCarListBean masterCarListBean = new MasterCarListBean();
						masterCarListBean.setCar(bean.getAmVehicleName());
						masterCarListBean.setcIds("");
						masterCarListBean.setVin(bean.getVin());
						masterCarListBean.setAmVehicleId(bean.getAmVehicleId());
						list.add(masterCarListBean);
					}
					viewRenderer.showMoreCarList(list, 1);
					return;
				}
				// Exactly one match reaches this point, and its data goes straight to
				// showAllVinInfo with no chooser.
				MasterAllVinInfoRsp.DataBean.CarDataBean carDataBean = carData.get(0);
				viewRenderer.showAllVinInfo(carDataBean);

			}
		});
	}

	@Override
	public void detach() {

	}
}
