/*
 * Backs a screen for adding cloud goods to a store: it loads category and brand filters, pages
 * through the matching goods and downloads a chosen good. Every call shows a spinner, sends a
 * request through the data source, toasts error messages and hides the spinner in onFinal. Each
 * filter list gets a leading "all" entry whose id is -888. getGoodsList leaves a brand or category
 * filter out of the request when it carries that id, so picking the entry removes the filter. The
 * only shared state is mPage, the next page to request, which getGoodsList resets on refresh and
 * advances after each successful page.
 */
package com.welnora.vehicle.mvp.presenter.goods;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.welnora.vehicle.model.CommonRsp;
import com.welnora.vehicle.model.goods.CloudGoodAddBean;
import com.welnora.vehicle.model.goods.CloudGoodAddRsp;
import com.welnora.vehicle.model.goods.CloudGoodDownloadReq;
import com.welnora.vehicle.model.goods.brand_new.CloudBrandBean;
import com.welnora.vehicle.model.goods.category_new.CloudCateListBean;
import com.welnora.vehicle.model.goods.category_new.CloudCateListRsp;
import com.welnora.vehicle.mvp.contract.goods.CloudGoodAddContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.welnora.vehicle.rrh.network.retrofitlibrary.errorhandlecomponent.RetrofitException;
import com.welnora.vehicle.utils.ListUtils;
import com.welnora.vehicle.utils.SharedPreferencesUtils;
import com.welnora.vehicle.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CloudGoodAddPresenterImpl implements CloudGoodAddContract.Presenter {
    private CloudGoodAddContract.ViewRenderer viewRenderer;
    private CloudGoodAddContract.DataSource dataSource;
    /**
     * Starts at 1 and is advanced only in getGoodsList's success callback, so after a failed
     * request the next call asks for the same page again.
     */
    private int mPage = 1;
    /**
     * Sent as pageSize with every goods request; the page count used for the more-pages check
     * comes from the server.
     */
    private final int PAGE_SIZE = 10;

    public CloudGoodAddPresenterImpl(CloudGoodAddContract.ViewRenderer viewRenderer,
                                     CloudGoodAddContract.DataSource dataSource) {
        this.viewRenderer = viewRenderer;
        this.dataSource = dataSource;
    }
    @Override
    public void start() {

    }

    @Override
    public void detach() {

    }


    /**
     * The list position is carried through untouched and handed to refreshGoodsList once the
     * download succeeds; the response body itself is not inspected.
     */
    @Override
    public void downloadCloudGood(String goodId, int position) {
        CloudGoodDownloadReq req = new CloudGoodDownloadReq(
                SharedPreferencesUtils.getUserId(),
                SharedPreferencesUtils.getStoreId(),
                goodId
        );

        viewRenderer.showSpinner();

        dataSource.doCloudGoodDownload(req, new HttpResultSubscriber<CommonRsp>() {
            @Override
            protected void onError(RetrofitException retrofitException) {
                super.onError(retrofitException);
                viewRenderer.showToast(retrofitException.getMessage());
            }

            @Override
            public void onFinal() {
                super.onFinal();
                viewRenderer.hideSpinner();
            }

            @Override
            public void onSuccess(CommonRsp data) {
                viewRenderer.refreshGoodsList(position);
            }
        });
    }

    @Override
    public void getCategoryList(String type) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", "" + SharedPreferencesUtils.getUserId());
        map.put("storeId", "" + SharedPreferencesUtils.getStoreId());
        // Every category request uses parentId "0"; unlike the brand call, the caller cannot
        // choose the parent, only the type.
        map.put("parentId", "0");
        map.put("type", type);

        viewRenderer.showSpinner();
        dataSource.doGetCategoryList(map, new HttpResultSubscriber<CloudCateListRsp>() {
            @Override
            protected void onError(RetrofitException retrofitException) {
                super.onError(retrofitException);
                viewRenderer.showToast(retrofitException.getMessage());
            }

            @Override
            public void onFinal() {
                super.onFinal();
                viewRenderer.hideSpinner();
            }

            @Override
            public void onSuccess(CloudCateListRsp data) {
                CloudCateListRsp.DataBean listBeans = data.getData();
                if (listBeans != null) {
                    List<CloudCateListBean> beanList = listBeans.getPageData();
                    if (beanList == null) {
                        beanList = new ArrayList<>();
                    }

                    // The "all" category is inserted at index 0 of the list taken from the
                    // response; its id -888 is the value getGoodsList treats as no category
                    // filter.
                    CloudCateListBean dataBean = new CloudCateListBean();
                    dataBean.setCategoryName("所有分类");
                    dataBean.setCategoryId(-888);
                    beanList.add(0, dataBean);
                    viewRenderer.showCategoryList(beanList);
                }
            }
        });
    }

    @Override
    public void getGoodsList(String brandId, String categoryId, String keywords,
                             int downloadStatus, boolean isRefresh) {
        // A refresh starts again from page 1; otherwise the request continues from wherever the
        // last successful page left mPage.
        if (isRefresh) {
            mPage = 1;
        }

        Map<String, String> map = new HashMap<>();
        map.put("userId", "" + SharedPreferencesUtils.getUserId());
        map.put("storeId", "" + SharedPreferencesUtils.getStoreId());
        // An empty id, or the -888 id of an "all" entry, drops the key from the request entirely
        // rather than sending it.
        if (!StringUtils.isEmpty(brandId) && !"-888".equals(brandId)) {
            map.put("brandId", brandId);
        }
        if (!StringUtils.isEmpty(categoryId) && !"-888".equals(categoryId)) {
            map.put("categoryId", categoryId);
        }
        if (!StringUtils.isEmpty(keywords)) {
            map.put("keywords", keywords);
        }
        // downloadStatus is sent on every request, while keywords are sent only when non-empty.
        map.put("downloadStatus", "" + downloadStatus);
        map.put("pageNo", "" + mPage);
        map.put("pageSize", "" + PAGE_SIZE);

        viewRenderer.showSpinner();
        dataSource.loadGoodsList(map, new HttpResultSubscriber<CloudGoodAddRsp>() {
            @Override
            protected void onError(RetrofitException retrofitException) {
                super.onError(retrofitException);
                viewRenderer.showToast(retrofitException.getMessage());
            }

            @Override
            public void onFinal() {
                super.onFinal();
                viewRenderer.hideSpinner();
            }

            @Override
            public void onSuccess(CloudGoodAddRsp data) {
                List<CloudGoodAddBean> beanList = data.getData();
                if (beanList == null) {
                    beanList = new ArrayList<>();
                }

                // Page 1 is shown with the flag true and is the only page whose emptiness is
                // reported to the view; later pages pass false and skip that check.
                if (mPage == 1) {
                    viewRenderer.showGoodsList(beanList, true);
                    viewRenderer.emptyGoodsList(ListUtils.isEmpty(beanList));
                } else {
                    viewRenderer.showGoodsList(beanList, false);
                }

                // mPage now names the next page to load. Example: with totalPage 3, the first
                // success leaves mPage at 2 and 3 >= 2 reports more; after the third page mPage is
                // 4 and 3 >= 4 reports none.
                mPage++;

                int totalPage = data.getTotalPage();
                viewRenderer.listHasMore(totalPage >= mPage);
            }
        });
    }

    @Override
    public void getStockBrandsList(String parentId) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", "" + SharedPreferencesUtils.getUserId());
        map.put("storeId", "" + SharedPreferencesUtils.getStoreId());
        map.put("parentId", parentId);
        // Brand requests are fixed to type "cloud", while category requests take their type from
        // the caller.
        map.put("type", "cloud");

        viewRenderer.showSpinner();
        dataSource.getGoodBrand(map, new HttpResultSubscriber<String>() {
            @Override
            protected void onError(RetrofitException retrofitException) {
                super.onError(retrofitException);
                viewRenderer.showToast(retrofitException.getMessage());
            }

            @Override
            public void onFinal() {
                super.onFinal();
                viewRenderer.hideSpinner();
            }

            @Override
            public void onSuccess(String data) {
                // An empty body returns before any parsing or view update.
                if (StringUtils.isEmpty(data)) {
                    return;
                }

                JSONObject jsonRsp = JSON.parseObject(data);
                int status = jsonRsp.getIntValue("status");
                // Any status other than 1 leaves the view without a brand list.
                if (status == 1) {
                    List<CloudBrandBean> beanList = new ArrayList<>();

                    String json = jsonRsp.getString("data");
                    // The data field is an object mapping index keys to arrays of brands. When it
                    // is missing or "{}", parsing is skipped and the view receives only the "all"
                    // entry.
                    if (!StringUtils.isEmpty(json) && !"{}".equals(json)) {
                        JSONObject dataJson = jsonRsp.getJSONObject("data");

                        Set<String> keySet = dataJson.keySet();
                        Iterator<String> iterator = keySet.iterator();
                        List<String> mKeys = new ArrayList<>();
                        while (iterator.hasNext()) {
                            mKeys.add(iterator.next());
                        }
                        // Keys are sorted so the flattened list follows key order, and the keys
                        // themselves are dropped so only brands remain. Example: keys "B" and "A"
                        // yield A's brands followed by B's.
                        Collections.sort(mKeys);

                        for (int i = 0; i < mKeys.size(); i++) {
                            String brandJson = dataJson.getString(mKeys.get(i));
                            // Empty key values and empty parsed arrays add nothing to the list.
                            if (!StringUtils.isEmpty(brandJson)) {
                                List<CloudBrandBean> tempList = JSONObject.parseArray(brandJson, CloudBrandBean.class);
                                if (!ListUtils.isEmpty(tempList)) {
                                    beanList.addAll(tempList);
                                }
                            }
                        }
                    }

                    // The "all" brand goes first with the string id "-888", which getGoodsList
                    // ignores as a brand filter.
                    CloudBrandBean brandBean = new CloudBrandBean();
                    brandBean.setBrandName("所有品牌");
                    brandBean.setBrandId("-888");
                    beanList.add(0, brandBean);
                    viewRenderer.showBrandList(beanList);
                }
            }
        });
    }
}
