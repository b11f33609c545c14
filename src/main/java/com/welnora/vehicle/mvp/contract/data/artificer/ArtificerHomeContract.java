/*
 * Declares the roles for a home statistics screen. The presenter's three string filters have to
 * become the data source's string map, and the ArtificerHomeRsp handed to the callback is split
 * into one summary object and one analysis list, each rendered by its own view method.
 */
package com.welnora.vehicle.mvp.contract.data.artificer;

import com.welnora.vehicle.model.data.artificer.ArtificerHomeRsp;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;

import java.util.List;
import java.util.Map;

public interface ArtificerHomeContract extends AbstractContract {
    interface Presenter extends AbstractContract.Presenter {
        void getHomeInfo(String date, String type, String typeId);
    }

    interface ViewRenderer extends AbstractContract.ViewRenderer {
        void showSummaryData(ArtificerHomeRsp.DataBean.StatisticsBean.SummaryDataBean summaryData);

        void showBusinessAnalysisData(List<ArtificerHomeRsp.DataBean.StatisticsBean.BusinessAnalysisDataBean> analysisData);
    }

    interface DataSource extends AbstractContract.DataSource {
        void loadHomeInfo(Map<String, String> param, final HttpResultSubscriber<ArtificerHomeRsp> callback);
    }
}
