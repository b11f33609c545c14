/*
 * Fetches one staff member's commission detail. loadCommissionList passes the caller's parameter
 * map to DataApiService.getArtificerDetailCommission, composes the base class's applySchedulers()
 * transformer and subscribes the caller's HttpResultSubscriber, which gets the CommissionRsp or
 * the error.
 */
package com.welnora.vehicle.mvp.datasource.data.artificer;

import com.welnora.vehicle.model.data.common.CommissionRsp;
import com.welnora.vehicle.mvp.contract.data.artificer.ArtificerCommissionDetailContract;
import com.welnora.vehicle.network.RetrofitManager;
import com.welnora.vehicle.network.api.DataApiService;
import com.welnora.vehicle.rrh.datasource.BaseDataSourceImpl;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.Map;

/**
 * Data source for one staff member's commission detail, as the shop manager sees it.
 */
public class ArtificerCommissionDetailDatasourceImpl extends BaseDataSourceImpl implements ArtificerCommissionDetailContract.DataSource {

    /**
     * Taken once from the RetrofitManager singleton and reused for every call.
     */
    private DataApiService mDataApiService;

    public ArtificerCommissionDetailDatasourceImpl(LifecycleProvider<ActivityEvent> lifecycle) {
        // The lifecycle goes to BaseDataSourceImpl before the service is looked up.
        super(lifecycle);

        mDataApiService = RetrofitManager.getInstance().getDataApiService();
    }

    /**
     * Returns at once, and the result arrives later through the subscriber.
     */
    @Override
    public void loadCommissionList(Map<String, String> paramMap, HttpResultSubscriber<CommissionRsp> httpResultSubscriber) {

        // Nothing is sent until subscribe, and compose has to come before it so the transformer
        // wraps the request.
        mDataApiService
                .getArtificerDetailCommission(paramMap)
                .compose(applySchedulers())
                .subscribe(httpResultSubscriber);
    }
}
