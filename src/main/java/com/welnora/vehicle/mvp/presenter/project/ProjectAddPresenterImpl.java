/*
 * Saves a new store project and fetches a project item code for the store, both through the data
 * source. Each call shows the spinner first and uses a subscriber whose onError toasts the
 * exception message and whose onFinal hides the spinner. On success, addProject toasts "保存成功" and
 * notifies the view, while getProjectCode passes the server's item code to the view after
 * StringUtils.isEmptyInit. start and detach are empty.
 */
package com.welnora.vehicle.mvp.presenter.project;

import com.welnora.vehicle.model.CommonRsp;
import com.welnora.vehicle.model.project.ProjectAddReq;
import com.welnora.vehicle.model.project.ProjectItemCodeRsp;
import com.welnora.vehicle.mvp.contract.project.ProjectAddContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.welnora.vehicle.rrh.network.retrofitlibrary.errorhandlecomponent.RetrofitException;
import com.welnora.vehicle.utils.SharedPreferencesUtils;
import com.welnora.vehicle.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class ProjectAddPresenterImpl implements ProjectAddContract.Presenter {

    private ProjectAddContract.ViewRenderer viewRenderer;
    private ProjectAddContract.DataSource dataSource;

    public ProjectAddPresenterImpl(ProjectAddContract.ViewRenderer viewRenderer,
                                   ProjectAddContract.DataSource dataSource) {
        this.viewRenderer = viewRenderer;
        this.dataSource = dataSource;
    }

    @Override
    public void addProject(ProjectAddReq reqBean) {
        viewRenderer.showSpinner();
        // The request bean is sent as the caller built it; this presenter adds no user or store
        // id.
        dataSource.doAddProject(reqBean, new HttpResultSubscriber<CommonRsp>() {
            @Override
            protected void onError(RetrofitException ex) {
                super.onError(ex);
                viewRenderer.showToast(ex.getMessage());
            }

            @Override
            public void onFinal() {
                super.onFinal();
                viewRenderer.hideSpinner();
            }

            @Override
            public void onSuccess(CommonRsp rsp) {
                // Success is decided only by the reply reaching onSuccess, and the CommonRsp
                // content is not inspected.
                viewRenderer.showToast("保存成功");
                viewRenderer.onAddProjectSuccess();
            }
        });
    }

    @Override
    public void getProjectCode() {
        Map<String, String> map = new HashMap<>();
        // Only the store id is sent for the code request; no user id is added.
        map.put("storeId", "" + SharedPreferencesUtils.getStoreId());

        viewRenderer.showSpinner();
        dataSource.getProjectItemCode(map, new HttpResultSubscriber<ProjectItemCodeRsp>() {
            @Override
            protected void onError(RetrofitException ex) {
                super.onError(ex);
                viewRenderer.showToast(ex.getMessage());
            }

            @Override
            public void onFinal() {
                super.onFinal();
                viewRenderer.hideSpinner();
            }

            @Override
            public void onSuccess(ProjectItemCodeRsp rsp) {
                ProjectItemCodeRsp.DataBean data = rsp.getData();
                // When data is null, refreshProjectCode is not called, so the view keeps whatever
                // code it already shows.
                if (data != null) {
                    String itemCode = StringUtils.isEmptyInit(data.getItemCode());
                    viewRenderer.refreshProjectCode(itemCode);
                }
            }
        });
    }


    @Override
    public void start() {
    }

    @Override
    public void detach() {
    }
}
