/*
 * Fetches the manager home dashboard statistics for the logged-in user's store and time range,
 * then fills the view section by section. getManagerHomeInfo shows a spinner, builds the request
 * map and passes it to the data source with a callback. On success the callback unwraps data and
 * statistics, sends the summary and the business analysis list, and sends the amount-sorted and
 * ratio-sorted store lists only when the store summary exists. It then sends the receive, detect,
 * conver, repair and card lists in that order. Errors become a toast, and the spinner is hidden in
 * onFinal.
 */
package com.welnora.vehicle.mvp.presenter.data.manager;

import com.welnora.vehicle.model.data.manager.AmountSortDataBean;
import com.welnora.vehicle.model.data.manager.ManagerHomeRsp;
import com.welnora.vehicle.mvp.contract.data.manager.ManagerHomeContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.welnora.vehicle.rrh.network.retrofitlibrary.errorhandlecomponent.RetrofitException;
import com.welnora.vehicle.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ManagerHomePresenterImpl implements ManagerHomeContract.Presenter {
    /**
     * The renderer and data source come in through the constructor and are held for the
     * presenter's lifetime.
     */
    private ManagerHomeContract.ViewRenderer viewRenderer;
    private ManagerHomeContract.DataSource dataSource;

    public ManagerHomePresenterImpl(ManagerHomeContract.ViewRenderer viewRenderer, ManagerHomeContract.DataSource dataSource) {
        this.viewRenderer = viewRenderer;
        this.dataSource = dataSource;
    }

    /**
     * Both lifecycle hooks are empty: nothing is prepared before a query and no request handle is
     * kept to release on detach.
     */
    @Override
    public void start() {

    }

    @Override
    public void detach() {
    }

    @Override
    public void getManagerHomeInfo(String timeType, String startTime, String endTime) {
        viewRenderer.showSpinner();
        Map<String, String> param = new HashMap<>();
        // The ids from preferences are converted to strings by concatenation. The time arguments
        // go into the map as given, with no check.
        param.put("userId", SharedPreferencesUtils.getUserId() + "");
        param.put("storeId", SharedPreferencesUtils.getStoreId() + "");
        param.put("timeType", timeType);
        param.put("startTime", startTime);
        param.put("endTime", endTime);
        dataSource.loadHomeInfo(param, new HttpResultSubscriber<ManagerHomeRsp>() {
            @Override
            public void onSuccess(ManagerHomeRsp managerHomeRsp) {
                ManagerHomeRsp.DataBean data = managerHomeRsp.getData();
                // If data or statistics is null, the callback returns before touching the view, so
                // every section keeps its earlier content.
                if (data == null) {
                    return;
                }
                ManagerHomeRsp.DataBean.StatisticsBean statistics = data.getStatistics();
                if (statistics == null) {
                    return;
                }
                ManagerHomeRsp.DataBean.StatisticsBean.SummaryDataBean summaryData = statistics.getSummaryData();
                // Unlike the other screens, this summary is passed without a null check, so the
                // renderer must accept null here.
                viewRenderer.showSummaryData(summaryData);

                // The store summary is read here but used only further down, where it guards the
                // two sorted lists.
                ManagerHomeRsp.DataBean.StatisticsBean.StoreSummaryDataBean storeSummaryData = statistics.getStoreSummaryData();

                // 门店业务分析
                List<ManagerHomeRsp.DataBean.StatisticsBean.BusinessAnalysisDataBean> businessAnalysisData = statistics.getBusinessAnalysisData();
                // A null business analysis list becomes an empty list so the view can clear old
                // rows.
                if (businessAnalysisData == null) {
                    businessAnalysisData = new ArrayList<>();
                }
                viewRenderer.showBusinessAnalysisList(businessAnalysisData);

                // When the store summary is null, neither sorted list is sent, so the view keeps
                // the sorted lists from the previous query. The lists below behave differently
                // because they are reset to empty.
                if (storeSummaryData != null) {
                    // 金额排序
                    List<AmountSortDataBean> amountSortData = storeSummaryData.getAmountSortData();
                    if (amountSortData == null) {
                        amountSortData = new ArrayList<>();
                    }
                    // A null amount-sorted list becomes empty before it is rendered.
                    viewRenderer.showAmountSortDataList(amountSortData);

                    // 比率排序
                    List<AmountSortDataBean> ratioSortData = storeSummaryData.getRatioSortData();
                    if (ratioSortData == null) {
                        ratioSortData = new ArrayList<>();
                    }
                    // The ratio-sorted list uses the same element type as the amount list and is
                    // delivered through showRadioSortDataList.
                    viewRenderer.showRadioSortDataList(ratioSortData);
                }

                // 接车数据列表
                List<ManagerHomeRsp.DataBean.StatisticsBean.StoreReceiveCarDataBean> storeReceiveCarData = statistics.getStoreReceiveCarData();
                // Each remaining list follows the same rule: null becomes an empty list, then it
                // is sent to its own renderer method.
                if (storeReceiveCarData == null) {
                    storeReceiveCarData = new ArrayList<>();
                }
                viewRenderer.showReceiverCarList(storeReceiveCarData);

                // 质检数据列表
                List<ManagerHomeRsp.DataBean.StatisticsBean.StoreDetectCarDataBean> storeDetectCarData = statistics.getStoreDetectCarData();
                if (storeDetectCarData == null) {
                    storeDetectCarData = new ArrayList<>();
                }
                viewRenderer.showDetectCarList(storeDetectCarData);

                // 还车数据列表
                List<ManagerHomeRsp.DataBean.StatisticsBean.StoreConverCarDataBean> storeConverCarData = statistics.getStoreConverCarData();
                if (storeConverCarData == null) {
                    storeConverCarData = new ArrayList<>();
                }
                viewRenderer.showCarConverList(storeConverCarData);

                // 维修数据列表
                List<ManagerHomeRsp.DataBean.StatisticsBean.StoreRepairCarDataBean> repairCarDataBeans = statistics.getStoreRepairCarData();
                if (repairCarDataBeans == null) {
                    repairCarDataBeans = new ArrayList<>();
                }
                viewRenderer.showCarRepairList(repairCarDataBeans);

                // 销卡数据列表
                List<ManagerHomeRsp.DataBean.StatisticsBean.StoreCardDataBean> storeCardData = statistics.getStoreCardData();
                if (storeCardData == null) {
                    storeCardData = new ArrayList<>();
                }
                viewRenderer.showCardSaleList(storeCardData);
            }

            @Override
            protected void onError(RetrofitException error) {
                super.onError(error);
                // The base class handles the error first, then its message is shown to the user.
                viewRenderer.showToast(error.getMessage());
            }

            @Override
            public void onFinal() {
                super.onFinal();
                // This closes the spinner opened at the start of getManagerHomeInfo.
                viewRenderer.hideSpinner();
            }
        });
    }
}
