/*
 * Shows the VIN passed in the intent extra "vin" in an EditText that is edited through a custom
 * keyboard and split by spaces. The user can submit the VIN alone or look up matching car models
 * and pick one. Submission and selection are reported only by posting EventBus events and closing
 * the page, and any VinResultEvent also closes it. The presenter built in createPresenter performs
 * the lookup and returns the list through showCarInfo, which refills the list shared with the
 * adapter. initData registers with EventBus and onBaseDestroy unregisters, so the two must stay
 * paired.
 */
package com.welnora.vehicle.ui.scan;

import android.content.Intent;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnora.vehicle.R;
import com.welnora.vehicle.base.BaseActivity;
import com.welnora.vehicle.event.AllEvent;
import com.welnora.vehicle.model.scan.VinCarInfoRsp;
import com.welnora.vehicle.mvp.contract.scan.ScanVinResultContract;
import com.welnora.vehicle.mvp.datasource.scan.ScanVinResultDatasourceImpl;
import com.welnora.vehicle.mvp.presenter.scan.ScanVinResultPresenterImpl;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.ui.addcar.CarModelActivity;
import com.welnora.vehicle.ui.scan.adapter.SelectCarModelAdapter;
import com.welnora.vehicle.utils.ListUtils;
import com.welnora.vehicle.utils.StringUtils;
import com.welnora.vehicle.utils.ToastUtils;
import com.welnora.vehicle.utils.keyboard.KeyboardUtil;
import com.welnora.vehicle.widiget.NonScrollListView;
import com.welnora.vehicle.widiget.Titlebar;
import com.welnora.vehicle.widiget.keyboard.CustomKeyboardView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * VIN扫描结果页
 */

public class ScanVinResultActivity extends BaseActivity implements ScanVinResultContract.ViewRenderer, SelectCarModelAdapter.OnCarModelClickListener, KeyboardUtil.OnFinishKeyCodeListener {

    @BindView(R.id.titlebar)
    Titlebar mTitlebar;
    @BindView(R.id.et_show_vin)
    EditText mEtVin;
    @BindView(R.id.iv_show_vin_img)
    ImageView mIvShowVinImg;
    @BindView(R.id.tv_take_photo_again)
    TextView mTvTakePhotoAgain;
    @BindView(R.id.tv_take_commit)
    TextView mTvTakeCommit;
    @BindView(R.id.buttonLayout)
    RelativeLayout mButtonLayout;
    @BindView(R.id.keyboard_view)
    CustomKeyboardView mKeyboardView;
    @BindView(R.id.tv_vin_confirm)
    TextView mTvVinConfirm;
    @BindView(R.id.lv_car_info)
    NonScrollListView mLvCarInfo;

    /**
     * Raw VIN from the intent, kept only until initKeyboard passes it to showVinResult.
     */
    private String mVin;
    private ScanVinResultContract.Presenter mPresenter;

    private KeyboardUtil mKeyboardUtil;
    /**
     * Created in initAdapter and shared by reference with mCarModelAdapter, so updates must change
     * its contents, not replace the list.
     */
    private List<VinCarInfoRsp.CarInfoBean> mCarInfoList;
    private SelectCarModelAdapter mCarModelAdapter;

