/*
 * Form fragment that collects the car model, VIN, mileage, service type, an optional check-type
 * package and the customer's name, phone and sex, and shows the latest inspection summary. The
 * host pushes values in through the setters, most of which only stage them in fields. The first
 * onResume copies the staged values into the widgets once, guarded by mIsInit, so later resumes
 * keep what the user typed. The host reads results back through getters such as getVin, getComboId
 * and getSex. The VIN field uses a custom KeyboardUtil keyboard and a TextWatcher that inserts
 * separators. Check types come in through refreshCheckTypeList and are picked one at a time in
 * onTypeSelected.
 */
package com.welnora.vehicle.ui.addcar;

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
import com.welnora.vehicle.base.BaseFragment;
import com.welnora.vehicle.model.addcar.AddCarCheckType;
import com.welnora.vehicle.model.addcar.ServiceTypeListBean;
import com.welnora.vehicle.model.platenumber.PlateNumberCheckRsp;
import com.welnora.vehicle.mvp.contract.addcar.AddCarInfoContract;
import com.welnora.vehicle.mvp.datasource.addcar.AddCarInfoDatasourceImpl;
import com.welnora.vehicle.mvp.presenter.addcar.AddCarInfoPresenterImpl;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.ui.addcar.adapter.CarCheckTypeAdapter;
import com.welnora.vehicle.ui.car.check.CheckRecordActivity;
import com.welnora.vehicle.utils.IntentUtils;
import com.welnora.vehicle.utils.ListUtils;
import com.welnora.vehicle.utils.StringUtils;
import com.welnora.vehicle.utils.ToastUtils;
import com.welnora.vehicle.utils.UIUtils;
import com.welnora.vehicle.utils.keyboard.KeyboardUtil;
import com.welnora.vehicle.vin.utils.ToastUtil;
import com.welnora.vehicle.widiget.NonScrollListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CarInfoFragment extends BaseFragment implements AddCarInfoContract.ViewRenderer, CarCheckTypeAdapter.OnTypeClickListener,
        KeyboardUtil.OnFinishKeyCodeListener {
    @BindView(R.id.tv_car_model)
    TextView mTvCarModel;
    @BindView(R.id.tv_service_name)
    TextView mTvServiceName;
    @BindView(R.id.lv_check_type)
    NonScrollListView mTypeListView;
    @BindView(R.id.rg_sex)
    RadioGroup mRgSex;
    @BindView(R.id.rb_man)
    RadioButton mRbMan;
    @BindView(R.id.rb_woman)
    RadioButton mRbWoman;
    @BindView(R.id.ll_select_car_model)
    LinearLayout mLlSelectCarModel;
    @BindView(R.id.iv_scan_vin)
    ImageView mIvScanVin;
    @BindView(R.id.et_vin)
    EditText mEtVin;
    @BindView(R.id.et_mileage)
    EditText mEtMileage;
    @BindView(R.id.et_customer_name)
    EditText mEtCustomerName;
    @BindView(R.id.et_customer_phone)
    EditText mEtCustomerPhone;
    @BindView(R.id.tv_urgent_count)
    TextView mTvUrgentCount;
    @BindView(R.id.tv_warning_count)
    TextView mTvWarningCount;
    @BindView(R.id.tv_good_count)
    TextView mTvGoodCount;
    @BindView(R.id.tv_check_date)
    TextView mTvCheckDate;
    //最近一次点检记录
    @BindView(R.id.ll_last_check_record)
    LinearLayout mLlCheckRecord;
    //检查类型
    @BindView(R.id.ll_check_type)
    LinearLayout mLlCheckType;

    /**
     * Set at the end of the first onResume; while it is false, the staged values below have not
     * yet been copied into the views.
     */
    private boolean mIsInit;
    /**
     * The check type last chosen in onTypeSelected; it stays null until the user picks one, which
     * makes getComboId return -1.
     */
    private AddCarCheckType mAddCarCheckType;
    /**
     * The adapter displays this same list instance, so refreshCheckTypeList and onTypeSelected
     * change it in place and then only call notifyDataSetChanged.
     */
    private List<AddCarCheckType> mTypeList;
    /**
     * Key of the chosen service, read through getServiceType. It is set from the first list entry
     * in onResume when mOpType is 1, or from setServiceBean.
     */
    private String mServiceType;
    private CarCheckTypeAdapter mCheckTypeAdapter;
    private AddCarInfoContract.Presenter mPresenter;

    //最近一次点检的数据
    private PlateNumberCheckRsp.DataBean.DetectionDataBean mDetectionDataBean;
    //修改车辆信息的数据
    private String mCarInfo;
    private String mVin;
    private String mMileage;
    //车辆Id--用于点击查看点检历史获取
    private int mCarId;
    private int mSex;
    private String mName;
    private String mPhone;
    /**
     * Read only by onResume and onViewClicked.
     */
    private int mOpType;
    //服务项目列表--需要外部去编辑
    private List<ServiceTypeListBean> mServiceTypeList = new ArrayList<>();

    /**
     * Keeps the custom keyboard closed on the VIN field's first focus gain; the flag is cleared on
     * that gain.
     */
    private boolean mIsFirstInit = true;

    //隐藏车架号软键盘
    private void hideVinKeyBoard() {
        if (mKeyboardUtil != null) {
            mKeyboardUtil.hideKeyboard();
        }
    }

    private void showScanVin() {
        // Camera and storage are runtime permissions only from API 23; below that they are granted
        // at install, so the scanner opens directly.
        if (Build.VERSION.SDK_INT >= 23) {
            XXPermissions.with(getActivity())
                    .permission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .request(new OnPermission() {
                        @Override
                        public void hasPermission(List<String> granted, boolean all) {
                            // The scanner opens only when every requested permission was granted;
                            // a partial grant does not scan from this callback.
                            if (all) {
                                vinScan();
                            }
                        }

                        @Override
                        public void noPermission(List<String> denied, boolean never) {
                            ToastUtils.shortToast(getActivity(), "请前往设置开启相机或手机存储权限");
                        }
                    });
        } else {
            vinScan();
        }
    }

    //显示车架号软键盘--键盘不使用系统默认的软键盘
    private void showVinKeyBoard() {
        if (mKeyboardUtil != null) {
            mKeyboardUtil.showKeyboard();
        }
    }

    private KeyboardUtil mKeyboardUtil;

    private void vinScan() {
        IntentUtils.showScanActivity(getActivity(), false, 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_addcar_car_info;
    }

    @Override
    protected void initView() {
        // The adapter keeps this list, so it is created once here and afterwards only cleared and
        // refilled.
        mTypeList = new ArrayList<>();
        mCheckTypeAdapter = new CarCheckTypeAdapter(getActivity(), mTypeList);
        mTypeListView.setAdapter(mCheckTypeAdapter);
        mCheckTypeAdapter.setOnTypeClickListener(this);

        // The field's input type is saved, switched to TYPE_NULL while the custom keyboard is
        // attached and hidden, and then restored.
        int enableOrientationBack = mEtVin.getInputType();
        // 隐藏软键盘
        mEtVin.setInputType(InputType.TYPE_NULL);
        // 设置显示键盘
        mKeyboardUtil = new KeyboardUtil(getActivity(), getActivity(), mEtVin);
        mKeyboardUtil.setOnFinishKeyCodeListener(this);
        // 此时，默认隐藏键盘，再调用setInputType方法，用于禁止软键盘自动弹出情况
        mKeyboardUtil.hideKeyboard();
        mEtVin.setInputType(enableOrientationBack);
        // 隐藏系统键盘，使用自定义键盘
        mKeyboardUtil.hideSoftInputMethod(mEtVin);
        mEtVin.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Each tap repeats the same sequence: block the system keyboard, show the custom
                // one, then put the original input type back.
                int inputTypeBack = mEtVin.getInputType();
                // 禁用系统键盘
                mEtVin.setInputType(InputType.TYPE_NULL);
                mKeyboardUtil.hideSoftInputMethod(mEtVin);
                // 显示键盘
                mKeyboardUtil.showKeyboard();
                mEtVin.setInputType(inputTypeBack);
                // The caret goes to the end of the trimmed text; for "ABC DEFGHI JKL MNOPQ" that
                // is offset 20.
                String str = StringUtils.isEmptyInit(mEtVin.getText().toString().toString().trim());
                mEtVin.setSelection(str.length());
            }
        });
        //设置车架号格式
        mEtVin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The edits below change this same text, which fires the watcher again, so each
                // pass fixes one separator and the next pass handles the following one.
                Editable editable = mEtVin.getEditableText();
                // Deleting a single character at 3, 10 or 14, the separator positions, is left
                // alone. Otherwise the formatting below would put the space straight back.
                if (before == 1 && (start == 3 || start == 10 || start == 14)) { //3，10，14时有空格间隔，删除自动跳过
                    return;
                }
                // Codes 2, 3 and 4 insert a space at 3, 10 and 14, giving groups like "ABC DEFGHI
                // JKL MNOPQ", and code 1 removes one separator found at an invalid index.
                int code = KeyboardUtil.parseVINNumber(editable.toString());
                switch (code) {
                    case 1://删除多余的分隔符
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

                    default:
                        break;
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mEtVin.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // The first focus gain leaves the keyboard hidden, every later gain shows it, and
                // any loss of focus hides it.
                if (hasFocus) {
                    if (!mIsFirstInit)
                        showVinKeyBoard();
                    mIsFirstInit = false;
                } else {
                    hideVinKeyBoard();
                }
            }
        });
        mEtMileage.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Only losing focus matters: the system keyboard is then closed for the mileage
                // field.
                if (hasFocus) {
                    return;
                } else {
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
        // The presenter and the data source both receive this fragment; mPresenter is kept so that
        // onResume and setServiceBean can request the check-type list.
        mPresenter = new AddCarInfoPresenterImpl(this, new AddCarInfoDatasourceImpl(this));
        return mPresenter;
    }

    //选中检查类型的组合id，未选中时为-1
    public int getComboId() {
        return mAddCarCheckType != null ? mAddCarCheckType.getComboId() : -1;
    }

    //客户姓氏
    public String getCustomerName() {
        // These getters read the widgets directly, so they work only after the view is bound; an
        // untouched field gives "".
        return mEtCustomerName.getText().toString().trim();
    }

    //客户电话
    public String getCustomerPhone() {
        return mEtCustomerPhone.getText().toString().trim();
    }

    //行驶里程数
    public String getMileage() {
        return mEtMileage.getText().toString().trim();
    }

    //服务类型key值
    public String getServiceType() {
        if (mServiceType == null) {
            return "";
        }
        return mServiceType;
    }

    //客户性别 1-男 2-女
    public int getSex() {
        // Any state other than the man button being checked reports 2, including the case where
        // neither button is checked.
        return mRbMan.isChecked() ? 1 : 2;
    }

    //客户车架号
    public String getVin() {
        // The display separators are stripped, so "ABC DEFGHI JKL MNOPQ" comes back as the
        // 17-character "ABCDEFGHIJKLMNOPQ", and empty input returns "".
        String vin = mEtVin.getText().toString().trim();
        if (!StringUtils.isEmpty(vin)) {
            vin = vin.replace(" ", "");
        } else {
            vin = "";
        }
        return vin;
    }

    @Override
    public void onFinishKeyClick() {
        hideVinKeyBoard();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs once. Values that only this block shows, such as the VIN, mileage, name, phone and
        // sex, have no visible effect if their setters are called after the first resume.
        if (!mIsInit) {
            if (!StringUtils.isEmpty(mCarInfo)) {
                mTvCarModel.setText(mCarInfo);
            }
            if (!StringUtils.isEmpty(mVin)) {
                mEtVin.setText(mVin);
            }
            if (!StringUtils.isEmpty(mMileage)) {
                mEtMileage.setText(mMileage);
            }
            if (mDetectionDataBean != null) {
                showLastDetectData(mDetectionDataBean);
            }
            // With mOpType 1 the first service is applied automatically. If its key is
            // "cheliangjiance", the check-type section is shown and its list is requested.
            if (!ListUtils.isEmpty(mServiceTypeList) && mOpType == 1) {
                ServiceTypeListBean bean = mServiceTypeList.get(0);
                mTvServiceName.setText(bean.getName());
                mServiceType = bean.getKey();
                if ("cheliangjiance".equals(bean.getKey())) {
                    mLlCheckType.setVisibility(View.VISIBLE);
                    mPresenter.getCheckTepeList();
                }
            }
            mEtCustomerName.setText(mName);
            mEtCustomerPhone.setText(mPhone);
            //默认选择男
            if (mSex == 0 || mSex == 1) {
                mRbMan.setChecked(true);
            } else {
                mRbWoman.setChecked(true);
            }
            mIsInit = true;
        }
    }

    @Override
    public void onSearchKeyClick() {

    }

    @Override
    public void onTypeSelected(int position) {
        // Out-of-range positions are ignored, which covers every position when the list is empty.
        if (position < 0 || mTypeList.size() <= position) {
            return;
        }
        mAddCarCheckType = mTypeList.get(position);
        // Single choice: tapping position 2 of four types clears all four flags and then sets only
        // the third, so exactly one row shows as checked.
        for (int i = 0; i < mTypeList.size(); i++) {
            mTypeList.get(i).setCheck(false);
        }
        mAddCarCheckType.setCheck(true);
        mCheckTypeAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.iv_carmodel_right, R.id.ll_select_car_model, R.id.iv_scan_vin, R.id.ll_select_service_type,
            R.id.tv_check_record_more})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            // Both the arrow icon and the whole row open the car model screen.
            case R.id.iv_carmodel_right:
                intent = new Intent(getActivity(), CarModelActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_select_car_model:
                intent = new Intent(getActivity(), CarModelActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_scan_vin:
                showScanVin();
                break;
            case R.id.ll_select_service_type:
                // Without a service list the user is told none was loaded, and nothing opens.
                if (ListUtils.isEmpty(mServiceTypeList)) {
                    ToastUtil.show(getActivity(), "未获取服务类型");
                    return;
                }
                // Only mode 0 opens the picker; in mode 1 the tap does nothing, which keeps the
                // service chosen in onResume. The list is sent under "serviceList", and the cast
                // holds because mServiceTypeList is an ArrayList.
                if (mOpType == 0) {
                    intent = new Intent(getActivity(), ServiceTypeListActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("serviceList", (Serializable) mServiceTypeList);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;
            case R.id.tv_check_record_more:
                Intent intent1 = new Intent(getActivity(), CheckRecordActivity.class);
                // The id is sent as a string; it is 0 when no inspection data was shown, as set in
                // showLastDetectData.
                intent1.putExtra("carId", mCarId + "");
                startActivity(intent1);
            default:
                break;
        }
    }

    @Override
    public void refreshCheckTypeList(List<AddCarCheckType> typeList) {
        // The contents are replaced in place so the adapter keeps the same list; a null typeList
        // would make addAll throw.
        mTypeList.clear();
        mTypeList.addAll(typeList);
        mCheckTypeAdapter.notifyDataSetChanged();
    }

    //车型
    public void setCarModel(String carModel) {
        // Unlike setInitInfo, this writes to the view at once, so the view must already be bound.
        mTvCarModel.setText(carModel);
    }

    //上次编辑客户信息
    public void setCustomerNameAndPhone(String customerName, String customerPhone,int sex) {
        // A null name or phone becomes ""; the values reach the fields only in the first onResume.
        mName = customerName == null ? "" : customerName;
        mPhone = customerPhone == null ? "" : customerPhone;
        mSex = sex;
    }

    //修改车辆
    public void setInitInfo(String carModel, String vin, String mileage) {
        // Each value goes through StringUtils.isEmptyInit, and onResume then applies only the ones
        // that are not empty.
        mCarInfo = StringUtils.isEmptyInit(carModel);
        mVin = StringUtils.isEmptyInit(vin);
        mMileage = StringUtils.isEmptyInit(mileage);
    }

    //更新车辆信息时--最后一次点检信息
    public void setLastDetectData(PlateNumberCheckRsp.DataBean.DetectionDataBean detectionDataBean) {
        // Only stored here; onResume displays it through showLastDetectData.
        mDetectionDataBean = detectionDataBean;
    }

    //0-可以选择服务类型，1-默认使用列表中第一个服务类型
    public void setOpType(int opType) {
        mOpType = opType;
    }

    //服务类型
    public void setServiceBean(ServiceTypeListBean serviceBean) {
        // A null bean changes nothing. For the "cheliangjiance" key the check-type list is
        // requested and the section is shown, and any other key hides it. The request is made
        // before the null check on mLlCheckType, so it is sent even when that view is not bound.
        if (serviceBean != null) {
            mTvServiceName.setText(serviceBean.getName());
            mServiceType = serviceBean.getKey();
            if ("cheliangjiance".equals(serviceBean.getKey())) {
                mPresenter.getCheckTepeList();
                if (mLlCheckType == null) {
                    return;
                }
                mLlCheckType.setVisibility(View.VISIBLE);
            } else {
                if (mLlCheckType == null) {
                    return;
                }
                mLlCheckType.setVisibility(View.GONE);
            }
        }
    }

    //服务类型列表
    public void setServiceList(List<ServiceTypeListBean> serviceTypeList) {
        // Copies into this fragment's own list, so later changes to the caller's list are not
        // seen; null or empty input leaves the list empty.
        mServiceTypeList.clear();
        if (!ListUtils.isEmpty(serviceTypeList)) {
            mServiceTypeList.addAll(serviceTypeList);
        }
    }

    //设置底部车架号
    public void setVinUi(String vin) {
        // Does nothing until the view is bound.
        if (mEtVin != null) {
            mEtVin.setText(vin);
            mEtVin.setSelection(vin == null ? 0 : vin.length());
            // 17 + 3 counts the three separators the watcher inserts at 3, 10 and 14, which places
            // the caret after the last character of the formatted VIN.
            if (vin != null && vin.length() == 17) {
                mEtVin.setSelection(17 + 3);
            }
        }
    }

    //设置最近一次的点检数据
    public void showLastDetectData(PlateNumberCheckRsp.DataBean.DetectionDataBean detectionDataBean) {
        // Whether the section shows depends on the stored mDetectionDataBean, while the texts and
        // mCarId come from the argument. The counts become strings by appending "", and mCarId is
        // the id the more-records link sends.
        if (mDetectionDataBean != null) {
            mLlCheckRecord.setVisibility(View.VISIBLE);
            mTvCheckDate.setText(StringUtils.isEmptyInit(detectionDataBean.getCreatedAt()));
            mTvUrgentCount.setText(detectionDataBean.getBadCount() + "");
            mTvWarningCount.setText(detectionDataBean.getOrdinaryCount() + "");
            mTvGoodCount.setText(detectionDataBean.getGoodCount() + "");
            mCarId = detectionDataBean.getCarId();
        } else {
            // Without inspection data the more-records link sends carId "0".
            mCarId = 0;
            mLlCheckRecord.setVisibility(View.GONE);
        }
    }
}
