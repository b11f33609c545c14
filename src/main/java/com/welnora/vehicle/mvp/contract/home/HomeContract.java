/*
 * Contract for the home screen. The Presenter has a single call, getHomeInfo, and the DataSource
 * has a single request that returns HomeInfoRsp. Its nested TasksBean, ReservationBean and
 * OrdersBean types are the element types of the matching ViewRenderer refresh methods, alongside
 * ads and two category lists.
 */
package com.welnora.vehicle.mvp.contract.home;

import com.welnora.vehicle.model.home.HomeAdsBean;
import com.welnora.vehicle.model.home.HomeInfoRsp;
import com.welnora.vehicle.model.home.cate.HomeCateBean;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;

import java.util.List;
import java.util.Map;

/**
 * 首页
 */

public interface HomeContract extends AbstractContract {

    interface Presenter extends AbstractContract.Presenter {
        void getHomeInfo();
    }

    interface DataSource extends AbstractContract.DataSource {
        void doGetHomeInfo(Map<String, String> params, HttpResultSubscriber<HomeInfoRsp> subscriber);
    }

    interface ViewRenderer extends AbstractContract.ViewRenderer {
        void refreshHomeAds(List<HomeAdsBean> homeAdsBeans);

        void refreshCateList(List<HomeCateBean> cateList);

        void refreshTopCateList(List<HomeCateBean> cateList);

        void refreshTaskList(List<HomeInfoRsp.DataBean.TasksBean> list);

        void refreshBespeakList(List<HomeInfoRsp.DataBean.ReservationBean> dataBeans);

        void refreshOrderList(List<HomeInfoRsp.DataBean.OrdersBean> dataBeans);

        /**
         * Declared separately from the list updates, so finishing a refresh does not depend on any
         * one list arriving.
         */
        void onRefreshFinish();

        /**
         * Each empty method pairs with a refresh method (ads, tasks, reservations, orders); the
         * two category lists have no empty counterpart.
         */
        void emptyAds();

        void emptyTaskList();

        void emptyBespeakList();

        void emptyOrderList();
    }
}
