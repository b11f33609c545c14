/*
 * Declares the roles for a user list that can be filtered by name: the Presenter takes a flag and
 * a name, and the DataSource sends a String map and reports UserListRsp. The ViewRenderer gets the
 * page data, an empty result, or whether more entries exist.
 */
package com.welnora.vehicle.mvp.contract.user;

import com.welnora.vehicle.model.user.UserListRsp;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;

import java.util.List;
import java.util.Map;

public interface UserListContract extends AbstractContract {

  interface Presenter extends AbstractContract.Presenter {

    /**
     * isNameSearch comes back in both showUserList and emptyUserList, so the view can tell a name
     * search from a plain listing.
     */
    void getUserList(boolean isNameSearch, String name);
  }

  interface DataSource extends AbstractContract.DataSource {

    void loadUserList(Map<String, String> params, HttpResultSubscriber<UserListRsp> callback);
  }

  interface ViewRenderer extends AbstractContract.ViewRenderer {

    void listHasMore(boolean hasMore);

    void showUserList(List<UserListRsp.DataBean.PageDataBean> data, boolean isNameSearch);

    void emptyUserList(boolean isNameSearch);
  }
}
