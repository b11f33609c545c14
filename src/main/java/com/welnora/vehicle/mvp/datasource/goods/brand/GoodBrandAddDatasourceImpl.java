/*
 * Submits a new brand in a single call. The GoodBrandAddReq is wrapped by RequestModel.create,
 * sent through the goods API service, passed through the base class's applySchedulers transformer,
 * and then handed to the caller's HttpResultSubscriber. That subscriber is the only place the
 * CommonRsp result or any error arrives.
 */
package com.welnora.vehicle.mvp.datasource.goods.brand;

import com.welnora.vehicle.model.CommonRsp;
import com.welnora.vehicle.model.goods.brand_new.GoodBrandAddReq;
import com.welnora.vehicle.mvp.contract.goods.brand.GoodBrandAddContract;
import com.welnora.vehicle.network.RetrofitManager;
import com.welnora.vehicle.network.api.GoodsApiService;
import com.welnora.vehicle.rrh.datasource.BaseDataSourceImpl;
import com.welnora.vehicle.rrh.network.model.RequestModel;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

/**
 * 库存管理-品牌管理-新增品牌——datasource
 **/
public class GoodBrandAddDatasourceImpl extends BaseDataSourceImpl implements GoodBrandAddContract.DataSource {

    /**
     * Assigned in the constructor from the RetrofitManager singleton, so an instance is ready to
     * call as soon as it is built.
     */
    private GoodsApiService mGoodsApiService;

    public GoodBrandAddDatasourceImpl(LifecycleProvider<ActivityEvent> lifecycleProvider) {
        super(lifecycleProvider);
        mGoodsApiService = RetrofitManager.getInstance().getGoodsApiService();
    }

    /**
     * 添加 品牌信息
     */
    @Override
    public void doAddGoodBrand(GoodBrandAddReq req, HttpResultSubscriber<CommonRsp> callBack) {
        // Subscribing here is what starts the Retrofit request, so the caller must supply a
        // callback before anything is sent.
        mGoodsApiService.addGoodBrand(RequestModel.create(req)).compose(applySchedulers()).subscribe(callBack);
    }
}
