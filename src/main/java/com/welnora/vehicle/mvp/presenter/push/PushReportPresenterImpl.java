/*
 * Drives a report screen that fetches combo push details and WeChat info, then shares or pushes a
 * detection report. Each request is built from the user id and store id in shared preferences plus
 * the caller's ids and sent through the data source. A non-null data payload goes to the matching
 * view renderer method. getComboPushInfo and shareOrPushReport show a spinner that onFinal hides
 * and toast failures, while getWechatInfo shows neither a spinner nor an error. No state is kept
 * between calls.
 */
package com.welnora.vehicle.mvp.presenter.push;

import com.welnora.vehicle.model.push.ComboPushInfoReq;
import com.welnora.vehicle.model.push.ComboPushInfoRsp;
import com.welnora.vehicle.model.push.ShareOrPushReq;
import com.welnora.vehicle.model.push.ShareOrPushRsp;
import com.welnora.vehicle.model.push.WechatInfoReq;
import com.welnora.vehicle.model.push.WechatInfoRsp;
import com.welnora.vehicle.mvp.contract.push.PushReportContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.welnora.vehicle.rrh.network.retrofitlibrary.errorhandlecomponent.RetrofitException;
import com.welnora.vehicle.utils.SharedPreferencesUtils;

public class PushReportPresenterImpl implements PushReportContract.Presenter {
    private PushReportContract.ViewRenderer viewRenderer;
    private PushReportContract.DataSource dataSource;

    public PushReportPresenterImpl(PushReportContract.ViewRenderer viewRenderer, PushReportContract.DataSource dataSource) {
        this.viewRenderer = viewRenderer;
        this.dataSource = dataSource;
    }

    @Override
    public void start() {

    }

    @Override
    public void detach() {

    }

    @Override
    public void getComboPushInfo(String carNo, String detectId) {
        //post
        ComboPushInfoReq postBean = new ComboPushInfoReq();
        postBean.setUserId(SharedPreferencesUtils.getUserId());
        postBean.setStoreId(SharedPreferencesUtils.getStoreId());
        // The carNo argument is stored in the request's car id field, not in a car number field.
        postBean.setCarId(carNo);
        postBean.setDetectId(detectId);

        viewRenderer.showSpinner();
        // Only a non-null data payload reaches updateComboPushInfo; an empty response leaves the
        // screen as it was.
        dataSource.loadComboPushInfo(postBean, new HttpResultSubscriber<ComboPushInfoRsp>() {
            @Override
            protected void onError(RetrofitException e) {
                super.onError(e);
                viewRenderer.showToast(e.getMessage());
            }

            @Override
            public void onFinal() {
                super.onFinal();
                viewRenderer.hideSpinner();
            }

            @Override
            public void onSuccess(ComboPushInfoRsp response) {
                ComboPushInfoRsp.DataBean data = response.getData();
                if (data != null) {
                    viewRenderer.updateComboPushInfo(data);
                }
            }
        });
    }

    @Override
    public void getWechatInfo(String carNo) {
        //post
        WechatInfoReq postBean = new WechatInfoReq();
        postBean.setUserId(SharedPreferencesUtils.getUserId());
        postBean.setStoreId(SharedPreferencesUtils.getStoreId());
        postBean.setCarNo(carNo);
        postBean.setCheckSubscribeStatus(1);

        // Runs quietly: no spinner is shown and errors go only to the base subscriber, so the view
        // changes only when data arrives.
        dataSource.loadWecharInfo(postBean, new HttpResultSubscriber<WechatInfoRsp>() {
            @Override
            protected void onError(RetrofitException e) {
                super.onError(e);
            }

            @Override
            public void onFinal() {
                super.onFinal();
            }

            @Override
            public void onSuccess(WechatInfoRsp response) {
                WechatInfoRsp.DataBean data = response.getData();
                if (data != null) {
                    viewRenderer.updateWechatInfo(data);
                }
            }
        });
    }

    @Override
    public void shareOrPushReport(String detectId, final String opType) {
        ShareOrPushReq postBeans = new ShareOrPushReq();
        postBeans.setUserId(SharedPreferencesUtils.getUserId());
        postBeans.setStoreId(SharedPreferencesUtils.getStoreId());
        postBeans.setDetectId(detectId);
        postBeans.setOpType(opType);

        viewRenderer.showSpinner();
        dataSource.doShareOrPush(postBeans, new HttpResultSubscriber<ShareOrPushRsp>() {
            @Override
            protected void onError(RetrofitException e) {
                super.onError(e);

                // For a share request, a failure still shows a fixed share-finished message
                // instead of the error text; every other type shows the error message.
                if ("share".equals(opType)) {
                    viewRenderer.showToast("分享完成");
                } else {
                    viewRenderer.showToast(e.getMessage());
                }
            }

            @Override
            public void onFinal() {
                super.onFinal();
                viewRenderer.hideSpinner();
            }

            @Override
            public void onSuccess(ShareOrPushRsp response) {
                ShareOrPushRsp.DataBean data = response.getData();
                // A null data payload leaves the view without any share or push callback.
                if (data != null) {
                    if ("share".equals(opType)) {
                        //分享成功
                        viewRenderer.doShareReport(data);
                    } else if ("push".equals(opType)) {
                        //推送成功
                        viewRenderer.doPushReport(data);
                    } else if ("skippedpush".equals(opType)) {
                        viewRenderer.doSkipPushReport(data);
                    }
                }
            }
        });
    }
}
