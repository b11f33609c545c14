/*
 * Sends a new-car request through the data source and reports the outcome to the view. carAdd
 * shows a spinner and passes the request to doCarAdd with a callback. On error the callback shows
 * the message as a toast, and on success it tells the view the car was added. The spinner is
 * hidden in onFinal.
 */
package com.welnora.vehicle.mvp.presenter.car;

import com.welnora.vehicle.model.CommonRsp;
import com.welnora.vehicle.model.car.CarAddReq;
import com.welnora.vehicle.mvp.contract.car.CarAddContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.welnora.vehicle.rrh.network.retrofitlibrary.errorhandlecomponent.RetrofitException;

public class CarAddPresenterImpl implements CarAddContract.Presenter {

    private CarAddContract.ViewRenderer viewRenderer;
    private CarAddContract.DataSource dataSource;

    public CarAddPresenterImpl(CarAddContract.ViewRenderer viewRenderer, CarAddContract.DataSource dataSource) {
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
    public void carAdd(CarAddReq req) {
        viewRenderer.showSpinner();
        // The response body is never read, so any success result counts as an added car.
        dataSource.doCarAdd(req, new HttpResultSubscriber<CommonRsp>() {

            @Override
            protected void onError(RetrofitException e) {
                super.onError(e);
                viewRenderer.showToast(e.getMessage());
            }

            @Override
            public void onSuccess(CommonRsp bean) {
                viewRenderer.carAddSuccess();
            }

            @Override
            public void onFinal() {
                super.onFinal();
                viewRenderer.hideSpinner();
            }
        });
    }
}
