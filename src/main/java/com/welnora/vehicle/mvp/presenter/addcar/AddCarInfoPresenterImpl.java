/*
 * Loads the car check types for the current user and store and hands them to the view, with no
 * spinner and no error toast.
 */
package com.welnora.vehicle.mvp.presenter.addcar;

import com.welnora.vehicle.model.addcar.CarCheckTypeRsp;
import com.welnora.vehicle.mvp.contract.addcar.AddCarInfoContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.welnora.vehicle.rrh.network.retrofitlibrary.errorhandlecomponent.RetrofitException;
import com.welnora.vehicle.utils.SharedPreferencesUtils;

import java.util.HashMap;
import java.util.Map;

public class AddCarInfoPresenterImpl implements AddCarInfoContract.Presenter {
    private AddCarInfoContract.ViewRenderer viewRenderer;
    private AddCarInfoContract.DataSource dataSource;

    public AddCarInfoPresenterImpl(AddCarInfoContract.ViewRenderer viewRenderer
            , AddCarInfoContract.DataSource dataSource) {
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
    public void getCheckTepeList() {
        Map<String, String> map = new HashMap<>();
        // Both ids come from shared preferences, and the empty-string prefix turns whatever the
        // getters return into a String for the query map.
        map.put("userId", "" + SharedPreferencesUtils.getUserId());
        map.put("storeId", "" + SharedPreferencesUtils.getStoreId());

        dataSource.loadCheckTypeList(map, new HttpResultSubscriber<CarCheckTypeRsp>() {
            @Override
            protected void onError(RetrofitException retrofitException) {
                super.onError(retrofitException);
            }

            @Override
            public void onFinal() {
                super.onFinal();
            }

            @Override
            public void onSuccess(CarCheckTypeRsp carCheckTypeRsp) {
                // The response data goes to the view as received, with no null or empty check.
                viewRenderer.refreshCheckTypeList(carCheckTypeRsp.getData());
            }
        });
    }

}
