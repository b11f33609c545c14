/*
 * Backs the cloud brand screen with two network calls on the goods API service from
 * RetrofitManager: one sends a brand operation request, and the other fetches cloud brands from a
 * query map. Each call goes through the base class's applySchedulers transformer and is subscribed
 * to the caller's HttpResultSubscriber. Results reach the caller only through that callback, and
 * nothing is returned.
 */
package com.welnora.vehicle.mvp.datasource.goods.brand;

import com.welnora.vehicle.model.CommonRsp;
import com.welnora.vehicle.model.goods.brand_new.GoodBrandOperReq;
import com.welnora.vehicle.mvp.contract.goods.brand.CloudBrandContract;
import com.welnora.vehicle.network.RetrofitManager;
import com.welnora.vehicle.network.api.GoodsApiService;
import com.welnora.vehicle.rrh.datasource.BaseDataSourceImpl;
import com.welnora.vehicle.rrh.network.model.RequestModel;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.Map;

/**
 * 云管理-品牌管理-下载——datasource
 **/
public class CloudBrandDatasourceImpl extends BaseDataSourceImpl implements CloudBrandContract.DataSource {
    /**
     * Set once in the constructor and shared by both calls, so neither method can run before
     * construction has fetched it.
     */
    private GoodsApiService mGoodsApiService;

    public CloudBrandDatasourceImpl(LifecycleProvider<ActivityEvent> lifecycleProvider) {
        super(lifecycleProvider);
        mGoodsApiService = RetrofitManager.getInstance().getGoodsApiService();
    }

    @Override
    public void downLoadBrands(GoodBrandOperReq req, HttpResultSubscriber<CommonRsp> callBack) {
        // Wraps the request with RequestModel.create before posting, and uses the same operBrand
        // endpoint as the stock brand screen's operation call.
        mGoodsApiService.operBrand(RequestModel.create(req)).compose(applySchedulers()).subscribe(callBack);
    }

    @Override
    public void getGoodBrand(Map<String, String> map, HttpResultSubscriber<String> callBack) {
        // Passes the query map straight through as parameters, and types the response as a plain
        // String.
        mGoodsApiService.getCloudBrand(map).compose(applySchedulers()).subscribe(callBack);
    }

}
