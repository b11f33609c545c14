/*
 * Gathers what creating a bespeak needs: store car info, the master list, and the final add call.
 * It holds two services, both fetched from RetrofitManager in the constructor: the bespeak API for
 * car info and the add, and the car API for the master list. Each method applies the base class's
 * applySchedulers transformer and subscribes the caller's callback, returning at once.
 */
package com.welnora.vehicle.mvp.datasource.bespeak;

import com.welnora.vehicle.model.CommonRsp;
import com.welnora.vehicle.model.bespeak.BespeakAddReq;
import com.welnora.vehicle.model.bespeak.BespeakCarInfoRsp;
import com.welnora.vehicle.model.master.MasterListRsp;
import com.welnora.vehicle.mvp.contract.bespeak.BespeakAddContract;
import com.welnora.vehicle.network.RetrofitManager;
import com.welnora.vehicle.network.api.BespeakApiService;
import com.welnora.vehicle.network.api.CarApiService;
import com.welnora.vehicle.rrh.datasource.BaseDataSourceImpl;
import com.welnora.vehicle.rrh.network.model.RequestModel;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.Map;

public class BespeakAddDatasourceImpl extends BaseDataSourceImpl implements BespeakAddContract.DataSource {

    private BespeakApiService mBespeakApiService;
    /**
     * Used only by loadMasterList, which calls the same getMasterList endpoint as
     * AddCarDatasourceImpl.
     */
    private CarApiService mCarApiService;

    public BespeakAddDatasourceImpl(LifecycleProvider<ActivityEvent> provider) {
        super(provider);

        mBespeakApiService = RetrofitManager.getInstance().getBespeakApiService();
        mCarApiService = RetrofitManager.getInstance().getCarApiService();

    }

    /**
     * The options map is forwarded as-is, with no RequestModel wrapping.
     */
    @Override
    public void getCarInfo(Map<String, String> options, HttpResultSubscriber<BespeakCarInfoRsp> callback) {
        mBespeakApiService.getStoreCarInfo(options)
                .compose(applySchedulers())
                .subscribe(callback);
    }

    @Override
    public void loadMasterList(Map<String, String> params, HttpResultSubscriber<MasterListRsp> callback) {
        mCarApiService.getMasterList(params)
                .compose(applySchedulers())
                .subscribe(callback);
    }

    /**
     * Unlike the two lookups, the add sends a body object wrapped by RequestModel.create; the
     * callback gets a CommonRsp.
     */
    @Override
    public void doAddBespeak(BespeakAddReq reservationReq, HttpResultSubscriber<CommonRsp> callback) {
        mBespeakApiService.addBespeak(RequestModel.create(reservationReq))
                .compose(applySchedulers())
                .subscribe(callback);
    }

}
