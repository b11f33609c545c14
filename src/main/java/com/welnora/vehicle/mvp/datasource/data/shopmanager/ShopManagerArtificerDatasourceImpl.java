/*
 * Loads shop-manager artificer data for the contract's presenter. The constructor fetches the data
 * API service from RetrofitManager, and loadArtificerInfo passes the caller's parameter map to it
 * unchanged. It then composes in the base class's applySchedulers() transformer and subscribes the
 * given HttpResultSubscriber.
 */
package com.welnora.vehicle.mvp.datasource.data.shopmanager;

import com.welnora.vehicle.model.data.shopmanager.ShopManagerArtificerRsp;
import com.welnora.vehicle.mvp.contract.data.shopmanager.ShopManagerArtificerContract;
import com.welnora.vehicle.network.RetrofitManager;
import com.welnora.vehicle.network.api.DataApiService;
import com.welnora.vehicle.rrh.datasource.BaseDataSourceImpl;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.Map;

public class ShopManagerArtificerDatasourceImpl extends BaseDataSourceImpl implements ShopManagerArtificerContract.DataSource {

    private DataApiService mDataApiService;

    public ShopManagerArtificerDatasourceImpl(LifecycleProvider<ActivityEvent> lifecycle) {
        super(lifecycle);

        mDataApiService = RetrofitManager.getInstance().getDataApiService();
    }

    @Override
    public void loadArtificerInfo(Map<String, String> paramMap, HttpResultSubscriber<ShopManagerArtificerRsp> httpResultSubscriber) {

        // Subscribing is what starts the request, and nothing is returned; the
        // ShopManagerArtificerRsp or the error reaches the caller only through
        // httpResultSubscriber.
        mDataApiService
                .getShopManagerArtificer(paramMap)
                .compose(applySchedulers())
                .subscribe(httpResultSubscriber);
    }

}
