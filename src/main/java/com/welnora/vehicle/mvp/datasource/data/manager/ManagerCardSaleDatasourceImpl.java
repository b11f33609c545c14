/*
 * Loads the general manager's member card sales. loadCardSaleInfo sends the parameter map through
 * DataApiService.getManagerCardSale, applies the base class's schedulers and subscribes the
 * caller's HttpResultSubscriber, which receives the ManagerCardSaleRsp or the error.
 */
package com.welnora.vehicle.mvp.datasource.data.manager;

import com.welnora.vehicle.model.data.manager.ManagerCardSaleRsp;
import com.welnora.vehicle.mvp.contract.data.manager.ManagerCardSaleContract;
import com.welnora.vehicle.network.RetrofitManager;
import com.welnora.vehicle.network.api.DataApiService;
import com.welnora.vehicle.rrh.datasource.BaseDataSourceImpl;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.Map;

/**
 * Data source for the general manager's member card sales screen.
 */
public class ManagerCardSaleDatasourceImpl extends BaseDataSourceImpl implements ManagerCardSaleContract.DataSource {

    /**
     * Taken once from the RetrofitManager singleton in the constructor.
     */
    private DataApiService mDataApiService;

    public ManagerCardSaleDatasourceImpl(LifecycleProvider<ActivityEvent> lifecycle) {
        // The lifecycle is handed to BaseDataSourceImpl before the service is fetched.
        super(lifecycle);

        mDataApiService = RetrofitManager.getInstance().getDataApiService();
    }

    /**
     * Returns without waiting, and the reply is delivered to the subscriber.
     */
    @Override
    public void loadCardSaleInfo(Map<String, String> paramMap, HttpResultSubscriber<ManagerCardSaleRsp> httpResultSubscriber) {

        // The map is forwarded unchanged, and the request begins only on subscribe.
        mDataApiService
                .getManagerCardSale(paramMap)
                .compose(applySchedulers())
                .subscribe(httpResultSubscriber);
    }
}
