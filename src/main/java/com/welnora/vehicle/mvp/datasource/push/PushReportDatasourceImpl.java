/*
 * Sends three report-related requests through CarApiService, each in the same way. Each one wraps
 * its request object with RequestModel.create, passes the service's reactive result through the
 * base class's applySchedulers transformer, and subscribes the caller's HttpResultSubscriber. The
 * service comes from RetrofitManager when the object is built, and the lifecycle provider goes
 * straight to BaseDataSourceImpl. No other state is kept, so the calls may be made in any order.
 */
package com.welnora.vehicle.mvp.datasource.push;

import com.welnora.vehicle.model.push.ComboPushInfoReq;
import com.welnora.vehicle.model.push.ComboPushInfoRsp;
import com.welnora.vehicle.model.push.ShareOrPushReq;
import com.welnora.vehicle.model.push.ShareOrPushRsp;
import com.welnora.vehicle.model.push.WechatInfoReq;
import com.welnora.vehicle.model.push.WechatInfoRsp;
import com.welnora.vehicle.mvp.contract.push.PushReportContract;
import com.welnora.vehicle.network.RetrofitManager;
import com.welnora.vehicle.network.api.CarApiService;
import com.welnora.vehicle.rrh.datasource.BaseDataSourceImpl;
import com.welnora.vehicle.rrh.network.model.RequestModel;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class PushReportDatasourceImpl extends BaseDataSourceImpl implements PushReportContract.DataSource {

    /**
     * Looked up once per instance during field initialisation, right after the super constructor
     * runs, so it is set before any of the three methods can be called.
     */
    private CarApiService mCarApiService = RetrofitManager.getInstance().getCarApiService();

    /**
     * The provider is only passed on to the base class; this class never reads it.
     */
    public PushReportDatasourceImpl(LifecycleProvider<ActivityEvent> provider) {
        super(provider);
    }

    @Override
    public void doShareOrPush(ShareOrPushReq req, HttpResultSubscriber<ShareOrPushRsp> component) {
        mCarApiService
                .doShareOrPushReport(RequestModel.create(req))
                .compose(this.applySchedulers())
                .subscribe(component);
    }

    @Override
    public void loadComboPushInfo(ComboPushInfoReq req, HttpResultSubscriber<ComboPushInfoRsp> component) {
        mCarApiService
                .getComboPushInfo(RequestModel.create(req))
                .compose(this.applySchedulers())
                .subscribe(component);
    }

    @Override
    public void loadWecharInfo(WechatInfoReq req, HttpResultSubscriber<WechatInfoRsp> component) {
        mCarApiService
                .getWechatInfo(RequestModel.create(req))
                .compose(this.applySchedulers())
                .subscribe(component);
    }
}
