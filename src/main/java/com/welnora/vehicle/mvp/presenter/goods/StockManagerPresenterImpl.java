/*
 * Drives the stock-management screen. It builds request maps from the stored user and store ids
 * plus the screen's filters, hands them to the data source, and turns each callback into view
 * calls. Category and brand lists come back with an added "all" entry whose id "-888" the goods
 * query later treats as no filter. The goods list is paged through mPage, which only a refresh
 * resets and only a successful response advances. Each request shows the spinner first and hides
 * it from a callback.
 */
package com.welnora.vehicle.mvp.presenter.goods;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.welnora.vehicle.model.CommonRsp;
import com.welnora.vehicle.model.goods.GoodListBean;
import com.welnora.vehicle.model.goods.GoodListRsp;
import com.welnora.vehicle.model.goods.GoodOperReq;
import com.welnora.vehicle.model.goods.brand_new.StockBrandBean;
import com.welnora.vehicle.model.goods.goodcategory.GoodCategoryBean;
import com.welnora.vehicle.model.goods.goodcategory.GoodCategoryListRsp;
import com.welnora.vehicle.mvp.contract.goods.StockManagerContract;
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

/**
 * Describe: 库存管理
 */
public class StockManagerPresenterImpl implements StockManagerContract.Presenter {
    private StockManagerContract.ViewRenderer viewRenderer;
    private StockManagerContract.DataSource dataSource;

    /**
     * Next page to request, counting from 1. A refresh resets it and each successful page
     * increments it, so a failed load leaves it unchanged and a retry fetches the same page again.
     */
    private int mPage = 1;
    /**
     * Sent as pageSize only; the has-more test relies on the server's total page count instead.
     */
    private final int PAGE_SIZE = 10;

    public StockManagerPresenterImpl(StockManagerContract.ViewRenderer viewRenderer, StockManagerContract.DataSource dataSource) {
        this.viewRenderer = viewRenderer;
        this.dataSource = dataSource;
    }

    @Override
    public void getCategoryList() {
        // parentId is always the fixed "0" here, unlike getStockBrandsList where the caller
        // supplies the parent; the empty-string prefix sends the ids as strings.
        Map<String, String> map = new HashMap<>();
        map.put("userId", "" + SharedPreferencesUtils.getUserId());
        map.put("storeId", "" + SharedPreferencesUtils.getStoreId());
        map.put("parentId", "0");

        viewRenderer.showSpinner();
        dataSource.doGetCategoryList(map, new HttpResultSubscriber<GoodCategoryListRsp>() {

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
            public void onSuccess(GoodCategoryListRsp goodCategoryListRsp) {
                // A null data list is replaced with an empty one, so the "all" entry is still
                // shown when the server returns no categories.
                List<GoodCategoryBean> data = goodCategoryListRsp.getData();
                if (data == null) {
                    data = new ArrayList<>();
                }

                // This entry is inserted at index 0 so it comes first. Its id "-888" is the value
                // getGoodList recognises and drops, so choosing it lists goods of every category.
                GoodCategoryBean goodCategoryBean = new GoodCategoryBean();
                goodCategoryBean.setCategoryName("所有分类");
                goodCategoryBean.setCategoryId("-888");
                data.add(0, goodCategoryBean);

                viewRenderer.showCategoryList(data);
            }
        });
    }

    @Override
    public void getGoodList(String id1, String id2, String brandId, String keywords, boolean refresh) {
        // On a refresh the count restarts at page 1; otherwise mPage already points at the page
        // after the last one loaded.
        if (refresh) {
            mPage = 1;
        }
        Map<String, String> map = new HashMap<>();
        map.put("userId", "" + SharedPreferencesUtils.getUserId());
        map.put("storeId", "" + SharedPreferencesUtils.getStoreId());

        // "-888" marks the "all" entry, which sends no filter
        if (!"-888".equals(id1)) {
            // Each level is sent only when non-empty. A second-level id can therefore go without a
            // first-level one, and both are dropped whenever the first is the sentinel.
            if (!StringUtils.isEmpty(id1)) {
                map.put("categoryId", id1);
            }
            if (!StringUtils.isEmpty(id2)) {
                map.put("secondCategoryId", id2);
            }
        }
        // The brand list's "所有品牌" entry carries the same "-888" id, so selecting it sends no brand
        // filter.
        if (!StringUtils.isEmpty(brandId) && !"-888".equals(brandId)) {
            map.put("brandId", brandId);
        }
        if (!StringUtils.isEmpty(keywords)) {
            map.put("keywords", keywords);
        }
        map.put("pageNo", "" + mPage);
        map.put("pageSize", "" + PAGE_SIZE);

        viewRenderer.showSpinner();
        dataSource.loadGoodList(map, new HttpResultSubscriber<GoodListRsp>() {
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
            public void onSuccess(GoodListRsp goodListRsp) {
                List<GoodListBean> data = goodListRsp.getData();
                if (data == null) {
                    data = new ArrayList<>();
                }
                // The flag tells the view whether this is the first page. Only the first page
                // updates the empty state.
                if (mPage == 1) {
                    viewRenderer.showGoodList(data, true);
                    viewRenderer.emptyGoodList(ListUtils.isEmpty(data));
                } else {
                    viewRenderer.showGoodList(data, false);
                }

                // mPage is advanced before the test, so it now names the next page. With totalPage
                // 3, after page 1 it is 2 and 3 >= 2 reports more; after page 3 it is 4 and no
                // more is reported.
                mPage++;
                int totalPage = goodListRsp.getTotalPage();
                viewRenderer.listHasMore(totalPage >= mPage);
            }
        });
    }

