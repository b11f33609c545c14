/*
 * Fetches the detail for one light code on a vehicle given by its VIN. getLightDetail builds a
 * request from the stored user and store ids plus the two arguments, shows a spinner and passes
 * the request to the data source. Failures appear as a toast with the error message, and the
 * spinner is hidden in the final callback. The detail bean reaches the view only when the response
 * carries one, and no state is kept between calls.
 */
package com.welnora.vehicle.mvp.presenter.querymaster;

import com.welnora.vehicle.model.querymaster.LightDetailReq;
import com.welnora.vehicle.model.querymaster.LightDetailRsp;
import com.welnora.vehicle.mvp.contract.querymaster.LightDetailContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.welnora.vehicle.rrh.network.retrofitlibrary.errorhandlecomponent.RetrofitException;
import com.welnora.vehicle.utils.SharedPreferencesUtils;

public class LightDetailPresenterImpl implements LightDetailContract.Presenter {

    private LightDetailContract.ViewRenderer viewRenderer;
    private LightDetailContract.DataSource dataSource;

    public LightDetailPresenterImpl(LightDetailContract.ViewRenderer viewRenderer, LightDetailContract.DataSource dataSource) {
        this.viewRenderer = viewRenderer;
        this.dataSource = dataSource;
    }

    @Override public void start() {

    }

    @Override public void detach() {

    }

    @Override public void getLightDetail(String lightCode, String vin) {

        LightDetailReq lightDetailReq = new LightDetailReq(SharedPreferencesUtils.getUserId(), SharedPreferencesUtils.getStoreId(), lightCode, vin);

        viewRenderer.showSpinner();

        dataSource.loadLightDetail(lightDetailReq, new HttpResultSubscriber<LightDetailRsp>() {
            @Override protected void onError(RetrofitException error) {
                super.onError(error);
                viewRenderer.showToast(error.getMessage());
            }

            @Override public void onFinal() {
                super.onFinal();
                viewRenderer.hideSpinner();
            }

            @Override public void onSuccess(LightDetailRsp lightDetailRsp) {
                LightDetailRsp.DataBean dataBean = lightDetailRsp.getData();
                // A response without data produces no view call and no message; the user just sees
                // the spinner go away.
                if (dataBean != null) {
                    viewRenderer.showLightDetail(dataBean);
                }
            }
        });
    }
}
