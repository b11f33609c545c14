/*
 * Loads a paged, optionally keyword-filtered list of store orders and runs goods operations or
 * cancellations on listed orders. getOrderList builds a StoreOrderListReq from the stored user and
 * store ids, the keyword and the paging arguments. Its subscriber maps an empty first page to
 * emptyOrderList and any other page to refreshOrderList with first-page and more-pages flags.
 * orderGoodOper and cancelOrder pass caller-built requests straight to the data source. Each
 * request shows the spinner first, and its subscriber toasts the error message on failure and
 * hides the spinner in onFinal.
 */
package com.welnora.vehicle.mvp.presenter.order;

import com.welnora.vehicle.model.CommonRsp;
import com.welnora.vehicle.model.storeorder.StoreOrderCancelReq;
import com.welnora.vehicle.model.storeorder.StoreOrderGoodOperReq;
import com.welnora.vehicle.model.storeorder.StoreOrderGoodOperRsp;
import com.welnora.vehicle.model.storeorder.StoreOrderListBean;
import com.welnora.vehicle.model.storeorder.StoreOrderListReq;
import com.welnora.vehicle.model.storeorder.StoreOrderListRsp;
import com.welnora.vehicle.mvp.contract.order.StoreOrderListContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.welnora.vehicle.rrh.network.retrofitlibrary.errorhandlecomponent.RetrofitException;
import com.welnora.vehicle.utils.ListUtils;
import com.welnora.vehicle.utils.SharedPreferencesUtils;
import com.welnora.vehicle.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class StoreOrderListPresenterImpl implements StoreOrderListContract.Presenter {

    /**
     * Target of every spinner, toast and list or result callback issued from the subscribers.
     */
    private StoreOrderListContract.ViewRenderer viewRenderer;
    private StoreOrderListContract.DataSource dataSource;

    public StoreOrderListPresenterImpl(StoreOrderListContract.ViewRenderer viewRenderer, StoreOrderListContract.DataSource dataSource) {
        this.viewRenderer = viewRenderer;
        this.dataSource = dataSource;
    }

    /**
     * Empty lifecycle hooks: nothing is loaded on start or released on detach.
     */
    @Override
    public void start() {

    }

    @Override
    public void detach() {

    }

    @Override
    public void getOrderList(int orderStatus, int pageNo, int pageSize, String keyword) {
        // A keyword that StringUtils judges empty is sent as null rather than as an empty string.
        // For example, "" becomes null while "abc" is kept.
        StoreOrderListReq req = new StoreOrderListReq(SharedPreferencesUtils.getUserId(),
                SharedPreferencesUtils.getStoreId(), StringUtils.isEmpty(keyword) ? null : keyword, orderStatus, pageNo, pageSize);
        viewRenderer.showSpinner();
        dataSource.loadOrderList(req, new HttpResultSubscriber<StoreOrderListRsp>() {
            @Override
            public void onSuccess(StoreOrderListRsp storeOrderListRsp) {
                StoreOrderListRsp.DataBean data = storeOrderListRsp.getData();
                // With no data block nothing is rendered, so the list keeps whatever it showed
                // before.
                if (data != null) {
                    int totalPage = data.getTotalPage();
                    List<StoreOrderListBean> pageData = data.getPageData();

                    // Only an empty page 1 counts as no orders; an empty page 3, say, still goes
                    // on to refreshOrderList.
                    if (ListUtils.isEmpty(pageData) && pageNo == 1) {
                        // 加载数据为0
                        viewRenderer.emptyOrderList();
                        return;
                    }
                    // Covers a null page beyond the first, so the view receives an empty list,
                    // never null.
                    if(pageData == null){
                        pageData = new ArrayList<>();
                    }
                    // The second argument is true only when pageNo is 1, and the third while
                    // totalPage exceeds pageNo. With totalPage 2, page 1 reports more pages and
                    // page 2 does not.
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
    public void orderGoodOper(StoreOrderGoodOperReq req) {
        viewRenderer.showSpinner();
        dataSource.doOrderGoodOper(req, new HttpResultSubscriber<StoreOrderGoodOperRsp>() {
            @Override
            public void onSuccess(StoreOrderGoodOperRsp storeOrderGoodOperRsp) {
                StoreOrderGoodOperRsp.DataBean data = storeOrderGoodOperRsp.getData();
                if (data != null) {
                    viewRenderer.showToast("操作成功！");
                    viewRenderer.onOrderGoodOperResult(data);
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
    public void cancelOrder(StoreOrderCancelReq req) {
        viewRenderer.showSpinner();
        dataSource.doCancelOrder(req, new HttpResultSubscriber<CommonRsp>() {
            @Override
            public void onSuccess(CommonRsp commonRsp) {
                viewRenderer.onCancelOrderSuccess();
                viewRenderer.showToast("订单已取消");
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
