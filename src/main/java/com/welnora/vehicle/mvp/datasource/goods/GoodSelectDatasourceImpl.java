/*
 * Serves the goods select screen through the goods API service that the constructor takes from
 * RetrofitManager. The category list, the goods to select and the brand list are three separate
 * requests. Each passes its parameter map unchanged to the service, composes the base class's
 * applySchedulers() transformer and subscribes the caller's HttpResultSubscriber. Apart from the
 * service reference they share no state, so they may be issued in any order.
 */
package com.welnora.vehicle.mvp.datasource.goods;

import com.welnora.vehicle.model.goods.goodcategory.GoodCategoryListRsp;
import com.welnora.vehicle.model.goods.select.GoodSelectRsp;
import com.welnora.vehicle.mvp.contract.goods.GoodSelectContract;
import com.welnora.vehicle.network.RetrofitManager;
import com.welnora.vehicle.network.api.GoodsApiService;
import com.welnora.vehicle.rrh.datasource.BaseDataSourceImpl;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.Map;

public class GoodSelectDatasourceImpl extends BaseDataSourceImpl implements GoodSelectContract.DataSource {

    private GoodsApiService mGoodsApiService;

    public GoodSelectDatasourceImpl(LifecycleProvider<ActivityEvent> lifecycle) {
        super(lifecycle);

        mGoodsApiService = RetrofitManager.getInstance().getGoodsApiService();
    }

    @Override
    public void doGetCategoryList(Map<String, String> reqParam, HttpResultSubscriber<GoodCategoryListRsp> httpResultSubscriber) {
        mGoodsApiService
                .getGoodCategory(reqParam)
                .compose(applySchedulers())
                .subscribe(httpResultSubscriber);
    }

    @Override
    public void doGetGood(Map<String, String> reqParam, HttpResultSubscriber<GoodSelectRsp> httpResultSubscriber) {
        mGoodsApiService
                .getSelectGood(reqParam)
                .compose(applySchedulers())
                .subscribe(httpResultSubscriber);
    }

    @Override
    public void getGoodBrand(Map<String, String> reqParam, HttpResultSubscriber<String> httpResultSubscriber) {
        // Brands arrive at the subscriber typed as a String, through the same endpoint and type
        // that GoodBrandDatasourceImpl uses.
        mGoodsApiService
                .getGoodBrand(reqParam)
                .compose(applySchedulers())
                .subscribe(httpResultSubscriber);
    }
}
