/*
 * Declares the roles for adding a project category. The presenter passes a ProjectCateAddReq
 * straight to the data source and reports success to the view with no payload.
 */
package com.welnora.vehicle.mvp.contract.project;

import com.welnora.vehicle.model.CommonRsp;
import com.welnora.vehicle.model.project.categoty.ProjectCateAddReq;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;

public interface ProjectCateAddContract extends AbstractContract {
    interface ViewRenderer extends AbstractContract.ViewRenderer {
        void onAddCateSuccess();
    }


    interface DataSource extends AbstractContract.DataSource {
        void doAddProjectCate(ProjectCateAddReq params, HttpResultSubscriber<CommonRsp> callback);
    }


    interface Presenter extends AbstractContract.Presenter {
        void addProjectCate(ProjectCateAddReq params);
    }
}
