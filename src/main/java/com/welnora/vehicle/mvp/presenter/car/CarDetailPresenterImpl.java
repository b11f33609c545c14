/*
 * Loads one car's detail for the current user and store and hands it to the view. getCarDetail
 * builds query parameters from the stored user and store IDs plus the car ID, then shows a
 * spinner. Its callback renders the detail, shows errors as toasts and hides the spinner in
 * onFinal.
 */
package com.welnora.vehicle.mvp.presenter.car;

import com.welnora.vehicle.model.car.CarDetailRsp;
import com.welnora.vehicle.mvp.contract.car.CarDetailContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.welnora.vehicle.rrh.network.retrofitlibrary.errorhandlecomponent.RetrofitException;
import com.welnora.vehicle.utils.SharedPreferencesUtils;

import java.util.HashMap;
import java.util.Map;

public class CarDetailPresenterImpl implements CarDetailContract.Presenter {

    private CarDetailContract.ViewRenderer viewRenderer;
    private CarDetailContract.DataSource dataSource;

    public CarDetailPresenterImpl(CarDetailContract.ViewRenderer viewRenderer,
                                  CarDetailContract.DataSource dataSource) {
        this.viewRenderer = viewRenderer;
        this.dataSource = dataSource;
    }

    @Override
    public void start() {

    }

    @Override
    public void detach() {

    }

    @Override
    public void getCarDetail(String carId) {
        Map<String, String> params = new HashMap<>();
        // The IDs read from SharedPreferences are turned into strings by concatenating them with
        // "", so the map holds only string values.
        params.put("userId", SharedPreferencesUtils.getUserId() + "");
        params.put("storeId", SharedPreferencesUtils.getStoreId() + "");
        params.put("carId", carId);
        viewRenderer.showSpinner();
        dataSource.loadCarDetail(params, new HttpResultSubscriber<CarDetailRsp>() {

            @Override
            protected void onError(RetrofitException e) {
                super.onError(e);
                viewRenderer.showToast(e.getMessage());
            }

            @Override
            public void onSuccess(CarDetailRsp rsp) {
                CarDetailRsp.DataBean data = rsp.getData();
                // A response without data leaves the screen unchanged and shows no message.
                if (data == null) {
                    return;
                }

                viewRenderer.refreshCarDetail(data);
            }

            @Override
            public void onFinal() {
                super.onFinal();
                viewRenderer.hideSpinner();
            }
        });
    }
}
