/*
 * A screen that adds a car record, or edits one when it is started with opType 1 and a serialized
 * CarListBean. Form input and results from other screens go into one CarAddReq. initData seeds it
 * with the user, store, owner and car ids, plus the existing values when editing. EventBus
 * handlers fill in the car model, the VIN and the plate sent back by the picker and scan screens,
 * and addCar checks the form and hands the request to the presenter. The VIN field uses a custom
 * keyboard and inserts spaces as its groups are typed. The class registers with EventBus in
 * initView and unregisters in onBaseDestroy. On success it posts refresh events for the car list
 * and the car detail, then finishes.
 */
package com.welnora.vehicle.ui.car;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.welnora.vehicle.R;
import com.welnora.vehicle.base.BaseActivity;
import com.welnora.vehicle.event.AllEvent;
import com.welnora.vehicle.model.car.CarAddReq;
import com.welnora.vehicle.model.home.car.CarListBean;
import com.welnora.vehicle.mvp.contract.car.CarAddContract;
import com.welnora.vehicle.mvp.datasource.car.CarAddDatasourceImpl;
import com.welnora.vehicle.mvp.presenter.car.CarAddPresenterImpl;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.ui.addcar.CarModelActivity;
import com.welnora.vehicle.utils.IntentUtils;
import com.welnora.vehicle.utils.SharedPreferencesUtils;
import com.welnora.vehicle.utils.StringUtils;
import com.welnora.vehicle.utils.ToastUtils;
import com.welnora.vehicle.utils.car.CarUtils;
import com.welnora.vehicle.utils.keyboard.KeyboardUtil;
import com.welnora.vehicle.vin.utils.ToastUtil;
import com.welnora.vehicle.widiget.Titlebar;
import com.welnora.vehicle.widiget.keyboard.CustomKeyboardView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 车辆新增和更新
 */
