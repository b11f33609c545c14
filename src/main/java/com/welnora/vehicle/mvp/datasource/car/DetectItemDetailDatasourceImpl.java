/*
 * Loads the detail of a detect item by passing a query-parameter map to the car API service. The
 * call is composed with the base class's applySchedulers() and subscribed with the caller's
 * subscriber, which gets the DetectItemDetailRsp or the failure.
 */
package com.welnora.vehicle.mvp.datasource.car;

import com.welnora.vehicle.model.carcheck.DetectItemDetailRsp;
import com.welnora.vehicle.mvp.contract.car.DetectItemDetailContract;
import com.welnora.vehicle.network.RetrofitManager;
import com.welnora.vehicle.network.api.CarApiService;
import com.welnora.vehicle.rrh.datasource.BaseDataSourceImpl;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.Map;

public class DetectItemDetailDatasourceImpl extends BaseDataSourceImpl implements DetectItemDetailContract.DataSource {
    private CarApiService mCarApiService;

    public DetectItemDetailDatasourceImpl(LifecycleProvider<ActivityEvent> provider) {
        super(provider);
        // The service is obtained once from the RetrofitManager singleton and kept for the life of
        // this instance.
        mCarApiService = RetrofitManager.getInstance().getCarApiService();
    }

    @Override
    public void loadDetectItemDetail(Map<String, String> params, HttpResultSubscriber<DetectItemDetailRsp> subscriber) {
        // The params map is forwarded as is, and the method returns nothing, so the subscriber is
        // the only place the response or the error appears.
        mCarApiService.getDetectItemDetail(params).compose(applySchedulers())
                .subscribe(subscriber);
    }

}
