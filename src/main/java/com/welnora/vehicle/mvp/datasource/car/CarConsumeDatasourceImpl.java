/*
 * Loads the consume list by forwarding a query-parameter map to the car API service. The call
 * passes through the base class's applySchedulers() transformer and delivers the CarConsumeRsp
 * result, or a failure, to the caller's subscriber.
 */
package com.welnora.vehicle.mvp.datasource.car;

import com.welnora.vehicle.model.car.CarConsumeRsp;
import com.welnora.vehicle.mvp.contract.car.CarConsumeContract;
import com.welnora.vehicle.network.RetrofitManager;
import com.welnora.vehicle.network.api.CarApiService;
import com.welnora.vehicle.rrh.datasource.BaseDataSourceImpl;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.Map;

public class CarConsumeDatasourceImpl extends BaseDataSourceImpl implements CarConsumeContract.DataSource {

    private CarApiService mCarApiService;

    public CarConsumeDatasourceImpl(LifecycleProvider<ActivityEvent> provider) {
        super(provider);
        // The service is fetched once from the RetrofitManager singleton when the instance is
        // built, and every load reuses it.
        mCarApiService = RetrofitManager.getInstance().getCarApiService();
    }

    @Override
    public void loadConsumeList(Map<String, String> params, HttpResultSubscriber<CarConsumeRsp> subscriber) {
        // The params map goes to the service as given, with no keys added or checked here, so
        // callers must supply every query value themselves.
        mCarApiService.getConsumeList(params)
                .compose(applySchedulers())
                .subscribe(subscriber);
    }

}
