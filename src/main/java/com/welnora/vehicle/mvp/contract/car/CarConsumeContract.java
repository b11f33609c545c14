/*
 * Declares the roles for paging through one car's consumption records. The presenter is asked by
 * car id. The data source fetches with a string parameter map and answers through an
 * HttpResultSubscriber. The view receives pages, a more-pages flag, an empty state and totals.
 */
package com.welnora.vehicle.mvp.contract.car;

import com.welnora.vehicle.model.car.CarConsumeRsp;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;

import java.util.List;
import java.util.Map;

/**
 * 车辆管理-車輛列表-消费
 */

public interface CarConsumeContract extends AbstractContract {
    interface Presenter extends AbstractContract.Presenter {
        /**
         * isRefresh separates reloading from fetching a further page, and the view's isClear and
         * emptyConsumeList flags carry the same distinction back.
         */
        void getConsumeList(String carId, boolean isRefresh);
    }

    interface ViewRenderer extends AbstractContract.ViewRenderer  {
        void listHasMore(boolean hasMore);
        void showConsumeList(List<CarConsumeRsp.DataBean.PageDataBean> data, boolean isClear);
        void emptyConsumeList(boolean isRefresh);
        void showTotal(int totalCount, int totalConsume, String finishTime, String arriveTime);
    }

    interface DataSource extends AbstractContract.DataSource {
        void loadConsumeList(Map<String, String> param, HttpResultSubscriber<CarConsumeRsp> subscriber);
    }
}
