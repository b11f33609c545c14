/*
 * Backs a car-info lookup with four requests: all brands, the categories for one brand, a car
 * detail list and a gearbox detail. Each wraps its request via RequestModel.create, calls one
 * QueryMasterApiService method, composes the base class's applySchedulers transformer, and
 * subscribes the caller's HttpResultSubscriber. No state links the calls and nothing here waits
 * for one result before starting another. A caller that needs a brand before its categories must
 * order the calls itself.
 */
package com.welnora.vehicle.mvp.datasource.querymaster;

import com.welnora.vehicle.model.querymaster.GearBoxReq;
import com.welnora.vehicle.model.querymaster.GearBoxRsp;
import com.welnora.vehicle.model.querymaster.MasterCarDetailsReq;
import com.welnora.vehicle.model.querymaster.MasterCarDetailsRsp;
import com.welnora.vehicle.model.querymaster.allcar.AllCarBrandReq;
import com.welnora.vehicle.model.querymaster.allcar.AllCarCategoryReq;
import com.welnora.vehicle.model.querymaster.allcar.AllCarCategoryRsp;
import com.welnora.vehicle.mvp.contract.querymaster.MasterCarInfoContract;
import com.welnora.vehicle.network.RetrofitManager;
import com.welnora.vehicle.network.api.QueryMasterApiService;
import com.welnora.vehicle.rrh.datasource.BaseDataSourceImpl;
import com.welnora.vehicle.rrh.network.model.RequestModel;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class MasterCarInfoDatasourceImpl extends BaseDataSourceImpl implements MasterCarInfoContract.DataSource {

    private QueryMasterApiService mQueryMasterApiService = RetrofitManager.getInstance().getQueryMasterApiService();

    public MasterCarInfoDatasourceImpl(LifecycleProvider<ActivityEvent> provider) {
        super(provider);
    }

    @Override
    public void loadBrandList(AllCarBrandReq req, HttpResultSubscriber<String> component) {
        mQueryMasterApiService
                .getCarAllBrand(RequestModel.create(req))
                .compose(this.applySchedulers())
                .subscribe(component);
    }

    @Override
    public void loadCategoryList(String encodeBrandId, AllCarCategoryReq req, HttpResultSubscriber<AllCarCategoryRsp> component) {
        mQueryMasterApiService
                .getAllCarCategory(encodeBrandId, RequestModel.create(req))
                .compose(this.applySchedulers())
                .subscribe(component);
    }

    @Override
    public void loadCarDetailList(MasterCarDetailsReq req, HttpResultSubscriber<MasterCarDetailsRsp> component) {
        mQueryMasterApiService
                .getAllCarDetail(RequestModel.create(req))
                .compose(this.applySchedulers())
                .subscribe(component);
    }

    @Override
    public void loadGearBoxDetail(GearBoxReq req, HttpResultSubscriber<GearBoxRsp> component) {
        mQueryMasterApiService
                .getGearBoxDetail(RequestModel.create(req))
                .compose(this.applySchedulers())
                .subscribe(component);
    }
}
