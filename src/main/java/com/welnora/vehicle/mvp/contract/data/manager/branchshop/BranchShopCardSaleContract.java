/*
 * Declares the roles for a single shop's card sale screen. Like the manager card sale contract it
 * has summary, sales analysis and report methods, but the presenter also takes a mechanicId, so an
 * implementation must add that value to the data source's string map beside the other filters.
 */
package com.welnora.vehicle.mvp.contract.data.manager.branchshop;

import com.welnora.vehicle.model.data.manager.branchshop.BranchShopCardSaleRsp;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;

import java.util.List;
import java.util.Map;

public interface BranchShopCardSaleContract extends AbstractContract {
    interface Presenter extends AbstractContract.Presenter {
        void getCardSaleInfo(String date, String type, String typeId, String mechanicId);
    }

    interface ViewRenderer extends AbstractContract.ViewRenderer {

        void showSummaryData(BranchShopCardSaleRsp.DataBean.StatisticsBean.SummaryDataBean summaryData);

        void showSalesAnalysisData(List<BranchShopCardSaleRsp.DataBean.StatisticsBean.SalesAnalysisDataBean> salesAnalysisData);

        /**
         * The parameter is named storeSaleData, but its element type is MechanicSaleDataBean, so
         * rows here are per mechanic, not per store.
         */
        void showCardSaleReport(List<BranchShopCardSaleRsp.DataBean.StatisticsBean.MechanicSaleDataBean> storeSaleData);
    }

    interface DataSource extends AbstractContract.DataSource {
        void loadCardSaleInfo(Map<String, String> param, final HttpResultSubscriber<BranchShopCardSaleRsp> callback);
    }
}
