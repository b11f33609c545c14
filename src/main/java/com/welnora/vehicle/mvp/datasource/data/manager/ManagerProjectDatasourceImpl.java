/*
 * Loads the general manager's project analysis. loadProjectInfo sends the parameter map through
 * DataApiService.getManagerProject, applies the base class's schedulers and subscribes the
 * caller's HttpResultSubscriber, which receives the ManagerProjectRsp or the error.
 */
package com.welnora.vehicle.mvp.datasource.data.manager;

import com.welnora.vehicle.model.data.manager.ManagerProjectRsp;
import com.welnora.vehicle.mvp.contract.data.manager.ManagerProjectContract;
import com.welnora.vehicle.network.RetrofitManager;
import com.welnora.vehicle.network.api.DataApiService;
import com.welnora.vehicle.rrh.datasource.BaseDataSourceImpl;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.Map;

/**
 * Data source for the general manager's project analysis screen.
 */
public class ManagerProjectDatasourceImpl extends BaseDataSourceImpl implements ManagerProjectContract.DataSource {

    /**
     * Fetched once from the RetrofitManager singleton and reused.
     */
    private DataApiService mDataApiService;

    public ManagerProjectDatasourceImpl(LifecycleProvider<ActivityEvent> lifecycle) {
        // Hands the lifecycle to BaseDataSourceImpl before the service lookup.
        super(lifecycle);

        mDataApiService = RetrofitManager.getInstance().getDataApiService();
    }

    /**
     * Asynchronous: the reply reaches the caller only through the subscriber.
     */
    @Override
    public void loadProjectInfo(Map<String, String> paramMap, HttpResultSubscriber<ManagerProjectRsp> httpResultSubscriber) {

        // The map is sent as given, and nothing is requested until subscribe.
        mDataApiService
                .getManagerProject(paramMap)
                .compose(applySchedulers())
                .subscribe(httpResultSubscriber);
    }
}
