/*
 * Serves the VIN scan result screen: it uploads a captured VIN image and looks up base vehicle
 * info for a VIN through a query map. The two calls are independent here, so any order between
 * upload and lookup is left to the caller. Both run through the car service fetched once in the
 * constructor.
 */
package com.welnora.vehicle.mvp.datasource.scan;

import com.welnora.vehicle.model.scan.VinCarInfoRsp;
import com.welnora.vehicle.model.scan.VinUploadRsp;
import com.welnora.vehicle.mvp.contract.scan.ScanVinResultContract;
import com.welnora.vehicle.network.RetrofitManager;
import com.welnora.vehicle.network.api.CarApiService;
import com.welnora.vehicle.rrh.datasource.BaseDataSourceImpl;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.Map;

import okhttp3.MultipartBody;

/**
 * 扫VIN 结果 数据源
 */

public class ScanVinResultDatasourceImpl extends BaseDataSourceImpl implements ScanVinResultContract.DataSource {
    private CarApiService mCarApiService;

    public ScanVinResultDatasourceImpl(LifecycleProvider<ActivityEvent> provider) {
        super(provider);
        mCarApiService = RetrofitManager.getInstance().getCarApiService();
    }

    /**
     * VIN 上传
     */
    @Override
    public void doUploadVinImage(MultipartBody.Part part, HttpResultSubscriber<VinUploadRsp> subscriber) {
        // The image goes as a single multipart part with no extra form fields, unlike the plate
        // recognition upload.
        mCarApiService.uploadVinImage(part).compose(applySchedulers()).subscribe(subscriber);
    }

    /**
     * 根据VIN 获取车辆基础信息
     */
    @Override
    public void getCarInfoFromVin(Map<String, String> map, HttpResultSubscriber<VinCarInfoRsp> subscriber) {
        mCarApiService.getCarInfoFromVin(map).compose(applySchedulers()).subscribe(subscriber);
    }
}
