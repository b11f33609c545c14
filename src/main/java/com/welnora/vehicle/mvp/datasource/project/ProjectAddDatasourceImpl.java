/*
 * Supports adding a project: getProjectItemCode reads an item code with a query map, and
 * doAddProject submits a ProjectAddReq wrapped by RequestModel.create. Both calls run through
 * applySchedulers and report only through the caller's subscriber. The class does not enforce that
 * the code is fetched before the add is sent.
 */
package com.welnora.vehicle.mvp.datasource.project;

import com.welnora.vehicle.model.CommonRsp;
import com.welnora.vehicle.model.project.ProjectAddReq;
import com.welnora.vehicle.model.project.ProjectItemCodeRsp;
import com.welnora.vehicle.mvp.contract.project.ProjectAddContract;
import com.welnora.vehicle.network.RetrofitManager;
import com.welnora.vehicle.network.api.ProjectApiService;
import com.welnora.vehicle.rrh.datasource.BaseDataSourceImpl;
import com.welnora.vehicle.rrh.network.model.RequestModel;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.Map;

public class ProjectAddDatasourceImpl extends BaseDataSourceImpl implements ProjectAddContract.DataSource {

    private ProjectApiService mProjectApiService = RetrofitManager.getInstance().getProjectApiService();

    public ProjectAddDatasourceImpl(LifecycleProvider<ActivityEvent> lifecycleProvider) {
        super(lifecycleProvider);
    }

    @Override
    public void doAddProject(ProjectAddReq projectAddReq, HttpResultSubscriber<CommonRsp> resultSubscriber) {
        mProjectApiService.projectAdd(RequestModel.create(projectAddReq))
                .compose(applySchedulers())
                .subscribe(resultSubscriber);
    }

    /**
     * Despite the get prefix this returns nothing; the item code response is delivered to
     * resultSubscriber.
     */
    @Override
    public void getProjectItemCode(Map<String, String> params, HttpResultSubscriber<ProjectItemCodeRsp> resultSubscriber) {
        mProjectApiService.getProjectItemCode(params)
                .compose(applySchedulers())
                .subscribe(resultSubscriber);
    }
}
