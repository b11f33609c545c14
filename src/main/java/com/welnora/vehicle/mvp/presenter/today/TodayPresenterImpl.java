/*
 * Fetches the work history for the current user and store over a time range and shows it.
 * getTodayWorkHistory builds the query map, shows a spinner and passes a subscriber to the data
 * source. The subscriber toasts errors, hides the spinner in onFinal and passes non-null data to
 * showTodayWork.
 */
package com.welnora.vehicle.mvp.presenter.today;

import com.welnora.vehicle.model.today.TodayWorkRsp;
import com.welnora.vehicle.mvp.contract.today.TodayContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.welnora.vehicle.rrh.network.retrofitlibrary.errorhandlecomponent.RetrofitException;
import com.welnora.vehicle.utils.SharedPreferencesUtils;

import java.util.HashMap;
import java.util.Map;

public class TodayPresenterImpl implements TodayContract.Presenter {
    private TodayContract.ViewRenderer viewRenderer;
    private TodayContract.DataSource dataSource;

    public TodayPresenterImpl(TodayContract.ViewRenderer viewRenderer, TodayContract.DataSource dataSource) {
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
    public void getTodayWorkHistory(String type, String startTime, String endTime) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", SharedPreferencesUtils.getUserId() + "");
        map.put("storeId", SharedPreferencesUtils.getStoreId() + "");
        // type, startTime and endTime are put in the map exactly as given; a null argument is
        // stored as a null value, because HashMap allows null values.
        map.put("type", type);
        map.put("startTime", startTime);
        map.put("endTime", endTime);

        // The spinner is shown only after the map is built, right before the request.
        viewRenderer.showSpinner();
        dataSource.loadTodayWorkHistory(map, new HttpResultSubscriber<TodayWorkRsp>() {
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
            public void onSuccess(TodayWorkRsp todayWorkRsp) {
                TodayWorkRsp.DataBean data = todayWorkRsp.getData();
                // Null data ends the callback early, so showTodayWork is never called with null.
                if (data == null) {
                    return;
                }
                viewRenderer.showTodayWork(data);
            }
        });
    }
}
