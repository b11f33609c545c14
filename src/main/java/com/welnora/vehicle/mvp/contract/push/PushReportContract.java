/*
 * Declares the three roles of the push-report screen. The DataSource sends combo, WeChat-info and
 * share-or-push requests and answers through an HttpResultSubscriber rather than a return value.
 * The ViewRenderer receives only the DataBean part of each response. The Presenter takes plain
 * order and record strings, so only the DataSource side deals with request objects.
 */
package com.welnora.vehicle.mvp.contract.push;

import com.welnora.vehicle.model.push.ComboPushInfoReq;
import com.welnora.vehicle.model.push.ComboPushInfoRsp;
import com.welnora.vehicle.model.push.ShareOrPushReq;
import com.welnora.vehicle.model.push.ShareOrPushRsp;
import com.welnora.vehicle.model.push.WechatInfoReq;
import com.welnora.vehicle.model.push.WechatInfoRsp;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;

public interface PushReportContract extends AbstractContract
{
    interface DataSource extends AbstractContract.DataSource
    {
        void loadComboPushInfo(ComboPushInfoReq req, HttpResultSubscriber<ComboPushInfoRsp> subscriber);

        void loadWecharInfo(WechatInfoReq req, HttpResultSubscriber<WechatInfoRsp> subscriber);

        void doShareOrPush(ShareOrPushReq req, HttpResultSubscriber<ShareOrPushRsp> subscriber);
    }

    interface ViewRenderer extends AbstractContract.ViewRenderer
    {
        void updateComboPushInfo(ComboPushInfoRsp.DataBean dataInfo);

        void updateWechatInfo(WechatInfoRsp.DataBean dataInfo);

        /**
         * This is one of three outcomes for a share-or-push call. All three receive the same
         * ShareOrPushRsp.DataBean, so the view tells them apart only by which method is called.
         */
        void doSkipPushReport(ShareOrPushRsp.DataBean shareOrPushInfo);

        void doPushReport(ShareOrPushRsp.DataBean shareOrPushInfo);

        void doShareReport(ShareOrPushRsp.DataBean shareOrPushInfo);
    }

    interface Presenter extends AbstractContract.Presenter
    {
        /**
         * 请求推车套餐的信息
         * @param pkgId
         */
        void getComboPushInfo(String orderNo, String pkgId);

        void getWechatInfo(String orderNo);

        /**
         * Both arguments are plain strings. The response type decides whether the skip, push or
         * share callback fires.
         */
        void shareOrPushReport(String recordNo, String type);
    }
}
