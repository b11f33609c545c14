/*
 * Loads the general manager's statistics home. loadHomeInfo passes the parameter map to
 * DataApiService.getManagerHome, composes the base applySchedulers() transformer and subscribes
 * the caller's HttpResultSubscriber, which gets the ManagerHomeRsp or the error.
 */
package com.welnora.vehicle.mvp.datasource.data.manager;

import com.welnora.vehicle.model.data.manager.ManagerHomeRsp;
import com.welnora.vehicle.mvp.contract.data.manager.ManagerHomeContract;
import com.welnora.vehicle.network.RetrofitManager;
import com.welnora.vehicle.network.api.DataApiService;
import com.welnora.vehicle.rrh.datasource.BaseDataSourceImpl;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.Map;

/**
 * Data source for the general manager's statistics home screen.
 */
public class ManagerHomeDatasourceImpl extends BaseDataSourceImpl implements ManagerHomeContract.DataSource {

    /**
     * Looked up once from the RetrofitManager singleton.
     */
    private DataApiService mDataApiService;

    public ManagerHomeDatasourceImpl(LifecycleProvider<ActivityEvent> lifecycle) {
        // The lifecycle goes to BaseDataSourceImpl first.
        super(lifecycle);

        mDataApiService = RetrofitManager.getInstance().getDataApiService();
    }

    /**
     * Returns at once, and the result comes back later through the subscriber.
     */
    @Override
    public void loadHomeInfo(Map<String, String> paramMap, HttpResultSubscriber<ManagerHomeRsp> httpResultSubscriber) {

        // compose must precede subscribe so the schedulers wrap the request, and subscribe is what
        // starts it.
        mDataApiService
                .getManagerHome(paramMap)
                .compose(applySchedulers())
                .subscribe(httpResultSubscriber);
    }
}
