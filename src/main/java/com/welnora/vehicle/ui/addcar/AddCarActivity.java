/*
 * Runs the vehicle check-in screen: it copies car and owner data from the launching intent into
 * two requests, one for a detection check-in and one for a repair check-in, and shows that data in
 * a single CarInfoFragment hosted in a ViewPager. EventBus events for a chosen car model, a chosen
 * service type or a scanned VIN update the fragment and both requests. Pressing start checks the
 * fragment's input, then either sends the repair request straight to the presenter or has the user
 * pick a technician in an AssignDialog before the detection request is sent. The WeChat button
 * fetches a QR code, shows it and then polls the presenter for the owner's WeChat link. Presenter
 * callbacks then open the bill screen or the check screen, or hand off to the ActivityManager.
 */
package com.welnora.vehicle.ui.addcar;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnora.vehicle.App;
import com.welnora.vehicle.R;
import com.welnora.vehicle.base.BaseActivity;
import com.welnora.vehicle.event.AllEvent;
import com.welnora.vehicle.manager.ActivityManager;
import com.welnora.vehicle.model.addcar.ReceiveReqBean;
import com.welnora.vehicle.model.addcar.RepairAddCarReq;
import com.welnora.vehicle.model.addcar.RepairAddCarRsp;
import com.welnora.vehicle.model.addcar.ServiceTypeListBean;
import com.welnora.vehicle.model.master.MasterListBean;
import com.welnora.vehicle.model.platenumber.PlateNumberCheckRsp;
import com.welnora.vehicle.model.push.GetQrcodeRsp;
import com.welnora.vehicle.model.push.WechatInfoRsp;
import com.welnora.vehicle.mvp.contract.addcar.AddCarContract;
import com.welnora.vehicle.mvp.datasource.addcar.AddCarDatasourceImpl;
import com.welnora.vehicle.mvp.presenter.addcar.AddCarPresenterImpl;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.ui.car.check.CheckRecordActivity;
import com.welnora.vehicle.ui.order.OpenBillActivity;
import com.welnora.vehicle.utils.BaseUtils;
import com.welnora.vehicle.utils.IntentUtils;
import com.welnora.vehicle.utils.ListUtils;
import com.welnora.vehicle.utils.SharedPreferencesUtils;
import com.welnora.vehicle.utils.StringUtils;
import com.welnora.vehicle.utils.ToastUtils;
import com.welnora.vehicle.vin.utils.ToastUtil;
import com.welnora.vehicle.widiget.Titlebar;
import com.welnora.vehicle.widiget.dialog.AssignDialog;
import com.welnora.vehicle.widiget.dialog.ShowQrcodeDialog;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 接车
 */
public class AddCarActivity extends BaseActivity implements AddCarContract.ViewRenderer, Titlebar.ITitleBarListener {

