/*
 * Loads the category filter list and the paged project list for a project picker, passing both
 * requests through the data source and handing the results to the view renderer. Both requests
 * carry the user id and store id from shared preferences, show a spinner that the callback's
 * onFinal hides, and toast the error message on failure. getProjectCate puts an all-categories
 * entry first, with id -888; getSelectProject recognises that id and drops the category filters.
 * mPage is the only state kept across calls and holds the next page to request.
 */
package com.welnora.vehicle.mvp.presenter.project;

import com.welnora.vehicle.model.project.ProjectSelectRsp;
import com.welnora.vehicle.model.project.categoty.ProjectCategoryBean;
import com.welnora.vehicle.model.project.categoty.ProjectCategoryListRsp;
import com.welnora.vehicle.mvp.contract.project.ProjectSelectContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.welnora.vehicle.rrh.network.retrofitlibrary.errorhandlecomponent.RetrofitException;
import com.welnora.vehicle.utils.ListUtils;
import com.welnora.vehicle.utils.SharedPreferencesUtils;
import com.welnora.vehicle.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProjectSelectPresenterImpl implements ProjectSelectContract.Presenter {
    private ProjectSelectContract.DataSource dataSource;
    private ProjectSelectContract.ViewRenderer viewRenderer;
    /**
     * Next page number to request. It is set to 1 when isTrash is true and advanced by one after
     * each successful load with data, so a failed request or a null payload leaves it unchanged.
     */
    private int mPage;
    private static final int PAGE_SIZE = 10;

    public ProjectSelectPresenterImpl(ProjectSelectContract.ViewRenderer viewRenderer, ProjectSelectContract.DataSource dataSource) {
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
    public void getProjectCate() {
        Map<String, String> args = new HashMap<>();
        args.put("userId", SharedPreferencesUtils.getUserId() + "");
        args.put("storeId", SharedPreferencesUtils.getStoreId() + "");

        viewRenderer.showSpinner();
        dataSource.loadCategoryList(args, new HttpResultSubscriber<ProjectCategoryListRsp>() {
            @Override
            protected void onError(RetrofitException e) {
                super.onError(e);
                viewRenderer.showToast(e.getMessage());
            }

            @Override
            public void onFinal() {
                super.onFinal();
                viewRenderer.hideSpinner();
            }

            @Override
            public void onSuccess(ProjectCategoryListRsp response) {
                ProjectCategoryListRsp.DataBean data = response.getData();
                if (data != null) {
                    // A null page list is replaced with an empty one, so the all-categories entry
                    // below is still shown on its own.
                    List<ProjectCategoryBean> cates = data.getPageData();
                    if (cates == null) {
                        cates = new ArrayList<>();
                    }
                    // 添加选择所有分类
                    ProjectCategoryBean allCate = new ProjectCategoryBean();
                    allCate.setItemCategoryName("所有分类");
                    // getSelectProject matches this sentinel id as the string -888 and then leaves
                    // out all three category filters.
                    allCate.setItemCategoryId(-888);
                    cates.add(0, allCate);

                    viewRenderer.showCateList(cates);
                }
            }
        });
    }

    @Override
    public void getSelectProject(String cateId, String secCateId, String thirdCateId, String keywords,
                                 int isCardItem, int ownerId, String excludeItemIds, final boolean isTrash) {
        // isTrash restarts paging at page 1 and is also forwarded unchanged to showProjectItem
        // with the results.
        if (isTrash) {
            mPage = 1;
        }

        //args
        Map<String, String> args = new HashMap<>();
        args.put("userId", SharedPreferencesUtils.getUserId() + "");
        args.put("storeId", SharedPreferencesUtils.getStoreId() + "");

        // Picking the all-categories entry sends no category ids at all, even if secCateId or
        // thirdCateId are set. Otherwise each non-empty level is sent on its own.
        if (!"-888".equals(cateId)) {
            if (!StringUtils.isEmpty(cateId)) {
                args.put("itemCategoryId", cateId);
            }
            if (!StringUtils.isEmpty(secCateId)) {
                args.put("itemSecondCategoryId", secCateId);
            }
            if (!StringUtils.isEmpty(thirdCateId)) {
                args.put("itemThirdCategoryId", thirdCateId);
            }
        }

        if (!StringUtils.isEmpty(keywords)) {
            args.put("keywords", keywords);
        }

        if (!StringUtils.isEmpty(excludeItemIds)) {
            args.put("excludeItemIds", excludeItemIds);
        }

        // Only a value of exactly 1 adds the card-item flag and ownerId; any other value leaves
        // both out of the request.
        if (isCardItem == 1) {
            // 次卡项目
            args.put("isCardItem", String.valueOf(isCardItem));
            args.put("ownerId", String.valueOf(ownerId));
        }

        args.put("pageNo", mPage + "");
        args.put("pageSize", PAGE_SIZE + "");

        viewRenderer.showSpinner();
        dataSource.doGetProject(args, new HttpResultSubscriber<ProjectSelectRsp>() {
            @Override
            protected void onError(RetrofitException e) {
                super.onError(e);
                viewRenderer.showToast(e.getMessage());
            }

            @Override
            public void onFinal() {
                super.onFinal();
                viewRenderer.hideSpinner();
            }

            @Override
            public void onSuccess(ProjectSelectRsp response) {
                ProjectSelectRsp.DataBean data = response.getData();
                if (data != null) {
                    List<ProjectSelectRsp.DataBean.ItemCategorysBean> catesBean = data.getItemCategorys();
                    if (catesBean == null) {
                        catesBean = new ArrayList<>();
                    }
                    viewRenderer.showProject(catesBean);

                    List<ProjectSelectRsp.DataBean.PageDataBean> projects = data.getPageData();
                    if (projects == null) {
                        projects = new ArrayList<>();
                    }

                    // The empty-list state is reported only for the first page, so a later empty
                    // page does not mark the whole list empty.
                    if (mPage == 1) {
                        viewRenderer.emptyProjectList(ListUtils.isEmpty(projects));
                    }

                    // Advancing before the comparison makes hasMore mean that the next page
                    // exists. With totalPage 3, loading page 3 moves mPage to 4 and 3 >= 4 is
                    // false; loading page 1 moves it to 2 and the check is true.
                    mPage += 1;
                    int totalPage = data.getTotalPage();
                    boolean hasMore = totalPage >= mPage;
                    viewRenderer.listHasMore(hasMore);

                    viewRenderer.showProjectItem(projects, isTrash);
                }
            }
        });
    }
}
