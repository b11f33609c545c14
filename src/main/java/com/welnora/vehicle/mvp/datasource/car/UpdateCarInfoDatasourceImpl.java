/*
 * Reads and updates a car's info through the car API service. Both methods wrap their request
 * objects with RequestModel.create instead of sending a query map, then compose the base class's
 * applySchedulers() and subscribe the caller's subscriber. The two calls share the service field
 * set in the constructor and do not depend on each other.
 */
package com.welnora.vehicle.mvp.datasource.car;

import com.welnora.vehicle.model.car.CarInfoReq;
import com.welnora.vehicle.model.car.CarInfoRsp;
import com.welnora.vehicle.model.car.update.UpdateCarInfoReq;
import com.welnora.vehicle.model.car.update.UpdateCarInfoRsp;
import com.welnora.vehicle.mvp.contract.car.UpdateCarInfoContract;
import com.welnora.vehicle.network.RetrofitManager;
import com.welnora.vehicle.network.api.CarApiService;
import com.welnora.vehicle.rrh.datasource.BaseDataSourceImpl;
import com.welnora.vehicle.rrh.network.model.RequestModel;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class UpdateCarInfoDatasourceImpl extends BaseDataSourceImpl implements UpdateCarInfoContract.DataSource {

    private CarApiService mCarApiService;

    public UpdateCarInfoDatasourceImpl(LifecycleProvider<ActivityEvent> provider) {
        super(provider);
        mCarApiService = RetrofitManager.getInstance().getCarApiService();
    }

    @Override
    public void doUpdateCarInfo(UpdateCarInfoReq reqBody, HttpResultSubscriber<UpdateCarInfoRsp> subscriber) {
        // The update body is wrapped by RequestModel.create, and the UpdateCarInfoRsp or the error
        // reaches only the supplied subscriber.
        mCarApiService.updateCarInfo(RequestModel.create(reqBody))
                .compose(applySchedulers())
                .subscribe(subscriber);
    }

    @Override
    public void loadCarInfo(CarInfoReq reqBody, HttpResultSubscriber<CarInfoRsp> subscriber) {
        // Even this read sends a wrapped request body rather than query params, so lookup values
        // must be set on the CarInfoReq before the call.
        mCarApiService.getCarInfo(RequestModel.create(reqBody))
                .compose(applySchedulers())
                .subscribe(subscriber);
    }
}
