/*
 * Splash screen that decides where the app goes after launch. If the stored privacy-agreement flag
 * is set, it shows a privacy dialog first; otherwise it waits three seconds. Either path then runs
 * initSDK and doNext, which opens the main screen for a stored positive user id or the login
 * screen otherwise, then closes itself. Declining the dialog closes the activity without moving
 * on.
 */
package com.welnora.vehicle.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;

import com.welnora.vehicle.R;
import com.welnora.vehicle.base.BaseActivity;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.ui.login.LoginActivity;
import com.welnora.vehicle.utils.SharedPreferencesUtils;
import com.welnora.vehicle.utils.phone.PhoneUtils;
import com.welnora.vehicle.widiget.dialog.PrivacyAgreementDialog;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class WelcomeActivity extends BaseActivity {

    @Override
    protected AbstractContract.Presenter getPresenter() {
        // The screen has no presenter logic, so it returns the shared empty presenter.
        return AbstractContract.Presenter.EMPTY;
    }

    private static int mCount = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void initData() {
        immersionBar.statusBarColor(R.color.green_title).init();

        // The dialog path has no delay; navigation waits for the user to tap agree or decline.
        if (SharedPreferencesUtils.getNewPrivacyAgreement()) {
            loadPrivacy();
        } else {
            // The timer emits once, after three seconds, on a background scheduler. It is observed
            // on the main thread so that navigation runs on the UI thread. Binding to DESTROY
            // disposes the timer if the activity is destroyed first, so no screen is started from
            // a dead activity.
            Observable.timer(3, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(@NonNull Long aLong) throws Exception {
                            initSDK();
                            doNext();
                        }
                    });
        }
    }

    private void initSDK() {
    }

    @Override
    protected void checkUserSession() {
        if (SharedPreferencesUtils.getUserId() > 0) {
            SharedPreferencesUtils.getUserId();
        }
    }


    private void doNext() {
        PhoneUtils.getImeiInfo();
        Intent intent;
        // A stored user id above zero counts as logged in; zero or a negative id goes to login.
        if (SharedPreferencesUtils.getUserId() > 0) {
            intent = new Intent(this, MainActivity.class);
            intent.putExtra("type", 1);
        } else {//进入登录界面
            intent = new Intent(this, LoginActivity.class);
        }
        startActivity(intent);
        // Finishing removes the splash from the back stack, so Back from the next screen does not
        // return here.
        finish();
    }

    public static boolean isApkInDebug(Context context) {
        try {
            ApplicationInfo info = context.getApplicationInfo();
            // Tests the FLAG_DEBUGGABLE bit of the application flags; any exception is reported as
            // false.
            return (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
            return false;
        }
    }


    private void loadPrivacy() {
        PrivacyAgreementDialog dialog = new PrivacyAgreementDialog(this);
        dialog.setOnAgreeClickListener(new PrivacyAgreementDialog.OnAgreeClickListener() {
            @Override
            public void onAgreeClick() {
                initSDK();
                doNext();
            }

            @Override
            public void onNotAgreeClick() {
                // Declining closes the splash without starting any other screen.
                finish();
            }
        });
        // The HTML body is followed by the user-agreement and privacy-policy links that the dialog
        // shows.
        dialog.showContent("<p>\r\n" +
                "\t个人信息保护指引\r\n" +
                "</p>\r\n" +
                "<p>\r\n" +
                "\t感谢您信任并使用示例应用!我们非常重视您的个人信息和隐私保护。\r\n" +
                "</p>\r\n" +
                "<p>\r\n" +
                "\t1.为向您提供交易相关基本内容，我们会收集、使用设备标识信息。\r\n" +
                "</p>\r\n" +
                "<p>\r\n" +
                "\t2.我们可能会申请位置权限,用于帮助您获取附近的商家。\r\n" +
                "</p>\r\n" +
                "<p>\r\n" +
                "\t3.我们可能会申请存储权限,用于发布、下载图文/视频及缓存相关内容。\r\n" +
                "</p>\r\n" +
                "<p>\r\n" +
                "\t4.您可查看完整版《用户协议》、《隐私政策》以便我们收集、使用、共享、存储信息情况及时对信息的保护措施\r\n" +
                "</p>\r\n" +
                "<p>\r\n" +
                "\t如果您同意请点击下面的按钮。\r\n" +
                "</p>", "https://www.shop.example/member/protocol?appType=4&appName=示例应用", "https://www.shop.example/member/privacypolicy?appType=4&appName=示例应用");
        dialog.show();
    }

}
