/*
 * Declares the roles for managing project categories. It shares the paged load and the
 * ProjectCategoryListRsp type with the plain category list, and adds one operation call carrying a
 * PCategoryOperReq. The view is told which operation finished through an int operateType.
 */
package com.welnora.vehicle.mvp.contract.project;

import com.welnora.vehicle.model.CommonRsp;
import com.welnora.vehicle.model.project.categoty.PCategoryOperReq;
import com.welnora.vehicle.model.project.categoty.ProjectCategoryBean;
import com.welnora.vehicle.model.project.categoty.ProjectCategoryListRsp;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;

import java.util.List;
import java.util.Map;

public interface ProjectCategoryManagerContract extends AbstractContract {
    interface ViewRenderer extends AbstractContract.ViewRenderer {
        void showCategoryList(List<ProjectCategoryBean> data, boolean refresh);

        void listHasMore(boolean hasMore);

        void emptyCategoryList(boolean isSearchMode);

        /**
         * Receives the operateType passed to operCategory, so a single callback can handle every
         * kind of operation.
         */
        void onOperResult(int operateType);
    }

    interface DataSource extends AbstractContract.DataSource {
        void loadCategoryList(Map<String, String> params, HttpResultSubscriber<ProjectCategoryListRsp> callback);

        void doOperCategory(PCategoryOperReq params, HttpResultSubscriber<CommonRsp> callback);
    }

    interface Presenter extends AbstractContract.Presenter {
        void getCategoryList(int pageNum, boolean searchMode);

        /**
         * Takes no sort value, unlike the cloud-add variant, but adds operateType.
         */
        void operCategory(int categoryId, String categoryName, int operateType);

    }
}
