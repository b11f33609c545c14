/*
 * Serves the cloud goods add screen through the goods API service, fetched from RetrofitManager in
 * the constructor. Three calls read data with a parameter map passed unchanged: the cloud category
 * list, the cloud goods list and the cloud brand list. doCloudGoodDownload instead wraps a
 * CloudGoodDownloadReq with RequestModel.create. Every call composes the base class's
 * applySchedulers() transformer and subscribes the caller's HttpResultSubscriber, which receives
 * the response.
 */
package com.welnora.vehicle.mvp.datasource.goods;

import com.welnora.vehicle.model.CommonRsp;
import com.welnora.vehicle.model.goods.CloudGoodAddRsp;
import com.welnora.vehicle.model.goods.CloudGoodDownloadReq;
import com.welnora.vehicle.model.goods.category_new.CloudCateListRsp;
import com.welnora.vehicle.mvp.contract.goods.CloudGoodAddContract;
import com.welnora.vehicle.network.RetrofitManager;
import com.welnora.vehicle.network.api.GoodsApiService;
import com.welnora.vehicle.rrh.datasource.BaseDataSourceImpl;
import com.welnora.vehicle.rrh.network.model.RequestModel;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.Map;

public class CloudGoodAddDatasourceImpl extends BaseDataSourceImpl implements CloudGoodAddContract.DataSource {

    private GoodsApiService mGoodsApiService;

    public CloudGoodAddDatasourceImpl(LifecycleProvider<ActivityEvent> lifecycle) {
        super(lifecycle);

        mGoodsApiService = RetrofitManager.getInstance().getGoodsApiService();
    }

    @Override
    public void doGetCategoryList(Map<String, String> reqParam, HttpResultSubscriber<CloudCateListRsp> httpResultSubscriber) {
        // Uses getGoodCloudCategory and yields CloudCateListRsp, not the getGoodCategory endpoint
        // and GoodCategoryListRsp used by the other goods data sources.
        mGoodsApiService
                .getGoodCloudCategory(reqParam)
                .compose(applySchedulers())
                .subscribe(httpResultSubscriber);
    }

    @Override
    public void loadGoodsList(Map<String, String> reqParam, HttpResultSubscriber<CloudGoodAddRsp> httpResultSubscriber) {
        mGoodsApiService
                .getCloudGoodsList(reqParam)
                .compose(applySchedulers())
                .subscribe(httpResultSubscriber);
    }

    @Override
    public void doCloudGoodDownload(CloudGoodDownloadReq reqParam, HttpResultSubscriber<CommonRsp> httpResultSubscriber) {
        mGoodsApiService
                .cloudGoodDownload(RequestModel.create(reqParam))
                .compose(applySchedulers())
                .subscribe(httpResultSubscriber);
    }

    @Override
    public void getGoodBrand(Map<String, String> reqParam, HttpResultSubscriber<String> httpResultSubscriber) {
        // Calls getCloudBrand rather than getGoodBrand. The response reaches the subscriber typed
        // as a plain String, so any further decoding is left to the caller.
        mGoodsApiService
                .getCloudBrand(reqParam)
                .compose(applySchedulers())
                .subscribe(httpResultSubscriber);
    }
}
