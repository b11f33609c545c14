/*
 * Loads bespeak lists and runs cancel, confirm and open-bill on bespeaks, all through one
 * BespeakApiService fetched from RetrofitManager in the constructor. Each method applies the base
 * class's applySchedulers transformer, subscribes the caller's callback and returns before the
 * response. Nothing here waits on or orders separate calls. The three actions use the same service
 * methods as BespeakDetailDatasourceImpl.
 */
package com.welnora.vehicle.mvp.datasource.bespeak;

import com.welnora.vehicle.model.CommonRsp;
import com.welnora.vehicle.model.bespeak.BespeakCancelReq;
import com.welnora.vehicle.model.bespeak.BespeakListRsp;
import com.welnora.vehicle.mvp.contract.bespeak.BespeakManagerContract;
import com.welnora.vehicle.network.RetrofitManager;
import com.welnora.vehicle.network.api.BespeakApiService;
import com.welnora.vehicle.rrh.datasource.BaseDataSourceImpl;
import com.welnora.vehicle.rrh.network.model.RequestModel;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.Map;

public class BespeakManagerDatasourceImpl extends BaseDataSourceImpl implements BespeakManagerContract.DataSource {

    /**
     * Assigned once in the constructor and shared by all four methods.
     */
    private BespeakApiService mBespeakApiService;

    public BespeakManagerDatasourceImpl(LifecycleProvider<ActivityEvent> provider) {
        super(provider);

        mBespeakApiService = RetrofitManager.getInstance().getBespeakApiService();
    }

    /**
     * The map is passed through unchanged, so any filtering keys must come from the caller.
     */
    @Override
    public void loadBespeakList(Map<String, String> params, HttpResultSubscriber<BespeakListRsp> callback) {
        mBespeakApiService.getBespeakList(params)
                .compose(applySchedulers())
                .subscribe(callback);
    }

    /**
     * The only method here that builds a RequestModel body, from the BespeakCancelReq.
     */
    @Override
    public void doCancelBespeak(BespeakCancelReq cancelReq, HttpResultSubscriber<CommonRsp> callback) {
        mBespeakApiService.cancelBespeak(RequestModel.create(cancelReq))
                .compose(applySchedulers())
                .subscribe(callback);
    }

    /**
     * Sends the map as given and reports a CommonRsp, the same response type as cancel and
     * open-bill.
     */
    @Override
    public void doConfirmBespeak(Map<String, String> params, HttpResultSubscriber<CommonRsp> callback) {
        mBespeakApiService.confirmBespeak(params)
                .compose(applySchedulers())
                .subscribe(callback);
    }

    @Override
    public void doBespeakOpenBill(Map<String, String> params, HttpResultSubscriber<CommonRsp> callback) {
        mBespeakApiService.openBillBespeak(params)
                .compose(applySchedulers())
                .subscribe(callback);
    }
}
