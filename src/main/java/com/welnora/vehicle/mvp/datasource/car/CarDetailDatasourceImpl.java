/*
 * Loads one car's details by passing a query-parameter map to the car API service. The call is
 * composed with the base class's applySchedulers() and subscribed with the caller's
 * HttpResultSubscriber, which receives the CarDetailRsp or the error.
 */
package com.welnora.vehicle.mvp.datasource.car;

import com.welnora.vehicle.model.car.CarDetailRsp;
import com.welnora.vehicle.mvp.contract.car.CarDetailContract;
import com.welnora.vehicle.network.RetrofitManager;
import com.welnora.vehicle.network.api.CarApiService;
import com.welnora.vehicle.rrh.datasource.BaseDataSourceImpl;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.Map;

public class CarDetailDatasourceImpl extends BaseDataSourceImpl implements CarDetailContract.DataSource {
    private CarApiService mCarApiService;

    public CarDetailDatasourceImpl(LifecycleProvider<ActivityEvent> provider) {
        super(provider);
        // The service comes from the RetrofitManager singleton and is set once, in the
        // constructor, before any load can run.
        mCarApiService = RetrofitManager.getInstance().getCarApiService();
    }


    @Override
    public void loadCarDetail(Map<String, String> params, HttpResultSubscriber<CarDetailRsp> subscriber) {
        // The params map is forwarded untouched; the result reaches only the subscriber because
        // the method returns void.
        mCarApiService.getCarDetail(params).compose(applySchedulers())
                .subscribe(subscriber);
    }

}
