/*
 * Loads card sales statistics for the logged-in user's store over a chosen time window and hands
 * each part to the view. getCardSaleInfo shows a spinner, builds a request map and passes it with
 * a callback to the data source. On success the callback unpacks data, then statistics, then sends
 * the summary, the sales analysis list and the per-store sale list to the renderer. Errors become
 * a toast, and the final hook hides the spinner.
 */
package com.welnora.vehicle.mvp.presenter.data.manager;

import com.welnora.vehicle.model.data.manager.ManagerCardSaleRsp;
import com.welnora.vehicle.mvp.contract.data.manager.ManagerCardSaleContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.welnora.vehicle.rrh.network.retrofitlibrary.errorhandlecomponent.RetrofitException;
import com.welnora.vehicle.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ManagerCardSalePresenterImpl implements ManagerCardSaleContract.Presenter {
    /**
     * Both collaborators are set once in the constructor and kept for the presenter's lifetime;
     * detach does not clear them.
     */
    private ManagerCardSaleContract.ViewRenderer viewRenderer;
    private ManagerCardSaleContract.DataSource dataSource;

    public ManagerCardSalePresenterImpl(ManagerCardSaleContract.ViewRenderer viewRenderer, ManagerCardSaleContract.DataSource dataSource) {
        this.viewRenderer = viewRenderer;
        this.dataSource = dataSource;
    }

    /**
     * The start and detach hooks do nothing because no work begins until getCardSaleInfo is called
     * and no subscription is stored here to cancel.
     */
    @Override
    public void start() {
    }

    @Override
    public void detach() {
    }

    @Override
    public void getCardSaleInfo(String timeType, String startTime, String endTime) {
        viewRenderer.showSpinner();
        Map<String, String> param = new HashMap<>();
        // The user and store ids are read from stored preferences and turned into strings by
        // concatenation, whatever type the getters return.
        param.put("userId", SharedPreferencesUtils.getUserId() + "");
        param.put("storeId", SharedPreferencesUtils.getStoreId() + "");
        // The time arguments are passed through unchanged and are not checked here.
        param.put("timeType", timeType);
        param.put("startTime", startTime);
        param.put("endTime", endTime);

        dataSource.loadCardSaleInfo(param, new HttpResultSubscriber<ManagerCardSaleRsp>() {
            @Override
            public void onSuccess(ManagerCardSaleRsp managerCardSaleRsp) {
                ManagerCardSaleRsp.DataBean data = managerCardSaleRsp.getData();
                // A missing data or statistics block ends the callback without any view call, so
                // the screen keeps what it showed before; hideSpinner still runs from onFinal.
                if (data == null) {
                    return;
                }
                ManagerCardSaleRsp.DataBean.StatisticsBean statistics = data.getStatistics();
                if (statistics == null) {
                    return;
                }
                // 汇总数据
                ManagerCardSaleRsp.DataBean.StatisticsBean.SummaryDataBean summaryData = statistics.getSummaryData();
                // The summary is rendered only when present, so a null summary leaves the earlier
                // figures on screen.
                if (summaryData != null) {
                    viewRenderer.showSummaryData(summaryData);
                }
                // 销售统计列表
                List<ManagerCardSaleRsp.DataBean.StatisticsBean.SalesAnalysisDataBean> salesAnalysisData = statistics.getSalesAnalysisData();
                // A null list is replaced by an empty one so the renderer always gets a list and
                // can clear rows from an earlier query.
                if (salesAnalysisData == null) {
                    salesAnalysisData = new ArrayList<>();
                }
                viewRenderer.showSalesAnalysisData(salesAnalysisData);

                // 销售明细列表
                List<ManagerCardSaleRsp.DataBean.StatisticsBean.StoreSaleData> storeSaleData = statistics.getStoreSaleData();
                if (storeSaleData == null) {
                    storeSaleData = new ArrayList<>();
                }
                viewRenderer.showCardSaleReport(storeSaleData);

            }

            @Override
            protected void onError(RetrofitException error) {
                super.onError(error);
                // The base handler runs first, then the error's message is shown as a toast.
                viewRenderer.showToast(error.getMessage());
            }

            @Override
            public void onFinal() {
                super.onFinal();
                // This hides the spinner that was shown before the request started.
                viewRenderer.hideSpinner();
            }
        });

    }
}
