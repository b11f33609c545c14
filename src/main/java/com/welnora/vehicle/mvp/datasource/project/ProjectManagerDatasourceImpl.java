/*
 * Backs a project management screen with three independent calls on one ProjectApiService. The
 * category list and the project list are read with query maps, and project operations are posted
 * as a ProjectOperateReq wrapped by RequestModel.create. Each method composes applySchedulers onto
 * the stream and subscribes the caller's HttpResultSubscriber, so results arrive only through that
 * callback. The class holds no state between calls, so refreshing a list after an operation is
 * left to whoever receives the CommonRsp.
 */
package com.welnora.vehicle.mvp.datasource.project;

import com.welnora.vehicle.model.CommonRsp;
import com.welnora.vehicle.model.project.ProjectListRsp;
import com.welnora.vehicle.model.project.ProjectOperateReq;
import com.welnora.vehicle.model.project.categoty.ProjectCategoryListRsp;
import com.welnora.vehicle.mvp.contract.project.ProjectManagerContract;
import com.welnora.vehicle.network.RetrofitManager;
import com.welnora.vehicle.network.api.ProjectApiService;
import com.welnora.vehicle.rrh.datasource.BaseDataSourceImpl;
import com.welnora.vehicle.rrh.network.model.RequestModel;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.Map;

public class ProjectManagerDatasourceImpl extends BaseDataSourceImpl implements ProjectManagerContract.DataSource {

    private ProjectApiService mProjectApiService = RetrofitManager.getInstance().getProjectApiService();

    public ProjectManagerDatasourceImpl(LifecycleProvider<ActivityEvent> lifecycleProvider) {
        super(lifecycleProvider);
    }

    @Override
    public void doOperateProject(ProjectOperateReq projectOperateReq, HttpResultSubscriber<CommonRsp> resultSubscriber) {
        mProjectApiService.operateProject(RequestModel.create(projectOperateReq))
                .compose(applySchedulers())
                .subscribe(resultSubscriber);
    }

    @Override
    public void loadCategoryList(Map<String, String> params, HttpResultSubscriber<ProjectCategoryListRsp> resultSubscriber) {
        mProjectApiService.getProjectCategoryList(params)
                .compose(applySchedulers())
                .subscribe(resultSubscriber);
    }

    /**
     * Response type is ProjectListRsp, unlike the CloudProjectAddRsp returned by the cloud project
     * list call.
     */
    @Override
    public void loadProjectList(Map<String, String> params, HttpResultSubscriber<ProjectListRsp> resultSubscriber) {
        mProjectApiService.getProjectList(params)
                .compose(applySchedulers())
                .subscribe(resultSubscriber);
    }
}
