/*
 * Sends a single request that adds a project category: the ProjectCateAddReq is wrapped by
 * RequestModel.create, posted through the project API service, passed through the base class's
 * applySchedulers transformer and subscribed with the caller's HttpResultSubscriber, which gets
 * the CommonRsp or the error.
 */
package com.welnora.vehicle.mvp.datasource.project;

import com.welnora.vehicle.model.CommonRsp;
import com.welnora.vehicle.model.project.categoty.ProjectCateAddReq;
import com.welnora.vehicle.mvp.contract.project.ProjectCateAddContract;
import com.welnora.vehicle.network.RetrofitManager;
import com.welnora.vehicle.network.api.ProjectApiService;
import com.welnora.vehicle.rrh.datasource.BaseDataSourceImpl;
import com.welnora.vehicle.rrh.network.model.RequestModel;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class ProjectCateAddDatasourceImpl extends BaseDataSourceImpl implements ProjectCateAddContract.DataSource {

    private ProjectApiService mProjectApiService = RetrofitManager.getInstance().getProjectApiService();

    /**
     * The lifecycle provider is only handed to the base class; this class keeps no reference of
     * its own.
     */
    public ProjectCateAddDatasourceImpl(LifecycleProvider<ActivityEvent> lifecycleProvider) {
        super(lifecycleProvider);
    }

    @Override
    public void doAddProjectCate(ProjectCateAddReq projectCategoryAddReq, HttpResultSubscriber<CommonRsp> resultSubscriber) {
        mProjectApiService.addProjectCate(RequestModel.create(projectCategoryAddReq))
                .compose(applySchedulers())
                .subscribe(resultSubscriber);
    }
}
