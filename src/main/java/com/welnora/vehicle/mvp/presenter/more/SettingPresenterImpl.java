/*
 * Runs the settings screen's two account actions, logout and user deletion, each as one request
 * through the data source carrying the stored user and store ids. Both show a spinner before the
 * request and hide it in onFinal, and both show errors as toasts. They differ in how failure ends:
 * a failed logout still reports logout to the view, a failed deletion does not.
 */
package com.welnora.vehicle.mvp.presenter.more;

import com.welnora.vehicle.model.CommonRsp;
import com.welnora.vehicle.model.login.LogoutRsp;
import com.welnora.vehicle.model.more.DelUserReq;
import com.welnora.vehicle.mvp.contract.more.SettingContract;
import com.welnora.vehicle.network.request.LogoutReq;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.welnora.vehicle.rrh.network.retrofitlibrary.errorhandlecomponent.RetrofitException;
import com.welnora.vehicle.utils.SharedPreferencesUtils;

public class SettingPresenterImpl implements SettingContract.Presenter{

    private SettingContract.ViewRenderer viewRenderer;
    private SettingContract.DataSource dataSource;

    public SettingPresenterImpl(SettingContract.ViewRenderer viewRenderer, SettingContract.DataSource dataSource) {
        this.viewRenderer = viewRenderer;
        this.dataSource = dataSource;
    }


    @Override
    public void start() {

    }

    @Override
    public void logout() {
        // LogoutReq takes the ids as strings, so each is appended to an empty string; DelUserReq
        // below takes them unconverted.
        LogoutReq logoutReq = new LogoutReq(SharedPreferencesUtils.getUserId()+"", SharedPreferencesUtils.getStoreId()+"");
        viewRenderer.showSpinner();
        dataSource.doLogout(logoutReq, new HttpResultSubscriber<LogoutRsp>() {
            @Override
            protected void onError(RetrofitException er) {
                super.onError(er);
                viewRenderer.showToast(er.getMessage());
                // Even when the logout request fails, the view is told logout succeeded after the
                // error toast, so the screen moves on in both outcomes.
                viewRenderer.logoutSuccess();
            }

            @Override
            public void onFinal() {
                super.onFinal();
                viewRenderer.hideSpinner();
            }

            @Override
            public void onSuccess(LogoutRsp data) {
                viewRenderer.logoutSuccess();
            }
        });
    }

    @Override
    public void delUser() {
        DelUserReq delUserReq = new DelUserReq(SharedPreferencesUtils.getUserId(),SharedPreferencesUtils.getStoreId());
        viewRenderer.showSpinner();
        dataSource.doDelUser(delUserReq, new HttpResultSubscriber<CommonRsp>() {
            @Override
            protected void onError(RetrofitException er) {
                super.onError(er);
                // On failure only the toast is shown; onDelUserSuccess is reached only from
                // onSuccess.
                viewRenderer.showToast(er.getMessage());
            }

            @Override
            public void onFinal() {
                super.onFinal();
                viewRenderer.hideSpinner();
            }

            @Override
            public void onSuccess(CommonRsp data) {
                viewRenderer.onDelUserSuccess();
            }
        });
    }

    @Override
    public void detach() {

    }
}
