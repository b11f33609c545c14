/*
 * Loads the store manager's mechanic statistics for a chosen time range and hands each part of the
 * reply to the view. A call to getShopManagerArtificerInfo shows a spinner, builds a request map
 * from the stored user and store ids plus the caller's time arguments, and passes it with a
 * callback to the data source. The callback's onSuccess unwraps data, then statistics, then feeds
 * the view in a fixed order: summary, amount trend, amount ratio, mechanic analysis, mechanic
 * list, receive-car, conversion and repair. onError shows the exception text, and onFinal hides
 * the spinner. The presenter keeps no state beyond its two collaborators.
 */
package com.welnora.vehicle.mvp.presenter.data.shopmanager;

import com.welnora.vehicle.model.data.common.MechanicsBean;
import com.welnora.vehicle.model.data.shopmanager.ShopManagerArtificerRsp;
import com.welnora.vehicle.model.data.shopmanager.ShopManagerArtificerRsp.DataBean;
import com.welnora.vehicle.model.data.shopmanager.ShopManagerArtificerRsp.DataBean.StatisticsBean;
import com.welnora.vehicle.model.data.shopmanager.ShopManagerArtificerRsp.DataBean.StatisticsBean.MechanicAnalysisDataBean;
import com.welnora.vehicle.model.data.shopmanager.ShopManagerArtificerRsp.DataBean.StatisticsBean.StoreConverCarDataBean;
import com.welnora.vehicle.model.data.shopmanager.ShopManagerArtificerRsp.DataBean.StatisticsBean.StoreRealAmountDataBean;
import com.welnora.vehicle.model.data.shopmanager.ShopManagerArtificerRsp.DataBean.StatisticsBean.StoreRealAmountRatioDataBean;
import com.welnora.vehicle.model.data.shopmanager.ShopManagerArtificerRsp.DataBean.StatisticsBean.StoreReceiveCarDataBean;
import com.welnora.vehicle.model.data.shopmanager.ShopManagerArtificerRsp.DataBean.StatisticsBean.StoreRepairCarDataBean;
import com.welnora.vehicle.model.data.shopmanager.ShopManagerArtificerRsp.DataBean.StatisticsBean.SummaryDataBean;
import com.welnora.vehicle.mvp.contract.data.shopmanager.ShopManagerArtificerContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.welnora.vehicle.rrh.network.retrofitlibrary.errorhandlecomponent.RetrofitException;
import com.welnora.vehicle.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 * 店长-技师统计
 */

public class ShopManagerArtificerPresenterImpl implements ShopManagerArtificerContract.Presenter {

    /**
     * The view every callback writes into; the anonymous subscriber reads this field when the
     * reply arrives, not when the request is sent.
     */
    private ShopManagerArtificerContract.ViewRenderer viewRenderer;
    /**
     * Performs the request; this presenter only supplies the parameter map and the callback.
     */
    private ShopManagerArtificerContract.DataSource dataSource;

    /**
     * Both collaborators are stored as given with no null check, so a null view fails at the first
     * showSpinner call.
     */
    public ShopManagerArtificerPresenterImpl(ShopManagerArtificerContract.ViewRenderer viewRenderer,
                                             ShopManagerArtificerContract.DataSource dataSource) {
        this.viewRenderer = viewRenderer;
        this.dataSource = dataSource;
    }

    /**
     * Empty: loading starts only when getShopManagerArtificerInfo is called.
     */
    @Override
    public void start() {

    }

    /**
     * Has no body, so both fields keep their references after this call.
     */
    @Override
    public void detach() {

    }

