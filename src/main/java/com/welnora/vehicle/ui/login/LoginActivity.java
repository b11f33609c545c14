/*
 * Runs the login screen: it takes a phone number and password and sends them to the presenter only
 * after the user has ticked the agreement row. On success it saves the phone, opens the main
 * screen and finishes. The last saved phone is prefilled when data is initialised. Long-pressing
 * the logo opens a dialog that switches the API base URL between test and production and persists
 * the choice. On API 23 and later, the phone-state permission is asked for at most once per
 * process, and phone info is read once the permission is granted.
 */
package com.welnora.vehicle.ui.login;

import android.Manifest;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.welnora.vehicle.App;
import com.welnora.vehicle.R;
import com.welnora.vehicle.base.BaseActivity;
import com.welnora.vehicle.manager.ServerManager;
import com.welnora.vehicle.mvp.contract.LoginContract;
import com.welnora.vehicle.mvp.datasource.LoginDatasourceImpl;
import com.welnora.vehicle.mvp.presenter.LoginPresenterImpl;
import com.welnora.vehicle.network.RetrofitManager;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.ui.MainActivity;
import com.welnora.vehicle.ui.privacy.PrivacyAgreementActivity;
import com.welnora.vehicle.utils.SharedPreferencesUtils;
import com.welnora.vehicle.utils.StringUtils;
import com.welnora.vehicle.utils.ToastUtils;
import com.welnora.vehicle.utils.phone.PhoneUtils;
import com.welnora.vehicle.widiget.dialog.SetTestDialog;

import java.util.List;

public class LoginActivity extends BaseActivity implements LoginContract.ViewRenderer {

