/*
 * Drives category management: loadCategoryList fetches the project category list from a query map
 * and doOperCategory posts a PCategoryOperReq, wrapped by RequestModel.create, to the operCategroy
 * endpoint. Both chains pass through applySchedulers and end in the caller's HttpResultSubscriber,
 * and both use the one ProjectApiService taken from RetrofitManager when the object is built.
 */
package com.welnora.vehicle.mvp.datasource.project;

import com.welnora.vehicle.model.CommonRsp;
import com.welnora.vehicle.model.project.categoty.PCategoryOperReq;
import com.welnora.vehicle.model.project.categoty.ProjectCategoryListRsp;
import com.welnora.vehicle.mvp.contract.project.ProjectCategoryManagerContract;
import com.welnora.vehicle.network.RetrofitManager;
import com.welnora.vehicle.network.api.ProjectApiService;
import com.welnora.vehicle.rrh.datasource.BaseDataSourceImpl;
import com.welnora.vehicle.rrh.network.model.RequestModel;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.Map;

public class ProjectCategooryManagerDatasourceImpl extends BaseDataSourceImpl implements ProjectCategoryManagerContract.DataSource {

    private ProjectApiService mProjectApiService = RetrofitManager.getInstance().getProjectApiService();

    public ProjectCategooryManagerDatasourceImpl(LifecycleProvider<ActivityEvent> lifecycleProvider) {
        super(lifecycleProvider);
    }

    /**
     * Shares the operCategroy endpoint with ProjectCateCloudAddDatasourceImpl; which operation is
     * performed is decided by the request object, not by this method.
     */
    @Override
    public void doOperCategory(PCategoryOperReq operReq, HttpResultSubscriber<CommonRsp> resultSubscriber) {
        mProjectApiService.operCategroy(RequestModel.create(operReq))
                .compose(applySchedulers())
                .subscribe(resultSubscriber);
    }

    @Override
    public void loadCategoryList(Map<String, String> params, HttpResultSubscriber<ProjectCategoryListRsp> resultSubscriber) {
        mProjectApiService.getProjectCategoryList(params)
                .compose(applySchedulers())
                .subscribe(resultSubscriber);
    }
}
