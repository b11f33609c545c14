/*
 * Declares the roles for picking categories from a cloud list. Paged loads answer with
 * PCloudCategoryRsp, and the view gets a refresh flag, a has-more flag and a search-aware empty
 * signal. One category operation goes through a PCategoryOperReq and ends in a payload-free
 * onOperResult.
 */
package com.welnora.vehicle.mvp.contract.project;

import com.welnora.vehicle.model.CommonRsp;
import com.welnora.vehicle.model.project.categoty.PCategoryOperReq;
import com.welnora.vehicle.model.project.cloud.PCloudCategoryBean;
import com.welnora.vehicle.model.project.cloud.PCloudCategoryRsp;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;

import java.util.List;
import java.util.Map;

public interface ProjectCateCloudAddContract extends AbstractContract {
    interface ViewRenderer extends AbstractContract.ViewRenderer {
        void showCategoryList(List<PCloudCategoryBean> data, boolean refresh);

        void listHasMore(boolean hasMore);

        void emptyCategoryList(boolean isSearchMode);

        void onOperResult();
    }

    interface DataSource extends AbstractContract.DataSource {
        void loadCategoryList(Map<String, String> params, HttpResultSubscriber<PCloudCategoryRsp> callback);

        void doOperCategory(PCategoryOperReq params, HttpResultSubscriber<CommonRsp> callback);
    }

    interface Presenter extends AbstractContract.Presenter {
        /**
         * Takes only a page number and the search flag, so any search text must come from
         * presenter state.
         */
        void getCategoryList(int pageNum, boolean searchMode);

        /**
         * Takes a category id, a sort value and a name, which the presenter must turn into the
         * PCategoryOperReq that doOperCategory expects.
         */
        void operCategory(int categoryId, int sort, String categoryName);

    }
}
