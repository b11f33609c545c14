/*
 * Form fragment for updating a car: it collects mileage, car model and VIN, which the host reads
 * through getMileage and getVin and fills through the setters. The VIN field uses the custom
 * KeyboardUtil keyboard rather than the system one. A text watcher inserts spaces at indices 3, 10
 * and 14 and drops invalid characters, and getVin strips those spaces again. The scan icon asks
 * for camera and storage permission on Android M and later, then opens the scan screen. The car
 * model rows open CarModelActivity.
 */
package com.welnora.vehicle.ui.car;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.welnora.vehicle.R;
import com.welnora.vehicle.base.BaseFragment;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.ui.addcar.CarModelActivity;
import com.welnora.vehicle.utils.IntentUtils;
import com.welnora.vehicle.utils.StringUtils;
import com.welnora.vehicle.utils.ToastUtils;
import com.welnora.vehicle.utils.UIUtils;
import com.welnora.vehicle.utils.keyboard.KeyboardUtil;

import java.util.List;

public class UpdateCarFragment extends BaseFragment implements KeyboardUtil.OnFinishKeyCodeListener {
    @BindView(R.id.et_mileage)
    EditText mEtMileage;
    @BindView(R.id.tv_car_model)
    TextView mTvCarModel;
    @BindView(R.id.et_vin)
    EditText mEtVin;
    private KeyboardUtil mKeyboardUtil;
    /**
     * Makes the VIN field's first focus gain skip showing the custom keyboard. Every later focus
     * gain shows it.
     */
    private boolean mIsFirstInit=true;

    private void hideVinKeyBoard() {
        if (mKeyboardUtil != null) {
            mKeyboardUtil.hideKeyboard();
        }
    }

    private void showScanVin() {
        // Below Android M, permissions are granted at install time, so the scan opens directly.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            XXPermissions.with(getActivity())
                    .permission(Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .request(new OnPermission() {
                        @Override
                        public void hasPermission(List<String> granted, boolean isAll) {
                            // The scan starts only when every requested permission is granted. A
                            // partial grant reaches neither the scan nor the toast in
                            // noPermission.
                            if (isAll) {
                                vinScan();
                            }
                        }

                        @Override
                        public void noPermission(List<String> denied, boolean quick) {
                            ToastUtils.shortToast(getActivity(), "请前往设置开启相机或手机存储权限");
                        }
                    });
        } else {
            vinScan();
        }
    }

    private void showVinKeyBoard() {
        if (mKeyboardUtil != null) {
            mKeyboardUtil.showKeyboard();
        }
    }

    private void vinScan() {
        IntentUtils.showScanActivity(getActivity(), false, 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_update_car_info;
    }

    @Override
    protected void initView() {
        //隐藏系统Edittext光标
        int inputType = mEtVin.getInputType();
        // The input type is zeroed only while the custom keyboard is attached and hidden. The
        // saved type is restored right after, so the field keeps its original input type.
        mEtVin.setInputType(0);
        mKeyboardUtil = new KeyboardUtil(getActivity(), getActivity(), mEtVin);
        //设置回调监听，点击软键盘完成键即隐藏键盘
        mKeyboardUtil.setOnFinishKeyCodeListener(this);
        mKeyboardUtil.hideKeyboard();
        mEtVin.setInputType(inputType);
        mKeyboardUtil.hideSoftInputMethod(mEtVin);
        //系统Edittext点击事件
        mEtVin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeats the same input-type swap on every tap before showing the custom
                // keyboard. It then puts the cursor at the end of the trimmed text.
                int inType = mEtVin.getInputType();
                mEtVin.setInputType(0);
                mKeyboardUtil.hideSoftInputMethod(mEtVin);
                mKeyboardUtil.showKeyboard();
                mEtVin.setInputType(inType);
                String newVin = StringUtils.isEmptyInit(mEtVin.getText().toString().toString().trim());
                mEtVin.setSelection(newVin.length());
            }
        });

        mEtVin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Editable editable = mEtVin.getEditableText();
                //添加间隔检测
                if (before == 1) {//删除
                    // Deleting one character at index 3, 10 or 14 returns before the checks, so the
                    // deletion is not reformatted straight away.
                    if ((start == 3 || start == 10 || start == 14))
                        return;
                }
                // Editing the Editable inside onTextChanged fires the watcher again, so one change
                // can cascade. One invalid character is deleted per pass, and each space is
                // inserted in its own pass, until parseVINNumber returns a code not listed here. A
                // 17-character VIN that gets all three spaces ends up 20 characters long.
                switch (KeyboardUtil.parseVINNumber(editable.toString())) {
                    case 1://无效输入字符
                        int pos = KeyboardUtil.getOneInvalidSeparatorIndex(editable.toString());
                        editable.delete(pos, pos + 1);
                        break;
                    case 2://插入空格
                        editable.insert(3, String.valueOf(' '));
                        break;
                    case 3://插入空格
                        editable.insert(10, String.valueOf(' '));
                        break;
                    case 4://插入空格
                        editable.insert(14, String.valueOf(' '));
                        break;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mEtVin.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // The first focus gain only clears the flag, so the keyboard is not shown
                    // then.
                    if (!mIsFirstInit) {
                        showVinKeyBoard();
                    }
                    mIsFirstInit = false;
                } else {
                    hideVinKeyBoard();
                }
            }
        });

        mEtMileage.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {

                } else {
                    // The mileage field uses the system keyboard, which is closed when the field
                    // loses focus.
                    UIUtils.hiddenKeyBoard(getActivity(), mEtMileage);
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected AbstractContract.Presenter createPresenter() {
        // No presenter is needed, because all state lives in the views.
        return AbstractContract.Presenter.EMPTY;
    }

    public String getMileage() {
        return mEtMileage.getText().toString().trim();
    }

    public String getVin() {
        // Removes every space, including the formatting spaces, so "ABC DEF" returns "ABCDEF".
        // Empty or all-blank input returns an empty string.
        String vin = mEtVin.getText().toString().trim();
        if (!StringUtils.isEmpty(vin)) {
            return vin.replace(" ", "");
        }
        return "";
    }


    @Override
    public void onFinishKeyClick() {
        // The finish key on the custom keyboard closes it.
        hideVinKeyBoard();
    }

    @Override
    public void onSearchKeyClick() {

    }

    @OnClick({R.id.ll_select_car_model, R.id.iv_scan_vin, R.id.iv_carmodel_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_select_car_model:
            case R.id.iv_carmodel_right:
                // The row and its arrow open the same screen. No result is read back here, and the
                // model text is set only through setCarModel.
                Intent intent = new Intent(getActivity(), CarModelActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_scan_vin:
                showScanVin();
                break;
        }
    }

    public void setCarModel(String carModel) {
        mTvCarModel.setText(carModel);
    }

    public void setMileage(String mileage) {
        mEtMileage.setText(mileage);
    }

    public void setVin(String vin) {
        mEtVin.setText(vin);
        // The cursor is first placed at the end of the raw value. For a 17-character VIN it is
        // moved to length + 3, which is the end of the text once the watcher has inserted its
        // three spaces.
        mEtVin.setSelection(vin == null ? 0 : vin.length());
        if (vin != null && vin.length() == 17) {
            mEtVin.setSelection(vin.length() + 3);
        }
    }
}
