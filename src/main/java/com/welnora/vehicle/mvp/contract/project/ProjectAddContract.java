/*
 * Declares the roles for adding one project. The presenter first asks for a project code, which
 * the view receives as a String. It then submits a ProjectAddReq, whose CommonRsp reply is
 * reported to the view as a bare success call.
 */
package com.welnora.vehicle.mvp.contract.project;

import com.welnora.vehicle.model.CommonRsp;
import com.welnora.vehicle.model.project.ProjectAddReq;
import com.welnora.vehicle.model.project.ProjectItemCodeRsp;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;

import java.util.Map;

public interface ProjectAddContract extends AbstractContract {
    interface ViewRenderer extends AbstractContract.ViewRenderer {
        void refreshProjectCode(String projectCode);

        void onAddProjectSuccess();
    }


    interface DataSource extends AbstractContract.DataSource {
        void getProjectItemCode(Map<String, String> params, HttpResultSubscriber<ProjectItemCodeRsp> callback);

        void doAddProject(ProjectAddReq params, HttpResultSubscriber<CommonRsp> callback);
    }


    interface Presenter extends AbstractContract.Presenter {
        /**
         * Takes no arguments; the data source's getProjectItemCode still receives a map, so the
         * presenter builds any parameters itself.
         */
        void getProjectCode();

        void addProject(ProjectAddReq params);
    }
}
