/*
 * Submits a new project category and tells the view when the request succeeds. addProjectCate
 * shows the spinner and passes the request to the data source with a subscriber. On error the
 * subscriber toasts the exception message, in onFinal it hides the spinner, and on success it
 * calls onAddCateSuccess without reading the reply. start and detach are empty.
 */
package com.welnora.vehicle.mvp.presenter.project;

import com.welnora.vehicle.model.CommonRsp;
import com.welnora.vehicle.model.project.categoty.ProjectCateAddReq;
import com.welnora.vehicle.mvp.contract.project.ProjectCateAddContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.welnora.vehicle.rrh.network.retrofitlibrary.errorhandlecomponent.RetrofitException;

public class ProjectCateAddPresenterImpl implements ProjectCateAddContract.Presenter {

    private ProjectCateAddContract.ViewRenderer viewRenderer;
    private ProjectCateAddContract.DataSource dataSource;

    public ProjectCateAddPresenterImpl(ProjectCateAddContract.ViewRenderer viewRenderer,
                                       ProjectCateAddContract.DataSource dataSource) {
        this.viewRenderer = viewRenderer;
        this.dataSource = dataSource;
    }

    @Override
    public void addProjectCate(ProjectCateAddReq reqBean) {
        viewRenderer.showSpinner();
        // The request bean is sent exactly as the caller built it; no user or store id is added
        // here.
        dataSource.doAddProjectCate(reqBean, new HttpResultSubscriber<CommonRsp>() {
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
                // No success toast is shown here; the reply body is ignored, and only
                // onAddCateSuccess is called.
                viewRenderer.onAddCateSuccess();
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
