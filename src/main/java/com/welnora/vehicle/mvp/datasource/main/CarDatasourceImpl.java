/*
 * Fetches the vehicle list. A query map goes through the car API service's getCarList and the base
 * class's applySchedulers transformer, then is subscribed to the caller's HttpResultSubscriber,
 * which receives a CarListRsp or an error.
 */
package com.welnora.vehicle.mvp.datasource.main;

import com.welnora.vehicle.model.home.car.CarListRsp;
import com.welnora.vehicle.mvp.contract.main.CarContract;
import com.welnora.vehicle.network.RetrofitManager;
import com.welnora.vehicle.network.api.CarApiService;
import com.welnora.vehicle.rrh.datasource.BaseDataSourceImpl;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.Map;

/**
 * 车俩管理——datasource
 **/
public class CarDatasourceImpl extends BaseDataSourceImpl implements CarContract.DataSource {

    private CarApiService mCarApiService;

    public CarDatasourceImpl(LifecycleProvider<ActivityEvent> lifecycleProvider) {
        super(lifecycleProvider);
        mCarApiService = RetrofitManager.getInstance().getCarApiService();
    }

    @Override
    public void getCarList(Map<String, String> map, HttpResultSubscriber<CarListRsp> httpResultSubscriber) {
        // The map is passed through unchanged, so any paging or filters must already be set by the
        // caller.
        mCarApiService.getCarList(map).compose(applySchedulers()).subscribe(httpResultSubscriber);
    }
}
