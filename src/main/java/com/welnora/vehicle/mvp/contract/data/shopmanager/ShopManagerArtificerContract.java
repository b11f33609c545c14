/*
 * Defines the technician statistics screen of store management as three interfaces. The Presenter
 * takes a start date, an end date and a shop id as strings. The DataSource takes a
 * string-to-string parameter map and hands a ShopManagerArtificerRsp to an HttpResultSubscriber.
 * The ViewRenderer accepts a summary bean, five lists and a mechanic analysis bean, each nested
 * under that response's DataBean.StatisticsBean, so one response can be split across several
 * render calls.
 */
package com.welnora.vehicle.mvp.contract.data.shopmanager;

import com.welnora.vehicle.model.data.common.MechanicsBean;
import com.welnora.vehicle.model.data.shopmanager.ShopManagerArtificerRsp;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;

import java.util.List;
import java.util.Map;

/**
 * @desc: 门店管理--技师
 */
public interface ShopManagerArtificerContract extends AbstractContract {

    interface Presenter extends AbstractContract.Presenter {
        /**
         * 获取技师信息
         *
         * @param startDate
         * @param endDate
         * @param shopId
         */
        void getShopManagerArtificerInfo(String startDate, String endDate, String shopId);
    }

    interface DataSource extends AbstractContract.DataSource {

        /**
         * Returns nothing; the response reaches the caller only through the subscriber.
         */
        void loadArtificerInfo(Map<String, String> params, HttpResultSubscriber<ShopManagerArtificerRsp> subscriber);
    }

    interface ViewRenderer extends AbstractContract.ViewRenderer {

        /**
         * Takes MechanicsBean items, a type from the common model package rather than from the
         * artificer response.
         */
        void showSelectArtificerList(List<MechanicsBean> mechanicsList);

        void showSummaryData(ShopManagerArtificerRsp.DataBean.StatisticsBean.SummaryDataBean data);

        void showConverCarData(List<ShopManagerArtificerRsp.DataBean.StatisticsBean.StoreConverCarDataBean> data);

        void showReceiveCarData(List<ShopManagerArtificerRsp.DataBean.StatisticsBean.StoreReceiveCarDataBean> data);

        void showRepairCarData(List<ShopManagerArtificerRsp.DataBean.StatisticsBean.StoreRepairCarDataBean> data);

        void showRealAmountData(List<ShopManagerArtificerRsp.DataBean.StatisticsBean.StoreRealAmountDataBean> data);

        void showRealAmountRatioData(List<ShopManagerArtificerRsp.DataBean.StatisticsBean.StoreRealAmountRatioDataBean> data);


        void showMechanicAnalysisData(ShopManagerArtificerRsp.DataBean.StatisticsBean.MechanicAnalysisDataBean data);
    }
}
