/*
 * Fragment for the credential-photo part of the add-car customer and vehicle info page; it only
 * supplies its layout, with empty view and data setup and the EMPTY presenter.
 */
package com.welnora.vehicle.ui.addcar;

import com.welnora.vehicle.R;
import com.welnora.vehicle.base.BaseFragment;
import com.welnora.vehicle.rrh.contract.AbstractContract;

/**
 * @describe 添加车辆页-客户与车辆信息-证件图片
 */
public class CredentialsFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_addcar_credentials_info;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected AbstractContract.Presenter createPresenter() {
        return AbstractContract.Presenter.EMPTY;
    }
}
