package com.welnora.vehicle.ui;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.welnora.vehicle.App;
import com.welnora.vehicle.R;
import com.welnora.vehicle.adapter.TabFragmentPagerAdapter;
import com.welnora.vehicle.base.BaseActivity;
import com.welnora.vehicle.event.AllEvent;
import com.welnora.vehicle.manager.ActivityManager;
import com.welnora.vehicle.model.more.AppVersionRsp;
import com.welnora.vehicle.mvp.contract.main.MainContract;
import com.welnora.vehicle.mvp.datasource.main.MainDatasourceImpl;
import com.welnora.vehicle.mvp.presenter.main.MainPresenterImpl;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.ui.fragment.HomeFragment;
import com.welnora.vehicle.ui.fragment.MessageFragment;
import com.welnora.vehicle.ui.fragment.PersonalFragment;
import com.welnora.vehicle.ui.login.LoginActivity;
import com.welnora.vehicle.ui.scan.ScanCarNoActivity;
import com.welnora.vehicle.utils.BaseUtils;
import com.welnora.vehicle.utils.SharedPreferencesUtils;
import com.welnora.vehicle.utils.StringUtils;
import com.welnora.vehicle.utils.ToastUtils;
import com.welnora.vehicle.utils.phone.PhoneUtils;
import com.welnora.vehicle.widiget.Mask;
import com.welnora.vehicle.widiget.NoScrollViewAminPager;
import com.welnora.vehicle.widiget.VersionPopupWindow;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Hosts three tab pages: home (0), messages (1) and personal (2). The fragment list order,
 * changeTab and onViewClicked all share these indices.
 */
public class MainActivity extends BaseActivity implements MainContract.ViewRenderer {
    @BindView(R.id.cb_home_page)
    CheckBox mCbHomePage;
    @BindView(R.id.tv_home_page)
    TextView mTvHomePage;
    @BindView(R.id.m_home_page)
    Mask mMHomePage;
    @BindView(R.id.rl_home_page)
    RelativeLayout mRlHomePage;
    @BindView(R.id.cb_message)
    CheckBox mCbMessage;
    @BindView(R.id.tv_message)
    TextView mTvMessage;
    @BindView(R.id.m_message)
    com.welnora.vehicle.widiget.Mask mMMessage;
    @BindView(R.id.tv_message_count)
    TextView mTvMessageCount;
    @BindView(R.id.rl_message)
    RelativeLayout mRlMessage;
    @BindView(R.id.cb_personal)
    CheckBox mCbPersonal;
    @BindView(R.id.tv_personal)
    TextView mTvPersonal;
    @BindView(R.id.m_personal)
    Mask mMPersonal;
    @BindView(R.id.rl_personal)
    RelativeLayout mRlPersonal;
    @BindView(R.id.ll_buttons)
    LinearLayout mLlButtons;
    @BindView(R.id.view_pager)
    NoScrollViewAminPager mViewPager;
    @BindView(R.id.rl_root_view)
    RelativeLayout mRlRootView;

    private List<Fragment> mFragmentList = new ArrayList<>();
    private TabFragmentPagerAdapter mFragmentPagerAdapter;
    private HomeFragment mHomeFragment;
    private MessageFragment mMessageFragment;
    private PersonalFragment mPersonalFragment;
    /**
     * True for 2000 ms after a first back press; a second press within that window finishes the
     * activity.
     */
    private boolean isExit;

    private String contentStr;
    private String localVersion;
    private int mType;
    private String serverVersion;
    private VersionPopupWindow mpopupWindow;
    private String linkStr;
    private MainContract.Presenter mPresenter;
    /**
     * Passed to the update popup unchanged.
     */
    private int isForceUpdate = 0;

    /**
     * Clears all three tabs so changeTab can mark exactly one.
     */
    private void setDefault() {
        mCbHomePage.setChecked(false);
        mCbMessage.setChecked(false);
        mCbPersonal.setChecked(false);
        mTvHomePage.setSelected(false);
        mTvMessage.setSelected(false);
        mTvPersonal.setSelected(false);
    }

