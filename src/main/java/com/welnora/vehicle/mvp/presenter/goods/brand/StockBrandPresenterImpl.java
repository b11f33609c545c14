/*
 * Lists the store's stock brands under a parent id and performs operations on a single brand,
 * passing the results to the view. The brand list arrives as raw JSON whose data object maps keys
 * to arrays of brands, and those arrays are flattened in sorted key order. An empty data object is
 * reported as an empty state. That state tells apart a sub-brand list, requested with a non-empty
 * id, from the top level. Both requests hide the spinner in onFinal.
 */
package com.welnora.vehicle.mvp.presenter.goods.brand;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.welnora.vehicle.model.CommonRsp;
import com.welnora.vehicle.model.goods.brand_new.GoodBrandOperReq;
import com.welnora.vehicle.model.goods.brand_new.StockBrandBean;
import com.welnora.vehicle.mvp.contract.goods.brand.StockBrandContract;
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

public class StockBrandPresenterImpl implements StockBrandContract.Presenter {
    private StockBrandContract.ViewRenderer viewRenderer;
    private StockBrandContract.DataSource dataSource;

    public StockBrandPresenterImpl(StockBrandContract.ViewRenderer viewRenderer, StockBrandContract.DataSource dataSource) {
        this.viewRenderer = viewRenderer;
        this.dataSource = dataSource;
    }

    @Override
    public void getStockBrandsList(String id) {
        final Map<String, String> params = new HashMap<>();
        params.put("userId", SharedPreferencesUtils.getUserId() + "");
        params.put("storeId", SharedPreferencesUtils.getStoreId() + "");
        // id is sent as parentId exactly as given, even when empty. The same value later decides
        // which empty state to show.
        params.put("parentId", id);
        viewRenderer.showSpinner();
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
                // For an empty body or a status other than 1, there is no view call apart from the
                // spinner hidden in onFinal.
                if (StringUtils.isEmpty(result)) return;
                JSONObject obj = JSON.parseObject(result);
                if (obj.getIntValue("status") == 1) {
                    String brandData = obj.getString("data");
                    if (StringUtils.isEmpty(brandData) || "{}".equals(brandData)) {
                        // The empty-state code is 1 when a parent id was given and 0 otherwise;
                        // for example, id "12" gives 1 and "" gives 0.
                        boolean isSubBrand = !StringUtils.isEmpty(id);
                        viewRenderer.showBrandEmptyList(isSubBrand ? 1 : 0);
                    } else {
                        List<StockBrandBean> list = new ArrayList<>();
                        JSONObject brand = obj.getJSONObject("data");
                        Set<String> keySet = brand.keySet();
                        Iterator<String> iterable = keySet.iterator();
                        List<String> keyList = new ArrayList<>();
                        while (iterable.hasNext()) {
                            String key = iterable.next();
                            keyList.add(key);
                        }
                        // Keys are sorted naturally, so the combined list keeps a stable group
                        // order.
                        Collections.sort(keyList);

                        for (int j = 0; j < keyList.size(); j++) {
                            String nameGroup = brand.getString(keyList.get(j));
                            if (!StringUtils.isEmpty(nameGroup)) {
                                // Each group's array is parsed into beans and appended, and empty
                                // groups are skipped. If every group is empty, the result is
                                // passed to showBrandList as an empty list rather than reported
                                // through the empty state.
                                List<StockBrandBean> tempList = JSONObject.parseArray(nameGroup, StockBrandBean.class);
                                if (!ListUtils.isEmpty(tempList)) {
                                    list.addAll(tempList);
                                }
                            }
                        }
                        viewRenderer.showBrandList(list);
                    }
                }
            }
        });
    }

    @Override
    public void operBrand(String brandId, String type, final int position) {
        // The request carries the stored user and store ids, the target brand and the operation
        // type.
        GoodBrandOperReq brandOperReq = new GoodBrandOperReq();
        brandOperReq.setUserId(SharedPreferencesUtils.getUserId());
        brandOperReq.setStoreId(SharedPreferencesUtils.getStoreId());
        brandOperReq.setBrandId(brandId);
        brandOperReq.setType(type);
        viewRenderer.showSpinner();
        dataSource.doOperBrand(brandOperReq, new HttpResultSubscriber<CommonRsp>() {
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
            public void onSuccess(CommonRsp o) {
                // type is returned along with the position, so the view knows which operation
                // finished on which item.
                viewRenderer.onOperResult(type, position);
            }
        });
    }

    /**
     * Both hooks are empty; nothing is held beyond the view and the data source.
     */
    @Override
    public void detach() {

    }

    @Override
    public void start() {

    }
}
