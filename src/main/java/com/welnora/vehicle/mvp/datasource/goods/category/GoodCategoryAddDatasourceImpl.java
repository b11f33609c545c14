/*
 * Submits a new goods category. The GoodCategoryAddReq is wrapped by RequestModel.create, posted
 * through the goods API service, passed through the base class's applySchedulers transformer, and
 * subscribed to the caller's HttpResultSubscriber. The outcome comes back only as a CommonRsp or
 * an error on that callback.
 */
package com.welnora.vehicle.mvp.datasource.goods.category;

import com.welnora.vehicle.model.CommonRsp;
import com.welnora.vehicle.model.goods.category_new.GoodCategoryAddReq;
import com.welnora.vehicle.mvp.contract.goods.category.GoodCategoryAddContract;
import com.welnora.vehicle.network.RetrofitManager;
import com.welnora.vehicle.network.api.GoodsApiService;
import com.welnora.vehicle.rrh.datasource.BaseDataSourceImpl;
import com.welnora.vehicle.rrh.network.model.RequestModel;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

/**
 * 库存管理-分类管理-新增分类——datasource
 **/
public class GoodCategoryAddDatasourceImpl extends BaseDataSourceImpl implements GoodCategoryAddContract.DataSource {

    private GoodsApiService mGoodsApiService;

    public GoodCategoryAddDatasourceImpl(LifecycleProvider<ActivityEvent> lifecycleProvider) {
        super(lifecycleProvider);
        // Taken from the RetrofitManager singleton during construction, and used only by the add
        // call below.
        mGoodsApiService = RetrofitManager.getInstance().getGoodsApiService();
    }

    @Override
    public void doAddGoodCategory(GoodCategoryAddReq req, HttpResultSubscriber<CommonRsp> callBack) {
        // Nothing is returned, so callers that need to refresh after the add must do it inside the
        // subscriber's callbacks.
        mGoodsApiService.addGoodCategory(RequestModel.create(req)).compose(applySchedulers()).subscribe(callBack);
    }
}
