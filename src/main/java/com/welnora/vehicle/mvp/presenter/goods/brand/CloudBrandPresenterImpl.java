/*
 * Loads cloud brand lists and downloads a chosen brand through the data source, reporting each
 * result to the view. The list request is filtered by a type value. Its answer is raw JSON whose
 * data object holds groups of brands, and those groups are flattened in sorted key order. Unlike
 * the stock-manager brand list, no "all" entry is added, and an empty result leaves the view
 * untouched.
 */
package com.welnora.vehicle.mvp.presenter.goods.brand;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.welnora.vehicle.model.CommonRsp;
import com.welnora.vehicle.model.goods.brand_new.CloudBrandBean;
import com.welnora.vehicle.model.goods.brand_new.GoodBrandOperReq;
import com.welnora.vehicle.mvp.contract.goods.brand.CloudBrandContract;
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

public class CloudBrandPresenterImpl implements CloudBrandContract.Presenter {
    private CloudBrandContract.ViewRenderer viewRenderer;
    private CloudBrandContract.DataSource dataSource;

    public CloudBrandPresenterImpl(CloudBrandContract.ViewRenderer viewRenderer, CloudBrandContract.DataSource dataSource) {
        this.viewRenderer = viewRenderer;
        this.dataSource = dataSource;
    }

    @Override
    public void downloadCloudBrand(String brandId, String type, final int position) {
        // The request carries the stored user and store ids together with the brand and type given
        // by the caller; type is forwarded unchanged.
        GoodBrandOperReq goodBrandOperReq = new GoodBrandOperReq();
        goodBrandOperReq.setUserId(SharedPreferencesUtils.getUserId());
        goodBrandOperReq.setStoreId(SharedPreferencesUtils.getStoreId());
        goodBrandOperReq.setBrandId(brandId);
        goodBrandOperReq.setType(type);
        viewRenderer.showSpinner();
        dataSource.downLoadBrands(goodBrandOperReq, new HttpResultSubscriber<CommonRsp>() {
            @Override
            protected void onError(RetrofitException e) {
                super.onError(e);
                viewRenderer.showToast(e.getMessage());
                // onFinal is not overridden, so the spinner is hidden separately on the error and
                // success paths.
                viewRenderer.hideSpinner();
            }

            @Override
            public void onSuccess(CommonRsp o) {
                // The position is echoed back so the view knows which item was downloaded.
                viewRenderer.onDownloadSuccess(position);
                viewRenderer.hideSpinner();
            }
        });
    }

    @Override
    public void getCloudBrandsList(String type) {
        final Map<String, String> params = new HashMap<>();
        params.put("userId", SharedPreferencesUtils.getUserId() + "");
        params.put("storeId", SharedPreferencesUtils.getStoreId() + "");
        params.put("type", type);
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
                // Each of these returns without calling the view: an empty body, a status other
                // than 1, or data that is empty or "{}". onFinal still hides the spinner, so
                // whatever was shown before stays on screen.
                if (StringUtils.isEmpty(result)) {
                    return;
                }
                JSONObject obj = JSON.parseObject(result);
                if (obj.getIntValue("status") == 1) {
                    String brandData = obj.getString("data");
                    if (StringUtils.isEmpty(brandData) || "{}".equals(brandData)) {
                        return;
                    }
                    List<CloudBrandBean> list = new ArrayList<>();

                    JSONObject brand = obj.getJSONObject("data");
                    Set<String> keySet = brand.keySet();
                    Iterator<String> iterable = keySet.iterator();
                    List<String> keyList = new ArrayList<>();
                    while (iterable.hasNext()) {
                        String key = iterable.next();
                        keyList.add(key);
                    }
                    // Sorting gives a fixed order that does not depend on the parsed object's key
                    // order; for example, keys "B" and "A" yield A's brands first, then B's.
                    Collections.sort(keyList);

                    for (int j = 0; j < keyList.size(); j++) {
                        String nameGroup = brand.getString(keyList.get(j));
                        if (!StringUtils.isEmpty(nameGroup)) {
                            // Groups whose value is empty or parses to no items add nothing to the
                            // list.
                            List<CloudBrandBean> tempList = JSONObject.parseArray(nameGroup, CloudBrandBean.class);
                            if (!ListUtils.isEmpty(tempList)) {
                                list.addAll(tempList);
                            }
                        }
                    }

                    viewRenderer.showBrandList(list);
                }
            }
        });
    }

    /**
     * Both lifecycle hooks are empty; the presenter holds no state beyond its two collaborators.
     */
    @Override
    public void detach() {
    }

    @Override
    public void start() {
    }
}
