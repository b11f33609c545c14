/*
 * Serves the stock management screen through the goods API service fetched from RetrofitManager in
 * the constructor. Three lookups pass a parameter map unchanged: the stock list, the category list
 * and the brand list. doGoodOper sends a GoodOperReq wrapped by RequestModel.create and gets a
 * CommonRsp back. Each call composes the base class's applySchedulers() transformer and subscribes
 * the caller's HttpResultSubscriber. Nothing besides the service reference is shared, so the calls
 * are independent.
 */
package com.welnora.vehicle.mvp.datasource.goods;

import com.welnora.vehicle.model.CommonRsp;
import com.welnora.vehicle.model.goods.GoodListRsp;
import com.welnora.vehicle.model.goods.GoodOperReq;
import com.welnora.vehicle.model.goods.goodcategory.GoodCategoryListRsp;
import com.welnora.vehicle.mvp.contract.goods.StockManagerContract;
import com.welnora.vehicle.network.RetrofitManager;
import com.welnora.vehicle.network.api.GoodsApiService;
import com.welnora.vehicle.rrh.datasource.BaseDataSourceImpl;
import com.welnora.vehicle.rrh.network.model.RequestModel;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.Map;

public class StockManagerDatasourceImpl extends BaseDataSourceImpl implements StockManagerContract.DataSource {

    private GoodsApiService mGoodsApiService;

    public StockManagerDatasourceImpl(LifecycleProvider<ActivityEvent> lifecycle) {
        super(lifecycle);

        mGoodsApiService = RetrofitManager.getInstance().getGoodsApiService();
    }

    @Override
    public void loadGoodList(Map<String, String> reqParam, HttpResultSubscriber<GoodListRsp> httpResultSubscriber) {
        mGoodsApiService
                .getStockList(reqParam)
                .compose(applySchedulers())
                .subscribe(httpResultSubscriber);
    }

    @Override
    public void doGoodOper(GoodOperReq reqParam, HttpResultSubscriber<CommonRsp> httpResultSubscriber) {
        // Nothing here reloads the stock list after the operation; a caller that needs fresh data
        // must call loadGoodList again once the CommonRsp arrives.
        mGoodsApiService
                .operGoods(RequestModel.create(reqParam))
                .compose(applySchedulers())
                .subscribe(httpResultSubscriber);
    }

    @Override
    public void doGetCategoryList(Map<String, String> reqParam, HttpResultSubscriber<GoodCategoryListRsp> httpResultSubscriber) {
        mGoodsApiService
                .getGoodCategory(reqParam)
                .compose(applySchedulers())
                .subscribe(httpResultSubscriber);
    }

    @Override
    public void getGoodBrand(Map<String, String> reqParam, HttpResultSubscriber<String> httpResultSubscriber) {
        // The brand list comes back typed as a plain String.
        mGoodsApiService
                .getGoodBrand(reqParam)
                .compose(applySchedulers())
                .subscribe(httpResultSubscriber);
    }
}
