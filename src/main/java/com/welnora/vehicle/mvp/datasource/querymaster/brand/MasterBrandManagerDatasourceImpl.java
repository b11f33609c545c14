/*
 * Backs MasterBrandManagerContract.DataSource with three query-master calls. Two are actions that
 * add a brand or register a hoped-for brand, and one loads the brand list. Each method wraps its
 * request with RequestModel.create, composes applySchedulers and subscribes the caller's
 * subscriber. The actions report a CommonRsp, and the list arrives as a raw String.
 */
package com.welnora.vehicle.mvp.datasource.querymaster.brand;

import com.welnora.vehicle.model.CommonReq;
import com.welnora.vehicle.model.CommonRsp;
import com.welnora.vehicle.model.querymaster.brand.AddBrandReq;
import com.welnora.vehicle.model.querymaster.brand.HopeBrandReq;
import com.welnora.vehicle.mvp.contract.querymaster.brand.MasterBrandManagerContract;
import com.welnora.vehicle.network.RetrofitManager;
import com.welnora.vehicle.network.api.QueryMasterApiService;
import com.welnora.vehicle.rrh.datasource.BaseDataSourceImpl;
import com.welnora.vehicle.rrh.network.model.RequestModel;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class MasterBrandManagerDatasourceImpl extends BaseDataSourceImpl implements MasterBrandManagerContract.DataSource {

    /**
     * Fetched once from the RetrofitManager singleton and shared by all three methods.
     */
    private QueryMasterApiService mQueryMasterApiService;
    
    public MasterBrandManagerDatasourceImpl(LifecycleProvider<ActivityEvent> lifecycleProvider) {
        super(lifecycleProvider);
        mQueryMasterApiService = RetrofitManager.getInstance().getQueryMasterApiService();
    }

    @Override
    public void doAddBrand(AddBrandReq req, HttpResultSubscriber<CommonRsp> resultSubscriber) {
        mQueryMasterApiService.addMyBrand(RequestModel.create(req))
                .compose(applySchedulers())
                .subscribe(resultSubscriber);
    }

    @Override
    public void doHopeBrand(HopeBrandReq req, HttpResultSubscriber<CommonRsp> resultSubscriber) {
        mQueryMasterApiService.hopeBrand(RequestModel.create(req))
                .compose(applySchedulers())
                .subscribe(resultSubscriber);
    }

    @Override
    public void loadBrandList(CommonReq req, HttpResultSubscriber<String> resultSubscriber) {
        mQueryMasterApiService.getMasterBrandManagerList(RequestModel.create(req))
                .compose(applySchedulers())
                .subscribe(resultSubscriber);
    }
}
