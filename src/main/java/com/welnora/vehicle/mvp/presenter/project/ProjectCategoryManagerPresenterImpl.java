/*
 * Pages through the categories under a given parent for the current user and store, and runs
 * operations on single categories, reporting results to the view renderer. getCategoryList and its
 * success callback share mPage: the call reads it to build the query and the callback advances it.
 * A page is therefore requested again only after a refresh or a load that did not succeed.
 * operCategory sends the category id and type, and on success passes the list position it was
 * given back to the view.
 */
package com.welnora.vehicle.mvp.presenter.project;

import com.welnora.vehicle.model.CommonRsp;
import com.welnora.vehicle.model.project.categoty.PCategoryOperReq;
import com.welnora.vehicle.model.project.categoty.ProjectCategoryBean;
import com.welnora.vehicle.model.project.categoty.ProjectCategoryListRsp;
import com.welnora.vehicle.mvp.contract.project.ProjectCategoryManagerContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.welnora.vehicle.rrh.network.retrofitlibrary.errorhandlecomponent.RetrofitException;
import com.welnora.vehicle.utils.ListUtils;
import com.welnora.vehicle.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProjectCategoryManagerPresenterImpl implements ProjectCategoryManagerContract.Presenter {

    private ProjectCategoryManagerContract.ViewRenderer viewRenderer;

    private ProjectCategoryManagerContract.DataSource dataSource;

    /**
     * Page counter shared with the success callback. It is 1 after a refresh.
     */
    private int mPage = 1;

    private final int PAGE_SIZE = 10;

    public ProjectCategoryManagerPresenterImpl(ProjectCategoryManagerContract.ViewRenderer viewRenderer,
                                               ProjectCategoryManagerContract.DataSource dataSource) {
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
    public void getCategoryList(int parentId, boolean showSpinner) {
        // True restarts at page 1. False requests the page after the last successful load.
        if (showSpinner) {
            mPage = 1;
        }

        Map<String, String> map = new HashMap<>();
        map.put("userId", "" + SharedPreferencesUtils.getUserId());
        map.put("storeId", "" + SharedPreferencesUtils.getStoreId());
        // The caller's parentId is sent as given, so the listed categories depend on it.
        map.put("parentId", "" + parentId);
        map.put("pageNo", "" + mPage);
        map.put("pageSize", "" + PAGE_SIZE);

        viewRenderer.showSpinner();
        dataSource.loadCategoryList(map, new HttpResultSubscriber<ProjectCategoryListRsp>() {
            @Override
            protected void onError(RetrofitException exception) {
                super.onError(exception);

                viewRenderer.showToast(exception.getMessage());
            }

            @Override
            public void onSuccess(ProjectCategoryListRsp rsp) {
                // A response without data returns before mPage moves, so the next non-refresh load
                // asks for the same page again.
                ProjectCategoryListRsp.DataBean data = rsp.getData();
                if (data == null) return;
                List<ProjectCategoryBean> pageData = data.getPageData();
                if (pageData == null) {
                    pageData = new ArrayList<>();
                }

                // Only the first page replaces the list and sets the empty view. Later pages
                // append, even when they are empty.
                if (mPage == 1) {
                    viewRenderer.showCategoryList(pageData, true);
                    viewRenderer.emptyCategoryList(ListUtils.isEmpty(pageData));
                } else {
                    viewRenderer.showCategoryList(pageData, false);
                }
                mPage++;

                // With totalPage 1, loading page 1 leaves mPage at 2, and 1 >= 2 is false, so the
                // view is told no more pages remain.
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
    public void operCategory(int categoryId, String type, int position) {
        PCategoryOperReq req = new PCategoryOperReq();
        req.setUserId(SharedPreferencesUtils.getUserId());
        req.setStoreId(SharedPreferencesUtils.getStoreId());
        req.setItemCategoryId(categoryId);
        req.setType(type);

        viewRenderer.showSpinner();
        dataSource.doOperCategory(req, new HttpResultSubscriber<CommonRsp>() {
            @Override
            protected void onError(RetrofitException exception) {
                super.onError(exception);

                viewRenderer.showToast(exception.getMessage());
                // Without an onFinal override, the spinner has to be hidden on the error path as
                // well as on success.
                viewRenderer.hideSpinner();
            }

            @Override
            public void onSuccess(CommonRsp commonRsp) {
                // Only the delete type shows a toast. The position is passed to onOperResult
                // unchanged for every type.
                if ("delete".equals(type)) {
                    viewRenderer.showToast("删除成功！");
                }
                viewRenderer.onOperResult(position);
                viewRenderer.hideSpinner();
            }
        });

    }
}
