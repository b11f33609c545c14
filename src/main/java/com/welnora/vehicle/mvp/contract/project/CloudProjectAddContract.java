/*
 * Declares the roles for adding projects from a cloud list. The presenter takes search fields and
 * a page number, which the data source receives as a string map. The view gets pages of
 * CloudProjectBean, a has-more flag and an empty signal that tells search mode apart. Category
 * lookup and project operations run alongside through their own subscribers, and the operation
 * type given to operateProject is the int handed back by operateProjectSuccess.
 */
package com.welnora.vehicle.mvp.contract.project;

import com.welnora.vehicle.model.CommonRsp;
import com.welnora.vehicle.model.project.CloudProjectAddRsp;
import com.welnora.vehicle.model.project.CloudProjectBean;
import com.welnora.vehicle.model.project.ProjectOperateReq;
import com.welnora.vehicle.model.project.cloud.PCloudCategoryBean;
import com.welnora.vehicle.model.project.cloud.PCloudCategoryRsp;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;

import java.util.List;
import java.util.Map;

public interface CloudProjectAddContract extends AbstractContract {
    interface ViewRenderer extends AbstractContract.ViewRenderer {
        /**
         * The refresh flag lets the view choose between replacing its list and appending a further
         * page.
         */
        void showProjectList(List<CloudProjectBean> data, boolean refresh);

        void listHasMore(boolean hasMore);

        /**
         * Carries isSearchMode so the view can show a different empty state for a search with no
         * hits than for an empty list.
         */
        void emptyProjectList(boolean isSearchMode);

        void showPCloudCategoryList(List<PCloudCategoryBean> data);

        void emptyPCloudCategoryList();

        void operateProjectSuccess(int operateType);
    }

    interface DataSource extends AbstractContract.DataSource {
        void loadProjectList(Map<String, String> params, HttpResultSubscriber<CloudProjectAddRsp> callback);

        void loadPCloudCategoryList(Map<String, String> params, HttpResultSubscriber<PCloudCategoryRsp> callback);

        void doOperateProject(ProjectOperateReq params, HttpResultSubscriber<CommonRsp> callback);
    }

    interface Presenter extends AbstractContract.Presenter {
        /**
         * Takes all filters as strings except pageNum; the searchMode flag is the value the view
         * later gets back through emptyProjectList.
         */
        void getProjectList(String projectName, String projectCode, String categoryName, String priceRange, int pageNum, boolean searchMode);

        void getCloudCategory(String categoryName);

        /**
         * Takes the project ids as one String, while doOperateProject receives a ProjectOperateReq
         * instead of a map.
         */
        void operateProject(String projectIds, int operateType);
    }
}
