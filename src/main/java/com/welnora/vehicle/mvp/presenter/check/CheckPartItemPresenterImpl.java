/*
 * Presenter for a single inspection item: it loads the item's detail, saves the entered part data,
 * and uploads photos and videos as multipart requests. A photo is first written by ImageUtils
 * under a file name, then looked up in BaseConstants.TEMP_FILE_PATH, sent, and deleted after a
 * successful upload. The list position travels with the photo request so the returned URL goes
 * back to the right slot in the view. Videos are sent from their own path, and the view is told
 * separately about success and failure. Every request carries the user and store ids and shows a
 * spinner that is hidden in onFinal.
 */
package com.welnora.vehicle.mvp.presenter.check;

import com.welnora.vehicle.constants.BaseConstants;
import com.welnora.vehicle.model.carcheck.CheckItemUploadImageRsp;
import com.welnora.vehicle.model.carcheck.CheckPartsItemRsp;
import com.welnora.vehicle.model.carcheck.DetectItemDetailRsp;
import com.welnora.vehicle.model.carcheck.SaveCheckPartItemReq;
import com.welnora.vehicle.model.carcheck.UploadVideoRsp;
import com.welnora.vehicle.mvp.contract.check.CheckPartItemContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.welnora.vehicle.rrh.network.retrofitlibrary.errorhandlecomponent.RetrofitException;
import com.welnora.vehicle.utils.SharedPreferencesUtils;
import com.welnora.vehicle.utils.StringUtils;
import com.welnora.vehicle.utils.image.ImageUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class CheckPartItemPresenterImpl implements CheckPartItemContract.Presenter {

    private CheckPartItemContract.ViewRenderer viewRenderer;
    private CheckPartItemContract.DataSource dataSource;

    public CheckPartItemPresenterImpl(CheckPartItemContract.ViewRenderer viewRenderer, CheckPartItemContract.DataSource dataSource) {
        this.viewRenderer = viewRenderer;
        this.dataSource = dataSource;
    }

    @Override
    public void start() {

    }

    @Override
    public void detach() {

    }

    // 获取检测单子项详情
    @Override
    public void getDetectItemDetail(String detectNo, String itemId) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", SharedPreferencesUtils.getUserId() + "");
        map.put("storeId", SharedPreferencesUtils.getStoreId() + "");
        map.put("detectNo", detectNo);
        map.put("itemId", itemId);

        viewRenderer.showSpinner();
        dataSource.loadDetectItemDetail(map, new HttpResultSubscriber<DetectItemDetailRsp>() {
            @Override
            protected void onError(RetrofitException t) {
                super.onError(t);
                viewRenderer.showToast(t.getMessage());
            }

            @Override
            public void onFinal() {
                super.onFinal();
                viewRenderer.hideSpinner();
            }

            @Override
            public void onSuccess(DetectItemDetailRsp rsp) {
                DetectItemDetailRsp.DataBean detectItemDetailBean = rsp.getData();
                // A response without data leaves the view unchanged and shows no message.
                if (detectItemDetailBean != null) {
                    viewRenderer.refreshDetectItemDetail(detectItemDetailBean);
                }
            }
        });
    }

    // 保存部位检测数据
    @Override
    public void saveCheckPartsData(SaveCheckPartItemReq req) {
        viewRenderer.showSpinner();
        dataSource.doSaveCheckPartsData(req, new HttpResultSubscriber<CheckPartsItemRsp>() {

            @Override
            protected void onError(RetrofitException t) {
                super.onError(t);
                viewRenderer.showToast(t.getMessage());
            }

            @Override
            public void onFinal() {
                super.onFinal();
                viewRenderer.hideSpinner();
            }

            @Override
            public void onSuccess(CheckPartsItemRsp rsp) {
                viewRenderer.saveCheckPartsSuccess();
            }
        });
    }

    @Override
    public void saveUploadImage(int position, String fileSrc, String fileName) {
        // The image is saved under fileName first, and uploadImage then looks for that same name
        // in TEMP_FILE_PATH, so both steps depend on the same name.
        ImageUtils.saveImageFile(fileSrc, 1000, fileName);
        uploadImage(position, fileName);
    }

    // 上传图片
    @Override
    public void uploadImage(final int position, String fileName) {
        // A null name is ignored silently, whereas a missing file shows a toast asking the user to
        // take the photo again.
        if (fileName == null) {
            return;
        }

        final File file = new File(BaseConstants.TEMP_FILE_PATH, fileName);
        if (!file.exists()) {
            viewRenderer.showToast("未获取到图片，请重新拍照识别");
            return;
        }

        // The text fields are sent as text/plain parts built by convertToRequestBody, and the
        // image itself as the part named "file" with the file's own name.
        Map<String, RequestBody> map = new HashMap<>();
        map.put("type", convertToRequestBody("storesaas"));
        map.put("userId", convertToRequestBody(SharedPreferencesUtils.getUserId() + ""));
        map.put("storeId", convertToRequestBody(SharedPreferencesUtils.getStoreId() + ""));
        RequestBody requestFileT = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFileT);

        viewRenderer.showSpinner();
        dataSource.doUploadImage(map, body, new HttpResultSubscriber<CheckItemUploadImageRsp>() {
            @Override
            protected void onError(RetrofitException t) {
                super.onError(t);
                viewRenderer.showToast(t.getMessage());
            }

            @Override
            public void onFinal() {
                super.onFinal();
                viewRenderer.hideSpinner();
            }

            @Override
            public void onSuccess(CheckItemUploadImageRsp rsp) {
                // The success toast and the deletion of the temp file happen before the data
                // check, so the local copy is removed even when no URL comes back and
                // uploadImageResult is not called.
                viewRenderer.showToast("上传成功");
                ImageUtils.deleteDir(file);
                if(rsp.getData() != null){
                    // The URL passes through StringUtils.isEmptyInit and then reaches the view
                    // together with the position the upload started from.
                    String unEmptyImageUrl = StringUtils.isEmptyInit(rsp.getData().getImgUrl());
                    viewRenderer.uploadImageResult(position, unEmptyImageUrl);
                }
            }

        });
    }

    // 参数转RequestBody
    public static RequestBody convertToRequestBody(String param) {
        // Used for every plain form field in both upload requests, each sent as a text/plain part.
        return RequestBody.create(MediaType.parse("text/plain"), param);
    }

    // 保存上传视频
    @Override
    public void saveUploadVideo(String videoPath) {
        // videoPath is used as given rather than resolved under TEMP_FILE_PATH, and the video file
        // is not deleted after the upload.
        File file = new File(videoPath);
        if (!file.exists()) {
            viewRenderer.showToast("视频未保存成功，请重拍");
            return;
        }

        Map<String, RequestBody> map = new HashMap<>();
        map.put("type", convertToRequestBody("storesaas"));
        map.put("userId", convertToRequestBody(SharedPreferencesUtils.getUserId() + ""));
        map.put("storeId", convertToRequestBody(SharedPreferencesUtils.getStoreId() + ""));
        RequestBody requestFileT = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFileT);

        viewRenderer.showSpinner();
        dataSource.doUploadVideo(map, body, new HttpResultSubscriber<UploadVideoRsp>() {
            @Override
            protected void onError(RetrofitException t) {
                super.onError(t);
                // uploadVideoFail is called here and also when a successful response has no data,
                // so the view gets the same failure signal in either case.
                viewRenderer.uploadVideoFail();
                viewRenderer.showToast(t.getMessage());
            }

            @Override
            public void onFinal() {
                super.onFinal();
                viewRenderer.hideSpinner();
            }

            @Override
            public void onSuccess(UploadVideoRsp rsp) {
                UploadVideoRsp.DataBean data = rsp.getData();
                if (data != null) {
                    viewRenderer.showToast("上传视频成功！");
                    // The whole data block goes to the view, unlike photos, where only the URL is
                    // passed on.
                    viewRenderer.uploadVideoResult(data);
                } else {
                    viewRenderer.uploadVideoFail();
                }
            }
        });
    }

}
