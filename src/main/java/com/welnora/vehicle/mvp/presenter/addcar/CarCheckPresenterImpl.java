/*
 * Loads a car check's details by detect id and submits remark or update-more requests, reporting
 * each result to the view. Both calls show a spinner before the request, hide it in onFinal and
 * toast the exception message on error.
 */
package com.welnora.vehicle.mvp.presenter.addcar;

import com.welnora.vehicle.model.carcheck.CarCheckDetailRsp;
import com.welnora.vehicle.model.carcheck.RemarkUpdateReq;
import com.welnora.vehicle.model.carcheck.RemarkUpdateRsp;
import com.welnora.vehicle.mvp.contract.addcar.CarCheckContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.welnora.vehicle.rrh.network.retrofitlibrary.errorhandlecomponent.RetrofitException;
import com.welnora.vehicle.utils.SharedPreferencesUtils;

import java.util.HashMap;
import java.util.Map;

public class CarCheckPresenterImpl implements CarCheckContract.Presenter {
    private CarCheckContract.ViewRenderer viewRenderer;
    private CarCheckContract.DataSource dataSource;

    public CarCheckPresenterImpl(CarCheckContract.ViewRenderer viewRenderer
            , CarCheckContract.DataSource dataSource) {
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
    public void getCarCheckDetail(String detectId) {
        viewRenderer.showSpinner();
        // The spinner is shown before the map is built, and the detect id goes in as given,
        // without the isEmptyInit step the car picker presenters use on their parameters.
        Map<String, String> map = new HashMap<>();
        map.put("userId", "" + SharedPreferencesUtils.getUserId());
        map.put("storeId", "" + SharedPreferencesUtils.getStoreId());
        map.put("detectId", detectId);

        dataSource.loadCarCheckDetail(map, new HttpResultSubscriber<CarCheckDetailRsp>() {
            @Override
            protected void onError(RetrofitException retrofitException) {
                super.onError(retrofitException);
                viewRenderer.showToast(retrofitException.getMessage());
            }

            @Override
            public void onFinal() {
                super.onFinal();
                viewRenderer.hideSpinner();
            }

            @Override
            public void onSuccess(CarCheckDetailRsp rsp) {
                CarCheckDetailRsp.DataBean dataBean = rsp.getData();
                // The view is refreshed only when the data is not null.
                if (dataBean != null) {
                    viewRenderer.refreshCarCheckDetail(dataBean);
                }
            }
        });

    }

    @Override
    public void remarkAndUpdateMore(RemarkUpdateReq req, final int type) {
        viewRenderer.showSpinner();

        // One request method serves both actions; the caller's type decides which success callback
        // runs.
        dataSource.doRemarkOrUpdateMore(req, new HttpResultSubscriber<RemarkUpdateRsp>() {
            @Override
            protected void onError(RetrofitException retrofitException) {
                super.onError(retrofitException);
                viewRenderer.showToast(retrofitException.getMessage());
            }

            @Override
            public void onFinal() {
                super.onFinal();
                viewRenderer.hideSpinner();
            }

            @Override
            public void onSuccess(RemarkUpdateRsp remarkUpdateRsp) {
                // The response body is never read, so type alone picks the callback: 1 calls
                // remarkSuccess, 2 calls updateMoreSuccess, and any other value, such as 3, leaves
                // only the spinner being hidden.
                if (type == 1) {
                    viewRenderer.remarkSuccess();
                } else if (type == 2) {
                    viewRenderer.updateMoreSuccess();
                }
            }
        });
    }


}
