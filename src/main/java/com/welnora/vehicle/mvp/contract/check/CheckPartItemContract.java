/*
 * Declares the roles of a screen for one checked part item. The presenter loads the item's detail
 * by item code and part id, uploads images and video, and saves a filled SaveCheckPartItemReq.
 * Each data source call reports through an HttpResultSubscriber typed to its own response.
 */
package com.welnora.vehicle.mvp.contract.check;

import com.welnora.vehicle.model.carcheck.CheckItemUploadImageRsp;
import com.welnora.vehicle.model.carcheck.CheckPartsItemRsp;
import com.welnora.vehicle.model.carcheck.DetectItemDetailRsp;
import com.welnora.vehicle.model.carcheck.SaveCheckPartItemReq;
import com.welnora.vehicle.model.carcheck.UploadVideoRsp;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface CheckPartItemContract extends AbstractContract {

  interface ViewRenderer extends AbstractContract.ViewRenderer {

    void refreshDetectItemDetail(DetectItemDetailRsp.DataBean dataBean);

    /**
     * Takes the same int type and path pair that uploadImage and saveUploadImage receive.
     */
    void uploadImageResult(int type, String path);

    void uploadVideoResult(UploadVideoRsp.DataBean dataBean);

    /**
     * Video upload is the only operation here with its own failure callback.
     */
    void uploadVideoFail();

    void saveCheckPartsSuccess();
  }

  interface Presenter extends AbstractContract.Presenter {

    void getDetectItemDetail(String itemCode, String partId);

    void uploadImage(int type, String path);

    /**
     * Adds a text value to the type and path pair that uploadImage takes.
     */
    void saveUploadImage(int type, String path, String text);

    void saveUploadVideo(String path);

    void saveCheckPartsData(SaveCheckPartItemReq checkPartItemReq);
  }

  interface DataSource extends AbstractContract.DataSource {

    void loadDetectItemDetail(Map<String, String> params, HttpResultSubscriber<DetectItemDetailRsp> subscriber);

    /**
     * Text fields travel as a map of RequestBody parts beside one MultipartBody.Part holding the
     * file, the multipart form shape used by Retrofit.
     */
    void doUploadImage(Map<String, RequestBody> params, MultipartBody.Part file,
                       HttpResultSubscriber<CheckItemUploadImageRsp> subscriber);

    void doUploadVideo(Map<String, RequestBody> params, MultipartBody.Part file,
                       HttpResultSubscriber<UploadVideoRsp> resultSubscriber);

    void doSaveCheckPartsData(SaveCheckPartItemReq checkPartItemReq,
                              HttpResultSubscriber<CheckPartsItemRsp> subscriber);
  }
}
