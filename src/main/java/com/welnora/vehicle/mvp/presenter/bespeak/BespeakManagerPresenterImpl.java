/*
 * Drives the booking management list: it pages through bookings filtered by a reservation status
 * and runs the confirm, cancel and open-bill actions with the same parameters the detail presenter
 * uses. Every call passes the user id and store id from SharedPreferencesUtils to the injected
 * data source. Each uses an HttpResultSubscriber that toasts the exception message on error and
 * hides the spinner in onFinal. For the list, the server's page data and total page count become
 * one of two view calls: an empty state for an empty first page, or a page of bookings flagged as
 * first or not and as having more pages or not.
 */
package com.welnora.vehicle.mvp.presenter.bespeak;

import com.welnora.vehicle.model.CommonRsp;
import com.welnora.vehicle.model.bespeak.BespeakBean;
import com.welnora.vehicle.model.bespeak.BespeakCancelReq;
import com.welnora.vehicle.model.bespeak.BespeakListRsp;
import com.welnora.vehicle.mvp.contract.bespeak.BespeakManagerContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.welnora.vehicle.rrh.network.retrofitlibrary.errorhandlecomponent.RetrofitException;
import com.welnora.vehicle.utils.ListUtils;
import com.welnora.vehicle.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BespeakManagerPresenterImpl implements BespeakManagerContract.Presenter {

    private BespeakManagerContract.ViewRenderer viewRenderer;
    private BespeakManagerContract.DataSource dataSource;

    public BespeakManagerPresenterImpl(BespeakManagerContract.ViewRenderer viewRenderer, BespeakManagerContract.DataSource dataSource) {
        this.viewRenderer = viewRenderer;
        this.dataSource = dataSource;
    }

    @Override
    public void getBespeakList(int status, int pageNo, int pageSize) {
        // All query values are strings; status goes out under the key reservationStatus, and the
        // code treats page 1 as the first page.
        Map<String, String> params = new HashMap<>();
        params.put("userId", "" + SharedPreferencesUtils.getUserId());
        params.put("storeId", "" + SharedPreferencesUtils.getStoreId());
        params.put("pageNo", "" + pageNo);
        params.put("pageSize", "" + pageSize);
        params.put("reservationStatus", "" + status);
        // Here the spinner is shown after the map is built rather than first; nothing in between
        // touches the view, so the order makes no difference.
        viewRenderer.showSpinner();
        dataSource.loadBespeakList(params, new HttpResultSubscriber<BespeakListRsp>() {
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
            public void onSuccess(BespeakListRsp t) {
                BespeakListRsp.DataBean reserBean = t.getData();
                // A response without a data body produces no view callback at all, neither an
                // empty state nor a list.
                if (reserBean != null) {
                    int totalPage = reserBean.getTotalPage();
                    List<BespeakBean> bespeakList = reserBean.getPageData();
                    // an empty first page means there are no bookings at all
                    if (ListUtils.isEmpty(bespeakList) && pageNo == 1) {
                        viewRenderer.emptyBespeakList();
                        return;
                    }
                    // Beyond the first page, an empty or null list still goes to showBespeakList,
                    // so a null is swapped for an empty list first; for example, page 2 returning
                    // nothing with totalPage 2 calls showBespeakList(empty, false, false).
                    if (bespeakList == null) {
                        bespeakList = new ArrayList<>();
                    }
                    // Both flags come from the page numbers: with totalPage 3, pageNo 1 gives
                    // (true, true), pageNo 2 gives (false, true) and pageNo 3 gives (false,
                    // false), so the last page reports nothing more to load.
                    viewRenderer.showBespeakList(bespeakList, pageNo == 1, totalPage > pageNo);
                }
            }
        });
    }

    @Override
    public void confirmBespeak(String orderNo) {
        viewRenderer.showSpinner();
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
                // The list is not reloaded here; after a confirm, cancel or open-bill success, any
                // refresh of the list is up to the view renderer.
                viewRenderer.confirmBespeakSuccess();
            }
        });
    }

    @Override
    public void cancelBespeak(String orderNo, String cancelReason) {
        viewRenderer.showSpinner();
        // Cancel uses a typed request object rather than the string map used by confirm and
        // open-bill, and it carries the ids, the order number and the cancel reason.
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
