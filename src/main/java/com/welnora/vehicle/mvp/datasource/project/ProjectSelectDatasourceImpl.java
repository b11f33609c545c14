/*
 * Supports selecting projects: doGetProject reads selectable projects through getSelectProject and
 * loadCategoryList reads the project category list, both from caller-supplied query maps. Neither
 * method wraps its input in RequestModel. Each composes applySchedulers onto the stream and
 * subscribes the caller's HttpResultSubscriber, which receives the response or the error.
 */
package com.welnora.vehicle.mvp.datasource.project;

import com.welnora.vehicle.model.project.ProjectSelectRsp;
import com.welnora.vehicle.model.project.categoty.ProjectCategoryListRsp;
import com.welnora.vehicle.mvp.contract.project.ProjectSelectContract;
import com.welnora.vehicle.network.RetrofitManager;
import com.welnora.vehicle.network.api.ProjectApiService;
import com.welnora.vehicle.rrh.datasource.BaseDataSourceImpl;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.Map;

public class ProjectSelectDatasourceImpl extends BaseDataSourceImpl implements ProjectSelectContract.DataSource {

    private ProjectApiService mProjectApiService = RetrofitManager.getInstance().getProjectApiService();

    public ProjectSelectDatasourceImpl(LifecycleProvider<ActivityEvent> lifecycleProvider) {
        super(lifecycleProvider);
    }

    /**
     * Despite its do prefix this is a read like loadCategoryList; it only forwards the map to
     * getSelectProject.
     */
    @Override
    public void doGetProject(Map<String, String> params, HttpResultSubscriber<ProjectSelectRsp> resultSubscriber) {
        mProjectApiService.getSelectProject(params)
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
