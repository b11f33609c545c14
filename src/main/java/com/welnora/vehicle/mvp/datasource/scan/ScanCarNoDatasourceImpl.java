/*
 * Sends plate-scan requests to the car API. One method uploads a photo as a multipart part, with
 * text fields, for plate recognition; the other checks a plate number's status from a query map.
 * Both share one service fetched at construction and route results to the caller's subscriber
 * rather than returning them.
 */
package com.welnora.vehicle.mvp.datasource.scan;

import com.welnora.vehicle.model.platenumber.PlateNumberCheckRsp;
import com.welnora.vehicle.mvp.contract.scan.ScanCarNoContract;
import com.welnora.vehicle.network.RetrofitManager;
import com.welnora.vehicle.network.api.CarApiService;
import com.welnora.vehicle.rrh.datasource.BaseDataSourceImpl;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 扫牌照 车牌识别 数据源
 */

public class ScanCarNoDatasourceImpl extends BaseDataSourceImpl implements ScanCarNoContract.DataSource {
    private CarApiService mCarApiService;

    public ScanCarNoDatasourceImpl(LifecycleProvider<ActivityEvent> provider) {
        super(provider);
        mCarApiService = RetrofitManager.getInstance().getCarApiService();
    }

    @Override
    public void doCarNoIdentify(Map<String, RequestBody> map, MultipartBody.Part file, HttpResultSubscriber<String> subscriber) {
        // The text fields travel as RequestBody values beside the file part, and the recognition
        // result arrives as a plain String.
        mCarApiService.doCarNoIdentify(map, file).compose(applySchedulers()).subscribe(subscriber);
    }

    @Override
    public void loadPlateNumberStatus(Map<String, String> map, HttpResultSubscriber<PlateNumberCheckRsp> subscriber) {
        mCarApiService.checkPlateNumberStatus(map).compose(applySchedulers()).subscribe(subscriber);
    }
}
