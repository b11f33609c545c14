/*
 * Declares the roles for adding a user: the Presenter and the DataSource both take a UserAddReq,
 * and the DataSource reports a CommonRsp through an HttpResultSubscriber. The ViewRenderer only
 * hears of success and gets no data.
 */
package com.welnora.vehicle.mvp.contract.user;

import com.welnora.vehicle.model.CommonRsp;
import com.welnora.vehicle.model.user.UserAddReq;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;

public interface UserAddContract extends AbstractContract {

  interface Presenter extends AbstractContract.Presenter {

    void userAdd(UserAddReq userAddReq);
  }

  interface DataSource extends AbstractContract.DataSource {

    void doUserAdd(UserAddReq userAddReq, HttpResultSubscriber<CommonRsp> callback);
  }

  interface ViewRenderer extends AbstractContract.ViewRenderer {

    void addUserSuccess();
  }
}
