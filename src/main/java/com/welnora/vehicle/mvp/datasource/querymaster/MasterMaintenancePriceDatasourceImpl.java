/*
 * Requests maintenance prices. MasterMaintenancePriceReq is wrapped via RequestModel.create, sent
 * through QueryMasterApiService.getMaintenancePrice, passed through the base class's
 * applySchedulers transformer, and delivered to the caller's HttpResultSubscriber as a
 * MaintenancePriceRsp.
 */
package com.welnora.vehicle.mvp.datasource.querymaster;

import com.welnora.vehicle.model.querymaster.MaintenancePriceRsp;
import com.welnora.vehicle.model.querymaster.MasterMaintenancePriceReq;
import com.welnora.vehicle.mvp.contract.querymaster.MasterMaintenancePriceContract;
import com.welnora.vehicle.network.RetrofitManager;
import com.welnora.vehicle.network.api.QueryMasterApiService;
import com.welnora.vehicle.rrh.datasource.BaseDataSourceImpl;
import com.welnora.vehicle.rrh.network.model.RequestModel;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class MasterMaintenancePriceDatasourceImpl extends BaseDataSourceImpl implements MasterMaintenancePriceContract.DataSource {

    private QueryMasterApiService mQueryMasterApiService = RetrofitManager.getInstance().getQueryMasterApiService();

    public MasterMaintenancePriceDatasourceImpl(LifecycleProvider<ActivityEvent> provider) {
        super(provider);
    }

    @Override
    public void loadPriceList(MasterMaintenancePriceReq req, HttpResultSubscriber<MaintenancePriceRsp> component) {
        mQueryMasterApiService
                .getMaintenancePrice(RequestModel.create(req))
                .compose(this.applySchedulers())
                .subscribe(component);
    }
}
