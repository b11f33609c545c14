/*
 * Handles a paged store order list in which each order can also be cancelled or have its goods
 * operated on. getOrderList takes page, page size, an int named active and a saleOrderId string.
 * The data source receives these through a typed StoreOrderListReq rather than a string map. The
 * view gets each page with flags for emptiness and whether more pages follow, plus callbacks for
 * an empty list, a successful cancel and a goods-operation result.
 */
package com.welnora.vehicle.mvp.contract.order;

import com.welnora.vehicle.model.CommonRsp;
import com.welnora.vehicle.model.storeorder.StoreOrderCancelReq;
import com.welnora.vehicle.model.storeorder.StoreOrderGoodOperReq;
import com.welnora.vehicle.model.storeorder.StoreOrderGoodOperRsp;
import com.welnora.vehicle.model.storeorder.StoreOrderListBean;
import com.welnora.vehicle.model.storeorder.StoreOrderListReq;
import com.welnora.vehicle.model.storeorder.StoreOrderListRsp;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;

import java.util.List;

public interface StoreOrderListContract extends AbstractContract {
    interface ViewRenderer extends AbstractContract.ViewRenderer {
        /**
         * isHasNext tells the view whether another page exists after this one.
         */
        void refreshOrderList(List<StoreOrderListBean> data, boolean isEmpty, boolean isHasNext);

        void emptyOrderList();

        void onCancelOrderSuccess();

        /**
         * Takes the same StoreOrderGoodOperRsp.DataBean as the callback of the same name in
         * StoreOrderDetailContract.
         */
        void onOrderGoodOperResult(StoreOrderGoodOperRsp.DataBean data);
    }

    interface Presenter extends AbstractContract.Presenter {
        /**
         * The four arguments are plain values, while loadOrderList takes a StoreOrderListReq, so
         * the caller's input toward that request is limited to these four.
         */
        void getOrderList(int page, int pageSize, int active, String saleOrderId);

        void cancelOrder(StoreOrderCancelReq req);

        void orderGoodOper(StoreOrderGoodOperReq req);
    }

    interface DataSource extends AbstractContract.DataSource {
        void loadOrderList(StoreOrderListReq req, HttpResultSubscriber<StoreOrderListRsp> subscriber);

        void doCancelOrder(StoreOrderCancelReq req, HttpResultSubscriber<CommonRsp> subscriber);

        void doOrderGoodOper(StoreOrderGoodOperReq req, HttpResultSubscriber<StoreOrderGoodOperRsp> subscriber);
    }
}
