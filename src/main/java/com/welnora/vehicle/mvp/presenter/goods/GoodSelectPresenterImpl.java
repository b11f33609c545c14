/*
 * Backs a goods-picking screen with three requests: the categories, the brands, and a paged goods
 * search filtered by them. Each of the category and brand lists gets an extra first entry with id
 * "-888", and getSelectGood treats that id as no filter, so choosing that entry drops the matching
 * parameters. The goods search keeps its page number in mPage across calls: a refresh resets it to
 * 1, and each successful response advances it and decides whether more pages remain. Every request
 * shows a spinner first, hides it in the callback's onFinal and reports errors as a toast.
 */
package com.welnora.vehicle.mvp.presenter.goods;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.welnora.vehicle.model.goods.brand_new.StockBrandBean;
import com.welnora.vehicle.model.goods.goodcategory.GoodCategoryBean;
import com.welnora.vehicle.model.goods.goodcategory.GoodCategoryListRsp;
import com.welnora.vehicle.model.goods.select.GoodSelectRsp;
import com.welnora.vehicle.mvp.contract.goods.GoodSelectContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.welnora.vehicle.rrh.network.retrofitlibrary.errorhandlecomponent.RetrofitException;
import com.welnora.vehicle.utils.ListUtils;
import com.welnora.vehicle.utils.SharedPreferencesUtils;
import com.welnora.vehicle.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodSelectPresenterImpl implements GoodSelectContract.Presenter {

    private GoodSelectContract.ViewRenderer viewRenderer;
    private GoodSelectContract.DataSource dataSource;

    public GoodSelectPresenterImpl(GoodSelectContract.ViewRenderer viewRenderer, GoodSelectContract.DataSource dataSource) {
        this.viewRenderer = viewRenderer;
        this.dataSource = dataSource;
    }


    @Override
    public void getCategoryList() {
        Map<String, String> params = new HashMap<>();
        params.put("userId", "" + SharedPreferencesUtils.getUserId());
        params.put("storeId", "" + SharedPreferencesUtils.getStoreId());
        // Unlike the category presenter, this fixes parentId at "0", so the same level is fetched
        // on every call.
        params.put("parentId", "0");

        viewRenderer.showSpinner();
        dataSource.doGetCategoryList(params, new HttpResultSubscriber<GoodCategoryListRsp>() {

            @Override
            protected void onError(RetrofitException networkError) {
                super.onError(networkError);
                viewRenderer.showToast(networkError.getMessage());
            }

            @Override
            public void onFinal() {
                super.onFinal();
                viewRenderer.hideSpinner();
            }

            @Override
            public void onSuccess(GoodCategoryListRsp response) {
                List<GoodCategoryBean> data = response.getData();
                // A null list is replaced so the sentinel entry can still be inserted, and the
                // view receives at least one item, with the sentinel at index 0.
                if (data == null) {
                    data = new ArrayList<>();
                }
                GoodCategoryBean bean = new GoodCategoryBean();
                bean.setCategoryName("所有分类");
                bean.setCategoryId("-888");
                data.add(0, bean);
                viewRenderer.showCategoryList(data);
            }
        });
    }


    /**
     * PAGE_SIZE sets pageSize on every goods request, and mPage is the page number to ask for
     * next, changed only by a refresh and by successful responses.
     */
    private static final int PAGE_SIZE = 10;
    private int mPage;

    @Override
    public void getSelectGood(String categoryId, String secondCategoryId, String brandId, String keywords, String carId, int isFixed, int isCardGoods, String excludeGoodsIds, int customerId, boolean isListRefresh) {
        // A non-refresh call reuses the value advanced by the previous successful response.
        if (isListRefresh) {
            mPage = 1;
        }
        Map<String, String> params = new HashMap<>();
        params.put("userId", "" + SharedPreferencesUtils.getUserId());
        params.put("storeId", "" + SharedPreferencesUtils.getStoreId());
        // "-888" is the id of the entry prepended to the category list, and when it is chosen
        // neither categoryId nor secondCategoryId is sent, even if secondCategoryId is set.
        if (!"-888".equals(categoryId)) {
            if (!StringUtils.isEmpty(categoryId)) {
                params.put("categoryId", categoryId);
            }
            if (!StringUtils.isEmpty(secondCategoryId)) {
                params.put("secondCategoryId", secondCategoryId);
            }
        }
        // The brand filter is likewise dropped for an empty id or for the "-888" entry added in
        // getStockBrandsList.
        if (!StringUtils.isEmpty(brandId) && !"-888".equals(brandId)) {
            params.put("brandId", brandId);
        }
        if (!StringUtils.isEmpty(keywords)) {
            params.put("keywords", keywords);
        }
        if (!StringUtils.isEmpty(carId)) {
            params.put("carId", carId);
        }
        if (!StringUtils.isEmpty(excludeGoodsIds)) {
            params.put("excludeGoodsIds", excludeGoodsIds);
        }
        // isFixed goes out under the name isSelectCar, and ownerId is sent, from customerId, only
        // when isCardGoods is 1.
        params.put("isSelectCar", "" + isFixed);
        params.put("isCardGoods", "" + isCardGoods);
        if (isCardGoods == 1) {
            params.put("ownerId", "" + customerId);
        }
        params.put("pageNo", "" + mPage);
        params.put("pageSize", "" + PAGE_SIZE);

        viewRenderer.showSpinner();
        dataSource.doGetGood(params, new HttpResultSubscriber<GoodSelectRsp>() {

            @Override
            protected void onError(RetrofitException networkError) {
                super.onError(networkError);
                viewRenderer.showToast(networkError.getMessage());
            }

            @Override
            public void onFinal() {
                super.onFinal();
                viewRenderer.hideSpinner();
            }

            @Override
            public void onSuccess(GoodSelectRsp response) {
                GoodSelectRsp.DataBean data = response.getData();
                // With no data object nothing reaches the view and mPage is not advanced, so the
                // next load asks for the same page again.
                if (data != null) {
                    List<GoodSelectRsp.DataBean.GoodsBrandsBean> goodsBrands = data.getGoodsBrands();
                    if (goodsBrands == null) {
                        goodsBrands = new ArrayList<>();
                    }
                    viewRenderer.showGood(goodsBrands);
                    List<GoodSelectRsp.DataBean.PageDataBean> list = data.getPageData();
                    if (list == null) {
                        list = new ArrayList<>();
                    }
                    // The empty-list flag is reported only for the first page, so a later short
                    // page does not mark the whole list empty.
                    if (mPage == 1) {
                        viewRenderer.emptyGoodList(ListUtils.isEmpty(list));
                    }
                    // mPage now names the next page. With totalPage 3, loading page 2 leaves mPage
                    // at 3 and hasMore true, while loading page 3 leaves mPage at 4, and 3 < 4
                    // turns hasMore false.
                    mPage++;
                    int totalPage = data.getTotalPage();
                    boolean hasMore = true;
                    if (totalPage < mPage) {
                        hasMore = false;
                    }
                    viewRenderer.listHasMore(hasMore);
                    viewRenderer.showGoodItem(list, isListRefresh);
                }
            }
        });
    }


    @Override
    public void getStockBrandsList(String parentId) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", "" + SharedPreferencesUtils.getUserId());
        params.put("storeId", "" + SharedPreferencesUtils.getStoreId());
        params.put("parentId", parentId);

        viewRenderer.showSpinner();
        dataSource.getGoodBrand(params, new HttpResultSubscriber<String>() {

            @Override
            protected void onError(RetrofitException networkError) {
                super.onError(networkError);
                viewRenderer.showToast(networkError.getMessage());
            }

            @Override
            public void onFinal() {
                super.onFinal();
                viewRenderer.hideSpinner();
            }

            @Override
            public void onSuccess(String response) {
                // The body arrives as a raw JSON string and is parsed here, and an empty body or a
                // status other than 1 leaves the brand list untouched.
                if (StringUtils.isEmpty(response)) {
                    return;
                }
                JSONObject object = JSON.parseObject(response);
                int status = object.getIntValue("status");
                if (status == 1) {
                    List<StockBrandBean> all = new ArrayList<>();
                    String data = object.getString("data");
                    // data is read as an object whose values are JSON arrays of brands, and an
                    // empty string or "{}" skips straight to adding the sentinel entry.
                    if (!StringUtils.isEmpty(data) && !"{}".equals(data)) {
                        JSONObject jsonObject = object.getJSONObject("data");
                        List<String> keys = new ArrayList<>();
                        for (String key : jsonObject.keySet()) {
                            keys.add(key);
                        }
                        // Keys are sorted in natural String order and their arrays are
                        // concatenated in that order, so for keys "B" and "A" the brands under A
                        // come first. Empty values and empty arrays are skipped.
                        Collections.sort(keys);
                        for (int i = 0; i < keys.size(); i++) {
                            String brands = jsonObject.getString(keys.get(i));
                            if (!StringUtils.isEmpty(brands)) {
                                List<StockBrandBean> data2 = JSONObject.parseArray(brands, StockBrandBean.class);
                                if (!ListUtils.isEmpty(data2)) {
                                    all.addAll(data2);
                                }
                            }
                        }
                    }
                    // The "-888" entry goes to index 0, matching the id that getSelectGood ignores
                    // as a brand filter.
                    StockBrandBean bean = new StockBrandBean();
                    bean.setBrandName("所有品牌");
                    bean.setBrandId("-888");
                    all.add(0, bean);
                    viewRenderer.showBrandList(all);
                }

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
