/*
 * Drives a project list screen: a category list for filtering, a paged project list, and deletion
 * of one project. Each request is built from the current user and store ids and routed through the
 * data source to the view renderer. getCategoryList fetches one level of categories in a single
 * request and puts an "all categories" entry first. getProjectList turns the chosen category ids,
 * keywords and enabled status into query parameters and pages through results with mPage. The id
 * -888 links the two: choosing the leading entry makes getProjectList drop every category filter.
 * operateProject deletes a project and reports its list position back.
 */
package com.welnora.vehicle.mvp.presenter.project;

import com.welnora.vehicle.model.CommonRsp;
import com.welnora.vehicle.model.project.ProjectListBean;
import com.welnora.vehicle.model.project.ProjectListRsp;
import com.welnora.vehicle.model.project.ProjectOperateReq;
import com.welnora.vehicle.model.project.categoty.ProjectCategoryBean;
import com.welnora.vehicle.model.project.categoty.ProjectCategoryListRsp;
import com.welnora.vehicle.mvp.contract.project.ProjectManagerContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.welnora.vehicle.rrh.network.retrofitlibrary.errorhandlecomponent.RetrofitException;
import com.welnora.vehicle.utils.ListUtils;
import com.welnora.vehicle.utils.SharedPreferencesUtils;
import com.welnora.vehicle.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProjectManagerPresenterImpl implements ProjectManagerContract.Presenter {

    private ProjectManagerContract.ViewRenderer viewRenderer;

    private ProjectManagerContract.DataSource dataSource;

    /**
     * Page counter used only by getProjectList. getCategoryList loads without paging.
     */
    private int mPage = 1;

    private final int PAGE_SIZE = 10;

    public ProjectManagerPresenterImpl(ProjectManagerContract.ViewRenderer viewRenderer,
                                       ProjectManagerContract.DataSource dataSource) {
        this.viewRenderer = viewRenderer;
        this.dataSource = dataSource;

    }

    @Override
    public void start() {

    }

    @Override
    public void detach() {
    }

    @Override
    public void getCategoryList(String parentId, boolean showSpinner) {
        // No pageNo or pageSize is sent. The result is shown in one go with the replace flag set.
        Map<String, String> map = new HashMap<>();
        map.put("userId", "" + SharedPreferencesUtils.getUserId());
        map.put("storeId", "" + SharedPreferencesUtils.getStoreId());
        map.put("parentId", parentId);

        viewRenderer.showSpinner();
        dataSource.loadCategoryList(map, new HttpResultSubscriber<ProjectCategoryListRsp>() {
            @Override
            protected void onError(RetrofitException exception) {
                super.onError(exception);

                viewRenderer.showToast(exception.getMessage());
            }

            @Override
            public void onSuccess(ProjectCategoryListRsp rsp) {
                ProjectCategoryListRsp.DataBean data = rsp.getData();
                if (data == null) return;
                List<ProjectCategoryBean> pageData = data.getPageData();
                if (pageData == null) {
                    pageData = new ArrayList<>();
                }

                // Leading "all categories" entry, marked by the id -888
                ProjectCategoryBean cate = new ProjectCategoryBean();
                cate.setItemCategoryName("所有分类");
                cate.setItemCategoryId(-888);

                // The entry is inserted after the null check, so it appears even when the server
                // returns no categories, and the view never receives an empty category list.
                pageData.add(0, cate);

                viewRenderer.showCategoryList(pageData, true);
            }

            @Override
            public void onFinal() {
                super.onFinal();

                viewRenderer.hideSpinner();
            }
        });
    }

    @Override
    public void getProjectList(String categoryId, String flCateId, String slCateId,
                               String keywords, int enableStatus, boolean showSpinner) {
        // A refresh restarts at page 1. Otherwise the page after the last successful load is
        // requested.
        if (showSpinner) {
            mPage = 1;
        }
        Map<String, String> map = new HashMap<>();
        map.put("userId", "" + SharedPreferencesUtils.getUserId());
        map.put("storeId", "" + SharedPreferencesUtils.getStoreId());

        // -888 stands for "all categories", so no category filter is sent
        if (!"-888".equals(categoryId)) {
            // Each of the three ids is added only when non-empty, so a caller can filter by the
            // first level alone.
            if (!StringUtils.isEmpty(categoryId)) {
                map.put("itemCategoryId", categoryId);
            }
            if (!StringUtils.isEmpty(flCateId)) {
                map.put("itemSecondCategoryId", flCateId);
            }
            if (!StringUtils.isEmpty(slCateId)) {
                map.put("itemThirdCategoryId", slCateId);
            }
        }
        // An empty or missing keyword string adds no keyword filter.
        if (!StringUtils.isEmpty(keywords)) {
            map.put("keywords", keywords);
        }

        // The enabled status is sent on every request, unlike the optional filters above.
        map.put("enabledStatus", "" + enableStatus);
        map.put("pageNo", "" + mPage);
        map.put("pageSize", "" + PAGE_SIZE);

        viewRenderer.showSpinner();
        dataSource.loadProjectList(map, new HttpResultSubscriber<ProjectListRsp>() {
            @Override
            protected void onError(RetrofitException exception) {
                super.onError(exception);

                viewRenderer.showToast(exception.getMessage());
            }

            @Override
            public void onSuccess(ProjectListRsp rsp) {
                ProjectListRsp.DataBean data = rsp.getData();
                // Null data returns before mPage moves, so the next non-refresh load repeats the
                // same page.
                if (data == null) return;
                List<ProjectListBean> pageData = data.getPageData();
                if (pageData == null) {
                    pageData = new ArrayList<>();
                }

                // Only page 1 replaces the list and decides the empty view. Later pages append.
                if (mPage == 1) {
                    viewRenderer.showProjectList(pageData, true);
                    viewRenderer.emptyProjectList(ListUtils.isEmpty(pageData));
                } else {
                    viewRenderer.showProjectList(pageData, false);
                }
                mPage++;

                // mPage now names the next page. With totalPage 2, loading page 2 leaves mPage at
                // 3, and 2 >= 3 is false, so loading stops.
                int totalPage = data.getTotalPage();
                viewRenderer.listHasMore(totalPage >= mPage);
            }

            @Override
            public void onFinal() {
                super.onFinal();

                viewRenderer.hideSpinner();
            }
        });

    }

    @Override
    public void operateProject(String projectId, int pos) {
        viewRenderer.showSpinner();

        // The operation type is the literal "delete", so this method only requests deletion.
        ProjectOperateReq req = new ProjectOperateReq(SharedPreferencesUtils.getUserId(),
                SharedPreferencesUtils.getStoreId(),
                projectId, "delete");

        dataSource.doOperateProject(req, new HttpResultSubscriber<CommonRsp>() {
            @Override
            protected void onError(RetrofitException exception) {
                super.onError(exception);

                viewRenderer.showToast(exception.getMessage());
            }

            @Override
            public void onSuccess(CommonRsp rsp) {
                // On success the toast is shown and pos is handed back unchanged to
                // operateProjectSuccess.
                viewRenderer.showToast("删除成功！");
                viewRenderer.operateProjectSuccess(pos);
            }

            @Override
            public void onFinal() {
                super.onFinal();

                // Hiding the spinner is left to onFinal instead of each branch.
                viewRenderer.hideSpinner();
            }
        });
    }
}
