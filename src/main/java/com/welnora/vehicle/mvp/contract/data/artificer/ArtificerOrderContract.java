/*
 * Declares the roles for an order statistics screen. The presenter's three filters become the data
 * source's string map, and the ArtificerOrderRsp handed to the callback yields a summary, an
 * analysis list and an order list, each sent to its own view method.
 */
package com.welnora.vehicle.mvp.contract.data.artificer;

import com.welnora.vehicle.model.data.artificer.ArtificerOrderRsp;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;

import java.util.List;
import java.util.Map;

public interface ArtificerOrderContract extends AbstractContract {
    interface Presenter extends AbstractContract.Presenter {
        void getOrderInfo(String date, String type, String typeId);
    }

    interface ViewRenderer extends AbstractContract.ViewRenderer {
        void showSummaryData(ArtificerOrderRsp.DataBean.StatisticsBean.SummaryDataBean summaryData);

        void showBusinessAnalysisData(List<ArtificerOrderRsp.DataBean.StatisticsBean.BusinessAnalysisDataBean> orderList);

        void showOrderList(List<ArtificerOrderRsp.DataBean.StatisticsBean.OrdersBean> orderList);

        /**
         * Takes a bare int rather than a response bean, so the values it accepts are set by
         * implementations, not by this contract.
         */
        void showMore(int status);
    }

    interface DataSource extends AbstractContract.DataSource {
        void loadOrderInfo(Map<String, String> param, final HttpResultSubscriber<ArtificerOrderRsp> callback);
    }
}
