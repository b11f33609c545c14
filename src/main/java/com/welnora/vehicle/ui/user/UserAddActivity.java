/*
 * Collects a new customer's name, phone, plate, car model, mileage and optional VIN, checks them,
 * and sends a single UserAddReq through the presenter. On success it posts a list-refresh event
 * and closes. The request is created in initData with the user, store and owner ids. EventBus
 * callbacks then fill it: car model selection writes into the request, while the VIN scan and
 * plate scan fill their text fields. addUser copies the remaining form fields in last. The VIN
 * field is typed on KeyboardUtil's own keyboard, and a text watcher keeps spaces at indexes 3, 10
 * and 14. Events arrive only between the register call in initView and the unregister call in
 * onBaseDestroy.
 */
package com.welnora.vehicle.ui.user;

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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.welnora.vehicle.R;
import com.welnora.vehicle.base.BaseActivity;
import com.welnora.vehicle.event.AllEvent;
import com.welnora.vehicle.model.user.UserAddReq;
import com.welnora.vehicle.mvp.contract.user.UserAddContract;
import com.welnora.vehicle.mvp.datasource.user.UserAddDatasourceImpl;
import com.welnora.vehicle.mvp.presenter.user.UserAddPresenterImpl;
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

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserAddActivity extends BaseActivity implements UserAddContract.ViewRenderer, KeyboardUtil.OnFinishKeyCodeListener {

    /**
     * Typed reference kept so addUser can call userAdd; the base class receives the same object
     * from createPresenter.
     */
    private UserAddContract.Presenter mPresenter;

    private int mOpType;
    /**
     * Owner id from the "owerId" extra, 0 when the key is absent; it is copied into the request as
     * its owner id.
     */
    private int mOwerId;
    /**
     * Created in initData; onCarCheckEvent and addUser both write into it, so initData must have
     * run before either is reached.
     */
    private UserAddReq mUserAddReq;
    @BindView(R.id.et_car_no)
    EditText mEtCarNo;
    @BindView(R.id.et_mileage)
    EditText mEtMileage;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_vin)
    EditText mEtVin;
    @BindView(R.id.iv_scan_vin)
    ImageView mIvScanVin;
    @BindView(R.id.ll_guanlian_car)
    LinearLayout mLlGuanlianCar;
    @BindView(R.id.ll_select_car_model)
    LinearLayout mLlSelectCarModel;
    @BindView(R.id.titlebar)
    Titlebar mTitlebar;
    @BindView(R.id.tv_car_model)
    TextView mTvCarModel;
    @BindView(R.id.tv_guanlian_car)
    TextView mTvGuanlianCar;
    @BindView(R.id.tv_save)
    TextView mTvSave;

    /**
     * Reached only from showScanVin, after the permission check on API 23 and above, or directly
     * on older versions.
     */
    private void vinScan() {
        IntentUtils.showScanActivity(this, false, 0);
    }

    /**
     * Checks run in a fixed order: name, phone present, phone format, plate present, plate format,
     * car model, mileage. The first failure shows one toast and returns, so nothing is sent until
     * every check passes.
     */
    private void addUser() {

        String userName = mEtName.getText().toString().trim();
        if (StringUtils.isEmpty(userName)) {
            ToastUtil.show(this, "请输入用户名");
            return;
        }

        String cellphone = mEtPhone.getText().toString().trim();
        if (StringUtils.isEmpty(cellphone)) {
            ToastUtil.show(this, "请输入手机号");
            return;
        }

        // Empty phones have already returned above, so this format check runs for every phone that
        // gets here.
        if (!StringUtils.isEmpty(cellphone)) {
            if (!StringUtils.isPhone(cellphone)) {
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

        // The model is never typed in. Only onCarCheckEvent sets it, so the user has to pick one
        // on CarModelActivity before saving.
        if (StringUtils.isEmpty(mUserAddReq.getCarModel())) {
            ToastUtil.show(this, "请选择车型");
            return;
        }

        // Mileage is only checked for being present and is sent as the raw trimmed string.
        String mileage = mEtMileage.getText().toString().trim();
        if (StringUtils.isEmpty(mileage)) {
            ToastUtil.show(this, "请输入公里数");
            return;
        }

        // VIN is optional, and an empty field leaves the request's VIN as it was. The separators
        // inserted by the watcher are removed, so only the plain code is sent.
        String vin = mEtVin.getText().toString().replace(" ", "").trim();
        if (!StringUtils.isEmpty(vin)) {
            mUserAddReq.setVin(vin);
        }


        // Form values go into the request only after all checks pass, so a rejected save leaves
        // earlier values, such as the chosen car model, in place.
        mUserAddReq.setUserName(userName);
        mUserAddReq.setCellphone(cellphone);
        mUserAddReq.setCarNo(carNo);
        mUserAddReq.setMileage(mileage);


        mPresenter.userAdd(mUserAddReq);

    }

    @Override
    public void addUserSuccess() {
        // Subscribers to RefrehUserListEvent can reload their lists before this screen closes.
        EventBus.getDefault().post(new AllEvent.RefrehUserListEvent());
        finish();
    }

    @Override
    protected void onBaseDestroy() {
        super.onBaseDestroy();
        // Pairs with the register call at the start of initView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected AbstractContract.Presenter createPresenter() {
        mPresenter = new UserAddPresenterImpl(this, new UserAddDatasourceImpl(this));
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_add;
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        mTitlebar.setTitle("新增用户");
        // The input type is cleared while the custom keyboard is attached and hidden, then
        // restored, and the system input method is hidden for this field, so the screen opens with
        // neither keyboard up.
        int inputType = mEtVin.getInputType();
        mEtVin.setInputType(InputType.TYPE_NULL);
        mKeyboardUtil = new KeyboardUtil(this, this, mEtVin);
        mKeyboardUtil.setOnFinishKeyCodeListener(this);
        mKeyboardUtil.hideKeyboard();
        mEtVin.setInputType(inputType);
        mKeyboardUtil.hideSoftInputMethod(mEtVin);

        // Each tap repeats the same step: input type 0 (TYPE_NULL), hide the system input, show
        // the custom keyboard, restore the type. The cursor then goes to the trimmed length, so
        // "LSV " (4 chars) puts it at 3.
        mEtVin.setOnClickListener(v -> {
            int inputType1 = mEtVin.getInputType();
            mEtVin.setInputType(0);
            mKeyboardUtil.hideSoftInputMethod(mEtVin);
            mKeyboardUtil.showKeyboard();
            mEtVin.setInputType(inputType1);
            String content = StringUtils.isEmptyInit(mEtVin.getText().toString().toString().trim());
            mEtVin.setSelection(content.length());
        });

        mEtVin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This is the live buffer. Each insert or delete below changes the text again and
                // re-enters this watcher, so separators are fixed one per pass.
                Editable editable = mEtVin.getEditableText();

                // Deleting one character at index 3, 10 or 14, where separators sit, returns early so
                // the separator is not put straight back.
                if (before == 1 && (start == 3 || start == 10 || start == 14)) {
                    return;
                }


                // The switch maps the returned code to an action. 1 removes a misplaced space, and
                // 2, 3 and 4 insert a space at index 3, 10 or 14. For example, "LSVA" with code 2
                // becomes "LSV A".
                int result = KeyboardUtil.parseVINNumber(editable.toString());
                switch (result) {
                    //delete separator
                    case 1:
                        // Removes exactly one character, the one at the index KeyboardUtil
                        // reports.
                        int tempIndex = KeyboardUtil.getOneInvalidSeparatorIndex(editable.toString());
                        editable.delete(tempIndex, tempIndex + 1);
                        break;
                    //add separator
                    case 2:
                        editable.insert(3, String.valueOf(' '));
                        break;
                    case 3:
                        editable.insert(10, String.valueOf(' '));
                        break;
                    case 4:
                        editable.insert(14, String.valueOf(' '));
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // The custom keyboard follows focus: it is shown when the field gains focus and hidden
        // when it loses it.
        mEtVin.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                showVinKeyBoard();
            } else {
                hideVinKeyBoard();
            }
        });

    }

    private void hideVinKeyBoard() {
        // mKeyboardUtil is only set in initView, so calls before that do nothing.
        if (mKeyboardUtil != null) {
            mKeyboardUtil.hideKeyboard();
        }
    }

    private void showVinKeyBoard() {

        if (mKeyboardUtil != null) {
            mKeyboardUtil.showKeyboard();
        }
    }

    @Override
    protected void initData() {
        // The starting intent must carry extras. Missing "opType" or "owerId" keys fall back to 0.
        Bundle bundle = getIntent().getExtras();
        mOpType = bundle.getInt("opType", 0);
        mOwerId = bundle.getInt("owerId", 0);
        mUserAddReq = new UserAddReq();
        // User and store ids come from SharedPreferencesUtils, not from the intent.
        mUserAddReq.setUserId(SharedPreferencesUtils.getUserId());
        mUserAddReq.setStoreId(SharedPreferencesUtils.getStoreId());
        mUserAddReq.setOwnerId(mOwerId);
    }

    private KeyboardUtil mKeyboardUtil;

    /**
     * setText runs the VIN text watcher, so a scanned code gets the same separator handling as
     * typed input.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVinResultEvent(AllEvent.VinScanResultEvent event) {
        String vinNo = StringUtils.isEmptyInit(event.getVinStr());
        mEtVin.setText(vinNo);
    }

    @Override
    public void onSearchKeyClick() {


    }

    @Override
    public void onFinishKeyClick() {
        // The keyboard's finish key only hides it; the search key does nothing on this screen.
        hideVinKeyBoard();

    }

    /**
     * With type 1 only the title is shown; otherwise the brand is prefixed, so brand "B" and title
     * "T" show "B T". The brand id, model name and car ids go into the request, and the model name
     * is what addUser checks.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCarCheckEvent(AllEvent.GetCarModelEvent event) {
        String brandName = StringUtils.isEmptyInit(event.getBrandName());
        String modelName = StringUtils.isEmptyInit(event.getCarModel());
        String carId = StringUtils.isEmptyInit(event.getCarId());
        String brandId = StringUtils.isEmptyInit(event.getBrandId());
        String carTitle = StringUtils.isEmptyInit(event.getCarTitle());
        if (event.getType() == 1) {
            mTvCarModel.setText(carTitle);
        } else {
            mTvCarModel.setText(brandName + " " + carTitle);
        }
        mUserAddReq.setCarBrandId(brandId);
        mUserAddReq.setCarModel(modelName);
        mUserAddReq.setCarIds(carId);
    }

    @OnClick({R.id.iv_scan_car_no, R.id.iv_scan_vin, R.id.ll_guanlian_car, R.id.ll_select_car_model, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_scan_car_no:
                // Plate scan is opened with request value 3; onCarNoEvent writes a scanned plate
                // into the plate field.
                CarUtils.showScanCarNo(this, 3);
                break;
            case R.id.iv_scan_vin:
                showScanVin();
                break;
            case R.id.ll_guanlian_car:

                break;
            case R.id.ll_select_car_model:
                startActivity(new Intent(this, CarModelActivity.class));
                break;
            case R.id.tv_save:
                addUser();
                break;
        }
    }

    /**
     * On API 23 and above, camera and storage permissions are requested together. The scan starts
     * only when isAll is true, so a partial grant does not open it.
     */
    private void showScanVin() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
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
                            ToastUtils.shortToast(UserAddActivity.this, "请前往设置开启相机或手机存储权限");
                        }
                    });
        } else {
            // Below API 23 permissions are granted at install, so the scan opens directly.
            vinScan();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCarNoEvent(AllEvent.CarNoScanEvent event) {
        // A scanned plate still has to pass isCarNo when the user saves.
        String carNo = StringUtils.isEmptyInit(event.getCarNo());
        mEtCarNo.setText(carNo);
    }
}
