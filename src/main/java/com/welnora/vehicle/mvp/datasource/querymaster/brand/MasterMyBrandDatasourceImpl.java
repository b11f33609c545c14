/*
 * Serves MasterMyBrandContract.DataSource with four calls on the shared query-master API service.
 * One loads the user's brand list as a typed MasterMyBrandRsp. The other three cancel a brand,
 * cancel a brand's top placement, or put a brand on top, and each reports a CommonRsp. Every
 * method wraps its request with RequestModel.create, composes applySchedulers and subscribes the
 * caller's subscriber.
 */
package com.welnora.vehicle.mvp.datasource.querymaster.brand;

import com.welnora.vehicle.model.CommonReq;
import com.welnora.vehicle.model.CommonRsp;
import com.welnora.vehicle.model.querymaster.brand.CancleBrandReq;
import com.welnora.vehicle.model.querymaster.brand.CancleTopBrandReq;
import com.welnora.vehicle.model.querymaster.brand.MasterMyBrandRsp;
import com.welnora.vehicle.model.querymaster.brand.TopBrandReq;
import com.welnora.vehicle.mvp.contract.querymaster.brand.MasterMyBrandContract;
import com.welnora.vehicle.network.RetrofitManager;
import com.welnora.vehicle.network.api.QueryMasterApiService;
import com.welnora.vehicle.rrh.datasource.BaseDataSourceImpl;
import com.welnora.vehicle.rrh.network.model.RequestModel;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class MasterMyBrandDatasourceImpl extends BaseDataSourceImpl implements MasterMyBrandContract.DataSource {

    /**
     * Assigned in the constructor from RetrofitManager and used by all four methods.
     */
    private QueryMasterApiService mQueryMasterApiService;

    public MasterMyBrandDatasourceImpl(LifecycleProvider<ActivityEvent> lifecycleProvider) {
        super(lifecycleProvider);
        mQueryMasterApiService = RetrofitManager.getInstance().getQueryMasterApiService();
    }

    @Override
    public void loadBrandList(CommonReq req, HttpResultSubscriber<MasterMyBrandRsp> resultSubscriber) {
        mQueryMasterApiService.getMyBrandList(RequestModel.create(req))
                .compose(applySchedulers())
                .subscribe(resultSubscriber);
    }

    @Override
    public void doCancelBrand(CancleBrandReq req, HttpResultSubscriber<CommonRsp> resultSubscriber) {
        mQueryMasterApiService.cancelBrand(RequestModel.create(req))
                .compose(applySchedulers())
                .subscribe(resultSubscriber);

    }

    @Override
    public void doCancelTopBrand(CancleTopBrandReq req, HttpResultSubscriber<CommonRsp> resultSubscriber) {
        mQueryMasterApiService.cancelTopBrand(RequestModel.create(req))
                .compose(applySchedulers())
                .subscribe(resultSubscriber);
    }

    @Override
    public void doTopBrand(TopBrandReq req, HttpResultSubscriber<CommonRsp> resultSubscriber) {
        mQueryMasterApiService.topBrand(RequestModel.create(req))
                .compose(applySchedulers())
                .subscribe(resultSubscriber); 
    }
}
