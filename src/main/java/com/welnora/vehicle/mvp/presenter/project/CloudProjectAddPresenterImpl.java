/*
 * Lists cloud projects that the store can download, filtered by category, keywords and download
 * status, and downloads a chosen project. getCloudCategory fetches the categories of one level and
 * puts a synthetic "所有分类" entry with id -888 at the front. getProjectList treats a first category
 * id of "-888" as "no category filter". Paging depends on mPage, which a refresh resets to 1 and
 * each successful page advances, so a next-page call should follow the previous reply.
 * operateProject asks for a "download" on one item and hands the list position back to the view on
 * success.
 */
package com.welnora.vehicle.mvp.presenter.project;

import com.welnora.vehicle.model.CommonRsp;
import com.welnora.vehicle.model.project.CloudProjectAddRsp;
import com.welnora.vehicle.model.project.CloudProjectBean;
import com.welnora.vehicle.model.project.ProjectListReq;
import com.welnora.vehicle.model.project.ProjectOperateReq;
import com.welnora.vehicle.model.project.cloud.PCloudCategoryBean;
import com.welnora.vehicle.model.project.cloud.PCloudCategoryRsp;
import com.welnora.vehicle.mvp.contract.project.CloudProjectAddContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.welnora.vehicle.rrh.network.retrofitlibrary.errorhandlecomponent.RetrofitException;
import com.welnora.vehicle.utils.ListUtils;
import com.welnora.vehicle.utils.SharedPreferencesUtils;
import com.welnora.vehicle.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CloudProjectAddPresenterImpl implements CloudProjectAddContract.Presenter {
    private CloudProjectAddContract.ViewRenderer viewRenderer;
    private CloudProjectAddContract.DataSource dataSource;

    /**
     * Holds the next page number to request, starting at 1. It is state shared across
     * getProjectList calls and only advances inside onSuccess.
     */
    private int mPage = 1;
    private final int PAGE_SIZE = 10;

    public CloudProjectAddPresenterImpl(CloudProjectAddContract.ViewRenderer viewRenderer, CloudProjectAddContract.DataSource dataSource) {
        this.viewRenderer = viewRenderer;
        this.dataSource = dataSource;
    }

    @Override
    public void getCloudCategory(String level) {
        Map<String, String> map = new HashMap<>();

        map.put("userId", "" + SharedPreferencesUtils.getUserId());
        map.put("storeId", "" + SharedPreferencesUtils.getStoreId());
        map.put("type", level);

        // This request shows no spinner itself, yet both onError and onSuccess call hideSpinner.
        dataSource.loadPCloudCategoryList(map, new HttpResultSubscriber<PCloudCategoryRsp>() {
            @Override
            protected void onError(RetrofitException ex) {
                super.onError(ex);
                viewRenderer.hideSpinner();
            }

            @Override
            public void onSuccess(PCloudCategoryRsp rsp) {
                viewRenderer.hideSpinner();
                PCloudCategoryRsp.DataBean data = rsp.getData();
                // When data is null, showPCloudCategoryList is not called.
                if (data != null) {
                    List<PCloudCategoryBean> cloudCategoryList = data.getPageData();
                    if (null == cloudCategoryList) {
                        cloudCategoryList = new ArrayList<>();
                    }
                    //添加 "所有分类"item
                    PCloudCategoryBean bean = new PCloudCategoryBean();
                    bean.setItemCategoryName("所有分类");
                    // The id -888 marks the "all categories" entry, and getProjectList compares
                    // the first category id with "-888" to drop every category filter.
                    bean.setItemCategoryId(-888);
                    cloudCategoryList.add(0, bean);

                    viewRenderer.showPCloudCategoryList(cloudCategoryList);
                }
            }
        });

    }

    @Override
    public void getProjectList(String itemCategoryId1, String itemCategoryId2, String itemCategoryId3, String keywords,
                               int downloadStatus, boolean isRefresh) {
        // A refresh restarts from page 1; otherwise the request continues from the page after the
        // last one loaded.
        if (isRefresh) mPage = 1;

        Map<String, String> map = new HashMap<>();
        map.put("userId", "" + SharedPreferencesUtils.getUserId());
        map.put("storeId", "" + SharedPreferencesUtils.getStoreId());
        //分类不为 "所有分类"时才添加
        if (!"-888".equals(itemCategoryId1)) {
            if (!StringUtils.isEmpty(itemCategoryId1)) map.put("itemCategoryId", itemCategoryId1);
            if (!StringUtils.isEmpty(itemCategoryId2)) map.put("itemSecondCategoryId", itemCategoryId2);
            if (!StringUtils.isEmpty(itemCategoryId3)) map.put("itemThirdCategoryId", itemCategoryId3);
        }
        //关键字
        if (!StringUtils.isEmpty(keywords)) map.put("keywords", keywords);

        map.put("downloadStatus", "" + downloadStatus);
        map.put("pageNo", mPage + "");
        map.put("pageSize", PAGE_SIZE + "");

        ProjectListReq reqBean = new ProjectListReq(SharedPreferencesUtils.getUserId(),
                SharedPreferencesUtils.getStoreId(), mPage, PAGE_SIZE);

        // This subscriber overrides only onSuccess, so failures and completion fall to
        // HttpResultSubscriber's own handling.
        dataSource.loadProjectList(map, new HttpResultSubscriber<CloudProjectAddRsp>() {
            @Override
            public void onSuccess(CloudProjectAddRsp rsp) {
                CloudProjectAddRsp.DataBean data = rsp.getData();
                if (data != null) {
                    List<CloudProjectBean> caseList = data.getPageData();
                    if (null == caseList) {
                        caseList = new ArrayList<>();
                    }

                    // Page 1 passes true to showProjectList and also reports whether the list is
                    // empty. Later pages pass false and leave the empty state untouched.
                    if (mPage == 1) {
                        viewRenderer.showProjectList(caseList, true);
                        viewRenderer.emptyProjectList(ListUtils.isEmpty(caseList));
                    } else {
                        viewRenderer.showProjectList(caseList, false);
                    }
                    // For example, after page 2 succeeds mPage becomes 3. With totalPage 3, the
                    // check 3 >= 3 reports more pages; with totalPage 2 it does not.
                    mPage++;
                    int totalPage = data.getTotalPage();
                    viewRenderer.listHasMore(totalPage >= mPage);
                }
            }
        });

    }

    /**
     * @param itemId   id
     * @param position 选中的 item position
     */
    @Override
    public void operateProject(String itemId, final int position) {
        viewRenderer.showSpinner();

        // The operation string is always "download". itemId selects the project, and position is
        // only carried through to the callback.
        ProjectOperateReq reqBean = new ProjectOperateReq(SharedPreferencesUtils.getUserId(),
                SharedPreferencesUtils.getStoreId(), itemId, "download");

        dataSource.doOperateProject(reqBean, new HttpResultSubscriber<CommonRsp>() {
            @Override
            protected void onError(RetrofitException ex) {
                super.onError(ex);
                viewRenderer.showToast(ex.getMessage());
            }

            @Override
            public void onFinal() {
                super.onFinal();
                viewRenderer.hideSpinner();
            }

            @Override
            public void onSuccess(CommonRsp rsp) {
                // position is the argument given to operateProject, captured by the anonymous
                // subscriber, which is why the parameter is final.
                viewRenderer.operateProjectSuccess(position);
            }
        });
    }

    @Override
    public void start() {
    }

    @Override
    public void detach() {
    }
}
