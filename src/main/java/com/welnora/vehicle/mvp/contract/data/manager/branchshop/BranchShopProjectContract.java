/*
 * Declares the roles for a single shop's project statistics screen. It mirrors the manager project
 * contract, with the same summary, service summary and service statistics view methods. The
 * presenter also takes a mechanicId that must be added to the data source's string map together
 * with the three shared filters.
 */
package com.welnora.vehicle.mvp.contract.data.manager.branchshop;

import com.welnora.vehicle.model.data.manager.branchshop.BranchShopProjectRsp;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;

import java.util.List;
import java.util.Map;

public interface BranchShopProjectContract extends AbstractContract {
    interface Presenter extends AbstractContract.Presenter {
        void getProjectInfo(String date, String type, String typeId, String mechanicId);
    }

    interface ViewRenderer extends AbstractContract.ViewRenderer {
        void showSummaryData(BranchShopProjectRsp.DataBean.StatisticsBean.SummaryDataBean summaryData);

        void showServiceSummaryData(List<BranchShopProjectRsp.DataBean.StatisticsBean.ServiceSummaryDataBean> serviceSummaryData);

        void showServiceStatisticsData(List<BranchShopProjectRsp.DataBean.StatisticsBean.ServiceStatisticsDataBean> serviceStatisticsData);
    }

    interface DataSource extends AbstractContract.DataSource {
        void loadProjectInfo(Map<String, String> param, final HttpResultSubscriber<BranchShopProjectRsp> callback);
    }
}
