/*
 * Loads the brand list as a raw JSON string and flattens it for a sectioned list view. The
 * top-level keys of the "data" object become sorted section headers. Each header is followed by
 * its brand entries, stored as BrandListBean objects with is_check set to false. findKeyInList
 * then records the index of every header, and the result is handed to the view through
 * showBrandList. Every load clears and refills the same collection instances that initBrandValue
 * created in the constructor.
 */
package com.welnora.vehicle.mvp.presenter.querymaster;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.welnora.vehicle.model.CommonReq;
import com.welnora.vehicle.model.brand.BrandListBean;
import com.welnora.vehicle.mvp.contract.querymaster.YsjBrandContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.welnora.vehicle.rrh.network.retrofitlibrary.errorhandlecomponent.RetrofitException;
import com.welnora.vehicle.utils.SharedPreferencesUtils;
import com.welnora.vehicle.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class YsjBrandPresenterImpl implements YsjBrandContract.Presenter {
    private YsjBrandContract.ViewRenderer viewRenderer;
    private YsjBrandContract.DataSource dataSource;

    private HashMap<String, Integer> mSelector;// 关键字在所有列表中的位置
    /**
     * Filled with exactly the same header-to-index entries as mSelector; this map, not mSelector,
     * is the one passed to the view.
     */
    private HashMap<String, Integer> mSelectorBackup;
    private HashMap<Integer, String> mPosSelector;// 列表项中关键字在所有列表的位置
    private List<String> mCateModels;
    private List<Object> mBrandDatas;// 产品、关键字列表
    private List<String> mKeys;// 关键字列表
    private List<Integer> mKeyPos;// 关键字所在列表项的位置
    private List<Integer> mKeyPosBackup;// 关键字所在列表项的位置

    public YsjBrandPresenterImpl(YsjBrandContract.ViewRenderer viewRenderer, YsjBrandContract.DataSource dataSource) {
        this.viewRenderer = viewRenderer;
        this.dataSource = dataSource;

        // The collections must exist before any response arrives, because onSuccess clears them
        // unconditionally.
        initBrandValue();
    }

    @Override
    public void getBrandsList() {

        CommonReq commonReq = new CommonReq(SharedPreferencesUtils.getUserId(), SharedPreferencesUtils.getStoreId());
        viewRenderer.showSpinner();
        dataSource.getBrandList(commonReq, new HttpResultSubscriber<String>() {
            @Override
            protected void onError(RetrofitException exception) {
                super.onError(exception);
                viewRenderer.showToast(exception.getMessage());

            }

            @Override
            public void onFinal() {
                super.onFinal();
                viewRenderer.hideSpinner();

            }

            @Override
            public void onSuccess(String s) {
                // An empty body returns before the clearing below, so the previous lists stay
                // intact and the view is not called again.
                if (StringUtils.isEmpty(s)){
                    return;
                }

                JSONObject json = JSON.parseObject(s);
                int status = json.getIntValue("status");
                // Clearing happens before the status check, so a status other than 1 leaves every
                // list empty without calling showBrandList.
                mKeys.clear(); // 关键字列表
                mBrandDatas.clear();
                mCateModels.clear();
                mSelector.clear();
                mSelectorBackup.clear();
                mPosSelector.clear();
                mKeyPos.clear();
                mKeyPosBackup.clear();
                if (status == 1){
                    String dataStr = json.getString("data");
                    // A missing or empty "data" object still renders, passing the freshly cleared
                    // lists so the view shows no brands.
                    if (StringUtils.isEmpty(dataStr) || "{}".equals(dataStr)){
                        viewRenderer.showBrandList(mBrandDatas,mCateModels,mKeys,mSelectorBackup);
                        return;
                    }

                    JSONObject data = json.getJSONObject("data");
                    Iterator<String> iterator = data.keySet().iterator();
                    while (iterator.hasNext()){
                        mKeys.add(iterator.next());
                    }
                    // Sorting uses natural String order, which fixes the section order regardless
                    // of the key order in the parsed object.
                    Collections.sort(mKeys);

                    for (int i = 0; i < mKeys.size(); i++){
                        String key = mKeys.get(i);
                        // Worked example: for data {"B":[b1],"A":[a1,a2]}, the sorted keys are
                        // ["A","B"] and mBrandDatas becomes ["A", a1, a2, "B", b1].
                        mBrandDatas.add(key);
                        JSONArray arrays = data.getJSONArray(key);
                        for (int j = 0; j < arrays.size(); j++){
                            BrandListBean brandListBean = new BrandListBean();
                            JSONObject jsonObject = arrays.getJSONObject(j);
                            brandListBean.setGoodsBrandId(jsonObject.getString("id"));
                            brandListBean.setTitle(jsonObject.getString("title"));
                            // This endpoint's brand objects carry the file name under "file_name".
                            brandListBean.setFileName(jsonObject.getString("file_name"));
                            brandListBean.setIs_check(false);
                            mBrandDatas.add(brandListBean);
                        }
                    }
                    // This call must come after flattening, because the indices it records are
                    // positions in the finished mBrandDatas list.
                    findKeyInList();
                    viewRenderer.showBrandList(mBrandDatas,mCateModels,mKeys,mSelectorBackup);

                }
            }
        });

    }

    /**
     * Creates all eight collections empty. Calling it again replaces the instances, while a normal
     * load only clears and refills them, so references already given to the view stay the same
     * objects.
     */
    public void initBrandValue(){
        mKeys = new ArrayList<>(); // 关键字列表
        mKeyPos = new ArrayList<Integer>();// 关键字所在列表项的位置
        mKeyPosBackup = new ArrayList<Integer>();// 关键字所在列表项的位置

        mSelectorBackup = new HashMap<String, Integer>();
        mPosSelector = new HashMap<Integer, String>();

        mBrandDatas = new ArrayList<Object>();
        mCateModels = new ArrayList<>();

        mSelector = new HashMap<String, Integer>();

    }

    /**
     * 查找品牌关键字在品牌列表的位置
     */
    private void findKeyInList(){
        // Headers are the only String elements, because brand entries are BrandListBean objects.
        // For ["A", a1, a2, "B", b1], this records A→0 and B→3, and mKeyPos becomes [0, 3].
        for (int i = 0; i < mBrandDatas.size(); i++) {
            if (mBrandDatas.get(i) instanceof String) {
                String key = mBrandDatas.get(i).toString();
                mSelector.put(key, i);
                mSelectorBackup.put(key, i);
                mPosSelector.put(i, key);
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
}