    /**
     * timeType, startTime and endTime are sent unchanged under keys of the same names; a null
     * argument is stored as a null map value, which HashMap allows.
     */
    @Override
    public void getShopManagerArtificerInfo(String timeType, String startTime, String endTime) {
        // Raised before the request is built; the only place that lowers it is onFinal below.
        viewRenderer.showSpinner();
        Map<String, String> params = new HashMap<>();
        // String concatenation turns each stored id into the text the String-valued map needs;
        // both ids are read from preferences on every call, so a changed store id is picked up on
        // the next load.
        params.put("userId", "" + SharedPreferencesUtils.getUserId());
        params.put("storeId", "" + SharedPreferencesUtils.getStoreId());
        params.put("timeType", timeType);
        params.put("startTime", startTime); //开始时间
        params.put("endTime", endTime);     //结束时间
        // The anonymous subscriber holds this presenter, so its callbacks use the current
        // viewRenderer when they run.
        dataSource.loadArtificerInfo(params,
                                         new HttpResultSubscriber<ShopManagerArtificerRsp>() {
                                             @Override
                                             protected void onError(RetrofitException e) {
                                                 // The base handling runs first, then the toast;
                                                 // getMessage may return null, and that null is
                                                 // passed to showToast unchanged.
                                                 super.onError(e);
                                                 String exceptionMsg = e.getMessage();
                                                 viewRenderer.showToast(exceptionMsg);
                                             }

                                             @Override
                                             public void onFinal() {
                                                 super.onFinal();
                                                 // Hiding the spinner here pairs it with showSpinner
                                                 // above without repeating the call in onSuccess and
                                                 // onError.
                                                 viewRenderer.hideSpinner();
                                             }

                                             @Override
                                             public void onSuccess(ShopManagerArtificerRsp rsp) {

                                                 // rsp itself is not null-checked; a null data or
                                                 // statistics ends the method with no view call at
                                                 // all, leaving only onFinal's hideSpinner.
                                                 DataBean data = rsp.getData();
                                                 if (data != null) {
                                                     StatisticsBean statistics = data.getStatistics();
                                                     if (statistics != null) {
                                                         //展示顶部数据
                                                         SummaryDataBean summaryData =
                                                                 statistics.getSummaryData();
                                                         // A missing summary skips showSummaryData entirely,
                                                         // unlike the list sections below, which are always
                                                         // called.
                                                         if (summaryData != null) {
                                                             viewRenderer.showSummaryData(summaryData);
                                                         }

                                                         //展示实收金额趋势
                                                         List<StoreRealAmountDataBean> storeRealAmountData = statistics.getStoreRealAmountData();
                                                         // A null list is swapped for an empty one, so
                                                         // showRealAmountData always receives a list; the
                                                         // ratio, receive-car, conversion and repair sections
                                                         // follow the same rule.
                                                         if (storeRealAmountData == null) {
                                                             storeRealAmountData = new ArrayList<>();
                                                         }
                                                         viewRenderer.showRealAmountData(storeRealAmountData);

                                                         //展示实收金额各类型占比
                                                         List<StoreRealAmountRatioDataBean> storeRealAmountRatioData = statistics.getStoreRealAmountRatioData();
                                                         if (storeRealAmountRatioData == null) {
                                                             storeRealAmountRatioData = new ArrayList<>();
                                                         }
                                                         viewRenderer.showRealAmountRatioData(storeRealAmountRatioData);

                                                         //技师分析 和技师列表列表
                                                         MechanicAnalysisDataBean mechanicAnalysisData = statistics.getMechanicAnalysisData();
                                                         // Unlike the list sections, a missing analysis is
                                                         // forwarded as null, so showMechanicAnalysisData
                                                         // must accept null; both branches make the same call
                                                         // with the same value.
                                                         if (mechanicAnalysisData == null) {
                                                             viewRenderer.showMechanicAnalysisData(null);
                                                         } else {
                                                             viewRenderer.showMechanicAnalysisData(mechanicAnalysisData);
                                                         }

                                                         // The mechanic list depends on the analysis object:
                                                         // analysis present with getMechanics null gives an
                                                         // empty list, while no analysis at all gives
                                                         // showSelectArtificerList a null.
                                                         if (mechanicAnalysisData != null) {
                                                             List<MechanicsBean> mechanicAnalysisDataData = mechanicAnalysisData.getMechanics();
                                                             if (mechanicAnalysisDataData == null) {
                                                                 mechanicAnalysisDataData = new ArrayList<>();
                                                             }
                                                             // Called after showMechanicAnalysisData, so the view
                                                             // receives the analysis before the list drawn from
                                                             // it.
                                                             viewRenderer.showSelectArtificerList(mechanicAnalysisDataData);
                                                         } else {
                                                             viewRenderer.showSelectArtificerList(null);
                                                         }

                                                         //门店接车类型占比
                                                         List<StoreReceiveCarDataBean> storeReceiveCarData = statistics.getStoreReceiveCarData();
                                                         if (storeReceiveCarData == null) {
                                                             storeReceiveCarData = new ArrayList<>();
                                                         }
                                                         // Receive-car ratio rows, defaulted to an empty list
                                                         // like the sections above.
                                                         viewRenderer.showReceiveCarData(storeReceiveCarData);

                                                         //门店转化率统计
                                                         List<StoreConverCarDataBean> storeConverCarData = statistics.getStoreConverCarData();
                                                         if (storeConverCarData == null) {
                                                             storeConverCarData = new ArrayList<>();
                                                         }
                                                         // Conversion rows, defaulted to an empty list when
                                                         // the reply omits them.
                                                         viewRenderer.showConverCarData(storeConverCarData);

                                                         //门店维修类型占比统计
                                                         List<StoreRepairCarDataBean> storeRepairCarData = statistics.getStoreRepairCarData();
                                                         if (storeRepairCarData == null) {
                                                             storeRepairCarData = new ArrayList<>();
                                                         }
                                                         // Repair-type rows are the last section pushed;
                                                         // after this onSuccess returns and onFinal hides the
                                                         // spinner.
                                                         viewRenderer.showRepairCarData(storeRepairCarData);
                                                     }
                                                 }
                                             }
                                         });
    }
}