    @Override
    public void getStockBrandsList(String id) {
        final Map<String, String> params = new HashMap<>();
        params.put("userId", SharedPreferencesUtils.getUserId() + "");
        params.put("storeId", SharedPreferencesUtils.getStoreId() + "");
        params.put("parentId", id);
        viewRenderer.showSpinner();
        // The response is taken as raw JSON text and parsed here, because its data is an object of
        // named groups rather than a list.
        dataSource.getGoodBrand(params, new HttpResultSubscriber<String>() {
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
            public void onSuccess(String result) {
                // An empty body or a status other than 1 renders nothing, and onFinal still hides
                // the spinner. A missing status reads as 0.
                if (StringUtils.isEmpty(result)) {
                    return;
                }
                JSONObject obj = JSON.parseObject(result);
                if (obj.getIntValue("status") == 1) {
                    List<StockBrandBean> list = new ArrayList<>();

                    String brandData = obj.getString("data");
                    if (!StringUtils.isEmpty(brandData) && !"{}".equals(brandData)) {
                        JSONObject brand = obj.getJSONObject("data");
                        Set<String> keys = brand.keySet();
                        Iterator<String> iterator = keys.iterator();
                        List<String> keyList = new ArrayList<>();
                        while (iterator.hasNext()) {
                            keyList.add(iterator.next());
                        }
                        // Group keys are sorted in natural string order, so the flattened list
                        // follows key order rather than the parsed object's iteration order.
                        Collections.sort(keyList);
                        for (int j = 0; j < keyList.size(); j++) {
                            String nameGroup = brand.getString(keyList.get(j));
                            if (!StringUtils.isEmpty(nameGroup)) {
                                // Each group's value is parsed as an array of brands and appended;
                                // empty groups add nothing.
                                List<StockBrandBean> tempList = JSONObject.parseArray(nameGroup, StockBrandBean.class);
                                if (!ListUtils.isEmpty(tempList)) {
                                    list.addAll(tempList);
                                }
                            }
                        }
                    }
                    // The "all" entry is added even when data is empty or "{}", so the brand
                    // selector always holds at least this one entry.
                    StockBrandBean brandBean = new StockBrandBean();
                    brandBean.setBrandName("所有品牌");
                    brandBean.setBrandId("-888");
                    list.add(0, brandBean);
                    viewRenderer.showBrandList(list);
                }
            }
        });
    }

    @Override
    public void goodOper(String goodId, String type, int position) {
        // The operation type is passed through unchanged; this presenter does not interpret it.
        GoodOperReq req = new GoodOperReq(SharedPreferencesUtils.getUserId()
                , SharedPreferencesUtils.getStoreId()
                , goodId, type);
        viewRenderer.showSpinner();
        // onFinal is not overridden here, so onError and onSuccess each hide the spinner
        // themselves.
        dataSource.doGoodOper(req, new HttpResultSubscriber<CommonRsp>() {
            @Override
            protected void onError(RetrofitException e) {
                super.onError(e);
                viewRenderer.showToast(e.getMessage());
                viewRenderer.hideSpinner();
            }

            @Override
            public void onSuccess(CommonRsp commonRsp) {
                viewRenderer.hideSpinner();
                // position is handed back so the view knows which item the operation applied to.
                viewRenderer.onGoodOperSuccess(position);
            }
        });
    }

    /**
     * Nothing to release: this presenter keeps no subscriptions, only the view, the data source
     * and the page counter.
     */
    @Override
    public void detach() {
    }

    @Override
    public void start() {
    }


}
