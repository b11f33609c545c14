/*
 * Describes the store home data screen as a Presenter, a DataSource and a ViewRenderer. The
 * Presenter receives a date range and a shop id as strings. The DataSource returns a
 * ShopManagerHomeRsp through an HttpResultSubscriber, given a string map. The ViewRenderer shows
 * the summary bean and the business analysis list, both nested under that response's
 * DataBean.StatisticsBean.
 */
package com.welnora.vehicle.mvp.contract.data.shopmanager;

import com.welnora.vehicle.model.data.shopmanager.ShopManagerHomeRsp;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;

import java.util.List;
import java.util.Map;

/**
 * @desc: 门店首页
 */
public interface ShopManagerHomeContract extends AbstractContract {

    interface Presenter extends AbstractContract.Presenter {
        /**
         * 获取门店数据首页
         *
         * @param startDate
         * @param endDate
         * @param shopId
         */
        void getShopManagerHomeInfo(String startDate, String endDate, String shopId);
    }

    interface DataSource extends AbstractContract.DataSource {

        void loadHomeInfo(Map<String, String> params, HttpResultSubscriber<ShopManagerHomeRsp> subscriber);
    }

    interface ViewRenderer extends AbstractContract.ViewRenderer {

        void showSummaryData(ShopManagerHomeRsp.DataBean.StatisticsBean.SummaryDataBean summaryDataBeans);

        void showBusinessAnalysisData(List<ShopManagerHomeRsp.DataBean.StatisticsBean.BusinessAnalysisDataBean> data);
    }
}
