/*
 * Backs the order detail screen with five requests: loading the mechanic list, fetching the order,
 * saving edits, taking payment and running an order operation. Each shows a spinner, sends one
 * request through the data source, hides the spinner in onFinal and shows errors as toasts. Only
 * the mechanic list has a local-database path: when App.mIsLoadMasterList is set it is read from
 * the database, otherwise it is fetched, stored and shown. The two requests that read response
 * data skip the view call when that data is missing.
 */
package com.welnora.vehicle.mvp.presenter.order;

import com.welnora.vehicle.App;
import com.welnora.vehicle.db.MasterListDbUtils;
import com.welnora.vehicle.model.CommonRsp;
import com.welnora.vehicle.model.master.MasterListBean;
import com.welnora.vehicle.model.master.MasterListRsp;
import com.welnora.vehicle.model.order.OrderDetailReq;
import com.welnora.vehicle.model.order.OrderDetailRsp;
import com.welnora.vehicle.model.order.OrderEditReq;
import com.welnora.vehicle.model.order.OrderGatheringReq;
import com.welnora.vehicle.model.order.OrderGatheringRsp;
import com.welnora.vehicle.model.order.OrderOperReq;
import com.welnora.vehicle.mvp.contract.order.OrderDetailContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.welnora.vehicle.rrh.network.retrofitlibrary.errorhandlecomponent.RetrofitException;
import com.welnora.vehicle.utils.SharedPreferencesUtils;
import com.welnora.vehicle.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderDetailPresenterImpl implements OrderDetailContract.Presenter{

    private OrderDetailContract.ViewRenderer viewRenderer;

    private OrderDetailContract.DataSource dataSource;

    public OrderDetailPresenterImpl(OrderDetailContract.ViewRenderer viewRenderer, OrderDetailContract.DataSource dataSource) {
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
    public void getMasterList() {
        // When the flag is set, the list is read from the database with no request and no spinner.
        if(App.mIsLoadMasterList){
            List<MasterListBean> masterlist = MasterListDbUtils.getInstance().getMasterListFromDb();
            viewRenderer.showMasterList(masterlist); //从本地数据库获取师傅信息并展示
            return;
        }
        Map<String, String> mapParams = new HashMap<>();
        mapParams.put("userId",SharedPreferencesUtils.getUserId()+"");
        mapParams.put("storeId",SharedPreferencesUtils.getStoreId()+"");
        viewRenderer.showSpinner();
        dataSource.loadMasterList(mapParams, new HttpResultSubscriber<MasterListRsp>() {

            @Override
            protected void onError(RetrofitException er) {
                super.onError(er);
                viewRenderer.showToast(er.getMessage());
            }

            @Override
            public void onFinal() {
                super.onFinal();
                viewRenderer.hideSpinner();
            }

            @Override
            public void onSuccess(MasterListRsp data) {
                MasterListRsp.DataBean itemsBean = data.getData();
                if(itemsBean == null){
                    return;
                }
                // A null mechanic list is replaced by an empty one before the database insert, so
                // storage and view always get a non-null list.
                List<MasterListBean> items = itemsBean.getStoreMechanics();
                if(items == null){
                    items = new ArrayList<>();
                }
                //将师傅的列表保存到数据库中
                MasterListDbUtils.getInstance().insertMasterList(items);
                viewRenderer.showMasterList(items);

            }
        });

    }

    @Override
    public void getOrderDetail(String orderId,String cardId) {
        // The request always carries the stored user and store ids and the given orderId; cardId
        // is added only when non-empty, so a null or empty cardId leaves it unset on the request.
        OrderDetailReq req = new OrderDetailReq(SharedPreferencesUtils.getUserId(),SharedPreferencesUtils.getStoreId(),orderId);
        if(!StringUtils.isEmpty(cardId)){
            req.setCardId(cardId);
        }
        viewRenderer.showSpinner();
        dataSource.getOrderDetail(req, new HttpResultSubscriber<OrderDetailRsp>() {
            @Override
            protected void onError(RetrofitException er) {
                super.onError(er);
                viewRenderer.showToast(er.getMessage());
            }

            @Override
            public void onFinal() {
                super.onFinal();
                viewRenderer.hideSpinner();
            }

            @Override
            public void onSuccess(OrderDetailRsp data) {
                OrderDetailRsp.DataBean dataBean = data.getData();
                // Missing data means showOrderDetail is not called.
                if(dataBean == null){
                    return;
                }
                viewRenderer.showOrderDetail(dataBean);
            }
        });
    }

    @Override
    public void saveOrderEdit(OrderEditReq req) {
        viewRenderer.showSpinner();
        dataSource.doEditOrder(req, new HttpResultSubscriber<CommonRsp>() {
            @Override
            protected void onError(RetrofitException er) {
                super.onError(er);
                viewRenderer.showToast(er.getMessage());
            }

            @Override
            public void onFinal() {
                super.onFinal();
                viewRenderer.hideSpinner();
            }

            @Override
            public void onSuccess(CommonRsp data) {
                // The save toast comes before onEditOrderSuccess, and the CommonRsp content is not
                // inspected.
                viewRenderer.showToast("保存成功");
                viewRenderer.onEditOrderSuccess();
            }
        });
    }

    @Override
    public void orderGathering(OrderGatheringReq req) {
        // This method adds no stored ids to req, unlike getOrderDetail; the request is sent as
        // given.
        viewRenderer.showSpinner();
        dataSource.doOrderGathering(req, new HttpResultSubscriber<OrderGatheringRsp>() {
            @Override
            protected void onError(RetrofitException er) {
                super.onError(er);
                viewRenderer.showToast(er.getMessage());
            }

            @Override
            public void onFinal() {
                super.onFinal();
                viewRenderer.hideSpinner();
            }

            @Override
            public void onSuccess(OrderGatheringRsp data) {
                OrderGatheringRsp.DataBean dataBean = data.getData();
                // Without data, neither the payment toast nor orderGatheringSuccess runs, even
                // though the request itself succeeded.
                if(dataBean == null){
                    return;
                }
                viewRenderer.showToast("收款完成");
                viewRenderer.orderGatheringSuccess(dataBean);
            }
        });
    }

    @Override
    public void orderOperating(OrderOperReq req) {
        viewRenderer.showSpinner();
        dataSource.doOperaOrder(req, new HttpResultSubscriber<CommonRsp>() {
            @Override
            protected void onError(RetrofitException er) {
                super.onError(er);
                viewRenderer.showToast(er.getMessage());
            }

            @Override
            public void onFinal() {
                super.onFinal();
                viewRenderer.hideSpinner();
            }

            @Override
            public void onSuccess(CommonRsp data) {
                // As in saveOrderEdit, success ends with a fixed toast followed by the view
                // callback, with no data read from the response.
                viewRenderer.showToast("操作成功");
                viewRenderer.orderOperaSuccess();
            }
        });
    }

}
