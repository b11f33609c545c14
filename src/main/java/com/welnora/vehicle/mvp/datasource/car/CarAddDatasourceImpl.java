/*
 * Sends an add-car request. The request body is wrapped by RequestModel.create and posted through
 * the car API service. The resulting observable passes through the base class's applySchedulers()
 * transformer and is handed to the caller's subscriber, which alone receives the response or the
 * error.
 */
package com.welnora.vehicle.mvp.datasource.car;

import com.welnora.vehicle.model.CommonRsp;
import com.welnora.vehicle.model.car.CarAddReq;
import com.welnora.vehicle.mvp.contract.car.CarAddContract;
import com.welnora.vehicle.network.RetrofitManager;
import com.welnora.vehicle.network.api.CarApiService;
import com.welnora.vehicle.rrh.datasource.BaseDataSourceImpl;
import com.welnora.vehicle.rrh.network.model.RequestModel;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class CarAddDatasourceImpl extends BaseDataSourceImpl implements CarAddContract.DataSource {

    private CarApiService mCarApiService;

    public CarAddDatasourceImpl(LifecycleProvider<ActivityEvent> provider) {
        super(provider);
        // The service comes from the RetrofitManager singleton once, at construction, and is
        // reused by every call on this instance.
        mCarApiService = RetrofitManager.getInstance().getCarApiService();
    }

    @Override
    public void doCarAdd(CarAddReq reqBody, HttpResultSubscriber<CommonRsp> subscriber) {
        // The method returns nothing, so the outcome reaches only the subscriber; compose has to
        // come before subscribe so the subscriber sees the transformed stream.
        mCarApiService.carAdd(RequestModel.create(reqBody))
                .compose(applySchedulers())
                .subscribe(subscriber);
    }
}
