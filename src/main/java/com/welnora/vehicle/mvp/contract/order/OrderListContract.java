/*
 * Handles a paged order list with cancellation. The presenter takes page number, page size and an
 * order-status filter as ints, but the data source receives only a string-to-string map, so those
 * numbers reach it as strings. The view gets each page with flags for emptiness and for whether
 * another page follows. Separate callbacks cover an empty list and a successful cancel.
 */
package com.welnora.vehicle.mvp.contract.order;

import com.welnora.vehicle.model.CommonRsp;
import com.welnora.vehicle.model.order.OrderListBean;
import com.welnora.vehicle.model.order.OrderListRsp;
import com.welnora.vehicle.model.order.OrderOperCancelReq;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;

import java.util.List;
import java.util.Map;

public interface OrderListContract extends AbstractContract {
    interface ViewRenderer extends AbstractContract.ViewRenderer {
        /**
         * isHasNext tells the view whether a further page exists beyond this one.
         */
        void refreshOrderList(List<OrderListBean> orders, boolean isEmpty, boolean isHasNext);

        void emptyPurchaseOrderList();

        void cancelOrderSuccess();
    }

    interface Presenter extends AbstractContract.Presenter {
        void getOrderList(int page, int pageSize, int orderStatus);

        void cancelOrder(OrderOperCancelReq req);
    }

    interface DataSource extends AbstractContract.DataSource {
        void loadOrderList(Map<String, String> map, HttpResultSubscriber<OrderListRsp> subscriber);

        void doCancelOrder(OrderOperCancelReq req, HttpResultSubscriber<CommonRsp> subscriber);
    }
}
