/*
 * Declares the roles for a project management screen. Project lists are paged through the
 * presenter's filter strings and page number, with a separate keyword-based category list for
 * choosing filters. Project operations carry a ProjectOperateReq. Results reach the view as paged
 * lists, has-more and empty signals, and an operation type on success.
 */
package com.welnora.vehicle.mvp.contract.project;

import com.welnora.vehicle.model.CommonRsp;
import com.welnora.vehicle.model.project.ProjectListBean;
import com.welnora.vehicle.model.project.ProjectListRsp;
import com.welnora.vehicle.model.project.ProjectOperateReq;
import com.welnora.vehicle.model.project.categoty.ProjectCategoryBean;
import com.welnora.vehicle.model.project.categoty.ProjectCategoryListRsp;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;

import java.util.List;
import java.util.Map;

public interface ProjectManagerContract extends AbstractContract {
    interface ViewRenderer extends AbstractContract.ViewRenderer {
        /**
         * The refresh flag tells the view whether to replace its rows or append the next page.
         */
        void showProjectList(List<ProjectListBean> data, boolean refresh);

        void listHasMore(boolean hasMore);

        void emptyProjectList(boolean isSearchMode);

        void showCategoryList(List<ProjectCategoryBean> data, boolean refresh);

        /**
         * Takes no search flag, unlike emptyProjectList, so an empty category list looks the same
         * whether or not a search was made.
         */
        void emptyCategoryList();

        void operateProjectSuccess(int operateType);
    }

    interface DataSource extends AbstractContract.DataSource {
        void loadProjectList(Map<String, String> params, HttpResultSubscriber<ProjectListRsp> callback);

        void loadCategoryList(Map<String, String> params, HttpResultSubscriber<ProjectCategoryListRsp> callback);

        void doOperateProject(ProjectOperateReq params, HttpResultSubscriber<CommonRsp> callback);
    }

    interface Presenter extends AbstractContract.Presenter {
        /**
         * Filters by category id and status as strings, while the cloud variant filters by
         * category name and price range.
         */
        void getProjectList(String projectName, String projectCode, String itemCategoryId, String status, int pageNum, boolean searchMode);

        /**
         * Has no page number, so the boolean refresh passed to showCategoryList is decided by the
         * presenter.
         */
        void getCategoryList(String keyword, boolean searchMode);

        void operateProject(String projectIds, int operateType);
    }
}
