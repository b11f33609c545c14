/*
 * Reads a car's stored information for editing and saves the edited version. getCarInfo loads the
 * current data into the view. updateCarInfo submits an UpdateCarInfoReq and passes the owner car
 * ID from the response to the view. Both calls show a spinner, show errors as toasts and hide the
 * spinner in onFinal.
 */
package com.welnora.vehicle.mvp.presenter.car;

import com.welnora.vehicle.model.car.CarInfoReq;
import com.welnora.vehicle.model.car.CarInfoRsp;
import com.welnora.vehicle.model.car.update.UpdateCarInfoReq;
import com.welnora.vehicle.model.car.update.UpdateCarInfoRsp;
import com.welnora.vehicle.mvp.contract.car.UpdateCarInfoContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.welnora.vehicle.rrh.network.retrofitlibrary.errorhandlecomponent.RetrofitException;
import com.welnora.vehicle.utils.SharedPreferencesUtils;
import com.welnora.vehicle.utils.StringUtils;

public class UpdateCarInfoPresenterImpl implements UpdateCarInfoContract.Presenter {

    private UpdateCarInfoContract.ViewRenderer viewRenderer;
    private UpdateCarInfoContract.DataSource dataSource;

    public UpdateCarInfoPresenterImpl(UpdateCarInfoContract.ViewRenderer viewRenderer,
                                      UpdateCarInfoContract.DataSource dataSource) {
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
    public void getCarInfo(String carId) {
        // An empty car ID returns before the spinner is shown, so no request is made and the view
        // gets no callback.
        if (StringUtils.isEmpty(carId)) return;

        viewRenderer.showSpinner();

        // The user and store IDs are passed straight to the CarInfoReq constructor rather than put
        // in a string map as the other presenters do.
        CarInfoReq req = new CarInfoReq(SharedPreferencesUtils.getUserId(), SharedPreferencesUtils.getStoreId(), carId);
        dataSource.loadCarInfo(req, new HttpResultSubscriber<CarInfoRsp>() {

            @Override
            protected void onError(RetrofitException e) {
                super.onError(e);
                viewRenderer.showToast(e.getMessage());
            }

            @Override
            public void onSuccess(CarInfoRsp rsp) {
                CarInfoRsp.DataBean data = rsp.getData();
                if (data == null) {
                    return;
                }

                viewRenderer.refreshCarInfo(data);
            }

            @Override
            public void onFinal() {
                super.onFinal();
                viewRenderer.hideSpinner();
            }
        });
    }

    @Override
    public void updateCarInfo(UpdateCarInfoReq req) {
        viewRenderer.showSpinner();

        dataSource.doUpdateCarInfo(req, new HttpResultSubscriber<UpdateCarInfoRsp>() {

            @Override
            protected void onError(RetrofitException e) {
                super.onError(e);
                viewRenderer.showToast(e.getMessage());
            }

            @Override
            public void onSuccess(UpdateCarInfoRsp rsp) {
                UpdateCarInfoRsp.DataBean data = rsp.getData();
                // Null data skips updateCarInfoResult, so the view gets no result for that update.
                if (data == null) {
                    return;
                }

                // The owner car ID goes through StringUtils.isEmptyInit before the view receives
                // it.
                String ownerCarId = StringUtils.isEmptyInit(data.getOwnerCarId());
                viewRenderer.updateCarInfoResult(ownerCarId);
            }

            @Override
            public void onFinal() {
                super.onFinal();
                // The spinner is hidden in onFinal so the early return above cannot leave it
                // showing.
                viewRenderer.hideSpinner();
            }
        });
    }
}
