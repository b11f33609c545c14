/*
 * Submits a new-user request and tells the view once it succeeds. userAdd shows a spinner, passes
 * the request bean to the data source and hides the spinner in onFinal. Errors are toasted.
 */
package com.welnora.vehicle.mvp.presenter.user;

import com.welnora.vehicle.model.CommonRsp;
import com.welnora.vehicle.model.user.UserAddReq;
import com.welnora.vehicle.mvp.contract.user.UserAddContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.welnora.vehicle.rrh.network.retrofitlibrary.errorhandlecomponent.RetrofitException;

public class UserAddPresenterImpl implements UserAddContract.Presenter {
    private UserAddContract.ViewRenderer viewRenderer;
    private UserAddContract.DataSource dataSource;

    public UserAddPresenterImpl(UserAddContract.ViewRenderer viewRenderer, UserAddContract.DataSource dataSource) {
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
    public void userAdd(UserAddReq req) {
        viewRenderer.showSpinner();
        // The request bean is forwarded as given; this presenter neither checks it nor changes it.
        dataSource.doUserAdd(req, new HttpResultSubscriber<CommonRsp>() {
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
            public void onSuccess(CommonRsp respond) {
                // The response body is not read, so any call to onSuccess counts as a successful
                // add.
                viewRenderer.addUserSuccess();
            }
        });
    }
}
