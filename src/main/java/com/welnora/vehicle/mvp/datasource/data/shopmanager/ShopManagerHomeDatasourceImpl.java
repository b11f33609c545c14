/*
 * Loads the shop-manager home data. The data API service is taken from RetrofitManager once in the
 * constructor, and each loadHomeInfo call hands the parameter map to getShopManagerHome, applies
 * the base class's applySchedulers() transformer and subscribes the caller's HttpResultSubscriber.
 */
package com.welnora.vehicle.mvp.datasource.data.shopmanager;

import com.welnora.vehicle.model.data.shopmanager.ShopManagerHomeRsp;
import com.welnora.vehicle.mvp.contract.data.shopmanager.ShopManagerHomeContract;
import com.welnora.vehicle.network.RetrofitManager;
import com.welnora.vehicle.network.api.DataApiService;
import com.welnora.vehicle.rrh.datasource.BaseDataSourceImpl;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.Map;

public class ShopManagerHomeDatasourceImpl extends BaseDataSourceImpl implements ShopManagerHomeContract.DataSource {

    private DataApiService mDataApiService;

    public ShopManagerHomeDatasourceImpl(LifecycleProvider<ActivityEvent> lifecycle) {
        super(lifecycle);

        mDataApiService = RetrofitManager.getInstance().getDataApiService();
    }

    @Override
    public void loadHomeInfo(Map<String, String> paramMap, HttpResultSubscriber<ShopManagerHomeRsp> httpResultSubscriber) {

        // Results are not returned; the ShopManagerHomeRsp or any failure arrives at
        // httpResultSubscriber after the subscription starts the call.
        mDataApiService
                .getShopManagerHome(paramMap)
                .compose(applySchedulers())
                .subscribe(httpResultSubscriber);
    }
}
