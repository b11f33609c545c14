/*
 * Drives the open-bill screen: it supplies the list of store mechanics and submits a new bill. The
 * mechanic list comes from the local database when App.mIsLoadMasterList is set. Otherwise it
 * comes from a network request whose result is written to the database and then shown. Opening a
 * bill sends the given request and, on success, shows the returned bill data together with the
 * request's type.
 */
package com.welnora.vehicle.mvp.presenter.order;

import com.welnora.vehicle.App;
import com.welnora.vehicle.db.MasterListDbUtils;
import com.welnora.vehicle.model.master.MasterListBean;
import com.welnora.vehicle.model.master.MasterListRsp;
import com.welnora.vehicle.model.order.OpenBillReq;
import com.welnora.vehicle.model.order.OpenBillRsp;
import com.welnora.vehicle.mvp.contract.order.OpenBillContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.welnora.vehicle.rrh.network.retrofitlibrary.errorhandlecomponent.RetrofitException;
import com.welnora.vehicle.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OpenBillPresenterImpl implements OpenBillContract.Presenter{

    private OpenBillContract.ViewRenderer viewRenderer;
    private OpenBillContract.DataSource  dataSource;

    public OpenBillPresenterImpl(OpenBillContract.ViewRenderer viewRenderer, OpenBillContract.DataSource dataSource) {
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
        // With the flag set, no request or spinner is involved; the view gets whatever the
        // database returns straight away.
        if(App.mIsLoadMasterList){
            List<MasterListBean> masterlist = MasterListDbUtils.getInstance().getMasterListFromDb();
            viewRenderer.showMasterList(masterlist); //从本地数据库获取师傅信息并展示
            return;
        }
        Map<String, String> mapParams = new HashMap<>();
        // Ids are sent as strings in a plain parameter map.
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
                // With no data object nothing is stored and showMasterList is not called.
                if(itemsBean == null){
                    return;
                }
                List<MasterListBean> items = itemsBean.getStoreMechanics();
                // A missing mechanic list becomes an empty one, so the database insert and the
                // view both get a non-null list.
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
    public void openBill(OpenBillReq req) {
        viewRenderer.showSpinner();
        // req is read again inside the callback, so its type reaches showBillInfo with the
        // response; any change to req before the response arrives changes the type passed on.
        dataSource.doOpenBill(req, new HttpResultSubscriber<OpenBillRsp>() {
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
            public void onSuccess(OpenBillRsp data) {
                OpenBillRsp.DataBean dataBean = data.getData();
                // A response without data ends quietly, with no toast and no showBillInfo.
                if(dataBean == null){
                   return;
                }
                viewRenderer.showBillInfo(dataBean, req.getType());
            }
        });

    }
}
