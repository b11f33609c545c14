/*
 * Brings together three remote calls for opening a card on a store order: loading the order's
 * detail from a saleOrderId, loading a master list, and sending a StoreOrderOpenCardReq. The
 * StoreOrderCardOperRsp data from that last call goes back to the view in full rather than as a
 * bare success signal. Each data-source method reports through an HttpResultSubscriber typed to
 * its own response.
 */
package com.welnora.vehicle.mvp.contract.order;

import com.welnora.vehicle.model.master.MasterListBean;
import com.welnora.vehicle.model.master.MasterListRsp;
import com.welnora.vehicle.model.storeorder.StoreOrderCardOperRsp;
import com.welnora.vehicle.model.storeorder.StoreOrderDetailReq;
import com.welnora.vehicle.model.storeorder.StoreOrderDetailRsp;
import com.welnora.vehicle.model.storeorder.StoreOrderOpenCardReq;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;

import java.util.List;
import java.util.Map;

public interface StoreOrderOpenCardContract extends AbstractContract {
    interface ViewRenderer extends AbstractContract.ViewRenderer {
        void onOrderCardOperResult(StoreOrderCardOperRsp.DataBean data);

        void showOrderDetail(StoreOrderDetailRsp.DataBean data);

        void showMasterList(List<MasterListBean> data);
    }

    interface Presenter extends AbstractContract.Presenter {
        void orderCardOper(StoreOrderOpenCardReq req);

        /**
         * Here the parameter is named saleOrderId, where StoreOrderDetailContract calls it
         * orderId. Both contracts' data sources take a StoreOrderDetailReq for this lookup.
         */
        void getOrderDetail(String saleOrderId);

        void getMasterList();
    }

    interface DataSource extends AbstractContract.DataSource {
        void doOrderCardOper(StoreOrderOpenCardReq req, HttpResultSubscriber<StoreOrderCardOperRsp> subscriber);

        /**
         * Same map-based master list call as in OpenBillContract and OrderDetailContract.
         */
        void loadMasterList(Map<String, String> map, HttpResultSubscriber<MasterListRsp> subscriber);

        void getOrderDetail(StoreOrderDetailReq req, HttpResultSubscriber<StoreOrderDetailRsp> subscriber);
    }
}
