/*
 * Gathers five query-master requests used around a goods list: the goods themselves, two category
 * lists and two brand lists. Every method follows one pattern: wrap the request with
 * RequestModel.create, call one QueryMasterApiService method, compose the base class's
 * applySchedulers transformer, and subscribe the caller's HttpResultSubscriber. The only state is
 * the service taken from RetrofitManager at construction, so the methods are independent and can
 * be called in any order or side by side.
 */
package com.welnora.vehicle.mvp.datasource.querymaster;

import com.welnora.vehicle.model.CommonReq;
import com.welnora.vehicle.model.querymaster.YsjCategoryRsp;
import com.welnora.vehicle.model.querymaster.allcar.AllCarBrandReq;
import com.welnora.vehicle.model.querymaster.allcar.AllCarCategoryReq;
import com.welnora.vehicle.model.querymaster.allcar.AllCarCategoryRsp;
import com.welnora.vehicle.model.querymaster.good.GoodListReq;
import com.welnora.vehicle.model.querymaster.good.GoodListRsp;
import com.welnora.vehicle.mvp.contract.querymaster.GoodListContract;
import com.welnora.vehicle.network.RetrofitManager;
import com.welnora.vehicle.network.api.QueryMasterApiService;
import com.welnora.vehicle.rrh.datasource.BaseDataSourceImpl;
import com.welnora.vehicle.rrh.network.model.RequestModel;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class GoodListDatasourceImpl extends BaseDataSourceImpl implements GoodListContract.DataSource {

    private QueryMasterApiService mQueryMasterApiService = RetrofitManager.getInstance().getQueryMasterApiService();

    public GoodListDatasourceImpl(LifecycleProvider<ActivityEvent> provider) {
        super(provider);
    }

    @Override
    public void loadGoodList(GoodListReq req, HttpResultSubscriber<GoodListRsp> component) {
        mQueryMasterApiService
                .getGoodList(RequestModel.create(req))
                .compose(this.applySchedulers())
                .subscribe(component);
    }

    @Override
    public void loadYsjCategoryList(CommonReq req, HttpResultSubscriber<YsjCategoryRsp> component) {
        mQueryMasterApiService
                .getYsjCategory(RequestModel.create(req))
                .compose(this.applySchedulers())
                .subscribe(component);
    }

    @Override
    public void getYsjBrandList(CommonReq req, HttpResultSubscriber<String> component) {
        mQueryMasterApiService
                .getYsjBrand(RequestModel.create(req))
                .compose(this.applySchedulers())
                .subscribe(component);
    }

    @Override
    public void loadAllBrandList(AllCarBrandReq req, HttpResultSubscriber<String> component) {
        mQueryMasterApiService
                .getCarAllBrand(RequestModel.create(req))
                .compose(this.applySchedulers())
                .subscribe(component);
    }

    @Override
    public void loadAllCategoryList(String encodeBrandName, AllCarCategoryReq req, HttpResultSubscriber<AllCarCategoryRsp> component) {
        mQueryMasterApiService
                .getAllCarCategory(encodeBrandName, RequestModel.create(req))
                .compose(this.applySchedulers())
                .subscribe(component);
    }
}
