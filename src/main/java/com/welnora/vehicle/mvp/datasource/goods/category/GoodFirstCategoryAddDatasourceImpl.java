/*
 * Serves the first-level cloud category screen with two calls on the goods API service. One lists
 * cloud categories from a query map and reports a CloudCateListRsp. The other downloads categories
 * by sending a GoodCateOperReq wrapped by RequestModel.create and reports a CommonRsp. Both are
 * composed with the base class's applySchedulers transformer and subscribed to the caller's
 * HttpResultSubscriber. The list call is what gives a screen categories to choose from before it
 * downloads them.
 */
package com.welnora.vehicle.mvp.datasource.goods.category;

import com.welnora.vehicle.model.CommonRsp;
import com.welnora.vehicle.model.goods.category_new.CloudCateListRsp;
import com.welnora.vehicle.model.goods.category_new.GoodCateOperReq;
import com.welnora.vehicle.mvp.contract.goods.category.GoodFirstCategoryAddContract;
import com.welnora.vehicle.network.RetrofitManager;
import com.welnora.vehicle.network.api.GoodsApiService;
import com.welnora.vehicle.rrh.datasource.BaseDataSourceImpl;
import com.welnora.vehicle.rrh.network.model.RequestModel;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.Map;

 /**
 * 云管理-分类管理-一级分类——datasource
 **/
public class GoodFirstCategoryAddDatasourceImpl extends BaseDataSourceImpl implements GoodFirstCategoryAddContract.DataSource {

    private GoodsApiService mGoodsApiService;

    public GoodFirstCategoryAddDatasourceImpl(LifecycleProvider<ActivityEvent> lifecycleProvider) {
        super(lifecycleProvider);
        mGoodsApiService = RetrofitManager.getInstance().getGoodsApiService();
    }

    @Override
    public void getGoodCategory(Map<String, String> map, HttpResultSubscriber<CloudCateListRsp> callBack) {
        // Reads from getGoodCloudCategory rather than the stock getGoodCategory endpoint, so the
        // result is the cloud list type.
        mGoodsApiService.getGoodCloudCategory(map).compose(applySchedulers()).subscribe(callBack);
    }

    /**
     *  下载分类操作
     * @param req
     * @param httpResultSubscriber
     */
    @Override
    public void downLoadCategory(GoodCateOperReq req, HttpResultSubscriber<CommonRsp> httpResultSubscriber) {
        // A download is sent as an operation on the same endpoint the stock category screen uses,
        // and the request's fields set what is done.
        mGoodsApiService.operGoodCategory(RequestModel.create(req)).compose(applySchedulers()).subscribe(httpResultSubscriber);
    }

}