    private static int mCount = 1;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.iv_phone_delete)
    ImageView mIvPhoneDelete;
    @BindView(R.id.et_pwd)
    EditText mEtPwd;
    @BindView(R.id.iv_pwd_show)
    ImageView mIvPwdShow;
    @BindView(R.id.tv_login)
    TextView mTvLogin;
    @BindView(R.id.iv_logo)
    ImageView mIvLogo;
    @BindView(R.id.tv_user_protocol)
    TextView mTvUserProtocol;
    @BindView(R.id.tv_user_privacy_policy)
    TextView mTvUserPrivacyPolicy;
    @BindView(R.id.iv_agreement)
    ImageView mIvAgreement;
    @BindView(R.id.ll_agreement)
    LinearLayout mLlAgreement;

    private LoginContract.Presenter mPresenter;
    /**
     * Captured when login is pressed, so that loginSuccess saves the number that was actually
     * submitted.
     */
    private String mLoginPhone;
    private boolean mIsShowPwd;
    /**
     * Starts false for every new instance, so the agreement must be ticked again each time this
     * screen is created.
     */
    private boolean isAgreementClick;

    @Override
    protected AbstractContract.Presenter createPresenter() {
        mPresenter = new LoginPresenterImpl(
                this
                , new LoginDatasourceImpl(this));
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        mEtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // INVISIBLE rather than GONE keeps the icon's space, so the field does not shift
                // as text appears or disappears.
                if (s.length() > 0) {
                    mIvPhoneDelete.setVisibility(View.VISIBLE);
                } else {
                    mIvPhoneDelete.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Long-pressing the logo lets the API environment be switched
        mIvLogo.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // A type of 1 selects the test URL; any other value keeps the production URL. In
                // both cases the choice is written to the RetrofitManager field and to
                // preferences.
                SetTestDialog dialog = new SetTestDialog(LoginActivity.this);
                dialog.setDialogListener(new SetTestDialog.TestDialogListener() {
                    @Override
                    public void onApiChangeConfirm(int type) {
                        String BASE_URL = ServerManager.BASE_URL;
                        if (type == 1) {
                            BASE_URL = ServerManager.TEST_BASE_URL;
                            ToastUtils.shortToast(LoginActivity.this, "已设置为测试环境");
                        } else {
                            ToastUtils.shortToast(LoginActivity.this, "已设置为正式环境");
                        }
                        RetrofitManager.mCrrentUrl = BASE_URL;
                        SharedPreferencesUtils.saveBaseUrl(BASE_URL);
                    }
                });
                dialog.show();
                // Returning false leaves the long click unconsumed.
                return false;
            }
        });
        mTvUserProtocol.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mTvUserPrivacyPolicy.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // Below API 23 the permission is granted at install, so phone info is read directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!App.isGetPhoneInfo) {
                // The flag is set before the request, so a denial is not asked again when this
                // screen is recreated in the same process.
                App.isGetPhoneInfo = true;
                XXPermissions.with(this).permission(Manifest.permission.READ_PHONE_STATE).request(new
                                                                                                  OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean
                            isAll) {
                        PhoneUtils.getPhoneInfo();
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean
                            quick) {
                    }
                });
            }
        } else {
            PhoneUtils.getPhoneInfo();
        }
    }

    @Override
    protected void initData() {
        String mLoginedPhone = SharedPreferencesUtils.getLoginPhone();
        String loginPhone = StringUtils.isEmptyInit(mLoginedPhone);
        mEtPhone.setText(loginPhone);
        // The selection uses the length of the same string that was set, so the cursor lands at
        // the end of the prefilled number.
        mEtPhone.setSelection(loginPhone.length());
    }

    @OnClick({R.id.iv_phone_delete, R.id.iv_pwd_show, R.id.tv_login, R.id.tv_user_protocol, R
            .id.tv_user_privacy_policy, R.id.ll_agreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_phone_delete:
                mEtPhone.setText("");
                break;
            case R.id.iv_pwd_show:
                // Each tap flips the flag, so the field alternates between shown and masked.
                mIsShowPwd = !mIsShowPwd;
                setPwdSee(mIsShowPwd);
                break;
            case R.id.tv_login:
                login();
                break;
            case R.id.tv_user_protocol:
                showProcotol("https://www.member-portal.example/member/protocol?appType=4&appName=示例养护");

                break;
            case R.id.tv_user_privacy_policy:
                showProcotolPoricy("https://www.member-portal.example/member/privacypolicy?appType=4&appName=示例养护");
                break;
            case R.id.ll_agreement:
                // The row toggles the flag and the radio icon together, so the icon always matches
                // what login checks.
                isAgreementClick = !isAgreementClick;
                mIvAgreement.setBackgroundResource(isAgreementClick ? R.drawable.ic_radio_checked : R
                        .drawable.ic_radio_no_check);
                break;
        }
    }

    private void setPwdSee(boolean isSee) {
        if (isSee) {
            // VISIBLE_PASSWORD shows the characters, and PASSWORD masks them; both keep the text
            // class.
            mEtPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            mIvPwdShow.setImageResource(R.drawable.ic_login_pwd_see);
        } else {
            mEtPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            mIvPwdShow.setImageResource(R.drawable.ic_login_pwd_air);
        }
        // Changing the input type can move the cursor, so it is put back at the end of the current
        // text.
        mEtPwd.setSelection(mEtPwd.getText().toString().length());
    }

    /**
     * Opens the shared agreement page with a title and URL extra; showProcotolPoricy differs only
     * in the title it passes.
     */
    private void showProcotol(String url) {

        Intent intent = new Intent(LoginActivity.this, PrivacyAgreementActivity.class
        );
        intent.putExtra("title", "用户协议");
        intent.putExtra("url", url);
        startActivity(intent);
    }


    private void showProcotolPoricy(String url) {

        Intent intent = new Intent(LoginActivity.this, PrivacyAgreementActivity.class
        );
        intent.putExtra("title", "隐私政策");
        intent.putExtra("url", url);
        startActivity(intent);
    }

    private void login() {
        // A toast is shown and nothing is sent until the agreement row has been ticked.
        if (!isAgreementClick) {
            ToastUtils.shortToastCenter(this, "登录需先同意用户协议和隐私政策");
            return;
        }
        mLoginPhone = mEtPhone.getText().toString().trim();
        String pwd = mEtPwd.getText().toString().trim();

        // Beyond the agreement check, no validation happens here; empty or trimmed values go to
        // the presenter unchanged.
        mPresenter.doLogin(mLoginPhone, pwd);
    }

    @Override
    public void setPushTag(int count) {

    }

    @Override
    public void loginSuccess() {
        // The master-list flag is cleared before the main screen opens.
        App.mIsLoadMasterList = false;
        hideInputSoft();
        // Saves the phone captured at submit time rather than re-reading the field.
        SharedPreferencesUtils.saveLoginPhone(StringUtils.isEmptyInit(mLoginPhone));
        startActivity(new Intent(this, MainActivity.class));
        // Finishing removes login from the back stack, so Back from the main screen does not
        // return here.
        finish();
    }

    private void hideInputSoft() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mEtPhone.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(mEtPwd.getWindowToken(), 0);
    }
}
