/*
 * Loads the mechanic's order analysis. loadOrderInfo passes the parameter map to
 * DataApiService.getArtificerOrder, composes the base applySchedulers() transformer and subscribes
 * the caller's HttpResultSubscriber, which gets the ArtificerOrderRsp or the error.
 */
package com.welnora.vehicle.mvp.datasource.data.artificer;

import com.welnora.vehicle.model.data.artificer.ArtificerOrderRsp;
import com.welnora.vehicle.mvp.contract.data.artificer.ArtificerOrderContract;
import com.welnora.vehicle.network.RetrofitManager;
import com.welnora.vehicle.network.api.DataApiService;
import com.welnora.vehicle.rrh.datasource.BaseDataSourceImpl;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.Map;

/**
 * Data source for the mechanic's order analysis screen.
 */
public class ArtificerOrderDatasourceImpl extends BaseDataSourceImpl implements ArtificerOrderContract.DataSource {

    /**
     * Looked up once from the RetrofitManager singleton and reused for each load.
     */
    private DataApiService mDataApiService;

    public ArtificerOrderDatasourceImpl(LifecycleProvider<ActivityEvent> lifecycle) {
        // The lifecycle is handed to BaseDataSourceImpl before anything else.
        super(lifecycle);

        mDataApiService = RetrofitManager.getInstance().getDataApiService();
    }

    /**
     * Returns at once, and the outcome reaches the caller only through the subscriber.
     */
    @Override
    public void loadOrderInfo(Map<String, String> paramMap, HttpResultSubscriber<ArtificerOrderRsp> httpResultSubscriber) {

        // compose sits ahead of subscribe so the schedulers apply, and subscribe is what starts
        // the request.
        mDataApiService
                .getArtificerOrder(paramMap)
                .compose(applySchedulers())
                .subscribe(httpResultSubscriber);
    }
}
