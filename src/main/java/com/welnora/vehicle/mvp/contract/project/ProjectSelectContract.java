/*
 * Declares the roles for selecting projects. One request returns a ProjectSelectRsp that holds
 * both category groups and a page of project items. A second request returns the plain category
 * list. The view handles the groups, the paged items and the categories through separate calls.
 */
package com.welnora.vehicle.mvp.contract.project;

import com.welnora.vehicle.model.project.ProjectSelectRsp;
import com.welnora.vehicle.model.project.categoty.ProjectCategoryBean;
import com.welnora.vehicle.model.project.categoty.ProjectCategoryListRsp;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;

import java.util.List;
import java.util.Map;

public interface ProjectSelectContract extends AbstractContract {
    interface ViewRenderer extends AbstractContract.ViewRenderer {
        /**
         * Receives the ItemCategorysBean list from the same ProjectSelectRsp whose PageDataBean
         * items go to showProjectItem.
         */
        void showProject(List<ProjectSelectRsp.DataBean.ItemCategorysBean> itemCategorys);

        void showProjectItem(List<ProjectSelectRsp.DataBean.PageDataBean> list, boolean refresh);

        void listHasMore(boolean hasMore);

        void showCateList(List<ProjectCategoryBean> list);

        void emptyProjectList(boolean isSearchMode);
    }

    interface DataSource extends AbstractContract.DataSource {
        void doGetProject(Map<String, String> params, HttpResultSubscriber<ProjectSelectRsp> callback);

        void loadCategoryList(Map<String, String> params, HttpResultSubscriber<ProjectCategoryListRsp> callback);
    }

    interface Presenter extends AbstractContract.Presenter {
        /**
         * Takes status and orderWay as ints and the other filters as strings, but no page number,
         * so paging state must live in the presenter.
         */
        void getSelectProject(String categoryId, String name, String id, String projectPrice, int status, int orderWay, String pstyle, boolean searchMode);

        /**
         * Takes no arguments and leads to showCateList, which, unlike the other list callbacks,
         * has no refresh flag.
         */
        void getProjectCate();
    }
}
