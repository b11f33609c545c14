/*
 * Fetches the year list for a car series. It passes the caller's query map straight to the car API
 * and reports the CarSeriesYearRsp only through the given subscriber, after the base class's
 * applySchedulers transformer.
 */
package com.welnora.vehicle.mvp.datasource.addcar;

import com.welnora.vehicle.model.carmodel.CarSeriesYearRsp;
import com.welnora.vehicle.mvp.contract.addcar.CarSeriesContract;
import com.welnora.vehicle.network.RetrofitManager;
import com.welnora.vehicle.network.api.CarApiService;
import com.welnora.vehicle.rrh.datasource.BaseDataSourceImpl;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.Map;

public class CarSeriesDatasourceImpl extends BaseDataSourceImpl implements CarSeriesContract.DataSource {

    /**
     * Obtained once in the constructor and used by the single request method below.
     */
    private CarApiService mCarApiService;

    public CarSeriesDatasourceImpl(LifecycleProvider<ActivityEvent> provider) {
        super(provider);

        mCarApiService = RetrofitManager.getInstance().getCarApiService();
    }

    /**
     * Returns immediately; success or failure reaches callback only after the subscription runs.
     */
    @Override
    public void loadCarSeriesYearList(Map<String, String> params, HttpResultSubscriber<CarSeriesYearRsp> callback) {
        mCarApiService.getCarSeriesYear(params)
                .compose(applySchedulers())
                .subscribe(callback);
    }
}
