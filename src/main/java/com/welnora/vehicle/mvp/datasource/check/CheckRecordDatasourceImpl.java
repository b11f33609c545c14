/*
 * Loads vehicle check records with one call to the car API service. It forwards the caller's query
 * map unchanged and reports the response or failure through the caller's subscriber.
 */
package com.welnora.vehicle.mvp.datasource.check;

import com.welnora.vehicle.model.carcheck.CheckRecordRsp;
import com.welnora.vehicle.mvp.contract.check.CheckRecordContract;
import com.welnora.vehicle.network.RetrofitManager;
import com.welnora.vehicle.network.api.CarApiService;
import com.welnora.vehicle.rrh.datasource.BaseDataSourceImpl;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.Map;

public class CheckRecordDatasourceImpl extends BaseDataSourceImpl implements CheckRecordContract.DataSource {

    private CarApiService mCarApiService;

    /**
     * The car API service is fetched once here from the RetrofitManager singleton and reused for
     * every load, and the lifecycle provider goes to the base class.
     */
    public CheckRecordDatasourceImpl(LifecycleProvider<ActivityEvent> provider) {
        super(provider);
        this.mCarApiService = RetrofitManager.getInstance().getCarApiService();
    }

    @Override
    public void loadCheckRecord(Map<String, String> checkRecordMap, HttpResultSubscriber<CheckRecordRsp> resultSubscriber) {
        mCarApiService.getCheckRecord(checkRecordMap).compose(applySchedulers()).subscribe(resultSubscriber);
    }
}
