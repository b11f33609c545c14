/*
 * Backs a booking detail screen with four server actions on one order: loading its detail,
 * confirming it, cancelling it with a reason, and opening a bill for it. Each method shows the
 * spinner and sends the user id and store id from SharedPreferencesUtils together with the order
 * number. An HttpResultSubscriber reports back, toasting the exception message on error and hiding
 * the spinner in onFinal. Only the detail load hands data to the view; the other three only signal
 * success, leaving any refresh to the view renderer.
 */
package com.welnora.vehicle.mvp.presenter.bespeak;

import com.welnora.vehicle.model.CommonRsp;
import com.welnora.vehicle.model.bespeak.BespeakCancelReq;
import com.welnora.vehicle.model.bespeak.BespeakDetailRsp;
import com.welnora.vehicle.mvp.contract.bespeak.BespeakDetailContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.welnora.vehicle.rrh.network.retrofitlibrary.errorhandlecomponent.RetrofitException;
import com.welnora.vehicle.utils.SharedPreferencesUtils;

import java.util.HashMap;
import java.util.Map;

public class BespeakDetailPresenterImpl implements BespeakDetailContract.Presenter {

    private BespeakDetailContract.ViewRenderer viewRenderer;
    private BespeakDetailContract.DataSource dataSource;

    public BespeakDetailPresenterImpl(BespeakDetailContract.ViewRenderer viewRenderer, BespeakDetailContract.DataSource dataSource) {
        this.viewRenderer = viewRenderer;
        this.dataSource = dataSource;
    }

    @Override
    public void getBespeakDetail(String storeCarId, String orderNo) {
        viewRenderer.showSpinner();
        // The detail lookup keys on both the store car id and the order number, unlike the other
        // actions here, which send only the order number.
        Map<String, String> params = new HashMap<>();
        params.put("userId", "" + SharedPreferencesUtils.getUserId());
        params.put("storeId", "" + SharedPreferencesUtils.getStoreId());
        params.put("storeCarId", storeCarId);
        params.put("orderNo", orderNo);
        dataSource.doGetBespeakDetail(params, new HttpResultSubscriber<BespeakDetailRsp>() {
            @Override
            protected void onError(RetrofitException throwableEx) {
                super.onError(throwableEx);
                viewRenderer.showToast(throwableEx.getMessage());
            }

            @Override
            public void onFinal() {
                super.onFinal();
                viewRenderer.hideSpinner();
            }

            @Override
            public void onSuccess(BespeakDetailRsp t) {
                BespeakDetailRsp.DataBean dataBean = t.getData();
                // A response without a data body is ignored silently, so the view keeps whatever
                // it showed before.
                if (dataBean != null) {
                    viewRenderer.showBespeakDetail(dataBean);
                }
            }
        });
    }

    @Override
    public void confirmBespeak(String orderNo) {
        viewRenderer.showSpinner();
        // Confirm and open-bill send the same three entries (user id, store id and order number),
        // so they differ only in which data source call receives them.
        Map<String, String> params = new HashMap<>();
        params.put("userId", "" + SharedPreferencesUtils.getUserId());
        params.put("storeId", "" + SharedPreferencesUtils.getStoreId());
        params.put("orderNo", orderNo);
        dataSource.doConfirmBespeak(params, new HttpResultSubscriber<CommonRsp>() {
            @Override
            protected void onError(RetrofitException throwableEx) {
                super.onError(throwableEx);
                viewRenderer.showToast(throwableEx.getMessage());
            }

            @Override
            public void onFinal() {
                super.onFinal();
                viewRenderer.hideSpinner();
            }

            @Override
            public void onSuccess(CommonRsp t) {
                // The response body is not read; the view renderer decides how to reflect the
                // confirmed state.
                viewRenderer.confirmBespeakSuccess();
            }
        });
    }

    @Override
    public void cancelBespeak(String orderNo, String cancelReason) {
        viewRenderer.showSpinner();
        // Cancelling sends a typed request object instead of a string map, so the ids go in
        // through setters in their own types, and the free-text reason travels with the order
        // number.
        BespeakCancelReq req = new BespeakCancelReq();
        req.setUserId(SharedPreferencesUtils.getUserId());
        req.setStoreId(SharedPreferencesUtils.getStoreId());
        req.setOrderNo(orderNo);
        req.setCancelReason(cancelReason);
        dataSource.doCancelBespeak(req, new HttpResultSubscriber<CommonRsp>() {
            @Override
            protected void onError(RetrofitException throwableEx) {
                super.onError(throwableEx);
                viewRenderer.showToast(throwableEx.getMessage());
            }

            @Override
            public void onFinal() {
                super.onFinal();
                viewRenderer.hideSpinner();
            }

            @Override
            public void onSuccess(CommonRsp t) {
                viewRenderer.cancelBespeakSuccess();
            }
        });
    }

    @Override
    public void bespeakOpenBill(String orderNo) {
        viewRenderer.showSpinner();
        Map<String, String> params = new HashMap<>();
        params.put("userId", "" + SharedPreferencesUtils.getUserId());
        params.put("storeId", "" + SharedPreferencesUtils.getStoreId());
        params.put("orderNo", orderNo);
        dataSource.doBespeakOpenBill(params, new HttpResultSubscriber<CommonRsp>() {
            @Override
            protected void onError(RetrofitException throwableEx) {
                super.onError(throwableEx);
                viewRenderer.showToast(throwableEx.getMessage());
            }

            @Override
            public void onFinal() {
                super.onFinal();
                viewRenderer.hideSpinner();
            }

            @Override
            public void onSuccess(CommonRsp t) {
                // As with confirm and cancel, success is signalled without passing anything from
                // the response.
                viewRenderer.onOpenBillSuccess();
            }
        });
    }

    @Override
    public void start() {

    }

    @Override
    public void detach() {

    }
}
