/*
 * Loads an OE parts list. OEPartsListReq is wrapped with RequestModel.create, sent via
 * QueryMasterApiService.getOePartsList, run through the base class's applySchedulers transformer,
 * and delivered to the supplied HttpResultSubscriber.
 */
package com.welnora.vehicle.mvp.datasource.querymaster;

import com.welnora.vehicle.model.querymaster.oe.OEPartsListReq;
import com.welnora.vehicle.model.querymaster.oe.OEPartsRsp;
import com.welnora.vehicle.mvp.contract.querymaster.OePartsListContract;
import com.welnora.vehicle.network.RetrofitManager;
import com.welnora.vehicle.network.api.QueryMasterApiService;
import com.welnora.vehicle.rrh.datasource.BaseDataSourceImpl;
import com.welnora.vehicle.rrh.network.model.RequestModel;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class OePartsListDatasourceImpl extends BaseDataSourceImpl implements OePartsListContract.DataSource {

    private QueryMasterApiService mQueryMasterApiService = RetrofitManager.getInstance().getQueryMasterApiService();

    /**
     * The provider goes only to the base class; this class keeps no reference to it.
     */
    public OePartsListDatasourceImpl(LifecycleProvider<ActivityEvent> provider) {
        super(provider);
    }

    @Override
    public void loadOePartsList(OEPartsListReq req, HttpResultSubscriber<OEPartsRsp> component) {
        mQueryMasterApiService
                .getOePartsList(RequestModel.create(req))
                .compose(this.applySchedulers())
                .subscribe(component);
    }
}
