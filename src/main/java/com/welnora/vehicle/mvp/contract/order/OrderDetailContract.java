/*
 * Serves an order detail screen that loads one order and then acts on it: an operation call, an
 * edit, a gathering call and a master list lookup. The operation, edit and gathering presenter
 * methods each take the same request object their data-source counterparts send. getOrderDetail
 * instead takes an order code and a reqFrom string, while the data source expects an
 * OrderDetailReq. Results reach the view through one callback per action.
 */
package com.welnora.vehicle.mvp.contract.order;

import com.welnora.vehicle.model.CommonRsp;
import com.welnora.vehicle.model.master.MasterListBean;
import com.welnora.vehicle.model.master.MasterListRsp;
import com.welnora.vehicle.model.order.OpenBillRsp;
import com.welnora.vehicle.model.order.OrderDetailReq;
import com.welnora.vehicle.model.order.OrderDetailRsp;
import com.welnora.vehicle.model.order.OrderEditReq;
import com.welnora.vehicle.model.order.OrderGatheringReq;
import com.welnora.vehicle.model.order.OrderGatheringRsp;
import com.welnora.vehicle.model.order.OrderOperReq;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;

import java.util.List;
import java.util.Map;

public interface OrderDetailContract extends AbstractContract {
    interface ViewRenderer extends AbstractContract.ViewRenderer {
        void showOrderDetail(OrderDetailRsp.DataBean dataBean);

        /**
         * Has the same OpenBillRsp.DataBean and orderId signature as
         * OpenBillContract.ViewRenderer.showBillInfo.
         */
        void showBillInfo(OpenBillRsp.DataBean dataBean, String orderId);

        void orderOperaSuccess();

        void showMasterList(List<MasterListBean> master);

        void onEditOrderSuccess();

        /**
         * Unlike the operation and edit callbacks, which carry nothing, gathering success hands
         * the view the response's DataBean.
         */
        void orderGatheringSuccess(OrderGatheringRsp.DataBean dataBean);
    }

    interface Presenter extends AbstractContract.Presenter {
        /**
         * The data-source call needs an OrderDetailReq, so these two strings are the caller's only
         * input toward building it.
         */
        void getOrderDetail(String orderCode, String reqFrom);

        void orderOperating(OrderOperReq req);

        void getMasterList();

        void saveOrderEdit(OrderEditReq req);

        void orderGathering(OrderGatheringReq req);
    }

    interface DataSource extends AbstractContract.DataSource {
        /**
         * Shares its name with Presenter.getOrderDetail. A class implementing both interfaces
         * would hold them as overloads told apart only by parameter types.
         */
        void getOrderDetail(OrderDetailReq req, HttpResultSubscriber<OrderDetailRsp> subscriber);

        void doOperaOrder(OrderOperReq req, HttpResultSubscriber<CommonRsp> subscriber);

        /**
         * Same map-based signature as the master list call in OpenBillContract.DataSource.
         */
        void loadMasterList(Map<String, String> map, HttpResultSubscriber<MasterListRsp> subscriber);

        void doEditOrder(OrderEditReq req, HttpResultSubscriber<CommonRsp> subscriber);

        void doOrderGathering(OrderGatheringReq req, HttpResultSubscriber<OrderGatheringRsp> subscriber);
    }
}
