/*
 * Runs the change-password screen: it reads the old, new and confirmation passwords and passes
 * them to the presenter, and it closes itself when the presenter reports success. The presenter is
 * built here with this view and a data source, and every submit goes through it. This class does
 * no comparison or emptiness check of its own. When the screen pauses, it hides the soft keyboard.
 */
package com.welnora.vehicle.ui.login;

import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnora.vehicle.R;
import com.welnora.vehicle.base.BaseActivity;
import com.welnora.vehicle.mvp.contract.more.ChangePwdContract;
import com.welnora.vehicle.mvp.datasource.more.ChangePwdDatasourceImpl;
import com.welnora.vehicle.mvp.presenter.more.ChangePwdPresenterImpl;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.widiget.Titlebar;

public class ChangePwdActivity extends BaseActivity implements ChangePwdContract.ViewRenderer {

    @BindView(R.id.titlebar)
    Titlebar mTitlebar;
    @BindView(R.id.et_old_pwd)
    EditText mEtOldPwd;
    @BindView(R.id.et_new_pwd)
    EditText mEtNewPwd;
    @BindView(R.id.et_new_confirm_pwd)
    EditText mEtNewConfirmPwd;
    @BindView(R.id.tv_commit)
    TextView mTvCommit;

    private ChangePwdContract.Presenter mPresenter;

    @Override
    protected AbstractContract.Presenter createPresenter() {
        // The presenter is kept in a typed field so that changePwd can call the contract method
        // without a cast, while the base class receives it as the generic presenter type.
        mPresenter = new ChangePwdPresenterImpl(
                this,
                new ChangePwdDatasourceImpl(this));
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_pwd;
    }

    @Override
    protected void initView() {
        mTitlebar.setTitle("修改密码");
    }

    @Override
    protected void initData() {

    }

    @Override
    public void changePwdSuccess() {
        // The presenter calls this on success; finishing returns the user to whatever screen
        // opened this one.
        finish();
    }

    @Override
    protected void onBasePause() {
        super.onBasePause();
        // Runs after the base pause hook, so the keyboard does not stay open over the next screen.
        hideInputSoft();
    }

    @OnClick(R.id.tv_commit)
    public void onViewClicked() {
        changePwd();
    }

    private void changePwd() {
        // Trimming removes leading and trailing spaces, so an entry of only spaces reaches the
        // presenter as an empty string.
        String oldPwd = mEtOldPwd.getText().toString().trim();
        String newPwd = mEtNewPwd.getText().toString().trim();
        String newconfirmPwd = mEtNewConfirmPwd.getText().toString().trim();
        mPresenter.changePwd(oldPwd, newPwd, newconfirmPwd);
    }

    private void hideInputSoft() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Each field's window token is passed separately; a call for a field without focus does
        // nothing.
        imm.hideSoftInputFromWindow(mEtOldPwd.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(mEtNewPwd.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(mEtNewConfirmPwd.getWindowToken(), 0);
    }
}
