/*
 * Loads the project category list for a screen: the caller's query map goes to
 * getProjectCategoryList, the stream passes through the base class's applySchedulers transformer,
 * and the caller's HttpResultSubscriber receives the ProjectCategoryListRsp or the error.
 */
package com.welnora.vehicle.mvp.datasource.project;

import com.welnora.vehicle.model.project.categoty.ProjectCategoryListRsp;
import com.welnora.vehicle.mvp.contract.project.ProjectCategoryContract;
import com.welnora.vehicle.network.RetrofitManager;
import com.welnora.vehicle.network.api.ProjectApiService;
import com.welnora.vehicle.rrh.datasource.BaseDataSourceImpl;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.Map;

public class ProjectCategoryDatasourceImpl extends BaseDataSourceImpl implements ProjectCategoryContract.DataSource {

    private ProjectApiService mProjectApiService = RetrofitManager.getInstance().getProjectApiService();

    public ProjectCategoryDatasourceImpl(LifecycleProvider<ActivityEvent> lifecycleProvider) {
        super(lifecycleProvider);
    }

    /**
     * The map is forwarded as is, so any keys the endpoint needs must already be in it; nothing is
     * added here.
     */
    @Override
    public void loadCategoryList(Map<String, String> params, HttpResultSubscriber<ProjectCategoryListRsp> resultSubscriber) {
        mProjectApiService.getProjectCategoryList(params)
                .compose(applySchedulers())
                .subscribe(resultSubscriber);
    }
}
