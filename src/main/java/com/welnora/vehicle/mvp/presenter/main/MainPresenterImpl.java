/*
 * Runs the main screen's background checks: the latest app version, whether the stored user is
 * still logged in, and the unread message count. Each request reads the user and store ids from
 * SharedPreferencesUtils and reports back through the view. checkLogin saves the permissions and
 * mechanic role before the view hears the status, so anything reading those settings afterwards
 * sees values from the same response. No method here shows a spinner, and only checkLogin
 * overrides onError.
 */
package com.welnora.vehicle.mvp.presenter.main;

import com.welnora.vehicle.model.login.CheckLoginReq;
import com.welnora.vehicle.model.login.CheckLoginRsp;
import com.welnora.vehicle.model.login.MechanicRoleBean;
import com.welnora.vehicle.model.message.MessageCountReq;
import com.welnora.vehicle.model.message.MessageCountRsp;
import com.welnora.vehicle.model.more.AppVersionRsp;
import com.welnora.vehicle.model.permission.PermissionBean;
import com.welnora.vehicle.mvp.contract.main.MainContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.welnora.vehicle.rrh.network.retrofitlibrary.errorhandlecomponent.RetrofitException;
import com.welnora.vehicle.utils.ListUtils;
import com.welnora.vehicle.utils.SharedPreferencesUtils;

import java.util.List;

/**
 * 主页面 Presenter实现类
 */
public class MainPresenterImpl implements MainContract.Presenter {

    private MainContract.ViewRenderer viewRenderer;
    private MainContract.DataSource dataSource;

    public MainPresenterImpl(MainContract.ViewRenderer viewRenderer, MainContract.DataSource dataSource) {
        this.viewRenderer = viewRenderer;
        this.dataSource = dataSource;
    }

    @Override
    public void detach() {

    }

    @Override
    public void checkAppVersion() {
        // The version data goes to the view as received; onError is not overridden, so failures
        // get only the base subscriber's handling.
        dataSource.getAppVersion(new HttpResultSubscriber<AppVersionRsp>() {
            @Override
            public void onSuccess(AppVersionRsp response) {
                viewRenderer.updateAppVersion(response.getData());
            }
        });
    }

    @Override
    public void checkLogin() {
        CheckLoginReq req = new CheckLoginReq();
        req.setUserId(SharedPreferencesUtils.getUserId());
        req.setStoreId(SharedPreferencesUtils.getStoreId());
        dataSource.checkLogin(req, new HttpResultSubscriber<CheckLoginRsp>() {
            @Override
            public void onSuccess(CheckLoginRsp loginRsp) {
                // The status goes to the view even when data is absent; with data, after the
                // permissions and role are saved, so the view shows the fresh ones.
                CheckLoginRsp.DataBean data = loginRsp.getData();
                if (data == null) {
                    viewRenderer.updateCheckLogin(loginRsp.getStatus());
                    return;
                }
                //保存权限
                List<PermissionBean> permissionList = data.getMechanicPermission();
                // An empty or missing permission list resets the stored permission string to empty
                // instead of leaving the previously saved value in place.
                if(!ListUtils.isEmpty(permissionList)){
                    SharedPreferencesUtils.savePermissionList(permissionList);
                }else{
                    SharedPreferencesUtils.put("permissionStr", "");
                }
                //保存技师角色
                MechanicRoleBean mechanicRoleBean = data.getMechanicRole();
                // In the same way, a missing role clears the saved one.
                if(mechanicRoleBean!=null){
                    SharedPreferencesUtils.saveMechanicRole(mechanicRoleBean);
                }else{
                    SharedPreferencesUtils.clearMechanicRole();
                }
                viewRenderer.updateCheckLogin(loginRsp.getStatus());
            }

            @Override
            protected void onError(RetrofitException error) {
                super.onError(error);
                viewRenderer.showToast(error.getMessage());
                // A failed check still reports a status, the fixed value 2, so the view gets a
                // status on failure as well as on success.
                viewRenderer.updateCheckLogin(2);
            }
        });
    }

    @Override
    public void start() {

    }


    @Override
    public void getMessageCount() {
        // onError is not overridden here, so a failed request does not change the count shown.
        MessageCountReq req = new MessageCountReq(SharedPreferencesUtils.getUserId(), SharedPreferencesUtils.getStoreId());
        dataSource.getMessageCount(req, new HttpResultSubscriber<MessageCountRsp>() {
            @Override
            public void onSuccess(MessageCountRsp response) {
                MessageCountRsp.DataBean data = response.getData();
                // Without data the count is left unchanged; the value passed on is the server's
                // total of unread messages.
                if (data != null) {
                    int totalCount = data.getMessageUnReadTotalCount();
                    viewRenderer.updateMessageCount(totalCount);
                }
            }
        });
    }
}
