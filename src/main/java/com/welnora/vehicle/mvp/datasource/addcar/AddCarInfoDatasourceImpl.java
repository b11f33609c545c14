/*
 * Fetches the list of car check types from the car API. It passes the caller's query map
 * unchanged, applies the base class's applySchedulers transformer, and delivers the
 * CarCheckTypeRsp only through the given subscriber.
 */
package com.welnora.vehicle.mvp.datasource.addcar;

import com.welnora.vehicle.model.addcar.CarCheckTypeRsp;
import com.welnora.vehicle.mvp.contract.addcar.AddCarInfoContract;
import com.welnora.vehicle.network.RetrofitManager;
import com.welnora.vehicle.network.api.CarApiService;
import com.welnora.vehicle.rrh.datasource.BaseDataSourceImpl;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.Map;

public class AddCarInfoDatasourceImpl extends BaseDataSourceImpl implements AddCarInfoContract.DataSource {

    private CarApiService mCarApiService;

    public AddCarInfoDatasourceImpl(LifecycleProvider<ActivityEvent> provider) {
        super(provider);
        // Obtained once per instance and used for every call this object makes.
        mCarApiService = RetrofitManager.getInstance().getCarApiService();
    }

    @Override
    public void loadCheckTypeList(Map<String, String> params, HttpResultSubscriber<CarCheckTypeRsp> callback) {
        // The map goes to the service as-is with no RequestModel wrapping, so the caller must
        // already have put in any keys the server needs.
        mCarApiService.getCarCheckTypeList(params)
                .compose(applySchedulers())
                .subscribe(callback);
    }

}
