/*
 * Declares the roles for a project statistics screen. The presenter's three filters become the
 * data source's string map. The ArtificerProjectRsp handed to the callback supplies one summary
 * and three lists, for service summary, service ratio and member card data, each shown by a
 * separate view method.
 */
package com.welnora.vehicle.mvp.contract.data.artificer;

import com.welnora.vehicle.model.data.artificer.ArtificerProjectRsp;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;

import java.util.List;
import java.util.Map;

public interface ArtificerProjectContract extends AbstractContract {
    interface Presenter extends AbstractContract.Presenter {
        void getProjectInfo(String date, String type, String typeId);
    }

    interface ViewRenderer extends AbstractContract.ViewRenderer {
        void showSummaryData(ArtificerProjectRsp.DataBean.StatisticsBean.SummaryDataBean summaryData);

        void showProjectAnalysis(List<ArtificerProjectRsp.DataBean.StatisticsBean.ServiceSummaryDataBean> serviceSummaryData);

        void showProjectRadioData(List<ArtificerProjectRsp.DataBean.StatisticsBean.ServiceRatioStatisticsDataBean> serviceRatioStatisticsData);

        /**
         * Member card data comes from the same nested statistics bean as the service lists, so one
         * response feeds all four view methods.
         */
        void showMemberCardData(List<ArtificerProjectRsp.DataBean.StatisticsBean.MemberCardDataBean> memberCardData);
    }

    interface DataSource extends AbstractContract.DataSource {
        void loadProjectInfo(Map<String, String> param, final HttpResultSubscriber<ArtificerProjectRsp> callback);
    }
}
