/*
 * Declares the roles for a card sale statistics screen. The presenter's three filters become the
 * data source's string map. The ManagerCardSaleRsp handed to the callback yields a summary, a
 * sales analysis list and a per-store sale list, each passed to its own view method.
 */
package com.welnora.vehicle.mvp.contract.data.manager;

import com.welnora.vehicle.model.data.manager.ManagerCardSaleRsp;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;

import java.util.List;
import java.util.Map;

public interface ManagerCardSaleContract extends AbstractContract {
    interface Presenter extends AbstractContract.Presenter {
        void getCardSaleInfo(String date, String type, String typeId);
    }

    interface ViewRenderer extends AbstractContract.ViewRenderer {
        void showSummaryData(ManagerCardSaleRsp.DataBean.StatisticsBean.SummaryDataBean cardSaleInfo);

        void showSalesAnalysisData(List<ManagerCardSaleRsp.DataBean.StatisticsBean.SalesAnalysisDataBean> salesAnalysisData);

        /**
         * Receives per-store rows (StoreSaleData), while the branch-shop contract's method of the
         * same name receives per-mechanic rows.
         */
        void showCardSaleReport(List<ManagerCardSaleRsp.DataBean.StatisticsBean.StoreSaleData> storeSaleData);
    }

    interface DataSource extends AbstractContract.DataSource {
        void loadCardSaleInfo(Map<String, String> param, final HttpResultSubscriber<ManagerCardSaleRsp> callback);
    }
}