    @Override
    protected AbstractContract.Presenter createPresenter() {
        mPresenter = new MainPresenterImpl(this, new MainDatasourceImpl(this));
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        // Unregistered in onBaseDestroy; keep the two together so events do not reach a destroyed
        // activity.
        EventBus.getDefault().register(this);
        mHomeFragment = new HomeFragment();
        mMessageFragment = new MessageFragment();
        mPersonalFragment = new PersonalFragment();
        // List order is the page order that indices 0, 1 and 2 assume.
        mFragmentList.add(mHomeFragment);
        mFragmentList.add(mMessageFragment);
        mFragmentList.add(mPersonalFragment);
        mFragmentPagerAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), mFragmentList) {
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // After recreation the pager hands back its restored fragments; keep the fields on them.
                Fragment fragment = (Fragment) super.instantiateItem(container, position);
                mFragmentList.set(position, fragment);
                if (position == 0) {
                    mHomeFragment = (HomeFragment) fragment;
                } else if (position == 1) {
                    mMessageFragment = (MessageFragment) fragment;
                } else {
                    mPersonalFragment = (PersonalFragment) fragment;
                }
                return fragment;
            }
        };
        // No page has more than two neighbours, so a limit of 3 keeps every tab fragment alive
        // while switching.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setAdapter(mFragmentPagerAdapter);
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                changeTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Syncs the tab bar with page 0 at start.
        changeTab(0);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Process-wide flag. It is set before asking, so later instances never ask again, even
            // after a denial.
            if (!App.isGetPhoneInfo){
                App.isGetPhoneInfo = true;
                XXPermissions.with(this)
                        .permission(Manifest.permission.READ_PHONE_STATE)
                        .request(new OnPermission() {
                            @Override
                            public void hasPermission(List<String> granted, boolean isAll) {
                                PhoneUtils.getPhoneInfo();
                            }

                            @Override
                            public void noPermission(List<String> denied, boolean quick) {
                            }
                        });
            }
        }else{
            // Below M the permission is granted at install, so the info is read directly.
            PhoneUtils.getPhoneInfo();
        }
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra gives 0; only type 1 triggers the login check.
            mType = intent.getIntExtra("type", 0);
        }
                    if(mType==1){
                    mPresenter.checkLogin();
                    }
                    mPresenter.getMessageCount();
                    mPresenter.checkAppVersion();
    }

    /**
     * onPageSelected also calls this, so it runs once more after a page change and must stay
     * repeatable. An index outside 0..2 leaves every tab cleared.
     */
    public void changeTab(int position) {
        mViewPager.setCurrentItem(position);
        setDefault();
        switch (position) {
            case 0:
                mCbHomePage.setChecked(true);
                mTvHomePage.setSelected(true);
                break;
            case 1:
                mCbMessage.setChecked(true);
                mTvMessage.setSelected(true);
                break;
            case 2:
                mCbPersonal.setChecked(true);
                mTvPersonal.setSelected(true);
                break;
        }
    }

    /**
     * 监听用户点击返回键,判断点击次数
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 ignores the auto-repeats of a held key.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            exit();
            // The press is not passed to super, so the default back handling does not close the
            // activity.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * @Description 用户当前点击次数处理
     */
    public void exit() {
        if (!isExit) {
            isExit = true;
            ToastUtils.shortToast(this, "再按一次退出应用");
            // The delayed message clears isExit after 2000 ms.
            exitHandler.sendEmptyMessageDelayed(0, 2000L);
        } else {
            finish();
        }
    }

    /**
     * Its only job is to clear isExit; the message content is ignored.
     */
    Handler exitHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isExit = false;
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainUIEvent(AllEvent.MainUIEvent event) {
        // Any MainUIEvent closes this screen.
        finish();
    }

    @Override
    protected void onBaseDestroy() {
        super.onBaseDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageCountEvent(AllEvent.MessageCountEvent event) {
        updateUnReadMessageCount(event.getUnReadCount());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageListEvent(AllEvent.MessageListEvent event) {
        //消息列表回调
        if (mMessageFragment != null) {
            mMessageFragment.refreshMessageList();
        }
    }

    @Override
    public void updateAppVersion(AppVersionRsp.DataBean result) {
        localVersion = BaseUtils.getVersionName(MainActivity.this);
        serverVersion = StringUtils.isEmptyInit(result.getVersionNo());
        linkStr = StringUtils.isEmptyInit(result.getLink());
        contentStr = StringUtils.isEmptyInit(result.getUpdatedContent());
        isForceUpdate = result.getIsForceUpdate();
        // The check is skipped when either version is empty or both strings are equal.
        if (!StringUtils.isEmpty(localVersion) && !StringUtils.isEmpty(serverVersion) && !localVersion
                .equals(serverVersion)) {
            try {
                // The parts between dots are compared as numbers from the left; a missing part
                // counts as 0. For example, 2.10.0 is higher than 2.9.5.
                String[] split = localVersion.split("\\.");
                String[] split1 = serverVersion.split("\\.");
                String newLocalVersion = "";
                String newServerVersion = "";
                for (int i = 0; i < split.length; i++) {
                    newLocalVersion += split[i];
                }
                for (int i = 0; i < split1.length; i++) {
                    newServerVersion += split1[i];
                }
                // Non-digit parts or values beyond int range throw and are caught below, so no
                // popup shows.
                if (!StringUtils.isEmpty(newLocalVersion) && !StringUtils.isEmpty(newServerVersion)) {
                    int newLocal = 0;
                    int newServer = 0;
                    for (int i = 0; i < Math.max(split.length, split1.length) && newLocal == newServer; i++) {
                        newLocal = i < split.length ? Integer.parseInt(split[i]) : 0;
                        newServer = i < split1.length ? Integer.parseInt(split1[i]) : 0;
                    }
                    // Only a strictly higher server version shows the popup.
                    if (newServer > newLocal) {
                        mpopupWindow = new VersionPopupWindow(MainActivity.this, serverVersion, contentStr,
                                linkStr, isForceUpdate);
                        mpopupWindow.showAtLocation(mRlRootView, Gravity.CENTER, 0, 0);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Each tab area maps to its page index.
     */
    @OnClick({R.id.rl_home_page, R.id.rl_message, R.id.rl_personal})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_home_page:
                changeTab(0);
                break;
            case R.id.rl_message:
                changeTab(1);
                break;
            case R.id.rl_personal:
                changeTab(2);
                break;
        }
    }

    /**
     * 扫车牌照的界面
     */
    private void showCarNoScanUI(){
        startActivity(new Intent(MainActivity.this,
                ScanCarNoActivity.class));
    }

    /**
     * 申请权限后打开扫车牌照的界面
     */
    private void showScanCarNo() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Both permissions are requested together; the scan screen opens only when all are
            // granted.
            XXPermissions.with(MainActivity.this)
                    .permission(Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .request(new OnPermission() {
                        @Override
                        public void hasPermission(List<String> granted, boolean isAll) {
                            // A partial grant opens nothing and shows no message.
                            if (isAll) {
                                showCarNoScanUI();
                            }
                        }

                        @Override
                        public void noPermission(List<String> denied, boolean quick) {
                            ToastUtils.shortToast(MainActivity.this,
                                    "请前往设置开启相机或手机存储权限");
                        }
                    });
        } else {
            showCarNoScanUI();
        }
    }

    private void updateUnReadMessageCount(int unreadNum) {
        if (unreadNum > 0) {
            // Made a String because setText(int) would treat the number as a resource id.
            mTvMessageCount.setText("" + unreadNum);
            mTvMessageCount.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the badge's space, so the tab layout does not shift.
            mTvMessageCount.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void updateCheckLogin(int loginType) {
        //判断用户是否登录
        if(loginType==2||loginType==3){
            ActivityManager.getActivityManager(App.getInstance())
                    .exit();
            SharedPreferencesUtils.clearUserInfo();
            startActivity(new Intent(MainActivity.this,
                    LoginActivity.class));
            finish();
        }
        // Runs for every login type, including after the finish above.
        if (mHomeFragment!=null){
            mHomeFragment.showFuctionMore();
        }
    }

    @Override
    public void updateMessageCount(int num) {
        updateUnReadMessageCount(num);
    }
}
