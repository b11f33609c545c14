/*
 * Contract for the main screen's checks. The Presenter starts three requests: unread message
 * count, app version and login status. Each DataSource method reports through its own
 * HttpResultSubscriber, and each result has a matching ViewRenderer update.
 */
package com.welnora.vehicle.mvp.contract.main;

import com.welnora.vehicle.model.login.CheckLoginReq;
import com.welnora.vehicle.model.login.CheckLoginRsp;
import com.welnora.vehicle.model.message.MessageCountReq;
import com.welnora.vehicle.model.message.MessageCountRsp;
import com.welnora.vehicle.model.more.AppVersionRsp;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;

/**
 * 主页面
 */

public interface MainContract extends AbstractContract {

    interface Presenter extends AbstractContract.Presenter {
        void getMessageCount();

        void checkAppVersion();

        void checkLogin();
    }

    interface DataSource extends AbstractContract.DataSource {
        void getMessageCount(MessageCountReq mcr, HttpResultSubscriber<MessageCountRsp> subscriber);

        /**
         * Unlike the other two calls it takes no request object, only the subscriber.
         */
        void getAppVersion(HttpResultSubscriber<AppVersionRsp> subscriber);

        void checkLogin(CheckLoginReq req, HttpResultSubscriber<CheckLoginRsp> subscriber);
    }

    interface ViewRenderer extends AbstractContract.ViewRenderer {
        void updateMessageCount(int count);

        void updateAppVersion(AppVersionRsp.DataBean version);

        /**
         * Receives a bare status int rather than the whole CheckLoginRsp.
         */
        void updateCheckLogin(int status);
    }
}
