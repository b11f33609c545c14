/*
 * Fetches the goods category list. The constructor takes the goods API service from
 * RetrofitManager, and doGetCategoryList passes the parameter map to getGoodCategory, composes the
 * base class's applySchedulers() transformer and subscribes the caller's HttpResultSubscriber.
 */
package com.welnora.vehicle.mvp.datasource.goods;

import com.welnora.vehicle.model.goods.goodcategory.GoodCategoryListRsp;
import com.welnora.vehicle.mvp.contract.goods.GoodCategoryContract;
import com.welnora.vehicle.network.RetrofitManager;
import com.welnora.vehicle.network.api.GoodsApiService;
import com.welnora.vehicle.rrh.datasource.BaseDataSourceImpl;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.Map;

public class GoodCategoryDatasourceImpl extends BaseDataSourceImpl implements GoodCategoryContract.DataSource {

    private GoodsApiService mGoodsApiService;

    public GoodCategoryDatasourceImpl(LifecycleProvider<ActivityEvent> lifecycle) {
        super(lifecycle);

        mGoodsApiService = RetrofitManager.getInstance().getGoodsApiService();
    }

    @Override
    public void doGetCategoryList(Map<String, String> reqParam, HttpResultSubscriber<GoodCategoryListRsp> httpResultSubscriber) {
        // The goods select and stock manager data sources make the same getGoodCategory call, so
        // changing this service method's parameters affects those screens too.
        mGoodsApiService
                .getGoodCategory(reqParam)
                .compose(applySchedulers())
                .subscribe(httpResultSubscriber);
    }
}
