/*
 * Presenter for the card charge screen: it fills the view with the store's mechanics list and
 * submits a charge request through the data source. The mechanics list comes from the local
 * database or from the network, depending on the global App.mIsLoadMasterList flag. A list fetched
 * from the network is written to the database before it is shown. Each network call shows the
 * spinner first, hides it in onFinal, and shows the error message as a toast in onError.
 */
package com.welnora.vehicle.mvp.presenter.card.charge;

import com.welnora.vehicle.App;
import com.welnora.vehicle.db.MasterListDbUtils;
import com.welnora.vehicle.model.CommonRsp;
import com.welnora.vehicle.model.card.charge.CardChargeReq;
import com.welnora.vehicle.model.master.MasterListBean;
import com.welnora.vehicle.model.master.MasterListRsp;
import com.welnora.vehicle.mvp.contract.card.charge.CardChargeContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.welnora.vehicle.rrh.network.retrofitlibrary.errorhandlecomponent.RetrofitException;
import com.welnora.vehicle.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CardChargePresenterImpl implements CardChargeContract.Presenter {

    private CardChargeContract.ViewRenderer viewRenderer;
    private CardChargeContract.DataSource dataSource;

    public CardChargePresenterImpl(CardChargeContract.ViewRenderer viewRenderer, CardChargeContract.DataSource dataSource) {
        this.viewRenderer = viewRenderer;
        this.dataSource = dataSource;
    }

    @Override
    public void start() {

    }

    @Override
    public void detach() {

    }

    // 获取师傅列表
    @Override
    public void getMasterList() {
        // This class only reads the flag and never sets it; when it is true, no request is made
        // and the view gets whatever the database currently holds.
        if(App.mIsLoadMasterList){
            // 从数据库里读数据
            List<MasterListBean> masterList = MasterListDbUtils.getInstance().getMasterListFromDb();
            viewRenderer.showMasterList(masterList);
        }else {
            // 从网络请求数据
            Map<String, String> map = new HashMap<>();
            // Both ids are read from SharedPreferencesUtils on every call and sent as strings by
            // concatenation.
            map.put("userId", SharedPreferencesUtils.getUserId() + "");
            map.put("storeId", SharedPreferencesUtils.getStoreId() + "");

            viewRenderer.showSpinner();
            dataSource.loadMasterList(map, new HttpResultSubscriber<MasterListRsp>() {
                @Override
                protected void onError(RetrofitException t) {
                    super.onError(t);
                    viewRenderer.showToast(t.getMessage());
                }

                @Override
                public void onFinal() {
                    super.onFinal();
                    viewRenderer.hideSpinner();
                }

                @Override
                public void onSuccess(MasterListRsp rsp) {
                    MasterListRsp.DataBean data = rsp.getData();
                    // When the response has no data block, nothing is saved or shown, so the view
                    // keeps its previous list.
                    if (data != null) {
                        List<MasterListBean> masterList = data.getStoreMechanics();
                        // A null storeMechanics becomes an empty list, so the database insert and
                        // the view always receive a non-null list, and an empty result is still
                        // stored.
                        if (masterList == null) {
                            masterList = new ArrayList<>();
                        }
                        // 保存到数据库里
                        MasterListDbUtils.getInstance().insertMasterList(masterList);
                        viewRenderer.showMasterList(masterList);
                    }
                }
            });
        }
    }

    @Override
    public void addCard(CardChargeReq req) {
        viewRenderer.showSpinner();
        dataSource.doCardCharge(req, new HttpResultSubscriber<CommonRsp>() {
            @Override
            protected void onError(RetrofitException t) {
                super.onError(t);
                viewRenderer.showToast(t.getMessage());
            }

            @Override
            public void onFinal() {
                super.onFinal();
                viewRenderer.hideSpinner();
            }

            @Override
            public void onSuccess(CommonRsp rsp) {
                // The response body is not inspected; reaching onSuccess is enough to report the
                // charge as done.
                viewRenderer.onChargeSuccess();
            }
        });
    }

}