    @Override
    protected void onBaseDestroy() {
        super.onBaseDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected AbstractContract.Presenter createPresenter() {
        // The presenter gets this activity as its renderer, so results come back through
        // showCarInfo and showVinResult. The same instance is kept in mPresenter for the
        // getCarInfo calls.
        mPresenter = new ScanVinResultPresenterImpl(this, new ScanVinResultDatasourceImpl(this));
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan_vin_result;
    }

    @Override
    protected void initData() {
        // Without this registration onFinishVinEvent is never delivered; onBaseDestroy removes it.
        EventBus.getDefault().register(this);

        mTitlebar.setTitle("VIN识别结果");
        //获取 VIN 数值
        mVin = StringUtils.isEmptyInit(getIntent().getStringExtra("vin"));
        //初始化键盘视图
        initKeyboard();
    }

    @Override
    protected void initAdapter() {
        mCarInfoList = new ArrayList<>();
        mCarModelAdapter = new SelectCarModelAdapter(this, mCarInfoList);
        mCarModelAdapter.setOnCarModelClickListener(this);
        mLvCarInfo.setAdapter(mCarModelAdapter);
    }

    @Override
    public void onCarModelSelected(int position) {
        // These guards ignore a tap when the list is empty or the position is past its end, for
        // example position 3 on a three-item list.
        if (ListUtils.isEmpty(mCarInfoList)) {
            return;
        }
        if (position >= mCarInfoList.size()) {
            return;
        }
        VinCarInfoRsp.CarInfoBean carInfoBean = mCarInfoList.get(position);
        String brandName = StringUtils.isEmptyInit(carInfoBean.getCarBrandName());
        String carModel = StringUtils.isEmptyInit(carInfoBean.getCarModel());
        String brandIds = StringUtils.isEmptyInit(carInfoBean.getCarBrandId());
        String carIds = StringUtils.isEmptyInit(carInfoBean.getCarIds());
        String displayName = StringUtils.isEmptyInit(carInfoBean.getCarTitle());
        String inputVin = getVinStr();
        // A 20-character entry is the spaced form: 3 + 6 + 3 + 5 characters with spaces at indexes
        // 3, 10 and 14. For example, "ABC DEFGHI JKL MNOPQ" becomes the 17 characters
        // "ABCDEFGHIJKLMNOPQ". Entries of any other length are posted as read.
        if (inputVin.length() == 20) {
            inputVin = inputVin.replace(" ", "");
        }
        // Posts three events in fixed order before closing: a bare ScanVinEvent, the VIN from the
        // field, and the chosen model's brand and model values with a trailing argument of 1.
        EventBus.getDefault().post(new AllEvent.ScanVinEvent());
        EventBus.getDefault().post(new AllEvent.VinScanResultEvent(inputVin));// 返回手输的VIN码
        EventBus.getDefault().post(new AllEvent.GetCarModelEvent(brandName, carModel, brandIds, carIds, displayName, 1));// 返回选择的车型
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinishVinEvent(AllEvent.VinResultEvent vinResult) {
        finish();
    }

    @Override
    public void onFinishKeyClick() {
        // mKeyboardUtil is created in initKeyboard; the null check covers a key callback that
        // arrives before that.
        if (mKeyboardUtil != null) {
            mKeyboardUtil.hideKeyboard();
        }
    }

    @Override
    public void onSearchKeyClick() {

    }

    @OnClick({R.id.tv_take_photo_again, R.id.tv_take_commit, R.id.tv_vin_confirm, R.id.tv_select_carmodel})
    public void onViewClicked(View view) {
        // All four clickable views share this handler and are told apart by id.
        switch (view.getId()) {
            case R.id.tv_take_photo_again:
                finish();
                break;
            case R.id.tv_take_commit:
                // Submits without a lookup. Only the 20-character spaced form is accepted; it is
                // stripped to 17 characters and posted before the page closes. Anything else shows
                // a toast and leaves the page open.
                String inputVin = getVinStr();
                if (inputVin.length() == 20) {
                    inputVin = inputVin.replace(" ", "");
                    EventBus.getDefault().post(new AllEvent.ScanVinEvent());
                    EventBus.getDefault().post(new AllEvent.VinScanResultEvent(inputVin));// 返回手输的VIN码
                    finish();
                } else {
                    ToastUtils.shortToast(this, "请输入正确的VIN码");
                }
                break;
            case R.id.tv_vin_confirm:
                // inputVin was declared in the previous case and is reassigned here, because a
                // switch body is a single scope. The car list is not touched here; the presenter's
                // result arrives later through showCarInfo.
                inputVin = getVinStr();
                if (inputVin.length() == 20) {
                    inputVin = inputVin.replace(" ", "");
                    mPresenter.getCarInfo(inputVin);
                } else {
                    ToastUtils.shortToast(this, "请输入正确的VIN码");
                }
                break;
            case R.id.tv_select_carmodel:
                // 跳转选择车型页面
                Intent intent = new Intent(this, CarModelActivity.class);
                intent.putExtra("opType", 1);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void showCarInfo(List<VinCarInfoRsp.CarInfoBean> carInfoList) {
        // Clearing and refilling keeps the adapter's list reference valid. A null carInfoList
        // makes addAll throw a NullPointerException after the old items are already gone.
        mCarInfoList.clear();
        mCarInfoList.addAll(carInfoList);
        mCarModelAdapter.notifyDataSetChanged();
    }

    @Override
    public void showVinResult(String vinStr) {
        mEtVin.setText(vinStr);
        // setText runs the text watcher, which can insert the spaces, so a 17-character VIN is
        // expected to have grown to 20. setSelection throws IndexOutOfBoundsException if the text
        // is shorter than the position given.
        if (vinStr.length() == 17) {
            //VIN 码的长度为 17 位，输入框光标应该放在原始输入文本之后
            mEtVin.setSelection(20);
        } else {
            mEtVin.setSelection(vinStr.length());
        }
    }

    /**
     * 获取输入框的文本
     */
    private String getVinStr() {
        // trim drops leading and trailing spaces, so they never count toward the 20-character
        // checks.
        return mEtVin.getText().toString().trim();
    }

    /**
     * 初始化键盘
     */
    private void initKeyboard() {
        // 保存原输入类型
        int inputHow = mEtVin.getInputType();
        // TYPE_NULL keeps the system input method away while KeyboardUtil attaches to the field.
        // The saved type is restored right after so the field keeps its original input type.
        mEtVin.setInputType(InputType.TYPE_NULL);
        mKeyboardUtil = new KeyboardUtil(this, this, mEtVin);
        mKeyboardUtil.setOnFinishKeyCodeListener(this);
        mKeyboardUtil.hideKeyboard();
        mEtVin.setInputType(inputHow);
        mKeyboardUtil.hideSoftInputMethod(mEtVin);
        // Each tap repeats the TYPE_NULL swap, hides the system input method and shows the custom
        // keyboard. It then puts the cursor at the length of the trimmed text, which lies before
        // any trailing space.
        mEtVin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int inType = mEtVin.getInputType();
                mEtVin.setInputType(InputType.TYPE_NULL);
                mKeyboardUtil.hideSoftInputMethod(mEtVin);
                mKeyboardUtil.showKeyboard();
                mEtVin.setInputType(inType);
                String inStr = StringUtils.isEmptyInit(mEtVin.getText().toString().toString().trim());
                mEtVin.setSelection(inStr.length());
            }
        });
        mEtVin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int replacePosition, int i1, int i2) {
                Editable editable = mEtVin.getEditableText();
                // A one-character change at index 3, 10 or 14, the separator positions, skips
                // reformatting. Otherwise removing a separator would put it straight back.
                if (i1 == 1) {
                    if (replacePosition == 3 || replacePosition == 10 || replacePosition == 14) {
                        return;
                    }
                }
                // parseVINNumber's result chooses one repair. 1 deletes the character at the index
                // from getOneInvalidSeparatorIndex; 2, 3 and 4 insert a space at index 3, 10 or
                // 14; any other value leaves the text alone. Each change to editable calls this
                // watcher again, so each call makes one repair and the nested call handles the
                // next.
                int cursorPosition = KeyboardUtil.parseVINNumber(editable.toString());
                switch (cursorPosition) {
                    case 1:
                        //删除不合法字符
                        int separatorIndex = KeyboardUtil.getOneInvalidSeparatorIndex(editable.toString());
                        editable.delete(separatorIndex, separatorIndex + 1);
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
            public void afterTextChanged(Editable editable) {

            }
        });
        //调用EditText + KayBoard设置VIN码
        showVinResult(mVin);
    }
}
