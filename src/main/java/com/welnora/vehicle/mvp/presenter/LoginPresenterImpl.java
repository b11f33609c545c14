/*
 * Checks the phone number and password typed on the login screen, sends them through the data
 * source, and on a successful reply stores the returned user info, permission list and mechanic
 * role in shared preferences. The input checks run before any network work, so an empty field
 * gives only a toast and no request. The spinner is shown just before the request and hidden in
 * the subscriber's onFinal, and an error is shown as a toast carrying the exception message.
 */
package com.welnora.vehicle.mvp.presenter;

import com.welnora.vehicle.model.login.LoginRsp;
import com.welnora.vehicle.model.login.MechanicRoleBean;
import com.welnora.vehicle.model.permission.PermissionBean;
import com.welnora.vehicle.model.user.UserInfoBean;
import com.welnora.vehicle.mvp.contract.LoginContract;
import com.welnora.vehicle.network.request.LoginReq;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.welnora.vehicle.rrh.network.retrofitlibrary.errorhandlecomponent.RetrofitException;
import com.welnora.vehicle.utils.ListUtils;
import com.welnora.vehicle.utils.SharedPreferencesUtils;
import com.welnora.vehicle.utils.StringUtils;

import java.util.List;

public class LoginPresenterImpl implements LoginContract.Presenter {
    private LoginContract.ViewRenderer viewRenderer;
    private LoginContract.DataSource dataSource;

    public LoginPresenterImpl(LoginContract.ViewRenderer viewRenderer
            , LoginContract.DataSource dataSource) {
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
    public void doLogin(String phoneNumber, String password) {
        // Each empty field ends the method with its own toast, phone number first, so leaving both
        // empty reports only the missing phone number.
        if (StringUtils.isEmpty(phoneNumber)) {
            viewRenderer.showToast("请输入手机号码");
            return;
        }

        if (StringUtils.isEmpty(password)) {
            viewRenderer.showToast("请输入密码");
            return;
        }

        viewRenderer.showSpinner();
        // The third argument is the same fixed value on every login request.
        LoginReq loginReq = new LoginReq(phoneNumber, password, "730");
        dataSource.doLogin(loginReq, new HttpResultSubscriber<LoginRsp>() {
            @Override
            protected void onError(RetrofitException retrofitException) {
                super.onError(retrofitException);
                viewRenderer.showToast(retrofitException.getMessage());
            }

            @Override
            public void onFinal() {
                super.onFinal();
                viewRenderer.hideSpinner();
            }

            @Override
            public void onSuccess(LoginRsp loginRsp) {
                LoginRsp.DataBean dataBean = loginRsp.getData();
                // A reply without data changes nothing: no toast, nothing stored, and the view is
                // never told the login succeeded.
                if (dataBean != null) {
                    UserInfoBean userInfoBean = dataBean.getInfo();
                    MechanicRoleBean bean = dataBean.getMechanicRole();

                    // 缓存账号信息并更新View层
                    if (userInfoBean != null) {
                        SharedPreferencesUtils.saveUserInfo(userInfoBean);
                        //保存userid为push服务器tag
                        viewRenderer.setPushTag(userInfoBean.getUserId());
                        viewRenderer.showToast("登录成功");
                        // loginSuccess runs before the permission list and mechanic role below are
                        // written, so at that moment those stored values still hold whatever was
                        // there before.
                        viewRenderer.loginSuccess();

                    }

                    // 缓存权限列表
                    List<PermissionBean> permissionList = dataBean.getMechanicPermission();
                    if (!ListUtils.isEmpty(permissionList)) {
                        SharedPreferencesUtils.savePermissionList(permissionList);
                    } else {
                        // An empty or missing list writes an empty string under the key
                        // permissionStr instead of calling savePermissionList.
                        SharedPreferencesUtils.put("permissionStr", "");
                    }

                    // 缓存修理工角色
                    if (bean != null) {
                        SharedPreferencesUtils.saveMechanicRole(bean);
                    } else {
                        // A missing role clears the stored one rather than keeping the previous
                        // account's role.
                        SharedPreferencesUtils.clearMechanicRole();
                    }
                }
            }
        });
    }
}
