/*
 * Loads the OE picture list for OePicListContract.DataSource. The constructor fetches the
 * query-master API service once from the RetrofitManager singleton. loadOePicList wraps the
 * request, passes the call through the base class's applySchedulers transformer and subscribes the
 * caller's subscriber.
 */
package com.welnora.vehicle.mvp.datasource.querymaster;

import com.welnora.vehicle.model.querymaster.oe.OEPicListReq;
import com.welnora.vehicle.model.querymaster.oe.OEPicListRsp;
import com.welnora.vehicle.mvp.contract.querymaster.OePicListContract;
import com.welnora.vehicle.network.RetrofitManager;
import com.welnora.vehicle.network.api.QueryMasterApiService;
import com.welnora.vehicle.rrh.datasource.BaseDataSourceImpl;
import com.welnora.vehicle.rrh.network.model.RequestModel;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class OePicListDatasourceImpl extends BaseDataSourceImpl implements OePicListContract.DataSource {

    private QueryMasterApiService mQueryMasterApiService;
    
    /**
     * The lifecycle provider is only handed to BaseDataSourceImpl; this class keeps no reference
     * of its own.
     */
    public OePicListDatasourceImpl(LifecycleProvider<ActivityEvent> lifecycleProvider) {
        super(lifecycleProvider);
        mQueryMasterApiService = RetrofitManager.getInstance().getQueryMasterApiService();
    }

    @Override
    public void loadOePicList(OEPicListReq req, HttpResultSubscriber<OEPicListRsp> resultSubscriber) {
        // Nothing is returned; the OEPicListRsp or the error reaches the caller only through
        // resultSubscriber. compose must come before subscribe so the subscriber sees the
        // transformed stream.
        mQueryMasterApiService.getOePicList(RequestModel.create(req))
                .compose(applySchedulers())
                .subscribe(resultSubscriber);
    }
}