public class CarAddActivity extends BaseActivity implements CarAddContract.ViewRenderer, KeyboardUtil.OnFinishKeyCodeListener {
    @BindView(R.id.titlebar)
    Titlebar mTitlebar;
    @BindView(R.id.ll_select_car_model)
    LinearLayout mLlSelectCarModel;
    @BindView(R.id.iv_scan_vin)
    ImageView mIvScanVin;
    @BindView(R.id.et_vin)
    EditText mEtVin;
    @BindView(R.id.tv_save)
    TextView mTvSave;
    @BindView(R.id.tv_car_model)
    TextView mTvCarModel;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_car_no)
    EditText mEtCarNo;
    @BindView(R.id.et_mileage)
    EditText mEtMileage;
    @BindView(R.id.keyboard_view)
    CustomKeyboardView mKeyboardView;
    @BindView(R.id.rb_man)
    RadioButton mRbMan;
    @BindView(R.id.rb_woman)
    RadioButton mRbWoman;
    @BindView(R.id.rg_sex)
    RadioGroup mRgSex;


    private KeyboardUtil mKeyboardUtil;

    /**
     * 0, the default when the extra is missing, means add; 1 means edit.
     */
    private int mOpType;

    /**
     * The car being edited; it stays null in add mode.
     */
    private CarListBean mCarListBean;

    private CarAddContract.Presenter mPresenter;
    /**
     * The one request built across initData, the event handlers and addCar; the chosen car model
     * lives only here, while mTvCarModel holds only its label.
     */
    private CarAddReq mCarAddReq;

    /**
     * The owner and car ids stay unset in add mode and are copied into the request at the end of
     * initData.
     */
    private String mOwerId;
    private int mCarId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_add;
    }

    @Override
    protected void initView() {
        // Registration has to happen before the picker or scan screens post results, or
        // onCarEvent, onVinResultEvent and onCarNoEvent would not receive them.
        EventBus.getDefault().register(this);
        mTitlebar.setTitle("新增车辆");

        // The input type is TYPE_NULL only while the KeyboardUtil attaches, so the system keyboard
        // is not brought up; the original type is then restored so the field keeps its text
        // behaviour.
        int carInputType = mEtVin.getInputType();
        mEtVin.setInputType(InputType.TYPE_NULL);
        mKeyboardUtil = new KeyboardUtil(this, this, mEtVin);
        mKeyboardUtil.setOnFinishKeyCodeListener(this);
        mKeyboardUtil.hideKeyboard();
        mEtVin.setInputType(carInputType);

        mKeyboardUtil.hideSoftInputMethod(mEtVin);
        // Each tap repeats the same swap to keep the system keyboard away and open the custom one,
        // then moves the cursor to the length of the trimmed text; for example, "ABC 123" puts the
        // cursor at 7.
        mEtVin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int carInputType = mEtVin.getInputType();
                mEtVin.setInputType(InputType.TYPE_NULL);

                mKeyboardUtil.hideSoftInputMethod(mEtVin);
                mKeyboardUtil.showKeyboard();
                mEtVin.setInputType(carInputType);
                String inputVehicle = StringUtils.isEmptyInit(mEtVin.getText().toString().toString().trim());
                mEtVin.setSelection(inputVehicle.length());
            }
        });

        mEtVin.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Editable editable = mEtVin.getEditableText();
                // A single-character deletion at index 3, 10 or 14 returns before reformatting, so
                // a removed separator is not put back in the same edit.
                if (before == 1) {
                    if (start == 3 || start == 10 || start == 14) {
                        return;
                    }
                }
                // Changing the editable here calls this watcher again, so the text is fixed one
                // step per call: case 1 removes the separator at the index KeyboardUtil reports,
                // cases 2 to 4 put a space at 3, 10 or 14, and any other result leaves the text as
                // it is. With spaces at 3, 10 and 14 the characters form groups of 3, 6, 3 and the
                // rest.
                switch (KeyboardUtil.parseVINNumber(editable.toString())) {
                    case 1:
                        int index = KeyboardUtil.getOneInvalidSeparatorIndex(editable.toString());
                        editable.delete(index, index + 1);
                        break;
                    case 2:
                        editable.insert(3, String.valueOf(' '));
                        break;
                    case 3:
                        editable.insert(10, String.valueOf(' '));
                        break;
                    case 4:
                        editable.insert(14, String.valueOf(' '));
                        break;
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Focus alone also opens or closes the custom keyboard, for example when the user moves to
        // the field from another input.
        mEtVin.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    showVinKeyBoard();
                } else {
                    hideVinKeyBoard();
                }
            }
        });
    }

    @Override
    protected void initData() {
        mCarAddReq = new CarAddReq();
        // In edit mode the request is filled from the passed car before the common fields below
        // are set.
        Bundle bundle = getIntent().getExtras();
        mOpType = bundle.getInt("opType", 0);
        // opType 1: edit an existing car
        if (mOpType == 1) {
            mTitlebar.setTitle("编辑车辆");
            mCarListBean = (CarListBean) bundle.getSerializable("carListBean");
            if (mCarListBean != null) {
                mOwerId = mCarListBean.getOwnerId();
                mCarId = mCarListBean.getId();
                initCar();
            }
        }
        // User and store ids come from SharedPreferences in both modes; owner and car id are set
        // after the edit branch, so they carry the edited car's ids or the unset values when
        // adding.
        mCarAddReq.setUserId(SharedPreferencesUtils.getUserId());
        mCarAddReq.setStoreId(SharedPreferencesUtils.getStoreId());

        mCarAddReq.setOwnerId(StringUtils.isEmptyInit(mOwerId));
        mCarAddReq.setCarId(mCarId);
    }

    /**
     * The request is filled first, so saving without touching the picker still sends the car's
     * brand id, model and sub-model ids. The form fields are then filled to match.
     */
    private void initCar() {
        mCarAddReq.setUserName(mCarListBean.getOwnerName());
        mCarAddReq.setCellphone(mCarListBean.getCellphone());
        mCarAddReq.setOwnerSex(mCarListBean.getOwnerSex());
        mCarAddReq.setCarNo(mCarListBean.getCarNo());
        mCarAddReq.setMileage(mCarListBean.getMileage());
        mCarAddReq.setVin(mCarListBean.getVin());
        mCarAddReq.setCarBrandId(mCarListBean.getCarBrandId());
        mCarAddReq.setCarModel(mCarListBean.getCarModel());
        mCarAddReq.setCarIds(mCarListBean.getCarIds());

        mTvCarModel.setText(mCarListBean.getCarBrandName() + " " + mCarListBean.getCarModelName());
        mEtName.setText(mCarListBean.getOwnerName());
        mEtPhone.setText(mCarListBean.getCellphone());
        // An owner sex of 0 or 1 checks the man option, and 2 checks the woman option.
        mRbMan.setChecked(mCarListBean.getOwnerSex() <= 1);
        mRbWoman.setChecked(mCarListBean.getOwnerSex() == 2 ? true : false);
        mEtCarNo.setText(mCarListBean.getCarNo());
        mEtMileage.setText(mCarListBean.getMileage());
        mEtVin.setText(mCarListBean.getVin());
    }

    private void showVinKeyBoard() {
        if (mKeyboardUtil != null) {
            mKeyboardUtil.showKeyboard();
        }
    }

    private void hideVinKeyBoard() {
        if (mKeyboardUtil != null) {
            mKeyboardUtil.hideKeyboard();
        }
    }

    /**
     * The presenter is kept as a CarAddContract.Presenter so addCar can call carAdd; the base
     * class gets the same instance.
     */
    @Override
    protected AbstractContract.Presenter createPresenter() {
        CarAddDatasourceImpl carAddDatasource = new CarAddDatasourceImpl(this);
        mPresenter = new CarAddPresenterImpl(this, carAddDatasource);
        return mPresenter;
    }

    @Override
    protected void onBaseDestroy() {
        super.onBaseDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The model picker is started without asking for a result, and its choice comes back as a
     * GetCarModelEvent; the VIN and plate scans come back as events in the same way.
     */
    @OnClick({R.id.iv_scan_vin, R.id.tv_save, R.id.ll_select_car_model, R.id.iv_scan_car_no})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_select_car_model:
                Intent intent = new Intent(CarAddActivity.this, CarModelActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_scan_vin:
                showScanVin();
                break;
            case R.id.iv_scan_car_no:
                CarUtils.showScanCarNo(CarAddActivity.this, 2);
                break;
            case R.id.tv_save:
                addCar();
                break;
        }
    }

    /**
     * From API 23 on, camera and storage permissions come first, and the scan opens only when
     * every one is granted; a denial shows a toast pointing to the settings.
     */
    private void showScanVin() {
        if (Build.VERSION.SDK_INT >= 23) {
            XXPermissions.with(this)
                    .permission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .request(new OnPermission() {
                        @Override
                        public void hasPermission(List<String> granted, boolean isAll) {
                            if (isAll) {
                                vinScan();
                            }
                        }

                        @Override
                        public void noPermission(List<String> denied, boolean quick) {
                            ToastUtils.shortToast(CarAddActivity.this, "请前往设置开启相机或手机存储权限");
                        }
                    });
        } else {
            vinScan();
        }
    }

    private void vinScan() {
        IntentUtils.showScanActivity(CarAddActivity.this, false, 0);
    }

    /**
     * Setting the scanned VIN runs the text watcher, which adds the group spaces.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVinResultEvent(AllEvent.VinScanResultEvent vinScanResultEvent) {
        String vin = vinScanResultEvent.getVinStr();
        vin = StringUtils.isEmptyInit(vin);
        mEtVin.setText(vin);
    }

    /**
     * For type 1 the label shows only the car title; for any other type it shows the brand name
     * and the title joined by a space. In both cases the brand id, the model name and the
     * sub-model id go into the request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCarEvent(AllEvent.GetCarModelEvent getCarModelEvent) {
        String mCarName = getCarModelEvent.getBrandName();
        String carModelName = getCarModelEvent.getCarModel();
        String carModelId = getCarModelEvent.getCarId();
        String carBrandId = getCarModelEvent.getBrandId();
        String carModelYear = getCarModelEvent.getCarTitle();

        mCarName = StringUtils.isEmptyInit(mCarName);
        carModelName = StringUtils.isEmptyInit(carModelName);
        carModelId = StringUtils.isEmptyInit(carModelId);
        carBrandId = StringUtils.isEmptyInit(carBrandId);
        carModelYear = StringUtils.isEmptyInit(carModelYear);

        if (getCarModelEvent.getType() == 1) {
            mTvCarModel.setText(carModelYear);
        } else {
            String carMode = mCarName + " " + carModelYear;
            mTvCarModel.setText(carMode);
        }

        mCarAddReq.setCarBrandId(carBrandId);
        mCarAddReq.setCarModel(carModelName);
        //子车型的id
        mCarAddReq.setCarIds(carModelId);
    }

    /**
     * Both refresh events are posted before finish so that the list and detail screens reload the
     * saved car.
     */
    @Override
    public void carAddSuccess() {//更新车列表数据
        EventBus.getDefault().post(new AllEvent.CarListEvent());
        EventBus.getDefault().post(new AllEvent.CarDetailEvent());
        finish();
    }

    /**
     * The custom keyboard's finish key only hides the keyboard; its search key does nothing on
     * this screen.
     */
    @Override
    public void onFinishKeyClick() {
        hideVinKeyBoard();
    }


    @Override
    public void onSearchKeyClick() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCarNoEvent(AllEvent.CarNoScanEvent carNoScanEvent) {
        String carNo = carNoScanEvent.getCarNo();
        carNo = StringUtils.isEmptyInit(carNo);
        mEtCarNo.setText(carNo);
    }


    /**
     * The checks run in order and stop at the first toast. The phone is optional but must pass
     * isPhone when given. The plate is required and must pass isCarNo. A model must already be in
     * the request. Mileage is required.
     */
    private void addCar() {
        String userName = mEtName.getText().toString().trim();
        String phone = mEtPhone.getText().toString().trim();
        if (!StringUtils.isEmpty(phone)) {
            if (!StringUtils.isPhone(phone)) {
                ToastUtil.show(this, "请输入正确的手机号码");
                return;
            }
        }
        String carNo = mEtCarNo.getText().toString().trim();
        if (StringUtils.isEmpty(carNo)) {
            ToastUtil.show(this, "请输入车牌号");
            return;
        }

        if (!StringUtils.isCarNo(carNo)) {
            ToastUtil.show(this, "请输入正确的车牌号");
            return;
        }

        String carModel = mCarAddReq.getCarModel();
        if (StringUtils.isEmpty(carModel)) {
            ToastUtil.show(this, "请选择车型");
            return;
        }

        String mileage = mEtMileage.getText().toString().trim();
        if (StringUtils.isEmpty(mileage)) {
            ToastUtil.show(this, "请输入公里数");
            return;
        }

        // The spaces added by the watcher are removed before sending; for example, "ABC 123456 789
        // 01234" becomes "ABC12345678901234".
        String vin = mEtVin.getText().toString().replace(" ", "").trim();

        mCarAddReq.setUserName(userName);
        mCarAddReq.setCellphone(phone);
        // The man option checked gives 1; otherwise 2 is sent.
        mCarAddReq.setOwnerSex(mRbMan.isChecked() ? 1 : 2);
        mCarAddReq.setCarNo(carNo);
        mCarAddReq.setMileage(mileage);
        // An empty VIN field leaves the request's VIN as it was, which in edit mode is the car's
        // stored VIN.
        if (!StringUtils.isEmpty(vin)) {
            mCarAddReq.setVin(vin);
        }
        mPresenter.carAdd(mCarAddReq);
    }
}
