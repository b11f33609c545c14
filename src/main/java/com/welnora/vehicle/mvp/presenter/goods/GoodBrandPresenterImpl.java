/*
 * Loads a brand list grouped under index keys and builds the lookup tables that a sectioned,
 * indexed list view needs. The server answers with a raw JSON string whose data object maps each
 * key to an array of brands. getGoodBrandsList sorts the keys and flattens them into mBrandDatas,
 * where each key string is followed by its BrandListBean entries. findKeyInList then scans that
 * mixed list to record where each key sits, and the view receives the list, the keys and a
 * key-to-position map. initBrandValue creates the collections once, and each response clears and
 * refills them, so the same instances reach the view every time.
 */
package com.welnora.vehicle.mvp.presenter.goods;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.welnora.vehicle.model.brand.BrandListBean;
import com.welnora.vehicle.mvp.contract.goods.GoodBrandContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.welnora.vehicle.rrh.network.retrofitlibrary.errorhandlecomponent.RetrofitException;
import com.welnora.vehicle.utils.SharedPreferencesUtils;
import com.welnora.vehicle.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class GoodBrandPresenterImpl implements GoodBrandContract.Presenter {
    private GoodBrandContract.ViewRenderer viewRenderer;
    private GoodBrandContract.DataSource dataSource;

    private List<String> mKeys; //用于存放索引字母列表
    private List<Integer> mKeyPos = null; //保存索引字母出现的position
    /**
     * findKeyInList fills this list and the backup map with the same positions as mKeyPos and
     * mSelector.
     */
    private List<Integer> mKeyPosBackup;
    private HashMap<String, Integer> mSelector;
    private HashMap<String, Integer> mSelectorBackup;
    /**
     * Reverse of mSelector: maps a position in mBrandDatas to the key shown there.
     */
    private HashMap<Integer,String> mPosSelector = null;
    private List<Object> mBrandDatas = null; //用于存放包含索引的品牌BrandListBean、String
    private List<String> mCateModels = null;

    public GoodBrandPresenterImpl(GoodBrandContract.ViewRenderer viewRenderer,
                                  GoodBrandContract.DataSource dataSource) {
        this.viewRenderer = viewRenderer;
        this.dataSource = dataSource;

        // The collections must exist before any response arrives, because onSuccess clears them
        // without null checks.
        initBrandValue();
    }

    @Override
    public void start() {

    }

    @Override
    public void detach() {

    }

    /**根据Id获取商品品牌列表
     */
    @Override
    public void getGoodBrandsList(String id) {
        Map<String,String> map = new HashMap<String, String>();
        map.put("userId", "" + SharedPreferencesUtils.getUserId());
        map.put("storeId", "" + SharedPreferencesUtils.getStoreId());
        map.put("parentId",id);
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
                if (StringUtils.isEmpty(data)) {
                    return;
                }

                JSONObject jsonRsp = JSON.parseObject(data);
                int jsonStatus = jsonRsp.getIntValue("status");
                // The lists are cleared before the status check, so a status other than 1 leaves
                // them empty without any view update.
                mKeys.clear();
                mBrandDatas.clear();
                mCateModels.clear();
                if (jsonStatus == 1) {
                    String json = jsonRsp.getString("data");
                    // A missing or "{}" data field still reaches the view, with empty lists and an
                    // empty position map.
                    if(!StringUtils.isEmpty(json) && !"{}".equals(json)) {
                        JSONObject folder = jsonRsp.getJSONObject("data");

                        Set<String> keySet = folder.keySet();
                        Iterator<String> iterator = keySet.iterator();
                        while (iterator.hasNext()){
                            mKeys.add(iterator.next());
                        }
                        // Sorting fixes the section order whatever order the JSON object yields
                        // its keys in.
                        Collections.sort(mKeys);

                        for(int i=0; i<mKeys.size(); i++){
                            String key = mKeys.get(i);
                            // Each key is placed ahead of its brands as a header entry; each bean
                            // is built field by field from "id", "title" and "parentId" and starts
                            // unchecked.
                            mBrandDatas.add(key);
                            JSONArray temp = folder.getJSONArray(key);
                            for(int a=0; a<temp.size(); a++){
                                BrandListBean brand = new BrandListBean();
                                JSONObject item = temp.getJSONObject(a);
                                brand.setGoodsBrandId(item.getString("id"));
                                brand.setTitle(item.getString("title"));
                                brand.setParentId(item.getString("parentId"));
                                brand.setIs_check(false);
                                mBrandDatas.add(brand);
                            }
                        }
                        // Example: data {"B":[x],"A":[y,z]} gives mBrandDatas [A, y, z, B, x], so
                        // findKeyInList maps A to 0 and B to 3.
                        findKeyInList();
                        viewRenderer.showBrandList(mBrandDatas, mCateModels, mKeys, mSelectorBackup);
                    } else {
                        findKeyInList();
                        viewRenderer.showBrandList(mBrandDatas, mCateModels, mKeys, mSelectorBackup);
                    }
                }
            }
        });
    }

    /**
     * Public, so a second call replaces every collection; lists already passed to the view would
     * then no longer be the ones being refilled.
     */
    public void initBrandValue() {
        this.mKeys = new ArrayList<String>();
        this.mKeyPos = new ArrayList<Integer>();
        this.mKeyPosBackup = new ArrayList<Integer>();
        this.mSelectorBackup = new HashMap<String, Integer>();
        this.mPosSelector = new HashMap<Integer, String>();
        this.mBrandDatas = new ArrayList<Object>();
        this.mCateModels = new ArrayList<String>();
        this.mSelector = new HashMap<String, Integer>();
    }

    /**
     * Only String entries are headers, since every brand is added as a BrandListBean. Each
     * header's index goes into all five tables, which are cleared first so positions from an
     * earlier response do not linger.
     */
    private void findKeyInList() {
        mSelector.clear();
        mSelectorBackup.clear();
        mPosSelector.clear();
        mKeyPos.clear();
        mKeyPosBackup.clear();
        for (int i=0; i<mBrandDatas.size(); i++){
            if(mBrandDatas.get(i) instanceof String){
                String key = mBrandDatas.get(i).toString();
                mSelector.put(key,i);
                mSelectorBackup.put(key,i);
                mPosSelector.put(i, key);
                mKeyPos.add(i);
                mKeyPosBackup.add(i);
            }
        }
    }
}
