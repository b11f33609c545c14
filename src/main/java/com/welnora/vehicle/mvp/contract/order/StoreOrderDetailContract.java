/*
 * Serves a store order detail screen that loads one order, cancels it, and runs an operation on
 * its goods. For cancel and goods operation, the presenter methods take the same request types
 * their data-source counterparts send. Detail loading takes a bare orderId string, while the data
 * source expects a StoreOrderDetailReq. Cancel reports only success to the view, while detail
 * loading and goods operation pass their response DataBean on.
 */
package com.welnora.vehicle.mvp.contract.order;

import com.welnora.vehicle.model.CommonRsp;
import com.welnora.vehicle.model.storeorder.StoreOrderCancelReq;
import com.welnora.vehicle.model.storeorder.StoreOrderDetailReq;
import com.welnora.vehicle.model.storeorder.StoreOrderDetailRsp;
import com.welnora.vehicle.model.storeorder.StoreOrderGoodOperReq;
import com.welnora.vehicle.model.storeorder.StoreOrderGoodOperRsp;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;

public interface StoreOrderDetailContract extends AbstractContract {
    interface ViewRenderer extends AbstractContract.ViewRenderer {
        void onCancelOrderSuccess();

        void showOrderDetail(StoreOrderDetailRsp.DataBean data);

        void onOrderGoodOperResult(StoreOrderGoodOperRsp.DataBean data);
    }

    interface Presenter extends AbstractContract.Presenter {
        void cancelOrder(StoreOrderCancelReq req);

        void getOrderDetail(String orderId);

        void orderGoodOper(StoreOrderGoodOperReq req);
    }

    interface DataSource extends AbstractContract.DataSource {
        /**
         * Shares its name with Presenter.getOrderDetail. In a class implementing both interfaces
         * the two would be overloads differing only by parameter types.
         */
        void getOrderDetail(StoreOrderDetailReq req, HttpResultSubscriber<StoreOrderDetailRsp> subscriber);

        void doCancelOrder(StoreOrderCancelReq req, HttpResultSubscriber<CommonRsp> subscriber);

        /**
         * Uses the same goods-operation request and response types as StoreOrderListContract.
         */
        void doOrderGoodOper(StoreOrderGoodOperReq req, HttpResultSubscriber<StoreOrderGoodOperRsp> subscriber);
    }
}
