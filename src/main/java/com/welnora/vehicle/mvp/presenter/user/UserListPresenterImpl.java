/*
 * Loads the user list page by page with an optional keyword filter. mPage is the only state kept
 * between calls. It is reset to 1 on refresh and advanced after each successful page. The
 * subscriber tells the view whether to treat the page as the first one, whether the list is empty
 * and whether more pages remain.
 */
package com.welnora.vehicle.mvp.presenter.user;

import com.welnora.vehicle.model.user.UserListRsp;
import com.welnora.vehicle.mvp.contract.user.UserListContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.welnora.vehicle.rrh.network.retrofitlibrary.errorhandlecomponent.RetrofitException;
import com.welnora.vehicle.utils.ListUtils;
import com.welnora.vehicle.utils.SharedPreferencesUtils;
import com.welnora.vehicle.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserListPresenterImpl implements UserListContract.Presenter {
    private UserListContract.ViewRenderer viewRenderer;
    private UserListContract.DataSource dataSource;

    /**
     * mPage is the next page to request; it starts at 1 and changes only on refresh or after a
     * page loads.
     */
    private int mPage = 1;
    //每次请求的页面条数
    private final int PAGE_SIZE = 10;

    public UserListPresenterImpl(UserListContract.ViewRenderer viewRenderer, UserListContract.DataSource dataSource){
        this.viewRenderer = viewRenderer;
        this.dataSource = dataSource;
    }

    @Override
    public void detach() {

    }

    @Override
    public void start() {

    }

    @Override
    public void getUserList(boolean refresh, String keywords){
        // Without refresh the request goes out for the page after the last one loaded.
        if (refresh) {
            mPage = 1;
        }
        viewRenderer.showSpinner();
        Map<String, String> map = new HashMap<>();
        map.put("userId", SharedPreferencesUtils.getUserId() + "");
        map.put("storeId", SharedPreferencesUtils.getStoreId() + "");
        if (!StringUtils.isEmpty(keywords)) {
            map.put("keywords", keywords);
        }
        map.put("pageNo", mPage + "");
        map.put("pageSize", PAGE_SIZE + "");
        dataSource.loadUserList(map, new HttpResultSubscriber<UserListRsp>() {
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
            public void onSuccess(UserListRsp userListRsp) {
                UserListRsp.DataBean data = userListRsp.getData();
                // Null data returns before mPage advances, so the same page is requested again
                // next time.
                if (data == null) {
                    return;
                }
                List<UserListRsp.DataBean.PageDataBean> mUsers = data.getPageData();
                if (mUsers == null) {
                    mUsers = new ArrayList<>();
                }
                // Only page one passes true and reports emptiness, so an empty first page can show
                // the empty state while an empty later page does not.
                if (mPage == 1) {
                    viewRenderer.showUserList(mUsers, true);
                    viewRenderer.emptyUserList(ListUtils.isEmpty(mUsers));
                } else {
                    viewRenderer.showUserList(mUsers, false);
                }
                // mPage advances only on success, so a failed call retries the same page. For
                // example, with totalPage 3, loading page 1 makes mPage 2 and 3 >= 2 means there
                // is more. Loading page 3 makes mPage 4 and 3 >= 4 means there is none.
                mPage++;
                int totalPage = data.getTotalPage();
                viewRenderer.listHasMore(totalPage >= mPage);
            }
        });
    }
}
