/*
 * Builds the branch store dashboard: it fetches statistics for a chosen branch over a time range
 * and feeds each section to the view. getManagerHomeInfo shows a spinner, adds branchStoreId to
 * the usual user, store and time parameters, and hands the map with a callback to the data source.
 * The callback sends the summary, the store income list, the mechanic analysis and its mechanic
 * list, then the receive, conver and repair lists. Errors become a toast, and onFinal hides the
 * spinner.
 */
package com.welnora.vehicle.mvp.presenter.data.manager.branchshop;

import com.welnora.vehicle.model.data.common.MechanicsBean;
import com.welnora.vehicle.model.data.manager.branchshop.BranchShopHomeRsp;
import com.welnora.vehicle.mvp.contract.data.manager.branchshop.BranchShopHomeContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.welnora.vehicle.rrh.network.retrofitlibrary.errorhandlecomponent.RetrofitException;
import com.welnora.vehicle.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BranchShopHomePresenterImpl implements BranchShopHomeContract.Presenter {
    /**
     * Both collaborators are given once by the constructor and never replaced.
     */
    private BranchShopHomeContract.ViewRenderer viewRenderer;
    private BranchShopHomeContract.DataSource dataSource;

    public BranchShopHomePresenterImpl(BranchShopHomeContract.ViewRenderer viewRenderer, BranchShopHomeContract.DataSource dataSource) {
        this.viewRenderer = viewRenderer;
        this.dataSource = dataSource;
    }

    /**
     * The start and detach hooks are empty because the presenter has nothing to prepare or
     * release.
     */
    @Override
    public void start() {

    }

    @Override
    public void detach() {
    }

    @Override
    public void getManagerHomeInfo(String branchStoreId, String timeType, String startTime, String endTime) {
        viewRenderer.showSpinner();
        Map<String, String> param = new HashMap<>();
        // The ids from preferences are stringified by concatenation, and the time values and
        // branch id are forwarded as given.
        param.put("userId", SharedPreferencesUtils.getUserId() + "");
        param.put("storeId", SharedPreferencesUtils.getStoreId() + "");
        param.put("timeType", timeType);
        param.put("startTime", startTime);
        param.put("endTime", endTime);
        param.put("branchStoreId", branchStoreId);
        dataSource.loadHomeInfo(param, new HttpResultSubscriber<BranchShopHomeRsp>() {
            @Override
            public void onSuccess(BranchShopHomeRsp branchShopHomeRsp) {
                BranchShopHomeRsp.DataBean data = branchShopHomeRsp.getData();
                // With no data or statistics the callback returns before any view call, so the
                // dashboard keeps its previous content.
                if (data == null) {
                    return;
                }
                BranchShopHomeRsp.DataBean.StatisticsBean statistics = data.getStatistics();
                if (statistics == null) {
                    return;
                }

                //汇总数据
                BranchShopHomeRsp.DataBean.StatisticsBean.SummaryDataBean summaryData = statistics.getSummaryData();
                // The summary is shown only when the server returned one.
                if (summaryData != null) {
                    viewRenderer.showSummaryData(summaryData);
                }

                // 门店收入分析列表数据
                List<BranchShopHomeRsp.DataBean.StatisticsBean.StoreRealAmountDataBean> storeRealAmountData = statistics.getStoreRealAmountData();
                // A null income list becomes empty so stale rows are cleared; the view method is
                // spelled showStoreRealAmoutData.
                if (storeRealAmountData == null) {
                    storeRealAmountData = new ArrayList<>();
                }
                viewRenderer.showStoreRealAmoutData(storeRealAmountData);

                // 技师分析
                BranchShopHomeRsp.DataBean.StatisticsBean.MechanicAnalysisDataBean mechanicAnalysisData = statistics.getMechanicAnalysisData();
                // Both branches pass the same value, so a missing analysis reaches the view as
                // null and the renderer must handle null.
                if (mechanicAnalysisData == null) {
                    viewRenderer.showMechanicAnalysisData(null);
                } else {
                    viewRenderer.showMechanicAnalysisData(mechanicAnalysisData);
                }


                // 选择的技师列表
                if (mechanicAnalysisData != null) {
                    List<MechanicsBean> mechanicsBeanList = mechanicAnalysisData.getMechanics();
                    if (mechanicsBeanList == null) {
                        mechanicsBeanList = new ArrayList<>();
                    }
                    viewRenderer.showSelectArtificerList(mechanicsBeanList);
                } else {
                    viewRenderer.showSelectArtificerList(null);
                }


                // 接车数据列表
                List<BranchShopHomeRsp.DataBean.StatisticsBean.StoreReceiveCarDataBean> storeReceiveCarData = statistics.getStoreReceiveCarData();
                // The receive, conver and repair lists each turn null into an empty list before
                // being sent, in that order.
                if (storeReceiveCarData == null) {
                    storeReceiveCarData = new ArrayList<>();
                }
                viewRenderer.showStoreReceiveCarData(storeReceiveCarData);


                // 还车数据列表
                List<BranchShopHomeRsp.DataBean.StatisticsBean.StoreConverCarDataBean> storeConverCarData = statistics.getStoreConverCarData();
                if (storeConverCarData == null) {
                    storeConverCarData = new ArrayList<>();
                }
                viewRenderer.showStoreConverCarData(storeConverCarData);

                // 维修数据列表
                List<BranchShopHomeRsp.DataBean.StatisticsBean.StoreRepairCarDataBean> repairCarDataBeans = statistics.getStoreRepairCarData();
                if (repairCarDataBeans == null) {
                    repairCarDataBeans = new ArrayList<>();
                }
                viewRenderer.showStoreRepairCarData(repairCarDataBeans);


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
                // This closes the spinner opened before loading.
                viewRenderer.hideSpinner();
            }
        });

    }
}
