/*
 * Checks a plate number against the server for the current user and store, then routes the reply
 * to the view by its status code. checkPlateNumberStatus builds a string-keyed parameter map,
 * shows the spinner and hands the map to the data source with an anonymous subscriber. The
 * subscriber's onError toasts the exception message, its onFinal hides the spinner, and its
 * onSuccess picks the view call from rsp.getStatus(). start and detach do nothing.
 */
package com.welnora.vehicle.mvp.presenter.platenumber;

import com.welnora.vehicle.model.platenumber.PlateNumberCheckRsp;
import com.welnora.vehicle.mvp.contract.platenumber.PlateNumberContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.welnora.vehicle.rrh.network.retrofitlibrary.errorhandlecomponent.RetrofitException;
import com.welnora.vehicle.utils.SharedPreferencesUtils;

import java.util.HashMap;
import java.util.Map;

public class PlateNumberPresenterImpl implements PlateNumberContract.Presenter {

    private PlateNumberContract.ViewRenderer viewRenderer;
    private PlateNumberContract.DataSource dataSource;

    public PlateNumberPresenterImpl(PlateNumberContract.ViewRenderer viewRenderer,
                                    PlateNumberContract.DataSource dataSource) {
        this.viewRenderer = viewRenderer;
        this.dataSource = dataSource;
    }

    @Override
    public void checkPlateNumberStatus(String carNumber) {
        Map<String, String> map = new HashMap<>();
        // The "" + prefix turns each stored id into a string so it fits the Map<String, String>.
        map.put("userId", "" + SharedPreferencesUtils.getUserId());
        map.put("storeId", "" + SharedPreferencesUtils.getStoreId());
        map.put("carNo", carNumber);
        // The spinner is shown before the request goes out, and hiding it is left to the
        // subscriber's onFinal.
        viewRenderer.showSpinner();
        dataSource.loadPlateNumberStatus(map, new HttpResultSubscriber<PlateNumberCheckRsp>() {
            @Override
            protected void onError(RetrofitException ex) {
                super.onError(ex);
                viewRenderer.showToast(ex.getMessage());
            }

            @Override
            public void onFinal() {
                super.onFinal();
                viewRenderer.hideSpinner();
            }

            @Override
            public void onSuccess(PlateNumberCheckRsp rsp) {
                PlateNumberCheckRsp.DataBean data = rsp.getData();
                //可以添加：返回 1，查询结果从 data 中取
                if (rsp.getStatus() == 1) {
                    // Status 1 with null data makes no view call at all: there is neither
                    // canAddCar nor a toast.
                    if (data != null) {
                        viewRenderer.canAddCar(data);
                    }
                }
                //返回 11：提示并返回查询结果
                else if (rsp.getStatus() == 11) {
                    // Status 11 always toasts the server message first, then sends any data to
                    // onPlateNumberStatusResult rather than canAddCar.
                    viewRenderer.showToast(rsp.getMsg());
                    if (data != null) {
                        viewRenderer.onPlateNumberStatusResult(data);
                    }
                }
                //其他状态：Toast
                else {
                    // Any other status, for example 0, only toasts the server message, and the
                    // data is ignored.
                    viewRenderer.showToast(rsp.getMsg());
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
