/*
 * Fetches a plate number's check status for a screen. The single method hands the caller's query
 * map to the car API service, passes the resulting stream through the base class's applySchedulers
 * transformer and subscribes the caller's subscriber, so results arrive only through that
 * callback.
 */
package com.welnora.vehicle.mvp.datasource.platenumber;

import com.welnora.vehicle.model.platenumber.PlateNumberCheckRsp;
import com.welnora.vehicle.mvp.contract.platenumber.PlateNumberContract;
import com.welnora.vehicle.network.RetrofitManager;
import com.welnora.vehicle.network.api.CarApiService;
import com.welnora.vehicle.rrh.datasource.BaseDataSourceImpl;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.Map;

public class PlateNumberDatasourceImpl extends BaseDataSourceImpl implements PlateNumberContract.DataSource {

    /**
     * Looked up from the shared RetrofitManager instance once per datasource, when the object is
     * constructed.
     */
    private CarApiService mCarApiService = RetrofitManager.getInstance().getCarApiService();

    public PlateNumberDatasourceImpl(LifecycleProvider<ActivityEvent> lifecycleProvider) {
        super(lifecycleProvider);
    }

    @Override
    public void loadPlateNumberStatus(Map<String, String> params, HttpResultSubscriber<PlateNumberCheckRsp> resultSubscriber) {
        mCarApiService.checkPlateNumberStatus(params)
                .compose(applySchedulers())
                .subscribe(resultSubscriber);
    }
}