    @BindView(R.id.titlebar)
    Titlebar mTitlebar;
    @BindView(R.id.tv_car_no)
    TextView mTvCarNo;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.tv_start_check)
    TextView mTvStartCheck;
    @BindView(R.id.tv_relate_wechat)
    TextView mTvRelateWechat;

    /**
     * Created in createPresenter with this activity as its view; every network call on this screen
     * goes through it, and its results come back through the ViewRenderer methods below.
     */
    private AddCarContract.Presenter mPresenter;

    /**
     * Holds exactly one page, the CarInfoFragment added in initView; the pager adapter casts every
     * page to that type.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private String mCarNo;
    private String mBrandName;
    private CarInfoFragment mCarInfoFragment;

    /**
     * Request for the detection check-in path (checkType 1). It is filled from the intent, then
     * patched by events and by setAddCarParams just before it is sent.
     */
    private ReceiveReqBean mReceiveReqBean;
    /**
     * Request for the repair path. It receives the same intent data as mReceiveReqBean, and both
     * are updated together whenever the car model or the owner id changes.
     */
    private RepairAddCarReq mRepairAddCarReq;
    /**
     * Starts empty and is filled only by showMasterList. While it is empty, commonCheckCar builds
     * the dialog and fetches the list; once it has entries, the existing dialog is shown again.
     */
    private List<MasterListBean> mMasterList;
    private List<ServiceTypeListBean> mServiceTypeList;
    /**
     * Decoded once from the presenter's base64 string. While it is set, the WeChat button reshows
     * it instead of asking the server again, and onBaseDestroy recycles it.
     */
    private Bitmap mQrcodeBitmap;
    private ShowQrcodeDialog mQrcodeDialog;
    /**
     * Set once WeChat info arrives; the next timer tick sees it and cancels the polling.
     */
    private boolean mStopRefreshFinish;
    private AssignDialog mAssignDialog;
    /**
     * The technician picked in the AssignDialog. showDetectUI compares its user id with the
     * logged-in user to decide where to go next.
     */
    private MasterListBean mCurrentMasterBean;

    @BindView(R.id.tv_bind_msg)
    TextView mTvBindMsg;
    @BindView(R.id.iv_bind_status)
    ImageView mIvBindStatus;
    /**
     * Intent flag; only the value 1 shows the WeChat bind message and icon.
     */
    private int mIsShowBind;
    /**
     * Intent flag; 1 retitles the screen and passes the mode on to the fragment.
     */
    private int mOpType;
    /**
     * 1 means the owner is already linked to WeChat; updateWechatInfo also sets it to 1 when
     * polling succeeds.
     */
    private int mIsWechatOwner;

    /**
     * Present only when the intent carries a previous detection result. It enables the history
     * link in the title bar and supplies mCarId.
     */
    private PlateNumberCheckRsp.DataBean.DetectionDataBean mDetectionDataBean;
    private String mCarId;

    /**
     * Releases what the screen holds: it recycles the QR bitmap, dismisses the QR dialog if it is
     * showing, cancels the polling timer and unregisters from EventBus, which pairs with the
     * register call in initView.
     */
    @Override
    protected void onBaseDestroy() {
        super.onBaseDestroy();
        if (mQrcodeBitmap != null && !mQrcodeBitmap.isRecycled()) {
            mQrcodeBitmap.recycle();
            mQrcodeBitmap = null;
        }
        if (mQrcodeDialog != null) {
            if (mQrcodeDialog.isShowing()) {
                mQrcodeDialog.dismiss();
            }
            mQrcodeDialog = null;
        }
        stopTimer();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Keeps a typed reference in mPresenter while handing the same object back to the base class.
     */
    @Override
    protected AbstractContract.Presenter createPresenter() {
        mPresenter = new AddCarPresenterImpl(this, new AddCarDatasourceImpl(this));
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_car;
    }

    /**
     * Creates mCarInfoFragment, which initData needs, so it must run before initData. It also
     * registers for the EventBus events handled below.
     */
    @Override
    protected void initView() {
        mTitlebar.setTitle("接车");
        EventBus.getDefault().register(this);
        mCarInfoFragment = new CarInfoFragment();
        mFragments.add(mCarInfoFragment);
        initViewPagerAndTabLayout();
    }

    /**
     * Unpacks the launch extras into both requests and the fragment. getExtras is dereferenced
     * directly, so this screen needs a non-empty extras bundle.
     */
    @Override
    protected void initData() {
        mMasterList = new ArrayList<>();
        mServiceTypeList = new ArrayList<>();

        Bundle bundle = getIntent().getExtras();
        // Missing strings go through StringUtils.isEmptyInit before use; ownerId alone uses
        // isEmptyInitZero.
        mCarNo = StringUtils.isEmptyInit(bundle.getString("carNo"));
        mIsWechatOwner = bundle.getInt("isWechatOwner", 0);
        mIsShowBind = bundle.getInt("isShowBind", 0);
        mOpType = bundle.getInt("opType", 0);
        if (mOpType == 1) {
            mTitlebar.setTitle("车辆检测");
        }

        int ownerSex = bundle.getInt("ownerSex");

        mTvCarNo.setText(mCarNo);

        owerIsBind();

        mReceiveReqBean = new ReceiveReqBean();
        mReceiveReqBean.setUserId("" + SharedPreferencesUtils.getUserId());
        mReceiveReqBean.setStoreId("" + SharedPreferencesUtils.getStoreId());
        mReceiveReqBean.setCarNo(mCarNo);
        mReceiveReqBean.setOwnerSex(ownerSex);

        mRepairAddCarReq = new RepairAddCarReq();
        mRepairAddCarReq.setUserId("" + SharedPreferencesUtils.getUserId());
        mRepairAddCarReq.setStoreId("" + SharedPreferencesUtils.getStoreId());
        mRepairAddCarReq.setCarNo(mCarNo);
        String carIds = StringUtils.isEmptyInit(bundle.getString("carId"));
        String carBrandId = StringUtils.isEmptyInit(bundle.getString("carBrandId"));
        mBrandName = StringUtils.isEmptyInit(bundle.getString("carBrandName"));
        String carModel = StringUtils.isEmptyInit(bundle.getString("carModel"));
        String vin = StringUtils.isEmptyInit(bundle.getString("vin"));
        String cellphone = StringUtils.isEmptyInit(bundle.getString("cellphone"));
        String ownerName = StringUtils.isEmptyInit(bundle.getString("ownerName"));
        String ownerId = StringUtils.isEmptyInitZero(bundle.getString("ownerId"));
        String mileage = StringUtils.isEmptyInit(bundle.getString("mileage"));
        //mReceiveReqBean
        mReceiveReqBean.setCarIds(carIds);
        mReceiveReqBean.setVin(vin);
        mReceiveReqBean.setCarBrandId(carBrandId);
        mReceiveReqBean.setCarModel(carModel);
        mReceiveReqBean.setCellphone(cellphone);
        mReceiveReqBean.setOwnerName(ownerName);
        mReceiveReqBean.setOwnerId(ownerId);
        mReceiveReqBean.setMileage(mileage);
        //mRepairAddCarReq
        mRepairAddCarReq.setCarIds(carIds);
        mRepairAddCarReq.setVin(vin);
        mRepairAddCarReq.setCarBrandId(carBrandId);
        mRepairAddCarReq.setCarModel(carModel);
        mRepairAddCarReq.setCellphone(cellphone);
        mRepairAddCarReq.setOwnerName(ownerName);
        mRepairAddCarReq.setOwnerId(ownerId);
        mRepairAddCarReq.setOwnerSex(ownerSex);
        mRepairAddCarReq.setMileage(mileage);
        //set ui info
        mCarInfoFragment.setInitInfo(mBrandName + " " + carModel, vin, mileage);
        mCarInfoFragment.setCustomerNameAndPhone(ownerName, cellphone, ownerSex);

        mDetectionDataBean = (PlateNumberCheckRsp.DataBean.DetectionDataBean) bundle.getSerializable("detectionData");
        if (mDetectionDataBean != null) {
            mTitlebar.showRightText(true, "过往记录", 13);
            mTitlebar.setListener(this);
            mCarId = "" + mDetectionDataBean.getCarId();
            mCarInfoFragment.setLastDetectData(mDetectionDataBean);
        }

        // An absent or empty service list still leaves the fragment with the empty
        // mServiceTypeList, never null.
        List<ServiceTypeListBean> serviceList = (List<ServiceTypeListBean>) bundle
                .getSerializable("serviceList");
        if (!ListUtils.isEmpty(serviceList)) {
            mServiceTypeList.addAll(serviceList);
        }
        mCarInfoFragment.setServiceList(mServiceTypeList);

        if (mOpType == 1) {
            mCarInfoFragment.setOpType(mOpType);
        }

        // The link button stays hidden for an owner already linked (mIsWechatOwner 1); the bind
        // message and icon appear only when mIsShowBind is 1.
        if (mIsShowBind == 1) {
            mTvRelateWechat.setVisibility(mIsWechatOwner == 1 ? View.GONE : View.VISIBLE);
            mTvBindMsg.setVisibility(View.VISIBLE);
            mIvBindStatus.setVisibility(View.VISIBLE);
        } else {
            mTvBindMsg.setVisibility(View.GONE);
            mIvBindStatus.setVisibility(View.GONE);
        }

    }


    /**
     * 选择车型
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCarCheckEvent(AllEvent.GetCarModelEvent event) {
        mBrandName = StringUtils.isEmptyInit(event.getBrandName());
        String carModel = StringUtils.isEmptyInit(event.getCarModel());
        String carId = StringUtils.isEmptyInit(event.getCarId());
        String brandId = StringUtils.isEmptyInit(event.getBrandId());
        String carTitle = StringUtils.isEmptyInit(event.getCarTitle());
        int type = event.getType();

        mReceiveReqBean.setCarBrandId(brandId);
        mReceiveReqBean.setCarModel(carModel);
        mReceiveReqBean.setCarIds(carId);

        mRepairAddCarReq.setCarBrandId(brandId);
        mRepairAddCarReq.setCarModel(carModel);
        mRepairAddCarReq.setCarIds(carId);

        if (type == 1) {
            mCarInfoFragment.setCarModel(carTitle);
        } else {
            mCarInfoFragment.setCarModel(mBrandName + " " + carTitle);
        }
    }

    /**
     * Passes the chosen service type into the fragment; getServiceType later reads it back from
     * there for validation.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainUIEvent(AllEvent.SelectServiceTypeEvent event) {
        ServiceTypeListBean serviceTypeListBean = event.getServiceTypeListBean();
        mCarInfoFragment.setServiceBean(serviceTypeListBean);
    }


    /**
     * Sets up a one-page pager; an offscreen limit of 2 keeps that page's state while it is alive.
     */
    private void initViewPagerAndTabLayout() {
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                // Counts 0 if the list is null, though the list is created with the field.
                return mFragments == null ? 0 : mFragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // After recreation the pager hands back its restored fragment; keep the field on it.
                CarInfoFragment fragment = (CarInfoFragment) super.instantiateItem(container, position);
                mFragments.set(position, fragment);
                mCarInfoFragment = fragment;
                return fragment;
            }
        });
        mViewPager.setCurrentItem(0);
    }


    /**
     * The WeChat button reuses an already decoded QR code, otherwise it requests one. The start
     * button picks the detection path (1) when the fragment's service type equals the fixed code,
     * and the repair path (0) for any other type.
     */
    @OnClick({R.id.tv_relate_wechat, R.id.tv_start_check})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_relate_wechat:
                if (mQrcodeBitmap != null) {
                    showQrCode();
                } else {
                    mPresenter.getQrCode(mCarNo);
                }
                break;
            case R.id.tv_start_check:
                boolean isCheckCar = "cheliangjiance".equals(mCarInfoFragment.getServiceType());
                startCarCheck(isCheckCar ? 1 : 0);
                break;
        }
    }


    /**
     * Each call builds a new dialog and stores it in mQrcodeDialog, so only the latest one is
     * dismissed later.
     */
    private void showQrCode() {
        if (mQrcodeBitmap != null) {
            mQrcodeDialog = new ShowQrcodeDialog(this);
            mQrcodeDialog.setQrCode(mQrcodeBitmap);
            mQrcodeDialog.show();
        }
    }

    /**
     * 开始车辆检测
     */
    private void startCarCheck(int checkType) {
        if (StringUtils.isEmpty(mBrandName)) {
            ToastUtils.shortToast(this, "请先选择车型！");
            return;
        }
        String vin = mCarInfoFragment.getVin();
        if (!StringUtils.isEmpty(vin)) {
            // For example, a 16-character VIN is rejected, while an empty VIN goes on to the next
            // check.
            if (vin.length() != 17) {
                ToastUtils.shortToast(this, "请输入正确的VIN码！");
                return;
            }
        }

        String mileage = mCarInfoFragment.getMileage();
        // Only the exact text "0" is caught here; a value such as "00" passes.
        if (StringUtils.isEmpty(mileage) || "0".equals(mileage)) {
            ToastUtils.shortToast(this, "请输入当前里程数！");
            return;
        }
        String serviceType = mCarInfoFragment.getServiceType();
        if (StringUtils.isEmpty(serviceType)) {
            ToastUtils.shortToast(this, "请选择服务类型");
            return;
        }

        int comboId = mCarInfoFragment.getComboId();
        if (checkType == 1) {
            boolean isCheckCar = "cheliangjiance".equals(mCarInfoFragment.getServiceType());
            if (comboId <= 0 && isCheckCar) {
                ToastUtils.shortToast(this, "请先选择检测类型！");
                return;
            }
        }

        String customerName = mCarInfoFragment.getCustomerName();
        String customerPhone = mCarInfoFragment.getCustomerPhone();
        if (!StringUtils.isEmpty(customerPhone) && !StringUtils.isPhone(customerPhone)) {
            ToastUtil.show(this, "请输入正确的手机号码");
            return;
        }

        // An empty name or phone is stored as null rather than as an empty string, and this
        // applies to both paths.
        if (checkType == 1) {
            if (!StringUtils.isEmpty(customerName)) {
                mReceiveReqBean.setOwnerName(customerName);
            } else {
                mReceiveReqBean.setOwnerName(null);
            }

            if (!StringUtils.isEmpty(customerPhone)) {
                mReceiveReqBean.setCellphone(customerPhone);
            } else {
                mReceiveReqBean.setCellphone(null);
            }

            // Detection path: no request is sent yet; commonCheckCar first gets a technician
            // chosen.
            commonCheckCar();
        } else {//维修

            mRepairAddCarReq.setServiceType(mCarInfoFragment.getServiceType());
            mRepairAddCarReq.setOwnerSex(mCarInfoFragment.getSex());
            mRepairAddCarReq.setMileage(StringUtils.isEmptyInit(mileage));
            mRepairAddCarReq.setVin(StringUtils.isEmptyInit(vin));

            if (!StringUtils.isEmpty(customerName)) {
                mRepairAddCarReq.setOwnerName(customerName);
            } else {
                mRepairAddCarReq.setOwnerName(null);
            }

            if (!StringUtils.isEmpty(customerPhone)) {
                mRepairAddCarReq.setCellphone(customerPhone);
            } else {
                mRepairAddCarReq.setCellphone(null);
            }
            submitRepairCar();
        }

    }

    /**
     * Sends the repair request; a success result arrives in addCarSuccess.
     */
    void submitRepairCar() {
        mPresenter.repairReceiveCar(mRepairAddCarReq);
    }

    /**
     * Reads mileage, VIN, comboId and sex from the fragment just before the detection request is
     * sent, so edits made after validation are included. The comboId is sent as text, for example
     * 5 becomes "5".
     */
    private void setAddCarParams() {
        String mileage = mCarInfoFragment.getMileage();
        mReceiveReqBean.setMileage(StringUtils.isEmptyInit(mileage));
        mRepairAddCarReq.setMileage(StringUtils.isEmptyInit(mileage));

        String vin = mCarInfoFragment.getVin();
        mReceiveReqBean.setVin(StringUtils.isEmptyInit(vin));
        mRepairAddCarReq.setVin(StringUtils.isEmptyInit(vin));

        mReceiveReqBean.setComboId("" + mCarInfoFragment.getComboId());
        mReceiveReqBean.setOwnerSex(mCarInfoFragment.getSex());
    }


    /**
     * The first time through, it creates the dialog with its confirm handler and asks for the
     * masters; showMasterList then opens it. Later calls reuse that same dialog. On confirm, the
     * chosen master's user id becomes the detect user and receiveCar is sent.
     */
    private void commonCheckCar() {
        if (ListUtils.isEmpty(mMasterList)) {
            mAssignDialog = new AssignDialog(this);
            mAssignDialog.setOnMasterListener(new AssignDialog.OnMasterListener() {
                @Override
                public void onConfirm(MasterListBean bean) {
                    mCurrentMasterBean = bean;
                    setAddCarParams();
                    mReceiveReqBean.setDetectUserId(mCurrentMasterBean.getUserId());
                    mPresenter.receiveCar(mReceiveReqBean);
                }
            });
            mPresenter.getMasterList();
        } else {
            showMasterDialog();
        }
    }

    /**
     * Relies on mAssignDialog having been created by commonCheckCar before the master list was
     * requested.
     */
    private void showMasterDialog() {
        mAssignDialog.setMasterList(mMasterList, 1);
        mAssignDialog.show();
    }


    /**
     * Runs for 10 * 60 * 1000 = 600000 ms (10 minutes) with an 8000 ms interval, so it makes at
     * most about 75 getWechatInfo calls. Each tick first checks mStopRefreshFinish, so a reply
     * that has arrived ends the polling on the next tick.
     */
    CountDownTimer countDownTimer = new CountDownTimer(10 * 60 * 1000, 8 * 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            if (mStopRefreshFinish) {
                stopTimer();
                return;
            }
            mPresenter.getWechatInfo(mCarNo);
        }

        @Override
        public void onFinish() {
            stopTimer();
        }
    };

    /**
     * Starts the polling 3 seconds after the QR code is shown, on the main thread.
     * bindUntilEvent(DESTROY) drops this delayed start if the activity is destroyed first.
     */
    private void startGetWechatInfo() {
        Observable.timer(3, TimeUnit.SECONDS).observeOn(
                AndroidSchedulers.mainThread()).compose(
                this.<Long>bindUntilEvent(ActivityEvent.DESTROY)).subscribe(
                new Consumer<Long>() {
                    @Override
                    public void accept(@NonNull Long aLong) throws Exception {
                        countDownTimer.start();
                    }
                });
    }


    /**
     * Cancels the timer and clears the field. The null check lets onTick, onFinish and
     * onBaseDestroy all call this without conflict.
     */
    private void stopTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Result of the repair path: it hands the response bean to OpenBillActivity as a serializable
     * extra and closes this screen.
     */
    @Override
    public void addCarSuccess(RepairAddCarRsp.DataBean infoBean) {
        Intent intent = new Intent(this, OpenBillActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("infoBean", infoBean);
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }

    /**
     * Result of the detection path: it closes the master dialog. If the chosen master is the
     * logged-in user (with a positive user id), it posts the task-list and car-list refresh
     * events, opens the check UI with the task id and closes this screen. Any other master gets a
     * toast, followed by the ActivityManager's exit call. If no master is set, nothing happens.
     */
    @Override
    public void showDetectUI(String checkTaskId) {
        if (mAssignDialog != null && mAssignDialog.isShowing()) {
            mAssignDialog.dismiss();
        }
        if (mCurrentMasterBean != null) {
            //车辆分配给当前登录人员（车辆添加到检测列表）
            if (mCurrentMasterBean.getUserId().equals("" + SharedPreferencesUtils.getUserId()) && SharedPreferencesUtils.getUserId() > 0) {
                EventBus.getDefault().post(new AllEvent.TaskListEvent(1));
                EventBus.getDefault().post(new AllEvent.CarListEvent());
                IntentUtils.showCarCheckUI(this, checkTaskId,
                        StringUtils.isEmptyInit(mCarNo), StringUtils.isEmptyInit(mBrandName), 2);
                finish();
            } else {
                //车辆分配给其他人员（车辆不添加到检测列表，弹出提示框）
                ToastUtils.shortToast(this, "接车成功！");
                ActivityManager.getActivityManager(App.getInstance()).exit();
            }
        }
    }

    /**
     * Replaces rather than appends, so a repeated fetch cannot leave duplicate masters in the
     * dialog.
     */
    @Override
    public void showMasterList(List<MasterListBean> infoBean) {
        mMasterList.clear();
        mMasterList.addAll(infoBean);
        showMasterDialog();
    }

    /**
     * An empty qrcode string is ignored, so no dialog appears and no polling starts.
     */
    @Override
    public void updateQrCode(GetQrcodeRsp.DataBean dataBean) {
        String qrcode = dataBean.getQrcode();
        if (StringUtils.isEmpty(qrcode)) {
            return;
        }
        mQrcodeBitmap = BaseUtils.base64ToBitmap(qrcode);
        showQrCode();
        startGetWechatInfo();
    }

    /**
     * A WeChat reply ends the polling and closes the QR dialog. It marks the owner as linked,
     * copies the returned owner id into both requests when present, and refreshes the bind UI.
     */
    @Override
    public void updateWechatInfo(WechatInfoRsp.DataBean infoBean) {
        mStopRefreshFinish = true;
        if (mQrcodeDialog != null && mQrcodeDialog.isShowing()) {
            mQrcodeDialog.dismiss();
        }


        mIsWechatOwner = 1;
        WechatInfoRsp.DataBean.CarOwnerInfoBean carOwnerInfo = infoBean.getCarOwnerInfo();
        if (carOwnerInfo != null) {
            mReceiveReqBean.setOwnerId("" + carOwnerInfo.getOwnerId());
            mRepairAddCarReq.setOwnerId("" + carOwnerInfo.getOwnerId());
        }
        owerIsBind();
    }


    @Override
    public void onRightIconClick() {

    }

    /**
     * Opens the detection history for mCarId, which is set only when detection data came with the
     * intent; the title-bar listener is attached only in that case.
     */
    @Override
    public void onRightTextClick() {
        Intent intent = new Intent(this, CheckRecordActivity.class);
        intent.putExtra("carId", StringUtils.isEmptyInit(mCarId));
        startActivity(intent);
    }

    /**
     * A scanned VIN is shown in the fragment only; startCarCheck and setAddCarParams read it back
     * from there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVinResultEvent(AllEvent.VinScanResultEvent event) {
        String vinStr = event.getVinStr();
        vinStr = StringUtils.isEmptyInit(vinStr);
        mCarInfoFragment.setVinUi(vinStr);
    }

    /**
     * Only switches the UI to the linked state (button hidden, green message and icon); with any
     * other flag value it changes nothing, so the layout's defaults stay.
     */
    private void owerIsBind() {
        if (mIsWechatOwner == 1) {
            mTvRelateWechat.setVisibility(View.GONE);
            mIvBindStatus.setImageResource(R.drawable.ic_good);
            mTvBindMsg.setText("车主已关联微信");
            mTvBindMsg.setTextColor(getResources().getColor(R.color.green));
        }
    }
}
