/*
 * Backs adding cloud project categories: loadCategoryList reads the cloud category list from a
 * query map, and doOperCategory posts a PCategoryOperReq wrapped by RequestModel.create. Each
 * method applies the base class's applySchedulers transformer and subscribes the caller's
 * subscriber, so results come only through callbacks.
 */
package com.welnora.vehicle.mvp.datasource.project;

import com.welnora.vehicle.model.CommonRsp;
import com.welnora.vehicle.model.project.categoty.PCategoryOperReq;
import com.welnora.vehicle.model.project.cloud.PCloudCategoryRsp;
import com.welnora.vehicle.mvp.contract.project.ProjectCateCloudAddContract;
import com.welnora.vehicle.network.RetrofitManager;
import com.welnora.vehicle.network.api.ProjectApiService;
import com.welnora.vehicle.rrh.datasource.BaseDataSourceImpl;
import com.welnora.vehicle.rrh.network.model.RequestModel;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.Map;

public class ProjectCateCloudAddDatasourceImpl extends BaseDataSourceImpl implements ProjectCateCloudAddContract.DataSource {

    private ProjectApiService mProjectApiService = RetrofitManager.getInstance().getProjectApiService();

    public ProjectCateCloudAddDatasourceImpl(LifecycleProvider<ActivityEvent> lifecycleProvider) {
        super(lifecycleProvider);
    }

    /**
     * The parameter name mentions adding, but any PCategoryOperReq is forwarded unchanged to
     * operCategroy.
     */
    @Override
    public void doOperCategory(PCategoryOperReq projectCategoryAddReq, HttpResultSubscriber<CommonRsp> resultSubscriber) {
        mProjectApiService.operCategroy(RequestModel.create(projectCategoryAddReq))
                .compose(applySchedulers())
                .subscribe(resultSubscriber);
    }

    /**
     * Uses the same getPCloudCategoryList endpoint as CloudProjectAddDatasourceImpl, whereas the
     * category manager datasource loads from getProjectCategoryList instead; the response type
     * here is PCloudCategoryRsp.
     */
    @Override
    public void loadCategoryList(Map<String, String> params, HttpResultSubscriber<PCloudCategoryRsp> resultSubscriber) {
        mProjectApiService.getPCloudCategoryList(params)
                .compose(applySchedulers())
                .subscribe(resultSubscriber);
    }
}
