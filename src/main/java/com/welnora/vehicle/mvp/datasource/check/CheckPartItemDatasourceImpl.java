/*
 * Carries out the network calls for vehicle check items: saving a check item's data, uploading an
 * image or a video, and loading an item's detail. One car API service, fetched in the constructor,
 * serves all four calls. Each call composes the base class's applySchedulers transformer and hands
 * its result to the caller's subscriber, so every method returns at once and results arrive later.
 */
package com.welnora.vehicle.mvp.datasource.check;

import com.welnora.vehicle.model.carcheck.CheckItemUploadImageRsp;
import com.welnora.vehicle.model.carcheck.CheckPartsItemRsp;
import com.welnora.vehicle.model.carcheck.DetectItemDetailRsp;
import com.welnora.vehicle.model.carcheck.SaveCheckPartItemReq;
import com.welnora.vehicle.model.carcheck.UploadVideoRsp;
import com.welnora.vehicle.mvp.contract.check.CheckPartItemContract;
import com.welnora.vehicle.network.RetrofitManager;
import com.welnora.vehicle.network.api.CarApiService;
import com.welnora.vehicle.rrh.datasource.BaseDataSourceImpl;
import com.welnora.vehicle.rrh.network.model.RequestModel;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class CheckPartItemDatasourceImpl extends BaseDataSourceImpl implements CheckPartItemContract.DataSource {

    private CarApiService mCarApiService;

    public CheckPartItemDatasourceImpl(LifecycleProvider<ActivityEvent> provider) {
        super(provider);
        this.mCarApiService = RetrofitManager.getInstance().getCarApiService();
    }

    @Override
    public void doSaveCheckPartsData(SaveCheckPartItemReq req, HttpResultSubscriber<CheckPartsItemRsp> resultSubscriber) {
        // The save request is wrapped by RequestModel.create, while the other three calls pass
        // their arguments to the service unchanged.
        mCarApiService.doSaveCheckPartsItem(RequestModel.create(req)).compose(applySchedulers()).subscribe(resultSubscriber);
    }

    @Override
    public void doUploadImage(Map<String, RequestBody> recodeIdMap, MultipartBody.Part part, HttpResultSubscriber<CheckItemUploadImageRsp> resultSubscriber) {
        // The caller builds both the map of RequestBody parts and the file part, and this method
        // forwards them unchanged to the upload call.
        mCarApiService.uploadCheckItemImage(recodeIdMap, part).compose(applySchedulers()).subscribe(resultSubscriber);
    }

    @Override
    public void doUploadVideo(Map<String, RequestBody> recodeIdMap, MultipartBody.Part part, HttpResultSubscriber<UploadVideoRsp> resultSubscriber) {
        // Takes the same arguments as the image upload but calls a separate service method that
        // yields UploadVideoRsp.
        mCarApiService.uploadVideo(recodeIdMap, part).compose(applySchedulers()).subscribe(resultSubscriber);
    }

    @Override
    public void loadDetectItemDetail(Map<String, String> itemMap, HttpResultSubscriber<DetectItemDetailRsp> resultSubscriber) {
        mCarApiService.getDetectItemDetail(itemMap).compose(applySchedulers()).subscribe(resultSubscriber);
    }
}
