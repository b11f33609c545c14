/*
 * Backs the feedback screen with two requests on two different services. Text feedback goes
 * through the login service and image upload goes through the car service, both fetched from
 * RetrofitManager in the constructor. Each call composes the base class's applySchedulers and
 * subscribes the caller's subscriber. The two methods share no state, so any link between an
 * uploaded image and the feedback text has to be carried by the caller in SuggestReq.
 */
package com.welnora.vehicle.mvp.datasource.more;

import com.welnora.vehicle.model.CommonRsp;
import com.welnora.vehicle.model.carcheck.SuggestUploadImageRsp;
import com.welnora.vehicle.model.more.SuggestReq;
import com.welnora.vehicle.mvp.contract.more.SuggestContract;
import com.welnora.vehicle.network.RetrofitManager;
import com.welnora.vehicle.network.api.CarApiService;
import com.welnora.vehicle.network.api.LoginApiService;
import com.welnora.vehicle.rrh.datasource.BaseDataSourceImpl;
import com.welnora.vehicle.rrh.network.model.RequestModel;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 功    能：意见反馈界面
 */
public class SuggestDatasourceImpl extends BaseDataSourceImpl
        implements SuggestContract.DataSource{

    /**
     * Used only by doSuggest.
     */
    private LoginApiService mLoginApiService;
    /**
     * Used only by doUploadImage.
     */
    private CarApiService mCarApiService;

    public SuggestDatasourceImpl(LifecycleProvider<ActivityEvent> provider) {
        super(provider);
        this.mLoginApiService= RetrofitManager.getInstance().getLoginApiService();
        this.mCarApiService=RetrofitManager.getInstance().getCarApiService();
    }

    /**
     * Unlike doUploadImage, the request body here is wrapped with RequestModel.create before being
     * sent.
     */
    @Override
    public void doSuggest(SuggestReq req, HttpResultSubscriber<CommonRsp> subscriber) {
        mLoginApiService.commitSuggest(RequestModel.create(req))
                .compose(applySchedulers())
                .subscribe(subscriber);
    }

    /**
     * Multipart upload: params holds the text parts keyed by part name and file is the single file
     * part. Both go to uploadSuggestImage unchanged, without RequestModel wrapping. The caller has
     * to build the RequestBody values and the MultipartBody.Part itself.
     */
    @Override
    public void doUploadImage(Map<String, RequestBody> params, MultipartBody.Part file, HttpResultSubscriber<SuggestUploadImageRsp> subscriber) {
        mCarApiService.uploadSuggestImage(params,file)
                .compose(applySchedulers())
                .subscribe(subscriber);
    }


}
