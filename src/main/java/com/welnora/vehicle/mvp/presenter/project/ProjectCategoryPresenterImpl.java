/*
 * Loads the project categories of the current user and store twenty at a time and feeds them to
 * the view renderer. getProjectCategoryList sends user, store, page number and page size to the
 * data source. The success callback shows the page, decides the empty view on the first page,
 * advances mPage and reports whether more pages remain. A refresh (showSpinner true) restarts from
 * page 1; otherwise the next page is requested.
 */
package com.welnora.vehicle.mvp.presenter.project;

import com.welnora.vehicle.model.goods.CloudGoodListReq;
import com.welnora.vehicle.model.project.categoty.ProjectCategoryBean;
import com.welnora.vehicle.model.project.categoty.ProjectCategoryListRsp;
import com.welnora.vehicle.mvp.contract.project.ProjectCategoryContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.welnora.vehicle.rrh.network.retrofitlibrary.errorhandlecomponent.RetrofitException;
import com.welnora.vehicle.utils.ListUtils;
import com.welnora.vehicle.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProjectCategoryPresenterImpl implements ProjectCategoryContract.Presenter {

    private ProjectCategoryContract.ViewRenderer viewRenderer;

    private ProjectCategoryContract.DataSource dataSource;

    /**
     * Next page to request. It is read when building the query and advanced only in the success
     * callback.
     */
    private int mPage = 1;

    private final int PAGE_SIZE = 20;

    public ProjectCategoryPresenterImpl(ProjectCategoryContract.ViewRenderer viewRenderer,
                                        ProjectCategoryContract.DataSource dataSource) {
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
    public void getProjectCategoryList(boolean showSpinner) {
        // A refresh resets paging so the first page replaces whatever the view shows.
        if (showSpinner) {
            mPage = 1;
        }

        Map<String, String> map = new HashMap<>();
        map.put("userId", "" + SharedPreferencesUtils.getUserId());
        map.put("storeId", "" + SharedPreferencesUtils.getStoreId());
        map.put("pageNo", "" + mPage);
        map.put("pageSize", "" + PAGE_SIZE);

        viewRenderer.showSpinner();
        CloudGoodListReq cloudGoodListReq = new CloudGoodListReq(SharedPreferencesUtils.getUserId(),
                SharedPreferencesUtils.getStoreId(), mPage, PAGE_SIZE);
        dataSource.loadCategoryList(map, new HttpResultSubscriber<ProjectCategoryListRsp>() {
            @Override
            protected void onError(RetrofitException exception) {
                super.onError(exception);

                viewRenderer.showToast(exception.getMessage());
            }

            @Override
            public void onSuccess(ProjectCategoryListRsp rsp) {
                ProjectCategoryListRsp.DataBean data = rsp.getData();
                // Null data returns before mPage is advanced, so the same page is asked for on the
                // next load.
                if (data == null) return;
                List<ProjectCategoryBean> pageData = data.getPageData();
                if (pageData == null) {
                    pageData = new ArrayList<>();
                }

                // Page 1 replaces the list and sets the empty view. Later pages only append.
                if (mPage == 1) {
                    viewRenderer.showCategoryList(pageData, true);
                    viewRenderer.emptyCategoryList(ListUtils.isEmpty(pageData));
                } else {
                    viewRenderer.showCategoryList(pageData, false);
                }
                mPage++;

                // An empty store with totalPage 0 leaves mPage at 2 after the first load, and 0 >=
                // 2 is false, so no further load is offered.
                int totalPage = data.getTotalPage();
                viewRenderer.listHasMore(totalPage >= mPage);
            }

            @Override
            public void onFinal() {
                super.onFinal();

                // The spinner is hidden here, not in onError or onSuccess.
                viewRenderer.hideSpinner();
            }
        });

    }
}
