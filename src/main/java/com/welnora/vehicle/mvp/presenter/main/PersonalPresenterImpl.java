/*
 * Loads the user's personal details and checks the app version for the personal screen.
 * getPersonalInfo sends the user and store ids and gives the view the returned data. Its mgr flag
 * turns off the spinner, and the same flag guards both showing and hiding it, so the two stay
 * paired. checkAppVersion always shows a spinner, shows errors as toasts and passes the version
 * data to the view.
 */
package com.welnora.vehicle.mvp.presenter.main;

import com.welnora.vehicle.model.more.AppVersionRsp;
import com.welnora.vehicle.model.personal.PersonalRsp;
import com.welnora.vehicle.mvp.contract.main.PersonalContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.welnora.vehicle.rrh.network.retrofitlibrary.errorhandlecomponent.RetrofitException;
import com.welnora.vehicle.utils.SharedPreferencesUtils;

import java.util.HashMap;
import java.util.Map;

public class PersonalPresenterImpl implements PersonalContract.Presenter {

    private PersonalContract.ViewRenderer viewRenderer;
    private PersonalContract.DataSource dataSource;

    public PersonalPresenterImpl(PersonalContract.ViewRenderer viewRenderer, PersonalContract.DataSource dataSource) {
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
    public void getPersonalInfo(final boolean mgr) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", "" + SharedPreferencesUtils.getUserId());
        params.put("storeId", "" + SharedPreferencesUtils.getStoreId());
        // When mgr is true the request runs without a spinner, but errors are still shown as
        // toasts.
        if (!mgr) {
            viewRenderer.showSpinner();
        }
        dataSource.loadPeronalInfo(params, new HttpResultSubscriber<PersonalRsp>() {

            @Override
            protected void onError(RetrofitException e) {
                super.onError(e);
                viewRenderer.showToast(e.getMessage());
            }

            @Override
            public void onFinal() {
                super.onFinal();
                if (!mgr) {
                    viewRenderer.hideSpinner();
                }
            }

            @Override
            public void onSuccess(PersonalRsp response) {
                PersonalRsp.DataBean data = response.getData();
                // A response without data leaves the shown details unchanged.
                if (data == null) {
                    return;
                }
                viewRenderer.refreshPeronalInfo(data);

            }
        });
    }

    @Override
    public void checkAppVersion() {
        viewRenderer.showSpinner();
        dataSource.getAppVersion(new HttpResultSubscriber<AppVersionRsp>() {
            @Override
            public void onSuccess(AppVersionRsp response) {
                // The version data goes to the view as received; unlike getPersonalInfo, this does
                // not skip a response without data.
                viewRenderer.updateAppVersion(response.getData());
            }

            @Override
            protected void onError(RetrofitException error) {
                super.onError(error);
                viewRenderer.showToast(error.getMessage());
            }

            @Override
            public void onFinal() {
                super.onFinal();
                // The spinner is hidden in onFinal, the one place that closes the spinner opened
                // above.
                viewRenderer.hideSpinner();
            }

        });
    }
}
