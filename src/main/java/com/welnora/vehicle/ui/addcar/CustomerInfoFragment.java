/*
 * Customer name and phone entry for the add-car page. setCustomerNameAndPhone can be called before
 * the view exists, so the values are kept in fields and copied into the edit texts on the first
 * onResume only. The getters read the trimmed text the user sees, so they need the views to be
 * bound.
 */
package com.welnora.vehicle.ui.addcar;

import android.widget.EditText;

import butterknife.BindView;

import com.welnora.vehicle.R;
import com.welnora.vehicle.base.BaseFragment;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.utils.StringUtils;

/**
 * @describe 添加车辆页-客户与车辆信息-客户信息
 */
public class CustomerInfoFragment extends BaseFragment {

    /**
     * Pending values from setCustomerNameAndPhone; null arguments are stored as "", so these are
     * null only if the setter was never called.
     */
    private String mName, mPhone;
    /**
     * Set after the first onResume so later resumes do not overwrite what the user typed.
     */
    private boolean mIsInit;
    @BindView(R.id.et_customer_name)
    EditText mEtCustomerName;
    @BindView(R.id.et_customer_phone)
    EditText mEtCustomerPhone;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_addcar_customer_info;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    /**
     * Leading and trailing spaces are trimmed, so "  Li " returns "Li"; a blank field returns "".
     */
    public String getCustomerName() {
        return mEtCustomerName.getText().toString().trim();
    }

    public String getCustomerPhone() {
        return mEtCustomerPhone.getText().toString().trim();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Empty pending values are skipped, so any text already in a field stays in place.
        if (!mIsInit) {
            if (!StringUtils.isEmpty(mName)) {
                mEtCustomerName.setText(mName);
            }
            if (!StringUtils.isEmpty(mPhone)) {
                mEtCustomerPhone.setText(mPhone);
            }
            mIsInit = true;
        }
    }

    @Override
    protected AbstractContract.Presenter createPresenter() {
        return AbstractContract.Presenter.EMPTY;
    }

    /**
     * Only stores the values. They reach the screen at the next onResume that happens before
     * mIsInit is set; calls after that are not shown.
     */
    public void setCustomerNameAndPhone(String name, String phone) {
        mName = name == null ? "" : name;
        mPhone = phone == null ? "" : phone;
    }

}
