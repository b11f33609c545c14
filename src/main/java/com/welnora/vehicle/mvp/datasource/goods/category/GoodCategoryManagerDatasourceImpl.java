/*
 * Serves the category management screen with two calls on the goods API service. The first loads
 * the category list from a query map and reports a GoodCategoryListRsp. The second sends a
 * category operation wrapped by RequestModel.create and reports a CommonRsp. Both are composed
 * with the base class's applySchedulers transformer and subscribed to the caller's
 * HttpResultSubscriber, and the service reference set in the constructor is their only shared
 * state.
 */
package com.welnora.vehicle.mvp.datasource.goods.category;

import com.welnora.vehicle.model.CommonRsp;
import com.welnora.vehicle.model.goods.category_new.GoodCateOperReq;
import com.welnora.vehicle.model.goods.goodcategory.GoodCategoryListRsp;
import com.welnora.vehicle.mvp.contract.goods.category.GoodCategoryManagerContract;
import com.welnora.vehicle.network.RetrofitManager;
import com.welnora.vehicle.network.api.GoodsApiService;
import com.welnora.vehicle.rrh.datasource.BaseDataSourceImpl;
import com.welnora.vehicle.rrh.network.model.RequestModel;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.Map;

/**
 * 库存管理-分类管理——datasource
 **/
public class GoodCategoryManagerDatasourceImpl extends BaseDataSourceImpl implements GoodCategoryManagerContract.DataSource {

    private GoodsApiService mGoodsApiService;

    public GoodCategoryManagerDatasourceImpl(LifecycleProvider<ActivityEvent> lifecycleProvider) {
        super(lifecycleProvider);
        mGoodsApiService = RetrofitManager.getInstance().getGoodsApiService();
    }

    /**
     * 获取分类列表信息
     */
    @Override
    public void doGetCategoryList(Map<String, String> map, HttpResultSubscriber<GoodCategoryListRsp> httpResultSubscriber) {
        // Sends the map as-is, so any paging or filter keys must already be in it when the caller
        // passes it in.
        mGoodsApiService.getGoodCategory(map).compose(applySchedulers()).subscribe(httpResultSubscriber);
    }

    /**
     * 分类 操作
     */
    @Override
    public void doOperCategory(GoodCateOperReq req, HttpResultSubscriber<CommonRsp> callBack) {
        // Shares the operGoodCategory endpoint with the first-level category download, and the
        // contents of the request pick the operation.
        mGoodsApiService.operGoodCategory(RequestModel.create(req)).compose(applySchedulers()).subscribe(callBack);
    }
}
