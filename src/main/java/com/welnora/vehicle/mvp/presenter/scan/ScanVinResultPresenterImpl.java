/*
 * Handles the VIN screen. getCarInfo looks up vehicle details for a VIN through a string map of
 * userId, storeId and vin. uploadVinImage sends a photo as multipart form data and shows the VIN
 * text from the reply. Both wrap the DataSource call between showSpinner and an onFinal that hides
 * it, and the presenter keeps only its two constructor arguments.
 */
package com.welnora.vehicle.mvp.presenter.scan;

import com.welnora.vehicle.model.scan.VinCarInfoRsp;
import com.welnora.vehicle.model.scan.VinUploadRsp;
import com.welnora.vehicle.mvp.contract.scan.ScanVinResultContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.welnora.vehicle.rrh.network.retrofitlibrary.errorhandlecomponent.RetrofitException;
import com.welnora.vehicle.utils.SharedPreferencesUtils;
import com.welnora.vehicle.utils.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ScanVinResultPresenterImpl implements ScanVinResultContract.Presenter {

    private ScanVinResultContract.ViewRenderer viewRenderer;
    private ScanVinResultContract.DataSource dataSource;

    public ScanVinResultPresenterImpl(ScanVinResultContract.ViewRenderer viewRenderer,
                                      ScanVinResultContract.DataSource dataSource) {
        this.viewRenderer = viewRenderer;
        this.dataSource = dataSource;
    }

    @Override
    public void detach() {

    }

    @Override
    public void start() {

    }

    @Override
    public void getCarInfo(String vinNo) {

        // The ids are turned into text by string concatenation. The VIN is passed exactly as the
        // caller gave it.
        Map<String, String> params = new HashMap<>();
        params.put("userId", "" + SharedPreferencesUtils.getUserId());
        params.put("storeId", "" + SharedPreferencesUtils.getStoreId());
        params.put("vin", vinNo);

        viewRenderer.showSpinner();

        dataSource.getCarInfoFromVin(params, new HttpResultSubscriber<VinCarInfoRsp>() {
            @Override
            protected void onError(RetrofitException throwable) {
                super.onError(throwable);
                // A failed lookup shows an empty car list instead of the exception message.
                // showCarInfo is therefore called after both a failure and a success, and the view
                // only has to handle a list.
                viewRenderer.showCarInfo(new ArrayList<VinCarInfoRsp.CarInfoBean>());
            }

            @Override
            public void onSuccess(VinCarInfoRsp vinCarInfoRsp) {
                // A reply without data is treated like a failed lookup: the view gets an empty
                // list.
                List<VinCarInfoRsp.CarInfoBean> list = vinCarInfoRsp.getData();
                if (list == null) {
                    list = new ArrayList<>();
                }
                viewRenderer.showCarInfo(list);
            }

            @Override
            public void onFinal() {
                super.onFinal();
                viewRenderer.hideSpinner();
            }
        });
    }

    @Override
    public void uploadVinImage(String imagePath) {
        // A null path returns silently. A path that points to no file shows a toast asking for a
        // new photo.
        if (imagePath == null) {
            return;
        }
        File file = new File(imagePath);
        if (!file.exists()) {
            viewRenderer.showToast("未获取到图片，请重新拍照识别");
            return;
        }

        // Only the image is sent, in the form field "file". Unlike plate recognition, this request
        // has no extra text fields.
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("file", file.getName(), requestFile);

        viewRenderer.showSpinner();
        dataSource.doUploadVinImage(body, new HttpResultSubscriber<VinUploadRsp>() {
            @Override
            protected void onError(RetrofitException throwable) {
                super.onError(throwable);
                viewRenderer.showToast(throwable.getMessage());
            }

            @Override
            public void onSuccess(VinUploadRsp vinUploadRsp) {
                // The VIN text goes through StringUtils.isEmptyInit before it reaches
                // showVinResult. This is the same helper carNoIdentify uses for its error message.
                String vinNo = StringUtils.isEmptyInit(vinUploadRsp.getData());
                viewRenderer.showVinResult(vinNo);
            }

            @Override
            public void onFinal() {
                super.onFinal();
                viewRenderer.hideSpinner();
            }
        });
    }
}
