/*
 * Runs the screen that sends an inspection report to a car owner's WeChat, shares it to a friend
 * or skips the push, then decides where to go next. initData reads the intent extras and requests
 * combo push info. updateComboPushInfo then sets up the views, stores the share data and push
 * flags, and either stops or schedules polling for the owner's WeChat link. Button clicks record
 * mOperType before calling the presenter, and the push or skip-push callbacks route through
 * goToConfirmWork, which reads mType, mOperType and mIsSkipedHome. The EventBus registration made
 * in initView is removed in onBaseDestroy, along with the polling timer.
 */
package com.welnora.vehicle.ui.push;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnora.vehicle.App;
import com.welnora.vehicle.R;
import com.welnora.vehicle.base.BaseActivity;
import com.welnora.vehicle.event.AllEvent;
import com.welnora.vehicle.manager.ActivityManager;
import com.welnora.vehicle.model.push.ComboPushInfoRsp;
import com.welnora.vehicle.model.push.ShareOrPushRsp;
import com.welnora.vehicle.model.push.WechatInfoRsp;
import com.welnora.vehicle.mvp.contract.push.PushReportContract;
import com.welnora.vehicle.mvp.datasource.push.PushReportDatasourceImpl;
import com.welnora.vehicle.mvp.presenter.push.PushReportPresenterImpl;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.utils.BaseUtils;
import com.welnora.vehicle.utils.IntentUtils;
import com.welnora.vehicle.utils.StringUtils;
import com.welnora.vehicle.utils.ToastUtils;
import com.welnora.vehicle.utils.WRKShareUtil;
import com.welnora.vehicle.widiget.Titlebar;
import com.welnora.vehicle.widiget.image.EqualSidesImageView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PushReportActivity extends BaseActivity
        implements PushReportContract.ViewRenderer {
    @BindView(R.id.titlebar)
    Titlebar mTitlebar;
    @BindView(R.id.tv_send)
    TextView mTvSend;
    @BindView(R.id.tv_skip)
    TextView mTvSkip;
    @BindView(R.id.tv_share_title)
    TextView mTvShareTitle;
    @BindView(R.id.iv_qrcode)
    EqualSidesImageView mIvQrcode;
    @BindView(R.id.tv_manual_refresh)
    TextView mTvManualRefresh;
    @BindView(R.id.ll_qrcode)
    LinearLayout mLlQrcode;
    @BindView(R.id.tv_share_tip)
    TextView mTvShareTip;
    @BindView(R.id.tv_skip_push)
    TextView mTvSkipPush;
    @BindView(R.id.ll_bottom)
    LinearLayout mLlBottom;
    /**
     * Read from the intent extra "type" and defaults to 0. A value of 5 hides both skip buttons
     * and makes exitOrFinish only finish this screen; values 1 and 4 take early exits in
     * goToConfirmWork.
     */
    private int mType;
    private String mCarId;
    /**
     * Starts as the intent extra, but updateComboPushInfo replaces it with the server's detectId,
     * so later push and share calls use the server value.
     */
    private String mDetectId;
    private String mCarNo;
    private PushReportContract.Presenter mPresenter;
    private String mStoreName;
    private String mShareTitle;
    private String mShareDesc;
    private String mShareUrl;
    private String mStoreLogo;
    /**
     * Set once isPush is 1 or any WeChat info arrives; the next timer tick then stops polling.
     * Nothing in this class resets it to false.
     */
    private boolean mStopRefreshFinish;
    /**
     * Stays 0 until combo info reports otherwise, so Send is refused with a toast before that info
     * arrives.
     */
    private int mIsPush;
    private int mIsSkipedHome;
    private String mNoticeMsg;
    /**
     * Records the last button: 1 send, 2 skip, 3 skip push. It is 0 until a button is clicked and
     * is read later by goToConfirmWork.
     */
    private int mOperType;

    /**
     * Shared by the title-bar back button and the hardware back key, so both leave the screen the
     * same way; only type 5 skips the ActivityManager exit.
     */
    private void exitOrFinish() {
        if (mType != 5) {
            ActivityManager.getActivityManager(App.getInstance()).exit();
        }
        finish();
    }


    /**
     * Maps flag 1, 2 and 3 to "share", "push" and "skippedpush" for the presenter; for example,
     * flag 3 sends "skippedpush". A push (flag 2) while mIsPush is 0 never reaches the server; it
     * shows the server notice, or a built-in one if that is empty.
     */
    private void getShareOrPushInfo(int flag) {
        if (mIsPush == 0 && flag == 2) {
            if (StringUtils.isEmpty(mNoticeMsg)) {
                mNoticeMsg = "车主尚未关联微信，请先扫码关注";
            }
            ToastUtils.shortToast(this, mNoticeMsg);
            return;
        }
        // Any other flag leaves the type empty and still calls the presenter.
        String carReportType = "";
        if (flag == 1) {//分享
            carReportType = "share";
        } else if (flag == 2) {//推送
            carReportType = "push";
        } else if (flag == 3) {//跳过推送
            carReportType = "skippedpush";
        }
        mPresenter.shareOrPushReport(mDetectId, carReportType);
    }

    /**
     * 推送或跳过后 安排工单
     */
    private void goToConfirmWork() {
        // For type 1, skip (operType 2) just finishes, and skip push (3) also refreshes the task
        // list. Send (1) falls through to the checks below. Type 4 always refreshes messages and
        // tasks and finishes. Otherwise, mIsSkipedHome 1 exits through ActivityManager; any other
        // value opens the confirm-work screen for this car and detection.
        if (mType == 1) {
            if (mOperType == 2) {
                finish();
                return;
            } else if (mOperType == 3) {
                EventBus.getDefault().post(new AllEvent.TaskListEvent(1));
                finish();
                return;
            }
        } else if (mType == 4) {
            EventBus.getDefault().post(new AllEvent.MessageListEvent());
            EventBus.getDefault().post(new AllEvent.TaskListEvent(1));
            finish();
            return;
        }
        if (mIsSkipedHome == 1) {
            EventBus.getDefault().post(new AllEvent.TaskListEvent(1));
            ActivityManager.getActivityManager(App.getInstance()).exit();
        } else {
            IntentUtils.showConfirmWorkUI(this, 2,
                    mCarId, 2,
                    mDetectId, false);
        }
        finish();
    }

    /**
     * Does nothing when WeChat is not installed. The empty-URL check reads mShareUrl, which is
     * also the value every caller passes in.
     */
    private void shareToFriend(String title, String contentDescription, String url) {
        if (WRKShareUtil.getInstance().isWeiXinAppInstall()) {
            if (StringUtils.isEmpty(mShareUrl)) {
                ToastUtils.shortToast(this, "未获取到分享连接");
                return;
            }
            WRKShareUtil.getInstance().shareUrlToWx(this, url, title,
                    contentDescription, mStoreLogo, 0);
        }
    }

    /**
     * 3秒后开启轮询
     */
    private void startGetWechatInfo() {
        // Waits 3 seconds on the main thread before starting the countdown, and the subscription
        // is dropped on DESTROY. Once stopTimer has nulled refreshTimer, later calls start
        // nothing.
        Observable.timer(3, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(@NonNull Long aLong) throws Exception {
                        if (refreshTimer != null) {
                            refreshTimer.start();
                        }
                    }
                });
    }


    /**
     * 定时轮询车主微信关联信息，控制轮询时长
     */
    CountDownTimer refreshTimer = new CountDownTimer(10 * 60 * 1000, 8 * 1000) {
        @Override
        public void onFinish() {
            stopTimer();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Checked before each request, so a tick after the stop flag is set cancels the timer
            // instead of polling.
            if (mStopRefreshFinish) {
                stopTimer();
                return;
            }
            mPresenter.getWechatInfo(mCarNo);
        }
    };

    @Override
    public void doPushReport(ShareOrPushRsp.DataBean shareReportRsp) {
        ToastUtils.shortToast(this, "发送成功");
        goToConfirmWork();
    }

    /**
     * Sharing only shows a toast and does not leave the screen, unlike a push or skip.
     */
    @Override
    public void doShareReport(ShareOrPushRsp.DataBean shareReportRsp) {
        ToastUtils.shortToast(this, "分享成功");
    }

    /**
     * Skipping the push still moves on to work arrangement, but without a success toast.
     */
    @Override
    public void doSkipPushReport(ShareOrPushRsp.DataBean shareReportRsp) {
        goToConfirmWork();
    }

    /**
     * Nulling the field makes repeated calls harmless and also blocks any later restart from
     * startGetWechatInfo.
     */
    private void stopTimer() {
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }
    }

    @Override
    protected void onBaseDestroy() {
        super.onBaseDestroy();
        // Cancels the timer so ticks cannot call the presenter after the screen is gone.
        stopTimer();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected AbstractContract.Presenter createPresenter() {
        // Keeps a typed reference so contract-specific calls such as getWechatInfo can be made
        // without casting.
        mPresenter = new PushReportPresenterImpl(this, new PushReportDatasourceImpl(this));
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_push_report;
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);

        mTitlebar.setTitle("推送报告");
        mTitlebar.setRightText("发给好友");
        // The share entry starts hidden; updateComboPushInfo shows it only when isShowShare is 1.
        RelativeLayout rightTextRl = mTitlebar.getRightTextRl();
        rightTextRl.setVisibility(View.GONE);
        if (rightTextRl != null) {
            rightTextRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    shareToFriend(mShareTitle, mShareDesc, mShareUrl);
                }
            });
        }
        FrameLayout flBack = mTitlebar.getFlBack();
        if (flBack != null) {
            flBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    exitOrFinish();
                }
            });
        }
        mTvManualRefresh.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        mTvManualRefresh.getPaint().setAntiAlias(true);//抗锯齿
        ViewGroup.LayoutParams layoutParams = mLlQrcode.getLayoutParams();
        // Integer division happens first, so a 1080-pixel screen gives 1080/3*2 = 720 and a
        // 1000-pixel screen gives 666.
        layoutParams.width = BaseUtils.getScreenWidth(this) / 3 * 2;
        mLlQrcode.setLayoutParams(layoutParams);
    }

    @Override
    protected void initData() {
        mCarId = StringUtils.isEmptyInit(getIntent().getStringExtra("carId"));
        mDetectId = StringUtils.isEmptyInit(getIntent().getStringExtra("detectId"));
        mType = getIntent().getIntExtra("type", 0);
        mCarNo = getIntent().getStringExtra("carNo");

        if (StringUtils.isEmpty(mCarNo)) {
            // Falls back to the app name when no plate number was passed in.
            mTvShareTitle.setText(getString(R.string.app_name) + "检测报告");
        } else {
            mTvShareTitle.setText(mCarNo + "检测报告");
        }

        if (mType == 5) {
            mTvSkip.setVisibility(View.GONE);
            mTvSkipPush.setVisibility(View.GONE);
        }
        // Every later state change depends on this first combo info response.
        mPresenter.getComboPushInfo(mCarId, mDetectId);
    }

    @Override
    public void onBackPressed() {
        exitOrFinish();
    }


    /**
     * A share request posted on the bus starts a share call (flag 1) on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainUIEvent(AllEvent.PushReportShareEvent event) {
        getShareOrPushInfo(1);
    }

    @OnClick({R.id.tv_send, R.id.tv_skip, R.id.tv_skip_push, R.id.tv_manual_refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_send:
                // Set before the request so the callback's goToConfirmWork sees which button
                // started it.
                mOperType = 1;
                getShareOrPushInfo(2);
                break;
            case R.id.tv_skip:
                // Plain skip goes straight to routing without calling the server.
                mOperType = 2;
                goToConfirmWork();
                break;
            case R.id.tv_skip_push:
                mOperType = 3;
                getShareOrPushInfo(3);
                break;
            case R.id.tv_manual_refresh:
                // Manual refresh is ignored when there is no plate number to query.
                if (StringUtils.isEmpty(mCarNo)) {
                    return;
                }
                mPresenter.getWechatInfo(mCarNo);
                break;
            default:
                break;
        }
    }


    @Override
    public void updateComboPushInfo(ComboPushInfoRsp.DataBean infoRsp) {
        // Only isShowShare 1 shows both the title-bar share entry and the Send button; any other
        // value hides them.
        if (infoRsp.getIsShowShare() == 1) {
            RelativeLayout rightTextRl = mTitlebar.getRightTextRl();
            rightTextRl.setVisibility(View.VISIBLE);
            if (rightTextRl != null) {
                mTvSend.setVisibility(View.VISIBLE);
            }
        } else {
            RelativeLayout rightTextRl = mTitlebar.getRightTextRl();
            rightTextRl.setVisibility(View.GONE);
            if (rightTextRl != null) {
                mTvSend.setVisibility(View.GONE);
            }
        }

        int isPush = infoRsp.getIsPush();
        mIsSkipedHome = infoRsp.getIsSkipedHome();
        mNoticeMsg = infoRsp.getNoticeMsg();
        // With isShowReport 1, the QR code is decoded from base64 and shown; an empty code or a
        // failed decode leaves the image as it was. Otherwise the report views are hidden and the
        // notice is shown in red.
        if (infoRsp.getIsShowReport() == 1) {
            mTvShareTitle.setVisibility(View.VISIBLE);
            mIvQrcode.setVisibility(View.VISIBLE);
            mLlBottom.setVisibility(View.VISIBLE);
            mTvShareTip.setTextColor(getResources().getColor(R.color.warning_color));
            String qrcode = infoRsp.getQrcode();
            if (!StringUtils.isEmpty(qrcode)) {
                Bitmap bitmap = BaseUtils.base64ToBitmap(qrcode);
                if (bitmap != null) {
                    mIvQrcode.setImageBitmap(bitmap);
                }
            }
            mLlQrcode.setBackgroundResource(R.drawable.bg_share_report_circle);
        } else {
            mLlQrcode.setBackgroundColor(getResources().getColor(R.color.app_backgroud));
            mTvShareTip.setTextColor(getResources().getColor(R.color.color_red));
            mLlBottom.setVisibility(View.GONE);
            mTvShareTitle.setVisibility(View.GONE);
            mIvQrcode.setVisibility(View.GONE);
            mTvShareTip.setText(mNoticeMsg);
        }
        ComboPushInfoRsp.DataBean.ShareMiniprogramBean shareMiniprogram =
                infoRsp.getShareMiniprogram();
        if (shareMiniprogram != null) {
            mShareTitle = StringUtils.isEmptyInit(shareMiniprogram.getShareTitle());
            mShareDesc = StringUtils.isEmptyInit(shareMiniprogram.getShareDescription());
            mShareUrl = StringUtils.isEmptyInit(shareMiniprogram.getShareUrl());
            mStoreLogo = StringUtils.isEmptyInit(shareMiniprogram.getShareImage());
        }
        mStoreName = StringUtils.isEmptyInit(infoRsp.getStoreName());
        mDetectId = infoRsp.getDetectId() + "";
        mIsPush = isPush;
        // If not yet pushed, polling is scheduled again. Because updateWechatInfo has already set
        // the stop flag, a restarted timer ends on its first tick.
        if (isPush == 1) {//直接停止拉取，提示
            mStopRefreshFinish = true;
            mTvShareTip.setText(infoRsp.getNoticeMsg());
        } else {
            startGetWechatInfo();
        }
        int skippedpush = infoRsp.getSkippedpush();
        // skippedpush 1 hides the skip-push button, and type 5 hides it regardless.
        mTvSkipPush.setVisibility(skippedpush == 1 ? View.GONE : View.VISIBLE);
        if (mType == 5) {
            mTvSkipPush.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateWechatInfo(WechatInfoRsp.DataBean wechatInfoRsp) {
        // Any WeChat info response, whatever it contains, ends polling and refetches combo info so
        // mIsPush and the views reflect the new link.
        mStopRefreshFinish = true;
        mPresenter.getComboPushInfo(mCarId, mDetectId);
    }
}
