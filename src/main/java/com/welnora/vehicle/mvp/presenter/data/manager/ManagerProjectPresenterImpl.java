/*
 * Requests service project statistics for the logged-in user's store over a time range and passes
 * the result to the view. getProjectInfo shows a spinner, builds the parameter map and hands it to
 * the data source with a callback. The callback unpacks data and statistics, then sends the
 * summary, the service summary list and the service statistics list. Failures show a toast, and
 * onFinal hides the spinner.
 */
package com.welnora.vehicle.mvp.presenter.data.manager;

import com.welnora.vehicle.model.data.manager.ManagerProjectRsp;
import com.welnora.vehicle.mvp.contract.data.manager.ManagerProjectContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.welnora.vehicle.rrh.network.retrofitlibrary.errorhandlecomponent.RetrofitException;
import com.welnora.vehicle.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ManagerProjectPresenterImpl implements ManagerProjectContract.Presenter {
    /**
     * Both references are supplied by the constructor and kept for the presenter's lifetime;
     * detach leaves them set.
     */
    private ManagerProjectContract.ViewRenderer viewRenderer;
    private ManagerProjectContract.DataSource dataSource;

    public ManagerProjectPresenterImpl(ManagerProjectContract.ViewRenderer viewRenderer, ManagerProjectContract.DataSource dataSource) {
        this.viewRenderer = viewRenderer;
        this.dataSource = dataSource;
    }

    /**
     * These contract hooks are empty because the presenter keeps no state between calls beyond its
     * two collaborators.
     */
    @Override
    public void start() {
    }

    @Override
    public void detach() {
    }

    @Override
    public void getProjectInfo(String timeType, String startTime, String endTime) {
        viewRenderer.showSpinner();
        Map<String, String> param = new HashMap<>();
        // Stored ids are turned into strings by concatenation, and the three time values are
        // forwarded unchecked.
        param.put("userId", SharedPreferencesUtils.getUserId() + "");
        param.put("storeId", SharedPreferencesUtils.getStoreId() + "");
        param.put("timeType", timeType);
        param.put("startTime", startTime);
        param.put("endTime", endTime);
        dataSource.loadProjectInfo(param, new HttpResultSubscriber<ManagerProjectRsp>() {
            @Override
            public void onSuccess(ManagerProjectRsp managerProjectRsp) {
                ManagerProjectRsp.DataBean data = managerProjectRsp.getData();
                // A null data or statistics block returns early with no view update, leaving
                // earlier results visible.
                if (data == null) {
                    return;
                }
                ManagerProjectRsp.DataBean.StatisticsBean statistics = data.getStatistics();
                if (statistics == null) {
                    return;
                }
                // 汇总数据
                ManagerProjectRsp.DataBean.StatisticsBean.SummaryDataBean summaryData = statistics.getSummaryData();
                // The summary is skipped when null, so old summary figures remain.
                if (summaryData != null) {
                    viewRenderer.showSummaryData(summaryData);
                }
                // 服务项目汇总
                List<ManagerProjectRsp.DataBean.StatisticsBean.ServiceSummaryDataBean> serviceSummaryData = statistics.getServiceSummaryData();
                // A null list is replaced with an empty one so the renderer never receives null
                // and can clear stale rows.
                if (serviceSummaryData == null) {
                    serviceSummaryData = new ArrayList<>();
                }
                viewRenderer.showServiceSummaryData(serviceSummaryData);

                // 项目统计列表
                List<ManagerProjectRsp.DataBean.StatisticsBean.ServiceStatisticsDataBean> serviceStatisticsData = statistics.getServiceStatisticsData();
                // The statistics list gets the same null-to-empty handling before it is rendered.
                if (serviceStatisticsData == null) {
                    serviceStatisticsData = new ArrayList<>();
                }
                viewRenderer.showServiceStatisticsData(serviceStatisticsData);
            }

            @Override
            protected void onError(RetrofitException error) {
                super.onError(error);
                // The base handler runs before the toast shows the error message.
                viewRenderer.showToast(error.getMessage());
            }

            @Override
            public void onFinal() {
                super.onFinal();
                // This balances the showSpinner call made before loading.
                viewRenderer.hideSpinner();
            }
        });
    }
}
