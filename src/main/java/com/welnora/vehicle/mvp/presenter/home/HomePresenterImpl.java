/*
 * Loads the home screen's data for the current user and store in one request and spreads it across
 * the view's sections: ads, navigation entries, top navigation entries, tasks, orders and
 * reservations. Each list is replaced by a new empty list when missing, so every refresh call gets
 * a non-null list. Ads, tasks, orders and reservations also get a separate empty-state call when
 * they have no items; the two navigation lists do not. Ending the refresh and hiding the spinner
 * both happen in onFinal.
 */
package com.welnora.vehicle.mvp.presenter.home;

import com.welnora.vehicle.model.home.HomeAdsBean;
import com.welnora.vehicle.model.home.HomeInfoRsp;
import com.welnora.vehicle.model.home.cate.HomeCateBean;
import com.welnora.vehicle.mvp.contract.home.HomeContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.welnora.vehicle.rrh.network.retrofitlibrary.errorhandlecomponent.RetrofitException;
import com.welnora.vehicle.utils.ListUtils;
import com.welnora.vehicle.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomePresenterImpl implements HomeContract.Presenter {

    private HomeContract.DataSource dataSource;
    private HomeContract.ViewRenderer viewRenderer;

    //构造参数的传入：view和dataSource
    public HomePresenterImpl(HomeContract.ViewRenderer viewRenderer, HomeContract.DataSource dataSource) {
        this.viewRenderer = viewRenderer;
        this.dataSource = dataSource;

    }

    @Override
    public void start() {

    }

    @Override
    public void detach() {

    }


    @Override
    public void getHomeInfo() {

        Map<String, String> params = new HashMap<>();

        params.put("userId", SharedPreferencesUtils.getUserId() + "");

        params.put("storeId", SharedPreferencesUtils.getStoreId() + "");

        viewRenderer.showSpinner();
        //网络请求首页信息
        dataSource.doGetHomeInfo(params, new HttpResultSubscriber<HomeInfoRsp>() {

            // Errors only show a toast; the refresh end and spinner are left to onFinal.
            @Override
            protected void onError(RetrofitException error) {
                super.onError(error);
                viewRenderer.showToast(error.getMessage());

            }

            @Override
            public void onSuccess(HomeInfoRsp homeInfoRsp) {

                HomeInfoRsp.DataBean dataBean = homeInfoRsp.getData();
                // A null data object skips every section, so no refresh or empty call reaches the
                // view.
                if (dataBean != null) {
                    //更新广告
                    List<HomeAdsBean> homeAdsList = dataBean.getAds();
                    // refreshHomeAds always gets a list, even an empty one, before emptyAds is
                    // called for a section with no items.
                    if (homeAdsList == null) {
                        homeAdsList = new ArrayList<>();
                    }
                    viewRenderer.refreshHomeAds(homeAdsList);
                    if (ListUtils.isEmpty(homeAdsList)) {
                        viewRenderer.emptyAds();
                    }
                    //更新功能列表
                    List<HomeCateBean> cateList = dataBean.getNav();
                    // ListUtils.isEmpty is the check here, so an empty navigation list is swapped
                    // for a new empty one, and the view gets refreshCateList with no items and no
                    // separate empty call.
                    if (ListUtils.isEmpty(cateList)) {
                        cateList = new ArrayList<>();
                    }
                    viewRenderer.refreshCateList(cateList);

                    //更新首页顶部功能List
                    List<HomeCateBean> topCateList = dataBean.getTopNav();
                    // Top navigation follows the same rule: always refreshed, never given an
                    // empty-state call.
                    if (ListUtils.isEmpty(topCateList)) {
                        topCateList = new ArrayList<>();
                    }
                    viewRenderer.refreshTopCateList(topCateList);


                    // Tasks, orders and reservations follow the ads pattern. A null list becomes
                    // an empty one, the view is refreshed with it, then told the section is empty
                    // if it has no items.
                    List<HomeInfoRsp.DataBean.TasksBean> taskList = dataBean.getTasks();
                    if (taskList == null) {
                        taskList = new ArrayList<>();
                    }
                    viewRenderer.refreshTaskList(taskList);
                    if (ListUtils.isEmpty(taskList)) {
                        viewRenderer.emptyTaskList();
                    }


                    List<HomeInfoRsp.DataBean.OrdersBean> orderList = dataBean.getOrders();
                    if (orderList == null) {
                        orderList = new ArrayList<>();
                    }
                    viewRenderer.refreshOrderList(orderList);
                    if (ListUtils.isEmpty(orderList)) {
                        viewRenderer.emptyOrderList();
                    }


                    List<HomeInfoRsp.DataBean.ReservationBean> bespeakList = dataBean.getReservation();
                    if (bespeakList == null) {
                        bespeakList = new ArrayList<>();
                    }
                    viewRenderer.refreshBespeakList(bespeakList);
                    if (ListUtils.isEmpty(bespeakList)) {
                        viewRenderer.emptyBespeakList();
                    }


                }


            }


            @Override
            public void onFinal() {
                super.onFinal();
                // onRefreshFinish is called before hideSpinner, so both the refresh indicator and
                // the spinner are ended in this single place.
                viewRenderer.onRefreshFinish();
                viewRenderer.hideSpinner();
            }
        });


    }
}
