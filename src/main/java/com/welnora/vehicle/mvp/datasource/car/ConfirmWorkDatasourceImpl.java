/*
 * Serves the confirm-work screen with two independent calls on one shared car API service. One
 * reads the waiting-work list from a query map, and the other posts a confirmation body wrapped by
 * RequestModel.create. Both calls go through the base class's applySchedulers() and report only to
 * the subscriber they are given. The code imposes no order between the two calls.
 */
package com.welnora.vehicle.mvp.datasource.car;

import com.welnora.vehicle.model.carcheck.ConfirmWorkListRsp;
import com.welnora.vehicle.model.carcheck.ConfirmWorkReq;
import com.welnora.vehicle.model.carcheck.ConfirmWorkRsp;
import com.welnora.vehicle.mvp.contract.car.ConfirmWorkContract;
import com.welnora.vehicle.network.RetrofitManager;
import com.welnora.vehicle.network.api.CarApiService;
import com.welnora.vehicle.rrh.datasource.BaseDataSourceImpl;
import com.welnora.vehicle.rrh.network.model.RequestModel;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.Map;

public class ConfirmWorkDatasourceImpl extends BaseDataSourceImpl implements ConfirmWorkContract.DataSource {
    /**
     * Assigned once in the constructor from the RetrofitManager singleton and shared by both
     * calls.
     */
    private CarApiService mCarApiService;

    public ConfirmWorkDatasourceImpl(LifecycleProvider<ActivityEvent> provider) {
        super(provider);
        mCarApiService = RetrofitManager.getInstance().getCarApiService();
    }

    @Override
    public void loadWaitWorkList(Map<String, String> params, HttpResultSubscriber<ConfirmWorkListRsp> subscriber) {
        // This is a query-map read, so the params reach the service unchanged and the
        // ConfirmWorkListRsp arrives through the subscriber.
        mCarApiService.getWaitWorkList(params).compose(applySchedulers())
                .subscribe(subscriber);
    }

    @Override
    public void doConfirmWork(ConfirmWorkReq reqBody, HttpResultSubscriber<ConfirmWorkRsp> subscriber) {
        // Unlike the list call, this one sends a request body, wrapping reqBody with
        // RequestModel.create before the service sees it.
        mCarApiService.confirmWork(RequestModel.create(reqBody)).compose(applySchedulers())
                .subscribe(subscriber);
    }

}
