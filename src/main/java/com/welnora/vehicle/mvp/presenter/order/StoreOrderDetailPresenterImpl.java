/*
 * Drives one store order's detail screen: it fetches the detail, runs an operation on the order's
 * goods and cancels the order. Each method shows the spinner, passes a request to the data source
 * and reports through an HttpResultSubscriber. onSuccess forwards data to the view, onError toasts
 * the exception message and onFinal hides the spinner. The detail request combines the stored user
 * and store ids with the order id, while the other two requests come ready-made from the caller.
 */
package com.welnora.vehicle.mvp.presenter.order;

import com.welnora.vehicle.model.CommonRsp;
import com.welnora.vehicle.model.storeorder.StoreOrderCancelReq;
import com.welnora.vehicle.model.storeorder.StoreOrderDetailReq;
import com.welnora.vehicle.model.storeorder.StoreOrderDetailRsp;
import com.welnora.vehicle.model.storeorder.StoreOrderGoodOperReq;
import com.welnora.vehicle.model.storeorder.StoreOrderGoodOperRsp;
import com.welnora.vehicle.mvp.contract.order.StoreOrderDetailContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.welnora.vehicle.rrh.network.retrofitlibrary.errorhandlecomponent.RetrofitException;
import com.welnora.vehicle.utils.SharedPreferencesUtils;

public class StoreOrderDetailPresenterImpl implements StoreOrderDetailContract.Presenter {

    /**
     * Receives the spinner, toast and result calls made from each request's subscriber.
     */
    private StoreOrderDetailContract.ViewRenderer viewRenderer;
    private StoreOrderDetailContract.DataSource dataSource;

    public StoreOrderDetailPresenterImpl(StoreOrderDetailContract.ViewRenderer viewRenderer, StoreOrderDetailContract.DataSource dataSource) {
        this.viewRenderer = viewRenderer;
        this.dataSource = dataSource;
    }

    /**
     * Nothing is prepared or released here; work begins only on getOrderDetail, orderGoodOper or
     * cancelOrder.
     */
    @Override
    public void start() {

    }

    @Override
    public void detach() {

    }

    @Override
    public void getOrderDetail(String orderId) {
        // The user and store ids are read from shared preferences on each call, so a change of
        // stored store takes effect on the next fetch.
        StoreOrderDetailReq req = new StoreOrderDetailReq(SharedPreferencesUtils.getUserId(), SharedPreferencesUtils.getStoreId(), orderId);
        viewRenderer.showSpinner();
        dataSource.getOrderDetail(req, new HttpResultSubscriber<StoreOrderDetailRsp>() {
            @Override
            public void onSuccess(StoreOrderDetailRsp storeOrderDetailRsp) {
                StoreOrderDetailRsp.DataBean data = storeOrderDetailRsp.getData();
                // A null data block leaves the screen unchanged, with no toast.
                if (data != null) {
                    viewRenderer.showOrderDetail(data);
                }
            }

            @Override
            protected void onError(RetrofitException e) {
                super.onError(e);
                viewRenderer.showToast(e.getMessage());
            }

            @Override
            public void onFinal() {
                super.onFinal();
                viewRenderer.hideSpinner();
            }
        });
    }

    @Override
    public void orderGoodOper(StoreOrderGoodOperReq req) {
        viewRenderer.showSpinner();
        dataSource.doOrderGoodOper(req, new HttpResultSubscriber<StoreOrderGoodOperRsp>() {
            @Override
            public void onSuccess(StoreOrderGoodOperRsp storeOrderGoodOperRsp) {
                StoreOrderGoodOperRsp.DataBean data = storeOrderGoodOperRsp.getData();
                if (data != null) {
                    viewRenderer.showToast("操作成功！");
                    viewRenderer.onOrderGoodOperResult(data);
                }
            }

            @Override
            protected void onError(RetrofitException e) {
                super.onError(e);
                viewRenderer.showToast(e.getMessage());
            }

            @Override
            public void onFinal() {
                super.onFinal();
                viewRenderer.hideSpinner();
            }
        });
    }

    @Override
    public void cancelOrder(StoreOrderCancelReq req) {
        viewRenderer.showSpinner();
        dataSource.doCancelOrder(req, new HttpResultSubscriber<CommonRsp>() {
            @Override
            public void onSuccess(CommonRsp commonRsp) {
                viewRenderer.onCancelOrderSuccess();
                viewRenderer.showToast("订单已取消");
            }

            @Override
            protected void onError(RetrofitException e) {
                super.onError(e);
                viewRenderer.showToast(e.getMessage());
            }

            @Override
            public void onFinal() {
                super.onFinal();
                viewRenderer.hideSpinner();
            }
        });
    }
}
