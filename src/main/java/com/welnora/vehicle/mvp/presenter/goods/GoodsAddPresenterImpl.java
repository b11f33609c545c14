/*
 * Drives a screen that creates or edits a goods record. It loads an existing record's detail and
 * the units to choose from, submits add or edit requests, and uploads a product photo. Each
 * request follows one pattern: show a spinner, call the data source with a callback, toast the
 * error message on failure and hide the spinner in onFinal. The photo path runs saveUploadImage,
 * which writes the image under a name, then uploadImage, which reads that name from the temp
 * directory, sends it as multipart form data and hands the returned URL to the view.
 */
package com.welnora.vehicle.mvp.presenter.goods;

import com.welnora.vehicle.constants.BaseConstants;
import com.welnora.vehicle.model.CommonRsp;
import com.welnora.vehicle.model.carcheck.CheckItemUploadImageRsp;
import com.welnora.vehicle.model.goods.GoodDetailRsp;
import com.welnora.vehicle.model.goods.GoodsAddReq;
import com.welnora.vehicle.model.goods.unit.GoodUnitBean;
import com.welnora.vehicle.model.goods.unit.GoodUnitRsp;
import com.welnora.vehicle.mvp.contract.goods.GoodsAddContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.welnora.vehicle.rrh.network.retrofitlibrary.errorhandlecomponent.RetrofitException;
import com.welnora.vehicle.utils.ListUtils;
import com.welnora.vehicle.utils.SharedPreferencesUtils;
import com.welnora.vehicle.utils.StringUtils;
import com.welnora.vehicle.utils.image.ImageUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class GoodsAddPresenterImpl implements GoodsAddContract.Presenter {

    private GoodsAddContract.ViewRenderer viewRenderer;
    private GoodsAddContract.DataSource dataSource;

    public GoodsAddPresenterImpl(GoodsAddContract.ViewRenderer viewRenderer, GoodsAddContract.DataSource dataSource) {
        this.viewRenderer = viewRenderer;
        this.dataSource = dataSource;
    }


    @Override
    public void getGoodDetail(String goodId) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", "" + SharedPreferencesUtils.getUserId());
        params.put("storeId", "" + SharedPreferencesUtils.getStoreId());
        // The detail lookup is keyed by goodsId, and a response without data leaves the view
        // unchanged.
        params.put("goodsId", goodId);

        viewRenderer.showSpinner();
        dataSource.doGetGoodDetail(params, new HttpResultSubscriber<GoodDetailRsp>() {

            @Override
            protected void onError(RetrofitException networkError) {
                super.onError(networkError);
                viewRenderer.showToast(networkError.getMessage());
            }

            @Override
            public void onFinal() {
                super.onFinal();
                viewRenderer.hideSpinner();
            }

            @Override
            public void onSuccess(GoodDetailRsp response) {
                GoodDetailRsp.DataBean data = response.getData();
                if (data != null) {
                    viewRenderer.showGoodsInfo(data);
                }
            }
        });
    }


    @Override
    public void getGoodUnit() {
        Map<String, String> params = new HashMap<>();
        params.put("userId", "" + SharedPreferencesUtils.getUserId());
        params.put("storeId", "" + SharedPreferencesUtils.getStoreId());

        viewRenderer.showSpinner();
        dataSource.doGetGoodUnit(params, new HttpResultSubscriber<GoodUnitRsp>() {

            @Override
            protected void onError(RetrofitException networkError) {
                super.onError(networkError);
                viewRenderer.showToast(networkError.getMessage());
            }

            @Override
            public void onFinal() {
                super.onFinal();
                viewRenderer.hideSpinner();
            }

            @Override
            public void onSuccess(GoodUnitRsp response) {
                // Units sit one level down, in data.getData(). An empty list produces a toast
                // instead of calling showGoodUnit, while a missing outer data object produces
                // neither.
                GoodUnitRsp.DataBeanX data = response.getData();
                if (data != null) {
                    List<GoodUnitBean> list = data.getData();
                    if (!ListUtils.isEmpty(list)) {
                        viewRenderer.showGoodUnit(list);
                    } else {
                        viewRenderer.showToast("未获取到商品单位");
                    }
                }
            }
        });
    }


    @Override
    public void addGoods(GoodsAddReq req) {
        // The request object is sent as built by the caller, unlike the other calls here, which
        // add userId and storeId themselves.
        viewRenderer.showSpinner();
        dataSource.doAddGoods(req, new HttpResultSubscriber<CommonRsp>() {

            @Override
            protected void onError(RetrofitException networkError) {
                super.onError(networkError);
                viewRenderer.showToast(networkError.getMessage());
            }

            @Override
            public void onFinal() {
                super.onFinal();
                viewRenderer.hideSpinner();
            }

            @Override
            public void onSuccess(CommonRsp response) {
                // The success toast is shown before addGoodSuccess, and the response body is not
                // read.
                viewRenderer.showToast("添加成功");
                viewRenderer.addGoodSuccess();
            }
        });
    }

    @Override
    public void editGoods(GoodsAddReq req) {
        viewRenderer.showSpinner();
        dataSource.doEditGoods(req, new HttpResultSubscriber<CommonRsp>() {

            @Override
            protected void onError(RetrofitException networkError) {
                super.onError(networkError);
                viewRenderer.showToast(networkError.getMessage());
            }

            @Override
            public void onFinal() {
                super.onFinal();
                viewRenderer.hideSpinner();
            }

            @Override
            public void onSuccess(CommonRsp response) {
                // Same as the add path, with its own toast and the editGoodSuccess callback.
                viewRenderer.showToast("修改成功");
                viewRenderer.editGoodSuccess();
            }
        });
    }


    @Override
    public void saveUploadImage(String imageFile, String imageName) {
        // The image is saved first under imageName, then uploadImage looks for a file of that name
        // in BaseConstants.TEMP_FILE_PATH, so the two steps share only the name.
        ImageUtils.saveImageFile(imageFile, 1000, imageName);
        uploadImage(imageName);
    }


    @Override
    public void uploadImage(String imageName) {

        // A null name returns without any message, while a name with no file behind it shows a
        // toast and stops.
        if (imageName == null) {
            return;
        }

        File file = new File(BaseConstants.TEMP_FILE_PATH, imageName);
        if (!file.exists()) {
            viewRenderer.showToast("未获取到图片，请重新拍照识别");
            return;
        }

        Map<String, RequestBody> map = new HashMap<>();//这里与普通的接口略有不同，对于上传文字等信息应使用RequestBody而不是String
        // convertToRequestBody wraps each text value as a text/plain body for the multipart call.
        map.put("type", convertToRequestBody("storesaasgoods"));
        map.put("userId", convertToRequestBody("" + SharedPreferencesUtils.getUserId()));
        map.put("storeId", convertToRequestBody("" + SharedPreferencesUtils.getStoreId()));

        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The file travels in a part named "file", with its own name as the filename, alongside
        // the text fields in map.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);

        viewRenderer.showSpinner();
        dataSource.doUploadImage(map, part, new HttpResultSubscriber<CheckItemUploadImageRsp>() {

            @Override
            protected void onError(RetrofitException networkError) {
                super.onError(networkError);
                viewRenderer.showToast(networkError.getMessage());
            }

            @Override
            public void onFinal() {
                super.onFinal();
                viewRenderer.hideSpinner();
            }

            @Override
            public void onSuccess(CheckItemUploadImageRsp response) {
                viewRenderer.showToast("上传成功");
                // The local file is removed only after a successful upload, so after a failure
                // uploadImage can be called again with the same name.
                ImageUtils.deleteDir(file);
                // The view gets the URL only when data is present, after StringUtils.isEmptyInit
                // has processed it.
                if (response.getData() != null) {
                    viewRenderer.uploadImageResult(StringUtils.isEmptyInit(response.getData().getImgUrl()));
                }
            }
        });
    }

    /**
     * Shared helper that wraps a plain string as a text/plain RequestBody for the multipart text
     * fields.
     */
    public static RequestBody convertToRequestBody(String param) {
        return RequestBody.create(MediaType.parse("text/plain"), param);
    }


    @Override
    public void start() {

    }

    @Override
    public void detach() {

    }

}
