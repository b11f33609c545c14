/*
 * Fetches the home statistics for a time range and passes the summary and business analysis parts
 * to the view. getHomeInfo shows the spinner, builds the request from the stored user and store
 * ids plus the time filters, and hands it with a callback to the data source. The callback shows a
 * toast on error and hides the spinner in onFinal. On success it walks the nested reply and skips
 * any part that is null.
 */
package com.welnora.vehicle.mvp.presenter.data.artificer;

import com.welnora.vehicle.model.data.artificer.ArtificerHomeRsp;
import com.welnora.vehicle.mvp.contract.data.artificer.ArtificerHomeContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.welnora.vehicle.rrh.network.retrofitlibrary.errorhandlecomponent.RetrofitException;
import com.welnora.vehicle.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 技师管理-首页 presenter
 */
public class ArtificerHomePresenterImpl implements ArtificerHomeContract.Presenter {

    private ArtificerHomeContract.ViewRenderer viewRenderer;
    private ArtificerHomeContract.DataSource dataSource;

    public ArtificerHomePresenterImpl(ArtificerHomeContract.ViewRenderer viewRenderer, ArtificerHomeContract.DataSource dataSource) {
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
    public void getHomeInfo(String timeType, String startTime, String endTime) {
        viewRenderer.showSpinner();

        // Unlike the commission detail request, no mechanic or paging values are sent, so the
        // whole range comes back in one reply.
        Map<String, String> params = new HashMap<>();
        params.put("userId", SharedPreferencesUtils.getUserId() + "");
        params.put("storeId", SharedPreferencesUtils.getStoreId() + "");
        params.put("timeType", timeType);
        params.put("startTime", startTime);
        params.put("endTime", endTime);

        dataSource.loadHomeInfo(params, new HttpResultSubscriber<ArtificerHomeRsp>() {
            @Override
            protected void onError(RetrofitException e) {
                super.onError(e);
                // The toast text is the exception's own message, shown after super.onError has
                // run.
                viewRenderer.showToast(e.getMessage());
            }

            @Override
            public void onFinal() {
                super.onFinal();
                viewRenderer.hideSpinner();
            }

            @Override
            public void onSuccess(ArtificerHomeRsp artificerHomeRsp) {
                ArtificerHomeRsp.DataBean data = artificerHomeRsp.getData();
                // A missing data or statistics block leaves the view as it was, with no call to
                // either show method.
                if (data == null) {
                    return;
                }
                ArtificerHomeRsp.DataBean.StatisticsBean statistics = data.getStatistics();
                if (statistics != null) {

                    ArtificerHomeRsp.DataBean.StatisticsBean.SummaryDataBean summaryData = statistics.getSummaryData();
                    if (summaryData != null) {
                        // A null summary is skipped, so showSummaryData is never passed null.
                        viewRenderer.showSummaryData(summaryData);
                    }

                    List<ArtificerHomeRsp.DataBean.StatisticsBean.BusinessAnalysisDataBean> businessAnalysisData = statistics.getBusinessAnalysisData();
                    // A null analysis list is replaced by an empty one, so
                    // showBusinessAnalysisData runs whenever statistics exist and never receives
                    // null.
                    if (businessAnalysisData == null) {
                        businessAnalysisData = new ArrayList<>();
                    }
                    viewRenderer.showBusinessAnalysisData(businessAnalysisData);

                }

            }
        });

    }
}
