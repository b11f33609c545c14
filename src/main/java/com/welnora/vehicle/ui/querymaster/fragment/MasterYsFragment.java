/*
 * Presents a query entry screen whose four clickable containers each start a different path.
 * onAttach reads an opType argument, and initView later uses it to adjust the layout.
 * onViewClicked dispatches each container to its own helper. Image identification checks the
 * storage permission before opening VinSelectImgActivity. Model selection opens CarModelActivity.
 * VIN entry opens InputVinDialog, whose confirm button and keyboard search key both post a
 * VinScanResultEvent with spaces removed.
 */
package com.welnora.vehicle.ui.querymaster.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.permissions.XXPermissions;
import com.welnora.vehicle.App;
import com.welnora.vehicle.R;
import com.welnora.vehicle.base.BaseFragment;
import com.welnora.vehicle.event.AllEvent;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.ui.addcar.CarModelActivity;
import com.welnora.vehicle.ui.scan.VinSelectImgActivity;
import com.welnora.vehicle.utils.IntentUtils;
import com.welnora.vehicle.utils.StringUtils;
import com.welnora.vehicle.utils.ToastUtils;
import com.welnora.vehicle.widiget.Titlebar;
import com.welnora.vehicle.widiget.dialog.InputVinDialog;
import com.welnora.vehicle.widiget.dialog.listener.DialogClickListener;

import org.greenrobot.eventbus.EventBus;

public class MasterYsFragment extends BaseFragment implements InputVinDialog.KeyClickListener {

    @BindView(R.id.titlebar)
    Titlebar mTitlebar;
    @BindView(R.id.ll_master2_scan)
    LinearLayout mLlMaster2Scan;
    @BindView(R.id.tv_image_identify)
    TextView mTvImageIdentify;
    @BindView(R.id.ll_image_identify)
    LinearLayout mLlImageIdentify;
    @BindView(R.id.tv_input_vin)
    TextView mTvInputVin;
    @BindView(R.id.ll_input_vin)
    LinearLayout mLlInputVin;
    @BindView(R.id.tv_select_carmodel)
    TextView mTvSelectCarmodel;
    @BindView(R.id.ll_select_carmodel)
    LinearLayout mLlSelectCarmodel;
    @BindView(R.id.ll_bg)
    LinearLayout mLlBg;

    private InputVinDialog mInputVinDialog;

    /**
     * Read from the arguments in onAttach. A value of 1 hides the car model option, and any other
     * value keeps the default layout.
     */
    private int mOpType;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_master_ys;
    }

    @Override
    protected AbstractContract.Presenter createPresenter() {
        return AbstractContract.Presenter.EMPTY;
    }

    @Override
    protected void initView() {
        mTitlebar.setTitle("查询大师");
        mTitlebar.setMasterMode();
        // Depends on onAttach having set mOpType, which Android runs before the fragment's view is
        // created.
        if (mOpType == 1) {
            mLlSelectCarmodel.setVisibility(View.GONE);
            mLlBg.setBackgroundResource(R.drawable.master_all_bg);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The creator must supply an arguments bundle. A missing opType key falls back to 0.
        mOpType = getArguments().getInt("opType", 0);
    }

    @OnClick({R.id.ll_image_identify, R.id.ll_input_vin, R.id.ll_select_carmodel, R.id.ll_master2_scan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_image_identify:
                imageIdentify();
                break;
            case R.id.ll_input_vin:
                showInpuVin();
                break;
            case R.id.ll_select_carmodel:
                selectCarModel();
                break;
            case R.id.ll_master2_scan:
                IntentUtils.showScanActivity(getActivity(), false, 1);
                break;
            default:
                break;
        }
    }

    private void imageIdentify() {
        // Runtime permissions exist only from API 23, so on older devices the check is skipped and
        // the picker opens directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Without the permission the user gets a toast and the app settings page, and the
            // picker is not opened, so they must tap again after granting it.
            if (!XXPermissions.isHasPermission(getActivity(), "android.permission.WRITE_EXTERNAL_STORAGE")) {
                ToastUtils.shortToast(getActivity(), "请前往应用设置开启文件存储权限");
                XXPermissions.gotoPermissionSettings(App.getInstance());
                return;
            }
        }
        selectImage();
    }

    /**
     * 选择车型
     */
    private void selectCarModel() {
        Intent intent = new Intent(getActivity(), CarModelActivity.class);
        // Passes a fixed opType of 2 rather than this fragment's own mOpType.
        intent.putExtra("opType", 2);
        startActivity(intent);
    }

    /**
     * 获取相册
     */
    private void selectImage() {
        Intent intent = new Intent(getActivity(), VinSelectImgActivity.class);
        intent.putExtra("scanType", 1);
        startActivity(intent);
    }

    /**
     * 输入vin查询
     */
    private void showInpuVin() {
        // A new dialog replaces the field on every tap, so mInputVinDialog is always the dialog
        // most recently shown. Both the confirm button and onSearchKeyClick dismiss that dialog.
        mInputVinDialog = new InputVinDialog(getActivity());
        mInputVinDialog.setKeyClickListener(this);
        mInputVinDialog.setCallBack(new DialogClickListener() {
            @Override
            public void onClick(int vId) {
                switch (vId) {
                    case R.id.btn_confirm:
                        // Spaces are stripped before posting, so "AB 12 CD" becomes "AB12CD".
                        // There is no emptiness check here: an empty entry still goes through
                        // isEmptyInit and is posted.
                        String vinStr = mInputVinDialog.getVinStr().replace(" ", "");
                        EventBus.getDefault().post(new AllEvent.VinScanResultEvent(StringUtils.isEmptyInit(vinStr)));
                        mInputVinDialog.dismiss();
                        break;
                    default:
                        break;

                }
            }
        });
        mInputVinDialog.show();
    }

    @Override
    public void onSearchKeyClick(String vin) {
        // Keyboard search path. It is ignored when the text is empty and otherwise handled the
        // same way as the confirm button.
        if (!StringUtils.isEmpty(vin)) {
            String vinStr = vin.replace(" ", "");
            EventBus.getDefault().post(new AllEvent.VinScanResultEvent(StringUtils.isEmptyInit(vinStr)));
            mInputVinDialog.dismiss();
        }
    }
}
