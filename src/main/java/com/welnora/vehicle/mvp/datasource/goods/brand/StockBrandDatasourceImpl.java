/*
 * Serves the stock brand screen with two calls on the goods API service. One sends a brand
 * operation wrapped by RequestModel.create and reports a CommonRsp. The other loads stock brands
 * from a query map and reports a raw String. Both are composed with the base class's
 * applySchedulers transformer and subscribed to the caller's HttpResultSubscriber. No state is
 * kept beyond the service reference set in the constructor.
 */
package com.welnora.vehicle.mvp.datasource.goods.brand;

import com.welnora.vehicle.model.CommonRsp;
import com.welnora.vehicle.model.goods.brand_new.GoodBrandOperReq;
import com.welnora.vehicle.mvp.contract.goods.brand.StockBrandContract;
import com.welnora.vehicle.network.RetrofitManager;
import com.welnora.vehicle.network.api.GoodsApiService;
import com.welnora.vehicle.rrh.datasource.BaseDataSourceImpl;
import com.welnora.vehicle.rrh.network.model.RequestModel;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.Map;

/**
 * 库存管理-品牌管理——datasource
 **/
public class StockBrandDatasourceImpl extends BaseDataSourceImpl implements StockBrandContract.DataSource {

    private GoodsApiService mGoodsApiService;

    public StockBrandDatasourceImpl(LifecycleProvider<ActivityEvent> lifecycleProvider) {
        super(lifecycleProvider);
        mGoodsApiService = RetrofitManager.getInstance().getGoodsApiService();
    }

    /**
     * 品牌 操作
     */
    @Override
    public void doOperBrand(GoodBrandOperReq req, HttpResultSubscriber<CommonRsp> callBack) {
        // Hits the same operBrand endpoint as the cloud brand download, and the fields of the
        // request decide which operation is applied.
        mGoodsApiService.operBrand(RequestModel.create(req)).compose(applySchedulers()).subscribe(callBack);
    }

    @Override
    public void getGoodBrand(Map<String, String> map, HttpResultSubscriber<String> callBack) {
        // Calls getGoodBrand rather than the cloud screen's getCloudBrand, even though the
        // map-to-String signature is the same.
        mGoodsApiService.getGoodBrand(map).compose(applySchedulers()).subscribe(callBack);

    }
}
