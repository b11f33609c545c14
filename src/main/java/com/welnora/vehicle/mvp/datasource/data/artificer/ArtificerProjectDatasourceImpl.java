/*
 * Loads the mechanic's service analysis. loadProjectInfo passes the parameter map to
 * DataApiService.getArtificerProject, composes the base applySchedulers() transformer and
 * subscribes the caller's HttpResultSubscriber, which gets the ArtificerProjectRsp or the error.
 */
package com.welnora.vehicle.mvp.datasource.data.artificer;

import com.welnora.vehicle.model.data.artificer.ArtificerProjectRsp;
import com.welnora.vehicle.mvp.contract.data.artificer.ArtificerProjectContract;
import com.welnora.vehicle.network.RetrofitManager;
import com.welnora.vehicle.network.api.DataApiService;
import com.welnora.vehicle.rrh.datasource.BaseDataSourceImpl;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.Map;

/**
 * Data source for the mechanic's service analysis screen.
 */
public class ArtificerProjectDatasourceImpl extends BaseDataSourceImpl implements ArtificerProjectContract.DataSource {

    /**
     * Set once from the RetrofitManager singleton and used for every load.
     */
    private DataApiService mDataApiService;

    public ArtificerProjectDatasourceImpl(LifecycleProvider<ActivityEvent> lifecycle) {
        // Passes the lifecycle to BaseDataSourceImpl first.
        super(lifecycle);

        mDataApiService = RetrofitManager.getInstance().getDataApiService();
    }

    /**
     * Asynchronous: control returns before the reply, which arrives through the subscriber.
     */
    @Override
    public void loadProjectInfo(Map<String, String> paramMap, HttpResultSubscriber<ArtificerProjectRsp> httpResultSubscriber) {

        // compose comes before subscribe so the transformer wraps the call, and the call itself
        // starts only on subscribe.
        mDataApiService
                .getArtificerProject(paramMap)
                .compose(applySchedulers())
                .subscribe(httpResultSubscriber);
    }
}
