/*
 * Serves a report preview screen with three network calls that return nothing directly. Each
 * builds a request stream, applies the base class's applySchedulers transformer and subscribes the
 * caller's HttpResultSubscriber, which receives the response or error. Assignment goes through the
 * task API service with the bean wrapped by RequestModel.create, while the report detail and
 * master list reads send a plain key-value map through the car API service. The calls share no
 * state beyond the two service references, so they can be issued in any order.
 */
package com.welnora.vehicle.mvp.datasource.preview;

import com.welnora.vehicle.model.assign.AssignReqBean;
import com.welnora.vehicle.model.assign.AssignRsp;
import com.welnora.vehicle.model.master.MasterListRsp;
import com.welnora.vehicle.model.report.CheckReportRsp;
import com.welnora.vehicle.mvp.contract.preview.PreviewReportContract;
import com.welnora.vehicle.network.RetrofitManager;
import com.welnora.vehicle.network.api.CarApiService;
import com.welnora.vehicle.network.api.TaskApiService;
import com.welnora.vehicle.rrh.datasource.BaseDataSourceImpl;
import com.welnora.vehicle.rrh.network.model.RequestModel;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.Map;

public class PreviewReportDatasourceImpl extends BaseDataSourceImpl implements PreviewReportContract.DataSource {

    private CarApiService mCarApiService = RetrofitManager.getInstance().getCarApiService();
    /**
     * Task service used only by doAssign; the other two calls go through mCarApiService.
     */
    private TaskApiService mApiService = RetrofitManager.getInstance().getTaskApiService();

    public PreviewReportDatasourceImpl(LifecycleProvider<ActivityEvent> lifecycleProvider) {
        super(lifecycleProvider);
    }

    @Override
    public void doAssign(AssignReqBean reqBean, HttpResultSubscriber<AssignRsp> resultSubscriber) {
        mApiService.doAssign(RequestModel.create(reqBean))
                .compose(applySchedulers())
                .subscribe(resultSubscriber);
    }

    @Override
    public void loadCheckReportDetail(Map<String, String> params, HttpResultSubscriber<CheckReportRsp> resultSubscriber) {
        mCarApiService.getCheckReport(params)
                .compose(applySchedulers())
                .subscribe(resultSubscriber);
    }

    @Override
    public void loadMasterList(Map<String, String> params, HttpResultSubscriber<MasterListRsp> resultSubscriber) {
        mCarApiService.getMasterList(params)
                .compose(applySchedulers())
                .subscribe(resultSubscriber);
    }
}
