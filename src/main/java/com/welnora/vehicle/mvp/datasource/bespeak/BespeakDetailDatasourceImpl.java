/*
 * Runs the actions on a single bespeak: fetching its detail, cancelling, confirming and opening a
 * bill. Every call goes through one BespeakApiService obtained in the constructor, passes the base
 * class's applySchedulers transformer, and ends in the caller's HttpResultSubscriber. Only cancel
 * sends a request object wrapped by RequestModel.create; the others send a query map as given.
 * Cancel, confirm and open-bill use the same service methods as BespeakManagerDatasourceImpl, so a
 * change to those endpoints affects both.
 */
package com.welnora.vehicle.mvp.datasource.bespeak;

import com.welnora.vehicle.model.CommonRsp;
import com.welnora.vehicle.model.bespeak.BespeakCancelReq;
import com.welnora.vehicle.model.bespeak.BespeakDetailRsp;
import com.welnora.vehicle.mvp.contract.bespeak.BespeakDetailContract;
import com.welnora.vehicle.network.RetrofitManager;
import com.welnora.vehicle.network.api.BespeakApiService;
import com.welnora.vehicle.rrh.datasource.BaseDataSourceImpl;
import com.welnora.vehicle.rrh.network.model.RequestModel;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.Map;

public class BespeakDetailDatasourceImpl extends BaseDataSourceImpl implements BespeakDetailContract.DataSource {

    private BespeakApiService mBespeakApiService;

    public BespeakDetailDatasourceImpl(LifecycleProvider<ActivityEvent> provider) {
        super(provider);

        mBespeakApiService = RetrofitManager.getInstance().getBespeakApiService();
    }

    /**
     * The map goes to getBespeakDetail unchanged; the subscriber receives a BespeakDetailRsp.
     */
    @Override
    public void doGetBespeakDetail(Map<String, String> params, HttpResultSubscriber<BespeakDetailRsp> subscriber) {
        mBespeakApiService.getBespeakDetail(params)
                .compose(applySchedulers())
                .subscribe(subscriber);
    }

    /**
     * The BespeakCancelReq is wrapped as a RequestModel body before sending.
     */
    @Override
    public void doCancelBespeak(BespeakCancelReq cancelReq, HttpResultSubscriber<CommonRsp> subscriber) {
        mBespeakApiService.cancelBespeak(RequestModel.create(cancelReq))
                .compose(applySchedulers())
                .subscribe(subscriber);
    }

    /**
     * Confirm and open-bill both report a CommonRsp, so a subscriber cannot tell them apart by
     * type alone.
     */
    @Override
    public void doConfirmBespeak(Map<String, String> params, HttpResultSubscriber<CommonRsp> subscriber) {
        mBespeakApiService.confirmBespeak(params)
                .compose(applySchedulers())
                .subscribe(subscriber);
    }

    @Override
    public void doBespeakOpenBill(Map<String, String> params, HttpResultSubscriber<CommonRsp> subscriber) {
        mBespeakApiService.openBillBespeak(params)
                .compose(applySchedulers())
                .subscribe(subscriber);
    }
}
