/*
 * Describes the store project statistics screen. The Presenter accepts a date range and a shop id
 * as strings. The DataSource turns a string parameter map into a ShopManagerProjectRsp delivered
 * to an HttpResultSubscriber. The ViewRenderer renders a summary bean plus three lists, namely
 * service summaries, service ratio statistics and member card data, each nested under that
 * response's DataBean.StatisticsBean.
 */
package com.welnora.vehicle.mvp.contract.data.shopmanager;

import com.welnora.vehicle.model.data.shopmanager.ShopManagerProjectRsp;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;

import java.util.List;
import java.util.Map;

/**
 * @desc: 门店管理--项目
 */
public interface ShopManagerProjectContract extends AbstractContract {


    interface Presenter extends AbstractContract.Presenter {
        /**
         * 获取项目信息
         *
         * @param startDate
         * @param endDate
         * @param shopId
         */
        void getShopManagerProjectInfo(String startDate, String endDate, String shopId);
    }

    interface DataSource extends AbstractContract.DataSource {

        void loadProjectInfo(Map<String, String> params, HttpResultSubscriber<ShopManagerProjectRsp> subscriber);
    }

    interface ViewRenderer extends AbstractContract.ViewRenderer {

        void showSummaryData(ShopManagerProjectRsp.DataBean.StatisticsBean.SummaryDataBean data);

        void showProjectRepair(List<ShopManagerProjectRsp.DataBean.StatisticsBean.ServiceSummaryDataBean> data);

        /**
         * Takes the ServiceRatioStatisticsDataBean list, not the ServiceSummaryDataBean list
         * passed to showProjectRepair.
         */
        void showProjectRadio(List<ShopManagerProjectRsp.DataBean.StatisticsBean.ServiceRatioStatisticsDataBean> data);

        void showCardSale(List<ShopManagerProjectRsp.DataBean.StatisticsBean.MemberCardDataBean> data);
    }
}
