/*
 * Issues the car API calls behind adding a car: the master list, a receiving record, a repair
 * receiving record, a QR code and WeChat info. All five methods use the one CarApiService held in
 * mCarApiService. Each applies the base class's applySchedulers transformer and subscribes the
 * caller's HttpResultSubscriber, so it returns at once and reports its result only through that
 * callback.
 */
package com.welnora.vehicle.mvp.datasource.addcar;

import com.welnora.vehicle.model.addcar.AddCarRsp;
import com.welnora.vehicle.model.addcar.ReceiveReqBean;
import com.welnora.vehicle.model.addcar.RepairAddCarReq;
import com.welnora.vehicle.model.addcar.RepairAddCarRsp;
import com.welnora.vehicle.model.master.MasterListRsp;
import com.welnora.vehicle.model.push.GetQrCodeReq;
import com.welnora.vehicle.model.push.GetQrcodeRsp;
import com.welnora.vehicle.model.push.WechatInfoReq;
import com.welnora.vehicle.model.push.WechatInfoRsp;
import com.welnora.vehicle.mvp.contract.addcar.AddCarContract;
import com.welnora.vehicle.network.RetrofitManager;
import com.welnora.vehicle.network.api.CarApiService;
import com.welnora.vehicle.rrh.datasource.BaseDataSourceImpl;
import com.welnora.vehicle.rrh.network.model.RequestModel;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.Map;

public class AddCarDatasourceImpl extends BaseDataSourceImpl implements AddCarContract.DataSource {

    /**
     * Assigned only in the constructor and reused by every request method below.
     */
    private CarApiService mCarApiService;

    public AddCarDatasourceImpl(LifecycleProvider<ActivityEvent> provider) {
        super(provider);

        mCarApiService = RetrofitManager.getInstance().getCarApiService();
    }

    /**
     * Passes the query map straight to the service, unlike the request-object methods, which wrap
     * their argument with RequestModel.create first.
     */
    @Override
    public void loadMasterList(Map<String, String> params, HttpResultSubscriber<MasterListRsp> callback) {
        mCarApiService.getMasterList(params)
                .compose(applySchedulers())
                .subscribe(callback);
    }

    /**
     * Returns before the server answers; the AddCarRsp or the error reaches callback once the
     * subscription runs.
     */
    @Override
    public void doAddCar(ReceiveReqBean carReq, HttpResultSubscriber<AddCarRsp> callback) {
        RequestModel requestModel = RequestModel.create(carReq);
        mCarApiService.doReceivingCar(requestModel)
                .compose(applySchedulers())
                .subscribe(callback);
    }

    /**
     * Follows the same flow as doAddCar but posts a RepairAddCarReq to the repair receiving
     * endpoint and reports a RepairAddCarRsp.
     */
    @Override
    public void doRepairAddCar(RepairAddCarReq repairCarReq, HttpResultSubscriber<RepairAddCarRsp> callback) {
        RequestModel requestModel = RequestModel.create(repairCarReq);
        mCarApiService.doRepairReceivingCar(requestModel)
                .compose(applySchedulers())
                .subscribe(callback);
    }

    /**
     * The request is wrapped inline with RequestModel.create, the same wrapping doAddCar applies
     * in two steps.
     */
    @Override
    public void loadQrCode(GetQrCodeReq req, HttpResultSubscriber<GetQrcodeRsp> callback) {
        mCarApiService.getQrCode(RequestModel.create(req))
                .compose(applySchedulers())
                .subscribe(callback);
    }

    /**
     * Wraps the request the same way as loadQrCode; the callback receives a WechatInfoRsp.
     */
    @Override
    public void loadWecharInfo(WechatInfoReq req, HttpResultSubscriber<WechatInfoRsp> callback) {
        mCarApiService.getWechatInfo(RequestModel.create(req))
                .compose(applySchedulers())
                .subscribe(callback);
    }
}
