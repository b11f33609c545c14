/*
 * Opens a bill on an order and fetches a master list. openBill receives an already built
 * OpenBillReq, the same type doOpenBill sends. The OpenBillRsp data reaches the view together with
 * a separate orderId string. getMasterList takes no arguments, while its data-source call takes a
 * string-to-string map.
 */
package com.welnora.vehicle.mvp.contract.order;

import com.welnora.vehicle.model.master.MasterListBean;
import com.welnora.vehicle.model.master.MasterListRsp;
import com.welnora.vehicle.model.order.OpenBillReq;
import com.welnora.vehicle.model.order.OpenBillRsp;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;

import java.util.List;
import java.util.Map;

public interface OpenBillContract extends AbstractContract {
    interface ViewRenderer extends AbstractContract.ViewRenderer {
        /**
         * The orderId is passed as its own argument beside the response data.
         */
        void showBillInfo(OpenBillRsp.DataBean dataBean, String orderId);

        void showMasterList(List<MasterListBean> master);
    }

    interface Presenter extends AbstractContract.Presenter {
        void openBill(OpenBillReq req);

        void getMasterList();
    }

    interface DataSource extends AbstractContract.DataSource {
        void doOpenBill(OpenBillReq req, HttpResultSubscriber<OpenBillRsp> subscriber);

        /**
         * Because Presenter.getMasterList takes nothing, the caller decides none of this map's
         * contents.
         */
        void loadMasterList(Map<String, String> map, HttpResultSubscriber<MasterListRsp> subscriber);
    }
}
