/*
 * Settings screen offering feedback, the user agreement and privacy policy pages, account
 * deletion, logout and cache clearing. Every bound row's click arrives in onViewClicked, which
 * dispatches by view id. Logout and deletion are requested from the SettingPresenterImpl built in
 * createPresenter, and logoutSuccess and onDelUserSuccess are the view callbacks for their
 * outcomes. Deletion and cache clearing each ask for confirmation in a dialog first. Both success
 * callbacks clear stored user info, open the login screen and post a MainUIEvent; only deletion
 * also closes this screen.
 */
package com.welnora.vehicle.ui.setting;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnora.vehicle.R;
import com.welnora.vehicle.base.BaseActivity;
import com.welnora.vehicle.event.AllEvent;
import com.welnora.vehicle.mvp.contract.more.SettingContract;
import com.welnora.vehicle.mvp.datasource.more.SettingDatasourceImpl;
import com.welnora.vehicle.mvp.presenter.more.SettingPresenterImpl;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.ui.login.LoginActivity;
import com.welnora.vehicle.ui.privacy.PrivacyAgreementActivity;
import com.welnora.vehicle.utils.DataCleanManager;
import com.welnora.vehicle.utils.SharedPreferencesUtils;
import com.welnora.vehicle.utils.ToastUtils;
import com.welnora.vehicle.widiget.Titlebar;
import com.welnora.vehicle.widiget.dialog.DialogView;

import org.greenrobot.eventbus.EventBus;

public class SettingActivity extends BaseActivity implements SettingContract.ViewRenderer {

    @BindView(R.id.titlebar)
    Titlebar mTitlebar;
    @BindView(R.id.ll_suggest)
    LinearLayout mLlSuggest;
    @BindView(R.id.ll_user_protocol)
    LinearLayout mLlUserProtocol;
    @BindView(R.id.ll_user_privacy_policy)
    LinearLayout mLlUserPrivacyPolicy;
    @BindView(R.id.ll_deluser)
    LinearLayout mLlDeluser;
    @BindView(R.id.tv_login_out)
    TextView mTvLoginOut;
    @BindView(R.id.tv_cache)
    TextView mTvCache;

    /**
     * Kept with its specific type so logout and delUser can be called on it; the same object is
     * returned to the base class.
     */
    private SettingContract.Presenter mPresenter;
    /**
     * Dialog references are kept so their own button handlers can dismiss them.
     */
    private Dialog mDelDialog;
    private Dialog mClearCacheDialog;

    @Override
    protected AbstractContract.Presenter createPresenter() {
        mPresenter = new SettingPresenterImpl(this, new SettingDatasourceImpl(this));
        return mPresenter;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView() {
        mTitlebar.setTitle("设置");

    }

    @Override
    protected void initData() {
        try {
            // Any exception while measuring the cache shows 0K instead of failing.
            String cacheSize = DataCleanManager.getTotalCacheSize(this);
            mTvCache.setText(cacheSize);
        } catch (Exception e) {
            e.printStackTrace();
            mTvCache.setText("0K");
        }
    }

    /**
     * One handler for six ids; ll_clear_cache has no field of its own and exists here only as a
     * click target.
     */
    @OnClick({R.id.ll_suggest, R.id.ll_user_protocol, R.id.ll_user_privacy_policy, R.id.ll_deluser, R.id.tv_login_out, R.id.ll_clear_cache})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_suggest:
                //意见反馈
                startActivity(new Intent(this, SuggestActivity.class));
                break;
            case R.id.ll_user_protocol:
                //用户协议
                String url = "https://www.shop.example" + "/member/protocol?appType=4&appName=示例应用";
                showProcotol(url);
                break;
            case R.id.ll_user_privacy_policy:
                //隐私政策
                String urlPri = "https://www.shop.example" + "/member/privacypolicy?appType=4&appName=示例应用";
                showProcotolPoricy(urlPri);
                break;
            case R.id.ll_deluser:
                //删除账户
                delUser();
                break;
            case R.id.tv_login_out:
                //退出登录
                mPresenter.logout();
                break;
            case R.id.ll_clear_cache:
                //清除缓存
                clearCache();
                break;
        }
    }

    private void clearCache() {
        // On confirm the dialog closes, all cache is cleared and the label is set to 0K without
        // measuring again; cancel only dismisses.
        mClearCacheDialog = DialogView.getCommonDialog(this, "您确定清除缓存吗?", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mClearCacheDialog.dismiss();
                DataCleanManager.clearAllCache(SettingActivity.this);
                mTvCache.setText("0K");
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mClearCacheDialog.dismiss();
            }
        }, true);
    }


    @Override
    public void logoutSuccess() {
        //清理数据
        SharedPreferencesUtils.clearUserInfo();
        startActivity(new Intent(this, LoginActivity.class));
        // MainUIEvent goes out on the default event bus to whatever subscribes to it.
        EventBus.getDefault().post(new AllEvent.MainUIEvent());
    }

    @Override
    public void onDelUserSuccess() {
        // Reuses the logout path and then finishes this screen, which logoutSuccess alone does not
        // do.
        ToastUtils.shortToast(this, "账户已注销");
        logoutSuccess();
        finish();
    }


    private void delUser() {
        // The deletion request reaches the presenter only after the user confirms; cancelling just
        // dismisses the dialog.
        mDelDialog = DialogView.getCommonDialog(this, "账户注销后，您将无法再使用本账号，也将无法找回当前账号中及账号相关的任何信息，您确定注销账号吗?",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDelDialog.dismiss();
                        mPresenter.delUser();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDelDialog.dismiss();
                    }
                }, true);
    }


    /**
     * Both page helpers pass a title and a url extra to PrivacyAgreementActivity.
     */
    private void showProcotol(String url) {
        Intent intent = new Intent(this, PrivacyAgreementActivity.class);
        intent.putExtra("title", "用户协议");
        intent.putExtra("url", url);
        startActivity(intent);
    }

    private void showProcotolPoricy(String url) {
        Intent intent = new Intent(this, PrivacyAgreementActivity.class);
        intent.putExtra("title", "隐私政策");
        intent.putExtra("url", url);
        startActivity(intent);
    }
}
