/*
 * Declares the login contract. The presenter takes a mobile number and a captcha. The data source
 * sends a LoginReq and reports a LoginRsp through a typed callback, and the view renderer receives
 * the result.
 */
package com.welnora.vehicle.mvp.contract;

import com.welnora.vehicle.model.login.LoginRsp;
import com.welnora.vehicle.network.request.LoginReq;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;

public interface LoginContract extends AbstractContract {

    interface DataSource extends AbstractContract.DataSource {
        void doLogin(LoginReq loginReq, HttpResultSubscriber<LoginRsp> callback);
    }

    interface ViewRenderer extends AbstractContract.ViewRenderer {
        void loginSuccess();

        void setPushTag(int phone);
    }

    interface Presenter extends AbstractContract.Presenter {
        void doLogin(String mobile, String captcha);
    }
}
