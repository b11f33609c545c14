/*
 * Contract for the personal centre: the Presenter fetches profile data and checks the app version,
 * the DataSource performs both requests through HttpResultSubscriber, and the ViewRenderer
 * receives the PersonalRsp.DataBean or AppVersionRsp.DataBean payload.
 */
package com.welnora.vehicle.mvp.contract.main;

import com.welnora.vehicle.model.more.AppVersionRsp;
import com.welnora.vehicle.model.personal.PersonalRsp;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;

import java.util.Map;

/**
 * 个人中心
 */

public interface PersonalContract extends AbstractContract {

    interface Presenter extends AbstractContract.Presenter {
        void getPersonalInfo(boolean isRefresh);

        void checkAppVersion();
    }

    interface DataSource extends AbstractContract.DataSource {
        void loadPeronalInfo(Map<String, String> params, HttpResultSubscriber<PersonalRsp> subscriber);

        /**
         * Same signature as getAppVersion in MainContract.DataSource, taking only a subscriber.
         */
        void getAppVersion(HttpResultSubscriber<AppVersionRsp> subscriber);
    }

    interface ViewRenderer extends AbstractContract.ViewRenderer {
        void refreshPeronalInfo(PersonalRsp.DataBean data);

        void updateAppVersion(AppVersionRsp.DataBean version);
    }
}
