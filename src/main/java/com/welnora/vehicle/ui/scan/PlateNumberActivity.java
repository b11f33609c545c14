/*
 * Collects a licence plate through a popup plate keyboard, checks its length, and then routes it
 * by the "type" intent extra. Type 1 opens the car search result screen. Types 2 and 3 post
 * EventBus events carrying the plate and close the screen. Any other type asks the presenter to
 * check the plate, and the presenter answers through one of two ViewRenderer callbacks, which open
 * either the task flow screen or the add-car screen. Each of these routes posts ScanCarNoUIEvent
 * and finishes this activity.
 */
package com.welnora.vehicle.ui.scan;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.parkingwang.keyboard.KeyboardInputController;
import com.parkingwang.keyboard.OnInputChangedListener;
import com.parkingwang.keyboard.PopupKeyboard;
import com.parkingwang.keyboard.view.InputView;
import com.welnora.vehicle.R;
import com.welnora.vehicle.base.BaseActivity;
import com.welnora.vehicle.event.AllEvent;
import com.welnora.vehicle.model.addcar.ServiceTypeListBean;
import com.welnora.vehicle.model.platenumber.PlateNumberCheckRsp;
import com.welnora.vehicle.mvp.contract.platenumber.PlateNumberContract;
import com.welnora.vehicle.mvp.datasource.platenumber.PlateNumberDatasourceImpl;
import com.welnora.vehicle.mvp.presenter.platenumber.PlateNumberPresenterImpl;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.ui.addcar.AddCarActivity;
import com.welnora.vehicle.ui.car.CarSearchResultActivity;
import com.welnora.vehicle.ui.flow.TaskFlowActivity;
import com.welnora.vehicle.utils.StringUtils;
import com.welnora.vehicle.utils.ToastUtils;
import com.welnora.vehicle.widiget.Titlebar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PlateNumberActivity extends BaseActivity implements PlateNumberContract.ViewRenderer {

    @BindView(R.id.main_rl_container)
    RelativeLayout mContainer;
    @BindView(R.id.tv_comfirm)
    TextView mTvComfirm;
    @BindView(R.id.titlebar)
    Titlebar mTitlebar;
    @BindView(R.id.btn_new_energy)
    Button mBtnNewEnergy;
    @BindView(R.id.input_view)
    InputView mInputView;
    /**
     * Attached to mInputView in initView. It is dismissed once the plate is complete.
     */
    private PopupKeyboard mPopupKeyboard;
    /**
     * Passed to the keyboard engine in initView to hide its OK key.
     */
    private boolean mHideOKKey = true;
    private PlateNumberContract.Presenter mPresenter;
    /**
     * Follows the keyboard's plate-type toggle and decides whether 8 or 7 characters are required
     * on confirm.
     */
    private boolean isNewEnercy;
    /**
     * Comes from the "type" extra. It defaults to 0 when the extra is absent, which sends the
     * plate to the presenter check.
     */
    private int mType;
    /**
     * Set on each confirm. The routing helper and the presenter callbacks read it afterwards.
     */
    private String mCarNo;

    @Override
    protected AbstractContract.Presenter createPresenter() {
        // The typed reference is kept so that the confirm handler can call checkPlateNumberStatus
        // on it.
        mPresenter = new PlateNumberPresenterImpl(this, new PlateNumberDatasourceImpl(this));
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_plate_number;
    }

    @Override
    protected void initView() {
        mTitlebar.setTitle("手动输入车牌号");
        mPopupKeyboard = new PopupKeyboard(this);
        // 附加到Activity，参数为输入框和Activity
        mPopupKeyboard.attach(mInputView, this);
        // 设置是否隐藏OK键
        mPopupKeyboard.getKeyboardEngine().setHideOKKey(mHideOKKey);
        final KeyboardInputController controller = mPopupKeyboard.getController();

        // 关闭调试模式，并用按钮切换新能源车牌
        controller.setDebugEnabled(false).bindLockTypeProxy(
                new KeyboardInputController.ButtonProxyImpl(mBtnNewEnergy) {
                    // Runs when the new-energy button switches keyboards. The button label flips,
                    // and isNewEnercy records the mode that the length check uses.
                    @Override
                    public void onNumberTypeChanged(boolean usingNatureKeyboard) {
                        super.onNumberTypeChanged(usingNatureKeyboard);
                        mBtnNewEnergy.setText(usingNatureKeyboard ? "转普通车牌" : "转新能源车牌");
                        isNewEnercy = usingNatureKeyboard;
                    }
                });

        // Both callbacks close the keyboard once the plate is full. onCompleted does so
        // unconditionally, while onChanged waits for the completed flag.
        mPopupKeyboard.getController().addOnInputChangedListener(new OnInputChangedListener() {
            // 输入完整的车牌时，关闭键盘
            @Override
            public void onCompleted(String number, boolean isAutoCompleted) {
                mPopupKeyboard.dismiss(PlateNumberActivity.this);
            }

            // 号码变化时，都会回调到这里；车牌完整时，completed为true
            @Override
            public void onChanged(String number, boolean completed) {//每当一个字符被选择选中，自动回调到这里
                if (completed) {
                    mPopupKeyboard.dismiss(PlateNumberActivity.this);
                }
            }
        });
    }

    @Override
    protected void initData() {
        mType = getIntent().getIntExtra("type", 0);
    }

    @Override
    protected void onBaseResume() {
        super.onBaseResume();
        // Starts input at the first plate field each time the screen resumes.
        mInputView.performFirstFieldView();
    }

    @OnClick({R.id.tv_comfirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_comfirm:
                // Validation checks for an empty plate first, then the length. For example, a
                // 7-character plate passes in normal mode but fails in new-energy mode, which
                // needs 8.
                mCarNo = mInputView.getNumber();
                if (StringUtils.isEmpty(mCarNo)) {
                    ToastUtils.shortToast(this, "车牌号不能为空");
                    return;
                } else if ((isNewEnercy && mCarNo.length() != 8) ||
                        (!isNewEnercy && mCarNo.length() != 7)) { //判断车牌号位数是否正确，新能源车牌8位，普通车牌7位
                    ToastUtils.shortToast(this, "请输入正确的车牌号");
                    return;
                }
                // Types 0 and 4 both fall through to the presenter check. Type 4 is only told
                // apart later, in canAddCar.
                if (mType == 1) {
                    showCarSearchResult();
                } else if (mType == 2 || mType == 3) {
                    // The UI event is posted before the event that carries the plate.
                    EventBus.getDefault().post(new AllEvent.ScanCarNoUIEvent());
                    EventBus.getDefault().post(new AllEvent.CarNoScanEvent(mCarNo));
                    finish();
                } else {
                    mPresenter.checkPlateNumberStatus(mCarNo);
                }
                break;
        }
    }

    /**
     * Passes the plate as "searchKey" through StringUtils.isEmptyInit, posts the UI event, opens
     * the results and closes this screen.
     */
    private void showCarSearchResult() {
        Intent intent = new Intent(this, CarSearchResultActivity.class);
        intent.putExtra("searchKey", StringUtils.isEmptyInit(mCarNo));
        EventBus.getDefault().post(new AllEvent.ScanCarNoUIEvent());
        startActivity(intent);
        finish();
    }

    /**
     * Presenter callback that opens the task flow screen with the returned detect id and the
     * plate.
     */
    @Override
    public void onPlateNumberStatusResult(PlateNumberCheckRsp.DataBean data) {
        EventBus.getDefault().post(new AllEvent.ScanCarNoUIEvent());
        Intent intent = new Intent(this, TaskFlowActivity.class);
        intent.putExtra("detectNo", data.getDetectId());
        intent.putExtra("carNo", StringUtils.isEmptyInit(mCarNo));
        startActivity(intent);
        finish();
    }


    /**
     * Presenter callback that fills the add-car screen from the check response. Owner, car and
     * mileage fields are copied one by one, and the optional extras are added below.
     */
    @Override
    public void canAddCar(PlateNumberCheckRsp.DataBean data) {
        EventBus.getDefault().post(new AllEvent.ScanCarNoUIEvent());
        Intent intent = new Intent(this, AddCarActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("carNo", mCarNo);
        bundle.putInt("isWechatOwner", data.getIsWechatOwner());
        bundle.putInt("isShowBind", data.getIsShowBind());
        bundle.putString("carId", data.getCarIds());
        // Concatenating with an empty string turns the id into its string form for putString.
        bundle.putString("carBrandId", data.getCarBrandId() + "");
        bundle.putString("carBrandName", data.getCarBrandName());
        bundle.putString("carModel", data.getCarModel());
        bundle.putString("vin", data.getVin());
        bundle.putString("cellphone", data.getCellphone());
        bundle.putString("ownerName", data.getOwnerName());
        bundle.putString("ownerId", data.getOwnerId() + "");
        bundle.putInt("ownerSex", data.getOwnerSex());
        bundle.putString("mileage", data.getMileage());

        // Only type 4 adds opType 1. Other types leave it unset.
        if (mType == 4) {
            bundle.putInt("opType", 1);
        }
        // Detection data is attached only when the flag equals 1 and the data is present.
        int isShowLastDetection = data.getIsShowLastDetection();
        if (isShowLastDetection == 1) {
            PlateNumberCheckRsp.DataBean.DetectionDataBean detectionData = data.getDetectionData();
            if (detectionData != null) {
                bundle.putSerializable("detectionData", detectionData);
            }
        }
        List<ServiceTypeListBean> serviceList = data.getServices();
        // A missing service list becomes an empty one, so the add-car screen always receives a
        // list under "serviceList".
        if (serviceList == null) {
            serviceList = new ArrayList<>();
        }
        bundle.putSerializable("serviceList", (Serializable) serviceList);
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }
}
