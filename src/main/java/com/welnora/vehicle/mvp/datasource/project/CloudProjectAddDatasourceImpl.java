/*
 * Backs a screen for adding cloud projects: it loads the cloud category list and the cloud project
 * list with query maps, and posts a project operation built from a ProjectOperateReq. Every method
 * pushes its stream through applySchedulers and subscribes the caller's HttpResultSubscriber, so
 * no request starts until subscribe runs and results come back only via that callback. All three
 * calls use the one ProjectApiService reference taken from RetrofitManager at construction.
 */
package com.welnora.vehicle.mvp.datasource.project;

import com.welnora.vehicle.model.CommonRsp;
import com.welnora.vehicle.model.project.CloudProjectAddRsp;
import com.welnora.vehicle.model.project.ProjectOperateReq;
import com.welnora.vehicle.model.project.cloud.PCloudCategoryRsp;
import com.welnora.vehicle.mvp.contract.project.CloudProjectAddContract;
import com.welnora.vehicle.network.RetrofitManager;
import com.welnora.vehicle.network.api.ProjectApiService;
import com.welnora.vehicle.rrh.datasource.BaseDataSourceImpl;
import com.welnora.vehicle.rrh.network.model.RequestModel;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.Map;

public class CloudProjectAddDatasourceImpl extends BaseDataSourceImpl implements CloudProjectAddContract.DataSource {

    private ProjectApiService mProjectApiService = RetrofitManager.getInstance().getProjectApiService();

    public CloudProjectAddDatasourceImpl(LifecycleProvider<ActivityEvent> lifecycleProvider) {
        super(lifecycleProvider);
    }

    /**
     * Same operateProject endpoint that ProjectManagerDatasourceImpl calls; the request object is
     * passed through RequestModel.create rather than sent as a map.
     */
    @Override
    public void doOperateProject(ProjectOperateReq projectOperateReq, HttpResultSubscriber<CommonRsp> resultSubscriber) {
        mProjectApiService.operateProject(RequestModel.create(projectOperateReq))
                .compose(applySchedulers())
                .subscribe(resultSubscriber);
    }

    @Override
    public void loadPCloudCategoryList(Map<String, String> params, HttpResultSubscriber<PCloudCategoryRsp> resultSubscriber) {
        mProjectApiService.getPCloudCategoryList(params)
                .compose(applySchedulers())
                .subscribe(resultSubscriber);
    }

    @Override
    public void loadProjectList(Map<String, String> params, HttpResultSubscriber<CloudProjectAddRsp> resultSubscriber) {
        mProjectApiService.getCloudProjectList(params)
                .compose(applySchedulers())
                .subscribe(resultSubscriber);
    }
}
