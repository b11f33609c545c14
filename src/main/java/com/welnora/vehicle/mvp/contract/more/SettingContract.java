/*
 * Covers the settings screen's two remote actions, deleting the user and logging out. Neither
 * presenter method takes an argument, so the caller supplies none of the data that the DelUserReq
 * and LogoutReq sent by the data source carry. Each result returns through an HttpResultSubscriber
 * and reaches the view as one success callback per action.
 */
package com.welnora.vehicle.mvp.contract.more;

import com.welnora.vehicle.model.CommonRsp;
import com.welnora.vehicle.model.login.LogoutRsp;
import com.welnora.vehicle.model.more.DelUserReq;
import com.welnora.vehicle.network.request.LogoutReq;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;

public interface SettingContract extends AbstractContract {
    interface ViewRenderer extends AbstractContract.ViewRenderer {
        void onDelUserSuccess();

        void logoutSuccess();
    }

    interface Presenter extends AbstractContract.Presenter {
        void delUser();

        void logout();
    }

    interface DataSource extends AbstractContract.DataSource {
        /**
         * User deletion answers with the shared CommonRsp type, while logout has its own
         * LogoutRsp.
         */
        void doDelUser(DelUserReq req, HttpResultSubscriber<CommonRsp> subscriber);

        void doLogout(LogoutReq req, HttpResultSubscriber<LogoutRsp> subscriber);
    }
}
