/*
 * Loads card sales statistics for one branch store chosen by the caller, scoped by the logged-in
 * user's store and a time range. getCardSaleInfo shows a spinner, builds the parameter map
 * including the branch id, and passes it with a callback to the data source. The callback unpacks
 * data and statistics, then sends the summary, the sales analysis list and the mechanic sale list
 * to the view. Errors become a toast, and onFinal hides the spinner.
 */
package com.welnora.vehicle.mvp.presenter.data.manager.branchshop;

import com.welnora.vehicle.model.data.manager.branchshop.BranchShopCardSaleRsp;
import com.welnora.vehicle.mvp.contract.data.manager.branchshop.BranchShopCardSaleContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.welnora.vehicle.rrh.network.retrofitlibrary.errorhandlecomponent.RetrofitException;
import com.welnora.vehicle.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BranchShopCardSalePresenterImpl implements BranchShopCardSaleContract.Presenter {
    /**
     * The collaborators are set in the constructor and kept for the presenter's lifetime.
     */
    private BranchShopCardSaleContract.ViewRenderer viewRenderer;
    private BranchShopCardSaleContract.DataSource dataSource;

    public BranchShopCardSalePresenterImpl(BranchShopCardSaleContract.ViewRenderer viewRenderer, BranchShopCardSaleContract.DataSource dataSource) {
        this.viewRenderer = viewRenderer;
        this.dataSource = dataSource;
    }

    /**
     * These lifecycle hooks are intentionally empty because loading starts only when
     * getCardSaleInfo is called.
     */
    @Override
    public void start() {
    }

    @Override
    public void detach() {
    }

    @Override
    public void getCardSaleInfo(String branchShopStoreId, String timeType, String startTime, String endTime) {
        viewRenderer.showSpinner();
        Map<String, String> param = new HashMap<>();
        // Stored ids become strings through concatenation. The time values are not validated here.
        param.put("userId", SharedPreferencesUtils.getUserId() + "");
        param.put("storeId", SharedPreferencesUtils.getStoreId() + "");
        param.put("timeType", timeType);
        param.put("startTime", startTime);
        param.put("endTime", endTime);
        // The branch id is sent under the key branchStoreId alongside the user's own storeId.
        // HashMap accepts a null value, so a null id is stored as-is.
        param.put("branchStoreId", branchShopStoreId);

        dataSource.loadCardSaleInfo(param, new HttpResultSubscriber<BranchShopCardSaleRsp>() {
            @Override
            public void onSuccess(BranchShopCardSaleRsp managerCardSaleRsp) {
                BranchShopCardSaleRsp.DataBean data = managerCardSaleRsp.getData();
                // Missing data or statistics ends the callback with no view call, so earlier
                // content stays; the spinner is still hidden in onFinal.
                if (data == null) {
                    return;
                }
                BranchShopCardSaleRsp.DataBean.StatisticsBean statistics = data.getStatistics();
                if (statistics == null) {
                    return;
                }
                // 汇总数据
                BranchShopCardSaleRsp.DataBean.StatisticsBean.SummaryDataBean summaryData = statistics.getSummaryData();
                // The summary is rendered only when non-null.
                if (summaryData != null) {
                    viewRenderer.showSummaryData(summaryData);
                }
                // 销售统计列表
                List<BranchShopCardSaleRsp.DataBean.StatisticsBean.SalesAnalysisDataBean> salesAnalysisData = statistics.getSalesAnalysisData();
                // A null list is swapped for an empty one so the view can clear rows from a
                // previous branch or period.
                if (salesAnalysisData == null) {
                    salesAnalysisData = new ArrayList<>();
                }
                viewRenderer.showSalesAnalysisData(salesAnalysisData);

                // 销售明细列表
                List<BranchShopCardSaleRsp.DataBean.StatisticsBean.MechanicSaleDataBean> storeSaleData = statistics.getMechanicSaleData();
                if (storeSaleData == null) {
                    storeSaleData = new ArrayList<>();
                }
                viewRenderer.showCardSaleReport(storeSaleData);

            }

            @Override
            protected void onError(RetrofitException error) {
                super.onError(error);
                // The base handler runs first, then the error message is shown as a toast.
                viewRenderer.showToast(error.getMessage());
            }

            @Override
            public void onFinal() {
                super.onFinal();
                // This hides the spinner shown at the start of the request.
                viewRenderer.hideSpinner();
            }
        });

    }
}
