/*
 * Loads the store manager's project statistics for a time range and splits the reply into a
 * summary, service-ratio rows, service-summary rows and member-card sales.
 * getShopManagerProjectInfo shows a spinner, builds the parameter map from stored user and store
 * ids and the caller's time arguments, and hands it with a callback to loadProjectInfo. On success
 * the callback unwraps data and statistics and makes up to four view calls in a fixed order; on
 * error it toasts the exception message. The spinner is hidden in onFinal.
 */
package com.welnora.vehicle.mvp.presenter.data.shopmanager;

import com.welnora.vehicle.model.data.shopmanager.ShopManagerProjectRsp;
import com.welnora.vehicle.model.data.shopmanager.ShopManagerProjectRsp.DataBean;
import com.welnora.vehicle.model.data.shopmanager.ShopManagerProjectRsp.DataBean.StatisticsBean;
import com.welnora.vehicle.model.data.shopmanager.ShopManagerProjectRsp.DataBean.StatisticsBean.MemberCardDataBean;
import com.welnora.vehicle.model.data.shopmanager.ShopManagerProjectRsp.DataBean.StatisticsBean.ServiceRatioStatisticsDataBean;
import com.welnora.vehicle.model.data.shopmanager.ShopManagerProjectRsp.DataBean.StatisticsBean.ServiceSummaryDataBean;
import com.welnora.vehicle.model.data.shopmanager.ShopManagerProjectRsp.DataBean.StatisticsBean.SummaryDataBean;
import com.welnora.vehicle.mvp.contract.data.shopmanager.ShopManagerProjectContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.welnora.vehicle.rrh.network.retrofitlibrary.errorhandlecomponent.RetrofitException;
import com.welnora.vehicle.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 * 店长-项目统计
 */

public class ShopManagerProjectPresenterImpl implements ShopManagerProjectContract.Presenter {

    private ShopManagerProjectContract.ViewRenderer viewRenderer;
    private ShopManagerProjectContract.DataSource dataSource;

    /**
     * Stores the view and data source as given; a null view fails at the first showSpinner.
     */
    public ShopManagerProjectPresenterImpl(ShopManagerProjectContract.ViewRenderer viewRenderer,
                                           ShopManagerProjectContract.DataSource dataSource) {
        this.viewRenderer = viewRenderer;
        this.dataSource = dataSource;
    }

    /**
     * Empty: nothing loads until getShopManagerProjectInfo runs.
     */
    @Override
    public void start() {

    }

    @Override
    public void detach() {

    }

    @Override
    public void getShopManagerProjectInfo(String timeType, String startTime, String endTime) {
        // Shown before the request; only onFinal hides it.
        viewRenderer.showSpinner();
        Map<String, String> params = new HashMap<>();
        // Concatenation turns the stored ids into text; both are read again on every call.
        params.put("userId", "" + SharedPreferencesUtils.getUserId());
        params.put("storeId", "" + SharedPreferencesUtils.getStoreId());
        params.put("timeType", timeType);
        params.put("startTime", startTime); //开始时间
        params.put("endTime", endTime);     //结束时间
        dataSource.loadProjectInfo(params,
                                   new HttpResultSubscriber<ShopManagerProjectRsp>() {
                                       @Override
                                       protected void onError(RetrofitException e) {
                                           // The base handling runs first; a null message reaches
                                           // showToast unchanged.
                                           super.onError(e);
                                           String exceptionMsg = e.getMessage();
                                           viewRenderer.showToast(exceptionMsg);
                                       }

                                       @Override
                                       public void onFinal() {
                                           super.onFinal();
                                           // Placed in onFinal so one call covers both outcomes.
                                           viewRenderer.hideSpinner();
                                       }

                                       @Override
                                       public void onSuccess(ShopManagerProjectRsp rsp) {
                                           // rsp itself is dereferenced unchecked; a null data or
                                           // statistics means none of the four view calls is made.
                                           DataBean data = rsp.getData();
                                           if (data != null) {
                                               StatisticsBean statistics = data.getStatistics();
                                               if (statistics != null) {

                                                   SummaryDataBean summaryData = statistics.getSummaryData();
                                                   // A null summary skips showSummaryData, while the
                                                   // three lists below are still sent.
                                                   if (summaryData != null) {
                                                       viewRenderer.showSummaryData(summaryData);
                                                   }

                                                   // A null list becomes empty, so showProjectRadio
                                                   // always gets a list; the next two sections follow
                                                   // the same rule.
                                                   List<ServiceRatioStatisticsDataBean> serviceRatioStatisticsData = statistics.getServiceRatioStatisticsData();
                                                   if (serviceRatioStatisticsData == null) {
                                                       serviceRatioStatisticsData = new ArrayList<>();
                                                   }
                                                   viewRenderer.showProjectRadio(serviceRatioStatisticsData);

                                                   // Service summary rows for showProjectRepair,
                                                   // defaulted to an empty list when absent.
                                                   List<ServiceSummaryDataBean> serviceSummaryData = statistics.getServiceSummaryData();
                                                   if (serviceSummaryData == null) {
                                                       serviceSummaryData = new ArrayList<>();
                                                   }
                                                   viewRenderer.showProjectRepair(serviceSummaryData);

                                                   // Member-card sales rows are the last section; an
                                                   // absent list is sent to showCardSale as empty.
                                                   List<MemberCardDataBean> cardData = statistics.getMemberCardData();
                                                   if (cardData == null) {
                                                       cardData = new ArrayList<>();
                                                   }
                                                   viewRenderer.showCardSale(cardData);
                                               }
                                           }
                                       }
                                   });
    }
}
