/*
 * Declares the roles for a project statistics screen. The presenter's three filters become the
 * data source's string map. The ManagerProjectRsp handed to the callback gives one summary plus
 * service statistics and service summary lists, each with its own view method.
 */
package com.welnora.vehicle.mvp.contract.data.manager;

import com.welnora.vehicle.model.data.manager.ManagerProjectRsp;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;

import java.util.List;
import java.util.Map;

public interface ManagerProjectContract extends AbstractContract {
    interface Presenter extends AbstractContract.Presenter {
        void getProjectInfo(String date, String type, String typeId);
    }

    interface ViewRenderer extends AbstractContract.ViewRenderer {
        void showSummaryData(ManagerProjectRsp.DataBean.StatisticsBean.SummaryDataBean summaryData);

        void showServiceStatisticsData(List<ManagerProjectRsp.DataBean.StatisticsBean.ServiceStatisticsDataBean> serviceStatisticsData);

        void showServiceSummaryData(List<ManagerProjectRsp.DataBean.StatisticsBean.ServiceSummaryDataBean> serviceSummaryData);
    }

    interface DataSource extends AbstractContract.DataSource {
        void loadProjectInfo(Map<String, String> param, final HttpResultSubscriber<ManagerProjectRsp> callback);
    }
}
