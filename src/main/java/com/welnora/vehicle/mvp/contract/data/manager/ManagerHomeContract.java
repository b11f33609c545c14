/*
 * Declares the roles for the widest home screen here. The presenter's three filters become the
 * data source's string map. The single ManagerHomeRsp handed to the callback is spread over one
 * summary method and eight list methods, covering per-store repair, detect, receive, conversion
 * and card data, business analysis and two sorted lists.
 */
package com.welnora.vehicle.mvp.contract.data.manager;

import com.welnora.vehicle.model.data.manager.AmountSortDataBean;
import com.welnora.vehicle.model.data.manager.ManagerHomeRsp;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;

import java.util.List;
import java.util.Map;

public interface ManagerHomeContract extends AbstractContract {
    interface Presenter extends AbstractContract.Presenter {
        void getManagerHomeInfo(String date, String type, String typeId);
    }

    interface ViewRenderer extends AbstractContract.ViewRenderer {
        void showSummaryData(ManagerHomeRsp.DataBean.StatisticsBean.SummaryDataBean summaryData);

        void showCarRepairList(List<ManagerHomeRsp.DataBean.StatisticsBean.StoreRepairCarDataBean> data);

        void showDetectCarList(List<ManagerHomeRsp.DataBean.StatisticsBean.StoreDetectCarDataBean> data);

        void showReceiverCarList(List<ManagerHomeRsp.DataBean.StatisticsBean.StoreReceiveCarDataBean> data);

        void showCarConverList(List<ManagerHomeRsp.DataBean.StatisticsBean.StoreConverCarDataBean> data);

        void showCardSaleList(List<ManagerHomeRsp.DataBean.StatisticsBean.StoreCardDataBean> data);

        void showBusinessAnalysisList(List<ManagerHomeRsp.DataBean.StatisticsBean.BusinessAnalysisDataBean> data);

        /**
         * This list and the next share AmountSortDataBean, a type defined outside ManagerHomeRsp,
         * so one row type serves both sorted views.
         */
        void showAmountSortDataList(List<AmountSortDataBean> data);

        void showRadioSortDataList(List<AmountSortDataBean> data);
    }

    interface DataSource extends AbstractContract.DataSource {
        void loadHomeInfo(Map<String, String> param, final HttpResultSubscriber<ManagerHomeRsp> callback);
    }
}
