/*
 * Loads a paged list of orders for the stored user and store and lets the view cancel an order.
 * getOrderList turns its arguments and the stored ids into a string map, shows the spinner and
 * hands the map to the data source with an HttpResultSubscriber. That subscriber turns a page of
 * results into either an empty-state call or a list refresh carrying first-page and more-pages
 * flags. cancelOrder follows the same pattern: spinner, request, then a toast on success or
 * failure, with each subscriber hiding the spinner in onFinal.
 */
package com.welnora.vehicle.mvp.presenter.order;

import com.welnora.vehicle.model.CommonRsp;
import com.welnora.vehicle.model.order.OrderListBean;
import com.welnora.vehicle.model.order.OrderListRsp;
import com.welnora.vehicle.model.order.OrderOperCancelReq;
import com.welnora.vehicle.mvp.contract.order.OrderListContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.welnora.vehicle.rrh.network.retrofitlibrary.errorhandlecomponent.RetrofitException;
import com.welnora.vehicle.utils.ListUtils;
import com.welnora.vehicle.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderListPresenterImpl implements OrderListContract.Presenter {

    /**
     * Target of every spinner, toast and result call, all made from inside the subscriber
     * callbacks below.
     */
    private OrderListContract.ViewRenderer viewRenderer;
    private OrderListContract.DataSource dataSource;

    public OrderListPresenterImpl(OrderListContract.ViewRenderer viewRenderer, OrderListContract.DataSource dataSource) {
        this.viewRenderer = viewRenderer;
        this.dataSource = dataSource;
    }

    /**
     * No setup or teardown happens here; requests start only when the view calls getOrderList or
     * cancelOrder.
     */
    @Override
    public void start() {

    }

    @Override
    public void detach() {

    }

    @Override
    public void getOrderList(int orderStatus, int pageNo, int pageSize) {
        // Every value is sent as text, so numbers are joined to an empty string; pageNo 2 becomes
        // "2".
        Map<String,String> map = new HashMap<>();
        map.put("userId","" + SharedPreferencesUtils.getUserId());
        map.put("storeId","" + SharedPreferencesUtils.getStoreId());
        map.put("pageNo","" + pageNo);
        map.put("pageSize","" + pageSize);
        map.put("orderStatus","" + orderStatus);
        viewRenderer.showSpinner();
        dataSource.loadOrderList(map, new HttpResultSubscriber<OrderListRsp>() {
            @Override
            public void onSuccess(OrderListRsp orderListRsp) {

                OrderListRsp.DataBean data = orderListRsp.getData();
                // A response with a null data block renders nothing and shows no toast.
                if (data != null) {
                    int totalPage = data.getTotalPage();
                    List<OrderListBean> pageData = data.getPageData();

                    // Only an empty first page means there are no orders at all; an empty later
                    // page falls through to refreshOrderList.
                    if (ListUtils.isEmpty(pageData) && pageNo == 1) {
                        // 加载数据为0
                        viewRenderer.emptyPurchaseOrderList();
                        return;
                    }
                    // Covers a null later page, so refreshOrderList gets an empty list instead of
                    // null.
                    if(pageData == null){
                        pageData = new ArrayList<>();
                    }
                    // The second argument is true only for page 1, and the third only while pages
                    // remain. For example, totalPage 3 gives true at pageNo 2 and false at pageNo
                    // 3.
                    viewRenderer.refreshOrderList(pageData, pageNo == 1, totalPage > pageNo);
                }
            }

            @Override
            protected void onError(RetrofitException e) {
                super.onError(e);
                viewRenderer.showToast(e.getMessage());
            }

            @Override
            public void onFinal() {
                super.onFinal();
                viewRenderer.hideSpinner();
            }
        });
    }

    @Override
    public void cancelOrder(OrderOperCancelReq req) {
        viewRenderer.showSpinner();
        dataSource.doCancelOrder(req, new HttpResultSubscriber<CommonRsp>() {
            @Override
            public void onSuccess(CommonRsp commonRsp) {
                viewRenderer.showToast("取消成功");
                viewRenderer.cancelOrderSuccess();
            }

            @Override
            protected void onError(RetrofitException e) {
                super.onError(e);
                viewRenderer.showToast(e.getMessage());
            }

            @Override
            public void onFinal() {
                super.onFinal();
                viewRenderer.hideSpinner();
            }
        });
    }
}
