/*
 * Queries car model data over the car API: a model list with no parameters, a series list, and a
 * car-set model list. The last two are filtered by the caller's query map. Each call applies the
 * base class's applySchedulers transformer and subscribes the caller's HttpResultSubscriber,
 * returning before any response arrives.
 */
package com.welnora.vehicle.mvp.datasource.addcar;

import com.welnora.vehicle.model.carmodel.CarSeriesRsp;
import com.welnora.vehicle.model.carmodel.CarSetListRsp;
import com.welnora.vehicle.mvp.contract.addcar.CarModelContract;
import com.welnora.vehicle.network.RetrofitManager;
import com.welnora.vehicle.network.api.CarApiService;
import com.welnora.vehicle.rrh.datasource.BaseDataSourceImpl;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.Map;

public class CarModelDatasourceImpl extends BaseDataSourceImpl implements CarModelContract.DataSource {

    /**
     * Fetched once in the constructor and shared by all three load methods.
     */
    private CarApiService mCarApiService;

    public CarModelDatasourceImpl(LifecycleProvider<ActivityEvent> provider) {
        super(provider);

        mCarApiService = RetrofitManager.getInstance().getCarApiService();
    }

    /**
     * Takes no parameters and delivers the response typed as a String, so any parsing of the model
     * list falls to the subscriber.
     */
    @Override
    public void loadCarModelList(HttpResultSubscriber<String> callback) {
        mCarApiService.getCarModelList()
                .compose(applySchedulers())
                .subscribe(callback);
    }

    /**
     * The map is forwarded unchanged; the result arrives typed as CarSeriesRsp.
     */
    @Override
    public void loadCarSeriesList(Map<String, String> params, HttpResultSubscriber<CarSeriesRsp> callback) {
        mCarApiService.getCarSeries(params)
                .compose(applySchedulers())
                .subscribe(callback);
    }

    /**
     * Calls getCarModelListOfCarSet, an endpoint separate from the one loadCarModelList uses, and
     * returns a CarSetListRsp.
     */
    @Override
    public void loadCarSetList(Map<String, String> params, HttpResultSubscriber<CarSetListRsp> callback) {
        mCarApiService.getCarModelListOfCarSet(params)
                .compose(applySchedulers())
                .subscribe(callback);
    }

}
