/*
 * Declares the roles for loading one user by id: the Presenter takes the userId, the DataSource
 * sends a String parameter map and reports UserDetailRsp, and the ViewRenderer receives that
 * response's DataBean.
 */
package com.welnora.vehicle.mvp.contract.user;

import com.welnora.vehicle.model.user.UserDetailRsp;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;

import java.util.Map;

public interface UserDetailContract extends AbstractContract {

  interface Presenter extends AbstractContract.Presenter {

    void getUserDetail(String userId);
  }

  interface DataSource extends AbstractContract.DataSource {

    void loadUserDetail(Map<String, String> params, HttpResultSubscriber<UserDetailRsp> callback);
  }

  interface ViewRenderer extends AbstractContract.ViewRenderer {

    void showUserDetail(UserDetailRsp.DataBean dataBean);
  }
}
