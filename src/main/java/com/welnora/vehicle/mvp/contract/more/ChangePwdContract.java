/*
 * Ties a password change together: the presenter takes the old, new and confirmation passwords as
 * plain strings, while the data source sends a ChangePwdReq and reports back through an
 * HttpResultSubscriber typed to ChangePwdRsp. The view learns only that the change succeeded.
 */
package com.welnora.vehicle.mvp.contract.more;

import com.welnora.vehicle.model.more.ChangePwdReq;
import com.welnora.vehicle.model.more.ChangePwdRsp;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;

public interface ChangePwdContract extends AbstractContract {
    interface ViewRenderer extends AbstractContract.ViewRenderer {
        void changePwdSuccess();
    }

    interface Presenter extends AbstractContract.Presenter {
        void changePwd(String oldPwd, String newPwd, String cfmPwd);
    }

    interface DataSource extends AbstractContract.DataSource {
        void doChangePwd(ChangePwdReq req, HttpResultSubscriber<ChangePwdRsp> subscriber);
    }
}
