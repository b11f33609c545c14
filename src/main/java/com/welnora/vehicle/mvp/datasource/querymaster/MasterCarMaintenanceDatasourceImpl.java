/*
 * Fetches car maintenance information. MasterCarMaintenanceReq is wrapped with
 * RequestModel.create, sent via QueryMasterApiService.getCarMaintanenceInfo, run through the base
 * class's applySchedulers transformer, and delivered to the supplied HttpResultSubscriber as a
 * MasterBaoYangRsp.
 */
package com.welnora.vehicle.mvp.datasource.querymaster;

import com.welnora.vehicle.model.querymaster.MasterBaoYangRsp;
import com.welnora.vehicle.model.querymaster.MasterCarMaintenanceReq;
import com.welnora.vehicle.mvp.contract.querymaster.MasterCarMaintenanceContract;
import com.welnora.vehicle.network.RetrofitManager;
import com.welnora.vehicle.network.api.QueryMasterApiService;
import com.welnora.vehicle.rrh.datasource.BaseDataSourceImpl;
import com.welnora.vehicle.rrh.network.model.RequestModel;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class MasterCarMaintenanceDatasourceImpl extends BaseDataSourceImpl implements MasterCarMaintenanceContract.DataSource {

    private QueryMasterApiService mQueryMasterApiService = RetrofitManager.getInstance().getQueryMasterApiService();

    public MasterCarMaintenanceDatasourceImpl(LifecycleProvider<ActivityEvent> provider) {
        super(provider);
    }

    @Override
    public void getCarMaintenanceInfo(MasterCarMaintenanceReq req, HttpResultSubscriber<MasterBaoYangRsp> component) {
        mQueryMasterApiService
                .getCarMaintanenceInfo(RequestModel.create(req))
                .compose(this.applySchedulers())
                .subscribe(component);
    }
}
