/*
 * Declares the roles for a single shop's home screen. The presenter's four string filters, one
 * being artificerId, become the data source's string map. The BranchShopHomeRsp handed to the
 * callback fills a summary, four per-store lists and one mechanic analysis object, and a separate
 * view method takes a MechanicsBean list for choosing.
 */
package com.welnora.vehicle.mvp.contract.data.manager.branchshop;

import com.welnora.vehicle.model.data.common.MechanicsBean;
import com.welnora.vehicle.model.data.manager.branchshop.BranchShopHomeRsp;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;

import java.util.List;
import java.util.Map;

public interface BranchShopHomeContract extends AbstractContract {
    interface Presenter extends AbstractContract.Presenter {
        void getManagerHomeInfo(String date, String type, String typeId, String artificerId);
    }

    interface ViewRenderer extends AbstractContract.ViewRenderer {
        void showSummaryData(BranchShopHomeRsp.DataBean.StatisticsBean.SummaryDataBean summaryData);

        void showStoreReceiveCarData(List<BranchShopHomeRsp.DataBean.StatisticsBean.StoreReceiveCarDataBean> data);

        void showStoreRepairCarData(List<BranchShopHomeRsp.DataBean.StatisticsBean.StoreRepairCarDataBean> data);

        void showStoreConverCarData(List<BranchShopHomeRsp.DataBean.StatisticsBean.StoreConverCarDataBean> data);

        void showStoreRealAmoutData(List<BranchShopHomeRsp.DataBean.StatisticsBean.StoreRealAmountDataBean> data);

        /**
         * Takes a single bean, not a list, unlike the other data methods in this view.
         */
        void showMechanicAnalysisData(BranchShopHomeRsp.DataBean.StatisticsBean.MechanicAnalysisDataBean data);

        /**
         * The only view method whose type comes from the common model package instead of
         * BranchShopHomeRsp.
         */
        void showSelectArtificerList(List<MechanicsBean> data);
    }

    interface DataSource extends AbstractContract.DataSource {
        void loadHomeInfo(Map<String, String> param, final HttpResultSubscriber<BranchShopHomeRsp> callback);
    }
}
