/*
 * Checks the three fields of a change-password form and, if they pass, sends a change request
 * through the data source. The view gets a toast for the first check that fails. While the request
 * runs it gets a spinner, then toasts and a success callback. Neither start nor detach does any
 * work.
 */
package com.welnora.vehicle.mvp.presenter.more;

import com.welnora.vehicle.model.more.ChangePwdReq;
import com.welnora.vehicle.model.more.ChangePwdRsp;
import com.welnora.vehicle.mvp.contract.more.ChangePwdContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.welnora.vehicle.rrh.network.retrofitlibrary.errorhandlecomponent.RetrofitException;
import com.welnora.vehicle.utils.SharedPreferencesUtils;
import com.welnora.vehicle.utils.StringUtils;

public class ChangePwdPresenterImpl implements ChangePwdContract.Presenter{

    private ChangePwdContract.ViewRenderer viewRenderer;
    private ChangePwdContract.DataSource  dataSource;

    public ChangePwdPresenterImpl(ChangePwdContract.ViewRenderer viewRenderer, ChangePwdContract.DataSource dataSource) {
        this.viewRenderer = viewRenderer;
        this.dataSource = dataSource;
    }


    @Override
    public void start() {

    }

    @Override
    public void detach() {

    }

    @Override
    public void changePwd(String curPwd, String newPwd, String confirmPwd) {
        // Checks run in order and stop at the first failure, so only one toast appears; e.g. with
        // both the current and new fields empty, only the current-password message shows.
        if(StringUtils.isEmpty(curPwd)){
            viewRenderer.showToast("请输入当前密码");
            return;
        }
        if(StringUtils.isEmpty(newPwd)){
            viewRenderer.showToast("请输入新密码");
            return;
        }
        if(StringUtils.isEmpty(confirmPwd)){
            viewRenderer.showToast("请输入确认密码");
            return;
        }
        // Reached only when all three fields are non-empty; the comparison is an exact,
        // case-sensitive String.equals.
        if(!newPwd.equals(confirmPwd)){
            viewRenderer.showToast("两次输入的密码不一致");
            return;
        }
        ChangePwdReq changePwdReq = new ChangePwdReq();
        // User and store ids come from SharedPreferences, not from the form, and the confirmation
        // is sent along with the new password.
        changePwdReq.setUserId(SharedPreferencesUtils.getUserId());
        changePwdReq.setStoreId(SharedPreferencesUtils.getStoreId());
        changePwdReq.setOldPwd(curPwd);
        changePwdReq.setNewPwd(newPwd);
        changePwdReq.setConfirmPwd(confirmPwd);

        viewRenderer.showSpinner();
        // The spinner shown just before this call is hidden in onFinal, not in each outcome
        // branch; super.onError runs before the error toast so the base subscriber's handling
        // comes first.
        dataSource.doChangePwd(changePwdReq, new HttpResultSubscriber<ChangePwdRsp>() {
            @Override
            protected void onError(RetrofitException er) {
                super.onError(er);
                viewRenderer.showToast(er.getMessage());
            }

            @Override
            public void onFinal() {
                super.onFinal();
                viewRenderer.hideSpinner();
            }

            @Override
            public void onSuccess(ChangePwdRsp data) {
                // The success toast is shown before the view is told the change is done.
                viewRenderer.showToast("修改密码成功！");
                viewRenderer.changePwdSuccess();
            }
        });

    }
}
