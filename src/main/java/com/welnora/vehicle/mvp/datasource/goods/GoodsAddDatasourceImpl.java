/*
 * Serves the goods add and edit screen. The goods API service, taken from RetrofitManager in the
 * constructor, loads the unit list and a good's detail from a parameter map. It also saves a
 * GoodsAddReq either through addGoods or through editGoods, wrapping it with RequestModel.create.
 * Images are uploaded through the car API service instead. Every call composes the base class's
 * applySchedulers() transformer and subscribes the caller's HttpResultSubscriber, which receives
 * the result.
 */
package com.welnora.vehicle.mvp.datasource.goods;

import com.welnora.vehicle.model.CommonRsp;
import com.welnora.vehicle.model.carcheck.CheckItemUploadImageRsp;
import com.welnora.vehicle.model.goods.GoodDetailRsp;
import com.welnora.vehicle.model.goods.GoodsAddReq;
import com.welnora.vehicle.model.goods.unit.GoodUnitRsp;
import com.welnora.vehicle.mvp.contract.goods.GoodsAddContract;
import com.welnora.vehicle.network.RetrofitManager;
import com.welnora.vehicle.network.api.CarApiService;
import com.welnora.vehicle.network.api.GoodsApiService;
import com.welnora.vehicle.rrh.datasource.BaseDataSourceImpl;
import com.welnora.vehicle.rrh.network.model.RequestModel;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class GoodsAddDatasourceImpl extends BaseDataSourceImpl implements GoodsAddContract.DataSource {

    private GoodsApiService mGoodsApiService;
    /**
     * Used only for the image upload; all other calls go through mGoodsApiService.
     */
    private CarApiService mCarApiService;

    public GoodsAddDatasourceImpl(LifecycleProvider<ActivityEvent> lifecycle) {
        super(lifecycle);

        mGoodsApiService = RetrofitManager.getInstance().getGoodsApiService();
        mCarApiService = RetrofitManager.getInstance().getCarApiService();
    }

    @Override
    public void doGetGoodUnit(Map<String, String> reqParam, HttpResultSubscriber<GoodUnitRsp> httpResultSubscriber) {
        mGoodsApiService
                .getGoodUnit(reqParam)
                .compose(applySchedulers())
                .subscribe(httpResultSubscriber);
    }

    @Override
    public void doGetGoodDetail(Map<String, String> reqParam, HttpResultSubscriber<GoodDetailRsp> httpResultSubscriber) {
        mGoodsApiService
                .getGoodDetail(reqParam)
                .compose(applySchedulers())
                .subscribe(httpResultSubscriber);
    }

    @Override
    public void doAddGoods(GoodsAddReq reqParam, HttpResultSubscriber<CommonRsp> httpResultSubscriber) {
        // Adding and editing take the same GoodsAddReq type and both yield CommonRsp. Only the
        // service method differs, so the caller's choice of doAddGoods or doEditGoods decides
        // which endpoint receives the bean.
        mGoodsApiService
                .addGoods(RequestModel.create(reqParam))
                .compose(applySchedulers())
                .subscribe(httpResultSubscriber);
    }

    @Override
    public void doEditGoods(GoodsAddReq reqParam, HttpResultSubscriber<CommonRsp> httpResultSubscriber) {
        mGoodsApiService
                .editGoods(RequestModel.create(reqParam))
                .compose(applySchedulers())
                .subscribe(httpResultSubscriber);
    }

    @Override
    public void doUploadImage(Map<String, RequestBody> reqParam, MultipartBody.Part file, HttpResultSubscriber<CheckItemUploadImageRsp> httpResultSubscriber) {
        // The upload is a multipart request: reqParam supplies the named RequestBody parts and
        // file the single file part. The response is the check-item image type from the car API.
        mCarApiService
                .uploadCheckItemImage(reqParam, file)
                .compose(applySchedulers())
                .subscribe(httpResultSubscriber);
    }
}
