/*
 * Declares the roles for listing project categories. The presenter asks for the list, the data
 * source answers with a ProjectCategoryListRsp, and the view receives ProjectCategoryBean items
 * with paging and empty-state signals.
 */
package com.welnora.vehicle.mvp.contract.project;

import com.welnora.vehicle.model.project.categoty.ProjectCategoryBean;
import com.welnora.vehicle.model.project.categoty.ProjectCategoryListRsp;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;

import java.util.List;
import java.util.Map;

public interface ProjectCategoryContract extends AbstractContract {
    interface ViewRenderer extends AbstractContract.ViewRenderer {
        void showCategoryList(List<ProjectCategoryBean> data, boolean refresh);

        void listHasMore(boolean hasMore);

        void emptyCategoryList(boolean isSearchMode);
    }

    interface DataSource extends AbstractContract.DataSource {
        void loadCategoryList(Map<String, String> params, HttpResultSubscriber<ProjectCategoryListRsp> callback);
    }

    interface Presenter extends AbstractContract.Presenter {
        /**
         * Has no page number, unlike the other category presenters, even though the view still
         * takes refresh and has-more flags.
         */
        void getProjectCategoryList(boolean searchMode);

    }
}
