/*
 * Fetches the details of one owner for the current user and store and hands them to the view.
 * getUserDetail builds a query map with the owner id, shows a spinner and passes a subscriber to
 * the data source. The subscriber toasts errors, hides the spinner in onFinal and forwards the
 * response data.
 */
package com.welnora.vehicle.mvp.presenter.user;

import com.welnora.vehicle.model.user.UserDetailRsp;
import com.welnora.vehicle.mvp.contract.user.UserDetailContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.welnora.vehicle.rrh.network.retrofitlibrary.errorhandlecomponent.RetrofitException;
import com.welnora.vehicle.utils.SharedPreferencesUtils;

import java.util.HashMap;
import java.util.Map;

public class UserDetailPresenterImpl implements UserDetailContract.Presenter {
    private UserDetailContract.ViewRenderer viewRenderer;
    private UserDetailContract.DataSource dataSource;

    public UserDetailPresenterImpl(UserDetailContract.ViewRenderer viewRenderer,
                                   UserDetailContract.DataSource dataSource) {
        this.viewRenderer = viewRenderer;
        this.dataSource = dataSource;
    }

    @Override
    public void detach() {

    }

    @Override
    public void start() {

    }

    @Override
    public void getUserDetail(String ownerId) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", SharedPreferencesUtils.getUserId() + "");
        map.put("storeId", SharedPreferencesUtils.getStoreId() + "");
        // ownerId is stored as given, so a null id is sent as a null map value.
        map.put("ownerId", ownerId);
        viewRenderer.showSpinner();
        dataSource.loadUserDetail(map, new HttpResultSubscriber<UserDetailRsp>() {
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

            @Override
            public void onSuccess(UserDetailRsp respond) {
                // No null check is made here, so showUserDetail receives whatever getData returns,
                // including null.
                UserDetailRsp.DataBean data = respond.getData();
                viewRenderer.showUserDetail(data);
            }
        });
    }
}
