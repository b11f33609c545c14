/*
 * Turns a photo of a licence plate into a plate number, then checks that number with the server.
 * carNoIdentify uploads the image as multipart form data with two text fields. It parses the raw
 * string reply with fastjson and either shows the plate through showCarNo or shows a toast.
 * checkPlateNumberStatus sends userId, storeId and carNo, and branches on the numeric status of
 * the reply. Both calls show a spinner before the request and hide it in onFinal.
 */
package com.welnora.vehicle.mvp.presenter.scan;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.welnora.vehicle.model.platenumber.PlateNumberCheckRsp;
import com.welnora.vehicle.mvp.contract.scan.ScanCarNoContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.welnora.vehicle.rrh.network.retrofitlibrary.errorhandlecomponent.RetrofitException;
import com.welnora.vehicle.utils.SharedPreferencesUtils;
import com.welnora.vehicle.utils.StringUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ScanCarNoPresenterImpl implements ScanCarNoContract.Presenter {

    private ScanCarNoContract.ViewRenderer viewRenderer;
    private ScanCarNoContract.DataSource dataSource;

    public ScanCarNoPresenterImpl(ScanCarNoContract.ViewRenderer viewRenderer,
                                  ScanCarNoContract.DataSource dataSource) {
        this.viewRenderer = viewRenderer;
        this.dataSource = dataSource;
    }

    @Override
    public void detach() {

    }

    @Override
    public void start() {

    }

    /**
     * Wraps a plain string as a text/plain request body so it can sit beside the file in a
     * multipart request. It is used here for the "s" and "t" fields.
     */
    public static RequestBody convertToRequestBody(String param) {
        return RequestBody.create(MediaType.parse("text/plain"), param);
    }

    @Override
    public void carNoIdentify(String carNoType, String imagePath) {
        // A null path returns silently, with no toast and no spinner. A path that points to no
        // file shows a toast and asks for a new photo.
        if (imagePath == null) {
            return;
        }
        File file = new File(imagePath);
        if (!file.exists()) {
            viewRenderer.showToast("未获取到图片，请重新拍照识别");
            return;
        }
        // Each map key becomes the name of a form field in the multipart request. "s" carries the
        // constant string shown and "t" carries the plate type given by the caller.
        Map<String, RequestBody> requestBodys = new HashMap<>();
        requestBodys.put("s", convertToRequestBody("YOUR_PLATE_RECOGNITION_KEY"));
        requestBodys.put("t", convertToRequestBody(carNoType));
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The image goes in the form field "file" under its own file name.
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("file", file.getName(), requestFile);

        viewRenderer.showSpinner();
        dataSource.doCarNoIdentify(requestBodys, body, new HttpResultSubscriber<String>() {
            @Override
            protected void onError(RetrofitException throwable) {
                super.onError(throwable);
                viewRenderer.showToast(throwable.getMessage());
            }

            @Override
            public void onSuccess(String carNoRsp) {
                // An empty reply counts as "no plate found" and returns before the log line.
                if (StringUtils.isEmpty(carNoRsp)) {
                    viewRenderer.showToast("未识别到车牌号");
                    return;
                }
                JSONObject result = JSONObject.parseObject(carNoRsp);

                // A reply that has a "status" key is handled as an error: its msg is shown through
                // StringUtils.isEmptyInit and no plate is read. Only replies without that key
                // reach the success branch.
                if (result.containsKey("status")) {
                    String message = result.getString("msg");
                    viewRenderer.showToast(StringUtils.isEmptyInit(message));
                } else {

                    // getString returns the text form of the value, so a JSON boolean true and the
                    // string "true" both pass the check below. Any other value, such as false,
                    // gives the "no plate found" toast.
                    String success = result.getString("success");
                    if (StringUtils.isEmpty(success)) {
                        viewRenderer.showToast("未识别到车牌号");
                        return;
                    }
                    if ("true".equals(success)) {
                        String plates = result.getString("plates");
                        if (!StringUtils.isEmpty(plates)) {
                            // "plates" is read as a string and parsed again as its own JSON
                            // object, from which car_license is taken. Example:
                            // {"success":true,"plates":{"car_license":"X"}} leads to
                            // showCarNo("X").
                            JSONObject plateJson = JSONObject.parseObject(plates);
                            String carNo = plateJson.getString("car_license");
                            if (!StringUtils.isEmpty(carNo)) {
                                viewRenderer.showCarNo(carNo);
                            } else {
                                viewRenderer.showToast("未识别到车牌号");
                            }
                        } else {
                            viewRenderer.showToast("未识别到车牌号");
                        }
                    } else {
                        viewRenderer.showToast("未识别到车牌号");
                    }
                }

                // The raw reply is logged only when none of the branches above returned early, so
                // an empty reply or an empty success value is never logged.
                Log.i("carNo", carNoRsp);
            }

            @Override
            public void onFinal() {
                super.onFinal();
                viewRenderer.hideSpinner();
            }
        });
    }

    @Override
    public void checkPlateNumberStatus(String plateNumber) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", "" + SharedPreferencesUtils.getUserId());
        params.put("storeId", "" + SharedPreferencesUtils.getStoreId());
        params.put("carNo", plateNumber);

        viewRenderer.showSpinner();

        dataSource.loadPlateNumberStatus(params, new HttpResultSubscriber<PlateNumberCheckRsp>() {
            @Override
            protected void onError(RetrofitException throwable) {
                super.onError(throwable);
                viewRenderer.showToast(throwable.getMessage());
            }

            @Override
            public void onSuccess(PlateNumberCheckRsp plateNumberCheckRsp) {
                PlateNumberCheckRsp.DataBean dataBean = plateNumberCheckRsp.getData();
                // Status 1 passes the data to canAddCar, but only if data is present. Status 11
                // shows the server message and passes the data to onPlateNumberStatusResult. Any
                // other status only shows the message.
                if (plateNumberCheckRsp.getStatus() == 1) {
                    // 可以添加车牌
                    if (dataBean != null) {
                        viewRenderer.canAddCar(dataBean);
                    }
                } else if (plateNumberCheckRsp.getStatus() == 11) {
                    viewRenderer.showToast(plateNumberCheckRsp.getMsg());
                    if (dataBean != null) {
                        viewRenderer.onPlateNumberStatusResult(dataBean);
                    }
                } else {
                    // 其他情况
                    viewRenderer.showToast(plateNumberCheckRsp.getMsg());
                }
            }

            @Override
            public void onFinal() {
                super.onFinal();
                viewRenderer.hideSpinner();
            }
        });
    }
}
