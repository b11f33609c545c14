/*
 * Fetches the goods brand list. The goods API service comes from RetrofitManager in the
 * constructor, and getGoodBrand forwards the parameter map to the service's getGoodBrand, composes
 * the base class's applySchedulers() transformer and subscribes the caller's HttpResultSubscriber.
 */
package com.welnora.vehicle.mvp.datasource.goods;

import com.welnora.vehicle.mvp.contract.goods.GoodBrandContract;
import com.welnora.vehicle.network.RetrofitManager;
import com.welnora.vehicle.network.api.GoodsApiService;
import com.welnora.vehicle.rrh.datasource.BaseDataSourceImpl;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.Map;

public class GoodBrandDatasourceImpl extends BaseDataSourceImpl implements GoodBrandContract.DataSource {

    private GoodsApiService mGoodsApiService;

    public GoodBrandDatasourceImpl(LifecycleProvider<ActivityEvent> lifecycle) {
        super(lifecycle);

        mGoodsApiService = RetrofitManager.getInstance().getGoodsApiService();
    }

    @Override
    public void getGoodBrand(Map<String, String> reqParam, HttpResultSubscriber<String> httpResultSubscriber) {
        // The response is typed as a plain String, so the subscriber must decode it itself.
        mGoodsApiService
                .getGoodBrand(reqParam)
                .compose(applySchedulers())
                .subscribe(httpResultSubscriber);
    }
}
