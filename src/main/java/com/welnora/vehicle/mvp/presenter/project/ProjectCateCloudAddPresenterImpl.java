/*
 * Loads pages of cloud categories for the current user and store, and runs an operation on one of
 * them, reporting each step to the view renderer. getCategoryList builds a query map, shows the
 * spinner and hands the map to the data source. Its callback shows the page and advances mPage,
 * which the next call reads. operCategory sends a PCategoryOperReq built from both category ids
 * and a type string, then tells the view the operation finished.
 */
package com.welnora.vehicle.mvp.presenter.project;

import com.welnora.vehicle.model.CommonRsp;
import com.welnora.vehicle.model.project.categoty.PCategoryOperReq;
import com.welnora.vehicle.model.project.cloud.PCloudCategoryBean;
import com.welnora.vehicle.model.project.cloud.PCloudCategoryRsp;
import com.welnora.vehicle.mvp.contract.project.ProjectCateCloudAddContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.welnora.vehicle.rrh.network.retrofitlibrary.errorhandlecomponent.RetrofitException;
import com.welnora.vehicle.utils.ListUtils;
import com.welnora.vehicle.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProjectCateCloudAddPresenterImpl implements ProjectCateCloudAddContract.Presenter {

    private ProjectCateCloudAddContract.ViewRenderer viewRenderer;

    private ProjectCateCloudAddContract.DataSource dataSource;

    /**
     * Next page to request. It starts at 1, goes back to 1 on a refresh, and is advanced only by a
     * successful page load.
     */
    private int mPage = 1;

    private final int PAGE_SIZE = 10;

    public ProjectCateCloudAddPresenterImpl(ProjectCateCloudAddContract.ViewRenderer viewRenderer,
                                            ProjectCateCloudAddContract.DataSource dataSource) {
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
        // A true showSpinner marks a refresh and restarts paging at page 1. False asks for the
        // page after the last successful load.
        if (showSpinner) {
            mPage = 1;
        }

        Map<String, String> map = new HashMap<>();
        map.put("userId", "" + SharedPreferencesUtils.getUserId());
        map.put("storeId", "" + SharedPreferencesUtils.getStoreId());
        map.put("parentId", "0");
        map.put("pageNo", "" + mPage);
        map.put("pageSize", "" + PAGE_SIZE);

        viewRenderer.showSpinner();
        dataSource.loadCategoryList(map, new HttpResultSubscriber<PCloudCategoryRsp>() {
            @Override
            protected void onError(RetrofitException exception) {
                super.onError(exception);

                viewRenderer.showToast(exception.getMessage());
            }

            @Override
            public void onSuccess(PCloudCategoryRsp rsp) {
                PCloudCategoryRsp.DataBean data = rsp.getData();
                if (data == null) return;
                List<PCloudCategoryBean> pageData = data.getPageData();
                if (pageData == null) {
                    pageData = new ArrayList<>();
                }

                // Page 1 replaces the list and decides whether the empty view shows. Later pages
                // append, so an empty later page never switches to the empty view.
                if (mPage == 1) {
                    viewRenderer.showCategoryList(pageData, true);
                    viewRenderer.emptyCategoryList(ListUtils.isEmpty(pageData));
                } else {
                    viewRenderer.showCategoryList(pageData, false);
                }
                mPage++;

                // mPage now names the next page, so more remain while totalPage >= mPage. With
                // totalPage 3, loading page 2 leaves mPage at 3 and more to load; loading page 3
                // leaves mPage at 4 and stops.
                int totalPage = data.getTotalPage();
                viewRenderer.listHasMore(totalPage >= mPage);
            }

            @Override
            public void onFinal() {
                // Hiding the spinner is left to onFinal. Neither onError nor onSuccess hides it,
                // including when onSuccess returns early on null data.
                super.onFinal();

                viewRenderer.hideSpinner();
            }
        });
    }

    @Override
    public void operCategory(int parCatId, int goodsCatId, String type) {
        PCategoryOperReq req = new PCategoryOperReq();
        req.setUserId(SharedPreferencesUtils.getUserId());
        req.setStoreId(SharedPreferencesUtils.getStoreId());
        req.setItemCategoryId(goodsCatId);
        req.setParentId(parCatId);
        req.setType(type);

        viewRenderer.showSpinner();
        dataSource.doOperCategory(req, new HttpResultSubscriber<CommonRsp>() {
            @Override
            protected void onError(RetrofitException exception) {
                super.onError(exception);

                viewRenderer.showToast(exception.getMessage());
                // This subscriber has no onFinal override, so onError and onSuccess each hide the
                // spinner themselves.
                viewRenderer.hideSpinner();
            }

            @Override
            public void onSuccess(CommonRsp commonRsp) {
                // Only the download type gets a success toast. Every type still ends in
                // onOperResult.
                if ("download".equals(type)) {
                    viewRenderer.showToast("下载成功！");
                }
                viewRenderer.onOperResult();
                viewRenderer.hideSpinner();
            }
        });
    }
}
