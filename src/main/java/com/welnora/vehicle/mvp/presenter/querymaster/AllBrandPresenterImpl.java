/*
 * Fetches the car brand list as raw JSON and flattens it into one list for an alphabetically
 * indexed brand picker. The response data is an object keyed by first letter, and each key holds
 * an array of brands. The keys are sorted, and in mBrandDatas each key string is followed by its
 * BrandListBean entries. findKeyInList then records where each key sits in that list, and the
 * list, keys and key-to-position map are passed to showBrandList. All collections are created once
 * in the constructor and cleared on every successful response, so the same objects are reused
 * across calls.
 */
package com.welnora.vehicle.mvp.presenter.querymaster;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.welnora.vehicle.model.brand.BrandListBean;
import com.welnora.vehicle.model.querymaster.allcar.AllCarBrandReq;
import com.welnora.vehicle.mvp.contract.querymaster.AllBrandContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.welnora.vehicle.rrh.network.retrofitlibrary.errorhandlecomponent.RetrofitException;
import com.welnora.vehicle.utils.SharedPreferencesUtils;
import com.welnora.vehicle.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class AllBrandPresenterImpl implements AllBrandContract.Presenter {
    private AllBrandContract.DataSource dataSource;
    private AllBrandContract.ViewRenderer viewRenderer;
    //首字母列表
    private List<String> mKeys;
    //首字母位置
    private List<Integer> mKeyPos;
    private List<Integer> mKeyPosBackup;
    private HashMap<String, Integer> mSelector;
    private HashMap<String, Integer> mSelectorBackup;
    private HashMap<Integer, String> mPosSelector;
    //品牌
    private List<Object> mBrandDatas;
    private List<String> mCateModels;

    public AllBrandPresenterImpl(AllBrandContract.ViewRenderer viewRenderer, AllBrandContract.DataSource dataSource) {
        this.viewRenderer = viewRenderer;
        this.dataSource = dataSource;

        initBrandValue();
    }

    /**
     * Scans the flattened list and maps each key string to its index in both selector maps and
     * both position lists. With data {B:[b1,b2], A:[a1]}, the list is A, a1, B, b1, b2, so A maps
     * to 0 and B maps to 2.
     */
    private void findKeyInList() {
        for (int i = 0; i < mBrandDatas.size(); i++) {
            if (mBrandDatas.get(i) instanceof String) {
                String tempWord = mBrandDatas.get(i).toString();
                mSelector.put(tempWord, i);
                mSelectorBackup.put(tempWord, i);
                mPosSelector.put(i, tempWord);
                mKeyPos.add(i);
                mKeyPosBackup.add(i);
            }
        }
    }

    @Override
    public void start() {

    }

    @Override
    public void detach() {

    }

    @Override
    public void getAllBrand() {
        AllCarBrandReq postBean = new AllCarBrandReq(SharedPreferencesUtils.getUserId(), SharedPreferencesUtils.getStoreId());
        viewRenderer.showSpinner();

        dataSource.loadBrandList(postBean, new HttpResultSubscriber<String>() {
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
            public void onSuccess(String stringText) {
                // The lists are cleared before the status is checked, so a status other than 1
                // empties the stored data without calling showBrandList.
                if (StringUtils.isEmpty(stringText)) return;
                JSONObject datas = JSON.parseObject(stringText);
                int status = datas.getIntValue("status");

                //clear data list
                mKeys.clear();
                mBrandDatas.clear();
                mCateModels.clear();
                mKeyPos.clear();
                mKeyPosBackup.clear();
                mSelector.clear();
                mSelectorBackup.clear();
                mPosSelector.clear();

                if (status == 1) {
                    String text;
                    String dataInfo = datas.getString("data");
                    // An empty or {} data field still calls showBrandList with the just-cleared
                    // empty lists, so the view is refreshed with nothing in it.
                    if (StringUtils.isEmpty(dataInfo) || "{}".equals(dataInfo)) {
                        viewRenderer.showBrandList(mBrandDatas, mCateModels, mKeys, mSelectorBackup);
                        return;
                    }

                    JSONObject data = datas.getJSONObject("data");
                    for (String key : data.keySet()) {
                        mKeys.add(key);
                    }
                    //排序
                    Collections.sort(mKeys);

                    String keay;
                    for (int i = 0; i < mKeys.size(); i++) {
                        keay = mKeys.get(i);
                        mBrandDatas.add(keay);
                        JSONArray brandArray = data.getJSONArray(keay);
                        for (int l = 0; l < brandArray.size(); l++) {
                            // Each brand copies id, title and fileName as strings from its JSON
                            // item and starts unchecked.
                            BrandListBean model = new BrandListBean();
                            JSONObject modelData = brandArray.getJSONObject(l);
                            text = modelData.getString("id");
                            model.setGoodsBrandId(text);
                            text = modelData.getString("title");
                            model.setTitle(text);
                            text = modelData.getString("fileName");
                            model.setFileName(text);
                            model.setIs_check(false);
                            mBrandDatas.add(model);
                        }
                    }

                    // Must run after the list is complete, because the recorded positions are
                    // indexes into it.
                    findKeyInList();
                    viewRenderer.showBrandList(mBrandDatas, mCateModels, mKeys, mSelectorBackup);
                }
            }
        });
    }

    /**
     * Creates every collection once. It is public and also called from the constructor, so calling
     * it again replaces the lists rather than clearing them.
     */
    public void initBrandValue() {
        mKeys = new ArrayList<>();
        mKeyPos = new ArrayList<>();
        mKeyPosBackup = new ArrayList<>();
        mSelectorBackup = new HashMap<>();
        mPosSelector = new HashMap<>();
        mBrandDatas = new ArrayList<>();
        mCateModels = new ArrayList<>();
        mSelector = new HashMap<>();
    }
}
