/*
 * Loads project statistics for a time range and sends four parts of the reply to the view: the
 * summary, the service ratio data, the service summary data and the member card data.
 * getProjectInfo builds the request from the stored user and store ids plus the time filters,
 * shows the spinner, and hands a callback to the data source. The callback shows a toast on error,
 * hides the spinner in onFinal, and on success walks the nested reply. Within statistics, each of
 * the three lists is defaulted to empty before display, while a null summary is skipped.
 */
package com.welnora.vehicle.mvp.presenter.data.artificer;

import com.welnora.vehicle.model.data.artificer.ArtificerProjectRsp;
import com.welnora.vehicle.mvp.contract.data.artificer.ArtificerProjectContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.welnora.vehicle.rrh.network.retrofitlibrary.errorhandlecomponent.RetrofitException;
import com.welnora.vehicle.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 技师管理-项目 presenter
 */
public class ArtificerProjectPresenterImpl implements ArtificerProjectContract.Presenter {

    private ArtificerProjectContract.ViewRenderer viewRenderer;
    private ArtificerProjectContract.DataSource dataSource;

    public ArtificerProjectPresenterImpl(ArtificerProjectContract.ViewRenderer viewRenderer, ArtificerProjectContract.DataSource dataSource) {
        this.viewRenderer = viewRenderer;
        this.dataSource = dataSource;
    }

    @Override
    public void start() {

    }

    @Override
    public void detach() {

    }

    @Override
    public void getProjectInfo(String timeType, String startTime, String endTime) {
        viewRenderer.showSpinner();

        // The same five parameters as the home and order requests, with the ids read from stored
        // preferences at call time.
        Map<String, String> params = new HashMap<>();
        params.put("userId", SharedPreferencesUtils.getUserId() + "");
        params.put("storeId", SharedPreferencesUtils.getStoreId() + "");
        params.put("timeType", timeType);
        params.put("startTime", startTime);
        params.put("endTime", endTime);

        dataSource.loadProjectInfo(params, new HttpResultSubscriber<ArtificerProjectRsp>() {
            @Override
            protected void onError(RetrofitException e) {
                super.onError(e);
                // The exception's message becomes the toast text once super.onError has handled
                // it.
                viewRenderer.showToast(e.getMessage());
            }

            @Override
            public void onFinal() {
                super.onFinal();
                viewRenderer.hideSpinner();
            }

            @Override
            public void onSuccess(ArtificerProjectRsp artificerProjectRsp) {
                ArtificerProjectRsp.DataBean data = artificerProjectRsp.getData();
                // A reply without data leaves every part of the view untouched.
                if (data == null) {
                    return;
                }
                ArtificerProjectRsp.DataBean.StatisticsBean statistics = data.getStatistics();
                if (statistics != null) {

                    ArtificerProjectRsp.DataBean.StatisticsBean.SummaryDataBean summaryData = statistics.getSummaryData();
                    // The summary is the only part that is skipped rather than defaulted when
                    // null, so showSummaryData never receives null.
                    if (summaryData != null) {
                        viewRenderer.showSummaryData(summaryData);
                    }

                    List<ArtificerProjectRsp.DataBean.StatisticsBean.ServiceRatioStatisticsDataBean> serviceRatioStatisticsData = statistics.getServiceRatioStatisticsData();
                    // This is the first of three lists that follow the same rule: null becomes an
                    // empty list, so each show method runs whenever statistics exist.
                    if (serviceRatioStatisticsData == null) {
                        serviceRatioStatisticsData = new ArrayList<>();
                    }
                    // The ratio list is what feeds showProjectRadioData.
                    viewRenderer.showProjectRadioData(serviceRatioStatisticsData);

                    List<ArtificerProjectRsp.DataBean.StatisticsBean.ServiceSummaryDataBean> serviceSummaryData = statistics.getServiceSummaryData();
                    if (serviceSummaryData == null) {
                        serviceSummaryData = new ArrayList<>();
                    }
                    // The service summary list goes to showProjectAnalysis, even when it is empty.
                    viewRenderer.showProjectAnalysis(serviceSummaryData);

                    List<ArtificerProjectRsp.DataBean.StatisticsBean.MemberCardDataBean> memberCardData = statistics.getMemberCardData();
                    if (memberCardData == null) {
                        memberCardData = new ArrayList<>();
                    }
                    // The member card list is the last part rendered; a reply whose statistics
                    // lack it still sends an empty list here.
                    viewRenderer.showMemberCardData(memberCardData);

                }
            }
        });

    }
}
