/*
 * Backs the open-card screen for a store order: it supplies the list of mechanics, the order
 * detail and the card operation. getMasterList reads mechanics from the local database when the
 * App-wide flag is set, and otherwise fetches them and writes them into that database before
 * showing them. getOrderDetail and orderCardOper each show the spinner, pass a request to the data
 * source and report through an HttpResultSubscriber. That subscriber forwards non-null data to the
 * view, toasts the error message on failure and hides the spinner in onFinal.
 */
package com.welnora.vehicle.mvp.presenter.order;

import com.welnora.vehicle.App;
import com.welnora.vehicle.db.MasterListDbUtils;
import com.welnora.vehicle.model.master.MasterListBean;
import com.welnora.vehicle.model.master.MasterListRsp;
import com.welnora.vehicle.model.storeorder.StoreOrderCardOperRsp;
import com.welnora.vehicle.model.storeorder.StoreOrderDetailReq;
import com.welnora.vehicle.model.storeorder.StoreOrderDetailRsp;
import com.welnora.vehicle.model.storeorder.StoreOrderOpenCardReq;
import com.welnora.vehicle.mvp.contract.order.StoreOrderOpenCardContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.welnora.vehicle.rrh.network.retrofitlibrary.errorhandlecomponent.RetrofitException;
import com.welnora.vehicle.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StoreOrderOpenCardPresenterImpl implements StoreOrderOpenCardContract.Presenter {

    /**
     * Receives the mechanic list, order detail and card-operation results, plus spinner and toast
     * calls.
     */
    private StoreOrderOpenCardContract.ViewRenderer viewRenderer;
    private StoreOrderOpenCardContract.DataSource dataSource;

    public StoreOrderOpenCardPresenterImpl(StoreOrderOpenCardContract.ViewRenderer viewRenderer, StoreOrderOpenCardContract.DataSource dataSource) {
        this.viewRenderer = viewRenderer;
        this.dataSource = dataSource;
    }

    /**
     * No work on start or detach; each load begins only when the view calls it.
     */
    @Override
    public void start() {

    }

    @Override
    public void detach() {

    }

    @Override
    public void getMasterList() {
        // When the App flag is set the list comes straight from the database, with no spinner and
        // no request. This class reads the flag but never sets it.
        if(App.mIsLoadMasterList){
            List<MasterListBean> masterListBeans = MasterListDbUtils.getInstance().getMasterListFromDb();
            viewRenderer.showMasterList(masterListBeans);
            return;
        }
        // Network path: only the stored user and store ids are sent, as strings.
        Map<String, String> map = new HashMap<>();
        map.put("userId", "" + SharedPreferencesUtils.getUserId());
        map.put("storeId", "" + SharedPreferencesUtils.getStoreId());
        viewRenderer.showSpinner();
        dataSource.loadMasterList(map, new HttpResultSubscriber<MasterListRsp>() {
            @Override
            public void onSuccess(MasterListRsp masterListRsp) {
                MasterListRsp.DataBean data = masterListRsp.getData();
                if (data != null) {
                    List<MasterListBean> masterListBeans = data.getStoreMechanics();
                    // A missing mechanic list becomes an empty one, so the database write and the
                    // view both receive a non-null list.
                    if(masterListBeans == null){
                        masterListBeans = new ArrayList<>();
                    }
                    // The fetched list is stored before it is shown, so the database holds the
                    // same list the view displays.
                    MasterListDbUtils.getInstance().insertMasterList(masterListBeans);
                    viewRenderer.showMasterList(masterListBeans);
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
    public void getOrderDetail(String orderId) {
        StoreOrderDetailReq req = new StoreOrderDetailReq(SharedPreferencesUtils.getUserId(),
                SharedPreferencesUtils.getStoreId(), orderId);
        viewRenderer.showSpinner();
        dataSource.getOrderDetail(req, new HttpResultSubscriber<StoreOrderDetailRsp>() {
            @Override
            public void onSuccess(StoreOrderDetailRsp storeOrderDetailRsp) {
                StoreOrderDetailRsp.DataBean data = storeOrderDetailRsp.getData();
                if (data != null) {
                    viewRenderer.showOrderDetail(data);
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
    public void orderCardOper(StoreOrderOpenCardReq req) {
        viewRenderer.showSpinner();
        dataSource.doOrderCardOper(req, new HttpResultSubscriber<StoreOrderCardOperRsp>() {
            @Override
            public void onSuccess(StoreOrderCardOperRsp storeOrderCardOperRsp) {
                StoreOrderCardOperRsp.DataBean data = storeOrderCardOperRsp.getData();
                if (data != null) {
                    viewRenderer.onOrderCardOperResult(data);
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
}
